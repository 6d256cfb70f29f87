/*
 * Lets the user submit an account activation request for fund source type "3" by confirming a
 * phone number with an SMS code and accepting an agreement. On create, wallet data is read from
 * preferences into fields, the views are filled from those fields, and when the intent's
 * csRegisterStatus is 2 the previous failure reason and phone are fetched and shown. The send-code
 * button asks VerifyCodePresenter for an SMS and, on success, starts a 60-second countdown driven
 * by a shared Handler and Runnable. The submit button checks the agreement, phone and code, then
 * OrderActionPresenter posts the JSON body and the screen closes on success.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;

import app.bankaccount.callback.AccountFailedView;
import app.wallet.presenter.AccountFailedPresenter;
import app.market.api.BankCardOcrSetup;
import app.order.presenter.OrderActionPresenter;
import app.order.view.OrderActionView;
import app.presenter.verify.VerifyCodePresenter;
import app.view.verify.VerifyCodeView;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddWangShangCapitalAccountActivity extends BaseAppCompatActivity {
    public TextView sendCodeView;
    public TextView failReasonView;
    public EditText codeEditText;
    public String userName;
    public String userId; //用户id
    public String contactMobile;  //最初填写的手机
    public String realName;
    public EditText phoneEditText; //上报的时候需要使用
    public String userType; //用户类型
    /**
     * Seconds left on the send-code button; tickCountdown decrements it and sets it back to the
     * starting value when it reaches zero.
     */
    public int countdown; // 倒计时剩余秒数

    /**
     * The same value goes to the SMS request through getType and to the submit body as
     * captchaType.
     */
    public static String CAPTCHA_TYPE = "driverBankCaptcha";
    /**
     * Read from the csRegisterStatus intent extra, defaulting to 0; only 2 loads and shows the
     * previous failure.
     */
    public int registerStatus;
    /**
     * Built with the no-argument constructor while onCreate runs on the UI thread, so countdown
     * ticks run there and can update views.
     */
    public Handler handler = new Handler();
    public OrderActionPresenter captchaRequester;
    /**
     * Kept so cancelCountdown can remove the queued tick; it stays null until the first countdown
     * starts.
     */
    public Runnable countdownRunnable; // 用于实现倒计时的Runnable

    /**
     * 打开协议页面
     *
     * @param view
     */
    private void openAgreement(View view) {
        Intent intent = new Intent(AddWangShangCapitalAccountActivity.this, AgreementActivity.class);
        intent.putExtra("Type", 2);
        startActivity(intent);
    }

    /**
     * Checks run in a fixed order: agreement, then phone format, then empty phone, then empty
     * code. The first failure shows a toast and returns, so only input that passes every check
     * reaches the presenter.
     */
    private void validateAndSubmit(CheckBox agreementCheckBox, View view) {
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.show("请先阅读并同意《网商银行订单账款合同》！");
            return;
        }
        if (!MoneyFormatter.isMobile(phoneEditText.getText().toString())) {
            ToastUtils.show("手机号码不正确！");
            return;
        }
        //验证手机号码是否为空
        if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
            ToastUtils.show("手机号码不能为空！");
            return;
        }
        // 验证码不能为空
        if (TextUtils.isEmpty(codeEditText.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The body for this request comes from getReqPar in the view built by
        // initCaptchaRequester.
        captchaRequester.submitRequest();
    }

    /**
     * 点发送验证按钮
     */
    private void onSendCodeClick(VerifyCodePresenter verifyCodePresenter, View view) {
        //验证手机号码是否为空
        if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
            ToastUtils.show("手机号码不能为空！");
            return;
        }
        //验证手机号码格式是否正确
        if (!MoneyFormatter.isMobile(phoneEditText.getText().toString())) {
            ToastUtils.show("手机号码不正确！");
            return;
        }
        // getMobile in the VerifyCodeView returns the same phone field that was just checked.
        verifyCodePresenter.submit();
    }

    /**
     * 显示失败原因并回填手机号
     *
     * @param data
     */
    public final void fillFailedMessage(AccountFailedMessageEntity data) {
        // An empty reason leaves the view as it was; initViews does not hide it when the status is
        // 2.
        if (!TextUtils.isEmpty(data.getFailReason())) {
            failReasonView.setText(data.getFailReason());
            failReasonView.setVisibility(View.VISIBLE);
        }
        // Replaces the wallet's contact mobile, set in initViews, with the phone from the failed
        // attempt.
        phoneEditText.setText(data.getCustomerPhone());
    }

    /**
     * 提交账号激活
     */
    public final void initCaptchaRequester() {
        // Called at the end of onCreate. The submit listener reads captchaRequester only when
        // clicked, so the field is set before any click can arrive.
        captchaRequester = new OrderActionPresenter(AddWangShangCapitalAccountActivity.this, new
                OrderActionView() {

                    @Override
                    public void showError(String msg) {
                        MoneyFormatter.dismissLoading(AddWangShangCapitalAccountActivity.this);
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        // A successful submit closes this screen without returning a result to the
                        // caller.
                        ToastUtils.show("正在激活中");
                        finish();
                    }

                    @Override
                    public String getPar() {
                        return "";
                    }

                    @Override
                    public String getReqPar() {
                        // The body is one JSON object: captcha from the code field, captchaType
                        // driverBankCaptcha, fundSourceType "3", userId and userType from the
                        // stored wallet, and contactMobile from the phone field as it reads now.
                        Map<String, Object> hashMap = new HashMap<>(50);
                        hashMap.put("captcha", codeEditText.getText().toString()); //短信验证码
                        hashMap.put("captchaType", CAPTCHA_TYPE); // 短信类型
                        hashMap.put("fundSourceType", "3"); // 资金账号类型
                        hashMap.put("userId", userId); // 用户id
                        hashMap.put("userType", userType);// 用户类型
                        hashMap.put("contactMobile", phoneEditText.getText().toString());// 手机号
                        String data = JSON.toJSONString(hashMap);
                        return data;
                    }
                });
    }

    /**
     * 开始计数
     *
     * @param view
     * @param countdownTime 开始的时间
     */
    public void startCountdown(TextView view, int countdownTime) {
        // The view stays unclickable until the count reaches zero. With 60, the first tick runs
        // after 100 ms and shows 59s, and each later tick follows 1000 ms apart. The 60th tick
        // restores 获取验证码 and clickability.
        countdown = countdownTime;
        view.setClickable(false);
        // The lambda captures countdownTime so that tickCountdown can restore the starting value
        // at zero.
        countdownRunnable = () -> tickCountdown(view, countdownTime);
        handler.postDelayed(countdownRunnable, 100); // 开始计数
    }

    /**
     * 获取开户失败信息
     */
    public final void loadFailedMessage() {
        // The presenter is not kept; loadAccountFailed runs at once. getPar returns "3", the same
        // value the submit body sends as fundSourceType.
        new AccountFailedPresenter(AddWangShangCapitalAccountActivity.this,
                new AccountFailedView() {
                    @Override
                    public void showErrInfo(String info) {
                        ToastUtils.show(info);
                    }

                    @Override
                    public void onSuccess(AccountFailedMessageEntity data) {
                        fillFailedMessage(data);
                    }

                    @Override
                    public String getPar() {
                        return "3";
                    }
                }).loadAccountFailed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_add_capital_account, getString(R.string.platformAccount));

        // Must run before initViews, which reads contactMobile, realName and userName.
        loadWalletInfo();

        initViews();

        VerifyCodePresenter verifyCodePresenter = new VerifyCodePresenter(AddWangShangCapitalAccountActivity.this,
                new VerifyCodeView() {
                    @Override
                    public String getMobile() {
                        return phoneEditText.getText().toString();
                    }

                    @Override
                    public String getType() {
                        return CAPTCHA_TYPE;
                    }

                    @Override
                    public void showErroInfo(String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void success(String message) {
                        ToastUtils.show("验证码发送成功");
                        // sendCodeView is assigned below, but success only runs after a click on
                        // that view, so it is set by then.
                        startCountdown(sendCodeView, 60);
                    }
                });

        sendCodeView = findViewById(R.id.tv_code);
        sendCodeView.setOnClickListener((view) -> onSendCodeClick(verifyCodePresenter, view));

        initCaptchaRequester();
    }


    // 取消倒计时
    public void cancelCountdown() {
        // Null before any countdown. Removing the callback stops the next tick but leaves the
        // label and clickability as they are.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    private void tickCountdown(TextView view, int countdownTime) {
        countdown--;
        if (countdown == 0) {
            cancelCountdown();
            view.setText("获取验证码");
            // Resets the count so a later countdown that reads the field starts from the full
            // value.
            countdown = countdownTime;
            view.setClickable(true);
        } else {
            // Not zero yet, so the remaining seconds are shown and one more tick is queued a
            // second later.
            view.setText(countdown + "s");
            handler.postDelayed(countdownRunnable, 1000); // 继续倒计时
        }
    }

    @Override
    public void onDestroy() {
        // Without this, a queued tick would keep running and update views of the destroyed
        // activity.
        cancelCountdown(); // 确保在Activity销毁时取消倒计时
        super.onDestroy();
    }

    public final void loadWalletInfo() {
        // Parses the JSON stored under key_WALLET. The resulting fields last for the activity's
        // life and feed both the form and the submit body.
        String wallet = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity entity = JSON.parseObject(wallet, WalletMessageEntity.class);
        realName = entity.getRealname();
        userName = entity.getUserName();
        userId = entity.getUserId();
        contactMobile = entity.getContactMobile();
        userType = entity.getUserType();
    }

    public final void initViews() {
        registerStatus = getIntent().getIntExtra("csRegisterStatus", 0);
        if (registerStatus == 2) {
            // The reply arrives asynchronously and then overwrites the phone set just below.
            loadFailedMessage();
        }
        BankCardOcrSetup.configure();
        phoneEditText = findViewById(R.id.et_phone_number);
        phoneEditText.setText(contactMobile);
        // 用户名
        TextView userNameTv = findViewById(R.id.tv_user_name);
        userNameTv.setText(realName);
        // 网商银行用户名
        TextView wsUserTv = findViewById(R.id.tv_wsCapitalAccount);
        // Names longer than 17 characters are shown as the first 3, twelve asterisks, then the
        // last 3, so a 20-character name displays as 3 + 12 + 3 = 18 characters. Names of 17 or
        // fewer leave the layout's text unchanged.
        if (userName.length() > 17) {
            String preUserName = userName.substring(0, 3);
            String afterUserName = userName.substring(userName.length() - 3);
            wsUserTv.setText(preUserName + "************" + afterUserName);
        }
        //失败原因
        failReasonView = findViewById(R.id.tv_fail_reason);
        // When the status is 2 the view keeps its layout visibility, ready for fillFailedMessage.
        if (registerStatus != 2) {
            failReasonView.setVisibility(View.GONE);
        }
        codeEditText = findViewById(R.id.et_code);
        TextView agreementTextView = findViewById(R.id.tv_agreement);
        //点击协议跳转
        agreementTextView.setOnClickListener(this::openAgreement);
        CheckBox agreementCheckBox = findViewById(R.id.cb_agree);
        Button agreementSubmitButton = findViewById(R.id.btn_agree);
        // The checkbox is captured by the lambda instead of being kept in a field; its state is
        // read only when the button is clicked.
        agreementSubmitButton.setOnClickListener((view) -> this.validateAndSubmit(agreementCheckBox, view));
    }
}
