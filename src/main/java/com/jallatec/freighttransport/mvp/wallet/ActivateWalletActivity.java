/*
 * Lets a driver activate a wallet using details saved on the device and a verification code sent
 * to the saved phone number. loadWalletMessage parses the stored wallet JSON and fills the
 * identity fields, and onCreate then shows them and wires the buttons. The send button validates
 * the phone and starts a code request. The activate button checks the code and the agreement box,
 * then hands off to presenter, which initPresenter creates after the listeners are wired. On
 * success, or when the stored status is "0", the form is hidden and the activated layout is shown.
 */
package com.jallatec.freighttransport.mvp.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.view.ClearEditText;

import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.order.presenter.OrderActionPresenter;
import app.order.view.OrderActionView;
import app.presenter.verify.VerifyCodePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活钱包
 */
public class ActivateWalletActivity extends BaseAppCompatActivity {


    /**
     * Parsed from the stored "key_WALLET" entry; its getters fill the four string fields below,
     * which the request map later reads.
     */
    public WalletMessageEntity walletMessage;
    public String userId, realName, contactMobile, userName;
    public OrderActionPresenter presenter;
    public TextView phoneView,captchaButton;
    public ClearEditText captchaInput;
    public LinearLayout activateLayout,formLayout;
    /**
     * Static, so every instance shares it; used both for sending the code and in the activation
     * request.
     */
    public static String captchaType = "driverWalletCaptcha";//验证码类型 激活


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_activate, getString(R.string.wallet_2));
        // Must run before the lines below, since they read realName, userName and contactMobile
        // straight away.
        loadWalletMessage();
        ((TextView) findViewById(R.id.account)).setText(realName + "\n\n" + userName);

        captchaInput = (ClearEditText) findViewById(R.id.captcha);
        captchaButton = (TextView) findViewById(R.id.sendCaptcha);
        phoneView = (TextView) findViewById(R.id.phone);


        phoneView.setText(contactMobile);
        // The mobile number is passed in once here, so later changes to contactMobile do not reach
        // this presenter.
        VerifyCodePresenter verifyPresenter = MoneyFormatter.createVerifyCodePresenter(this, contactMobile, captchaType);

        captchaButton.setOnClickListener(view -> {
            if(TextUtils.isEmpty(contactMobile)){
                ToastUtils.show("手机号码不能为空！");
                return;
            }
            // The countdown of 60 is started on the button before the request is sent, so it runs
            // even if sending fails.
            MoneyFormatter.startCountDown(captchaButton,60);
            verifyPresenter.submit();
        });


        Button activateButton = (Button) findViewById(R.id.commit);
        CheckBox checkBox = (CheckBox) findViewById(R.id.isAgree);
        activateButton.setOnClickListener(view -> {

            if(TextUtils.isEmpty(captchaInput.getText().toString())) {
                ToastUtils.show("请输入验证码！");
                return;
            }if(!checkBox.isChecked()){
                ToastUtils.show("请先阅读并同意《网商银行订单账款合同》！");
                return;
            }
            // presenter is only assigned in initPresenter further down, but this listener reads
            // the field when clicked, after onCreate has finished.
            presenter.submitRequest();
        });

        initPresenter();

        activateLayout = (LinearLayout) findViewById(R.id.activateLl);
        formLayout = (LinearLayout) findViewById(R.id.formLl);

        // Status "0" gives the same layout switch as a successful activation in onSuccess; any
        // other status keeps the XML default.
        if("0".equals(walletMessage.getWalletStatus())) {
            activateLayout.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.GONE);
        }


        TextView agreementButton = (TextView) findViewById(R.id.agreement);

        agreementButton.setOnClickListener(view -> {
            Intent intent = new Intent(ActivateWalletActivity.this, AgreementActivity.class);
            // Type 2 is the extra that AgreementActivity receives for this screen.
            intent.putExtra("Type", 2);
            startActivity(intent);
        });


    }

    /**
     * 初始化presenter
     */
    public final void initPresenter() {
        // Both callbacks hide the loading indicator before showing their message.
        presenter = new OrderActionPresenter(ActivateWalletActivity.this, new OrderActionView() {

            @Override
            public void showError(String error) {
                MoneyFormatter.hideLoading(ActivateWalletActivity.this);
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(String message) {
                MoneyFormatter.hideLoading(ActivateWalletActivity.this);
                activateLayout.setVisibility(View.VISIBLE);
                formLayout.setVisibility(View.GONE);
                ToastUtils.show(message);
            }

            @Override
            public String getReqPar() {

                // The captcha is read from the input at request time, so it carries what the user
                // typed before pressing activate; userName is sent as principalCertNo.
                Map<String,Object> map = new HashMap<>(50);
                map.put("contactMobile",contactMobile);
                map.put("principalCertNo",userName);
                map.put("principalPerson",realName);
                map.put("userId",userId);
                map.put("userType","0");
                map.put("captchaType",captchaType);
                map.put("captcha",captchaInput.getText().toString());

                return JSON.toJSONString(map);
            }

            @Override
            public String getPar() {
                return "";
            }
        });

    }

    /**
     * 加载钱包信息
     */
    public final void loadWalletMessage() {
        // Reads the JSON saved under "key_WALLET"; the getters below are called on the parsed
        // entity with no null check.
        String message = PreferenceStore.getInstance(this).getString("key_WALLET");
        walletMessage = JSON.parseObject(message, WalletMessageEntity.class);
        userId = walletMessage.getUserId();
        contactMobile = walletMessage.getContactMobile();
        userName = walletMessage.getUserName();
        realName = walletMessage.getRealname();
    }

    @Override
    public void onDestroy() {
        // Stops the code countdown before the activity is torn down.
        MoneyFormatter.cancelCountDown();
        super.onDestroy();
    }
}
