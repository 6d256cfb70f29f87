/*
 * Looks up a form's views in a root view, stores eight of them in the activity's fields, and sends
 * clicks on five views to the activity's single onViewClicked method, which tells them apart by
 * view id. The constructor does all the lookups, and keeps each clicked view in a field of this
 * object so that unbind can later remove its listener. unbind clears those fields and the
 * activity's view fields, and it works only once per binding object.
 */
package com.jallatec.freighttransport.mvp.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binder.internal.OnClickAction;
import binder.internal.ViewFinder;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class DriverLicenseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; unbind sets it to null and checks it first,
     * which is how a second unbind call is detected.
     */
    public DriverLicenseActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners, since the
     * anonymous listeners capture the activity.
     */
    public View carDriverModelView;
    public View tvTime2View;
    public View firstClickView;
    public View secondClickView;
    public View thirdClickView;

    public DriverLicenseActivity_ViewBinding(final DriverLicenseActivity activity, View source) {
        this.target = activity;

        activity.driverNumber = ViewFinder.findViewAsType(source, R.id.driver_number, "field 'driverNumber'", ClearEditText.class);
        View view;
        // findView is used before castView so that one View instance can both be stored as a typed
        // field and receive a listener; the description string names both uses for the lookup's
        // messages.
        view = ViewFinder.findView(source, R.id.car_driver_model_tv, "field 'carDriverModelTv' and method 'onViewClicked'");
        activity.carDriverModelTv = ViewFinder.castView(view, R.id.car_driver_model_tv, "field 'carDriverModelTv'", TextView.class);
        carDriverModelView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.licenseOfficeCet = ViewFinder.findViewAsType(source, R.id.car_address_et, "field 'licenseOfficeCet'", ClearEditText.class);
        activity.tvStartTime1 = ViewFinder.findViewAsType(source, R.id.tv_time1, "field 'tvStartTime1'", TextView.class);
        activity.tvEndTime2 = ViewFinder.findViewAsType(source, R.id.tv_time2, "field 'tvEndTime2'", TextView.class);
        activity.etEmploymentNumber = ViewFinder.findViewAsType(source, R.id.et_employment_number, "field 'etEmploymentNumber'", ClearEditText.class);
        // tv_time_2 is a separate id from tv_time2 above: tv_time2 only fills tvEndTime2, while
        // tv_time_2 both fills tvTime2 and is clickable.
        view = ViewFinder.findView(source, R.id.tv_time_2, "field 'tvTime2' and method 'onViewClicked'");
        activity.tvTime2 = ViewFinder.castView(view, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        tvTime2View = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // The last three views have a click binding but no activity field, so they are held only
        // in firstClickView, secondClickView and thirdClickView.
        view = ViewFinder.findView(source, R.id.linear_driver_time, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = ViewFinder.findView(source, R.id.later_back_bt, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = ViewFinder.findView(source, R.id.go_car_message_auth_bt, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DriverLicenseActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a repeated call throws even though the
        // remaining fields are cleared afterwards.
        target = null;

        activity.driverNumber = null;
        activity.carDriverModelTv = null;
        activity.licenseOfficeCet = null;
        activity.tvStartTime1 = null;
        activity.tvEndTime2 = null;
        activity.etEmploymentNumber = null;
        activity.tvTime2 = null;
        activity.recyclerView = null;
        // Each listener is set to null before its view reference is dropped, so the view stops
        // holding a listener that refers to the activity.
        carDriverModelView.setOnClickListener(null);
        carDriverModelView = null;
        tvTime2View.setOnClickListener(null);
        tvTime2View = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
    }
}
