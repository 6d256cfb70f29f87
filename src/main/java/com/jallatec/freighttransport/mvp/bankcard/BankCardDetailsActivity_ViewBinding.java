/*
 * ButterKnife binding for BankCardDetailsActivity. The constructor looks up six TextViews in the
 * source view and assigns them to the activity's fields, failing if any id is missing or has
 * another type. unbind clears those fields again.
 */
package com.jallatec.freighttransport.mvp.bankcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class BankCardDetailsActivity_ViewBinding implements Unbinder {
    public BankCardDetailsActivity target;

    public BankCardDetailsActivity_ViewBinding(BankCardDetailsActivity target, View source) {
        this.target = target;

        // The quoted field name appears in the error message when the view cannot be found.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.add_card_name_tv, "field 'nameTv'", TextView.class);
        target.rCardTv = Utils.findRequiredViewAsType(source, R.id.add_card_idcard_tv, "field 'rCardTv'", TextView.class);
        target.addCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_details_card_tv, "field 'addCardTv'", TextView.class);
        target.bankListTv = Utils.findRequiredViewAsType(source, R.id.add_card_branch_name_et, "field 'bankListTv'", TextView.class);
        target.bankAddressTv = Utils.findRequiredViewAsType(source, R.id.add_card_chose_bank_tv, "field 'bankAddressTv'", TextView.class);
        target.cardHolderAddress = Utils.findRequiredViewAsType(source, R.id.add_card_holder_address_et, "field 'cardHolderAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        BankCardDetailsActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nameTv = null;
        target.rCardTv = null;
        target.addCardTv = null;
        target.bankListTv = null;
        target.bankAddressTv = null;
        target.cardHolderAddress = null;
    }
}
