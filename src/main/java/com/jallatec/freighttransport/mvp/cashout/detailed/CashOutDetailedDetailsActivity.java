/*
 * Shows one cash-out record, chosen by the "payID" intent extra, and lets the user submit it
 * again. onCreate binds the views and builds two presenters. Each onResume asks the detail
 * presenter to load the record, and its showDetail callback fills the views and shows or hides
 * rows by pay status. The action button branches on the "bankCardType" extra: "2" runs the task
 * presenter's submitSecond, whose success opens ChangshaCallBackActivity, while "3" and "4" open
 * CashOutApplyThreeActivity. The entity field is the state shared between the detail callback and
 * the button.
 */
package com.jallatec.freighttransport.mvp.cashout.detailed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangshaCallBackActivity;
import com.jallatec.freighttransport.mvp.cashout.CashOutApplyThreeActivity;

import app.callback.PayInfoCallback;
import app.cashout.detail.contract.DetailPresenterView;
import app.cashout.detail.presenter.CashOutDetailPresenter;
import app.presenter.cashout.CashOutParamPresenter;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:提现明细的详情页
 */

public class CashOutDetailedDetailsActivity extends BaseAppCompatActivity {
    public TextView amountText;
    public TextView costTypeText;
    public TextView payNoText;
    public TextView createTimeText;
    public TextView submitTimeText;
    public TextView bankTimeText;
    public TextView notifyTimeText;
    public TextView statusText;
    public TextView cancelText;
    public LinearLayout cancelLayout;
    public TextView reapplyText;
    public Button actionButton;
    /**
     * Set only in showDetail and read by the action button for the "sum" extra, so it stays null
     * until the first detail load has reached showDetail.
     */
    public CashOutDetailedEntity entity;
    public CashOutParamPresenter taskPresenter;
    /**
     * Read from the "bankCardType" extra and compared with "2", "3" and "4" both here and in the
     * click handler. Any other value keeps the layout's default card label and makes the action
     * button do nothing.
     */
    public String cardType;
    public View footerDivider;
    public LinearLayout notifyLayout;
    public View notifyDivider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once and captured by the copy listener below.
        final ClipboardManager cm=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        setContentViewWithTitle(R.layout.activity_cash_out_detailed_details, getString(R.string.cash_out));
        // equals is called directly on this value later, so the extra must be present when the
        // activity starts.
        cardType= getIntent().getStringExtra("bankCardType");
        initTaskPresenter();
        amountText = (TextView) findViewById(R.id.tv_amount);
        costTypeText = (TextView) findViewById(R.id.tv_cost_type);
        TextView cardTypeText= (TextView) findViewById(R.id.tv_bank_card_type);
        // Maps the card type code to the fixed label shown; the same codes decide what the action
        // button does.
        if (cardType.equals("2")) {
            cardTypeText.setText("长沙银行");
        } else if (cardType.equals("3")) {
            cardTypeText.setText("平台资金账户");
        }else if (cardType.equals("4")) {
            cardTypeText.setText("农业银行");
        }
        payNoText = (TextView) findViewById(R.id.tv_pay_no);
        createTimeText = (TextView) findViewById(R.id.tv_create_time);
        submitTimeText = (TextView) findViewById(R.id.tv_submit_bank_time);
        bankTimeText = (TextView) findViewById(R.id.tv_bank_notify_time);
        notifyTimeText=(TextView) findViewById(R.id.tv_statu_receive_time);
        cancelText = (TextView) findViewById(R.id.tv_statu);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_status);
        notifyLayout=(LinearLayout) findViewById(R.id.ll_notify_time);
        notifyDivider=findViewById(R.id.line_status);
        statusText = (TextView) findViewById(R.id.tv_statu_weixin);
        footerDivider=findViewById(R.id.line_statu_footer_view);
        actionButton = (Button) findViewById(R.id.btn_action);
        reapplyText = (TextView) findViewById(R.id.tv_statu_re_apply);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "2" submits through the task presenter, whose request body comes from the
                // PayInfoCallback getPar below.
                if (cardType.equals("2")) {
                    taskPresenter.submitSecond();
                } else if (cardType.equals("3")||cardType.equals("4")) {
                    Intent newIntent=new Intent(CashOutDetailedDetailsActivity.this,CashOutApplyThreeActivity.class);
                    // Passes on the same payID, type 2 and the pay fee of the loaded record as
                    // "sum".
                    newIntent.putExtra("payID",getIntent().getStringExtra("payID"));
                    newIntent.putExtra("bankCardType",cardType);
                    newIntent.putExtra("type",2);
                    newIntent.putExtra("sum",entity.getPayFee());
                    startActivity(newIntent);
                }
            }
        });
        TextView copyText= (TextView) findViewById(R.id.tv_copy_pay_id);
        // Copies whatever text the pay number view shows at click time, so before a load it copies
        // the layout's initial text.
        copyText.setOnClickListener(v -> {
            ClipData mClipData= ClipData.newPlainText("copy from payno",payNoText.getText());
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功！");
        });
        // Built last. onResume runs after onCreate, so the presenter already exists when
        // loadDetail is first called.
        initDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the status is fetched again after coming
        // back from either screen opened by the action button.
        detailPresenter.loadDetail();
    }

    public final void initTaskPresenter() {
        taskPresenter = new CashOutParamPresenter(this
                , new PayInfoCallback() {
            @Override
            public String getPar() {
                // Only four keys are put in, and fastjson turns the map into a JSON object string
                // that becomes the request parameter.
                Map<String, String> par = new HashMap<String, String>(50);
                par.put("costTo", "2");
                par.put("settlementType", "1");
                par.put("payId", getIntent().getStringExtra("payID"));
                // The cost ids come from the "mtaskid" extra, separate from the payID used for the
                // detail.
                par.put("costIds", getIntent().getStringExtra("mtaskid"));
                return JSON.toJSONString(par);
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String arg) {
                try {
                    JSONObject obj = new JSONObject(arg);
                    // Expects an object holding payIdList, payNoList and surplusTaskCount and uses
                    // only the first element of each list. For example,
                    // {"payIdList":["7"],"payNoList":["N1"],"surplusTaskCount":"0"} opens the next
                    // screen with payID "7" and payNo "N1". A missing key or an empty list throws
                    // JSONException, which is only printed, and no screen opens.
                    JSONArray jsonArrayID = obj.getJSONArray("payIdList");
                    JSONArray jsonArrayPayNo = obj.getJSONArray("payNoList");
                    String surplusTaskCount = obj.getString("surplusTaskCount");
                    String payno = String.valueOf(jsonArrayPayNo.get(0));
                    String payid = String.valueOf(jsonArrayID.get(0));
                    Intent intent = new Intent(CashOutDetailedDetailsActivity.this, ChangshaCallBackActivity.class);
                    intent.putExtra("title", "提现申请");
                    intent.putExtra("payID", payid);
                    intent.putExtra("payNo", payno);
                    // The callback screen gets the "title" string and a false callBackType along
                    // with the ids.
                    intent.putExtra("callBackType", false);
                    intent.putExtra("surplusTaskCount", surplusTaskCount);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public CashOutDetailPresenter detailPresenter;

    public void initDetailPresenter() {
        detailPresenter = new CashOutDetailPresenter(this
                , new DetailPresenterView() {
            @Override
            public void showDetail(CashOutDetailedEntity e) {
                // Stored so the action button can read the pay fee later.
                entity=e;
                // The fee is run through MoneyFormatter and prefixed with the yuan sign.
                amountText.setText("￥" + MoneyFormatter.format(entity.getPayFee()));
                costTypeText.setText(entity.getCostTypeName());
                payNoText.setText(entity.getPayNo());
                createTimeText.setText(entity.getCreateTime());
                submitTimeText.setText(entity.getSubmitBankTime());
                bankTimeText.setText(entity.getSubmitBankTime());
                // The cancel row is shown and the re-apply text hidden on every call, and the
                // status branches below change them from there. The button is shown only for
                // status 5.
                cancelLayout.setVisibility(View.VISIBLE);
                reapplyText.setVisibility(View.GONE);
                // Statuses 1 and 3 differ only in their label and dot icon, and both fill and show
                // the notify time row.
                if (entity.getPayStatus() == 1) {
                    statusText.setText("已到账");
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_green_dot, 0, 0, 0);
                    notifyTimeText.setText(entity.getBankNotifyTime());
                    notifyLayout.setVisibility(View.VISIBLE);
                    notifyDivider.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                    footerDivider.setVisibility(View.VISIBLE);
                } else if(entity.getPayStatus() == 3){
                    statusText.setText("提现失败");
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_dot, 0, 0, 0);
                    notifyTimeText.setText(entity.getBankNotifyTime());
                    notifyLayout.setVisibility(View.VISIBLE);
                    notifyDivider.setVisibility(View.VISIBLE);
                    footerDivider.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                }else if(entity.getPayStatus() == 4){
                    // For status 4 the bank time view shows the notify time instead of the submit
                    // time, and the cancel row gets the cancelled label.
                    bankTimeText.setText(entity.getBankNotifyTime());
                    footerDivider.setVisibility(View.VISIBLE);
                    cancelText.setText("提现取消");
                    cancelText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_dot, 0, 0, 0);
                    actionButton.setVisibility(View.GONE);
                }else if(entity.getPayStatus() == 5){
                    // Status 5 hides the cancel row and footer divider and shows the action button
                    // with the re-apply text.
                    footerDivider.setVisibility(View.GONE);
                    cancelLayout.setVisibility(View.GONE);
                    actionButton.setVisibility(View.VISIBLE);
                    reapplyText.setVisibility(View.VISIBLE);
                }else{
                    // Any other status hides the notify row and the button.
                    notifyDivider.setVisibility(View.GONE);
                    notifyLayout.setVisibility(View.GONE);
                    footerDivider.setVisibility(View.VISIBLE);
                    actionButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public String getPar() {
                // Unlike the task callback, which returns a JSON body, this returns the bare payID
                // extra as the parameter.
                String payId = getIntent().getStringExtra("payID");
                return  payId;
            }
        });
    }
}
