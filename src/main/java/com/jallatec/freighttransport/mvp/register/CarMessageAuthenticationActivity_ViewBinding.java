/*
 * Connects the registration activity's fields to views in its inflated layout and sends the clicks
 * of seven views to the activity's single onViewClicked method. The constructor looks up each
 * required view by id and casts it when the activity field has a narrower type. It keeps every
 * clickable view in one of the view fields so that unbind can detach its listener later. unbind
 * clears the activity fields and those listeners, and it may run only once per binding, because a
 * second call finds target already null and throws.
 */
package com.jallatec.freighttransport.mvp.register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class CarMessageAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    public CarMessageAuthenticationActivity target;
    /**
     * Each of the seven view fields keeps one clickable view, set once in the constructor, so that
     * unbind can remove its listener and then drop it.
     */
    public View view2131296486;
    public View view2131296489;
    public View view2131296505;
    public View view2131296507;
    public View view2131296768;
    public View view2131296839;
    public View view2131297277;

    /**
     * Every lookup here is required: a missing id or a view of the wrong type makes Utils throw,
     * and the quoted text, which names the field and method involved, goes into that error
     * message.
     */
    public CarMessageAuthenticationActivity_ViewBinding(final CarMessageAuthenticationActivity target, View view) {
        this.target = target;
        target.carVanCodeEt = Utils.findRequiredViewAsType(view, R.id.car_van_code_et, "field 'carVanCodeEt'", ClearEditText.class);
        // A view that is both a field and a click target is looked up once without a type, then
        // cast into the field, and that same instance gets the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.car_color_tv, "field 'carColorTv' and method 'onViewClicked'");
        target.carColorTv = Utils.castView(findRequiredView, R.id.car_color_tv, "field 'carColorTv'", TextView.class);
        this.view2131296486 = findRequiredView;
        // The debouncing listener drops rapid repeat clicks before calling doClick, so a double
        // tap does not run the handler twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All seven listeners call the same onViewClicked, so the activity has to branch
                // on the clicked view's id.
                target.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.car_type_tv, "field 'carTypeTv' and method 'onViewClicked'");
        target.carTypeTv = Utils.castView(findRequiredView2, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
        this.view2131296507 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.carLongEt = Utils.findRequiredViewAsType(view, R.id.car_long_et, "field 'carLongEt'", ClearEditText.class);
        target.carLoadEt = Utils.findRequiredViewAsType(view, R.id.car_load_et, "field 'carLoadEt'", ClearEditText.class);
        target.carAllLoadEt = Utils.findRequiredViewAsType(view, R.id.car_all_load_et, "field 'carAllLoadEt'", ClearEditText.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.car_fuel_type_tv, "field 'carFuelTypeTv' and method 'onViewClicked'");
        target.carFuelTypeTv = Utils.castView(findRequiredView3, R.id.car_fuel_type_tv, "field 'carFuelTypeTv'", TextView.class);
        this.view2131296489 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.carPeopleCet = Utils.findRequiredViewAsType(view, R.id.car_people_cet, "field 'carPeopleCet'", ClearEditText.class);
        target.businessNameCet = Utils.findRequiredViewAsType(view, R.id.business_name_cet, "field 'businessNameCet'", ClearEditText.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.car_trailer_code_tv, "field 'carTrailerCodeTv' and method 'onViewClicked'");
        target.carTrailerCodeTv = Utils.castView(findRequiredView4, R.id.car_trailer_code_tv, "field 'carTrailerCodeTv'", TextView.class);
        this.view2131296505 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.carTrailerLinear = Utils.findRequiredViewAsType(view, R.id.car_trailer_linear, "field 'carTrailerLinear'", LinearLayout.class);
        target.transportNumber = Utils.findRequiredViewAsType(view, R.id.transport_number, "field 'transportNumber'", ClearEditText.class);
        target.businessLicenseNo = Utils.findRequiredViewAsType(view, R.id.business_license_no, "field 'businessLicenseNo'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The submit, next and previous views have no activity field. They are bound only for
        // their clicks, so the view field is their only reference here.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_submit, "method 'onViewClicked'");
        this.view2131297277 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.next_to, "method 'onViewClicked'");
        this.view2131296768 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.previous_step, "method 'onViewClicked'");
        this.view2131296839 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and set to null before any fields are cleared, so a second
        // unbind finds null and throws.
        CarMessageAuthenticationActivity carMessageAuthenticationActivity = this.target;
        if (carMessageAuthenticationActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        carMessageAuthenticationActivity.carVanCodeEt = null;
        carMessageAuthenticationActivity.carColorTv = null;
        carMessageAuthenticationActivity.carTypeTv = null;
        carMessageAuthenticationActivity.carLongEt = null;
        carMessageAuthenticationActivity.carLoadEt = null;
        carMessageAuthenticationActivity.carAllLoadEt = null;
        carMessageAuthenticationActivity.carFuelTypeTv = null;
        carMessageAuthenticationActivity.carPeopleCet = null;
        carMessageAuthenticationActivity.businessNameCet = null;
        carMessageAuthenticationActivity.carTrailerCodeTv = null;
        carMessageAuthenticationActivity.carTrailerLinear = null;
        carMessageAuthenticationActivity.transportNumber = null;
        carMessageAuthenticationActivity.businessLicenseNo = null;
        carMessageAuthenticationActivity.recyclerView = null;
        // Each listener is removed because the anonymous listeners hold the activity; a view that
        // outlives the binding would otherwise keep it alive.
        this.view2131296486.setOnClickListener(null);
        this.view2131296486 = null;
        this.view2131296507.setOnClickListener(null);
        this.view2131296507 = null;
        this.view2131296489.setOnClickListener(null);
        this.view2131296489 = null;
        this.view2131296505.setOnClickListener(null);
        this.view2131296505 = null;
        this.view2131297277.setOnClickListener(null);
        this.view2131297277 = null;
        this.view2131296768.setOnClickListener(null);
        this.view2131296768 = null;
        this.view2131296839.setOnClickListener(null);
        this.view2131296839 = null;
    }
}
