/*
 * Lists a driver's waybills that can be withdrawn, in pages, and lets the user tick some of them
 * before going on to the next withdrawal step. onCreate picks the amount limits from the
 * "bankCardType" extra and wires the list, the select-all box and the submit button. A pull event
 * sets loadType and pageNum, and the presenter builds its request from them; showList then merges
 * the page into cashOutEntities, which the adapter shares. Both ticking a row and select-all
 * enforce the same limits on count, total and single amount, and both refresh the summary and the
 * button text. Submit passes the cost ids of the ticked rows on.
 */
package com.jallatec.freighttransport.mvp.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CashOutApplyEntity1;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.CashOutApplyAdapter;
import app.activity.LogUtil;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.presenter.cashout.CashOutApplyPresenter;
import app.view.cashout.CashOutApplyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现申请-选择运单
 */

public class CashOutApplyOneActivity extends BaseAppCompatActivity{
    /**
     * The same list instance is given to the adapter, so it must be changed in place with clear
     * and addAll, never replaced.
     */
    public List<CashOutApplyEntity1> cashOutEntities=new ArrayList<>();
    public PullRecycler recycler;
    /**
     * One-based, and used by getReqPar. Refresh resets it to 1, load-more adds 1, and a failed
     * load-more takes the 1 back.
     */
    public int pageNum=1;
    /**
     * 1 for a refresh and 2 for load-more. It stays set until the next pull, and showList and
     * showError branch on it.
     */
    public int loadType;
    /**
     * Matches the requested page size of 500, so one full page can be selected at most.
     */
    public int maxCount=500;
    public int maxAmount=100000;//默认10万可以提现；5万或者10万
    /**
     * Limit for a single selected waybill. It is checked only when exactly one row is ticked.
     */
    public int singleMaxAmount=300000;
    public String maxAmountText="10万";
    /**
     * Set true in onCreate so that only the first list shown is selected in full by default.
     */
    public boolean firstLoad=false;
    public CheckBox selectAllCheckBox;
    public Button withdrawButton;
    public CashOutApplyAdapter adapter;
    public LinearLayout emptyLayout;
    public TextView summaryTv;
    public CashOutApplyPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(
                R.layout.activity_cash_out_apply_one, getString(R.string.activity_cashOutApply));

