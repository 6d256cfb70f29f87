/*
 * Confirms account cancellation with a verification code. onCreate binds views with ButterKnife,
 * loads walletInfo from the stored key_WALLET JSON, and runs init. init masks the mobile and
 * creates a VerifyCodePresenter for requesting codes and a DeleteDriverPresenter for the delete
 * call. The next button checks the agreement box and a non-empty code, then calls deleteAccount.
 * getPar supplies the captcha and captchaType as JSON, and results arrive through the DeleteView
 * callbacks onSuccess and showErrInfo.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.activity.ActivityTracker;
import app.driver.account.DeleteDriverPresenter;
import app.driver.callback.DeleteView;
import app.presenter.verify.VerifyCodePresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountCancellationConfirmActivity extends BaseAppCompatActivity implements DeleteView {

    @BindView(R.id.check_read)
    public CheckBox checkRead;

    @BindView(R.id.to_agreement)
    public TextView toAgreement;

    @BindView(R.id.next_bt)
    public Button nextBt;

    @BindView(R.id.mobile_info_tv)
    public TextView mobileInfoTv;

    @BindView(R.id.account_input_code)
    public ClearEditText accountInputCode;

    @BindView(R.id.account_password_et)
    public EditText accountPasswordEt;

    @BindView(R.id.account_code)
    public TextView accountCode;

    @BindView(R.id.iv_check_pwd)
    public ImageView ivCheckPwd;


    public WalletMessageEntity walletInfo;

    public String mobile;

    public VerifyCodePresenter countdownHelper;

    public DeleteDriverPresenter captchaPresenter;

    /**
     * Used both when the code is requested (init) and in the delete parameters (getPar), so both
     * calls carry the same captcha type.
     */
    public static String captchaType = "UserCancellationCaptcha";


    @OnClick({R.id.to_agreement, R.id.next_bt, R.id.account_code, R.id.iv_check_pwd})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.to_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("Type", 8);
                startActivity(intent);
                break;
            case R.id.next_bt:
                // The checks run in order: agreement box first, then a non-empty code. Either
                // failure shows a toast and returns without calling the presenter. getPar reads
                // the code again from the field.
                if (!checkRead.isChecked()) {
                    ToastUtils.showToast("请先阅读用户注销协议！");
                    return;
                }
                String captcha = accountInputCode.getText().toString();
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showToast("请输入验证码！");
                    return;
                }
                captchaPresenter.deleteAccount();
                break;
            case R.id.account_code:
                // mobile is set from walletInfo in init. The countdown on the code button starts
                // with 60 before countdownHelper.submit sends the request.
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("手机号码不能为空！");
                    return;
                }
                MoneyFormatter.startCountdown(accountCode, 60);
                countdownHelper.submit();
                break;
            case R.id.iv_check_pwd:
                // The helper returns the new visibility state, which is stored back so the next
                // tap toggles from it.
                passwordVisible = MoneyFormatter.togglePasswordVisibility(ivCheckPwd, accountPasswordEt, passwordVisible);
                break;
        }
    }

    public final void loadWalletInfo() {

        PreferenceStore preferenceStore = PreferenceStore.getInstance(this);
        String walletStr = preferenceStore.getString("key_WALLET");

        walletInfo = JSON.parseObject(walletStr, WalletMessageEntity.class);

    }

    public final void init() {

        mobile = walletInfo.getContactMobile();

        // mobile must be non-null. Only numbers over 10 characters are shown, as the first three
        // characters, ****, and the last four; shorter ones leave the layout's text.
        if (mobile.length() > 10) {
            String mobileAhead = mobile.substring(0, 3);
            String mobileBack = mobile.substring(mobile.length() - 4);
            mobileInfoTv.setText(mobileAhead + "****" + mobileBack);
        }

        // Created after mobile is assigned because the presenter receives the mobile value at this
        // point.
        countdownHelper = MoneyFormatter.createVerifyCodePresenter(AccountCancellationConfirmActivity.this, mobile, captchaType);
        captchaPresenter = new DeleteDriverPresenter(this, this);
    }

    /**
     * Starts true; each tap on iv_check_pwd replaces it with the toggle helper's return value.
     */
    public boolean passwordVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_account_cancellation_confirm, this.getString(R.string.account_name));
        // bind must follow setContentViewWithTitle so the annotated views exist, and init must
        // follow bind because it writes to mobileInfoTv.
        ButterKnife.bind(this);
        loadWalletInfo();

        init();

    }

    @Override
    public void onSuccess() {

        ToastUtils.showToast("账号注销成功！");

        // On success the stored account name is removed, tracked activities are closed and login
        // data cleared, then LoginActivity is started and this screen finishes.
        PreferenceStore.getInstance(this).remove2("key_account_name");
        ActivityTracker.getInstance().exitApp();
        MoneyFormatter.clearLoginData(this.getApplicationContext());

        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    @Override
    public void showErrInfo(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public String getPar() {
        // Puts two entries, captcha (the current input text) and captchaType, and serialises them
        // as one JSON object.
        Map<String, String> param = new HashMap<>(50);
        String captcha = accountInputCode.getText().toString();

        param.put("captcha", captcha);
        param.put("captchaType", captchaType);

        return JSON.toJSONString(param);
    }
}
