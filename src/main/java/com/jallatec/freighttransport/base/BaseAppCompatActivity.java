/*
 * Shared base activity that wires AMap location updates, runtime permission requests, vendor push
 * registration and toolbar setup for its subclasses. onCreate records the activity in
 * ActivityStack and styles the status bar, and onStart starts location on the home and
 * waybill-details screens when permission exists and no fix has arrived yet. Fixes flow from the
 * AMap client through locationListener into onLocationResult, which fills latitude, longitude,
 * address, region and cityCode and tells cityCallback the city. initPush starts Huawei, OPPO, vivo
 * and Xiaomi registration at once; each completion calls onPushStepDone, and the fourth one sends
 * the collected IDs through FetchPresenter. onDestroy releases the location client, network
 * receiver, pending OkGo requests and the stack entry.
 */
package com.jallatec.freighttransport.base;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hdgq.locationlib.LocationOpenApi;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.view.ExtendToolbar;
import com.jallatec.freighttransport.view.GlideImageLoader;
import com.jallatec.freighttransport.view.dialog.CustomDialogTips;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import app.activity.ActivityStack;
import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.freight.waybill.pool.FetchPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract so only subclasses are created, yet it declares no abstract methods, so a
 * subclass need not override anything.
 */
abstract public class BaseAppCompatActivity extends AppCompatActivity {
    /******************定位相关****************/
    public AMapLocationClient locationClient = null;
    /**
     * Forwards every AMap callback to onLocationResult; startLocation hands this reference to the
     * client when creating it, so reassigning the field later does not change an existing client.
     */
    public AMapLocationListener locationListener = location -> onLocationResult(location);
    public AMapLocationClientOption locationOption = null;
    /**
     * Both stay 0.0 until the first successful fix; onStart and checkLocationPermission test
     * latitude == 0 to decide whether location still has to be started.
     */
    public double longitude = 0.0;
    public double latitude = 0.0;
    public String address;
    public String region;//省市区
    public String cityCode;

    /**
     * Counts finished push-registration steps; it is never reset here, so only the call that
     * brings it to exactly 4 triggers reporting.
     */
    public int pushStepCount = 0;// 用于跟踪上报情况
    /**
     * Created by showDiaLog before a permission request and dismissed by the handler for request
     * codes 12 and 13.
     */
    public CustomDialogTips tipsDialog;
    /**
     * Registered only by setupStatusBar on the home activities; onDestroy unregisters it when
     * non-null.
     */
    public NetworkStatusReceiver networkStatusReceiver;
    /**
     * Each vendor ID stays empty when that vendor yields nothing, so buildPushParams sends an
     * empty string for it.
     */
    public String huaweiPushId = "";
    public String oppoPushId = "";
    public String vivoPushId = "";
    public String xiaomiPushId = "";
    /**
     * Set by the initToolbar variants; hideRightIcon and showRightIcon need one of them to have
     * run first.
     */
    public ExtendToolbar toolbar;
    /**
     * Receives the city of each successful fix, called before the coordinate fields are updated.
     */
    public CityCallback cityCallback;

    public interface CityCallback {
        void onCityResult(String city);
    }

