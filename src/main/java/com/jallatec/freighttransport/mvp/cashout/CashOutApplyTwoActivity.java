/*
 * Shows the second step of a cash-out request: it loads the cost entries of the chosen tasks page
 * by page into a pull-to-refresh list, sums their driver fees into the submit button label, and on
 * submit hands off to one of two presenters depending on the bankCardType extra. The task ids
 * arrive as a string list extra and are joined once in onCreate into taskIds, which the list and
 * settlement requests both send as costIds. A settlement result either opens
 * ChangshaCallBackActivity with the pay number and id or, through onSuccess, opens
 * CashOutApplyThreeActivity with the total. The pay id stored by showResult decides whether the
 * next type-2 submit goes to the card presenter instead.
 */
package com.jallatec.freighttransport.mvp.cashout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CashOutApplyEntity2;
import com.jallatec.freighttransport.mvp.capitalaccount.ChangshaCallBackActivity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.CashOutSummaryAdapter;
import app.callback.PayInfoCallback;
import app.presenter.cashout.CashOutParamPresenter;
import app.presenter.cashout.CashOutPasswordPresenter;
import app.presenter.cashout.CashOutRecordPresenter;
import app.view.cashout.CashOutPasswordView;
import app.view.cashout.CashOutRecordView;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请第二步,包含结算总额
 */
public class CashOutApplyTwoActivity extends BaseAppCompatActivity {

    public PullRecycler recycler;
    public CashOutSummaryAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so notifyDataSetChanged is
     * enough to show new rows.
     */
    public List<CashOutApplyEntity2> entities = new ArrayList<>();
    public CashOutRecordPresenter listPresenter;
    public CashOutPasswordPresenter settlePresenter;  //提交结算
    /**
     * Page currently requested; it starts at 1, is raised before a load-more request and is
     * lowered again if that request fails.
     */
    public int pageNum = 1;
    /**
     * Mode of the latest refresh (1 = reload, 2 = load more), read by the list callbacks to decide
     * whether to clear rows or undo the page increment.
     */
    public int refreshMode; //刷新方式
    public Button submitButton;
    /**
     * Recomputed from every loaded entry after each page arrives; a submit click does nothing
     * unless this is above zero.
     */
    public double totalSum = 0d; //结算总额
    public String taskIds;    //任务ids，用","作拼接

