/*
 * Connects SelectTimeActivity to its inflated layout. The constructor looks up the start, end and
 * confirm views plus the long-term checkbox, stores them in the activity's fields and routes
 * clicks on the three clickable views to onViewClicked. unbind reverses this once, clearing the
 * fields and listeners so the views no longer reference the activity.
 */
package com.jallatec.freighttransport.mvp.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as already released.
     */
    public SelectTimeActivity target;

    /**
     * These keep the clickable views so unbind can remove the listeners installed on them.
     */
    public View view2131297270;
    public View view2131296717;
    public View view2131297210;

    public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so a
        // layout lacking one of these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.time_start_ll, "field 'startTime' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored in the activity's
        // field.
        target.startTime = Utils.castView(view, R.id.time_start_ll, "field 'startTime'", TextView.class);
        view2131297270 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, then
        // forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_end_ll, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.time_end_ll, "field 'endTime'", TextView.class);
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.longTimeCheck = Utils.findRequiredViewAsType(source, R.id.check_long_time, "field 'longTimeCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectTimeActivity target = this.target;
        // A second unbind throws instead of silently clearing views that are already cleared.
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
