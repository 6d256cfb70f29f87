/*
 * Shows a paged list of oil-fee cost records (costType "2"), with a total in the header and
 * optional start and end date filters. ButterKnife binds the views, and the activity acts as
 * ProfitDetailPresenter's ProfitDetailView: it supplies the request JSON through getReqPar and
 * receives each page in showDetails. loadMode and pageNum are shared by requestData, getReqPar and
 * showDetails. A refresh resets to page 1 and replaces the list; a load-more moves to the next
 * page and appends. Picking or clearing a date updates the filter fields and starts an automatic
 * refresh, except when the picked range is inverted.
 */
package com.jallatec.freighttransport.mvp.oilcard;

import android.os.Build;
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

import app.freight.adapter.ProfitListAdapter;
import app.profit.contract.ProfitDetailView;
import app.profit.presenter.ProfitDetailPresenter;
import app.freight.util.DatePickers;
import app.freight.util.DateUtils;
import app.freight.util.MoneyFormatter;
import app.freight.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Oil card expenditure detailed activity
 */
public class OilCardDetailedActivity extends BaseAppCompatActivity implements ProfitDetailView {

    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.end_time)
    public TextView endTime;
    @BindView(R.id.profit_detailed_title_tv)
    public TextView profitDetailedTitleTv;
    @BindView(R.id.recycler)
    public PullRecycler recycler;
    @BindView(R.id.show_data)
    public LinearLayout showData;


    public ProfitDetailPresenter presenter;
    public ProfitListAdapter adapter;

    /**
     * Backing list shared with the adapter; it is cleared and appended in place, so the adapter
     * keeps the same reference.
     */
    public List<ProfitDetailedEntity> profitList = new ArrayList<>();
    /**
     * It belongs to the start time
     */
    public long startTimeMillis;
    /**
     * It belongs to end time
     */
    public long endTimeMillis;
    /**
     * Chosen start day as yyyy-MM-dd text; null or empty means no lower bound, and getReqPar then
     * omits queryStartTime.
     */
    public String startDate;
    public String endDate;
    /**
     * date format
     */
    public String datePattern = "yyyy-MM-dd";
    /**
     * Last mode passed in by the refresh listener: 1 for refresh, 2 for load-more; showDetails
     * reads it to decide whether to clear the list first.
     */
    public int loadMode;

    /**
     * One-based page number sent as pageNum; a refresh sets it back to 1.
     */
    public int pageNum = 1;
    /**
     * Header markup with a 0.00 total, shown before data arrives and whenever the list is empty.
     */
    public String totalCostTitleHtml = "<font color=\"#999999\"> 油费总额：</font><font color=\"#222222\">0.00 </font><font color=\"#999999\">元</font>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_oil_card_detailed, getString(R.string.maintain_detailed));
        ButterKnife.bind(this);
        // The flags overload of Html.fromHtml exists from API 24; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            profitDetailedTitleTv.setText(Html.fromHtml(totalCostTitleHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            profitDetailedTitleTv.setText(Html.fromHtml(totalCostTitleHtml));
        }
        presenter = new ProfitDetailPresenter(this, this, recycler);
        recycler.setLayoutManager(createLayoutManager());
        adapter = new ProfitListAdapter(profitList);
        recycler.setAdapter(adapter);
        recycler.autofresh();
        // Every refresh or load-more goes to requestData with the mode that PullRecycler reports.
        recycler.setOnRefreshListener(loadMode -> requestData(loadMode));
    }


    /**
     * Modes other than 1 and 2 leave pageNum as it is but still load; after a refresh, two
     * load-mores request pages 2 and then 3.
     */
    private void requestData(int loadMode) {
        this.loadMode = loadMode;
        if (loadMode == 1) {
            pageNum = 1;
        } else if (loadMode == 2) {
            pageNum++;
        }
        presenter.load();
    }

    @Override
    public void showDetails(List<ProfitDetailedEntity> profitDetailedEntities, int totalCount) {
        // Only a refresh replaces the list; load-more pages are added after the existing rows.
        if (loadMode == 1) {
            profitList.clear();
        }
        profitList.addAll(profitDetailedEntities);
        adapter.notifyDataSetChanged();
        // With no rows at all, load-more is switched off and the no-data view is shown instead of
        // the total.
        if (profitList.size() == 0) {
            profitDetailedTitleTv.setText(Html.fromHtml(totalCostTitleHtml));
            recycler.enableLoadMore(false);
            showData.setVisibility(View.VISIBLE);
        } else {
            // The header total is the sumCost of the first row after formatting, not a sum over
            // the loaded rows.
            String oilMoney = "<font color=\"#999999\"> 油费总额：</font><font color=\"#222222\">" + MoneyFormatter.formatMoney(profitList.get(0).getSumCost()) + "  </font><font color=\"#999999\">元</font>";
            profitDetailedTitleTv.setText(Html.fromHtml(oilMoney));
            recycler.enableLoadMore(true);
            showData.setVisibility(View.GONE);
        }
    }

    @Override
    public String getReqPar() {
        // Date bounds are sent only when set, and widened to whole days: 00:00:00 is added to the
        // start day and 23:59:59 to the end day, so both days are included.
        Map<String, String> params = new HashMap<>(50);
        if (!TextUtils.isEmpty(startDate)) {
            params.put("queryStartTime", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("queryEndTime", endDate + " 23:59:59");
        }
        params.put("costType", "2");
        params.put("pageNum", pageNum + "");
        // The page size is fixed at 20; load-more stays on as long as at least one row is loaded.
        params.put("pageSize", "20");
        return JSON.toJSONString(params);
    }

    public ILayoutManager createLayoutManager() {
        return new CustomLinearLayoutManager(getApplicationContext());
    }

    @OnClick({R.id.start_time_button, R.id.end_time_button})
    public void onViewClicked(View view) {
        // With no date set, the picker opens with no clear action; once a date is set, it opens at
        // that date and adds a clear listener that removes the filter.
        switch (view.getId()) {
            case R.id.start_time_button:
                TimePickerDialog startTimePicker = null;
                if (TextUtils.isEmpty(startDate)) {
                    startTimePicker = DatePickers.createDatePicker(this, "全部", Type.YEAR_MONTH_DAY, new StartDateListener());
                } else {
                    startTimePicker = DatePickers.createDatePickerWithListener(this, "全部", DateUtils.parseDateToMillis(startDate), Type.YEAR_MONTH_DAY, new StartDateListener(), new ClearStartDateListener());
                }
                startTimePicker.show(getSupportFragmentManager(), "All");
                break;
            case R.id.end_time_button:
                TimePickerDialog endTimePicker = null;
                if (TextUtils.isEmpty(endDate)) {
                  endTimePicker =  DatePickers.createDatePicker(this, "全部", Type.YEAR_MONTH_DAY, new EndDateListener());
                } else {
                    endTimePicker = DatePickers.createDatePickerWithListener(this, "全部", DateUtils.parseDateToMillis(endDate), Type.YEAR_MONTH_DAY, new EndDateListener(), new ClearEndDateListener());
                }
                endTimePicker.show(getSupportFragmentManager(), "All");
                break;
            default:
                break;
        }
    }

    /**
     * Start time
     */
    public final class StartDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog dialog, long millSeconds) {
            // Millis and text are stored before the order check, so an inverted pick still
            // replaces the start filter; the check only chooses between a warning and a refresh.
            setStartTimeMillis(millSeconds);
            String dateText = DateUtils.formatMillis(getDatePattern(), millSeconds);
            startTime.setText(dateText);
            setStartDate(dateText);
            //Should be less than the end time!
            if (millSeconds > getEndTimeMillis() && getEndTimeMillis() != 0) {
                // Reached only when an end date is set (nonzero millis) and falls before the
                // picked start; no refresh is made.
                ToastUtils.show("开始日期不能大于结束日期，请重新选择");
            } else {
                recycler.autofresh();
            }

        }
    }

    /**
     * End time
     */
    public final class EndDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog dialog, long millSeconds) {
            // Mirrors the start listener: a zero start means no lower bound, so any end date
            // passes the check.
            setEndTimeMillis(millSeconds);
            String dateText = DateUtils.formatMillis(getDatePattern(), millSeconds);
            endTime.setText(dateText);
            setEndDate(dateText);
            // Should be bigger than the start time!
            if (millSeconds < getStartTimeMillis() && getStartTimeMillis() != 0) {
                ToastUtils.show("开始日期不能大于结束日期，请重新选择");
            } else {
                recycler.autofresh();
            }
        }
    }

    /**
     * Clear the start time
     */
    public final class ClearStartDateListener implements TimePickerDialog.OnClearListener {

        @Override
        public void onClear(TimePickerDialog dialog, boolean autoMatry) {
            // Resets text, date string and millis together; zero millis is what turns off the
            // order checks in the date listeners.
            startTime.setText("全部");
            setStartDate("");
            setStartTimeMillis(0);
            recycler.autofresh();
        }
    }

    /**
     * Clear the end time
     */
    public final class ClearEndDateListener implements TimePickerDialog.OnClearListener {

        @Override
        public void onClear(TimePickerDialog dialog, boolean autoMatry) {
            // Same reset for the end bound, after which getReqPar leaves out queryEndTime.
            endTime.setText("全部");
            setEndDate("");
            setEndTimeMillis(0);
            recycler.autofresh();
        }
    }

    private void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    private long getStartTimeMillis() {
        return startTimeMillis;
    }

    private void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    private long getEndTimeMillis() {
        return endTimeMillis;
    }

    private void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    private String getDatePattern() {
        return datePattern;
    }

}
