/*
 * Lists cash-out records page by page for the fund source given by the bankCardType extra, and
 * opens a details screen for a tapped record. Each time the screen is shown, onResume reloads from
 * page 1. The pull-to-refresh listener drives reloads and page loads through refreshData, which
 * adjusts pageNum before the presenter reads it in getReqPar. showList replaces or appends rows
 * according to refreshMode and toggles an empty view, while onError undoes a failed page advance.
 */
package com.jallatec.freighttransport.mvp.cashout.detailed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.CashOutDetailAdapter;
import app.cashout.detail.presenter.CashOutListPresenter;
import app.cashout.detail.view.CashOutListView;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现查询列表
 */

public class CashOutDetailedActivity extends BaseAppCompatActivity {

    public PullRecycler recycler;
    public CashOutDetailAdapter adapter;
    public List<CashOutDetailedEntity> entities = new ArrayList<>();
    public CashOutListPresenter listPresenter;
    /**
     * Any mode other than 2 makes showList replace the rows instead of appending.
     */
    public int refreshMode = 1;
    public int pageNum = 1;
    public LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_cash_out_detailed, getString(R.string.cash_out_detailed));

        listPresenter = new CashOutListPresenter(this, new CashOutListView() {
            @Override
            public void showList(List<CashOutDetailedEntity> cashOutDetailedEntityArrayList, int total) {
                // Rows are kept only for a load-more (mode 2); every other mode clears them first.
                if (refreshMode != 2) {
                    entities.clear();
                }
                // Fewer rows than the pageSize of 10 marks the end of the data.
                if (cashOutDetailedEntityArrayList.size() < 10) {
                    recycler.setNoData();
                }

                entities.addAll(cashOutDetailedEntityArrayList);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // The empty view is shown only when no rows are loaded at all, not when a later
                // page comes back empty.
                if(entities.size()==0){
                    recycler.enableLoadMore(false);
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    recycler.enableLoadMore(true);
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastUtils.show(errMsg);
                // Reverts the page advance made in refreshData, so a retry asks for the same page.
                if (refreshMode == 2) {
                    pageNum--;
                }
                recycler.onRefreshCompleted();
            }

            @Override
            public String getReqPar() {
                Map<String, String> params = new HashMap<>(50);
                // Uses the same fund source type that the item click forwards to the details
                // screen.
                params.put("fundSourceType", getIntent().getStringExtra("bankCardType"));
                params.put("pageNum", pageNum + "");
                params.put("pageSize", "10");
                return JSON.toJSONString(params);
            }
        });

        recycler = (PullRecycler) findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        emptyView = (LinearLayout)findViewById(R.id.emptyView);
        adapter = new CashOutDetailAdapter(entities);
        adapter.setItemClickListener((view, position) -> onItemClick(view, position));
        recycler.setAdapter(adapter);
        recycler.setOnRefreshListener(mode -> refreshData(mode));
    }

    private void onItemClick(View view, int position) {
        // The record's payId is turned into a string and passed as payID, together with the
        // bankCardType extra this screen received.
        String payID = String.valueOf(entities.get(position).getPayId());
        String bankCardType = getIntent().getStringExtra("bankCardType");
        Intent it = new Intent(CashOutDetailedActivity.this, CashOutDetailedDetailsActivity.class);
        it.putExtra("bankCardType", bankCardType);
        it.putExtra("payID", payID);
        startActivity(it);
    }

    /**
     * Mode 1 returns to page 1 and mode 2 moves one page ahead; the request then reads pageNum
     * through getReqPar.
     */
    private void refreshData(int mode) {
        refreshMode = mode;
        // 1 刷新，2 加载更多
        if (mode == 1) {
            pageNum = 1;
        } else if (mode == 2) {
            pageNum++;
        }
        listPresenter.loadList();
    }

    /**
     * 子类可扩展
     */
    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on the first display as well, so onCreate itself starts no request. It reloads
        // from the first page and replaces the list.
        refreshData(1);
    }

}