    /**
     * 定位结果回调
     */
    private void onLocationResult(AMapLocation location) {
        if (location != null) {
            // Error code 0 means success; any other code is only logged and leaves the previous
            // coordinates and address in place.
            if (location.getErrorCode() == 0) {
                if (cityCallback != null) {
                    cityCallback.onCityResult(location.getCity());
                }
                location.getLocationType();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddress();
                LogUtil.logMessage("定位地址" + address);
                // Joins the three names with hyphens, e.g. province P, city C and district D give
                // "P-C-D".
                region = location.getProvince() + "-" + location.getCity() + "-" + location.getDistrict();
                location.getAccuracy();
                location.getAddress();
                location.getCountry();
                location.getProvince();
                location.getCity();
                location.getDistrict();
                location.getStreet();
                location.getStreetNum();
                cityCode = location.getCityCode();
                location.getAdCode();
                location.getAoiName();
                location.getBuildingId();
                location.getFloor();
                location.getGpsAccuracyStatus();
            } else {
                LogUtil.logMessage("location Error, ErrCode:" + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    public boolean isTouchOutsideView(View view, MotionEvent event) {
        // Only an EditText is tested; a null or any other view returns false, meaning not outside.
        if (null != view && view instanceof EditText) {
            int[] leftTop = {0, 0};
            // Bounds come from the view's position in the window plus its size, e.g. left 100 and
            // width 200 give right 300.
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so the edges count as outside: with right 300, an x of
            // 300 returns true.
            if (((event.getX() > left) && (event.getX() < right))
                    && ((event.getY() > top) && (event.getY() < bottom))) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void toastOnUiThread(final String message) {
        // Moves the toast onto the main thread so worker threads, such as the Huawei token thread,
        // can call this.
        runOnUiThread(() -> {
            ToastUtils.showToast(message);
        });
    }

    /****
     * 加载发送数据
     */
    public final void loadPushParams() {
        // buildPushParams is passed as a method reference, so the JSON is built whenever
        // FetchPresenter invokes it, reading the ID fields at that moment.
        new FetchPresenter(this, this::buildPushParams).loadData();
    }

    /**
     * 简单封装含标题栏的setContentView方法
     */
    public void setContentViewWithTitle(int layoutResId, String title) {
        // The layout must contain an ExtendToolbar with id toolbar, because initToolbar looks it
        // up right after the content is set.
        super.setContentView(layoutResId);
        initToolbar(title);
    }

    public void setContentViewWithRightImage(int layoutResId, String title,int rightImage) {
        super.setContentView(layoutResId);
        initToolbarWithRightImage(title,rightImage);
    }

    public void setContentViewWithRightText(int layoutResId, String title,String rightText) {
        super.setContentView(layoutResId);
        initToolbarWithRightText(title,rightText);
    }

    public void setCityCallback(CityCallback cityCallback) {
        this.cityCallback = cityCallback;
    }


    public void hideRightIcon() {
        toolbar.setRigihtIconGone();
    }

    public void showRightIcon() {
        toolbar.setRigihtIconVisible();
    }

    /**
     * 设置状态栏颜色
     */
    public void setupStatusBar() {
        // Below Lollipop neither the status-bar colour nor the network receiver is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // An exact class match: subclasses of MainActivity or BrokerActivity take the else
            // branch.
            if (this.getClass().equals(MainActivity.class) || this.getClass().equals(BrokerActivity.class)) {//首页执行

                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.transparent));
                initImagePicker();// 仓单选择图片
                // 注册并监听网络状态
                networkStatusReceiver = new NetworkStatusReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                filter.addCategory("android.intent.category.DEFAULT");
                registerReceiver(networkStatusReceiver, filter);

            }else {//非首页面 系统状态栏status_layout
                window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
                // This replaces every system UI visibility flag with the light-status-bar flag
                // alone.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//亮色模式时，状态栏文字为黑色

            }
        }

    }

    public void initToolbar(String title) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setToolbarNavigationIcon(R.mipmap.xbd);
        // Tapping the navigation icon finishes this activity; the other two toolbar variants do
        // the same.
        toolbar.setOnToolbarNavigationClick(view -> {
            onNavigationBack(view);
        });

    }

    public void initToolbarWithRightImage(String title,int resId) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setToolbarNavigationIcon(R.mipmap.xbd);
        toolbar.setRightImage(resId);
        toolbar.setOnToolbarNavigationClick(view -> {
            onNavigationBackWithRightImage(view);
        });

    }

    public void initToolbarWithRightText(String title,String rightText) {
        toolbar = (ExtendToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setToolbarNavigationIcon(R.mipmap.xbd);
        toolbar.setRightText(rightText);
        toolbar.setOnToolbarNavigationClick(view -> {
            onNavigationBackWithRightText(view);
        });

    }

    private void onNavigationBack(View view) {
        finish();
    }

    private void onNavigationBackWithRightImage(View view) {
        finish();
    }

    private void onNavigationBackWithRightText(View view) {
        finish();
    }

    // 始终以 nonRoot 为 true 将任务移至后台
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // The argument is ignored: passing true moves the whole task back even when this activity
        // is not its root.
        return super.moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushing before setupStatusBar pairs with the popActivity call in onDestroy.
        ActivityStack.getInstance().pushActivity(this);
        setupStatusBar();
    }

    @Override
    public void onDestroy() {
        // Releases the AMap client created by startLocation; it is not stopped anywhere else in
        // this class.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (networkStatusReceiver != null) {
            unregisterReceiver(networkStatusReceiver);
        }
        // Cancels OkGo requests tagged with this activity so their callbacks do not arrive after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        ActivityStack.getInstance().popActivity(this);
        super.onDestroy();

    }

