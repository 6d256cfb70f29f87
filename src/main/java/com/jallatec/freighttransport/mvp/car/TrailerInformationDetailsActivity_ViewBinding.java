/*
 * Connects the activity's thirteen view fields to views found by id in a source view, and clears
 * them again. The constructor looks up each id with ViewFinder.findViewAsType, passing a field
 * description and the expected view class. unbind clears the stored target before nulling every
 * view field, so a second call finds no target and throws IllegalStateException.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jallatec.freighttransport.R;

import binder.internal.ViewFinder;

public class TrailerInformationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    public TrailerInformationDetailsActivity target;

    /**
     * Each lookup assigns straight into the activity's public field, so the ids here must match
     * the views in the activity's layout.
     */
    public TrailerInformationDetailsActivity_ViewBinding(TrailerInformationDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = ViewFinder.findViewAsType(source, R.id.car_details_recycler, "field 'recyclerView'", RecyclerView.class);
        target.carVanCodeTv = ViewFinder.findViewAsType(source, R.id.car_van_code_tv, "field 'carVanCodeTv'", TextView.class);
        target.carColorTv = ViewFinder.findViewAsType(source, R.id.car_color_tv, "field 'carColorTv'", TextView.class);
        target.carTypeTv = ViewFinder.findViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
        target.carLongTv = ViewFinder.findViewAsType(source, R.id.car_long_tv, "field 'carLongTv'", TextView.class);
        target.carLoadTv = ViewFinder.findViewAsType(source, R.id.car_load_tv, "field 'carLoadTv'", TextView.class);
        target.carAllLoadTv = ViewFinder.findViewAsType(source, R.id.car_all_load_tv, "field 'carAllLoadTv'", TextView.class);
        target.carFuelTypeTv = ViewFinder.findViewAsType(source, R.id.car_fuel_type_tv, "field 'carFuelTypeTv'", TextView.class);
        target.carPeopleTv = ViewFinder.findViewAsType(source, R.id.car_people_tv, "field 'carPeopleTv'", TextView.class);
        target.transportNumber = ViewFinder.findViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
        target.businessNameTv = ViewFinder.findViewAsType(source, R.id.business_name_tv, "field 'businessNameTv'", TextView.class);
        target.businessLicenseNo = ViewFinder.findViewAsType(source, R.id.business_license_no, "field 'businessLicenseNo'", TextView.class);
        target.carDetailsTips = ViewFinder.findViewAsType(source, R.id.car_details_tips, "field 'carDetailsTips'", TextView.class);
    }

    @Override
    public void unbind() {
        TrailerInformationDetailsActivity target = this.target;
        // A second unbind call fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the binding no longer refers to the activity once unbind
        // returns.
        this.target = null;

        // Every bound view field is nulled, so the activity no longer holds its views after
        // unbinding.
        target.recyclerView = null;
        target.carVanCodeTv = null;
        target.carColorTv = null;
        target.carTypeTv = null;
        target.carLongTv = null;
        target.carLoadTv = null;
        target.carAllLoadTv = null;
        target.carFuelTypeTv = null;
        target.carPeopleTv = null;
        target.transportNumber = null;
        target.businessNameTv = null;
        target.businessLicenseNo = null;
        target.carDetailsTips = null;
    }
}
