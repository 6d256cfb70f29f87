/*
 * Lists profit entries page by page with an optional start and end date filter, and shows the
 * total profit above the list. A pull to refresh or load more calls requestPage, which sets the
 * page number and asks the presenter to load; the presenter holds this view and can read the
 * request body from getReqPar and return rows through showDetails. The date pickers and clear
 * actions change startDate and endDate, then restart from page one. loadMode is shared state:
 * showDetails reads it to decide whether to replace or append rows.
 */
package com.jallatec.freighttransport.mvp.profit;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jallatec.freighttransport.entity.ProfitDetailedEntity;
import com.jallatec.freighttransport.view.recycler.CustomLinearLayoutManager;
import com.jallatec.freighttransport.view.recycler.ILayoutManager;
import com.jallatec.freighttransport.view.recycler.PullRecycler;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import app.freight.adapter.ProfitFundListAdapter;
import app.freight.util.DateUtils;
import app.freight.util.DatePickers;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;
import app.profit.contract.ProfitDetailView;
import app.profit.presenter.ProfitDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitDetailedActivity extends BaseAppCompatActivity implements ProfitDetailView {
    @BindView(R.id.pd_start_time_tv)
    public TextView pdStartTimeTv;
    @BindView(R.id.pd_end_time_tv)
    public TextView pdEndTimeTv;
    @BindView(R.id.profit_detailed_title_tv)
    public TextView profitDetailedTitleTv;
    @BindView(R.id.recycler)
    public PullRecycler recycler;
    @BindView(R.id.show_data)
    public LinearLayout showData;
    public List<ProfitDetailedEntity> entities = new ArrayList<>();
    public ProfitFundListAdapter adapter;
    public ProfitDetailPresenter presenter;
    public String startDate, endDate;
    public long startMillis;
    public long endMillis;
    public String dateFormat = "yyyy-MM-dd";
    /**
     * Set by requestPage: 1 for refresh, 2 for load more; showDetails reads it to pick replace or
     * append.
     */
    public int loadMode = 1;
    /**
     * One-based page sent to the server; refresh resets it to 1 and each load-more adds one.
     */
    public int pageNum = 1;

    /**
     * Zero-total header shown before the first load and whenever the list ends up empty.
     */
    public String defaultSumHtml = "<font color=\"#999999\"> 收益总额：</font><font color=\"#222222\">0.00 </font>" +
            "<font color=\"#999999\">元</font>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_profit_detailed, getString(R.string.stopDetails));
        ButterKnife.bind(this);
        presenter = new ProfitDetailPresenter(this, this, recycler);
        profitDetailedTitleTv.setText(Html.fromHtml(defaultSumHtml));
        recycler.setLayoutManager(createLayoutManager());
        adapter = new ProfitFundListAdapter(entities);
        recycler.setAdapter(adapter);
        recycler.setOnRefreshListener((p) -> requestPage(p));
        // Starts the first load through the refresh listener, which calls requestPage(1).
        recycler.autofresh();
    }

    // 1：刷新，2：加载更多
    private void requestPage(int mode) {
        loadMode = mode;
        // Modes other than 1 or 2 keep the current page number.
        if (mode == 1) {
            pageNum = 1;
        } else if (mode == 2) {
            pageNum = pageNum + 1;
        }
        presenter.load();
    }

    @Override
    public void showDetails(List<ProfitDetailedEntity> entities, int countPage) {
        // A refresh or a date change replaces the rows; only a load-more keeps the earlier pages.
        if (loadMode != 2) {
            this.entities.clear();
        }
        this.entities.addAll(entities);
        adapter.notifyDataSetChanged();
        // With no rows at all, load-more is turned off and the empty view shown; an empty later
        // page leaves the earlier rows and load-more as they are.
        if (this.entities.size() == 0) {
            profitDetailedTitleTv.setText(Html.fromHtml(defaultSumHtml));
            recycler.enableLoadMore(false);
            showData.setVisibility(View.VISIBLE);
        }else {
            // The total is read from the first entity's sum cost, so each row is expected to carry
            // the same overall sum.
            String sumHtml = "<font color=\"#999999\"> 收益总额：</font>" +
                    "<font color=\"#222222\">" + MoneyFormatter.format(this.entities.get(0).getSumCost()) + "  </font>" +
                    "<font color=\"#999999\">元</font>";
            profitDetailedTitleTv.setText(Html.fromHtml(sumHtml));
            recycler.enableLoadMore(true);
            showData.setVisibility(View.GONE);
        }
    }

    @Override
    public String getReqPar() {
        // Builds the JSON request body from the current filter and page; empty dates are left out
        // so the server is not sent a date limit.
        Map<String, String> map = new HashMap<>(50);
        if (!TextUtils.isEmpty(startDate)) {
            // Appending the start of day and end of day makes both picked dates inclusive, so
            // choosing the same date for both covers that whole day.
            map.put("queryStartTime", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("queryEndTime", endDate + " 23:59:59");
        }
        map.put("costType", "0");
        map.put("pageNum", pageNum + "");
        // Ten rows per page.
        map.put("pageSize", "10");
        return JSON.toJSONString(map);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    @OnClick({R.id.profit_detailed_start_time, R.id.profit_detailed_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_detailed_start_time:
                //开始日期选择器
                (TextUtils.isEmpty(startDate)
                        ? DatePickers.createDatePicker(this, "全部", Type.YEAR_MONTH_DAY, new StartDateListener())
                        : DatePickers.createDatePickerWithListener(this, "全部", DateUtils.parseDateToMillis(startDate),
                        Type.YEAR_MONTH_DAY, new StartDateListener(), new ClearStartDateListener()))
                        .show(getSupportFragmentManager(), "All");
                break;
            case R.id.profit_detailed_end_time:
                //结束日期选择器
                (TextUtils.isEmpty(endDate)
                        ? DatePickers.createDatePicker(this, "全部", Type.YEAR_MONTH_DAY, new EndDateListener())
                        : DatePickers.createDatePickerWithListener(this, "全部", DateUtils.parseDateToMillis(endDate),
                        Type.YEAR_MONTH_DAY, new EndDateListener(), new ClearEndDateListener()))
                        .show(getSupportFragmentManager(), "All");
                break;
            default:
                break;
        }
    }

    public final class StartDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog datePicker, long milliseconds) {
            // The date is stored and shown even when it fails the range check below, so an invalid
            // range stays visible until corrected.
            startMillis = milliseconds;
            startDate = DateUtils.formatMillis(dateFormat, milliseconds);
            pdStartTimeTv.setText(startDate);
            // An endMillis of 0 means no end date, so the check is skipped and the request goes
            // ahead; a start after the end only shows a warning and no reload.
            if (milliseconds > endMillis && endMillis != 0) {
                ToastUtils.show("开始日期不能大于结束日期，请重新选择");
                return;
            }
            requestPage(1);
        }
    }

    public final class EndDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog datePicker, long milliseconds) {
            endMillis = milliseconds;
            endDate = DateUtils.formatMillis(dateFormat, milliseconds);
            pdEndTimeTv.setText(endDate);
            // Mirror of the start check: a startMillis of 0 means no start date is set.
            if (milliseconds < startMillis && startMillis != 0) {
                ToastUtils.show("开始日期不能大于结束日期，请重新选择");
                return;
            }
            requestPage(1);
        }
    }

    public final class ClearStartDateListener implements TimePickerDialog.OnClearListener {
        @Override
        public void onClear(TimePickerDialog picker, boolean fromUser) {
            // Resetting the millis to 0 marks the bound as unset, which turns off the range check
            // in the other listener.
            pdStartTimeTv.setText("全部");
            startDate = "";
            startMillis = 0;
            requestPage(1);
        }
    }

    public final class ClearEndDateListener implements TimePickerDialog.OnClearListener {
        @Override
        public void onClear(TimePickerDialog picker, boolean fromUser) {
            pdEndTimeTv.setText("全部");
            endDate = "";
            endMillis = 0;
            requestPage(1);
        }
    }
}
