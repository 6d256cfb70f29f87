/*
 * Binds the funds account activity to its layout: six fields of the target are assigned from the
 * source view, and six debounced click listeners all forward to onViewClicked(View). addBankCardTv
 * is both a bound field and a click target, so it is looked up once and cast for the field. unbind
 * nulls the fields, detaches every listener and throws if bindings were already cleared.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WangShangCapitalAccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means unbind has already run.
     */
    public WangShangCapitalAccountDetailsActivity target;
    /**
     * Kept only so unbind can remove the listeners; of the six click views, only addBankCardTv is
     * also assigned to the target.
     */
    public View addBankCardView;
    public View setPwdView;
    public View bankCardView;
    public View toAliPayView;
    public View payBillView;
    public View cashOutApplyView;

    public WangShangCapitalAccountDetailsActivity_ViewBinding(final WangShangCapitalAccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // is not the expected type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toAliPayTv = Utils.findRequiredViewAsType(source, R.id.toAliPayTv, "field 'toAliPayTv'", TextView.class);
        target.bankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.bankCardTypeTv, "field 'bankCardTypeTv'", TextView.class);
        target.wangshangAmountavAilableTv = Utils.findRequiredViewAsType(source, R.id.wangshangAmountavAilableTv, "field 'wangshangAmountavAilableTv'", TextView.class);
        target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bankCardTv, "field 'bankCardTv'", TextView.class);
        // Looked up once with a description that covers both uses, then cast into the field, so
        // the field and the click listener share the same view instance.
        view = Utils.findRequiredView(source, R.id.addBankCardTv, "field 'addBankCardTv' and method 'onViewClicked'");
        target.addBankCardTv = Utils.castView(view, R.id.addBankCardTv, "field 'addBankCardTv'", TextView.class);
        addBankCardView = view;
        // Debounced so a quick second tap is dropped, which keeps one tap from starting two
        // screens for result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pwd_tv, "method 'onViewClicked'");
        setPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_layout, "method 'onViewClicked'");
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole layout row is the click target, not the status text inside it that the
        // activity updates.
        view = Utils.findRequiredView(source, R.id.toAliPayLayout, "method 'onViewClicked'");
        toAliPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.changsha_pay_bill_tv, "method 'onViewClicked'");
        payBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the others, this forwards the tapped view, and the activity switches on its id.
        view = Utils.findRequiredView(source, R.id.changsha_cash_out_apply_tv, "method 'onViewClicked'");
        cashOutApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        WangShangCapitalAccountDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit null click-view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.toAliPayTv = null;
        target.bankCardTypeTv = null;
        target.wangshangAmountavAilableTv = null;
        target.bankCardTv = null;
        // Cleared here as a field, and its click listener is removed below through
        // addBankCardView.
        target.addBankCardTv = null;

        // Detaching each listener before nulling the reference stops the views from keeping the
        // activity reachable.
        addBankCardView.setOnClickListener(null);
        addBankCardView = null;
        setPwdView.setOnClickListener(null);
        setPwdView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
        toAliPayView.setOnClickListener(null);
        toAliPayView = null;
        payBillView.setOnClickListener(null);
        payBillView = null;
        cashOutApplyView.setOnClickListener(null);
        cashOutApplyView = null;
    }
}
