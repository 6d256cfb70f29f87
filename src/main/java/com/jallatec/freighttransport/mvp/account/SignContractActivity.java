/*
 * Collects identity verification for signing. The user confirms a mobile number, requests a
 * verification code and, in bank-card mode, enters a card number, then submits through a
 * DetailPresenter. Real name, identity and contact mobile come from wallet JSON stored under
 * key_WALLET; onCreate loads them before init copies them into the views. Two checkboxes act as an
 * exclusive choice between phone-only and bank-card verification, and each change shows or hides
 * the card fields and clears the typed inputs. Sending a code to a number other than the stored
 * contact mobile first asks for confirmation in a dialog. The presenter's callback builds the
 * request in getPar and reports the outcome through success or showErrInfo.
 */
package com.jallatec.freighttransport.mvp.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.driver.account.DetailPresenter;
import app.download.callback.ParamViewCallback;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.presenter.verify.VerifyCodePresenter;

import java.util.HashMap;
import java.util.Map;

public class SignContractActivity extends BaseAppCompatActivity {

    /**
     * Used both as the verification-code type and as the type field of the submitted request.
     */
    public static String signUpType = "signUpCertification";

    /**
     * Created by initSubmitter; onSubmitClick relies on onCreate having already run it.
     */
    public DetailPresenter submitter;
    public EditText bankCardInput;
    public EditText codeInput;
    public EditText mobileInput;
    public LinearLayout formLayout;
    public LinearLayout successLayout;
    /**
     * Its checked state selects the request's personalType and whether a bank card number is
     * required.
     */
    public CheckBox phoneOnlyCheck;

    public String realName;
    public String identity;
    public VerifyCodePresenter codeTimer;
    public CustomDialog1 confirmDialog;
    /**
     * Number taken from the stored wallet. Entering a different number in mobileInput triggers the
     * change-confirmation dialog before a code is sent.
     */
    public String contactMobile;
    public WalletMessageEntity walletMessage;

    /**
     * These static accessors let the anonymous callback in initSubmitter reach the activity's
     * fields.
     */
    public static LinearLayout getFormLayout(SignContractActivity activity) {
        return activity.formLayout;
    }

    public static LinearLayout getSuccessLayout(SignContractActivity activity) {
        return activity.successLayout;
    }

    public static CheckBox getPhoneOnlyCheck(SignContractActivity activity) {
        return activity.phoneOnlyCheck;
    }

    public static EditText getBankCardInput(SignContractActivity activity) {
        return activity.bankCardInput;
    }

    public static EditText getCodeInput(SignContractActivity activity) {
        return activity.codeInput;
    }

    public static EditText getMobileInput(SignContractActivity activity) {
        return activity.mobileInput;
    }

    public static String getSignUpType() {
        return signUpType;
    }

    public static String getRealName(SignContractActivity activity) {
        return activity.realName;
    }

    public static String getIdentity(SignContractActivity activity) {
        return activity.identity;
    }

