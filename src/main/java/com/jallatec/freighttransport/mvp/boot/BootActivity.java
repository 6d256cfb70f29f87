/*
 * Splash screen that decides where the app goes at launch. onCreate reads a stored wallet JSON to
 * get userId and userType. checkIntentData then either schedules enterApp after 3 s or, when the
 * launching intent carries a "data" string, handles that string at once as a push payload.
 * enterApp sends a signed-in user to the driver or broker home screen and anyone else to login.
 * Push handling first opens the home screen if MainActivity is not in the stack, then opens a
 * detail screen chosen by the payload's type and taskNo. Both paths finish this activity, and
 * onDestroy removes the pending launch.
 */
package com.jallatec.freighttransport.mvp.boot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.account.AccountDetailsActivity;
import com.jallatec.freighttransport.mvp.car.AffiliationCompanyActivity;
import com.jallatec.freighttransport.mvp.car.CarListActivity;
import com.jallatec.freighttransport.mvp.car.DriverActivity;
import com.jallatec.freighttransport.mvp.home.BrokerActivity;
import com.jallatec.freighttransport.mvp.home.MainActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.mvp.message.ToAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillDetailsActivity;
import com.jallatec.freighttransport.mvp.waybilldetails.WayBillPoolDetailsActivity;

import app.activity.ActivityStack;
import app.activity.ActivityTracker;
import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import org.json.JSONObject;

/**
 * 启动页
 */

public class BootActivity extends AppCompatActivity {

    /**
     * 用户id
     */
    public String userId;
    /**
     * 用户类型
     */
    public String userType;
    /**
     * 点击两次退出
     */
    public long lastBackPressTime;
    /**
     * 司机任务通知编号
     */
    public String driverTaskNo = "1";
    /**
     * 账户通知编号
     */
    public String accountTaskNo = "2";
    /**
     * 货车列表任务通知编号
     */
    public String carListTaskNo1 = "3";
    /**
     * With push type "3", a taskNo of "3", "4" or "5" opens the car list.
     */
    public String carListTaskNo2 = "4";
    public String carListTaskNo3 = "5";
    /**
     * 挂靠公司任务通知编号
     */
    public String affiliationTaskNo1 = "6";
    /**
     * With push type "3", a taskNo of "6" or "7" opens the affiliation company screen.
     */
    public String affiliationTaskNo2 = "7";
    /**
     * 公用的handler
     */
    public Handler handler = new Handler();
    /**
     * 启动 App Runnable
     */
    public Runnable launchRunnable = () -> enterApp();
    /**
     * 两次按返回键退出的间隔
     */
    public long splashDelay = 1000 * 2;

    /**
     * loadWalletInfo runs synchronously and ends in checkIntentData, so routing always uses the
     * ids just read from storage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_boot);
        super.onCreate(savedInstanceState);

        // 加载钱包信息
        loadWalletInfo();
    }

    /**
     * Removing the callback here keeps enterApp from starting screens after this activity is gone,
     * for example when the user leaves within the 3 s delay.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消启动
        cancelDelayedLaunch();
    }

    /**
     * 再按一次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed (the method returns true), so it never closes the splash
        // directly. Auto-repeat events are ignored. Example with the 2000 ms window: a press at
        // t=0 shows the toast, a press at t=1500 exits, and a press at t=2500 would show the toast
        // again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (System.currentTimeMillis() - lastBackPressTime > splashDelay) {
                    ToastUtils.show(this, "再按一次退出应用");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityTracker.getInstance().exitApp();
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 启动某个类型的 App
     */
    public final void routeByUserType() {
        // userType "3" opens MainActivity and "4" opens BrokerActivity, both with boot_state true.
        // Any other value starts no activity.
        if ("3".equals(userType)) {
            // 货车司机
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("boot_state", true);
            startActivity(intent);
        } else if ("4".equals(userType)) {
            // 经纪人
            Intent intent = new Intent(this, BrokerActivity.class);
            intent.putExtra("boot_state", true);
            startActivity(intent);
        }
    }

    /**
     * 进入App
     */
    private void enterApp() {
        // userId stays null when no wallet was stored, so that case goes to LoginActivity.
        // userType is only checked inside routeByUserType.
        if (!TextUtils.isEmpty(userId)) {
            routeByUserType();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }

        // finish boot Activity
        finish();
    }

