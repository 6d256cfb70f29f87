/*
 * Looks up the identity-card screen's views in a root view: seven are stored in the activity's
 * fields, and three send clicks to onViewClicked. The three clickable views are held in this
 * object's own fields so that unbind can remove their listeners. unbind clears all of these
 * fields, and because it first checks and nulls target, a second call throws
 * IllegalStateException.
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

public class IdCardVerificationActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null; a null value makes any later unbind
     * call throw.
     */
    public IdCardVerificationActivity target;

    public View selectTimeView;
    public View backView;
    public View submitView;

    public IdCardVerificationActivity_ViewBinding(final IdCardVerificationActivity activity, View source) {
        this.target = activity;

        activity.tvIdCardStartTime = ViewFinder.findViewAsType(source, R.id.tv_id_card_start_time, "field 'tvIdCardStartTime'", TextView.class);
        activity.tvIdCardEndTime = ViewFinder.findViewAsType(source, R.id.tv_id_card_end_time, "field 'tvIdCardEndTime'", TextView.class);
        activity.accountNameTv = ViewFinder.findViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
        activity.accountIdCardTv = ViewFinder.findViewAsType(source, R.id.account_id_card_tv, "field 'accountIdCardTv'", TextView.class);
        activity.etIdCardAddress = ViewFinder.findViewAsType(source, R.id.et_id_card_address, "field 'etIdCardAddress'", ClearEditText.class);
        activity.positiveOfficeCet = ViewFinder.findViewAsType(source, R.id.positive_office_cet, "field 'positiveOfficeCet'", ClearEditText.class);
        activity.recyclerView = ViewFinder.findViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        // These three views have a click binding only, with no activity field, so this object
        // keeps the only references needed to detach them.
        View view = ViewFinder.findView(source, R.id.select_time, "method 'onViewClicked'");
        selectTimeView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = ViewFinder.findView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = ViewFinder.findView(source, R.id.tv_sub2, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new OnClickAction() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdCardVerificationActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the once-only check holds even if a later step
        // fails.
        target = null;

        activity.tvIdCardStartTime = null;
        activity.tvIdCardEndTime = null;
        activity.accountNameTv = null;
        activity.accountIdCardTv = null;
        activity.etIdCardAddress = null;
        activity.positiveOfficeCet = null;
        activity.recyclerView = null;
        // Each listener is set to null before its reference is dropped, so the views stop holding
        // listeners that refer to the activity.
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
