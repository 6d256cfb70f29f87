/*
 * Connects BankCardListActivity's annotated fields to views under the given root, and routes
 * debounced clicks on add_bank_card to onViewClicked. The constructor fills the fields and keeps
 * the clicked view, so that unbind can null each field and remove that view's listener.
 */
package com.jallatec.freighttransport.mvp.bankcard;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.PullRecycler;

/**
 * Holds the target until unbind() clears it; calling unbind() a second time throws.
 */
public class BankCardListActivity_ViewBinding implements Unbinder {
    public BankCardListActivity target;

    public View addBankCardView;

    public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.new_recycler_view_1, "field 'recycler'", PullRecycler.class);
        target.bankListTipsTv = Utils.findRequiredViewAsType(source, R.id.bank_list_tips_tv, "field 'bankListTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_bank_card, "field 'addBankCard' and method 'onViewClicked'");
        target.addBankCard = Utils.castView(view, R.id.add_bank_card, "field 'addBankCard'", CardView.class);
        addBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BankCardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.bankListTipsTv = null;
        target.addBankCard = null;

        // Removing the listener drops the anonymous handler, which holds the activity through
        // target.
        addBankCardView.setOnClickListener(null);
        addBankCardView = null;
    }
}
