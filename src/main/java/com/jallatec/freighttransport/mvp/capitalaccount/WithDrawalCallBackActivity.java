/*
 * Shows the outcome of one withdrawal, identified by the "payID" intent extra. On creation it
 * closes the two cash-out application screens, binds the views in a waiting state, builds the
 * presenter and asks it to load the result. The view callback supplies the id through getPar and
 * receives the result in onSuccess, which switches layouts, icon, colour and text by transaction
 * status and fills in the bank line and amount. The refresh button repeats the load, and the
 * detail buttons open either the cash-out list or one record's details, closing this screen.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CashOutResultEntity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyTwoActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedDetailsActivity;

import app.activity.ActivityStack;
import app.bankaccount.callback.CashOutResultView;
import app.wallet.presenter.CashOutPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

/**
 * Result screen for a withdrawal; also the click listener for both detail buttons.
 */
public class WithDrawalCallBackActivity extends BaseAppCompatActivity implements View.OnClickListener {
    public TextView statusText;
    public ImageView statusIcon;
    public TextView amountText;
    public TextView bankInfoText;
    public Button refreshButton;
    public Button detailButton;
    public Button detailListButton;
    public Button detailsButton;
    public TextView failText;
    public CashOutResultEntity cashOutResult;
    public LinearLayout successLayout;
    public LinearLayout processingLayout;
    public CashOutPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_with_drawal_call_back, getString(R.string.message_withdrawal));
        // Order matters: the views must be bound before any callback writes to them, and the
        // presenter must exist before loadCashOut is called on it.
        initViews();
        initPresenter();
        presenter.loadCashOut();
    }

    public final void initPresenter() {
        presenter = new CashOutPresenter(this, new CashOutResultView() {
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public String getPar() {
                // The id comes straight from the launching intent and is null if the extra was not
                // passed.
                return getIntent().getStringExtra("payID");
            }

            @Override
            public void onSuccess(CashOutResultEntity result) {
                cashOutResult = result;
                String transStatus = cashOutResult.getTransStatus();
                double tradeAmount = cashOutResult.getTradeAmount();
                String bankName = cashOutResult.getBankName();
                String bankAccountNo = cashOutResult.getBankAccountNo();
                //S成功，F失败
                if ("S".equals(transStatus)) {
                    successLayout.setVisibility(View.VISIBLE);
                    processingLayout.setVisibility(View.GONE);
                    statusIcon.setBackgroundResource(R.mipmap.paystatusdrawable_success);
                    statusText.setTextColor(ContextCompat.getColor(WithDrawalCallBackActivity.this, R.color.pay_success_blue));
                    statusText.setText("恭喜！提现成功！");
                    detailButton.setVisibility(View.VISIBLE);
                    failText.setVisibility(View.GONE);
                    detailListButton.setVisibility(View.VISIBLE);

                } else if ("F".equals(transStatus)) {
                    successLayout.setVisibility(View.VISIBLE);
                    processingLayout.setVisibility(View.GONE);
                    failText.setVisibility(View.VISIBLE);
                    statusIcon.setBackgroundResource(R.mipmap.paystatusdrawable_fail);
                    statusText.setTextColor(ContextCompat.getColor(WithDrawalCallBackActivity.this, R.color.pay_fail_red));
                    statusText.setText("提现失败！");
                    detailButton.setVisibility(View.VISIBLE);
                    detailListButton.setVisibility(View.GONE);

                }else {
                    successLayout.setVisibility(View.GONE);
                    processingLayout.setVisibility(View.VISIBLE);
                    failText.setVisibility(View.GONE);
                    statusIcon.setBackgroundResource(R.mipmap.paystatusdrawable_wariingtips);
                    statusText.setTextColor(ContextCompat.getColor(WithDrawalCallBackActivity.this, R.color.pay_waring_yellow));
                    statusText.setText("提现异常！");
                    detailButton.setVisibility(View.VISIBLE);
                    detailListButton.setVisibility(View.VISIBLE);
                }
                // Needs an account number of at least four characters: "6222021234567890" gives
                // "7890", while a shorter string throws StringIndexOutOfBoundsException and null
                // throws NullPointerException.
                String lastFourDigits = bankAccountNo.substring(bankAccountNo.length() - 4);
                bankInfoText.setText(bankName + "\t\t尾号" + lastFourDigits);
                String rechargeAmount = MoneyFormatter.format(tradeAmount);
                // The yuan sign is prefixed here, so the formatter's output is expected to carry
                // none.
                amountText.setText("¥" + rechargeAmount);

            }
        });
    }

    public final void initViews() {
        // 关闭提现申请页面
        ActivityStack.getInstance().finishActivityByClass(CashOutApplyOneActivity.class);
        ActivityStack.getInstance().finishActivityByClass(CashOutApplyTwoActivity.class);
        statusText = (TextView) findViewById(R.id.status_text);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        amountText = (TextView) findViewById(R.id.amount_text);
        bankInfoText = (TextView) findViewById(R.id.bank_info_text);
        failText = (TextView) findViewById(R.id.fail_one_tv);

        successLayout = (LinearLayout) findViewById(R.id.success_ll);
        processingLayout = (LinearLayout) findViewById(R.id.processing_layout);

        detailButton = (Button) findViewById(R.id.detail_btn);
        detailsButton = (Button) findViewById(R.id.btn_details);
        // Both detail buttons share this activity's onClick, so either opens the same
        // single-record detail screen.
        detailsButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        detailListButton = (Button) findViewById(R.id.btn_back_details_list);
        detailListButton.setOnClickListener(v -> openDetailList(v));
        // Waiting state shown until onSuccess replaces it; an error only raises a toast, so this
        // state stays on screen.
        statusIcon.setBackgroundResource(R.mipmap.paystatusdrawable_waitting);
        statusText.setTextColor(ContextCompat.getColor(this, R.color.txt_color_6c6c6c));
        statusText.setText("提交结果查询中");
        refreshButton = (Button) findViewById(R.id.query_button);
        // Refresh reruns the same load, and each success re-applies the whole status layout, so
        // repeated queries are harmless.
        refreshButton.setOnClickListener(v -> queryStatus(v));
    }


    private void openDetailList(View view) {
        Intent intent = new Intent(this, CashOutDetailedActivity.class);
        intent.putExtra("bankCardType","2");

        startActivity(intent);
        // Finishing here keeps the back button from returning to this result page.
        finish();
    }

    private void queryStatus(View v) {
        presenter.loadCashOut();
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the payID received by this screen is forwarded so the
        // detail page shows the same record.
        Intent intent = new Intent(this, CashOutDetailedDetailsActivity.class);
        intent.putExtra("bankCardType","2");
        intent.putExtra("payID",getIntent().getStringExtra("payID"));
        startActivity(intent);
        finish();
    }
}
