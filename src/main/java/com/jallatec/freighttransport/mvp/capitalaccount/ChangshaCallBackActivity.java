/*
 * Shows a waiting screen after a withdrawal request and polls the payee presenter on the
 * main-thread Handler every pollDelay milliseconds until the activity is destroyed. Each poll
 * result can update the wait text; when success is 1 it opens the result web page with the
 * returned URL and finishes. initDataProcessor has to run before the first post, because pollTask
 * calls the presenter directly. Back navigation asks for confirmation first, and confirming opens
 * the withdrawal details list instead of going back.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyTwoActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog1;

import app.activity.ActivityStack;
import app.bankaccount.callback.WithdrawView;
import app.wallet.presenter.PayeePresenter;
import app.freight.util.ToastUtils;

public class ChangshaCallBackActivity extends BaseAppCompatActivity {

    @BindView(R.id.changShaCallBackText)
    public TextView changShaCallBackText;
    /**
     * Delay in milliseconds, used both for the first poll after onCreate and between polls: with
     * 2000, polls run at about 2 s, 4 s, 6 s and so on.
     */
    public long pollDelay = 2000;
    /**
     * Created during construction on the main thread, so pollTask and the presenter calls it makes
     * run on the UI thread.
     */
    public Handler handler = new Handler();

    //弹出的退出提示弹框
    public CustomDialog1 dialog;

    public PayeePresenter dataProcessor;

    /**
     * Callback for the presenter: shows errors as toasts, updates the wait text, and gives the
     * payment number as the request parameter.
     */
    public final void initDataProcessor() {
        dataProcessor = new PayeePresenter(this, new WithdrawView() {
            @Override
            public void showErrInfo(String errInfo) {
                ToastUtils.show(errInfo);
            }

            @Override
            public void onSuccess(String url, String time, int success) {//根据结果判断是否跳转到结果页面
                // The time value from the presenter replaces the value first taken from the
                // surplusTaskCount extra.
                changShaCallBackText.setText("平台正在进行数据处理，预计等待时间" + time + "s");
                // Any value other than 1 leaves the screen open, and polling goes on.
                if (success == 1) {
                    presetJumpToWeb(url);//跳转
                    // Finishing leads to onDestroy, which removes the pending poll.
                    finish();
                }
            }

            @Override
            public String getPar() {//支付交易号

                // Read from the launching intent on every poll; it is null if the caller did not
                // supply it.
                String payNo = getIntent().getStringExtra("payNo");
                return payNo;
            }
        });
    }

    private void presetJumpToWeb(String url) {
        Intent intent = new Intent(this, WalletResultWebViewActivity.class);
        intent.putExtra("title", "提现申请");
        // payID is passed through unchanged from the intent that started this activity.
        intent.putExtra("payID", getIntent().getStringExtra("payID"));
        intent.putExtra("URL", url);
        startActivity(intent);
    }

    /**
     * Reschedules itself right after each loadPayee call returns without waiting for the callback,
     * so requests keep going out every pollDelay ms until removeCallbacks.
     */
    public Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            dataProcessor.loadPayee();
            handler.postDelayed(pollTask, pollDelay);
        }
    };

    public final void updateWaitTimeText(){
        // If the extra is missing, string concatenation shows the word "null" in place of the
        // number.
        String waitTime = getIntent().getStringExtra("surplusTaskCount");
        changShaCallBackText.setText("平台正在进行数据处理，预计等待时间" + waitTime + "s");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_changsha_call_back, "提现申请");

        ButterKnife.bind(this);

        updateWaitTimeText();
        // When true, both cash-out application steps are closed through the activity stack, so
        // back navigation from the result cannot return to them.
        boolean intExtra = getIntent().getBooleanExtra("callBackType", false);
        if (intExtra) {
            ActivityStack.getInstance().finishActivityByClass(CashOutApplyOneActivity.class);
            ActivityStack.getInstance().finishActivityByClass(CashOutApplyTwoActivity.class);
        }
        // Toolbar back shows the exit confirmation instead of finishing right away.
        toolbar.setOnToolbarNavigationClick((v) -> onNavigationClick(v));

        initDataProcessor();

        //轮询获取长沙银行支付结果
        handler.postDelayed(pollTask, pollDelay);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this the self-posting task would go on calling the presenter after the activity
        // is gone.
        if (pollTask != null && handler != null) {
            handler.removeCallbacks(pollTask);
        }
    }


    /**
     * Manual trigger that calls savePayee, separate from the polling path that calls loadPayee.
     */
    @OnClick(R.id.ssssssssssssss)
    public void onViewClicked() {
        dataProcessor.savePayee();
    }

    private void onNavigationClick(View v) {
        showDialog();
    }

    //弹框点击事件
    private void onExitConfirmed(CustomDialog1 dialog) {
        // bankCardType "2" picks which account's withdrawal details the next screen shows.
        Intent intent = new Intent(this, CashOutDetailedActivity.class);
        intent.putExtra("bankCardType", "2");
        startActivity(intent);
        // Dismisses the dialog stored in the field, which is the one showDialog created most
        // recently, not the lambda's parameter.
        this.dialog.dismiss();
        finish();
    }

    /**
     * Each back tap creates a new dialog and overwrites the field.
     */
    private void showDialog() {
        dialog = new CustomDialog1(this, R.style.dialog, R.layout.dialog_cart, false, "数据处理即将完成，确定退出吗？")
                .setOnClickSubmitListener((diaog) -> onExitConfirmed(diaog));
        dialog.show();
    }

}