    public CashOutParamPresenter cardPresenter;
    /**
     * Set by showResult; while it is empty a type-2 submit sends the code request, and once it is
     * set the card presenter is used.
     */
    public String selectedPayId; //银行卡第二步返回参数。

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_list_pullrecycler, getString(R.string.cash_out_apply));
        ArrayList<String> taskIdsStr = getIntent().getStringArrayListExtra("taskid");
        StringBuffer stringBuffer = new StringBuffer();
        // Each id is followed by a comma and the last character is then cut off, so ["7","9"]
        // becomes "7,9".
        for (int i = 0; i < taskIdsStr.size(); i++) {
            stringBuffer.append(taskIdsStr.get(i)).append(",");
        }
        String str = stringBuffer.toString();
        taskIds = str.substring(0, str.length() - 1);
        initListPresenter();
        recycler = (PullRecycler) findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        adapter = new CashOutSummaryAdapter(entities);
        recycler.setAdapter(adapter);
        recycler.setRefreshing();
        recycler.setOnRefreshListener(mode -> refreshData(mode));
        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(v -> onSubmitClick(v));
        initSettlePresenter();
        initCardPresenter();
    }

    public final void initCardPresenter() {
        cardPresenter = new CashOutParamPresenter(this, new PayInfoCallback() {
            @Override
            public void showErrInfo(String errinfo) {
                ToastUtils.show(errinfo);
            }

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray payIdList = jsonObject.getJSONArray("payIdList");
                    JSONArray payNoList = jsonObject.getJSONArray("payNoList");
                    String surplusTaskCount = jsonObject.getString("surplusTaskCount");
                    String payNo = String.valueOf(payNoList.get(0));
                    String payID = String.valueOf(payIdList.get(0));
                    Intent it = new Intent(CashOutApplyTwoActivity.this, ChangshaCallBackActivity.class);
                    it.putExtra("title", "提现申请");
                    it.putExtra("payID", payID);
                    it.putExtra("payNo", payNo);
                    it.putExtra("callBackType", true);
                    it.putExtra("surplusTaskCount", surplusTaskCount);
                    startActivity(it);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getPar() {
                Map<String, String> params = new HashMap<>(50);
                params.put("costTo", "2");
                params.put("settlementType", "1");
                params.put("payId", selectedPayId);
                params.put("costIds", getIntent().getStringExtra("mtaskid"));
                return JSON.toJSONString(params);
            }
        });
    }

    public final void initSettlePresenter() {
        settlePresenter = new CashOutPasswordPresenter(this, new CashOutPasswordView() {
            @Override
            public void showResult(String payNo, String payId, String surplusTaskCount) {
                selectedPayId = payId;
                Intent it = new Intent(CashOutApplyTwoActivity.this, ChangshaCallBackActivity.class);
                it.putExtra("title", "提现申请");
                it.putExtra("payID", payId);
                it.putExtra("payNo", payNo);
                it.putExtra("callBackType", true);
                it.putExtra("surplusTaskCount", surplusTaskCount);
                startActivity(it);
            }

            @Override
            public void showError(String errMsg) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(String payId) {
                Intent it = new Intent(CashOutApplyTwoActivity.this, CashOutApplyThreeActivity.class);
                it.putExtra("payID", payId);
                it.putExtra("type", 1);
                it.putExtra("sum", totalSum);
                it.putExtra("bankCardType", getIntent().getStringExtra("bankCardType"));
                startActivity(it);
            }

            @Override
            public String getReqPar() {
                Map<String, String> par = new HashMap<>(50);
                par.put("costTo", "2");
                par.put("settlementType", "1");
                par.put("costIds", taskIds);
                // fundSourceType carries the same bankCardType extra that onSubmitClick branches
                // on.
                par.put("fundSourceType", getIntent().getStringExtra("bankCardType"));
                return JSON.toJSONString(par);
            }
        });
    }

    private void onSubmitClick(View v) {
        // Nothing is sent while totalSum is zero, for example before the first page has loaded or
        // when all fees add up to 0.
        if (totalSum > 0) {
            String bankCardType = getIntent().getStringExtra("bankCardType");
            // Type 2 goes by verification code first and, once a pay id is known, by the card
            // presenter; types 3 and 4 go by password; any other value sends nothing.
            if (bankCardType.equals("2")) {
                if (TextUtils.isEmpty(selectedPayId)) {
                    settlePresenter.submitByCode();
                } else {
                    cardPresenter.submitSecond();
                }
            } else if (bankCardType.equals("3")) {
                settlePresenter.submitByPassword();
            } else if (bankCardType.equals("4")) {
                settlePresenter.submitByPassword();
            }
        }
    }

    /**
     * Mode 1 resets to page 1 and mode 2 advances one page; any other mode keeps pageNum and still
     * sends a request.
     */
    private void refreshData(int mode) {
        refreshMode = mode;
        // 1 刷新，2 加载更多
        if (mode == 1) {
            pageNum = 1;
        } else if (mode == 2) {
            pageNum++;
        }
        listPresenter.submit();
    }

    /**
     * 子类可扩展
     */
    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    public final void initListPresenter() {
        listPresenter = new CashOutRecordPresenter(this, new CashOutRecordView() {
            @Override
            public void showError(String errMsg) {
                ToastUtils.show(errMsg);
                // Undoes the increment made in refreshData, so the next load-more asks for the
                // same page again.
                if (refreshMode == 2) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public void showList(List<CashOutApplyEntity2> cashOutApplyEntity2List, int amountsum) {
                // A reload drops earlier rows and resets the sum; a load-more appends to them.
                if (refreshMode == 1) {
                    entities.clear();
                    totalSum = 0d;
                }
                // A page shorter than the pageSize of 10 is taken as the last one.
                if (cashOutApplyEntity2List.size() < 10) {
                    recycler.setNoData();
                }
                entities.addAll(cashOutApplyEntity2List);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();

                // The sum is rebuilt over every loaded entry, not only the new page, so two pages
                // with fees of 100 and 50 give a label showing 150.
                if (entities.size() > 0) {
                    totalSum = 0d;
                    for (int i = 0; i < entities.size(); i++) {
                        totalSum += entities.get(i).getDriverFeeSum();
                    }
                    recycler.enableLoadMore(true);
                    submitButton.setText("提现(￥" + MoneyFormatter.format(totalSum) + ")");
                } else {
                    recycler.enableLoadMore(false);
                    submitButton.setText("提现(￥" + MoneyFormatter.format(totalSum) + ")");
                }
            }

            @Override
            public String getReqPar() {
                // Page parameters for the list request; pageSize 10 matches the short-page check
                // in showList.
                Map<String, String> params = new HashMap<>(50);
                params.put("costIds", taskIds);
                params.put("pageNum", pageNum + "");
                params.put("pageSize", "10");
                return JSON.toJSONString(params);
            }
        });
    }
}
