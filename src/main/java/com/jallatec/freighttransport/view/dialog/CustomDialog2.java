/*
 * Dialog for resetting the trade password: onCreate reads the saved wallet JSON to get the contact
 * mobile, shows it, and wires the verification-code, visibility and submit controls. The code
 * request and the final submission share the static CodeType, so the captcha is requested and
 * checked under the same type. submitPayPassword validates the fields locally and only then sends
 * the mobile, captcha, new password and type through ReqParamPresenter. The context and activity
 * fields are set only by the five-argument constructor, and onCreate and the close icon depend on
 * them.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyThreeActivity;

import app.callback.pay.PayView;
import app.presenter.verify.VerifyCodePresenter;
import app.wallet.presenter2.ReqParamPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置交易密码Dialog
 */
public class CustomDialog2 extends Dialog {
    private Context context;
    private int layout = R.layout.dialog_default;
    private CashOutApplyThreeActivity activity;
    /**
     * 验证码类型
     */
    private static String CodeType = "driverPayPasswordCaptcha";
    /**
     * Each password field keeps its own visibility flag, starting true, so toggling one field
     * never changes the other; the flag is replaced by whatever toggleCipher returns.
     */
    private boolean mIsCipherText1 = true;
    private boolean mIsCipherText2 = true;

    //  关闭并结束当前Activity
    private void finishActivityAndDismiss(View view) {
        // Closing also finishes the CashOutApplyThreeActivity passed to the constructor, unlike a
        // successful submit, which only dismisses the dialog.
        activity.finish();
        dismiss();
    }

    // 切换密码可见性
    private void toggleCipherText1(ImageView mIvCipher, EditText mEtPwd, View view) {
        mIsCipherText1 = MoneyFormatter.toggleCipher(mIvCipher, mEtPwd, mIsCipherText1);
    }

    //切换密码可见性
    private void toggleCipherText2(ImageView mIvCipher, EditText mEtPwd, View view) {
        mIsCipherText2 = MoneyFormatter.toggleCipher(mIvCipher, mEtPwd, mIsCipherText2);
    }

    /**
     * Checks run in this order: verify code, new password, confirmation, then equality. The first
     * failure shows one toast and returns before any request. For example, new "123456" with
     * confirmation "123465" passes the empty checks and stops at the mismatch.
     */
    private void submitPayPassword(EditText mConfirmPwd, EditText mNewPwd, EditText mVerifyCode, TextView mTvCurrentPhone, View view) {
        String newPwd = mNewPwd.getText().toString();
        String confirmPwd = mConfirmPwd.getText().toString();
        // 验证码做非空判断
        if (TextUtils.isEmpty(mVerifyCode.getText().toString())) {
            ToastUtils.show("验证码不能为空！");
            return;
        }
        // 验证新密码
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.show("交易密码不能为空！");
            return;
        }
        // 验证确认新密码
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.show("确认交易密码不能为空！");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.show("交易密码和确认交易密码不一致！");
            return;
        }
        // 发送请求
        new ReqParamPresenter(context, new PayView() {
            @Override
            public String getReqPar() {
                // The password is the new-password field, read again when the presenter asks for
                // parameters. The mobile comes from the displayed number, not from the
                // preferences.
                Map<String, Object> map = new HashMap<>(50);
                map.put("mobile", mTvCurrentPhone.getText().toString());
                map.put("captcha", mVerifyCode.getText().toString());
                map.put("password", mNewPwd.getText().toString());
                map.put("captchaType", CodeType);
                return JSON.toJSONString(map);
            }

            @Override //成功后提示并关闭
            public void success(String result) {
                // A successful reset shows the server's message and dismisses only the dialog,
                // leaving the activity running.
                ToastUtils.show(result);
                dismiss();
            }

            @Override //失败提示
            public void showErroInfo(String error) {
                // On failure the dialog stays open with the entered values, so the user can
                // correct them and submit again.
                ToastUtils.show(error);
            }
        }).requestSecondary();
    }

    public CustomDialog2(Context context) {
        super(context);
    }

    public CustomDialog2(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public CustomDialog2(Context context, int defStyle) {
        super(context, defStyle);
    }

    public CustomDialog2(Context context, int defStyle, boolean isOutside) {
        super(context, defStyle);
        setCancelable(isOutside);
    }

    public CustomDialog2(Context context, CashOutApplyThreeActivity activity, int defStyle, int layout, boolean isOutside) {
        super(context, defStyle);
        this.context = context;
        this.layout = layout;
        this.activity = activity;
        setCancelable(isOutside);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(layout);
        TextView tvCurrentPhoneNumber = findViewById(R.id.img_cancel);
        // 点击返回
        ImageView close = findViewById(R.id.dialog_delete);
        close.setOnClickListener(this::finishActivityAndDismiss);
        // The wallet record is stored as a JSON string under key_WALLET. Its contact mobile is the
        // number the codes are sent to and the one submitted with the new password.
        String phone = PreferenceStore.getInstance(context).getString("key_WALLET");
        WalletMessageEntity mEntity = JSON.parseObject(phone, WalletMessageEntity.class);
        String mph = mEntity.getContactMobile();
        // 当前手机号
        TextView tv_currentPhoneNumber = findViewById(R.id.tv_currentPhoneNumber);
        tv_currentPhoneNumber.setText(mph);
        //获取验证码控件
        EditText verifyCode = findViewById(R.id.et_verifyCode);
        // 获取验证码
        TextView mTvGetVerifyCode = findViewById(R.id.tv_getVerifyCode);
        // The presenter is built once with the mobile and CodeType, so every tap reuses the same
        // number.
        VerifyCodePresenter verifyCodePresenter = MoneyFormatter.createVerifyCodePresenter(context, mph, CodeType);
        mTvGetVerifyCode.setOnClickListener(view -> {
            String eString = mph;
            // An empty mobile stops here, before the countdown starts and before any code is
            // requested.
            if (TextUtils.isEmpty(eString)) {
                ToastUtils.show("手机号码不能为空！");
                return;
            }
            MoneyFormatter.startCountdown(mTvGetVerifyCode, 60);
            verifyCodePresenter.submit();
        });
        // 新密码
        EditText mNewPwd = findViewById(R.id.et_newPassword);
        // 密码可见性
        ImageView mCipherText1 = findViewById(R.id.iv_showPwd);
        mCipherText1.setOnClickListener(v -> toggleCipherText1(mCipherText1, mNewPwd, v));
        // 确认新密码
        EditText mConfirmPwd = findViewById(R.id.et_confirmPassword);
        // 密码可见性
        ImageView mCipherText2 = findViewById(R.id.iv_showConfirmPwd);
        mCipherText2.setOnClickListener(v -> toggleCipherText2(mCipherText2, mConfirmPwd, v));
        //下一步
        Button mBtnNext = findViewById(R.id.btn_submit);
        // Submit passes the live views, so submitPayPassword reads their current text at click
        // time.
        mBtnNext.setOnClickListener(view -> submitPayPassword(mConfirmPwd, mNewPwd, verifyCode, tv_currentPhoneNumber, view));
    }
}
