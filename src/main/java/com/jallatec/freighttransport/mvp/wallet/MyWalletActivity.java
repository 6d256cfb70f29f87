/*
 * Shows a driver's wallet: total, pending, withdrawable and in-progress amounts, plus one card
 * each for three bank capital accounts. loadWalletData creates a WalletPresenter whose callback
 * fills the views and decides which cards and the add-account card show. Pull-to-refresh,
 * returning from any screen started with requestCode, and the initial load all call loadWallet
 * again. Tapping a card goes through openAccountByType and openAccountDetails, which either shows
 * a toast, opens an activation dialog leading to AddBankCapitalAccountActivity, or opens that
 * bank's details screen. A separate CashOutListPresenter fetches withdrawals with payStatus "5"
 * and opens the first one.
 */
package com.jallatec.freighttransport.mvp.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AbcBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.BankDriverAccountInfoChangShaEntity;
import com.jallatec.freighttransport.entity.BocBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.jallatec.freighttransport.mvp.capitalaccount.AbcCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.AddBankCapitalAccountActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.BocCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.CapitalAccountListActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangShaCapitalAccountDetailsActivity;
import com.jallatec.freighttransport.mvp.cashout.detailed.CashOutDetailedDetailsActivity;
import com.jallatec.freighttransport.mvp.profit.ProfitDetailedActivity;
import com.jallatec.freighttransport.utils.ColorArcProgressBar;
import com.jallatec.freighttransport.view.DancingNumberView;
import com.jallatec.freighttransport.view.dialog.CustomDialog5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.cashout.detail.presenter.CashOutListPresenter;
import app.cashout.detail.view.CashOutListView;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.order.presenter.WalletPresenter;
import app.wallet.view2.WalletInfoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseAppCompatActivity {
    public CardView abcCard, csCard, bocCard, addAccountCard;
    public CustomDialog5 accountDialog;
    public SmartRefreshLayout refreshLayout;
    public ColorArcProgressBar progressBar;
    public DancingNumberView totalFeeView;
    public WalletPresenter walletPresenter;
    public CashOutListPresenter cashOutPresenter;
    public TextView abcAmount, csAmount, bocAmount, abcStatus, csStatus, bocStatus, pendingView, canWithdrawView, withdrawingView;
    /**
     * One code shared by every startActivityForResult here, so any of those screens returning
     * triggers a wallet reload.
     */
    public int requestCode = 1002;
    /**
     * Null until the first successful load; openAccountByType ignores taps until then.
     */
    public WalletMessageNewEntity walletMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_my_wallet2, getString(R.string.wallet_2));
        // Colour value 0 is fully transparent, so the toolbar shows the background behind it.
        toolbar.setBackgroundColor(0);
        refreshLayout = findViewById(R.id.refreshLayout);
        progressBar = findViewById(R.id.progress);
        totalFeeView = findViewById(R.id.totalFee);
        // Only refresh is used; the page has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::refreshWallet);
        findViewById(R.id.viewDetail_sx).setOnClickListener(this::openCsAccountList);
        addAccountCard = findViewById(R.id.addAccount);
        addAccountCard.setOnClickListener(this::openCapitalAccountList);
        findViewById(R.id.detailedLook).setOnClickListener(this::openProfitDetailed);
        cashOutPresenter = new CashOutListPresenter(MyWalletActivity.this, new CashOutListView() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void showList(List<CashOutDetailedEntity> cashOutDetailedEntityList, int totalPage) {
                // Only the first entry is used; an empty result shows a toast instead of opening
                // anything.
                if (cashOutDetailedEntityList.size() > 0) {
                    Intent intent = new Intent(MyWalletActivity.this, CashOutDetailedDetailsActivity.class);
                    intent.putExtra("bankCardType", cashOutDetailedEntityList.get(0).getFundSourceType());
                    // payId is converted to a String before being put in the extra.
                    intent.putExtra("payID", String.valueOf(cashOutDetailedEntityList.get(0).getPayId()));
                    startActivity(intent);
                } else {
                    ToastUtils.show("暂无正在提现的数据！");
                }
            }

            @Override
            public String getReqPar() {
                Map<String, Object> map = new HashMap<>(50);
                // Filters the list request to payStatus "5", the status this screen treats as
                // withdrawing.
                map.put("payStatus", "5");
                return JSON.toJSONString(map);
            }
        });
        findViewById(R.id.withdrawingLl).setOnClickListener(this::loadCashOut);

        // The views used by the wallet callback are looked up after this call, so that callback
        // has to run only after onCreate returns.
        loadWalletData();
        pendingView = findViewById(R.id.pendingView);
        canWithdrawView = findViewById(R.id.canWithdrawView);
        withdrawingView = findViewById(R.id.withdrawingView);
        abcCard = findViewById(R.id.abcCard);
        abcAmount = findViewById(R.id.abcAmount);
        abcStatus = findViewById(R.id.abcStatus);
        abcCard.setOnClickListener(this::openAbcAccount);
        csCard = findViewById(R.id.csCard);
        csAmount = findViewById(R.id.csAmount);
        csStatus = findViewById(R.id.csStatus);
        csCard.setOnClickListener(this::openCsAccount);
        bocCard = findViewById(R.id.bocCard);
        bocAmount = findViewById(R.id.bocAmount);
        bocStatus = findViewById(R.id.bocStatus);
        bocCard.setOnClickListener(this::openBocAccount);
    }

    /**
     * 加载钱包数据
     */
    public final void loadWalletData() {

        walletPresenter = new WalletPresenter(this, new WalletInfoView() {
            @Override
            public void onWalletLoaded(WalletMessageNewEntity messageEntity) {
                //更新刷新状态
                refreshLayout.finishRefresh();
                //保存钱包信息
                walletMessage = messageEntity;
                progressBar.reset();
                // Resetting first lets the arc start over at each load before it is set to 100.
                progressBar.setCurrentValues(100f);
                //总金额
                String totalAmount = MoneyFormatter.formatMoney(walletMessage.getTaskFee());
                totalFeeView.setText(totalAmount);
                pendingView.setText(MoneyFormatter.formatMoney(walletMessage.getTaskFeePending()));
                canWithdrawView.setText(MoneyFormatter.formatMoney(walletMessage.getTaskFeeCanWithdraw()));
                withdrawingView.setText(MoneyFormatter.formatMoney(walletMessage.getWithdrawing()));

                // The total is set as text first, then animated over 1500 with two decimals via
                // the "%.2f" format.
                totalFeeView.setDuration(1500);
                totalFeeView.setFormat("%.2f");
                totalFeeView.dance();

                AbcBankDriverAccountInfoEntity abcEntity = walletMessage.getAbcBankDriverAccountInfo();
                // Each bank entity is read without a null check; the three blocks follow the same
                // status-then-visibility pattern.
                int abcRegisterStatus = abcEntity.getRegisterStatus();
                double abcAmountAvailable = abcEntity.getAmountAvailable();
                setAccountStatusText(abcStatus, abcRegisterStatus);
                setCardVisibilityAndAmount(abcRegisterStatus, abcAmountAvailable, abcCard, abcAmount);

                BankDriverAccountInfoChangShaEntity chanshaEntity = walletMessage.getCsBankDriverAccountInfo();
                int csRegisterStatus = chanshaEntity.getRegisterStatus();
                double csAmountAvailable = chanshaEntity.getAmountAvailable();
                setAccountStatusText(csStatus, csRegisterStatus);
                setCardVisibilityAndAmount(csRegisterStatus, csAmountAvailable, csCard, csAmount);

                BocBankDriverAccountInfoEntity bocEntity = walletMessage.getBocBankDriverAccountInfo();
                int bocRegisterStatus = bocEntity.getRegisterStatus();
                double bocAmountAvailable = bocEntity.getAmountAvailable();
                setAccountStatusText(bocStatus, bocRegisterStatus);
                setCardVisibilityAndAmount(bocRegisterStatus, bocAmountAvailable, bocCard, bocAmount);

                // The add-account card is shown only when none of the three bank cards ended up
                // visible.
                if (csCard.getVisibility() == View.VISIBLE || bocCard.getVisibility() == View.VISIBLE ||abcCard.getVisibility() == View.VISIBLE) {
                    addAccountCard.setVisibility(View.GONE);
                } else {
                    addAccountCard.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void showErrInfo(String info) {
                //更新刷新状态
                refreshLayout.finishRefresh();
                ToastUtils.show(info);
            }


        });
        //加载账户信息
        walletPresenter.loadWallet();

    }

    /**
     * 打开资金账户
     */
    public final void openAccountByType(String type) {
        if (walletMessage != null) {
            // "2" is the Changsha bank, "3" BOC and "4" ABC; any other type does nothing.
            if (type.equals("2")) {
                //长沙银行账户
                BankDriverAccountInfoChangShaEntity changShaIfoEntity = walletMessage.getCsBankDriverAccountInfo();
                int registerStatus = changShaIfoEntity.getRegisterStatus();
                String reqType = changShaIfoEntity.getReqType();
                openAccountDetails(reqType, registerStatus, type, ChangShaCapitalAccountDetailsActivity.class);

            } else if (type.equals("3")) {
                //boc账户
                BocBankDriverAccountInfoEntity bocAccountInfoEntity = walletMessage.getBocBankDriverAccountInfo();
                int registerStatus = bocAccountInfoEntity.getRegisterStatus();
                String reqType = bocAccountInfoEntity.getReqType();
                openAccountDetails(reqType, registerStatus, type, BocCapitalAccountDetailsActivity.class);
            } else if (type.equals("4")) {
                //中国农业银行
                AbcBankDriverAccountInfoEntity bankDriverAccountInfoEntity = walletMessage.getAbcBankDriverAccountInfo();
                int registerStatus = bankDriverAccountInfoEntity.getRegisterStatus();
                String reqType = bankDriverAccountInfoEntity.getReqType();
                openAccountDetails(reqType, registerStatus, type, AbcCapitalAccountDetailsActivity.class);
            }
        }
    }

    /***
     * 判断注册状态
     * @param accountType
     * @param activityClass
     */
    public final void openAccountDetails(String reqType, int registerStatus, String accountType, Class<?> activityClass) {
        // Status 0 only shows a toast; 4 and 2 ask for activation; any other value, including 1,
        // opens the details screen for result.
        if (registerStatus == 0) {
            ToastUtils.show("开户审核中，请等待审核结果！");
            return;
        } else if (registerStatus == 4 || registerStatus == 2) {
            showActivateDialog("此资金账户未进行激活，请激活后再进行操作！", "前往激活", registerStatus, accountType, reqType);
            return;
        }
        Intent intent = new Intent(MyWalletActivity.this, activityClass);
        startActivityForResult(intent, requestCode);
    }

    /*
     * 设置状态文件和颜色
     * */
    public final void setAccountStatusText(TextView textView, int registerStatus) {
        // 4, 2, 0 and 1 each set their own label; any other value leaves the previous text and
        // colour. Status 1 clears the text but keeps the old colour.
        if (registerStatus == 4) {
            textView.setText("(未激活)");
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_red2));
        } else if (registerStatus == 2) {
            textView.setText("（激活失败）");
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_red));
        } else if (registerStatus == 0) {
            textView.setText("(激活中)");
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.color_orange));
        } else if (registerStatus == 1) {
            textView.setText("");
        }
    }

    /*
     * 弹出激活窗口
     * */
    public final void showActivateDialog(String message, String massageBtn, int regStatus, String accountType, String reqType) {
        // The dialog is kept in accountDialog so openAddAccount can close it after starting the
        // next screen.
        accountDialog = new CustomDialog5(this, R.style.MyDialog, R.layout.customdialog6, false, message, false, massageBtn)
                .setOnClickSubmitListener(dialog -> {
                    openAddAccount(accountType, regStatus, reqType, dialog);
                });
        accountDialog.show();

    }

    /*
     * 打开激活页面*/
    private void openAddAccount(String accountType, int regStatus, String reqType, CustomDialog5 dialog) {
        // All three types open the same screen with type, status, reqType and isupdate false; only
        // type "2" also sends gotype true.
        Intent intent = null;
        if (accountType.equals("2")) {
            intent = new Intent(MyWalletActivity.this, AddBankCapitalAccountActivity.class);
            intent.putExtra("type", accountType);
            intent.putExtra("csRegisterStatus", regStatus);
            intent.putExtra("reqType", reqType);
            intent.putExtra("gotype", true);
            intent.putExtra("isupdate", false);
            startActivityForResult(intent, requestCode);
        } else if (accountType.equals("3")) {
            intent = new Intent(MyWalletActivity.this, AddBankCapitalAccountActivity.class);
            intent.putExtra("type", accountType);
            intent.putExtra("csRegisterStatus", regStatus);
            intent.putExtra("isupdate", false);
            intent.putExtra("reqType", reqType);
            startActivityForResult(intent, requestCode);
        } else if (accountType.equals("4")) {
            intent = new Intent(MyWalletActivity.this, AddBankCapitalAccountActivity.class);
            intent.putExtra("type", accountType);
            intent.putExtra("csRegisterStatus", regStatus);
            intent.putExtra("reqType", reqType);
            intent.putExtra("isupdate", false);
            startActivityForResult(intent, requestCode);
        }
        // Closes the stored accountDialog rather than the dialog argument, and runs even when the
        // type matched no branch.
        accountDialog.dismiss();
    }

    /**
     * 设置卡片显示状态
     */
    public final void setCardVisibilityAndAmount(int registerStatus, double amountAvailable, CardView card, TextView amountView) {
        // A card shows when the account is active (status 1) or still holds money. For example,
        // status 4 with 0 hides it, while status 2 with 12.5 shows it.
        if (registerStatus == 1) {
            card.setVisibility(View.VISIBLE);
        } else {
            if (amountAvailable > 0) {
                card.setVisibility(View.VISIBLE);
            } else {
                card.setVisibility(View.GONE);
            }
        }
        // The amount label is always updated, even when the card is hidden.
        amountView.setText("¥" + MoneyFormatter.formatMoney(amountAvailable));
    }


    private void loadCashOut(View view) {
        // The result arrives in cashOutPresenter's showList or onError.
        cashOutPresenter.loadList();
    }

    /**
     * 打开盈利明细
     */
    private void openProfitDetailed(View view) {
        startActivity(new Intent(MyWalletActivity.this, ProfitDetailedActivity.class));
    }

    /**
     * 打开长沙银行资金账户
     */
    private void openCsAccount(View view) {
        openAccountByType("2");
    }

    /**
     * 打开boc资金账户
     */
    private void openBocAccount(View view) {
        openAccountByType("3");
    }
    /**
     * 打开ABC资金账户
     */
    private void openAbcAccount(View view) {
        openAccountByType("4");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode; any result code, including a
        // cancel, reloads the wallet.
        if (requestCode == this.requestCode) {
            //加载账户信息
            walletPresenter.loadWallet();
        }
    }

    /**
     * 打开资金账户列表
     */
    private void openCapitalAccountList(View view) {
        Intent intent = new Intent(MyWalletActivity.this, CapitalAccountListActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * 打开资金账户列表
     */
    private void openCsAccountList(View view) {
        // Same target and request code as openCapitalAccountList; it is bound to a different view.
        Intent intent = new Intent(MyWalletActivity.this, CapitalAccountListActivity.class);
        startActivityForResult(intent,requestCode);
    }

    /**
     * 刷新钱包信息
     */
    private void refreshWallet(RefreshLayout refreshlayout) {
        // Completion is signalled by finishRefresh in the wallet callback, not here.
        walletPresenter.loadWallet();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
