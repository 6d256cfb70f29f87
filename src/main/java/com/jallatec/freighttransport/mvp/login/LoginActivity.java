/*
 * Runs the login screen: a one-page ViewPager2 that holds a LoginFragment, two text tabs that
 * record login ("3") or register ("4") in type, and links to quick registration and password
 * recovery. While the views are built, it also sends a parameter request; a successful response
 * leads to a version comparison and possibly an update dialog. The privacy dialog is shown until
 * the user accepts it once. Quick registration is started for a result, and a matching result
 * passes the returned mobile number into the held LoginFragment. A touch outside the focused view
 * hides the soft keyboard.
 */
package com.jallatec.freighttransport.mvp.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.register.RegisterVerificationCodeActivity;
import com.jallatec.freighttransport.mvp.setting.ForgetPasswordActivity;
import com.jallatec.freighttransport.service.UpdateService;
import com.jallatec.freighttransport.view.dialog.CustomDialog14;
import com.jallatec.freighttransport.view.dialog.CustomDialog3;

import app.activity.ActivityTracker;
import app.download.callback.ParamViewCallback;
import app.freight.login.LoginFragment;
import app.wallet.presenter2.ParamSecondaryPresenter;
import app.freight.util.AppUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录注册页面
 */
public class LoginActivity extends BaseAppCompatActivity {
    //用户协议和隐私政策提示框
    public CustomDialog3 privacyDialog;
    //检查版本更新dialog
    public CustomDialog14 updateDialog;
    //登录页面的标签Tab
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Serves both as the request code for RegisterVerificationCodeActivity and as the result code
     * that onActivityResult expects back from it.
     */
    public int requestCode = 1007;
    //3登录，4注册
    public String type = "3";
    /**
     * This is the same LoginFragment instance that sits in fragments. onActivityResult calls
     * fillPhone on it, so initViews must set it before any result arrives.
     */
    public LoginFragment presenter;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();