    /**
     * 检查push过来的数据
     */
    public final void checkIntentData() {
        // 获取intent
        Intent intent = this.getIntent();
        // 获取data
        String data = intent.getStringExtra("data");
        // 判断是否有data
        if (TextUtils.isEmpty(data)) {
            // 启动正常的App
            handler.postDelayed(launchRunnable, 3000L);
        } else {
            // 来自 push 启动
            dispatchPushMessage(this, data);
        }
    }

    /**
     * 加载钱包信息
     */
    public final void loadWalletInfo() {
        // If nothing is stored under key_WALLET, userId and userType keep their null defaults.
        String json = PreferenceStore.getInstance(CustomApplication.instance).getString("key_WALLET");
        if (!TextUtils.isEmpty(json)) {
            WalletMessageEntity wallet = JSON.parseObject(json, WalletMessageEntity.class);

            userId = wallet.getUserId();
            userType = wallet.getUserType();
        }

        // 检查intent数据并启动
        checkIntentData();
    }

    /**
     * 取消延时启动
     */
    public final void cancelDelayedLaunch() {
        // Both references are nulled after removal, so a second call does nothing.
        if (launchRunnable != null && handler != null) {
            handler.removeCallbacks(launchRunnable);
            launchRunnable = null;
            handler = null;
        }
    }

    /**
     * push dispatch
     */
    public final void dispatchPushMessage(Context context, String data) {
        // The home screen is opened only when MainActivity is not already in the stack and a user
        // is stored. The detail screen below is then started on top of it.
        ActivityStack stack = ActivityStack.getInstance();

        // 不存在主页面
        if (stack.findActivity(MainActivity.class) == null) {
            // userId 非空
            if (!TextUtils.isEmpty(userId)) {
                // 启动某个类型的 App
                routeByUserType();
            }
        }
        try {
            LogUtil.logMessage("参数" + data);
            // optString returns "" for missing keys, so an unknown or absent type matches no
            // branch and only finish runs. A parse error is caught, and finish still runs.
            JSONObject obj = new JSONObject(data);

            String taskId = obj.optString("taskId");
            String type = obj.optString("type");

            // 竞单(抢单列表)推送，跳转运单池详情
            if (type.equals("1")) {
                Intent intent = new Intent(context, WayBillPoolDetailsActivity.class);
                intent.putExtra("orderPoolId", taskId);
                // FLAG_ACTIVITY_NEW_TASK lets these starts work with any Context passed in, not
                // only an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type.equals("2")) {
                // 出账、入账推送
                // 通知代办的编号
                String taskNo = obj.optString("taskNo");

                Intent intent = new Intent(context, ToAccountDetailsActivity.class);
                // The payload's taskNo is passed on as the "title" extra.
                intent.putExtra("taskid", taskId);
                intent.putExtra("title", taskNo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (type.equals("3")) {
                // 车辆司机审核推送
                // 通知代办编号
                String taskNo = obj.optString("taskNo");

                // Type "3" is split by taskNo: "1" opens the driver screen, "2" account details,
                // "3" to "5" the car list, and "6" or "7" the affiliation screen. Any other taskNo
                // opens nothing.
                if (driverTaskNo.equals(taskNo)) {
                    // 车辆的名字
                    String goodsName = obj.optString("goodsName");

                    Intent intent = new Intent(context, DriverActivity.class);
                    intent.putExtra("VanID", taskId);
                    intent.putExtra("VanCode", goodsName);
                    // DriverType is fixed at "2" for this push route.
                    intent.putExtra("DriverType", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (accountTaskNo.equals(taskNo)) {
                    Intent intent = new Intent(context, AccountDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (carListTaskNo1.equals(taskNo) || carListTaskNo2.equals(taskNo) || carListTaskNo3.equals(taskNo)) {
                    Intent intent = new Intent(context, CarListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (affiliationTaskNo1.equals(taskNo) || affiliationTaskNo2.equals(taskNo)) {
                    // 车辆的名字
                    String goodsName = obj.optString("goodsName");

                    Intent intent = new Intent(context, AffiliationCompanyActivity.class);
                    intent.putExtra("vanId", taskId);
                    intent.putExtra("VanCode", goodsName);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (type.equals("4")) {
                // 运单接单推送
                Intent intent = new Intent(context, WayBillDetailsActivity.class);
                // Type "4" passes taskId as "taskid" to the waybill details screen.
                intent.putExtra("taskid", taskId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Throwable e) {
        }

        // finish boot Activity
        finish();
    }
}
