/*
 * Changes the login password after SMS verification. onCreate loads the contact mobile from the
 * stored wallet JSON and reads the codeType extra as redisKey. When redisKey equals
 * "driverUpdatePwdb" the mobile field is locked to the stored number; otherwise the user types
 * one. The send-code click takes the mobile from the field, requests a code under redisKey and
 * starts a 60-second countdown. Submit checks the code, both passwords, their equality and their
 * format, then ParamPresenter posts getPar's JSON, and success closes the page.
 */
package com.jallatec.freighttransport.mvp.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.download.callback.ParamViewCallback;
import app.wallet.presenter2.ParamPresenter;
import app.presenter.verify.VerifyCodePresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码
 */
public class ChangeLoginPasswordActivity extends BaseAppCompatActivity implements ParamViewCallback {

    @BindView(R.id.loginMobileTv)
    public EditText loginMobileTv;
    @BindView(R.id.changeLoginInputCode)
    public ClearEditText changeLoginInputCode;
    @BindView(R.id.changeLoginPwdCode)
    public TextView changeLoginPwdCode;
    @BindView(R.id.ivCheckPwd1)
    public ImageView ivCheckPwd1;
    @BindView(R.id.ivCheckPwd2)
    public ImageView ivCheckPwd2;
    @BindView(R.id.loginPasswordEt1)
    public EditText loginPasswordEt1;
    @BindView(R.id.loginPasswordEt2)
    public EditText loginPasswordEt2;
    //第一个密码框的显示状态
    public boolean isCheck1 = true;
    //第二个密码框的显示状态
    public boolean isCheck2 = true;
    public VerifyCodePresenter smsSender;
    /**
     * Set from wallet data in onCreate, then replaced by the field text on each send-code click.
     * getPar sends this value, not the field's current text.
     */
    public String contactMobile;
    /**
     * Taken from the codeType extra and sent as redisKey; the caller must pass it, since onCreate
     * calls equals on it.
     */
    public String redisKey;
    //与传入的codeType比较的验证码类型
    public String pwdCodeType = "driverUpdatePwdb";
    //执行修改密码操作
    public ParamPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_change_login_psd, getString(R.string.str_change_login_password));
        // Binding must follow setting the content view so the @BindView fields exist before the
        // mobile field is filled below.
        ButterKnife.bind(this);
        loadContactMobile();
        redisKey = getIntent().getStringExtra("codeType");
        //类型一致时使用保存的手机号码，不可修改；否则需要填写
        if (redisKey.equals(pwdCodeType)) {
            loginMobileTv.setText(contactMobile);
            loginMobileTv.setEnabled(false);
        } else {
            loginMobileTv.setEnabled(true);
        }
        // The activity is passed twice: as context and as the ParamViewCallback that supplies
        // getPar and receives showErrInfo or success.
        presenter = new ParamPresenter(this, this);
    }

    //从保存的钱包信息中读取联系人手机号码
    public final void loadContactMobile() {
        // Reads the key_WALLET JSON string. If that entry is absent, fastjson yields a null bean
        // and getContactMobile throws, so wallet data must be stored before this page opens.
        String info = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity bean = JSON.parseObject(info, WalletMessageEntity.class);
        contactMobile = bean.getContactMobile();
    }

    @Override
    public void onDestroy() {
        MoneyFormatter.cancelCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.changeLoginPwdCode, R.id.loginSubmitBt, R.id.ivCheckPwd1, R.id.ivCheckPwd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeLoginPwdCode:
                // The field text overwrites contactMobile, so a typed number becomes the one
                // submitted in getPar.
                contactMobile = loginMobileTv.getText().toString();
                if (TextUtils.isEmpty(contactMobile)) {
                    ToastUtils.show("手机号码不能为空！");
                    return;
                }
                smsSender = MoneyFormatter.createVerifyCodePresenter(this, contactMobile, redisKey);
                // The countdown starts before submit, so the link shows the timer as soon as it is
                // tapped.
                MoneyFormatter.startCountDown(changeLoginPwdCode, 60);
                smsSender.submit();
                break;
            case R.id.ivCheckPwd1:
                isCheck1 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd1, loginPasswordEt1, isCheck1);
                break;
            case R.id.ivCheckPwd2:
                isCheck2 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd2, loginPasswordEt2, isCheck2);
                break;
            // Checks in order: code, new password, confirmation, equality, format. The first
            // failure shows a toast and stops.
            case R.id.loginSubmitBt:
                String pwd1 = loginPasswordEt1.getText().toString();
                String pwd2 = loginPasswordEt2.getText().toString();
                if (TextUtils.isEmpty(changeLoginInputCode.getText().toString())) {
                    ToastUtils.show("验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtils.show("新密码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.show("确认新密码不能为空！");
                    return;
                }
                if (!pwd1.equals(pwd2)) {
                    ToastUtils.show("新密码和确认新密码不一致！");
                    return;
                }
                //校验登录密码格式
                if (!MoneyFormatter.isValidLoginPassword(pwd2)) {
                    ToastUtils.show("登录密码字母加数字组合至少8位数");
                    return;
                }
                presenter.submit();
                break;
        }
    }

    @Override
    public String getPar() {
        Map<String, Object> params = new HashMap<>(50);
        params.put("messageCode", changeLoginInputCode.getText().toString());
        // Either the stored number locked in onCreate or the number last used to request a code.
        params.put("mobile", contactMobile);
        params.put("pwd1", loginPasswordEt1.getText().toString());
        params.put("pwd2", loginPasswordEt2.getText().toString());
        params.put("redisKey", redisKey);
        return JSON.toJSONString(params);
    }

    @Override
    public void showErrInfo(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(String res) {
        // Shows the server message, then closes without returning a result to the caller.
        ToastUtils.show(res);
        finish();
    }
}
