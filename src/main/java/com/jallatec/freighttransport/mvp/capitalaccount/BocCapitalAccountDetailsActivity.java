/*
 * Shows the available amount and account number from the wallet's BocBankDriverAccountInfo, with
 * pull-to-refresh, and opens the bank card, cash-out, cash-out history and payment password
 * screens. loadWallet only builds the WalletPresenter; each fetch is a walletRequester.loadWallet
 * call, made once in onCreate and again on every refresh. A loaded wallet is cached as JSON in
 * preferences under WALLET_INFO, kept in walletInfo for the buttons, and written to the two text
 * views. Screens opened for result with requestCode trigger autoRefresh when they return, so the
 * wallet is fetched again.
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
import com.jallatec.freighttransport.entity.BocBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardListActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog15;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.wallet.view2.WalletInfoView;
import app.order.presenter.WalletPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;
import app.freight.util.ToastUtils;

public class BocCapitalAccountDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_BOCBankCardTv)
    public TextView bocBankCardTv;
    @BindView(R.id.tv_BOCAmountAvailableTv)
    public TextView bocAmountAvailableTv;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created by loadWallet. onRefresh calls it directly, so loadWallet must run before any
     * refresh.
     */
    public WalletPresenter walletRequester;
    /**
     * Null until the first successful load; the buttons that need account data do nothing while it
     * is null.
     */
    public WalletMessageNewEntity walletInfo;
    public CustomDialog15 tipDialog;
    /**
     * Used for every screen this activity opens for result, so a return from any of them
     * refreshes.
     */
    public int requestCode = 1027; // 请求码
    //刷新数据
    private void onRefresh(RefreshLayout refreshLayout) {
        walletRequester.loadWallet();
    }

    public final void loadWallet() {
        walletRequester = new WalletPresenter(BocCapitalAccountDetailsActivity.this, new WalletInfoView() {
            @Override
            public void onWalletLoaded(WalletMessageNewEntity entity) {
                // Called on both success and error so the refresh indicator always ends.
                refreshLayout.finishRefresh();
                String s = new Gson().toJson(entity);
                // Stores the whole wallet, not only this account's part, as Gson JSON.
                PreferenceStore.getInstance(BocCapitalAccountDetailsActivity.this).putString2("WALLET_INFO", s);
                walletInfo = entity;
                BocBankDriverAccountInfoEntity bocBankDriverAccountInfoEntity = walletInfo.getBocBankDriverAccountInfo();
                double amountAvailable = bocBankDriverAccountInfoEntity.getAmountAvailable();
                String bankAccountNo = bocBankDriverAccountInfoEntity.getBankAccountNo();
                String amountAvailableTv = MoneyFormatter.format(amountAvailable);
                // 可用额度
                bocAmountAvailableTv.setText("¥" + amountAvailableTv);
                // 账户编号
                bocBankCardTv.setText("账户编号：" + bankAccountNo);
            }

            @Override
            public void showErrInfo(String error) {
                refreshLayout.finishRefresh();
                ToastUtils.show(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the field, shadowed by the parameter of the same name. resultCode
        // and data are not checked, so backing out of a child screen also refreshes.
        if (requestCode == this.requestCode) {
            // autoRefresh fires the refresh listener, which runs onRefresh and reloads the wallet.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_boc_capital_account_details, getString(R.string.bankOfChina));
        ButterKnife.bind(this);
        // A set password: 修改交易密码 (0) opens the change form, 重置交易密码 (1) the reset form.
        tipDialog = new CustomDialog15(this, R.style.CustomDialog, R.layout.custom_dialog24, false)
                .setOnClickSubmitListener((dialog, option) -> {
                    // Either choice comes back through onActivityResult with requestCode, which
                    // refreshes the password status.
                    startActivityForResult(new Intent(this, PaymentPasswordActivity.class).putExtra("typePassWord", option == 0 ? 2 : 3), requestCode);
                    dialog.dismiss();
                });
        // Only pull-to-refresh is used, so load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        loadWallet();
        // First fetch; later fetches come from onRefresh.
        walletRequester.loadWallet();
    }

    @OnClick({R.id.btn_cashOut, R.id.btn_BankCard, R.id.btn_cashOutDetail, R.id.btn_setPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_BankCard:
                // Clicks are ignored until the wallet has loaded.
                if (walletInfo != null) {
                    Intent intent = new Intent(BocCapitalAccountDetailsActivity.this, BankCardListActivity.class);
                    intent.putExtra("bankCardType", "3");
                    intent.putExtra("pwd", walletInfo.getBocBankDriverAccountInfo().getSetPwdStatus());
                    intent.putExtra("reqType", walletInfo.getBocBankDriverAccountInfo().getReqType());
                    startActivity(intent);
                }
                break;
            case R.id.btn_setPassword:
                if (walletInfo != null) {
                    // Status 0 opens the password screen with typePassWord 1. Any other status
                    // offers change or reset through tipDialog.
                    if (walletInfo.getBocBankDriverAccountInfo().getSetPwdStatus() == 0) {
                        Intent intent1 = new Intent(this, PaymentPasswordActivity.class);
                        intent1.putExtra("typePassWord", 1);
                        startActivityForResult(intent1, requestCode);
                    } else {
                        tipDialog.show();
                    }
                }
                break;
            case R.id.btn_cashOutDetail:
                // Needs no wallet data, so it works before the first load.
                Intent intent = new Intent(BocCapitalAccountDetailsActivity.this, CashOutDetailedActivity.class);
                intent.putExtra("bankCardType", "3");
                startActivity(intent);
                break;
            case R.id.btn_cashOut:
                if (walletInfo != null) {
                    BocBankDriverAccountInfoEntity bocBankDriverAccountInfo = walletInfo.getBocBankDriverAccountInfo();
                    Intent intent2 = new Intent(this, CashOutApplyOneActivity.class);
                    intent2.putExtra("bankCardType", "3");
                    // Opened for result so the available amount reloads after a cash-out.
                    startActivityForResult(intent2, requestCode);
                }
                break;
        }
    }
}
