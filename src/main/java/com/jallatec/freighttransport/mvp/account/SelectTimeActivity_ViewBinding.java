package com.jallatec.freighttransport.mvp.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.jallatec.freighttransport.R;

/**
 * Binds the three views and routes each of their clicks to onViewClicked.
 */
public class SelectTimeActivity_ViewBinding implements Unbinder {
    public SelectTimeActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    public View view2131297270;
    public View view2131296717;
    public View view2131297210;

    public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
        this.target = target;

        View view;
        // The startTime field is the view with id time_start_ll. That id is the one onViewClicked
        // switches on for the start picker.
        view = c_2.b(source, R.id.time_start_ll, "field 'startTime' and method 'onViewClicked'");
        target.startTime = c_2.a(view, R.id.time_start_ll, "field 'startTime'", TextView.class);
        view2131297270 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The endTime field likewise has id time_end_ll. Making it non-clickable in the activity
        // therefore also stops the end picker from opening.
        view = c_2.b(source, R.id.time_end_ll, "field 'endTime' and method 'onViewClicked'");
        target.endTime = c_2.a(view, R.id.time_end_ll, "field 'endTime'", TextView.class);
        view2131296717 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The check box gets no click listener here. Its behaviour comes from the checked-change
        // listener set in init.
        target.longTimeCheck = c_2.c(source, R.id.check_long_time, "field 'longTimeCheck'", CheckBox.class);
        view = c_2.b(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131297210 = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectTimeActivity target = this.target;
        // Unbinding is allowed only once. target is cleared first, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.longTimeCheck = null;

        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
    }
}