        // The caller must pass "bankCardType"; without it, equals throws NullPointerException.
        // Card type "2" lowers the multi-waybill total to 50000, and every other value keeps
        // 100000.
        if(getIntent().getStringExtra("bankCardType").equals("2")){
            maxAmount=50000;
            singleMaxAmount=300000;
            maxAmountText="5万";
        }else{
            maxAmount=100000;
            singleMaxAmount=300000;
            maxAmountText="10万";
        }
        this.firstLoad=true;
        initPresenter();
        emptyLayout = (LinearLayout) this.findViewById(R.id.layoutNoData2);
        recycler = (PullRecycler) this.findViewById(R.id.recycler);
        //设置Recycler的LayoutManager
        recycler.setLayoutManager(createLayoutManager());
        adapter = new CashOutApplyAdapter(cashOutEntities);
        recycler.setAdapter(adapter);
        // The type from the pull listener becomes loadType, 1 for refresh and 2 for load-more, as
        // documented on reloadData.
        recycler.setOnRefreshListener(type -> reloadData(type));
        withdrawButton=findViewById(R.id.btnSubmit);
        withdrawButton.setOnClickListener(v -> onSubmitClicked(v));
        summaryTv=this.findViewById(R.id.tv_hint);
        selectAllCheckBox=findViewById(R.id.checkbox_all);
        selectAllCheckBox.setOnClickListener(v -> onSelectAllClicked(v));
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {});
        // The adapter reports the row position and the new checked state. onItemChecked may revert
        // that state when it breaks a limit.
        adapter.setCheckListener((view, position, type) -> onItemChecked(view,position,type));
    }
    /**
     * 重新加载数据
     *
     * @param type 1：下拉刷新，2：上拉加载更多
     */
    private void reloadData(int type) {
        // loadType must be set before submit, because getReqPar and the callbacks read it. A type
        // other than 1 or 2 keeps pageNum unchanged.
        this.loadType=type;
        if (type == 1) {
            this.pageNum = 1;
        } else if (type == 2) {
            this.pageNum += 1;
        }
        presenter.submit();
    }

    /*
     *校验选择并提现
     */
    private void onSubmitClicked(View view){

        // The ids sent on are cost ids. The next screen reads them under the key "taskid".
        List<String> taskids=new ArrayList<>();
        for (int i=0;i<cashOutEntities.size();i++){
            if(cashOutEntities.get(i).isCheck()){
                taskids.add(String.valueOf(cashOutEntities.get(i).getCostId()));
            }
        }

        if(taskids.size()==0){
            ToastUtils.show("请先选择运单");
        }else{
            Intent intent=new Intent(this,CashOutApplyTwoActivity.class);
            intent.putExtra("bankCardType",getIntent().getStringExtra("bankCardType"));
            // The cast holds because taskids is created as an ArrayList.
            intent.putStringArrayListExtra("taskid", (ArrayList<String>) taskids);
            startActivity(intent);
        }

    }

    /*
     *全选
     */
    private void onSelectAllClicked(View view){
        // The checkbox has already toggled when the click arrives, so its new state decides
        // between select all and clear all.
        selectAll(selectAllCheckBox.isChecked());
        adapter.notifyDataSetChanged();
    }

    /*
     * Item点击事件
     */
    private void onItemChecked(View view,int position,boolean isCheck){
        LogUtil.logMessage("点击："+position);
        //判断各种条件，总笔数，总金额
        cashOutEntities.get(position).setCheck(isCheck);
        // The row's flag is set first, so the sum and count below include this row. A rejected
        // tick is then undone on both the entity and the checkbox.
        boolean canWithdraw=cashOutEntities.get(position).isWithdrawable();
        double sum=0;
        int count=0;
        for(int i=0;i<cashOutEntities.size();i++){
            if(cashOutEntities.get(i).isCheck()){
                sum=sum+cashOutEntities.get(i).getCostFee();
                count++;
            }
        }
        // A non-withdrawable row is unticked without a message, and the header is not updated.
        if(canWithdraw==false){
            //不可提现
            cashOutEntities.get(position).setCheck(false);
            ((CompoundButton)view).setChecked(false);
            return;
        }
        // Example: with 500 rows ticked, a 501st tick makes count 501 and is reverted.
        if(count>maxCount){
            cashOutEntities.get(position).setCheck(false);
            ((CompoundButton)view).setChecked(false);
            ToastUtils.show("一次最多支持"+maxCount+"个运单的提现");
            return;
        }
        // Example with card type "2" (limit 50000): one 30000 row is ticked, then a 25000 row.
        // count is 2 and sum is 55000, so the new tick is undone and the toast is shown.
        if(count>1&&sum>maxAmount){
            cashOutEntities.get(position).setCheck(false);
            ((CompoundButton)view).setChecked(false);
            ToastUtils.show("多笔运单总额不能超过"+maxAmountText+"，请多次操作提现");
            return;
        }
        // A lone waybill is checked against the separate single limit. Example: a single 350000
        // row is over 300000, so it is rejected.
        if(count==1&&sum>singleMaxAmount){
            cashOutEntities.get(position).setCheck(false);
            ((CompoundButton)view).setChecked(false);
            ToastUtils.show("单笔运单金额超过30万，请联系管理员");
            return;
        }
        //更新头部
        String str="<font color=\"#999999\"> 共</font><font color=\"#222222\">"+count+"</font><font color=\"#999999\">单</font>";
        summaryTv.setText(Html.fromHtml(str));
        withdrawButton.setText("提现(￥"+ MoneyFormatter.format(sum)+")");
        // The select-all box shows ticked only when the count reaches maxCount exactly. Any other
        // count shows it unticked.
        if(count==maxCount){
            selectAllCheckBox.setChecked(true);
        }else{
            selectAllCheckBox.setChecked(false);
        }
    }
    public ILayoutManager createLayoutManager() {
        // Uses the application context, so the layout manager holds no reference to the activity.
        ILayoutManager layoutManager = new CustomLinearLayoutManager(getApplicationContext());
        return layoutManager;
    }


    public final void initPresenter() {
        presenter = new CashOutApplyPresenter(this, new CashOutApplyView() {
            @Override
            public void showError(String err) {
                ToastUtils.show(err);
                // Undoes the page increment from reloadData, so the next load-more asks for the
                // same page again.
                if (loadType == 2) {
                    pageNum -= 1;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void showList(List<CashOutApplyEntity1> cashOutApplyEntities, int total) {
                // On refresh the list is emptied first, so the new first page replaces the old
                // rows. Load-more appends.
                if (loadType == 1) {
                    cashOutEntities.clear();
                }
                // A page of fewer than 10 rows tells the recycler there is no more data. The
                // request asks for 500 rows per page.
                if(cashOutApplyEntities.size()<10){
                    recycler.setNoData();
                }
                cashOutEntities.addAll(cashOutApplyEntities);
                if (loadType == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.onLoadMoreStateChanged(true);
                }
                recycler.onRefreshCompleted();
                if (cashOutEntities.size() == 0) {
                    recycler.enableLoadMore(false);
                    emptyLayout.setVisibility(View.VISIBLE);
                }else{
                    recycler.enableLoadMore(true);
                    emptyLayout.setVisibility(View.GONE);
                }
                // The first list shown is selected as far as the limits allow. Each later refresh
                // clears every tick and resets the header. Load-more leaves ticks as they are.
                if(firstLoad==true){
                    firstLoad=false;
                    selectAll(true);
                    selectAllCheckBox.setChecked(true);
                    adapter.notifyDataSetChanged();
                }else if(loadType==1){
                    selectAll(false);
                    selectAllCheckBox.setChecked(false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public String getReqPar() {
                // Builds the page request as JSON. pageNum is sent as a string, and the page size
                // of 500 equals maxCount.
                Map<String, Object> map = new HashMap<>(50);
                map.put("fundSourceType", getIntent().getStringExtra("bankCardType"));
                map.put("pageNum", "" + pageNum);
                map.put("pageSize","500");
                return JSON.toJSONString(map);
            }
        });
    }
    @Override
    public void onResume() {
        // Starts a refresh each time the screen resumes, so ticks are cleared after coming back
        // from the next step.
        recycler.setRefreshing();
        super.onResume();
    }
    /**
     * 全选
     * @param isCheck
     */
    public final void selectAll(boolean isCheck) {
        double maxSum=0;//总额
        int count=0;
        // Keeps the current ticks and their total, then ticks more withdrawable rows in list
        // order. It stops at the first row that would break a limit, even if a later, smaller row
        // would still fit.
        if(isCheck){
            double sum=0;
            int sumCount=0;
            for(int i=0;i<cashOutEntities.size();i++){
                if(cashOutEntities.get(i).isCheck()){
                    sum=sum + cashOutEntities.get(i).getCostFee();
                    sumCount++;
                }
            }
            // Example with the 100000 limit: unticked rows of 40000, 50000 and 30000. The first
            // makes count 1 and sum 40000, and is ticked. The second makes 90000 and is ticked.
            // The third makes 120000, which is over the limit, so it is taken back out and the
            // loop stops at 2 rows and 90000.
            for(int i=0;i<cashOutEntities.size();i++){
                if(cashOutEntities.get(i).isCheck()==false&&cashOutEntities.get(i).isWithdrawable()){
                    sum=sum+cashOutEntities.get(i).getCostFee();
                    sumCount++;
                    if(sumCount>1&&sum>maxAmount){
                        sum=sum-cashOutEntities.get(i).getCostFee();
                        sumCount--;
                        break;
                    }else if(sumCount>maxCount){
                        sum=sum-cashOutEntities.get(i).getCostFee();
                        sumCount--;
                        break;
                    }else if(sumCount==1&&sum>singleMaxAmount){
                        sum=sum-cashOutEntities.get(i).getCostFee();
                        sumCount--;
                        break;
                    }
                    cashOutEntities.get(i).setCheck(true);
                }
            }
            count=sumCount;
            maxSum=sum;
            LogUtil.logMessage("总条数:"+count);
            LogUtil.logMessage("总金额:"+ MoneyFormatter.format(sum));
            String str="<font color=\"#999999\"> 共</font><font color=\"#222222\">"+count+"</font><font color=\"#999999\">单</font>";
            summaryTv.setText(Html.fromHtml(str));
            withdrawButton.setText("提现(￥"+ MoneyFormatter.format(maxSum)+")");
        }else{
            // Clearing every tick means the header can be set to 0 rows and 0.00 without summing.
            for(int i=0;i<cashOutEntities.size();i++){
                if(cashOutEntities.get(i).isCheck()){
                    cashOutEntities.get(i).setCheck(false);
                }
            }
            String str="<font color=\"#999999\"> 共</font><font color=\"#222222\">0</font><font color=\"#999999\">单</font>";
            summaryTv.setText(Html.fromHtml(str));
            withdrawButton.setText("提现(￥0.00)");
        }
    }
}
