/*
 * Shows the available amount and account number taken from the wallet's AbcBankDriverAccountInfo.
 * It also routes taps to the bank card list, transaction details, cash-out and payment-password
 * screens. WalletPresenter loads the wallet on create and on pull-to-refresh. Its callback caches
 * the wallet as JSON, keeps it in walletMessage and fills the two text views. Screens started with
 * cashOutRequestCode trigger an automatic refresh when they return, so the balance reflects a
 * cash-out or password change. Every tap except details does nothing until the first load has
 * succeeded.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AbcBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardListActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog15;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.order.presenter.WalletPresenter;
import app.wallet.view2.WalletInfoView;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

/**
 * 农行账户详情
 */

public class AbcCapitalAccountDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.abc_bank_card_tv)
    public TextView abcBankCardTv;
    @BindView(R.id.abc_amount_available_tv)
    public TextView abcAmountAvailableTv;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public WalletPresenter walletPresenter;
    /**
     * Null until the first successful load; the click handlers check it before reading account
     * info.
     */
    public WalletMessageNewEntity walletMessage;

    /**
     * 提现、设置支付密码的请求码
     */
    public int cashOutRequestCode = 0x0403;
    /**
     * Shown only when a payment password is already set; it offers change or reset.
     */
    public CustomDialog15 passwordDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code, including a cancel, refreshes the wallet.
        if (requestCode == cashOutRequestCode) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithTitle(R.layout.activity_abc_capital_account_details, getString(R.string.capital_account_details_abc));
        ButterKnife.bind(this);
        // A set password: 修改交易密码 (0) opens the change form, 重置交易密码 (1) the reset form.
        passwordDialog = new CustomDialog15(this, R.style.CustomDialog, R.layout.custom_dialog24, false)
                .setOnClickSubmitListener((dialog, option) -> {
                    // Dialog option 0 opens the password screen with typePassWord 2 and any other
                    // option with 3. First-time setup uses 1 instead (see depositary_card_ll).
                    startActivityForResult(new Intent(this, PaymentPasswordActivity.class).putExtra("typePassWord", option == 0 ? 2 : 3), cashOutRequestCode);
                    dialog.dismiss();
                });
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        // 初始化钱包 presenter
        initPresenter();

        // 加载钱包数据
        walletPresenter.loadWallet();
    }

    /**
     * refresh layout
     */
    private void onRefresh(RefreshLayout layout) {
        // Both pull-to-refresh and autoRefresh end here; the presenter's callback stops the
        // spinner.
        walletPresenter.loadWallet();
    }

    public final void initPresenter() {
        walletPresenter = new WalletPresenter(this, new WalletInfoView() {
            @Override
            public void onWalletLoaded(WalletMessageNewEntity walletMessage) {

                // 结束下拉刷新
                refreshLayout.finishRefresh();

                // Each successful load overwrites the cached WALLET_INFO entry with the latest
                // wallet.
                String listString = new Gson().toJson(walletMessage);
                PreferenceStore.getInstance(AbcCapitalAccountDetailsActivity.this).putString2("WALLET_INFO", listString);

                // 保存钱包信息
                AbcCapitalAccountDetailsActivity.this.walletMessage = walletMessage;

                AbcBankDriverAccountInfoEntity entity = AbcCapitalAccountDetailsActivity.this.walletMessage.getAbcBankDriverAccountInfo();
                double amountAvailable = entity.getAmountAvailable();
                String bankCardNo = entity.getBankAccountNo();
                String value = MoneyFormatter.formatAmount(amountAvailable);

                // The formatted amount gets a "¥" prefix and the account number a fixed label.
                abcAmountAvailableTv.setText("¥" + value);
                abcBankCardTv.setText("账户编号：" + bankCardNo);
            }

            @Override
            public void showErrInfo(String info) {
                // 结束下拉刷新
                refreshLayout.finishRefresh();
                // The spinner is stopped on failure too, so the layout never stays refreshing.
                ToastUtils.showMessage(info);
            }
        });
    }

    @OnClick({R.id.depositary_card_ll, R.id.bank_card_ll, R.id.details_ll, R.id.capital_account_cash_out_tv})
    public void onViewClicked(View view) {
        Intent intent;
        // Details always opens. The other three cases need a loaded walletMessage.
        switch (view.getId()) {
            case R.id.bank_card_ll:
                if (walletMessage != null) {

                    AbcBankDriverAccountInfoEntity abcEntity = walletMessage.getAbcBankDriverAccountInfo();

                    intent = new Intent(this, BankCardListActivity.class);
                    // Every screen opened from here gets bankCardType "4", along with the
                    // account's password status and reqType.
                    intent.putExtra("bankCardType", "4");
                    intent.putExtra("pwd", abcEntity.getSetPwdStatus());
                    intent.putExtra("reqType", abcEntity.getReqType());
                    startActivity(intent);
                }
                break;
            case R.id.details_ll:
                // 明细
                intent = new Intent(this, CashOutDetailedActivity.class);
                intent.putExtra("bankCardType", "4");
                startActivity(intent);
                break;
            case R.id.capital_account_cash_out_tv:
                if (walletMessage != null) {

                    // 农行账户的信息
                    AbcBankDriverAccountInfoEntity abcBankAccountInfo = walletMessage.getAbcBankDriverAccountInfo();
                    intent = new Intent(this, CashOutApplyOneActivity.class);
                    intent.putExtra("bankCardType","4");
                    // Started for a result so the balance reloads when cash-out returns.
                    startActivityForResult(intent, cashOutRequestCode);
                }
                break;
            case R.id.depositary_card_ll:
                if (walletMessage != null) {
                    // setPwdStatus 0 means no password yet, so the set form opens directly with
                    // typePassWord 1. Any other status shows the change-or-reset dialog.
                    if (walletMessage.getAbcBankDriverAccountInfo().getSetPwdStatus() == 0) {
                        intent = new Intent(this, PaymentPasswordActivity.class);
                        intent.putExtra("typePassWord", 1);
                        startActivityForResult(intent, cashOutRequestCode);
                    } else {
                        passwordDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }
}
