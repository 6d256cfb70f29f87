/*
 * Lets the user pick a vehicle from a list and returns its VanId and VanCode to the caller. init
 * wires a SwipePullRecycler and a SelectCarListAdapter that share carList; a refresh stores the
 * page and calls presenter.load. initPresenter creates SelectCarPresenter with an anonymous
 * CarListView, which fills carList or shows an error. Tapping an item sets the result with that
 * car's extras and finishes the activity.
 */
package com.jallatec.freighttransport.mvp.home.concrete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.SelectCarEntity;
import com.jallatec.freighttransport.view.DividerItemDecoration;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.SwipePullRecycler;

import app.freight.adapter.SelectCarListAdapter;
import dispatch.callback.CarListView;
import app.freight.presenter.SelectCarPresenter;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCarListActivity extends BaseAppCompatActivity {
    public SwipePullRecycler recycler;
    public SelectCarListAdapter adapter;
    public List<SelectCarEntity> carList = new ArrayList<>();
    public LinearLayout emptyView;
    /**
     * Starts at 0 and is set by refreshPage; the result callback clears carList only when it
     * equals 1.
     */
    public int currentPage;
    public SelectCarPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_select_car, "选择车辆");
        init();
        // init sets up views and listeners first; initPresenter then creates the presenter that
        // refreshPage calls.
        initPresenter();
    }

    public final void init() {
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        // The adapter gets carList itself, so the position given to the item listener indexes the
        // same list read in returnSelectedCar.
        adapter = new SelectCarListAdapter(carList, this);
        recycler = (SwipePullRecycler) findViewById(R.id.recycler);
        recycler.setLayoutManager(createLayoutManager());
        recycler.addItemDecoration(createItemDecoration());
        recycler.setAdapter(adapter);
        recycler.enableLoadMore(false);
        recycler.setRefreshing();
        // Each refresh passes its page to refreshPage, which stores it before loading.
        recycler.setOnRefreshListener(page ->
                refreshPage(page)
        );
        adapter.setListener((view, position) ->
                returnSelectedCar(view, position));
    }

    private void refreshPage(int page) {
        currentPage = page;
        presenter.load();
    }

    private void returnSelectedCar(View view, int position) {
        Intent i = new Intent();
        // Both extras come from the same entry at position in carList.
        i.putExtra("VanId", carList.get(position).getVanId());
        i.putExtra("VanCode", carList.get(position).getVanCode());
        // The caller must check for result code 1028 and read the VanId and VanCode extras; finish
        // then closes the picker.
        setResult(1028, i);
        finish();

    }

    public final RecyclerView.ItemDecoration createItemDecoration() {
        // Both the decoration and the layout manager are built with the application context rather
        // than the activity.
        return new DividerItemDecoration(getApplicationContext(), R.drawable.shape_split_line);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    public final void initPresenter() {
        presenter = new SelectCarPresenter(this, new CarListView() {
            @Override
            public void onSuccess(List<SelectCarEntity> carListResult) {
                // Page 1 replaces the list; other pages append, although load more is turned off
                // in init.
                if (currentPage == 1) {
                    carList.clear();
                }
                carList.addAll(carListResult);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // The empty view is shown only when no cars are held after the merge.
                if (carList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void showErrInfo(String msg) {
                // The message is shown and the refresh indicator stopped; carList and the empty
                // view keep their previous state.
                ToastUtils.showToast(msg);
                recycler.onRefreshCompleted();
            }
        });
    }
}
