/*
 * Displays one funds account for the driver: the authorization state, the available balance and
 * the bound card, loaded through WalletPresenter on create and again on each pull-to-refresh. A
 * single click handler routes to binding a card, the card list, withdrawal, password setup,
 * withdrawal details or payment authorization, and most routes require the wallet to have loaded.
 * Screens started for result with requestCode return into onActivityResult, which calls
 * autoRefresh on the refresh layout; the refresh listener then reloads the wallet. walletMessage
 * and hasBankCard hold the latest load result, and the click checks read them.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.entity.WangShangBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.mvp.bankcard.AddBankCardActivity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardListActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.mvp.setting.PaymentPasswordActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.order.presenter.WalletPresenter;
import app.wallet.view2.WalletInfoView;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

public class WangShangCapitalAccountDetailsActivity extends BaseAppCompatActivity {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.toAliPayTv)
    public TextView toAliPayTv;
    @BindView(R.id.bankCardTypeTv)
    public TextView bankCardTypeTv;
    @BindView(R.id.wangshangAmountavAilableTv)
    public TextView wangshangAmountavAilableTv;
    @BindView(R.id.addBankCardTv)
    public TextView addBankCardTv;
    /**
     * Null until the first successful load; the click branches test it so taps before then do
     * nothing.
     */
    public WalletMessageNewEntity walletMessage;
    /**
     * Shared by every startActivityForResult here; onActivityResult refreshes only when this value
     * comes back.
     */
    public int requestCode = 1002;

    /*
  设置密码的对话框
   */
    public CustomDialog5 setPwdDialog;//弹出提示设置密码的弹框

    @BindView(R.id.bankCardTv)
    public TextView bankCardTv;


    public WalletPresenter presenter;
    /**
     * Starts as true, so a withdrawal tap before the first load gets past this check and then
     * stops at the walletMessage null check.
     */
    public boolean hasBankCard = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_wang_shang_capital_account_details, getString(R.string.wangshanzhanghu));
        ButterKnife.bind(this);

        //不允许自动加载
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh goes through the same presenter call as the first load.
        refreshLayout.setOnRefreshListener(l -> onRefresh(l));

        // Has to come before loadWallet, since presenter is null until this runs.
        initPresenter();

        presenter.loadWallet();
    }

    private void onRefresh(RefreshLayout l) {
        presenter.loadWallet();
    }




    public final void initPresenter() {
        presenter = new WalletPresenter(this, new WalletInfoView() {
            @Override
            public void showErrInfo(String errInfo) {

                // finishRefresh is called on both error and success, so the refresh spinner always
                // stops once a response arrives.
                refreshLayout.finishRefresh();
                ToastUtils.show(errInfo);
            }

            @Override
            public void onWalletLoaded(WalletMessageNewEntity wallet) {

                refreshLayout.finishRefresh();
                walletMessage = wallet;

                // Dereferenced without a null check, so the wallet response is expected to always
                // include this account info.
                WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo =
                        walletMessage.getWangShangBankDriverAccountInfo();

                // 0 means not authorized: pink text with a chevron that invites authorization; any
                // other value shows authorized in blue with no icon.
                int isSignedMerchantPay = wangShangBankDriverAccountInfo.getIsSignedMerchantPay();
                if (isSignedMerchantPay == 0) {//去支付宝授权
                    toAliPayTv.setText("去支付宝授权");
                    toAliPayTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_star));
                    toAliPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_chevron_right_pink, 0);
                } else {
                    toAliPayTv.setText("已授权");
                    toAliPayTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_blue));
                    toAliPayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }


                // The formatted amount is shown with a ¥ prefix, for example ¥ followed by the
                // formatter's output.
                String amountAvailable = MoneyFormatter.format( wangShangBankDriverAccountInfo.getAmountAvailable());

                wangshangAmountavAilableTv.setText("¥" + amountAvailable);

                String bankCardNo = wangShangBankDriverAccountInfo.getBankCardNo();


                // TextUtils.isEmpty treats both null and "" as no bound card.
                if (!TextUtils.isEmpty(bankCardNo)) {
                    // Cached so the withdrawal branch can check for a card without reading the
                    // wallet again.
                    hasBankCard = true;
                    bankCardTv.setVisibility(View.VISIBLE);
                    bankCardTv.setText("账户编号：" + bankCardNo);
                    // The type label is cleared when a card is shown and reads "未绑定" when there is
                    // none.
                    bankCardTypeTv.setText("");
                    //有卡就不显示添加银行卡的textView了
                    addBankCardTv.setVisibility(View.GONE);

                } else {
                    hasBankCard = false;
                    bankCardTv.setVisibility(View.GONE);
                    addBankCardTv.setVisibility(View.VISIBLE);
                    bankCardTypeTv.setText("未绑定");
                }


            }
        });
    }

    /**
     * Six ids share this handler; the generated binding attaches a debounced listener to each one.
     */
    @OnClick({R.id.addBankCardTv, R.id.set_pwd_tv, R.id.bank_card_layout,
            R.id.toAliPayLayout, R.id.changsha_pay_bill_tv, R.id.changsha_cash_out_apply_tv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.addBankCardTv://绑定银行卡
                // Adding a card only needs the wallet loaded; returning with requestCode triggers
                // a refresh.
                if (walletMessage != null) {//此时已加载好钱包
                    intent = new Intent(this, AddBankCardActivity.class);
                    startActivityForResult(intent, requestCode);

                }


                break;


            case R.id.bank_card_layout://银行卡
                if (walletMessage != null) {//此时已加载好钱包
                    WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo =
                            walletMessage.getWangShangBankDriverAccountInfo();

                    int bankCardStatus = wangShangBankDriverAccountInfo.getBankCardStatus();
                    // Status 0 opens the add-card screen for result; any other value opens the
                    // card list with type "3", which is not started for result and so does not
                    // refresh on return.
                    if (bankCardStatus == 0) {


                        intent = new Intent(this, AddBankCardActivity.class);

                        startActivityForResult(intent, requestCode);

                    } else {

                        //进入银行卡列表
                        intent = new Intent(this, BankCardListActivity.class);
                        intent.putExtra("bankCardType", "3");
                        startActivity(intent);
                    }

                }

                break;

            case R.id.changsha_cash_out_apply_tv://提现申请

                // Based on bankCardNo from the last load, while the card-layout and authorization
                // branches use bankCardStatus instead.
                if (!hasBankCard) {
                    ToastUtils.show("请先绑定银行卡！");
                    return;
                }
                if (walletMessage != null) {//此时已加载好钱包
                    WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo =
                            walletMessage.getWangShangBankDriverAccountInfo();
                    int setPwdStatus = wangShangBankDriverAccountInfo.getSetPwdStatus();
                    // Password status 0 stops withdrawal and offers the set-password dialog;
                    // otherwise the first application step opens for result with type "3".
                    if (setPwdStatus == 0) {

                        showSetPasswordDialog("请先设置此资金账户的交易密码", "前往设置");

                    } else {

                        //进入第一个申请页面

                        intent = new Intent(this, CashOutApplyOneActivity.class);
                        intent.putExtra("bankCardType", "3");
                        startActivityForResult(intent, requestCode);


                    }

                }
                break;

            case R.id.set_pwd_tv://设置密码
                // Not gated on the wallet; setting the password always refreshes on return.
                intent = new Intent(this, PaymentPasswordActivity.class);
                startActivityForResult(intent, requestCode);
                break;

            case R.id.changsha_pay_bill_tv://提现明细
                // Started without a result, so coming back from the details list does not refresh.
                intent = new Intent(this, CashOutDetailedActivity.class);
                intent.putExtra("bankCardType", "3");
                startActivity(intent);

                break;

            case R.id.toAliPayLayout:   //去支付宝授权


                if (walletMessage != null) {

                    WangShangBankDriverAccountInfoEntity wangShangBankDriverAccountInfo =
                            walletMessage.getWangShangBankDriverAccountInfo();
                    int bankCardStatus = wangShangBankDriverAccountInfo.getBankCardStatus();

                    // Authorization is refused while bankCardStatus is 0, even if the wallet has
                    // loaded.
                    if(bankCardStatus == 0){
                        ToastUtils.show("请先绑定银行卡！");
                        return;
                    }

                    int isSignedMerchantPay = wangShangBankDriverAccountInfo.getIsSignedMerchantPay();
                    // Only unauthorized accounts start authorization; tapping an authorized
                    // account does nothing.
                    if (isSignedMerchantPay == 0) {
                        //进行支付宝授权


                        MoneyFormatter.authorizeAliPay(this);
                    }

                }
                break;
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从绑定银行卡、设置密码、提现申请等页面返回后刷新页面
        if (requestCode == this.requestCode) {
            // Any result code, including a cancel, triggers autoRefresh, and the refresh listener
            // then calls loadWallet.
            refreshLayout.autoRefresh();
        }
    }

    /*
   设置密码的弹框
    */
    public final void showSetPasswordDialog(String text, String buttonText) {
        // Every call builds a new dialog and overwrites setPwdDialog, which the confirm handler
        // dismisses.
        setPwdDialog = new CustomDialog5(this, R.style.dialog,
                R.layout.dialog_my_cart_chaoshanghu, false, text, false, buttonText)
                .setOnClickSubmitListener((diaog) -> onSetPasswordConfirmed(diaog));

        setPwdDialog.show();

    }

    private void onSetPasswordConfirmed(CustomDialog5 dialog) {

        //直接进入设置密码的页面
        Intent intent = new Intent(this, PaymentPasswordActivity.class);
        // Started for result, so the wallet reloads after the password screen returns and the new
        // password status is picked up.
        startActivityForResult(intent, requestCode);
        setPwdDialog.dismiss();
    }

}
