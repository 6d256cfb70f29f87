/*
 * Builds TimePickerDialog instances from the jzxiang pickerview library with fixed Chinese button
 * and unit labels, non-cyclic wheels, app theme colors and a selectable window of 50 × 365 days on
 * each side of the initial timestamp. createDatePicker centres that window on the current clock by
 * delegating to createDatePickerAt. createDatePickerWithListener repeats the same builder sequence
 * and adds a clear listener. The Context is used only to resolve color resources, and callers get
 * the built dialog back without it being shown.
 */
package app.freight.util;

import com.jallatec.freighttransport.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class DatePickers {
    /**
     * Reads the clock once at call time, so the default selection and both range limits are
     * relative to that moment.
     */
    public static TimePickerDialog createDatePicker(Context ctx, String title, Type type, OnDateSetListener callBack) {
        return createDatePickerAt(ctx, title, System.currentTimeMillis(), type, callBack);
    }

    /**
     * Same settings as createDatePickerAt plus clearListener, so changes to one builder
     * sequence should be made in both.
     */
    public static TimePickerDialog createDatePickerWithListener(Context ctx, String title, long selectDate, Type type, OnDateSetListener callBack, TimePickerDialog.OnClearListener clearListener) {
        // 365 × 24 × 3600 × 1000 = 31,536,000,000 ms. Leap days are ignored, so fifty of these
        // span about twelve days less than fifty calendar years.
        long timestampOneYearDuration = 31536000000L;// 365天
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(callBack);
        builder.setOnClearListener(clearListener);
        builder.setCancelStringId("取消");//cancel_text
        builder.setSureStringId("确定");//confirm_text
        builder.setTitleStringId(title);//title_text
        builder.setYearText("年");//year_text
        builder.setMonthText("月");//month_text
        builder.setDayText("日");//day_text
        builder.setHourText("时");//hours_text
        builder.setMinuteText("分");//minutes_text
        builder.setCyclic(false);
        // With selectDate at 0 the minimum is -1,576,800,000,000 ms, before the epoch. The product
        // stays far below long overflow.
        builder.setMinMillseconds(selectDate - timestampOneYearDuration * 50);// 最小值：选中时间减去50年
        builder.setMaxMillseconds(selectDate + timestampOneYearDuration * 50);// 最大值：选中时间加上50年
        // The initial value is the midpoint of the range, so it always lies inside the min and max
        // set above.
        builder.setCurrentMillseconds(selectDate);// 默认值
        builder.setThemeColor(ContextCompat.getColor(ctx, R.color.theme_blue));
        builder.setType(type);//select_listener
        builder.setWheelItemTextNormalColor(ContextCompat.getColor(ctx, R.color.wheel_text_normal));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(ctx, R.color.wheel_text_selected));
        builder.setWheelItemTextSize(12);
        return builder.build();

    }

    /**
     * Has the same steps as createDatePickerWithListener except that no clear listener is
     * registered. The title is passed straight through as the title text.
     */
    public static TimePickerDialog createDatePickerAt(Context ctx, String title, long selectDate, Type type, OnDateSetListener callBack) {
        long timestampOneYearDuration = 31536000000L;// 365天
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(callBack);
        builder.setCancelStringId("取消");//cancel_text
        builder.setSureStringId("确定");//confirm_text
        builder.setTitleStringId(title);//title_text
        builder.setYearText("年");//year_text
        builder.setMonthText("月");//month_text
        builder.setDayText("日");//day_text
        builder.setHourText("时");//hours_text
        builder.setMinuteText("分");//minutes_text
        builder.setCyclic(false);
        builder.setMinMillseconds(selectDate - timestampOneYearDuration * 50);// 最小值：选中时间减去50年
        builder.setMaxMillseconds(selectDate + timestampOneYearDuration * 50);// 最大值：选中时间加上50年
        builder.setCurrentMillseconds(selectDate);// 默认值
        builder.setThemeColor(ContextCompat.getColor(ctx, R.color.theme_blue));
        builder.setType(type);//select_listener
        builder.setWheelItemTextNormalColor(ContextCompat.getColor(ctx, R.color.wheel_text_normal));
        builder.setWheelItemTextSelectorColor(ContextCompat.getColor(ctx, R.color.wheel_text_selected));
        builder.setWheelItemTextSize(12);
        return builder.build();

    }
}
