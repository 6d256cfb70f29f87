/*
 * Shows the arrival breakdown for one payment. The presenter is created first, with a callback
 * that sends the "taskid" extra as payId. On success, the callback parses the response as a JSON
 * array that replaces the list backing the adapter. init then builds the pull-to-refresh list,
 * whose refresh calls presenter.load().
 */
package com.jallatec.freighttransport.mvp.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AccountDetailsListEntity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.AccountDetailsAdapter;
import app.download.callback.ParamViewCallback;
import app.stage.presenter.StageCostPresenter;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 到账详情
 */
public class ToAccountDetailsActivity extends BaseAppCompatActivity {
    public PullRecycler recycler;
    public List<AccountDetailsListEntity> entities = new ArrayList<>();
    public AccountDetailsAdapter adapter;
    public StageCostPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_to_account_details, "到账详情");
        // The order matters: the refresh listener set in init calls presenter.load(), so the
        // presenter must exist before init runs. The callbacks in turn use recycler and adapter,
        // which init sets.
        loadDetails();
        init();
    }

    /**
     * 到账详情
     */
    public final void loadDetails() {
        String taskid = getIntent().getStringExtra("taskid");
        presenter = new StageCostPresenter(this, new ParamViewCallback() {
            @Override
            public String getPar() {
                Map<String,String> map =new HashMap<String,String>(50);
                // The request body is {"payId": <taskid extra>}.
                map.put("payId", taskid);
                return JSON.toJSONString(map);
            }

            @Override
            public void showErrInfo(String errInfo) {
                //等待结束
                recycler.onRefreshCompleted();
                ToastUtils.show(errInfo);
            }

            @Override
            public void success(String string) {
                //等待结束
                recycler.onRefreshCompleted();

                List<AccountDetailsListEntity> accountDetails = JSON.parseArray(string, AccountDetailsListEntity.class);

                // Clearing and refilling the same list keeps the adapter's reference valid, so
                // notifyDataSetChanged shows the new rows. Each success replaces the rows rather
                // than appending to them.
                entities.clear();
                entities.addAll(accountDetails);

                adapter.notifyDataSetChanged();
            }
        });
    }



    /**
     * 初始化view
     */
    public final void init() {
        recycler = findViewById(R.id.pullRecycler);
        recycler.setLayoutManager(createLayoutManager());
        // Paging is switched off, so pulling down to refresh is the only way to load.
        recycler.enableLoadMore(false);

        //下拉刷新
        recycler.setOnRefreshListener((index) -> {
            // Each pull re-sends the same payId request.
            presenter.load();
        });

        // 刷新
        recycler.autofresh();
        adapter = new AccountDetailsAdapter(entities);
        recycler.setAdapter(adapter);

        TextView tvGrace_freight = findViewById(R.id.tv_grace_freight);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            // The title extra is shown with a yuan sign, so "120.00" becomes "￥120.00". An empty
            // or absent extra leaves the layout's own text.
            tvGrace_freight.setText("￥" + title);
        }
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }
}
