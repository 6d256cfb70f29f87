/*
 * Shows the available balance and account number of the cs account from the wallet, and offers
 * cash-out, card list, cash-out history and transaction-password actions.
 * WalletPresenter.loadWallet fills walletMessage and the two text views. Every action except the
 * history reads that cached entity and is ignored while it is null. Setting or changing the
 * password goes through TransferPresenter, whose getPar returns bankCardType and whose success URL
 * opens WalletResultWebViewActivity. That screen and cash-out both return with request code 1027,
 * which triggers a refresh, and result code 1032 marks the password as set.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.wallet.presenter.TransferPresenter;
import app.bankaccount.callback.SetPwdView;
import app.order.presenter.WalletPresenter;
import app.wallet.view2.WalletInfoView;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.BankDriverAccountInfoChangShaEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.mvp.bankcard.BankCardListActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyOneActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog15;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChangShaCapitalAccountDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.change_sha_amount_available_tv)
    public TextView changShaAmountAvailableTv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.changsha_bank_card_tv)
    public TextView changshaBankCardTv;

    /**
     * Shared by the cash-out and password web-view launches, so returning from either one
     * refreshes the balance.
     */
    public int requestCode=1027;
    public WalletMessageNewEntity walletMessage;
    public  WalletPresenter presenter;
    /**
     * Set by result 1032 and never cleared here, so after a successful password setup cash-out is
     * allowed even if the refreshed setPwdStatus is still not 1.
     */
    public boolean isSetPwd=false;
    /**
     * Value that getPar hands to setPwdPresenter; it is "1" until the confirm dialog sets "2" or
     * "3", and the tip-dialog and status-0 paths send whatever it currently holds.
     */
    public String bankCardType="1";

    public TransferPresenter setPwdPresenter;
    public CustomDialog15 confirmDialog;
    public CustomDialog5 tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_changsha_capital_account_details, getString(R.string.title_capital_account_details));
        ButterKnife.bind(this);
        // The password presenter and confirm dialog are built before any click can reach them.
        initSetPwdPresenter();//设置密码
        initConfirmDialog();//密码确认框
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        initPresenter();
        // The first load is called directly rather than through autoRefresh; finishRefresh in the
        // callbacks still runs.
        presenter.loadWallet();
    }

    public final void initPresenter() {
        presenter = new WalletPresenter(this, new WalletInfoView() {
            @Override
            public void onWalletLoaded(WalletMessageNewEntity entity) {
                refreshLayout.finishRefresh();
                walletMessage=entity;

                //长沙银行
                BankDriverAccountInfoChangShaEntity csBankDriverAccountInfo = walletMessage.getCsBankDriverAccountInfo();
                // Only the cs account info is read; the balance goes through MoneyFormatter and
                // gets a ¥ prefix.
                double amountAvailable=csBankDriverAccountInfo.getAmountAvailable();
                String bankAccountNo=csBankDriverAccountInfo.getBankAccountNo();//账户编号
                String amountAvailableStr= MoneyFormatter.format(amountAvailable);
                changShaAmountAvailableTv.setText("¥" + amountAvailableStr);
                changshaBankCardTv.setText("账户编号：" + bankAccountNo);
            }

            @Override
            public void showErrInfo(String msg) {
                refreshLayout.finishRefresh();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for 1027 refreshes; only result code 1032 also records that the password was
        // set.
        if (requestCode == this.requestCode) {
            refreshLayout.autoRefresh();
            if (resultCode == 1032) {//设置密码成功
                isSetPwd = true;
            }
        }

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadWallet();
    }

    @OnClick({R.id.handle_cash_out_btn, R.id.check_card_btn,R.id.bank_card_details_tv,R.id.set_pass_word_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the raw setPwdStatus int as "pwd" and a fixed bankCardType of "2",
            // independent of the bankCardType field.
            case R.id.check_card_btn://查看银行卡信息
                if(walletMessage!=null){
                    Intent cardIntent=new Intent(ChangShaCapitalAccountDetailsActivity.this, BankCardListActivity.class);
                    cardIntent.putExtra("pwd",walletMessage.getCsBankDriverAccountInfo().getSetPwdStatus());
                    cardIntent.putExtra("reqType",walletMessage.getCsBankDriverAccountInfo().getReqType());
                    cardIntent.putExtra("bankCardType","2");
                    startActivity(cardIntent);
                }
                break;
            case R.id.handle_cash_out_btn://提现
                if(walletMessage!=null){
                    int setPasswordStatus=walletMessage.getCsBankDriverAccountInfo().getSetPwdStatus();
                    // Cash-out needs setPwdStatus 1 or the isSetPwd flag; otherwise the tip dialog
                    // offers to start password setup.
                    if(setPasswordStatus==1||isSetPwd){
                        Intent intent = new Intent(ChangShaCapitalAccountDetailsActivity.this, CashOutApplyOneActivity.class);
                        intent.putExtra("bankCardType","2");
                        startActivityForResult(intent,requestCode);
                    }else {//前往添加密码
                        showTipDialog("请先设置此资金账户的交易密码","前往设置");
                    }
                }
                break;
            // Needs no wallet data, so it works even before the first load.
            case R.id.bank_card_details_tv://提现明细
                Intent intent = new Intent(ChangShaCapitalAccountDetailsActivity.this, CashOutDetailedActivity.class);
                intent.putExtra("bankCardType","2");
                startActivity(intent);
                break;
            case R.id.set_pass_word_tv://设置、修改密码

                if(walletMessage!=null){
                    int csSetPSwStatus=walletMessage.getCsBankDriverAccountInfo().getSetPwdStatus();
                    // Status 0 requests the setup URL at once; any other status first asks via
                    // confirmDialog, whose choice picks the bankCardType value.
                    if(csSetPSwStatus==0){//未设置申请打开页面
                        setPwdPresenter.loadTransfer();
                    }else {
                        confirmDialog.show();
                    }
                }

                break;
        }
    }

    // 设置密码
    public final void initSetPwdPresenter() {
        setPwdPresenter = new TransferPresenter(this, new SetPwdView() {
            @Override
            public String getPar() {
                return bankCardType;
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            // The URL from the presenter is loaded with an empty payID; the screen is started for
            // a result so its return refreshes this one.
            @Override
            public void success(String url) {
                // 打开银行密码界面
                Intent intent = new Intent(ChangShaCapitalAccountDetailsActivity.this, WalletResultWebViewActivity.class);
                intent.putExtra("title", "长沙银行设置交易密码");
                intent.putExtra("payID", "");
                intent.putExtra("URL", url);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /*********************************************************自定义弹框***************************************************************/

    /**
     * 提示弹框
     */
    public final void  showTipDialog(String title,String btn){

        // A new dialog is created on every call and kept in tipDialog, which onTipConfirmed
        // dismisses after requesting the setup URL.
        tipDialog= new CustomDialog5(this, R.style.CustomDialog, R.layout.custom_dialog5, false, title, false,btn)
                .setOnClickSubmitListener(dialog -> {
                    onTipConfirmed(dialog);
                });
        tipDialog.show();
    }

    private void onTipConfirmed(CustomDialog5 dialog) {
        setPwdPresenter.loadTransfer();
        tipDialog.dismiss();
    }
    /**
     * 银行卡选择弹框
     */
    public final void initConfirmDialog(){
        confirmDialog= new CustomDialog15(this, R.style.CustomDialog, R.layout.custom_dialog24,false)
                .setOnClickSubmitListener(new CustomDialog15.OnClickSubmitListener() {
                    @Override
                    public void onSubmitClick(CustomDialog15 dialog, int position) {

                        // Position 0 sets bankCardType to "2" and any other position to "3"; the
                        // field is set before loadTransfer, so a getPar read during or after that
                        // call sees the new value.
                        if(position==0){
                            bankCardType="2";
                            setPwdPresenter.loadTransfer();

                        }else {
                            bankCardType="3";
                            setPwdPresenter.loadTransfer();
                        }
                        confirmDialog.dismiss();
                    }
                });
    }

}