        // Runs after initViews, so the config request and the privacy dialog are already under way
        // when ActivityTracker.finishOthers is given this class.
        ActivityTracker.getInstance().finishOthers(LoginActivity.class);
    }


    /**
     * 切换登录页面
     *
     * @param login    LoginTab
     * @param register RegisterTab
     * @param view     view
     */
    private void switchToLoginTab(TextView login,
                                  TextView register,
                                  View view) {
        // The selected tab gets the filled button background and white text. The other tab loses
        // its background (resource 0) and takes the accent color. switchToRegisterTab mirrors
        // this.
        login.setBackgroundResource(R.drawable.shape_global_button);
        login.setTextColor(Color.parseColor("#ffffff"));
        register.setTextColor(Color.parseColor("#FA7B5E"));
        register.setBackgroundResource(0);
        // type then holds "3", and getType exposes it to callers.
        setType("3");
    }


    /**
     * 切换注册页面
     *
     * @param login    LoginTab
     * @param register RegisterTab
     * @param view     view
     */
    private void switchToRegisterTab(TextView login,
                                     TextView register,
                                     View view) {
        login.setBackgroundResource(0);
        login.setTextColor(Color.parseColor("#FA7B5E"));
        register.setTextColor(Color.parseColor("#ffffff"));
        register.setBackgroundResource(R.drawable.shape_global_button);
        setType("4");
    }

    /**
     * 标签title
     *
     * @param pageTitle pageTitle
     * @param tab       tab
     */
    private void bindTabTitle(String[] pageTitle, TabLayout.Tab tab, int index) {
        // Each tab gets its own inflated view. index must be a valid position in pageTitle, so
        // pages and titles have to grow together.
        View view_tab = LayoutInflater.from(this).inflate(R.layout.view_item_tab, null);
        TextView languageProvider = (TextView) view_tab.findViewById(R.id.tv_title);
        languageProvider.setText(pageTitle[index]);
        tab.setCustomView(view_tab);
    }

    /**
     * 打开注册页面
     */
    private void openRegisterVerification(View view) {
        // Started for a result so that onActivityResult can receive the registered mobile number.
        startActivityForResult(new Intent(LoginActivity.this, RegisterVerificationCodeActivity.class), requestCode);
    }

    /**
     * 隐私协议声明
     */
    private void showPrivacyDialog() {
        //采用透明主题
        privacyDialog = new CustomDialog3(this, R.style.transparent_dialog, R.layout.dialog_privacy, false).
                setOnClickSubmitListener((dialog) -> {
                    // Accepting stores the flag that initViews checks, so the dialog is not shown
                    // again on later launches.
                    privacyDialog.dismiss();
                    PreferenceStore.getInstance(this).putBoolean2("key_isRead_privacy_policy", true);
                }).setOnClickCancelListener((dialog) -> {
                    privacyDialog.dismiss();
                    // Declining closes the login screen itself.
                    finish();
                });
        privacyDialog.show();
    }

    /**
     * 忘记密码
     *
     * @param view view
     */
    private void openForgetPassword(View view) {
        startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
    }


    /**
     * 检查版本更新
     */
    public final void showUpdateDialog(String url) {

        //版本描述
        String description = PreferenceStore.getInstance(CustomApplication.instance).getString("key_versionDesc");
        //版本号
        String versioncode = PreferenceStore.getInstance(LoginActivity.this).getString("key_versioncode");

        // The url argument is whatever checkVersion passes in, which is the raw response string
        // from loadConfig. description and versioncode come from preferences.
        updateDialog = new CustomDialog14(this, R.style.transparent_dialog, R.layout.dialog_version_update, false, description, url, versioncode)
                .setOnClickSubmitListener((dialog) -> {
                    //立即更新
                    Intent intent = new Intent(LoginActivity.this, UpdateService.class);
                    // The download address comes from the "key_url" preference, not from the url
                    // parameter. It is handed to UpdateService under "key_version_url".
                    String apk = PreferenceStore.getInstance(LoginActivity.this).getString("key_url");
                    intent.putExtra("key_version_url", apk);
                    startService(intent);
                    ToastUtils.show("正在下载最新版本，请稍等");

                });

        updateDialog.show();

    }


    /**
     * 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, the keyboard is hidden if isTouchOutsideView reports that the touch lies
        // outside the focused view. The event then goes through normal dispatch, so the touched
        // view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideView(v, ev)) {
                InputMethodManager imm = (InputMethodManager) LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * 加载常用参数
     */
    public final void loadConfig() {
        new ParamSecondaryPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                // The request body is {"product":"1","status":"1","type":"android"}. The 50 is
                // only the initial map capacity.
                Map<String, String> map = new HashMap<>(50);
                map.put("product", "1");
                map.put("status", "1");
                map.put("type", "android");
                return JSON.toJSONString(map);
            }

            @Override
            public void success(String string) {
                // Only a successful response leads to a version check. showErrInfo ignores errors,
                // so a failed request shows nothing.
                checkVersion(string);
            }

            @Override
            public void showErrInfo(String errInfo) {

            }
        }).submitPar();

    }


    /**
     * 检查版本
     */
    public final void checkVersion(String versionDescription) {
        // The comparison uses the version stored under "key_versioncode", not a value parsed from
        // versionDescription. An empty stored value skips the check entirely.
        String versioncode = PreferenceStore.getInstance(this).getString("key_versioncode");
        String appVersion = AppUtils.getVersionName(LoginActivity.this);
        if (!TextUtils.isEmpty(versioncode)) {
            try {
                // A negative result from compareVersion(installed, stored) shows the update
                // dialog. Any exception thrown by the comparison shows a toast instead.
                if (MoneyFormatter.compareVersion(appVersion, versioncode) < 0) {
                    //需要更新
                    showUpdateDialog(versionDescription);
                }
            } catch (Exception e) {
                ToastUtils.show("版本出错");
                e.printStackTrace();
            }

        }
    }

    public String getType() {
        return type;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    public final void initViews() {
        TextView mTvLogin = (TextView) findViewById(R.id.tv_password_login);
        TextView mTvRegister = (TextView) findViewById(R.id.tv_login_main_register);

        mTvLogin.setOnClickListener(v -> {
            switchToLoginTab(mTvLogin, mTvRegister, v);
        });
        mTvRegister.setOnClickListener(v -> {
            switchToRegisterTab(mTvLogin, mTvRegister, v);
        });

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        final ViewPager2 viewPager2 = findViewById(R.id.viewPager2);

        presenter = new LoginFragment();
        // The list holds exactly one page, so the adapter and the mediator each see a single
        // position, 0.
        fragments.add(presenter);

        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the existing instance from the list instead of creating a new one, so
                // presenter and the displayed page are the same object.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        viewPager2.setOffscreenPageLimit(1);
        // Swiping is disabled, so pages change only through code.
        viewPager2.setUserInputEnabled(false);
        String pageTitle[] = {getString(R.string.login)};
        // The mediator calls bindTabTitle for each position. With autoRefresh set to true, the
        // tabs are rebuilt when the adapter changes.
        new TabLayoutMediator(tabLayout, viewPager2, true,
                (tab, position) -> bindTabTitle(pageTitle, tab, position))
                .attach();


        //快速注册
        TextView quickRegister = (TextView) findViewById(R.id.tv_quick_register);
        quickRegister.setOnClickListener(this::openRegisterVerification);
        //忘记密码
        TextView tvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        tvForgetPassword.setOnClickListener(this::openForgetPassword);

        //检查版本更新
        loadConfig();

        //第一次打开app展示隐私政策
        boolean isReadPrivacyPolicy = PreferenceStore.getInstance(this).getBoolean("key_isRead_privacy_policy", false);
        // The flag defaults to false, so a fresh install shows the privacy dialog on first launch.
        if (!isReadPrivacyPolicy) {
            showPrivacyDialog();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1007, so RegisterVerificationCodeActivity has to finish with
        // result code 1007 and a "mobile" extra. data must then be non-null, because it is read
        // directly.
        if (this.requestCode == requestCode && this.requestCode == resultCode) {
            String mobile = data.getStringExtra("mobile");

            presenter.fillPhone(mobile);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 版本更新
        if (updateDialog != null) {
            // setResume is called only if an update dialog was created earlier in this activity's
            // life.
            updateDialog.setResume();
        }
    }


}
