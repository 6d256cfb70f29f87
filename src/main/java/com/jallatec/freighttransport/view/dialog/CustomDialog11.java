/*
 * Shows a list of payee entries, each marked checked and given a styled sentence, and lets the
 * user act on each entry. Tapping an entry that needs a signature asks VehicleInfoPresenter for a
 * contract and opens AgreementActivity. Tapping any other entry toggles its check. onCreate builds
 * the text, binds the list to AllowRespAdapter and creates the AccountAuditPresenter through
 * completeContract1. The submit button then calls queryApply once per checked entry and closes the
 * dialog. onCreate needs a non-null allowRespEntityList, which only the six-argument constructor
 * supplies.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.adapter.AllowRespAdapter;
import com.jallatec.freighttransport.entity.AllowRespEntity;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;
import com.jallatec.freighttransport.view.RecyclerViewDividerItemDecoration;

import app.activity.LogUtil;
import app.driver.account.AccountAuditPresenter;
import app.driver.callback.AccountView;
import app.vehicle.callback.ContractView;
import app.presenter.vehicle.VehicleInfoPresenter;
import app.freight.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义Xml布局Dialog
 * 一个布局文件和接口的简单实现
 */

public class CustomDialog11 extends Dialog {
    /**
     * Built in onCreate. The click handler calls notifyDataSetChanged on it after toggling an
     * entry.
     */
    private AllowRespAdapter adapter;
    /**
     * onCreate sets every entry's check flag to true and attaches its styled text. The click and
     * submit handlers read and change these same objects.
     */
    private List<AllowRespEntity> allowRespEntityList;
    /**
     * The entry being submitted. submitSelectedContracts assigns it just before each queryApply
     * call, and the presenter's getPar builds its request from it.
     */
    private AllowRespEntity allowRespEntity;
    public OnClickSubmitListener onClickSubmitListener;
    public OnClickCancelListener onClickCancelListener;
    //window布局  默认样式
    private int layout = R.layout.dialog_bottom_contract;
    /**
     * Set only by the constructors that take a title. It is used for the layout manager, the
     * adapter and both presenters, and it is cast to Activity to start the signing screen.
     */
    private Context context;
    private String titleName;
    /**
     * Assigned by completeContract1 during onCreate, so it is null until the dialog has been
     * created.
     */
    public AccountAuditPresenter iCompleteContractPresenter;
    /**
     * Holds the signing URL and contract number from the latest contract response. Both must be
     * non-empty before the signing screen opens.
     */
    private String urlStr;
    private String contractNo;

    public CustomDialog11(Context context) {
        super(context);
    }

    public CustomDialog11(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog11(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.setCancelable(cancelable);
    }

    public CustomDialog11(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        this.setCancelable(cancelable);
    }

    /**
     * The only constructor that supplies the entry list onCreate iterates.
     */
    public CustomDialog11(Context context, int themeResId, int layout, boolean cancelable, String titleName, List<AllowRespEntity> allowRespEntityList ) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.titleName = titleName;
        this.allowRespEntityList = allowRespEntityList;
        this.setCancelable(cancelable);
    }

