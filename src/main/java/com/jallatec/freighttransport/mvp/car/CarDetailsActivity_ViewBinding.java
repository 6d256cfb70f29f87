/*
 * Connects a CarDetailsActivity's view fields to the views in its inflated layout, and clears them
 * again on unbind. The constructor looks up each required id under source, casts it to the field's
 * declared type and stores it directly in the activity's fields, so those fields must not be
 * private. Only the trailer code text view gets a click handler, and that handler calls the
 * activity's no-argument onViewClicked. unbind reverses this once; a second call throws.
 */
package com.jallatec.freighttransport.mvp.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class CarDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Setting it to null is what marks the binding as
     * cleared.
     */
    public CarDetailsActivity target;

    /**
     * Kept apart from the activity's field so unbind can still detach the click listener after
     * that field has been nulled.
     */
    public View trailerCodeView;

    public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.carVanCodeTv = Utils.findRequiredViewAsType(source, R.id.carVanCodeTv, "field 'carVanCodeTv'", TextView.class);
        target.carColorTv = Utils.findRequiredViewAsType(source, R.id.carColorTv, "field 'carColorTv'", TextView.class);
        target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.carTypeTv, "field 'carTypeTv'", TextView.class);
        target.carLongTv = Utils.findRequiredViewAsType(source, R.id.carLongTv, "field 'carLongTv'", TextView.class);
        target.carLoadTv = Utils.findRequiredViewAsType(source, R.id.carLoadTv, "field 'carLoadTv'", TextView.class);
        target.carAllLoadTv = Utils.findRequiredViewAsType(source, R.id.carAllLoadTv, "field 'carAllLoadTv'", TextView.class);
        target.carFuelTypeTv = Utils.findRequiredViewAsType(source, R.id.carFuelTypeTv, "field 'carFuelTypeTv'", TextView.class);
        target.carPeopleTv = Utils.findRequiredViewAsType(source, R.id.carPeopleTv, "field 'carPeopleTv'", TextView.class);
        // Looked up as a plain View first because the same instance is both cast into the field
        // and given the click listener. ButterKnife puts the description string into the exception
        // text if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.carTrailerCodeTv, "field 'carTrailerCodeTv' and method 'onViewClicked'");
        target.carTrailerCodeTv = Utils.castView(view, R.id.carTrailerCodeTv, "field 'carTrailerCodeTv'", TextView.class);
        trailerCodeView = view;
        // ButterKnife's debouncing listener drops a click that arrives while another bound click
        // is still being handled in the same frame, so a fast double tap does not trigger the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.carTrailerLinear = Utils.findRequiredViewAsType(source, R.id.car_trailer_linear, "field 'carTrailerLinear'", LinearLayout.class);
        target.transportNumber = Utils.findRequiredViewAsType(source, R.id.transport_number, "field 'transportNumber'", TextView.class);
        target.businessNameTv = Utils.findRequiredViewAsType(source, R.id.businessNameTv, "field 'businessNameTv'", TextView.class);
        target.bsnTv = Utils.findRequiredViewAsType(source, R.id.bsnTv, "field 'bsnTv'", TextView.class);
        target.carDetailsTips = Utils.findRequiredViewAsType(source, R.id.carDetailsTips, "field 'carDetailsTips'", TextView.class);
    }

    @Override
    public void unbind() {
        CarDetailsActivity target = this.target;
        // Taking the target and nulling it before clearing fields makes a repeat call fail here,
        // instead of writing into an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.carVanCodeTv = null;
        target.carColorTv = null;
        target.carTypeTv = null;
        target.carLongTv = null;
        target.carLoadTv = null;
        target.carAllLoadTv = null;
        target.carFuelTypeTv = null;
        target.carPeopleTv = null;
        target.carTrailerCodeTv = null;
        target.carTrailerLinear = null;
        target.transportNumber = null;
        target.businessNameTv = null;
        target.bsnTv = null;
        target.carDetailsTips = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps the activity reachable.
        trailerCodeView.setOnClickListener(null);
        trailerCodeView = null;
    }
}
