/*
 * Downloads an update APK in the background, shows progress in a notification and then launches
 * the system installer. onStartCommand reads the URL, prepares the channel and builder, posts a 0%
 * notification under ID 10000 and starts DownloadThread. The thread drives FileDownloader, whose
 * listener updates that notification. It reports success (what 0) or failure (what -1) to a
 * main-thread Handler that shows a toast and, on success, calls installApk. The service stops
 * itself once the download call returns or throws.
 */
package com.jallatec.freighttransport.service;

import com.jallatec.freighttransport.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.activity.LogUtil;
import app.freight.util.FileDownloader;
import app.freight.util.FileUtil;

import java.io.File;

public class UpdateService extends Service {
    public String downloadUrl;
    public File apkFile;
    /**
     * A resource ID is reused here as the PendingIntent request code.
     */
    private int requestCode = R.string.app_name;
    public NotificationManager notificationManager;
    //Notification的构建器
    public Notification.Builder notificationBuilder;
    public Notification notification;
    public PendingIntent contentIntent;
    /**
     * The handler is created on the main thread, so the toast and installApk run there rather than
     * on DownloadThread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    //下载失败
                    Toast.makeText(getApplicationContext(), "新版本下载失败，请稍后再试.", Toast.LENGTH_LONG).show();
                    //cancel和notify的ID一样时候，取消当前通知栏
                    notificationManager.cancel(10000);
                    break;
                case 0:
                    //下载应用成功
                    Toast.makeText(getApplicationContext(), "新版本下载成功,开始安装.", Toast.LENGTH_LONG).show();
                    //安装APK文件的逻辑
                    installApk(apkFile);
                    break;
            }
        }
    };
    public FileDownloader.DownloadListener listener = new FileDownloader.DownloadListener() {
        @Override
        public void onComplete() {
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.contentIntent = contentIntent;
            //提示用户下载完成
            notificationBuilder.setContentText("下载完成100%");
            notificationManager.notify(10000, notification);
            // Installation is requested only if the file exists as a regular file; notification
            // 10000 is cancelled in either case.
            if (apkFile.exists() && apkFile.isFile()) {
                //下载成功
                Message msg = handler.obtainMessage();
                msg.what = 0;
                handler.sendMessage(msg);
                LogUtil.logMessage("下载");
            }
            //cancel和notify的ID一样时候，取消当前通知栏
            notificationManager.cancel(10000);
        }

        //progress是0-100
        @Override
        public void onProgress(int progress) {
            //设置进度条
            notificationBuilder.setContentText("下载进度:" + progress +
                    "%");
            // For example, progress 42 shows "下载进度:42%"; reposting under ID 10000 replaces the
            // previous notification instead of adding one.
            notification = notificationBuilder.build();
            notificationManager.notify(10000, notification);

        }

    };


    //这个方法会被调用，通常用于绑定一个Activity和这个Service进行通信，但是我们不需要绑定所以直接返回null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the service with no URL, so the service stops
        // and asks not to be recreated.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloadUrl = intent.getStringExtra("key_version_url");
        // The path is only logged here; DownloadThread recomputes the same file.
        String path = FileUtil.getFilePath("app_update.apk");
        LogUtil.logMessage("path:" + path);

        //创建一个通知
        //getSystemService();是Android提供的系统服务
        //NOTIFICATION_SERVICE: 系统级的服务通知类，主要用于Notification特性相关的服务。
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 在Android8.0以上需要通过NotificationChannel对象设置渠道id等信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //获取Notification对象,Notification.Builder()可以自己创建，也可以使用框架提供好的
            notificationBuilder = new Notification.Builder(this, "10000");
        } else {
            notificationBuilder = new Notification.Builder(this);
        }

        notification = new Notification();

        Intent intent2 = new Intent();
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setClass(getApplication().getApplicationContext(), UpdateService.class);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        contentIntent = PendingIntent.getActivity(this, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On Android 8.0+, the channel ID "10000" must match the ID given to the builder, and the
        // channel must exist before the first notify below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建通知渠道
            NotificationChannel notificationChannel = new NotificationChannel("10000", "my_channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        //设置图标
        notificationBuilder.setSmallIcon(R.mipmap.logo);
        //设置显示的标题
        notificationBuilder.setContentTitle("示例货运APP下载");
        //设置显示的内容
        notificationBuilder.setContentText("下载进度:0%");
        notification.contentIntent = contentIntent;
        //cancel和notify的ID一样时候，取消当前通知栏
        notificationManager.cancel(10000);

        //生成通知
        notification = notificationBuilder.build();
        //发送通知
        //参数ID必须> 0，且相同的ID发送的通知会更新之前已经发送的通知
        //参数必须是调用notificationBuilder.build();
        notificationManager.notify(10000, notification);

        // The download runs off the main thread so onStartCommand returns at once.
        new DownloadThread().start();
        return super.onStartCommand(intent, flags, startId);
    }

    public class DownloadThread extends Thread {
        @Override
        public void run() {
            // A fixed file name means each update overwrites the same APK path.
            apkFile = new File(FileUtil.getFilePath("app_update.apk"));
            //下载apk
            try {
                // Any exception becomes what -1 for the failure toast; stopSelf follows after
                // either outcome.
                FileDownloader.download(downloadUrl, apkFile, false, listener);
            } catch (Exception e) {
                Message msg = handler.obtainMessage();
                msg.what = -1;
                handler.sendMessage(msg);
                e.printStackTrace();
            }
            //下载完成停止用户的Service;
            UpdateService.this.stopSelf();
        }

    }

    /*
    安装apk文件
    */
    public void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        // 如果不设置Crash：android.util.AndroidRuntimeException: Calling startActivity from outside of
        // an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag. Is this really what you
        // want?
        Uri data = null;
        // 判断版本大于等于7.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // 生成文件的uri，需要在清单文件中配置
            data = FileProvider.getUriForFile(this, "com.jallatec.freighttransport.base.MyFileProvider",
                    apkFile);
            // From Android 7.0, the installer gets a FileProvider content URI whose authority must
            // match the manifest provider, plus temporary URI grants so it can open the file.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 给目标文件临时授权
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            // Before Android 7.0, a plain file URI can be handed to the installer directly.
            data = Uri.fromFile(apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

}