    /**
     * 动态申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes match requests issued in this class: 10112 from callPhone, 12 for background
        // location and 13 for foreground location.
        switch (requestCode) {
            case 10112:
                // Only the first result is read, and a grant places no call here; the number is
                // dialed only by a later callPhone.
                if (permissions.length != 0) {
                    // 0 equals PERMISSION_GRANTED, so any non-zero value is a denial.
                    if (grantResults[0] != 0) {
                        ToastUtils.showToastLong("请允许拨号权限！");
                    }
                }
                ;
                break;
            case 11:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请允许同意该权限.", Toast.LENGTH_LONG).show();
                }
                break;
            case 12:                        //  后台定位权限
                // The dialog shown by showDiaLog before the request is closed whatever the
                // outcome.
                if (tipsDialog != null) tipsDialog.dismiss();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请始终允许定位或本次运行允许！", Toast.LENGTH_LONG).show();
                }

                break;
            case 13:                        //  定位权限
                if (tipsDialog != null) tipsDialog.dismiss();
                // A grant starts location at once, finishing the request made by
                // checkLocationPermission or requestAllLocationPermissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    Toast.makeText(this, "请允许定位权限.", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Runs before super.onStart; only exact MainActivity or WayBillDetailsActivity instances
     * qualify, either coarse or fine permission suffices, and latitude 0 means no fix has arrived
     * yet.
     */
    @Override
    public void onStart() {

        //如果是定位页面或首页，又有定位权限，并且经纬度为0，则调用定位
        if ((this.getClass().equals(MainActivity.class) ||this.getClass().equals(WayBillDetailsActivity.class)) &&
                (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0 ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0)
                && latitude == 0) {
            LogUtil.logMessage("有定位权限并且没有获取到经纬度就启动定位");
            startLocation();
        }
        super.onStart();

    }

    public final void showDiaLog() {
        // Each call replaces the reference, so the permission handler dismisses only the latest
        // dialog.
        tipsDialog = new CustomDialogTips(this, R.style.CustomDialog, R.layout.item_dialog_tips, true);
        tipsDialog.show();
    }

