/*
 * Binds the account details activity to its inflated layout: three of the target's fields get
 * views looked up by id, and four views get debounced click listeners that all forward to the
 * target's single onViewClicked(View). The constructor needs a source view that already contains
 * every id, and unbind undoes the field and listener wiring once; a second unbind throws.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangShaCapitalAccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null so it can tell whether it
     * already ran.
     */
    public ChangShaCapitalAccountDetailsActivity target;
    /**
     * The four click views are kept only so unbind can remove their listeners; the target has no
     * fields for them.
     */
    public View addBankCardView;
    public View setPwdView;
    public View payBillView;
    public View cashOutApplyView;

    public ChangShaCapitalAccountDetailsActivity_ViewBinding(final ChangShaCapitalAccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from the layout or the view has another
        // type, and the quoted description goes into that error message.
        target.changshaBankCardTv = Utils.findRequiredViewAsType(source, R.id.changsha_bank_card_tv, "field 'changshaBankCardTv'", TextView.class);
        target.changShaAmountAvailableTv = Utils.findRequiredViewAsType(source, R.id.change_sha_amount_available_tv, "field 'changShaAmountAvailableTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One local variable is reused for each click view; each is also saved to its own field
        // before moving on.
        view = Utils.findRequiredView(source, R.id.check_card_btn, "method 'onViewClicked'");
        addBankCardView = view;
        // The debouncing listener drops a quick second tap while a first one is still pending, so
        // one tap starts at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same handler and pass the tapped view, so the target
                // has to tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_pass_word_tv, "method 'onViewClicked'");
        setPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_details_tv, "method 'onViewClicked'");
        payBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.handle_cash_out_btn, "method 'onViewClicked'");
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
        // Reads the target into a local first, so the guard can check it and the field can be
        // cleared before the cleanup starts.
        ChangShaCapitalAccountDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changshaBankCardTv = null;
        target.changShaAmountAvailableTv = null;
        target.refreshLayout = null;

        // Removing the listener before dropping the reference stops the view's listener from
        // holding the target after unbind.
        addBankCardView.setOnClickListener(null);
        addBankCardView = null;
        setPwdView.setOnClickListener(null);
        setPwdView = null;
        payBillView.setOnClickListener(null);
        payBillView = null;
        cashOutApplyView.setOnClickListener(null);
        cashOutApplyView = null;
    }
}
