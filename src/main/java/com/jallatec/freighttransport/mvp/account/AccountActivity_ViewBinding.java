/*
 * Binds AccountActivity's views. The constructor looks up each required view in source, assigns it
 * to the activity's field with a type check, and gives six views a debounced click listener that
 * calls target.onViewClicked. Each of those six is kept in its own field so unbind can detach its
 * listener. unbind then nulls every activity field it set. Every lookup is required, so the layout
 * must be inflated before construction, and unbind may run only once.
 */
package com.jallatec.freighttransport.mvp.account;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    public AccountActivity target;

    /**
     * Each of these six holds one clickable view from construction until unbind, which uses it to
     * remove the listener.
     */
    public View view2131296488;
    public View view2131297430;
    public View view2131297172;
    public View view2131296856;
    public View view2131296855;
    public View view2131297278;

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // The quoted description appears only in the exception raised when the id is absent or the
        // view is not of the given class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.accountTips = Utils.findRequiredViewAsType(source, R.id.account_tips, "field 'accountTips'", TextView.class);
        target.accountTv1 = Utils.findRequiredViewAsType(source, R.id.account_tv_1, "field 'accountTv1'", TextView.class);
        target.accountTv2 = Utils.findRequiredViewAsType(source, R.id.account_tv_2, "field 'accountTv2'", TextView.class);
        target.myAddress = Utils.findRequiredViewAsType(source, R.id.my_address, "field 'myAddress'", ClearEditText.class);
        target.accountEt1 = Utils.findRequiredViewAsType(source, R.id.account_et_1, "field 'accountEt1'", ClearEditText.class);
        target.accountEt2 = Utils.findRequiredViewAsType(source, R.id.account_et_2, "field 'accountEt2'", ClearEditText.class);
        target.tvStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_start_time_1, "field 'tvStartTime1'", TextView.class);
        target.tvEndTime2 = Utils.findRequiredViewAsType(source, R.id.tv_end_time_2, "field 'tvEndTime2'", TextView.class);

        target.positiveOfficeCet = Utils.findRequiredViewAsType(source, R.id.positive_office_cet, "field 'positiveOfficeCet'", ClearEditText.class);
        target.tvIdCardStartTime = Utils.findRequiredViewAsType(source, R.id.tv_id_card_start_time, "field 'tvIdCardStartTime'", TextView.class);
        target.tvIdCardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_id_card_end_time, "field 'tvIdCardEndTime'", TextView.class);

        // findRequiredView followed by castView keeps the untyped view for the listener while the
        // field gets the typed reference; both point to the same object.
        View view = Utils.findRequiredView(source, R.id.car_driver_model_tv, "field 'carDriverModelTv' and method 'onViewClicked'");
        target.carDriverModelTv = Utils.castView(view, R.id.car_driver_model_tv, "field 'carDriverModelTv'", TextView.class);
        view2131296488 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.licenseOfficeCet = Utils.findRequiredViewAsType(source, R.id.license_office_cet, "field 'licenseOfficeCet'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time2, "field 'tvTime2' and method 'onViewClicked'");
        target.tvTime2 = Utils.castView(view, R.id.tv_time2, "field 'tvTime2'", TextView.class);
        view2131297430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_account_bt, "field 'saveAccountBt' and method 'onViewClicked'");
        target.saveAccountBt = Utils.castView(view, R.id.save_account_bt, "field 'saveAccountBt'", Button.class);
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.bottomAccountDetails = Utils.findRequiredViewAsType(source, R.id.bottom_account_details, "field 'bottomAccountDetails'", LinearLayout.class);
        // The ID-card validity row and the submit button have no field; they, and the licence
        // validity view, are bound here for their clicks.
        view = Utils.findRequiredView(source, R.id.tvIdCardStartTime, "method 'onViewClicked'");
        // The view just looked up uses R.id.tvIdCardStartTime, which is a different id from
        // tv_id_card_start_time bound to the tvIdCardStartTime field above, so the layout must
        // contain both ids.
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_start_time_1 is already bound to tvStartTime1; this second lookup returns the same
        // view and only adds the click listener.
        view = Utils.findRequiredView(source, R.id.tv_start_time_1, "method 'onViewClicked'");
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // get_audit_ab is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.get_audit_ab, "method 'onViewClicked'");
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared before the activity's fields are
        // nulled through the local.
        AccountActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these fields releases the activity's references to the bound views.
        target.recyclerView = null;
        target.accountTips = null;
        target.accountTv1 = null;
        target.accountTv2 = null;
        target.myAddress = null;
        target.accountEt1 = null;
        target.accountEt2 = null;
        target.tvStartTime1 = null;
        target.tvEndTime2 = null;

        target.positiveOfficeCet = null;
        target.tvIdCardStartTime = null;
        target.tvIdCardEndTime = null;

        target.carDriverModelTv = null;
        target.licenseOfficeCet = null;
        target.tvTime2 = null;
        target.saveAccountBt = null;

        target.bottomAccountDetails = null;

        // Each anonymous listener captures target, so listeners are removed before the stored
        // views are dropped; otherwise the views would keep the activity reachable.
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
    }
}
