/*
 * Binds MyAppraiseActivity's six header and tab fields to views inside the given view by id, each
 * lookup failing at once if the view is absent or of another type. unbind clears the stored target
 * first, so a second call throws IllegalStateException, then nulls all six fields.
 */
package com.jallatec.freighttransport.mvp.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jallatec.freighttransport.R;

public class MyAppraiseActivity_ViewBinding implements Unbinder {
    public MyAppraiseActivity target;

    public MyAppraiseActivity_ViewBinding(MyAppraiseActivity target, View source) {
        this.target = target;

        target.appraiseHead = Utils.findRequiredViewAsType(source, R.id.appraise_head, "field 'appraiseHead'", ImageView.class);
        target.myAppraiseName = Utils.findRequiredViewAsType(source, R.id.my_appraise_name, "field 'myAppraiseName'", TextView.class);
        target.appraiseTotal = Utils.findRequiredViewAsType(source, R.id.appraise_total, "field 'appraiseTotal'", TextView.class);
        target.appraiseProbability = Utils.findRequiredViewAsType(source, R.id.appraise_probability, "field 'appraiseProbability'", TextView.class);
        target.appraiseFraction = Utils.findRequiredViewAsType(source, R.id.appraise_fraction, "field 'appraiseFraction'", TextView.class);
        target.appraiseTab = Utils.findRequiredViewAsType(source, R.id.appraise_tab, "field 'appraiseTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        MyAppraiseActivity target = this.target;
        // Guards against a repeated unbind; the target reference is cleared before the fields so
        // no second pass can run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appraiseHead = null;
        target.myAppraiseName = null;
        target.appraiseTotal = null;
        target.appraiseProbability = null;
        target.appraiseFraction = null;
        target.appraiseTab = null;
    }
}