    public CustomDialog11(Context context, int themeResId, int layout, boolean cancelable, String titleName ) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(cancelable);
    }


    public CustomDialog11(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    /**
     * Target of the close view's click listener. It only dismisses and calls neither listener.
     */
    private void dismissDialog(View view) {
        this.dismiss();
    }

    /**
     * 点击事件回调接口
     * 提交按钮回调接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog11 myDialog);
    }

    /**
     * 提交按钮回调接口
     */
    public CustomDialog11 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }


    /**
     * 点击事件回调接口
     * 取消按钮回调接口
     */
    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog11 myDialog);
    }

    /**
     * 取消按钮回调接口
     */
    public CustomDialog11 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Shows the dialog window as an ordinary application window.
        this.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        TextView iv_Close = findViewById(R.id.iv_close);
        TextView tv_Back = findViewById(R.id.title_name);
        // Each sentence is built as vanCode + fixed text + shipperName + fixed text + broker name
        // + fixed ending. The span offsets below depend on the exact lengths of those fixed
        // pieces.
        for (int i = 0; i < allowRespEntityList.size(); i++) {
            String fleetCaptainName = allowRespEntityList.get(i).getFleetCaptainName()  ;
            // An empty or null broker name becomes "-". This keeps the broker span one character
            // long and keeps "null" out of the sentence.
            if(TextUtils.isEmpty(fleetCaptainName)){
                fleetCaptainName = "-";
            }
            allowRespEntityList.get(i).setCheck(true);
             String s = allowRespEntityList.get(i).getVanCode() + " 在常合作货主 " + allowRespEntityList.get(i).getShipperName() + " 的收款设置，采用经纪人 " + fleetCaptainName + " 代收运费。";
            //创建一个 SpannableString对象
            SpannableString sp = new SpannableString(s);
            //车牌号、货主名、经纪人名加粗并设为黑色
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, allowRespEntityList.get(i).getVanCode().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The first pair of spans covers the plate number, characters 0 to vanCode length.
            // getVanCode and getShipperName must be non-null here, or length() throws.
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), 0, allowRespEntityList.get(i).getVanCode().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The fixed text after the plate is a space, six characters and a space, so the
            // shipper name starts at vanCode length + 8. This span starts one character earlier
            // and runs 2 + shipperName length characters. With a four-character plate and a
            // two-character shipper, it covers indices 11 to 14: the space before the name, the
            // name, and the space after it.
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), allowRespEntityList.get(i).getVanCode().length() + 7, allowRespEntityList.get(i).getVanCode().length() + 7 + 2 + allowRespEntityList.get(i).getShipperName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), allowRespEntityList.get(i).getVanCode().length() + 7, allowRespEntityList.get(i).getVanCode().length() + 7 + 2 + allowRespEntityList.get(i).getShipperName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The ending " 代收运费。" is six characters long. The broker name therefore ends at
            // s.length() - 6 and starts fleetCaptainName length before that. For the "-"
            // placeholder, the span is the single character just before that ending.
            sp.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), s.length() - 6 - fleetCaptainName.length(), s.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), s.length() - 6 - fleetCaptainName.length(), s.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The adapter renders the stored styled text for each row.
            allowRespEntityList.get(i).setSpannableString(sp);
        }
        RecyclerView mContentList = findViewById(R.id.rv_dialog_vehicle_type_list);
        // A one-column vertical grid, so the rows stack like a plain list, with spacing from the
        // item decoration.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        mContentList.addItemDecoration(new RecyclerViewDividerItemDecoration(22));
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mContentList.setLayoutManager(manager);
        adapter = new AllowRespAdapter(allowRespEntityList, context);
        mContentList.setAdapter(adapter);
        // The adapter reports the row position, whether that entry needs signing, and the check
        // state it now holds.
        adapter.setItemClickListener(new AllowRespAdapter.AllowRespItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, boolean needSign, boolean check) {
                if (needSign) {
                    //需要签署协议 打开协议详情页面

                    new VehicleInfoPresenter(context, new ContractView() {
                        @Override
                        public void success(String urlStr, String contractNo, String describe, String vanCode) {
                            CustomDialog11.this.urlStr = urlStr;
                            CustomDialog11.this.contractNo = contractNo;
                            //跳转到签署页面

                            if(!TextUtils.isEmpty(CustomDialog11.this.urlStr)&& !TextUtils.isEmpty(CustomDialog11.this.contractNo)){
                                Activity activity = (Activity) context;
                                Intent intent = new Intent(context, AgreementActivity.class);
                                // AgreementActivity receives a type of 6, the signing URL, a sign
                                // flag of "1" and the contract number.
                                intent.putExtra("Type", 6);
                                intent.putExtra("URL", CustomDialog11.this.urlStr);
                                intent.putExtra("sign", "1");
                                intent.putExtra("contractNo", CustomDialog11.this.contractNo);
                                activity.startActivity(intent);
                            }else {
                                ToastUtils.show("创建合同失败！");
                            }
                        }

                        @Override
                        public void showErrInfo(String errorInfo) {
                            ToastUtils.show(errorInfo);
                        }

                        @Override
                        public String getPar() {
                            // Builds a JSON body from the tapped entry. Numeric ids become strings
                            // by concatenation with "". The capacity of 50 only sizes the map.
                            Map<String, Object> mHashMap = new HashMap<>(50);
                            mHashMap.put("payeeId", "" + allowRespEntityList.get(pos).getPayeeId());
                            mHashMap.put("shipperId", "" + allowRespEntityList.get(pos).getShipperId());
                            mHashMap.put("shipperName", allowRespEntityList.get(pos).getShipperName());
                            mHashMap.put("vanCode", allowRespEntityList.get(pos).getVanCode());
                            mHashMap.put("vanId", "" + allowRespEntityList.get(pos).getVanId());
                            return JSON.toJSONString(mHashMap);
                        }
                    }).loadData();
                } else {
                    // Entries that need no signature just take the reported check state, and then
                    // all rows are redrawn.
                    allowRespEntityList.get(pos).setCheck(check);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.notifyDataSetChanged();
        // Must run before the submit button can be clicked, because submitSelectedContracts calls
        // queryApply on the presenter created here.
        completeContract1();
        tv_Back.setText(titleName);

        iv_Close.setOnClickListener(this::dismissDialog);
        // Logs the entry list, with check flags and styled text set, as Gson JSON.
        LogUtil.logMessage("未授权：" + new Gson().toJson(allowRespEntityList));
        findViewById(R.id.btn_dialog).setOnClickListener(this::submitSelectedContracts);

    }

    /**
     * A first pass looks for any checked entry. If there is none, a toast asks the user to agree
     * and the dialog stays open. Otherwise each checked entry, in list order, is placed in
     * allowRespEntity and submitted through queryApply, and then the dialog closes. For example,
     * three entries with the first and third checked produce two queryApply calls.
     */
    private void submitSelectedContracts(View view) {

        boolean isCheck = false;
        for (int i = 0; i < allowRespEntityList.size(); i++) {
            if (allowRespEntityList.get(i).isCheck()) {
                isCheck = true;
            }
        }
        if (!isCheck) {
            ToastUtils.show("请先阅读并同意《经纪人授权委托书》！");
            return;
        }
        for (int i = 0; i < allowRespEntityList.size(); i++) {
            if (allowRespEntityList.get(i).isCheck()) {
                allowRespEntity = allowRespEntityList.get(i);
                iCompleteContractPresenter.queryApply();
            }
        }
        this.dismiss();
    }

    /**
     * The view's getPar reads allowRespEntity at the moment it is called, so it depends on
     * submitSelectedContracts having set that field. success ignores its result, and errors are
     * shown as toasts.
     */
    private void completeContract1() {
         iCompleteContractPresenter = new AccountAuditPresenter(context, new AccountView() {
            @Override
            public String getPar1() {
                // The secondary parameter is always an empty string.
                return "";
            }

            @Override
            public void success(String s) {

            }

            @Override
            public void showErrInfo(String errorInfo) {
                ToastUtils.show(errorInfo);
            }

            @Override
            public String getPar() {
                Map<String, Object> mHashMap = new HashMap<>(50);
                mHashMap.put("payeeId", "" + allowRespEntity.getPayeeId());
                mHashMap.put("shipperId", "" + allowRespEntity.getShipperId());
                mHashMap.put("shipperName", allowRespEntity.getShipperName());
                mHashMap.put("vanCode", allowRespEntity.getVanCode());
                mHashMap.put("vanId", "" + allowRespEntity.getVanId());
                String s = JSON.toJSONString(mHashMap);
                LogUtil.logMessage("签合同参数" + s);
                return s;
            }

        });
    }

}
