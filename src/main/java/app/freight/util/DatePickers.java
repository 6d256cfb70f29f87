package app.freight.util;

import com.jallatec.freighttransport.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import d.k.a.a_2;

public class DatePickers {
    /**
     * The picker opens at the current time.
     */
    public static a_2 createDatePicker(Context ctx, String title, d.k.a.e.a_2 onDateSelectListener, d.k.a.f.a_2 onDateCancelListener) {
        return createDatePickerAt(ctx, title, System.currentTimeMillis(), onDateSelectListener, onDateCancelListener);
    }

    /**
     * Same settings as createDatePickerAt plus showDateListener, so changes to one builder
     * sequence should be made in both.
     */
    public static a_2 createDatePickerWithListener(Context ctx, String title, long selectDate, d.k.a.e.a_2 onDateSelectListener, d.k.a.f.a_2 onDateCancelListener, a_2.b_2 showDateListener) {
        // 365 days × 86,400,000 ms = 31,536,000,000 ms. Times 50 this gives 1,576,800,000,000 ms.
        // Leap days are not counted, so the span is about 12 days short of 50 calendar years.
        long timestampOneYearDuration = 31536000000L;// 365天
        a_2.a_3 builder = new a_2.a_3();
        builder.b(onDateCancelListener);
        builder.c(showDateListener);
        builder.d("取消");//cancel_text
        builder.m("确定");//confirm_text
        builder.o(title);//title_text
        builder.t("年");//year_text
        builder.l("月");//month_text
        builder.g("日");//day_text
        builder.h("时");//hours_text
        builder.k("分");//minutes_text
        builder.f(false);
        builder.j(selectDate - timestampOneYearDuration * 50);// 最小值：选中时间减去50年
        builder.i(selectDate + timestampOneYearDuration * 50);// 最大值：选中时间加上50年
        builder.e(selectDate);// 默认值
        builder.n(ContextCompat.getColor(ctx, R.color.theme_blue));
        builder.p(onDateSelectListener);//select_listener
        builder.q(ContextCompat.getColor(ctx, R.color.wheel_text_normal));
        builder.r(ContextCompat.getColor(ctx, R.color.wheel_text_selected));
        builder.s(12);
        return builder.a();

    }

    public static a_2 createDatePickerAt(Context ctx, String title, long selectDate, d.k.a.e.a_2 onDateSelectListener, d.k.a.f.a_2 onDateCancelListener) {
        long timestampOneYearDuration = 31536000000L;// 365天
        a_2.a_3 builder = new a_2.a_3();
        builder.b(onDateCancelListener);
        builder.d("取消");//cancel_text
        builder.m("确定");//confirm_text
        builder.o(title);//title_text
        builder.t("年");//year_text
        builder.l("月");//month_text
        builder.g("日");//day_text
        builder.h("时");//hours_text
        builder.k("分");//minutes_text
        builder.f(false);
        builder.j(selectDate - timestampOneYearDuration * 50);// 最小值：选中时间减去50年
        builder.i(selectDate + timestampOneYearDuration * 50);// 最大值：选中时间加上50年
        builder.e(selectDate);// 默认值
        builder.n(ContextCompat.getColor(ctx, R.color.theme_blue));
        builder.p(onDateSelectListener);//select_listener
        builder.q(ContextCompat.getColor(ctx, R.color.wheel_text_normal));
        builder.r(ContextCompat.getColor(ctx, R.color.wheel_text_selected));
        builder.s(12);
        return builder.a();

    }
}
