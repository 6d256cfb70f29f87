/*
 * Binds BocCapitalAccountDetailsActivity's three view fields and its click handler: the
 * constructor looks them up in source, and unbind undoes the binding. Each of the four buttons
 * gets a DebouncingOnClickListener that forwards the click to onViewClicked. The button views are
 * kept in fields so unbind can detach those listeners later.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BocCapitalAccountDetailsActivity_ViewBinding implements Unbinder {
    public BocCapitalAccountDetailsActivity target;

    public View bankCardView;
    public View setPasswordView;
    public View cashOutDetailView;
    public View cashOutView;

    public BocCapitalAccountDetailsActivity_ViewBinding(final BocCapitalAccountDetailsActivity target,
                                                        View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description if the id is missing or the view
        // has another type, so a layout mismatch surfaces at bind time.
        target.bocBankCardTv = Utils.findRequiredViewAsType(source, R.id.tv_BOCBankCardTv, "field 'bocBankCardTv'", TextView.class);
        target.bocAmountAvailableTv = Utils.findRequiredViewAsType(source, R.id.tv_BOCAmountAvailableTv, "field 'bocAmountAvailableTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_BankCard, "method 'onViewClicked'");
        bankCardView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_setPassword, "method 'onViewClicked'");
        setPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cashOutDetail, "method 'onViewClicked'");
        cashOutDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cashOut, "method 'onViewClicked'");
        cashOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BocCapitalAccountDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's bound fields so they no longer point at the view tree.
        target.bocBankCardTv = null;
        target.bocAmountAvailableTv = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the anonymous classes that hold the activity.
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        setPasswordView.setOnClickListener(null);
        setPasswordView = null;
        cashOutDetailView.setOnClickListener(null);
        cashOutDetailView = null;
        cashOutView.setOnClickListener(null);
        cashOutView = null;
    }
}
