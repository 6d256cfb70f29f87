/*
 * Shows three capital-account cards (changsha, boc and abc types) and lets the driver start
 * activation for any card that is not yet active. A pull-to-refresh, started automatically in
 * onCreate, calls WalletPresenter.loadWallet. Its callback stores the entity in walletMessage and
 * restyles each card from that account's registerStatus via setStatusText and setCardStyle. A card
 * click goes through onViewClicked and handleAccountClick, which read the cached walletMessage, to
 * handleRegisterStatus, which either shows a toast or starts AddBankCapitalAccountActivity for a
 * result. Returning with request code 1003 reloads the wallet, so the cards show the new status.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.order.presenter.WalletPresenter;
import app.wallet.view2.WalletInfoView;
import app.freight.util.ToastUtils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AbcBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.BankDriverAccountInfoChangShaEntity;
import com.jallatec.freighttransport.entity.BocBankDriverAccountInfoEntity;
import com.jallatec.freighttransport.entity.WalletMessageNewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * description： 资金账户列表界面
 */

public class CapitalAccountListActivity extends BaseAppCompatActivity {

    @BindView(R.id.changsha_logo_iv)
    public ImageView changshaLogoIv;
    @BindView(R.id.changsha_capital_account_name_tv)
    public TextView changshaCapitalAccountNameTv;
    @BindView(R.id.changsha_capital_account_state_tv)
    public TextView changshaCapitalAccountStateTv;
    @BindView(R.id.changsha_card_bg_ll)
    public LinearLayout  changshaCardBgLl;

    @BindView(R.id.wangshang_logo_iv)
    public ImageView  wangshangLogoIv;
    @BindView(R.id.wangshang_capital_account_name_tv)
    public TextView wangshangCapitalAccountNameTv;
    @BindView(R.id.wangshang_capital_account_state_tv)
    public TextView wangshangCapitalAccountStateTv;
    @BindView(R.id.boc_card_bg_ll)
    public LinearLayout bocCardBgLl;

    @BindView(R.id.abc_capital_account_state_tv)
    public TextView abcCapitalAccountStateTv;
    @BindView(R.id.abc_card_bg_ll)
    public LinearLayout abcCardBgLl;

    @BindView(R.id.abc_logo_iv)
    public ImageView  abcLogoIv;
    @BindView(R.id.abc_capital_account_name_tv)
    public TextView abcCapitalAccountNameTv;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Request code for AddBankCapitalAccountActivity; onActivityResult reloads the wallet only
     * when the returned request code equals this value.
     */
    public int requestCode=1003;

