/*
 * Binds CarEditorActivity's form to views in its layout and releases them on unbind. The form is
 * made of text views, ClearEditText inputs, a scroll container, a bottom bar and a list. Six views
 * get debounced click listeners that all call the single onViewClicked(View): trailer code, save
 * button, colour, type, fuel type and submit. Because the handler is shared, the activity must
 * tell these views apart from the view passed in. Each of the six is also kept in its own field
 * here so unbind can detach its listener.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class CarEditorActivity_ViewBinding implements Unbinder {
    public CarEditorActivity target;

    /**
     * One field per clickable view. Each must be non-null when unbind runs, because unbind calls
     * setOnClickListener on all six without checking.
     */
    public View trailerCodeView;
    public View saveView;
    public View colorView;
    public View typeView;
    public View fuelTypeView;
    public View submitView;

    public CarEditorActivity_ViewBinding(final CarEditorActivity target, View source) {
        this.target = target;

        // The local view variable is reused for every clickable lookup. Each value is copied into
        // its own field before the next reassignment; otherwise unbind could only reach the last
        // view.
        View view = Utils.findRequiredView(source, R.id.carTrailerCodeTv, "field 'carTrailerCodeTv' and method 'onViewClicked'");
        target.carTrailerCodeTv = Utils.castView(view, R.id.carTrailerCodeTv, "field 'carTrailerCodeTv'", TextView.class);
        trailerCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through so the shared handler can branch on it.
                target.onViewClicked(v);
            }
        });
        target.carTrailerLinear = Utils.findRequiredViewAsType(source, R.id.car_trailer_linear, "field 'carTrailerLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.saveCarDetails, "field 'saveCarDetails' and method 'onViewClicked'");
        target.saveCarDetails = Utils.castView(view, R.id.saveCarDetails, "field 'saveCarDetails'", Button.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carDetailsTips = Utils.findRequiredViewAsType(source, R.id.carDetailsTips, "field 'carDetailsTips'", TextView.class);
        target.carVanCodeEt = Utils.findRequiredViewAsType(source, R.id.carVanCodeEt, "field 'carVanCodeEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.carColorTv, "field 'carColorTv' and method 'onViewClicked'");
        target.carColorTv = Utils.castView(view, R.id.carColorTv, "field 'carColorTv'", TextView.class);
        colorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.carTypeTv, "field 'carTypeTv' and method 'onViewClicked'");
        target.carTypeTv = Utils.castView(view, R.id.carTypeTv, "field 'carTypeTv'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id and the field name differ here (carLongCet feeds carLongEt). The
        // description string uses the field name, so an error message points at the Java field.
        target.carLongEt = Utils.findRequiredViewAsType(source, R.id.carLongCet, "field 'carLongEt'", ClearEditText.class);
        target.carLoadEt = Utils.findRequiredViewAsType(source, R.id.carLoadEt, "field 'carLoadEt'", ClearEditText.class);
        target.carAllLoadEt = Utils.findRequiredViewAsType(source, R.id.carAllLoadEt, "field 'carAllLoadEt'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.carFuelTypeTv, "field 'carFuelTypeTv' and method 'onViewClicked'");
        target.carFuelTypeTv = Utils.castView(view, R.id.carFuelTypeTv, "field 'carFuelTypeTv'", TextView.class);
        fuelTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carPeopleCet = Utils.findRequiredViewAsType(source, R.id.carPeopleCet, "field 'carPeopleCet'", ClearEditText.class);
        // transport_number is bound as a TextView in the details binding but must be a
        // ClearEditText in this layout. castView fails at bind time if the inflated view has
        // another type.
        target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", ClearEditText.class);
        target.businessNameCet = Utils.findRequiredViewAsType(source, R.id.businessNameCet, "field 'businessNameCet'", ClearEditText.class);
        // The field businessLicenseNo is filled from the bsnTv id. The details binding reads that
        // same id as a TextView.
        target.businessLicenseNo = Utils.findRequiredViewAsType(source, R.id.bsnTv, "field 'businessLicenseNo'", ClearEditText.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.bottomCarDetails = Utils.findRequiredViewAsType(source, R.id.bottom_car_details, "field 'bottomCarDetails'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound only for its click. No activity field receives it, so the description names just
        // the method.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarEditorActivity target = this.target;
        // Nulling target before the field clearing makes unbind usable exactly once; a repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carTrailerCodeTv = null;
        target.carTrailerLinear = null;
        target.saveCarDetails = null;
        target.carDetailsTips = null;
        target.carVanCodeEt = null;
        target.carColorTv = null;
        target.carTypeTv = null;
        target.carLongEt = null;
        target.carLoadEt = null;
        target.carAllLoadEt = null;
        target.carFuelTypeTv = null;
        target.carPeopleCet = null;
        target.transportNumber = null;
        target.businessNameCet = null;
        target.businessLicenseNo = null;
        target.nestedScrollView = null;
        target.bottomCarDetails = null;
        target.recyclerView = null;

        // Listeners are removed after the fields are cleared. This works because it goes through
        // this class's own references, which stay valid after the activity side is nulled.
        trailerCodeView.setOnClickListener(null);
        trailerCodeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        colorView.setOnClickListener(null);
        colorView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        fuelTypeView.setOnClickListener(null);
        fuelTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
