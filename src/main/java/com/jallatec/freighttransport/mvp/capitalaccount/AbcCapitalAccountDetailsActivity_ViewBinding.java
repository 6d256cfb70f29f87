/*
 * Connects AbcCapitalAccountDetailsActivity to its layout. The constructor looks up three views
 * into the activity's fields and attaches click listeners to four views, all forwarding to
 * onViewClicked. It keeps each clicked view in a field so unbind can detach it. unbind clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AbcCapitalAccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a repeated unbind fail.
     */
    public AbcCapitalAccountDetailsActivity target;

    public View view2131296421;
    public View view2131297373;
    public View view2131296531;
    public View view2131296524;

    public AbcCapitalAccountDetailsActivity_ViewBinding(AbcCapitalAccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is missing from the layout or the view has
        // the wrong type. A layout change shows up here rather than later as a null field.
        target.abcBankCardTv = Utils.findRequiredViewAsType(source, R.id.abc_bank_card_tv, "field 'abcBankCardTv'", TextView.class);
        target.abcAmountAvailableTv = Utils.findRequiredViewAsType(source, R.id.abc_amount_available_tv, "field 'abcAmountAvailableTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bank_card_ll, "method 'onViewClicked'");
        view2131296421 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.depositary_card_ll, "method 'onViewClicked'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_ll, "method 'onViewClicked'");
        view2131296531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.capital_account_cash_out_tv, "method 'onViewClicked'");
        view2131296524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AbcCapitalAccountDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the state check above rejects any later
        // call.
        this.target = null;

        target.abcBankCardTv = null;
        target.abcAmountAvailableTv = null;
        target.refreshLayout = null;

        // Each listener is detached before its view reference is dropped, so the views no longer
        // call back into the activity.
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;
        view2131296524.setOnClickListener(null);
        view2131296524 = null;
    }
}
