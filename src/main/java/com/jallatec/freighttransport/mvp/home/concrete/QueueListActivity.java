/*
 * Shows the queue for a group and station given in the launching intent. onCreate reads the
 * vanCode, stationId and groupId extras, creates a QueueListPresenter with this activity as its
 * QueueView, and wires a PullRecycler whose refresh calls presenter.load. The presenter gets its
 * request parameters from getPar and reports back through onSuccess or showErrInfo. Both of those
 * end the refresh indicator and show the empty view when the list has no items.
 */
package com.jallatec.freighttransport.mvp.home.concrete;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.QueueListEntity;
import com.jallatec.freighttransport.view.DividerItemDecoration;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.QueueListAdapter;
import app.activity.LogUtil;
import dispatch.callback.QueueView;
import app.freight.presenter.QueueListPresenter;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueueListActivity extends BaseAppCompatActivity implements PullRecycler.OnRecyclerRefreshListener, QueueView {
    public PullRecycler recycler;
    public QueueListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    public List<QueueListEntity> queues = new ArrayList<>();
    public LinearLayout emptyView;
    /**
     * Set by onRefresh before each load; onSuccess clears old items only when it is 1.
     */
    public int currentPage = 1;
    public QueueListPresenter presenter;
    public String vanCode ;
    public String stationId;
    public String groupId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_queue_list, "排队队列");
        // The extras are read before the presenter and init, because initAdapter passes vanCode
        // and getPar sends groupId and stationId; a missing extra leaves its field null.
        vanCode = getIntent().getStringExtra("vanCode");
        stationId = getIntent().getStringExtra("stationId");
        groupId = getIntent().getStringExtra("groupId");
        LogUtil.logMessage(stationId +"id");
        // The presenter is created before init so it exists when the refresh started at the end of
        // init leads to onRefresh and presenter.load.
        presenter = new QueueListPresenter(this,this);
        init();
    }

    @Override
    public void showErrInfo(String msg) {
        // An empty or null message shows no toast, but the refresh is still ended below.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
        recycler.onRefreshCompleted();
        // Visibility follows whatever is already in queues, so a failed reload leaves earlier
        // items on screen and hides the empty view.
        emptyView.setVisibility(queues.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPar() {
        // The request body is a JSON object with groupId, stationId and needTotalCount set to
        // true.
        Map<String, Object> map = new HashMap<>(50);
        map.put("groupId",groupId);
        map.put("stationId", stationId);
        map.put("needTotalCount",true);
        return JSON.toJSONString(map);
    }

    public final void init() {
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        recycler = (PullRecycler) findViewById(R.id.recycler);
        // The adapter must exist before setAdapter below, and it is built after vanCode has been
        // read in onCreate.
        initAdapter();
        recycler.setOnRefreshListener(this);
        recycler.setLayoutManager(createLayoutManager());
        recycler.addItemDecoration(createItemDecoration());
        recycler.setAdapter(adapter);
        // With load more off, only refreshes reach onRefresh and presenter.load.
        recycler.enableLoadMore(false);
        recycler.setRefreshing();

    }
    @Override
    public void onSuccess(List<QueueListEntity> queueList) {
        // Page 1 replaces the list; any other page appends to it.
        if(currentPage == 1 ){
            queues.clear();
        }
        queues.addAll(queueList);
        adapter.notifyDataSetChanged();
        recycler.onRefreshCompleted();
        if (queues.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
    public final RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration(this, R.drawable.shape_split_line);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(this);
    }

    public void initAdapter() {
        adapter = new QueueListAdapter(queues,vanCode);
    }

    @Override
    public void onRefresh(int page) {
        // The page is stored before loading so that onSuccess can decide whether to clear.
        this.currentPage = page;
        presenter.load();
    }
}
