/*
 * Lets the user pick a validity period for a document: start and end dates appear in two text
 * views, and a checkbox fixes the end at longTermDate and locks it. init fills both views from the
 * start_time and end_time intent extras. Clicks are dispatched by view id to open a date picker.
 * The picker's listener writes the formatted date into both the view and the startDate or endDate
 * field. Confirming compares the two displayed dates and returns them as time1 and time2 with
 * result code 1024.
 */
package com.jallatec.freighttransport.mvp.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import app.freight.util.DateUtils;
import app.freight.util.DatePickers;
import app.freight.util.ToastUtils;

public class SelectTimeActivity extends BaseAppCompatActivity {


    /**
     * Shows the chosen start date. Its text, not startDate, is what confirmation reads and
     * returns.
     */
    @BindView(R.id.start_time_tv)
    public TextView startTime;
    /**
     * Shows the end date, or longTermDate while the long-term box is checked. It is made
     * unclickable in that state.
     */
    @BindView(R.id.end_time_tv)
    public TextView endTime;
    /**
     * 长期复选框
     */
    @BindView(R.id.long_time_check)
    public CheckBox longTimeCheck;
    /**
     * 时间格式
     */
    public String dateFormat = "yyyy-MM-dd";
    /**
     * 长期时间
     */
    public String longTermDate = "2999-12-31";

    /**
     * 开始时间
     */
    public String startDate;
    /**
     * 结束时间
     */
    public String endDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_select_time, "选择证件有效期");

        // Binding must happen before init, which dereferences startTime, endTime and
        // longTimeCheck.
        ButterKnife.bind(this);

        /**
         * 加载数据
         */
        init();
    }

    /**
     * Checking fills the end view with longTermDate and makes it unclickable. Unchecking clears
     * the text and re-enables it, but leaves endDate at the last picked value, so a later end
     * picker opens at that date.
     */
    private void updateEndTimeState(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            endTime.setText(longTermDate);
            endTime.setClickable(false);
        } else {
            endTime.setText("");
            endTime.setClickable(true);
        }
    }


    public final void init() {
        String time1 = getIntent().getStringExtra("start_time");
        String time2 = getIntent().getStringExtra("end_time");
        if (!TextUtils.isEmpty(time1)) {
            startTime.setText(time1);
        }

        // The listener is registered before the end_time check below, so setChecked(true) runs
        // updateEndTimeState and locks the end view when the incoming end date equals
        // longTermDate.
        longTimeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateEndTimeState(buttonView, isChecked);
        });
        if (!TextUtils.isEmpty(time2)) {
            endTime.setText(time2);
            if (longTermDate.equals(time2)) {
                longTimeCheck.setChecked(true);
            }
        }

    }

    /**
     * Formats the picked instant with dateFormat and stores the result in both the view and
     * startDate; startDate then presets the next start picker.
     */
    public final class StartDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog date, long timeMillis) {
            String datetime = DateUtils.formatMillis(dateFormat, timeMillis);
            startTime.setText(datetime);
            startDate = datetime;
        }
    }

    public final class EndDateListener implements OnDateSetListener {

        @Override
        public void onDateSet(TimePickerDialog date, long timeMillis) {
            String datetime = DateUtils.formatMillis(dateFormat, timeMillis);
            endTime.setText(datetime);
            endDate = datetime;
        }
    }

    /**
     * Dispatches on the clicked view's id. Each picker branch reopens at the previously picked
     * date when there is one, and otherwise opens without a preset date.
     */
    @OnClick({R.id.end_time_tv, R.id.start_time_tv, R.id.select_time_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_end_ll:
                if (TextUtils.isEmpty(endDate)) {
                    TimePickerDialog datePicker = DatePickers.createDatePicker(this, "请选择结束日期", Type.YEAR_MONTH_DAY, new EndDateListener());
                    datePicker.show(getSupportFragmentManager(), "All");
                } else {
                    TimePickerDialog datePicker = DatePickers.createDatePickerAt(this, "请选择结束日期", DateUtils.parseDateToMillis(endDate), Type.YEAR_MONTH_DAY, new EndDateListener());
                    datePicker.show(getSupportFragmentManager(), "All");
                }

                break;
            case R.id.time_start_ll:
                // startDate is set only by StartDateListener, so a start date supplied through the
                // intent does not preset the picker.
                if (TextUtils.isEmpty(startDate)) {
                    TimePickerDialog datePicker = DatePickers.createDatePicker(this, "请选择起始日期", Type.YEAR_MONTH_DAY, new StartDateListener());

                    datePicker.show(getSupportFragmentManager(), "All");
                } else {
                    TimePickerDialog datePicker = DatePickers.createDatePickerAt(this, "请选择起始日期", DateUtils.parseDateToMillis(startDate), Type.YEAR_MONTH_DAY, new StartDateListener());

                    datePicker.show(getSupportFragmentManager(), "All");
                }
                break;
            case R.id.btn_confirm:
                // Reads the displayed text rather than the fields, so dates from the intent and
                // the long-term date are checked too.
                String date1 = startTime.getText().toString();
                String date2 = endTime.getText().toString();
                long time = DateUtils.daysBetween(DateUtils.parseDateToMillis(date1), DateUtils.parseDateToMillis(date2));
                // Only a positive day count passes. Otherwise a toast is shown and the screen
                // stays open.
                if (time <= 0) {
                    ToastUtils.show("起始日期必须小于结束日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("time1", startTime.getText().toString());
                intent.putExtra("time2", endTime.getText().toString());
                // The caller reads the dates from the time1 and time2 extras under result code
                // 1024.
                setResult(1024, intent);
                finish();
                break;
        }
    }
}
