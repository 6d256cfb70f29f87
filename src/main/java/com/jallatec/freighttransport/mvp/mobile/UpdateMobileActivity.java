/*
 * Lets a driver replace the contact mobile number held in the cached wallet. It masks the current
 * number, sends a verification code to the new number, then submits userId, code, new number and
 * code type through MobileUpdatePresenter. onCreate loads the wallet before init, because init
 * reads contactMobile and the request parameters read userId. On success, the wallet JSON in
 * preferences is rewritten with the new number, and the screen finishes with result code 1022. The
 * countdown that sendCaptcha starts on the send-code button is stopped in onDestroy.
 */
package com.jallatec.freighttransport.mvp.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.presenter.verify.VerifyCodePresenter;
import app.mobile.contract.MobileUpdateView;
import app.mobile.presenter.MobileUpdatePresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UpdateMobileActivity extends BaseAppCompatActivity {

    public VerifyCodePresenter captchaSender;
    public TextView currentMobile;
    public ClearEditText newMobileEdit;

    /**
     * Sent both when requesting a code and as captchaType in the update parameters, so both
     * requests carry the same type.
     */
    public static String CAPTCHA_TYPE = "driverModifyMobileCaptcha";
    public MobileUpdatePresenter changeMobilePresenter;
    public ClearEditText captchaEdit;
    public TextView getCodeButton;

    public String userId;
    /**
     * Kept so that success can write the new number into this same object before saving it back.
     */
    public WalletMessageEntity wallet;
    public String contactMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_update_mobile, getString(R.string.update_mobile));
        loadWallet();
        init();
    }

    /**
     * Reads key_WALLET with fastjson; success later writes the same key back using Gson.
     */
    public final void loadWallet() {
        String walletStr = PreferenceStore.getInstance(this).getString("key_WALLET");
        wallet = JSON.parseObject(walletStr, WalletMessageEntity.class);

        userId = wallet.getUserId();
        contactMobile = wallet.getContactMobile();
    }

    public final void init() {
        currentMobile = (TextView) findViewById(R.id.mCurrentMobileEditText);
        // contactMobile must be non-null here. Numbers of 11 or more characters show their first 3
        // and last 4 digits, e.g. 13812345678 becomes 138****5678; shorter numbers leave the
        // field's text as it is.
        if (contactMobile.length() > 10) {
            String oldstr1 = contactMobile.substring(0, 3);
            String oldstr2 = contactMobile.substring(contactMobile.length() - 4);
            currentMobile.setText(oldstr1 + "****" + oldstr2);
        }
        newMobileEdit = (ClearEditText) findViewById(R.id.mNewPhoneEditText);
        getCodeButton = (TextView) findViewById(R.id.mSendCaptchaTextView);
        getCodeButton.
                setOnClickListener(
                        view -> sendCaptcha(view));

        // init presenter
        initPresenter();

        // Assigned after the presenter is created; this works because getPar reads captchaEdit
        // only when submitChange triggers a load.
        captchaEdit = (ClearEditText) findViewById(R.id.et_phonecode);
        findViewById(R.id.btn_codenext).setOnClickListener(view -> submitChange(view));
    }


    /**
     * Checks in order that the new number is non-empty, differs from the current one and has
     * mobile format; only then does it send a code and start a 60-second countdown on the button.
     */
    private void sendCaptcha(View view) {
        if (TextUtils.isEmpty(newMobileEdit.getText().toString())) {
            ToastUtils.show("请先输入新手机号");
            return;
        }

        if (newMobileEdit.getText().toString().equals(contactMobile)) {
            ToastUtils.show("手机号码已经存在！");
            return;
        }
        if (!MoneyFormatter.isMobileNumber(newMobileEdit.getText().toString())) {
            ToastUtils.show("新手机号码格式不正确！");
            return;
        }

        // A new presenter is made on each send, bound to the number typed at that moment.
        captchaSender = MoneyFormatter.createVerifyCodePresenter(this, newMobileEdit.getText().toString(), CAPTCHA_TYPE);
        captchaSender.submit();
        MoneyFormatter.startCountDown(getCodeButton, 60);
    }

    /**
     * Requires a non-empty number, a non-empty code and a changed number; the mobile format check
     * is done only in sendCaptcha.
     */
    private void submitChange(View view) {
        if (TextUtils.isEmpty(newMobileEdit.getText().toString())) {
            ToastUtils.show("请先输入新手机号");
            return;
        }

        if (TextUtils.isEmpty(captchaEdit.getText().toString())) {
            ToastUtils.show("验证码不能为空！");
            return;
        }

        if (newMobileEdit.getText().toString().equals(contactMobile)) {
            ToastUtils.show("手机号码已经存在！");
            return;
        }

        // The presenter was given the view built in initPresenter, whose getPar supplies the
        // request body from the fields as they are now.
        changeMobilePresenter.load();
    }

    @Override
    public void onDestroy() {
        // Ends the countdown that sendCaptcha started before the activity is torn down.
        MoneyFormatter.stopCountDown();
        super.onDestroy();
    }

    public final void initPresenter() {
        changeMobilePresenter = new MobileUpdatePresenter(this, new MobileUpdateView() {
            @Override
            public String getPar() {

                // Built at call time, so the JSON carries whatever the code and number fields hold
                // when the presenter asks.
                Map<String, String> params =
                        new HashMap<>(50);
                params.put("userId", userId);
                params.put("captcha", captchaEdit.getText().toString());
                params.put("mobile", newMobileEdit.getText().toString());
                params.put("captchaType", CAPTCHA_TYPE);

                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String errmsg) {
                ToastUtils.show(errmsg);
            }

            @Override
            public void success(String msg) {
                ToastUtils.show(msg);
                // Saves the updated wallet under key_WALLET, so later reads of that key see the
                // new number.
                wallet.setContactMobile(newMobileEdit.getText().toString());
                Gson gson = new Gson();
                String userinfoJson = gson.toJson(wallet);
                PreferenceStore.getInstance(UpdateMobileActivity.this).putString2("key_WALLET", userinfoJson);

                Intent intent = new Intent();
                // Result code 1022 tells the calling screen the change went through; the intent
                // carries no extras.
                setResult(1022, intent);
                finish();
            }
        });
    }

}