    /**
     * Runs on every change of phoneOnlyCheck and sets bankCardCheck to the opposite state. That
     * fires onBankCardChanged, which sets phoneOnlyCheck to the state it already has.
     * CompoundButton notifies only on an actual change, so the pair settles without looping. Both
     * inputs are cleared in either direction, so a code or card entered in the other mode is not
     * submitted.
     */
    private void onPhoneOnlyChanged(CheckBox bankCardCheck, LinearLayout bankCardLayout, TextView bankCardTitle, View bankCardDivider, TextView infoTip, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bankCardCheck.setChecked(false);
            bankCardLayout.setVisibility(View.GONE);
            bankCardTitle.setVisibility(View.GONE);
            bankCardDivider.setVisibility(View.GONE);
            infoTip.setText("1、认证的手机号需要是本人身份证注册。");
            codeInput.setText("");
            bankCardInput.setText("");
        } else {
            bankCardCheck.setChecked(true);
            bankCardLayout.setVisibility(View.VISIBLE);
            bankCardTitle.setVisibility(View.VISIBLE);
            bankCardDivider.setVisibility(View.VISIBLE);
            infoTip.setText("1、认证的银行卡号需要是本人身份证注册。");
            codeInput.setText("");
            bankCardInput.setText("");
        }
    }

    /**
     * Mirror of onPhoneOnlyChanged for the bank card box. It sets phoneOnlyCheck to the opposite
     * state, so unchecking bank card turns phone-only on, and checking it turns phone-only off.
     */
    private void onBankCardChanged(LinearLayout bankCardLayout, TextView bankCardTitle, View bankCardDivider, TextView infoTip, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bankCardLayout.setVisibility(View.VISIBLE);
            bankCardTitle.setVisibility(View.VISIBLE);
            bankCardDivider.setVisibility(View.VISIBLE);
            infoTip.setText("1、认证的银行卡号需要是本人身份证注册。");
            phoneOnlyCheck.setChecked(false);
            codeInput.setText("");
            bankCardInput.setText("");
        } else {
            bankCardLayout.setVisibility(View.GONE);
            bankCardTitle.setVisibility(View.GONE);
            bankCardDivider.setVisibility(View.GONE);
            infoTip.setText("1、认证的手机号需要是本人身份证注册。");
            phoneOnlyCheck.setChecked(true);
            codeInput.setText("");
            bankCardInput.setText("");
        }
    }

    private void onBackClick(View v) {
        this.finish();

    }

    /**
     * Rejects an empty or badly formed number before any code is requested. A number that differs
     * from contactMobile goes through showPhoneChangeDialog, which ends in the same send steps in
     * onDialogConfirm.
     */
    private void onSendCodeClick(TextView hasRegistered, View v) {
        if (TextUtils.isEmpty(mobileInput.getText().toString())) {
            ToastUtils.show("手机号码不能为空！");
            return;
        }

        if (!MoneyFormatter.isMobileNumber(mobileInput.getText().toString())) {
            ToastUtils.show("手机号码格式不正确！");
            return;
        }
        if (!contactMobile.equals(mobileInput.getText().toString())) {
            showPhoneChangeDialog(hasRegistered);
        } else {
            // A new presenter is built for each send, tied to the current number and signUpType.
            // The countdown is then started, with 60, on the same view that was tapped.
            codeTimer = MoneyFormatter.createVerifyCodePresenter(this, mobileInput.getText().toString(), signUpType);
            codeTimer.submit();
            MoneyFormatter.startCountDown(hasRegistered, 60);
        }
    }

    /**
     * Only local checks happen here. The verification code is required in both modes, and the bank
     * card only when phone-only is unchecked.
     */
    private void onSubmitClick(View v) {
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtils.show("验证码不能为空！");
            return;
        }
        if (!phoneOnlyCheck.isChecked() && TextUtils.isEmpty(bankCardInput.getText().toString())) {
            ToastUtils.show("银行卡号不能为空，请输入！");
            return;
        }
        // Hands off to the presenter built in initSubmitter, whose callback supplies the request
        // body and handles the outcome.
        submitter.loadDetail();
    }

    /**
     * Runs when the user confirms the number change. It repeats the direct send steps of
     * onSendCodeClick with the newly typed number.
     */
    private void onDialogConfirm(TextView hasRegistered, CustomDialog1 d) {
        confirmDialog.dismiss();
        codeTimer = MoneyFormatter.createVerifyCodePresenter(this, mobileInput.getText().toString(), signUpType);
        codeTimer.submit();
        MoneyFormatter.startCountDown(hasRegistered, 60);
    }

    public final void showPhoneChangeDialog(TextView hasRegistered) {
        // The dialog text places the old contactMobile and the newly typed number between
        // color-tagged font spans.
        String contentStr = "<font color=\"#222222\"> 您的手机号将由原号：</font><font color=\"#3883C7\">" + contactMobile + "</font><font color=\"#222222\">修改为</font><font color=\"#3883C7\">" + mobileInput.getText().toString() + "</font><font color=\"#222222\">，请确认</font>";
        confirmDialog = new CustomDialog1(this, R.style.MyDialog, R.layout.dialog_layout, false, contentStr, true).setOnClickSubmitListener(d -> {
            onDialogConfirm(hasRegistered, d);
        });
        confirmDialog.show();
    }

    public final void initSubmitter() {
        submitter = new DetailPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                // personalType is 3 for phone-only and 2 for bank card, and bankCard is added only
                // in the bank-card case. For example, phone-only yields personalType 3 and
                // authenticationType 1, plus code, mobile, type, realName and identity.
                Map map = new HashMap(50);
                if (getPhoneOnlyCheck(SignContractActivity.this).isChecked()) {
                    map.put("personalType", "3");
                } else {
                    map.put("personalType", "2");
                    map.put("bankCard", getBankCardInput(SignContractActivity.this).getText().toString());
                }
                map.put("authenticationType", "1");
                map.put("code", getCodeInput(SignContractActivity.this).getText().toString());
                map.put("mobile", getMobileInput(SignContractActivity.this).getText().toString());
                map.put("type", getSignUpType());
                map.put("realName", getRealName(SignContractActivity.this));
                map.put("identity", getIdentity(SignContractActivity.this));
                // fastjson turns the map into a JSON object string for the presenter.
                return JSON.toJSONString(map);
            }

            @Override
            public void success(String msg) {
                ToastUtils.show("提交成功");

                // When the caller passed notShowTip as true, the screen just closes. Otherwise,
                // after onSignUpSuccess, the form is hidden and the completion layout is shown.
                if (getIntent().getBooleanExtra("notShowTip", false)) {
                    SignContractActivity.this.finish();
                } else {
                    MoneyFormatter.onSignUpSuccess(SignContractActivity.this);
                    getFormLayout(SignContractActivity.this).setVisibility(View.GONE);
                    getSuccessLayout(SignContractActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.show(errInfo);
            }
        });
    }

    /**
     * Must run after loadWalletMessage, because it copies realName, identity and contactMobile
     * into the views.
     */
    public final void init() {
        TextView failLayout = findViewById(R.id.tv_fail_reason);
        // A failure reason passed by the caller is shown above the form; without one that view is
        // hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("FailReason"))) {
            failLayout.setText(getIntent().getStringExtra("FailReason"));
            failLayout.setVisibility(View.VISIBLE);
        } else {
            failLayout.setVisibility(View.GONE);
        }

        LinearLayout bankCardLayout = findViewById(R.id.bank_card_layout);
        TextView bankCardTitle = findViewById(R.id.bank_card_title);
        TextView infoTip = findViewById(R.id.info_tip);
        View bankCardTitleDivider = findViewById(R.id.bank_card_title_divider);

        phoneOnlyCheck = findViewById(R.id.phone_only_check);
        CheckBox bankCardCheck = findViewById(R.id.bank_card_check);
        TextView realNameInput = findViewById(R.id.real_name);
        TextView certNoInput = findViewById(R.id.cert_no);
        codeInput = findViewById(R.id.code_input);
        bankCardInput = findViewById(R.id.bank_card_input);

        Button presentFormBtn = findViewById(R.id.present_form);
        TextView hasRegistered = findViewById(R.id.has_Registered);
        Button submitBtn = findViewById(R.id.sign_contract_submit);

        // Both listeners are registered, and codeInput and bankCardInput are assigned, before
        // setChecked(true) below. That call can fire onPhoneOnlyChanged, which clears both inputs
        // and hides the bank card fields.
        phoneOnlyCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPhoneOnlyChanged(bankCardCheck, bankCardLayout, bankCardTitle, bankCardTitleDivider, infoTip, buttonView, isChecked);
        });

        bankCardCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onBankCardChanged(bankCardLayout, bankCardTitle, bankCardTitleDivider, infoTip, buttonView, isChecked);
        });

        phoneOnlyCheck.setChecked(true);
        realNameInput.setText(realName);
        certNoInput.setText(identity);
        // mobileInput is looked up after the listeners are set, which works because neither
        // checkbox handler touches it.
        mobileInput = findViewById(R.id.phone_input);
        mobileInput.setText(contactMobile);
        formLayout = findViewById(R.id.sign_form);
        successLayout = findViewById(R.id.sign_complete);
        presentFormBtn.setOnClickListener(v -> {
            onBackClick(v);
        });
        // Tapping this view requests a code, and the same view then carries the countdown.
        hasRegistered.setOnClickListener(v -> {
            onSendCodeClick(hasRegistered, v);

        });
        submitBtn.setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    public final void loadWalletMessage() {
        // Parses the wallet JSON saved under key_WALLET. identity is taken from getUserName, and
        // these three values feed both the form and the submitted request.
        walletMessage = JSON.parseObject(PreferenceStore.getInstance(this).getString("key_WALLET"), WalletMessageEntity.class);
        realName = walletMessage.getRealname();
        identity = walletMessage.getUserName();
        contactMobile = walletMessage.getContactMobile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_sign_contract, getString(R.string.sign_contract_title));

        // Order matters. Wallet data must be loaded before init writes it into the views, and the
        // submitter is created before any submit click can reach it.
        loadWalletMessage();
        init();
        initSubmitter();
    }
}
