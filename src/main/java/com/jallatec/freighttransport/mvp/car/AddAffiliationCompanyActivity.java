/*
 * Lets the user search companies by name for the vehicle passed in the "vanId" extra and pick one.
 * Typing reloads the list through AffiliationCompanyPresenter with the current text, and clearing
 * the box empties the list without a request. Tapping a row returns that entry as JSON under
 * "data" with result code 1021 and closes. A VehicleDeletePresenter is also built with a callback
 * that sends vanId and shipperIds, and on success reloads the list and sets the same result code.
 */
package com.jallatec.freighttransport.mvp.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.view.ClearEditText;
import com.jallatec.freighttransport.view.DividerItemDecoration;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

import app.freight.adapter.AffiliationCompanyAdapter;
import app.download.callback.ParamViewCallback;
import app.freight.util.ToastUtils;
import app.presenter.vehicle.AffiliationCompanyPresenter;
import app.presenter.vehicle.VehicleDeletePresenter;
import app.vehicle.callback.AffiliationCompanyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加附属单位
 */

public class AddAffiliationCompanyActivity extends BaseAppCompatActivity {

    @BindView(R.id.search_company_et)
    public ClearEditText searchCompanyEt;
    @BindView(R.id.recycler)
    public PullRecycler recycler;
    @BindView(R.id.show_data)
    public LinearLayout showData;
    public AffiliationCompanyPresenter companyPresenter;
    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter keeps seeing
     * the same list; reassigning it would detach the display.
     */
    public List<AffiliationCompanyEntity> companyList = new ArrayList<>();
    public AffiliationCompanyAdapter adapter;
    public String vanId;
    /**
     * Serialized as a JSON array under "shipperId" in the request built by addCompany.
     */
    public List<String> shipperIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_affiliation_company);
        // Binding must precede init, which touches the bound recycler and search box.
        ButterKnife.bind(this);
        // Read once here; both callbacks read the field each time they build parameters.
        vanId = getIntent().getStringExtra("vanId");
        init();
        initPresenter();
        addCompany();
    }

    public final void init() {
        adapter = new AffiliationCompanyAdapter(companyList);
        recycler.setLayoutManager(createLayoutManager());
        recycler.addItemDecoration(createDivider());
        recycler.setAdapter(adapter);
        // Paging and pull-to-refresh are off, so loads come only from the search box, the refresh
        // listener or a successful add.
        recycler.enableLoadMore(false);
        recycler.enablePullToRefresh(false);
        recycler.setOnRefreshListener(position -> reloadCompanies(position));
        adapter.setItemClickListener((view, position) -> onCompanySelected(view, position));
        searchCompanyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit that leaves text sends a new request with the full current text, so
                // typing "ab" loads twice.
                if (s.length() > 0) {
                    companyPresenter.loadData();
                } else {
                    companyList.clear();
                    adapter.notifyDataSetChanged();
                    showData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void addCompany() {
        new VehicleDeletePresenter(this, new ParamViewCallback() {
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public String getPar() {
                // For vanId "12" and no shipper ids the body holds "vanId":"12" and
                // "shipperId":[], in HashMap order.
                Map<String, Object> par = new HashMap<>(2);
                par.put("vanId", vanId);
                par.put("shipperId", shipperIds);
                return JSON.toJSONString(par);
            }

            @Override
            public void success(String obj) {
                ToastUtils.show("添加成功");
                companyPresenter.loadData();
                Intent intent = new Intent();
                // Only sets the result; it reaches the caller once this activity later finishes.
                setResult(1021, intent);
            }
        });
    }

    public final void initPresenter() {
        companyPresenter = new AffiliationCompanyPresenter(this, new AffiliationCompanyView() {
            @Override
            public void showAffiliationCompanies(List<AffiliationCompanyEntity> list) {
                companyList.clear();
                companyList.addAll(list);
                adapter.notifyDataSetChanged();
                recycler.onRefreshCompleted();
                // The show_data view doubles as the empty-state indicator, shown when the server
                // returns no companies.
                if (companyList.size() == 0) {
                    showData.setVisibility(View.VISIBLE);
                } else {
                    showData.setVisibility(View.GONE);
                }
            }

            @Override
            public Map<String, String> getPar() {
                Map<String, String> par = new HashMap<>(50);
                // Sent on every search with the vehicle id and the current search text as
                // corporateName.
                par.put("type", "1");
                par.put("vanId", vanId);
                par.put("corporateName", searchCompanyEt.getText().toString());
                return par;
            }

            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
                // The refresh indicator is stopped on errors too, or it would stay spinning.
                recycler.onRefreshCompleted();
            }
        });
    }

    private void reloadCompanies(int position) {
        companyPresenter.loadData();
    }

    private void onCompanySelected(View view, int position) {
        Intent intent = new Intent();
        // position indexes companyList directly; the caller receives the entity as Gson JSON under
        // "data" with code 1021.
        intent.putExtra("data", new Gson().toJson(companyList.get(position)));
        setResult(1021, intent);
        finish();
    }

    public final RecyclerView.ItemDecoration createDivider() {
        // Uses the application context rather than the activity.
        return new DividerItemDecoration(getApplicationContext(), R.drawable.divider_common);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
