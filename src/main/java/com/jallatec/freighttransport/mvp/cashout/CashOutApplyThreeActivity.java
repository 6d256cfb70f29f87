/*
 * Last step of a withdrawal: it shows the amount, the account's bank card and the masked reserved
 * phone, and sends the withdrawal with an SMS code. loadWalletInfo must run first, because it sets
 * the userId and phone that the rest of onCreate reads. The captcha presenter sends a code to that
 * phone, and the CashOutParamPresenter builds its request from the intent's payment ids, the card
 * type and the typed code. On success, and when the user confirms leaving through the exit dialog,
 * it opens the withdrawal detail list and finishes. Back navigation is always routed through that
 * dialog.
 */
package com.jallatec.freighttransport.mvp.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.BankCardListEntity;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;

import app.activity.ActivityStack;
import app.freight.util.ClickUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;
import app.callback.PayInfoCallback;
import app.ocr.presenter.BankCardListPresenter;
import app.ocr.view.BankCardListView;
import app.presenter.cashout.CashOutParamPresenter;
import app.presenter.verify.VerifyCodePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashOutApplyThreeActivity extends BaseAppCompatActivity {

    public TextView maskedPhoneTv;

    public String phone;
    public EditText passwordEdit;
    /**
     * 1 means "payID" holds a JSON array of ids; any other value means it holds one id.
     */
    public int type=0;//0:单个，1:多个

    public VerifyCodePresenter captchaSender;
    public CashOutParamPresenter presenter;

    /**
     * Starts true. It is replaced by whatever togglePasswordVisible returns.
     */
    public boolean passwordVisible = true;
    /**
     * Used both to create the code sender and as captchaType in the submit request, so the code
     * and the withdrawal use the same code type.
     */
    public static String captchaType = "driverWithdrawal";
    public TextView bankInfoTv;
    public ClearEditText captchaEdit;

    public String userId;
    public CustomDialog5 confirmDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentViewWithTitle(R.layout.activity_cash_out_apply_three, this.getString(R.string.activity_cashOutApply));
        // Must come before the phone masking and the captcha presenter below, which both read
        // phone.
        loadWalletInfo();
        type=getIntent().getIntExtra("type",0);
        // For a multi-waybill withdrawal the selection and confirmation screens are closed, so
        // going back cannot return to them.
        if(type==1){
            ActivityStack.getInstance().finishActivityByClass(CashOutApplyOneActivity.class);
            ActivityStack.getInstance().finishActivityByClass(CashOutApplyTwoActivity.class);
        }
        this.toolbar.setOnToolbarNavigationClick(v -> onBackClicked(v));
        TextView cashOutSumTv = this.findViewById(R.id.tv_cash_out_sum);
        cashOutSumTv.setText("￥" + MoneyFormatter.format(getIntent().getDoubleExtra("sum",0)));

        Button submitBtn = this.findViewById(R.id.btnSubmit);
        passwordEdit = this.findViewById(R.id.et_pwd);
        bankInfoTv = this.findViewById(R.id.tv_bank_info);

        maskedPhoneTv = this.findViewById(R.id.tv_masked_phone);
        // Only phone numbers longer than 10 characters are masked. An 11-character number shows
        // its first 3 and last 4 characters around four asterisks.
        if (phone.length() > 10) {
            maskedPhoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        }

        // Created with the phone known at this point. A later change to phone does not reach this
        // sender.
        captchaSender = MoneyFormatter.createCaptchaPresenter(this,phone, captchaType);
        TextView sendCode = this.findViewById(R.id.tv_send_code);
        sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(phone)){
                    ToastUtils.show("预留手机号码不能为空！");
                }else{
                    // The 60-second countdown starts before the request, so the button is locked
                    // even if sending fails.
                    MoneyFormatter.startCountDown(sendCode, 60);
                    captchaSender.submit();
                }

            }
        });

        captchaEdit = this.findViewById(R.id.et_code);

        TextView setPwdView = this.findViewById(R.id.tv_pwd);
        setPwdView.setOnClickListener(v -> openPaymentPassword(v));

        initPresenter();
        loadBankCard();
        submitBtn.setOnClickListener(v -> onSubmitClicked(v));
        ImageView passwordVisibleToggle = this.findViewById(R.id.iv_pwd);
        passwordVisibleToggle.setOnClickListener(v -> togglePasswordVisible(passwordVisibleToggle, v));
    }

    private void onBackClicked(View view) {
        this.showExitDialog("您的提现申请将在24小时后被取消，请尽快完成提现校验。", "确认离开");
    }

    /**
     * 重写返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. The dialog opens only on the first down event, so
        // holding the key does not open several dialogs.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(event.getAction()== KeyEvent.ACTION_DOWN&& event.getRepeatCount()==0){
                this.showExitDialog("您的提现申请将在24小时后被取消，请尽快完成提现校验。", "确认离开");
            }
            return true;
        }else {
            return super.onKeyDown(keyCode,event);
        }
    }

    public final void initPresenter() {
        presenter = new CashOutParamPresenter(this, new PayInfoCallback() {
            @Override
            public String getPar() {
                Map<String, Object> params = new HashMap<>(50);
                List<String> payID=new ArrayList<>();
                // Both cases send payId as a list, so the server receives an array for one waybill
                // or for many.
                if(type==1){
                    payID.addAll(JSON.parseArray(getIntent().getStringExtra("payID"),String.class));
                }else{
                    payID.add(getIntent().getStringExtra("payID"));
                }
                params.put("fundSourceType",getIntent().getStringExtra("bankCardType"));
                params.put("payId", payID);
                // The code is read when the request is built, not when it was typed.
                params.put("captcha", captchaEdit.getText().toString());
                params.put("captchaType", captchaType);
                return JSON.toJSONString(params);
            }

            @Override
            public void showErrInfo(String err) {
                ToastUtils.show(err);
            }

            @Override
            public void success(String json) {
                // On success the user is taken to the detail list for the same card type, and this
                // screen is closed.
                ToastUtils.show("提交成功！");
                Intent intent = new Intent(CashOutApplyThreeActivity.this, CashOutDetailedActivity.class);
                intent.putExtra("bankCardType",getIntent().getStringExtra("bankCardType"));
                startActivity(intent);
                finish();
            }
        });
    }

    public final void loadBankCard() {
        // A local presenter, so the field presenter used for submitting is left unchanged.
        BankCardListPresenter presenter = new BankCardListPresenter(this, userId, new BankCardListView() {
            @Override
            public void showError(String err) {
                ToastUtils.show(err);
            }

            @Override
            public void showBankCardList(List<BankCardListEntity> listEntities, int total) {
                // Only the first card is shown, as the branch name plus the last four digits of
                // the card number. An empty list leaves the text unchanged.
                if (listEntities.size() > 0) {
                    String bankNo=listEntities.get(0).getBankCardNo();
                    bankInfoTv.setText(listEntities.get(0).getBranchName()+"("+bankNo.substring(bankNo.length()-4)+")");
                }
            }

            @Override
            public String getReqPar() {
                return getIntent().getStringExtra("bankCardType");
            }
        });
        presenter.requestBankCardList();
    }

    public final void loadWalletInfo() {
        // userId comes from the stored wallet JSON and is needed by loadBankCard.
        String str = PreferenceStore.getInstance(this).getString("key_WALLET");
        WalletMessageEntity messageEntity = JSON.parseObject(str, WalletMessageEntity.class);
        userId=messageEntity.getUserId();

        //获取新的银行卡信息
        if(getIntent().getStringExtra("bankCardType").equals("3")){
            // For card types "3" and "4", the phone comes from the stored wallet info, from the
            // account info that matches the type. For other types phone stays as it was.
            String str2 = PreferenceStore.getInstance(this).getString("WALLET_INFO");
            WalletMessageNewEntity messageEntity2 = JSON.parseObject(str2, WalletMessageNewEntity.class);
            phone=messageEntity2.getBocBankDriverAccountInfo().getBankAccountMobile();
        }else if(getIntent().getStringExtra("bankCardType").equals("4")){
            String str2 = PreferenceStore.getInstance(this).getString("WALLET_INFO");
            WalletMessageNewEntity messageEntity2 = JSON.parseObject(str2, WalletMessageNewEntity.class);
            phone=messageEntity2.getAbcBankDriverAccountInfo().getBankAccountMobile();
        }

    }

    /****
     * 设置支付密码
     * @param view
     */
    private void openPaymentPassword(View view) {
        Intent intent = new Intent(this, PaymentPasswordActivity.class);
        intent.putExtra("typePassWord", 3);
        startActivity(intent);
    }

    private void onSubmitClicked(View view) {
        // A repeated tap is dropped before the keyboard is hidden or anything is checked.
        if (ClickUtils.isRapidClick(view)) {
            return;
        }
        MoneyFormatter.hideKeyboard(CashOutApplyThreeActivity.this);
        // Only an empty code is rejected here. The code is checked by the submission itself.
        if(TextUtils.isEmpty(captchaEdit.getText().toString())){
            ToastUtils.show("验证码不能为空！");
        }else{
            presenter.submitFirst();
        }
    }

    private void togglePasswordVisible(ImageView view, View v) {
        // The helper shows or hides the password and returns the new state, which is stored for
        // the next toggle.
        passwordVisible = MoneyFormatter.togglePasswordVisible(view, passwordEdit, passwordVisible);
    }

    /**
     * 显示对话框
     */
    public final void showExitDialog(String content, String title) {
        // Each call builds a new dialog and replaces the stored one. "继续校验" is passed as the other
        // button's text.
        this.confirmDialog = new CustomDialog5(this, R.style.common_dialog,
                R.layout.common_dialog_personnel, false, content, false,
                title, "继续校验");
        this.confirmDialog.setOnClickSubmitListener(v -> this.onDialogConfirm(v));
        this.confirmDialog.show();
    }

    /**
     * 确认按钮点击
     * @param view
     */
    private void onDialogConfirm(CustomDialog5 view) {
        // Leaving goes to the detail list, not back to the earlier steps. The dialog is dismissed
        // after finish, through the stored field.
        Intent intent = new Intent(this, CashOutDetailedActivity.class);
        intent.putExtra("bankCardType",getIntent().getStringExtra("bankCardType"));
        startActivity(intent);
        finish();
        confirmDialog.dismiss();
    }
}