    /****
     * 初始化推送与定位 SDK
     */
    public void initSdks() {
        // Initialises the OPPO, vivo and LocationOpenApi SDKs; a vivo initialisation failure is
        // only printed.
        HeytapPushManager.init(this, true);

        try {
            PushClient.getInstance(getApplicationContext()).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }
        LocationOpenApi.init(CustomApplication.instance);

        //处理被重新打开的情况
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                boolean isLauncherIntent = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action);
                if (isLauncherIntent) {
                    finish();
                }
            }
        }
        // 初始化push推送服务
        if (isMainProcess()) {
            MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        }

        //  日志接口空实现
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void log(String msg) {
            }

            @Override
            public void log(String msg, Throwable th) {
            }
        });

    }

    /**
     * 拨号
     */
    public void callPhone(String tel) {

        // Runtime permission checks apply from Marshmallow on; earlier versions grant CALL_PHONE
        // at install, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断有没有权限，询问权限
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
            } else {
                String[] CALL_PHONE = {Manifest.permission.CALL_PHONE};
                // The call is not retried after the user grants; callPhone must be called again.
                ActivityCompat.requestPermissions(this, CALL_PHONE, 10112);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + tel));
            startActivity(intent);
        }
    }

    /**
     * 检查定位权限
     */

    public boolean checkLocationPermission() {
        // Both coarse and fine permissions are required here, unlike onStart, which accepts
        // either.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0 && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0        ) {
            if (latitude==0){
                startLocation();
            }
            // Background location is requested separately with code 12, and the method still
            // returns true meanwhile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != 0) {//安卓版本不低于Q时申请后台定位权限
                showDiaLog();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 12);
            }
            return true;
        } else {
            // Returns false after requesting; the handler for code 13 starts location if the user
            // grants.
            showDiaLog();
            String[] LOCATION_PERMISSION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, LOCATION_PERMISSION, 13);
            return false;
        }
    }

    /**
     * 检查所有需要权限，未授权时申请
     */
    public void requestAllLocationPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
                showDiaLog();
                // From Android R background location cannot be requested together with foreground
                // permissions, so it is left out there; on M through Q all three go in one
                // request.
                String[] LOCATION_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ? new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
                        : new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                ActivityCompat.requestPermissions(this, LOCATION_PERMISSION, 13);
                // The flag is written as soon as the request is made, not when the user answers.
                PreferenceStore.getInstance(CustomApplication.instance).putBoolean2("ishasCheckPermission", true);
            }
        }
    }

    /**
     * 地图定位开启
     */

    public void startLocation() {
        //初始化高德地图隐私政策
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
        // AMap requires these privacy flags to be set before a client is created; the constructor
        // declares an exception, which the catch below logs.
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        try {
            // Later calls reuse the client and start it only when it is not already running.
            if (locationClient != null) {
                if (!locationClient.isStarted()) {
                    locationClient.startLocation();
                    LogUtil.logMessage("开启定位：");
                } else {
                    LogUtil.logMessage("正在定位：");
                }

            } else {
                locationClient = new AMapLocationClient(getApplicationContext());
                locationClient.setLocationListener(locationListener);
                locationOption = new AMapLocationClientOption();
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                // An interval of 5000 ms gives a fix about every 5 seconds while started, each
                // delivered to onLocationResult; setNeedAddress fills the address and region
                // names.
                locationOption.setInterval(5000);
                locationOption.setNeedAddress(true);
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
                LogUtil.logMessage("初始化并开启定位：");
            }
        } catch (Exception e) {
            LogUtil.logMessage("定位异常：" + e.toString());
        }

    }

    /**
     * 开启各厂商推送并获取推送 ID
     */
    public void initPush() {
        // 华为推送开启
        new Thread() {
            @Override
            public void run() {
                try {
                    // HMS getToken blocks and must not run on the main thread, hence the worker
                    // thread; the ApiException path also counts the Huawei step as done.
                    String token = HmsInstanceId.getInstance(getApplicationContext()).getToken("YOUR_HUAWEI_APP_ID", "HCM");// 华为指定参数必须填写"HCM"
                    LogUtil.logMessage("华为获取token成功: " + token);
                    if (!TextUtils.isEmpty(token)) {
                        setHuaweiPushId(BaseAppCompatActivity.this, token);
                        advancePushInit(BaseAppCompatActivity.this);
                        // Turning push on completes asynchronously; its result is only logged and
                        // does not affect the step count.
                        HmsMessaging.getInstance(getApplicationContext()).turnOnPush().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                LogUtil.logMessage("华为推送打开成功！");
                            } else {
                                LogUtil.logMessage("华为推送打开失败！" + task.getException().getMessage());
                            }
                        });
                    }
                } catch (ApiException e) {
                    LogUtil.logMessage("华为获取失败, " + e);
                    advancePushInit(BaseAppCompatActivity.this);
                }
            }
        }.start();

        // oppo推送开启
        if (HeytapPushManager.isSupportPush(getApplicationContext())) {
            String appKey = "YOUR_OPPO_APP_KEY";
            String appSecret = "YOUR_OPPO_APP_SECRET";
            // onRegister counts the OPPO step whatever the response code, so a failed registration
            // still lets reporting go ahead with an empty oppoPushId.
            HeytapPushManager.register(this, appKey, appSecret, new ICallBackResultService() {
                @Override
                public void onRegister(int responseCode, String registerID) {
                    if (responseCode == 0) { //  注册成功
                        LogUtil.logMessage("oppo注册成功registerId:" + registerID);
                        HeytapPushManager.setRegisterID(registerID);
                        setOppoPushId(BaseAppCompatActivity.this, registerID);
                        HeytapPushManager.requestNotificationPermission();
                    } else {
                        LogUtil.logMessage("oppo注册失败code=" + responseCode + ",msg=" + registerID);
                    }
                    advancePushInit(BaseAppCompatActivity.this);
                }

                @Override
                public void onUnRegister(int responseCode) {
                    if (responseCode == 0) {    //  注销成功
                        LogUtil.logMessage("注销成功code=" + responseCode);
                    } else {
                        LogUtil.logMessage("注销失败\", \"code=" + responseCode);
                    }
                }

                @Override
                public void onGetPushStatus(final int code, int status) {
                    if (code == 0 && status == 0) {
                        LogUtil.logMessage("Push状态正常code=" + code + ",status=" + status);
                    } else {
                        LogUtil.logMessage("Push状态错误code=" + code + ",status=" + status);
                    }
                }

                @Override
                public void onGetNotificationStatus(final int code, int status) {
                    if (code == 0 && status == 0) {
                        LogUtil.logMessage("通知状态正常code=" + code + ",status=" + status);
                    } else {
                        LogUtil.logMessage("通知状态错误code=" + code + ",status=" + status);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    LogUtil.logMessage("onErroronError code : " + i + "   message : " + s);
                }

                @Override
                public void onSetPushTime(int code, String pushTime) {
                    LogUtil.logMessage("SetPushTimecode=" + code + ",result:" + pushTime);
                }
            });
        } else {
            LogUtil.logMessage("oppo获取失败!");
            // When OPPO push is unsupported the step is counted at once.
            onPushStepDone();
        }

        // 请求通知权限
        HeytapPushManager.requestNotificationPermission();
        // vivo推送开启
        PushClient.getInstance(getApplicationContext()).turnOnPush(this::onVivoTokenResult);
        // 小米推送开启
        MiPushClient.turnOnPush(this, this::onXiaomiRegisterResult);
    }

    /**
     * Static helpers let the anonymous callback classes update this instance; the setters return
     * the token they stored.
     */
    public static void advancePushInit(BaseAppCompatActivity baseAppCompatActivity) {

        baseAppCompatActivity.onPushStepDone();
    }

    public static String setHuaweiPushId(BaseAppCompatActivity baseAppCompatActivity, String token) {
        baseAppCompatActivity.huaweiPushId = token;
        return token;
    }

    public static String setOppoPushId(BaseAppCompatActivity baseAppCompatActivity, String token) {
        baseAppCompatActivity.oppoPushId = token;
        return token;
    }

    /*********
     * vivo获取推送
     ***********************/
    private void onVivoTokenResult(int state) {
        // State 0 means success; the ID is stored only when non-empty, and the step is counted on
        // every path.
        if (state == 0) {
            String regid = PushClient.getInstance(getApplicationContext()).getRegId();
            LogUtil.logMessage("vivo上报" + regid);
            if (!TextUtils.isEmpty(regid)) {
                vivoPushId = regid;
            }
        } else {
            LogUtil.logMessage("vivo获取失败");
        }

        onPushStepDone();
    }

    /***************小米推送获取**********************/
    private void onXiaomiRegisterResult(MiPushClient.CodeResult miPushCommandMessage) {
        // Result code 0 is success; as with vivo, the step is counted even on failure.
        if (miPushCommandMessage.getResultCode() == 0L) {
            String miregid = MiPushClient.getRegId(getApplicationContext());
            if (!TextUtils.isEmpty(miregid)) {
                LogUtil.logMessage("小米上报" + miregid);
                xiaomiPushId = miregid;
            }
        } else {
            LogUtil.logMessage("小米获取失败");
        }

        onPushStepDone();
    }


    /***
     * 发送注册参数
     */
    private String buildPushParams() {
        // Each value is a vendor ID or an empty string, so the JSON object always carries all four
        // keys.
        Map<String, String> map = new HashMap<>(50);
        map.put("huaweiPushId", huaweiPushId);
        map.put("oppoPushId", oppoPushId);
        map.put("vivoPushId", vivoPushId);
        map.put("xiaomiPushId", xiaomiPushId);

        String postString = JSON.toJSONString(map);
        LogUtil.logMessage("上报参数" + postString);
        return postString;
    }

    /***
     * 上报推送
     */
    public final void onPushStepDone() {
        pushStepCount += 1;
        // One step per vendor: after vivo, Xiaomi and OPPO the count is 3, Huawei's completion
        // makes it 4 and triggers loadPushParams once; later calls go past 4 and do nothing.
        int pushStepTotal = 4;// vivo, huawei, xiaomi, oppo
        if (pushStepCount == pushStepTotal) {//全部获取完成后上报
            loadPushParams();
        }
    }

    /**
     * 获取进程列表，判断是否是主进程
     */
    public final boolean isMainProcess() {
        // The main process is the one whose name equals the package name; other processes of the
        // app run under different names.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // Matching both pid and name confirms that the calling process itself is the main one.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public final void initImagePicker() {
        // Configures the shared ImagePicker singleton, so these settings hold for every later use:
        // single selection with a camera button, an 800 by 800 pixel rectangle crop box and a
        // saved image of 1000 by 1000.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setMultiMode(false);   //单选
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

}
