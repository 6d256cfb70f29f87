/*
 * A Dialog for setting a transaction password. It shows the stored mobile number, sends a
 * verification code on request and lets each of two password fields toggle its visibility. On
 * submit it validates the input before sending the mobile, code, password and code type through
 * b_2. On success it stores a flag under key_IS_SHOW and dismisses; error text is passed to l.b.
 * Only the five-argument constructor sets context and activity, which onCreate dereferences, so
 * the dialog must be built with that constructor.
 */
package com.jallatec.freighttransport.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import c.e.a.e.h.b.a_2;
import c.e.a.e.r.a.c_2;
import c.e.a.e.r.c.b_2;
import c.e.a.g.g;
import c.e.a.g.j;
import c.e.a.g.l;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyThreeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义Dialog
 *
 */

public class CustomDialog2 extends Dialog {
    public int layout = 2131427414;
    public Context context;
    public CashOutApplyThreeActivity activity;
    public boolean mIsCipherText1 = true;
    public boolean mIsCipherText2 = true;
    /**
     * The same value is passed to g.a when the code sender is built and sent as captchaType on
     * submit, so both requests agree.
     */
    public static String CodeType = "driverPayPasswordCaptcha";

    public CustomDialog2(Context context) {
        super(context);
    }

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog2(Context context, int theme, boolean isCancel) {
        super(context, theme);
        this.setCancelable(isCancel);
    }

    public CustomDialog2(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog2(Context context, CashOutApplyThreeActivity activity, int theme, int layout, boolean isCancel) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.activity = activity;
        this.setCancelable(isCancel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        ImageView ivCash = (ImageView) findViewById(R.id.iv_cash);
        ivCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this image finishes the owning activity as well as dismissing
                // the dialog.
                activity.finish();
                CustomDialog2.this.dismiss();
            }
        });
        // Read once when the dialog is created; the code button checks it for emptiness before
        // making any request.
        final String mobile = j.a(context).a("key_mobile");
        TextView tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvMobile.setText(mobile);
        final EditText etAuth = (EditText) findViewById(R.id.et_auth);
        final TextView tvGetAuth = findViewById(R.id.tv_get_auth);
        // Built once here with the mobile value read above, and the same object is reused on every
        // tap of the code button.
        final a_2 sender = g.a(context, mobile, CodeType);
        tvGetAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mobile)) {
                    l.b("手机号码不能为空");
                } else {
                    g.a(tvGetAuth, 60);
                    sender.a();
                }
            }
        });
        final EditText etFirstCashPwd = (EditText) findViewById(R.id.et_first_cash_pwd);
        final ImageView ivLogin1 = (ImageView) findViewById(R.id.iv_view_switch1);
        ivLogin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换图片
                mIsCipherText1 = g.a(ivLogin1, etFirstCashPwd, mIsCipherText1);
            }
        });
        final EditText etSecondCashPwd = (EditText) findViewById(R.id.et_second_cash_pwd);
        final ImageView ivLogin2 = (ImageView) findViewById(R.id.iv_view_switch2);
        ivLogin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换图片
                mIsCipherText2 = g.a(ivLogin2, etSecondCashPwd, mIsCipherText2);
            }
        });
        Button bt_agree = findViewById(R.id.bt_submit);
        bt_agree.setOnClickListener(v -> {
            final String firstCashPwd = etFirstCashPwd.getText().toString();
            String secondCashPwd = etSecondCashPwd.getText().toString();
            // The checks run in order and stop at the first failure, so only one message is shown:
            // code, first password, second password, then equality. For example, "1234" and "1243"
            // pass the empty checks and fail at equality.
            if (TextUtils.isEmpty(etAuth.getText().toString())) {
                l.b("验证码不能为空！");
            } else if (TextUtils.isEmpty(firstCashPwd)) {
                l.b("交易密码不能为空！");
            } else if (TextUtils.isEmpty(secondCashPwd)) {
                l.b("确认交易密码不能为空！");
            } else if (!firstCashPwd.equals(secondCashPwd)) {
                l.b("交易密码和确认交易密码不一致！");
            } else {
                new b_2(context, new c_2() {
                    @Override
                    public void Success(String result) {
                        l.b(result);
                        j.a(context).a("key_IS_SHOW", true);
                        CustomDialog2.this.dismiss();
                    }

                    @Override
                    public String getReqPar() {
                        // getReqPar reads the views again instead of the values checked above, so
                        // the map holds whatever the fields contain at the moment it is called.
                        Map<String, String> map = new HashMap<>();
                        map.put("mobile", tvMobile.getText().toString());
                        map.put("captcha", etAuth.getText().toString());
                        map.put("password", etFirstCashPwd.getText().toString());
                        map.put("captchaType", CodeType);
                        return c.a.b.a_2.a(map);
                    }

                    @Override
                    public void showErroInfo(String erroInfo) {
                        l.b(erroInfo);
                    }
                }).a();
            }

        });
    }
}