    /**
     * Latest wallet from onWalletLoaded; it is null until the first load succeeds, and
     * handleAccountClick ignores clicks while it is null.
     */
    public WalletMessageNewEntity walletMessage;
    public  WalletPresenter presenter;
    /**
     * Type keys passed to setCardStyle, handleAccountClick and the "type" extra; they are compared
     * with equals, so each card's branch depends on these three values staying distinct.
     */
    public String abcBankType="4";//农行
    public String changshaBankType="2";//长沙银行
    public String bocBankType="3";//网商银行

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_capital_account_list, getString(R.string.title_capital_account_management));
        ButterKnife.bind(this);
        // The presenter must exist before the refresh listener can fire, because onRefresh calls
        // presenter.loadWallet.
        initPresenter();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Starts the first load through the refresh layout, so the header animates until
        // finishRefresh runs in either callback.
        refreshLayout.autoRefresh();
    }

    public final void initPresenter(){
        //金额信息接口
        presenter = new WalletPresenter(this, new WalletInfoView() {
            @Override
            public void onWalletLoaded(WalletMessageNewEntity entity) {
                // Refresh stops on success and on error, so a failed load does not leave the
                // spinner running.
                refreshLayout.finishRefresh();
                walletMessage=entity;
                // Cards become visible once data has arrived; each is then styled from its own
                // registerStatus.
                changshaCardBgLl.setVisibility(View.VISIBLE);
                bocCardBgLl.setVisibility(View.VISIBLE);
                abcCardBgLl.setVisibility(View.VISIBLE);

            //长沙银行
                int changshaStatus=entity.getCsBankDriverAccountInfo().getRegisterStatus();
                // Example: a registerStatus of 2 gives the text 激活失败, gray text, the card_bg_2
                // background and the bank_logo_2 logo; the same two calls repeat below for the boc
                // and abc cards.
                setStatusText(changshaCapitalAccountStateTv,changshaStatus);
                setCardStyle(changshaBankType,changshaCardBgLl,changshaLogoIv,changshaCapitalAccountStateTv,changshaCapitalAccountNameTv,changshaStatus);


               // 网商银行
                int wangshangStatus=entity.getBocBankDriverAccountInfo().getRegisterStatus();
                setStatusText(wangshangCapitalAccountStateTv,wangshangStatus);
                setCardStyle(bocBankType,bocCardBgLl,wangshangLogoIv,wangshangCapitalAccountStateTv,wangshangCapitalAccountNameTv,wangshangStatus);

                // 农行
                int abcStatus=entity.getAbcBankDriverAccountInfo().getRegisterStatus();
                setStatusText(abcCapitalAccountStateTv,abcStatus);
                setCardStyle(abcBankType,abcCardBgLl,abcLogoIv,abcCapitalAccountStateTv,abcCapitalAccountNameTv,abcStatus);


            }

            @Override
            public void showErrInfo(String msg) {
                refreshLayout.finishRefresh();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * All three cards share this handler; the view id picks the type key, and any other id does
     * nothing.
     */
    @OnClick({R.id.changsha_card_bg_ll, R.id.boc_card_bg_ll,R.id.abc_card_bg_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changsha_card_bg_ll://长沙银行
                handleAccountClick(changshaBankType);
                break;
            case R.id.boc_card_bg_ll://网商银行
                handleAccountClick(bocBankType);
                break;
            case R.id.abc_card_bg_ll://农行
                handleAccountClick(abcBankType);
                break;
        }
    }

    /**
     * Reads registerStatus and reqType from the account info that matches the type and hands them
     * to handleRegisterStatus; a type matching none of the three keys does nothing.
     */
    public final void handleAccountClick(String type){
        // Before the first successful load there is no data, so the click is dropped silently.
        if(walletMessage!=null){
        //【0：激活中】【1：已激活】【2：激活失败】【4：未激活】
        if(type.equals(changshaBankType)){//长沙银行
            BankDriverAccountInfoChangShaEntity csBankDriverAccountInfo = walletMessage.getCsBankDriverAccountInfo();
            int csRegisterStatus = csBankDriverAccountInfo.getRegisterStatus();
            String reqType=csBankDriverAccountInfo.getReqType();
            handleRegisterStatus(reqType,csRegisterStatus,type);
        }else if (type.equals(bocBankType)){//网商银行

            BocBankDriverAccountInfoEntity bocBankDriverAccountInfo = walletMessage.getBocBankDriverAccountInfo();
            int csRegisterStatus = bocBankDriverAccountInfo.getRegisterStatus();
            String reqType=bocBankDriverAccountInfo.getReqType();
            handleRegisterStatus(reqType,csRegisterStatus,type);
        }else if (type.equals(abcBankType)){//农行

            AbcBankDriverAccountInfoEntity abcBankDriverAccountInfo = walletMessage.getAbcBankDriverAccountInfo();
            int csRegisterStatus = abcBankDriverAccountInfo.getRegisterStatus();
            String reqType=abcBankDriverAccountInfo.getReqType();
            handleRegisterStatus(reqType,csRegisterStatus,type);

        }
        }
    }


    /**
     * 开始激活请求
     */
    public final void handleRegisterStatus(String reqType,int registerStatus,String type){
        //【0：激活中】【1：已激活】【2：激活失败】【4：未激活】
        if (registerStatus==1){//开户成功
            // Only statuses 2 and 4 open the add-account screen; 1 and 0 end in a toast, and any
            // other value, such as 3, falls through every branch and does nothing.
            ToastUtils.show("此资金平台已激活！");
        }else if(registerStatus==0){//开户正在审核过程中
            ToastUtils.show("开户审核中，请等待审核结果！");
        }else if (registerStatus==2||registerStatus==4){//开户失败,或未激活
            // The three branches start the same activity with type, csRegisterStatus, reqType and
            // isupdate=false; only the changsha branch also adds gotype=false. For example, an abc
            // card with status 4 starts it with type "4" and csRegisterStatus 4.
            if(type.equals(changshaBankType)){
                //跳转到长沙银行添加资金账户
                Intent intent=new Intent(CapitalAccountListActivity.this, AddBankCapitalAccountActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("csRegisterStatus",registerStatus);
                intent.putExtra("gotype",false);
                intent.putExtra("isupdate",false);
                intent.putExtra("reqType",reqType);
                // Started for a result with requestCode, so onActivityResult can reload the wallet
                // when the user comes back.
                startActivityForResult(intent,requestCode);

            }else if (type.equals(bocBankType)){
                //跳转到网商银行添加资金账户
                Intent intent=new Intent(CapitalAccountListActivity.this, AddBankCapitalAccountActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("csRegisterStatus",registerStatus);
                intent.putExtra("isupdate",false);
                intent.putExtra("reqType",reqType);
                startActivityForResult(intent,requestCode);
            }else if (type.equals(abcBankType)){
                //跳转到农行添加资金账户
                Intent intent=new Intent(CapitalAccountListActivity.this, AddBankCapitalAccountActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("csRegisterStatus",registerStatus);
                intent.putExtra("reqType",reqType);
                intent.putExtra("isupdate",false);
                startActivityForResult(intent,requestCode);
            }

        }
    }

    /**
     * Wired as the pull-to-refresh listener; each pull reloads the whole wallet, which restyles
     * all three cards.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadWallet();
    }


    /**
     * Status 1 gets white state text, yellow_f6 name text, the card_bg background and the active
     * logo. Every other status, including unknown ones, gets gray text, card_bg_2 and the _2 logo.
     * The abc and boc types both use the boc logo resources.
     */
    public final void setCardStyle(String type,LinearLayout llMain,ImageView imageView,TextView capitalAccountStateTv,TextView capitalAccountNameTv,int registerStatus){
        if(registerStatus==1){//开户成功
            capitalAccountStateTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            capitalAccountNameTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.yellow_f6));
            llMain.setBackgroundResource(R.mipmap.card_bg);
            if(type.equals(changshaBankType)){//长沙
                imageView.setBackgroundResource(R.mipmap.bank_logo);
            }else if (type.equals(bocBankType)){
                imageView.setBackgroundResource(R.mipmap.boc_bank_logo);
            }else if(type.equals(abcBankType)){
                imageView.setBackgroundResource(R.mipmap.boc_bank_logo);
            }


        }else {//未激活
            capitalAccountStateTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray1));
            capitalAccountNameTv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray1));//未激活
            llMain.setBackgroundResource(R.mipmap.card_bg_2);
            if(type.equals(changshaBankType)){//长沙
                imageView.setBackgroundResource(R.mipmap.bank_logo_2);
            }else if (type.equals(bocBankType)){//网商
                imageView.setBackgroundResource(R.mipmap.boc_bank_logo_2);
            }else if(type.equals(abcBankType)){
                imageView.setBackgroundResource(R.mipmap.boc_bank_logo_2);
            }
        }
    }

    /**
     * Maps statuses 4, 2, 0 and 1 to their labels; any other value leaves the previous text in
     * place.
     */
    public final void setStatusText(TextView capitalAccountStateTv,int status){
        if(status==4){
            capitalAccountStateTv.setText("未激活");
        }else if(status==2){
            capitalAccountStateTv.setText("激活失败");
        }else if(status==0){
            capitalAccountStateTv.setText("激活中");
        }else if(status==1){
            capitalAccountStateTv.setText("已激活");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code reloads, so a cancelled add-account flow also triggers a fetch.
        if (requestCode == this.requestCode) {
            presenter.loadWallet();
        }

    }
}
