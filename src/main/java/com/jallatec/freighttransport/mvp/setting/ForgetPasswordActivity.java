/*
 * Resets a forgotten login password using username, mobile and SMS code. The send-code click
 * checks the phone with Validator.validatePhone, requests a code under the fixed key
 * "driverUpdatePwda" and starts a 60-second countdown. Submit runs Validator.validateResetPassword
 * on all five inputs before ParamPresenter posts getPar's JSON. On success, stored user data is
 * cleared through CustomApplication.clearUserData and the page closes.
 */
package com.jallatec.freighttransport.mvp.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.jallatec.freighttransport.utils.CustomKeyboardEditText;
import com.jallatec.freighttransport.view.ClearEditText;

import app.download.callback.ParamViewCallback;
import app.wallet.presenter2.ParamPresenter;
import app.presenter.verify.VerifyCodePresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.freight.util.Validator;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记登陆密码
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements ParamViewCallback {


    @BindView(R.id.loginUserName)
    public CustomKeyboardEditText loginUserName;
    @BindView(R.id.loginMobileTv)
    public ClearEditText loginMobileTv;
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
    @BindView(R.id.payPasswordBt)
    public Button payPasswordBt;
    //第一个密码框的显示状态
    public boolean isCheck1 = true;
    //第二个密码框的显示状态
    public boolean isCheck2 = true;
    public VerifyCodePresenter smsSender;
    //验证码类型，同时作为redisKey
    public String pwdCodeType = "driverUpdatePwda";
    //执行修改密码操作
    public ParamPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_forget_login_psd, getString(R.string.str_forget_password));
        ButterKnife.bind(this);
        // ParamPresenter calls back into getPar, showErrInfo and success on this activity.
        presenter = new ParamPresenter(this, this);
    }


    @Override
    public void onDestroy() {
        MoneyFormatter.cancelCountDown();
        super.onDestroy();
    }

    @OnClick({R.id.change_login_pwd_code, R.id.pay_password_bt, R.id.iv_check_pwd1, R.id.iv_check_pwd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_login_pwd_code:
                // A false result stops here with no local toast; any message comes from Validator.
                if (!Validator.validatePhone(loginMobileTv.getText().toString())) {
                    return;
                }
                // The key is pwdCodeType, the same value getPar sends as redisKey, so the
                // requested code and the reset use one key.
                smsSender = MoneyFormatter.createVerifyCodePresenter(this, loginMobileTv.getText().toString(), pwdCodeType);
                MoneyFormatter.startCountDown(changeLoginPwdCode, 60);
                smsSender.submit();
                break;
            case R.id.iv_check_pwd1:
                isCheck1 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd1, loginPasswordEt1, isCheck1);
                break;
            case R.id.iv_check_pwd2:
                isCheck2 = MoneyFormatter.togglePasswordVisibility(ivCheckPwd2, loginPasswordEt2, isCheck2);
                break;
            case R.id.pay_password_bt:
                // All five field values go to one validator; if it returns false, the submit stops
                // with no local toast.
                if (!Validator.validateResetPassword(loginUserName.getText().toString(),
                        changeLoginInputCode.getText().toString(),
                        loginPasswordEt1.getText().toString(),
                        loginPasswordEt2.getText().toString(),
                        loginMobileTv.getText().toString())) {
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
        // Re-read from the field, so it should match the number used when the code was requested.
        params.put("mobile", loginMobileTv.getText().toString());
        params.put("pwd1", loginPasswordEt1.getText().toString());
        params.put("pwd2", loginPasswordEt2.getText().toString());
        params.put("username", loginUserName.getText().toString());
        params.put("redisKey", pwdCodeType);
        return JSON.toJSONString(params);
    }

    @Override
    public void showErrInfo(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(String res) {
        ToastUtils.show(res);
        // Stored user data is cleared before finish closes the page.
        CustomApplication.clearUserData();
        finish();
    }
}
