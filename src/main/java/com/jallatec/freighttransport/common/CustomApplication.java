/*
 * Sets up process-wide services for the app. When the class loads, a static block installs default
 * header and footer factories for every SmartRefreshLayout. When the process starts, onCreate
 * builds the OkGo HTTP client, registers a connectivity receiver, gives WebView its own data
 * directory outside the main process, publishes the static instance, starts activity tracking and
 * opens the database manager. clearUserData and onTerminate rely on that state, so they only work
 * after onCreate has run.
 */
package com.jallatec.freighttransport.common;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.service.NetStateBroadcastReceiver;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.activity.ActivityTracker;
import app.database.DaoManager;
import app.freight.util.PreferenceStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class CustomApplication extends Application {

    /**
     * Assigned only inside onCreate, so static callers such as clearUserData see null until the
     * process has finished starting.
     */
    public static CustomApplication instance;//全局Application
    public NetStateBroadcastReceiver netStateReceiver;
    public DaoManager dataManager;//数据库管理

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // A static field is overwritten each time a footer is built, so this text applies to
            // every ClassicsFooter in the process.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "以下没有更多数据了";
            //指定为经典Footer
            ClassicsFooter footer =new ClassicsFooter(context);
            footer.setDrawableSize(20);
            return footer;
        });
    }

    /**
     * Wipes the signed-in user's local state: every row of every table through the DAO master,
     * then six preference keys. It reads the static instance, so it must not run before onCreate.
     */
    public static void clearUserData() {
        DaoManager.getInstance().getDaoSession().getDaoMaster().deleteAll();
        PreferenceStore.getInstance(instance).remove2("key_at");
        PreferenceStore.getInstance(instance).remove2("key_WALLET");
        PreferenceStore.getInstance(instance).remove2("keyQueueName");
        PreferenceStore.getInstance(instance).remove2("setalias");
        PreferenceStore.getInstance(instance).remove2("isRead");
        PreferenceStore.getInstance(instance).remove2("key_is_show_money");
    }

    public final void initDataManager() {
        dataManager = DaoManager.getInstance();
        // The manager is a shared singleton, so the application context is handed to it before any
        // DAO is used.
        dataManager.setContext(this);
    }

    /**
     * Android 9.0 及以上，为非主进程的 WebView 设置单独的 data 目录
     */
    public void setWebViewDataSuffix() {
        // setDataDirectorySuffix exists only from API 28, and WebView requires it before the first
        // WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();//获取进程名字
            // The main process is named after the package. Any other process gets a suffix so two
            // processes never share one WebView data directory.
            if (!"com.jallatec.freighttransport".equals(processName)) {  //非主包名启动的进程名设置data目录
                WebView.setDataDirectorySuffix(processName);  //设置Android P版本上的WebView的data目录
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes from secondary dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置 OkGo 配置项
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        // 62000 ms is 62 seconds for each of read, write and connect. With retries off, a failed
        // connection reaches the caller at once.
        OkHttpClient okHttpClient = builder
                .readTimeout(62000, TimeUnit.MILLISECONDS)
                .writeTimeout(62000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .connectTimeout(62000, TimeUnit.MILLISECONDS)
                .build();
        OkGo.getInstance().setOkHttpClient(okHttpClient).init(this);
        netStateReceiver = new NetStateBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, filter);
        setWebViewDataSuffix();
        // Set after the receiver and WebView setup but before ActivityTracker and initDataManager,
        // so those later steps can reach the global instance.
        instance = this;
        ActivityTracker.initialize(this);
        MultiDex.install(this);
        initDataManager();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on a real device this cleanup
        // never runs.
        dataManager.closeAll();
        if (netStateReceiver != null) {
            unregisterReceiver(netStateReceiver);
        }
    }
}
