/*
 * Screen that sets, changes or resets the payment password, choosing the mode from the
 * "typePassWord" intent extra (1 set, 2 change, 3 reset). onCreate reads the bank account mobile
 * from the cached wallet JSON and shows it masked. It then shows either the captcha form (modes 1
 * and 3) or the old/new password form (mode 2). Taps go through onViewClicked, which toggles
 * password visibility, requests a captcha, or validates the inputs before submitting. The activity
 * also serves as the submit presenter's PayView, supplying the request body through getReqPar and
 * receiving results through showErroInfo and success.
 */
package com.jallatec.freighttransport.mvp.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.BocBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.presenter.verify.VerifyCodePresenter;
import app.wallet.presenter2.ReqParamPresenter;
import app.callback.pay.PayView;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PaymentPasswordActivity extends BaseAppCompatActivity implements PayView {
    @BindView(R.id.mobile_title_tv)
    public TextView mobleTitleTv;
    @BindView(R.id.pay_mobile_tv)
    public TextView payMobileTv;

    @BindView(R.id.pay_input_code)
    public ClearEditText payInputCode;
    @BindView(R.id.pay_code)
    public TextView payCode;
    @BindView(R.id.iv_check_pwd1)
    public ImageView ivCheckPwd1;
    @BindView(R.id.pay_password_et1)
    public EditText payPasswordEt1;

    @BindView(R.id.iv_check_pwd2)
    public ImageView ivCheckPwd2;
    @BindView(R.id.pay_password_et2)
    public EditText payPasswordEt2;

    @BindView(R.id.reset_password_ll)
    public LinearLayout resetPassWordLl;
    @BindView(R.id.modify_password_ll)
    public LinearLayout modifyPassWordLl;
    @BindView(R.id.pay_old_pass_word_et)
    public EditText oldPayPassWordEt;
    @BindView(R.id.pay_pass_word_et3)
    public EditText payPassWordEt3;
    @BindView(R.id.pay_pass_word_et4)
    public EditText payPassWordEt4;

    /**
     * Visibility flags for the five password inputs, one per eye icon. Each starts true and then
     * holds the value returned by the last toggle.
     */
    public boolean showPwd1 = true;
    public boolean showPwd2 = true;
    public boolean showPwd3 = true;
    public boolean showPwd4 = true;
    public boolean showPwd5 = true;
    /**
     * Mode taken from the intent extra in onCreate; it is 1 when the extra is absent. Any value
     * other than 2 follows the captcha path in getReqPar and in the validation.
     */
    public int passwordType;
    /**
     * Shared by the captcha presenter built in onCreate and by the body from getReqPar, so both
     * requests carry the same value.
     */
    public static String captchaType = "driverPayPasswordCaptcha";
    /**
     * Bank account mobile from the cached wallet info, or null when the wallet has no bank account
     * record. It is used for display, for the captcha request and in the set/reset request body.
     */
    public String bankMobile;
    @BindView(R.id.iv_check_pwd3)
    public ImageView ivCheckPwd3;
    @BindView(R.id.iv_check_pwd4)
    public ImageView ivCheckPwd4;
    @BindView(R.id.iv_check_pwd5)
    public ImageView ivCheckPwd5;

    /**
     * Parses the "WALLET_INFO" preference as JSON and keeps the bank account's mobile; a missing
     * account object leaves bankMobile null.
     */
    public final void loadBankMobile() {
        String walletInfo = PreferenceStore.getInstance(this).getString("WALLET_INFO");
        WalletMessageNewEntity walletInfoEntity = JSON.parseObject(walletInfo, WalletMessageNewEntity.class);
        BocBankDriverAccountInfoEntity bocAccount = walletInfoEntity.getBocBankDriverAccountInfo();
        bankMobile = bocAccount == null ? null : bocAccount.getBankAccountMobile();
    }

    @Override
    public String getReqPar() {
        // 50 is only the map's initial capacity.
        Map<String, Object> map = new HashMap<>(50);
        map.put("type", passwordType);
        if (passwordType == 2) {
            map.put("oldUserpwd", oldPayPassWordEt.getText().toString());
            map.put("userpwd", payPassWordEt3.getText().toString());
            map.put("userpwdTwo", payPassWordEt3.getText().toString());
        } else {
            map.put("bankAccountMobile", bankMobile);
            map.put("captcha", payInputCode.getText().toString());
            map.put("captchaType", captchaType);
            map.put("userpwd", payPasswordEt1.getText().toString());
            map.put("userpwdTwo", payPasswordEt1.getText().toString());
        }
        return JSON.toJSONString(map);
    }

    public VerifyCodePresenter captchaHelper;
    public ReqParamPresenter submitHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        passwordType = getIntent().getIntExtra("typePassWord", 1);
        // Types other than 2 and 3 keep this default set-password title.
        String title = "交易密码设置";
        if (passwordType == 1) {
            title = "交易密码设置";
        } else if (passwordType == 2) {
            title = "修改交易密码";
        } else if (passwordType == 3) {
            title = "重置交易密码";
        }
        setContentViewWithTitle(R.layout.activity_payment_password, title);
        // Binding has to follow setContentViewWithTitle, since the views exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        loadBankMobile();
        // Masking keeps the first three and last four characters: "12345678901" becomes
        // "123****8901". A number of 10 or fewer characters leaves the text as the layout shows
        // it.
        if (bankMobile != null && bankMobile.length() > 10) {
            payMobileTv.setText(bankMobile.substring(0, 3) + "****" + bankMobile.substring(bankMobile.length() - 4));
        }
        // Modes 1 and 3 share the captcha form and differ only in the label; mode 2 shows the
        // old/new password form. Other values change neither panel.
        if (passwordType == 1) {
            resetPassWordLl.setVisibility(View.VISIBLE);
            modifyPassWordLl.setVisibility(View.GONE);
            mobleTitleTv.setText("手机号");
        } else if (passwordType == 2) {
            resetPassWordLl.setVisibility(View.GONE);
            modifyPassWordLl.setVisibility(View.VISIBLE);
        } else if (passwordType == 3) {
            resetPassWordLl.setVisibility(View.VISIBLE);
            modifyPassWordLl.setVisibility(View.GONE);
            mobleTitleTv.setText("预留手机号");
        }

        submitHelper = new ReqParamPresenter(this, this);
        // The captcha presenter is given bankMobile as read above, so loadBankMobile must run
        // before this line.
        captchaHelper = MoneyFormatter.createCaptchaPresenter(this, bankMobile, captchaType);
    }

    @OnClick({R.id.iv_check_pwd1, R.id.iv_check_pwd2, R.id.iv_check_pwd3, R.id.iv_check_pwd4,R.id.iv_check_pwd5, R.id.paypwd_code, R.id.pay_password_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check_pwd1:
                // togglePasswordVisibility returns the new flag; storing it keeps the next tap on
                // the same icon in step.
                showPwd1 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd1, payPasswordEt1, showPwd1);
                break;
            case R.id.iv_check_pwd2:
                showPwd2 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd2, payPasswordEt2, showPwd2);
                break;
            case R.id.iv_check_pwd3:
                showPwd3 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd3, oldPayPassWordEt, showPwd3);
                break;
            case R.id.iv_check_pwd4:
                showPwd4 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd4, payPassWordEt3, showPwd4);
                break;
            case R.id.iv_check_pwd5:
                showPwd5 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd5, payPassWordEt4, showPwd5);
                break;
            case R.id.paypwd_code:
                // A code request without a mobile is refused before the countdown starts;
                // otherwise the 60-second countdown on the code button starts before the request
                // is sent.
                if (TextUtils.isEmpty(bankMobile)) {
                    ToastUtils.show("手机号码不能为空！");
                    return;
                }
                MoneyFormatter.startCountdown(payCode, 60);
                captchaHelper.submit();
                break;
            case R.id.pay_password_bt:
                // Mode 2 checks in this order: each field is non-empty, every field has at least 6
                // characters, then new equals confirm. The first failure shows a toast and stops.
                // For example, old "123456" with new "12345" fails the length check before the
                // match check runs.
                if (passwordType == 2) {
                    String oldPwd = oldPayPassWordEt.getText().toString();
                    String newPwd = payPassWordEt3.getText().toString();
                    String newPwdCofirm = payPassWordEt4.getText().toString();
                    if (TextUtils.isEmpty(oldPwd)) {
                        ToastUtils.show("原交易密码不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(newPwd)) {
                        ToastUtils.show("新交易密码不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(newPwdCofirm)) {
                        ToastUtils.show("确认新密码不能为空！");
                        return;
                    }
                    if(oldPwd.length()<6||newPwd.length()<6||newPwdCofirm.length()<6){
                        ToastUtils.show("密码长度需大于等于6位！");
                        return;
                    }
                    if (!newPwd.equals(newPwdCofirm)) {
                        ToastUtils.show("新交易密码和确认新密码不一致！");
                        return;
                    }
                } else {
                    // Every other mode needs a captcha first, then runs the same empty, length and
                    // match checks on the two new-password fields.
                    if (TextUtils.isEmpty(payInputCode.getText().toString())) {
                        ToastUtils.show("验证码不能为空！");
                        return;
                    }
                    String pwd = payPasswordEt1.getText().toString();
                    String pwdConfirm = payPasswordEt2.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.show("交易密码不能为空！");
                        return;
                    }
                    if (TextUtils.isEmpty(pwdConfirm)) {
                        ToastUtils.show("确认交易密码不能为空！");
                        return;
                    }
                    if(pwd.length()<6||pwdConfirm.length()<6){
                        ToastUtils.show("密码长度需大于等于6位！");
                        return;
                    }
                    if (!pwd.equals(pwdConfirm)) {
                        ToastUtils.show("交易密码和确认交易密码不一致！");
                        return;
                    }
                }
                // Reached only when every check for the current mode has passed.
                submitHelper.requestPrimary();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown that the code button may have started, before the activity is torn
        // down.
        MoneyFormatter.cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void showErroInfo(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(String msg) {
        // Any mode other than 1 or 2 reports a reset; the screen then closes.
        if (passwordType == 1) {
            ToastUtils.show("交易密码设置成功！");
        } else if (passwordType == 2) {
            ToastUtils.show("交易密码修改成功！");

        } else {
            ToastUtils.show("交易密码重置成功！");

        }
        finish();
    }
}
