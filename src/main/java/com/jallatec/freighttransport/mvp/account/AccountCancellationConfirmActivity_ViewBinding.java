/*
 * Binds AccountCancellationConfirmActivity's views. Each required view is looked up in source and
 * typed into its field, and four of them also get a debounced listener that calls
 * target.onBindClick. Those four are kept in fields so unbind can remove their listeners after
 * nulling all eight activity fields. A second unbind throws.
 */
package com.jallatec.freighttransport.mvp.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.ClearEditText;

public class AccountCancellationConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    public AccountCancellationConfirmActivity target;
    /**
     * Each holds one clickable view until unbind detaches its listener.
     */
    public View view2131297353;
    public View view2131297032;
    public View view2131296330;
    public View view2131296816;

    public AccountCancellationConfirmActivity_ViewBinding(final AccountCancellationConfirmActivity target, View source) {
        this.target = target;

        target.checkRead = Utils.findRequiredViewAsType(source, R.id.check_read, "field 'checkRead'", CheckBox.class);
        // The same view is kept untyped for its listener and cast for the field. A missing view or
        // wrong class throws an exception with the quoted description.
        View view = Utils.findRequiredView(source, R.id.to_agreement, "field 'toAgreement' and method 'onBindClick'");
        target.toAgreement = Utils.castView(view, R.id.to_agreement, "field 'toAgreement'", TextView.class);
        view2131297353 = view;
        // Debounced, so a repeat tap that arrives before the first is handled does not call
        // onBindClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_bt, "field 'nextBt' and method 'onBindClick'");
        target.nextBt = Utils.castView(view, R.id.next_bt, "field 'nextBt'", Button.class);
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // These three views have no click handler, so one typed lookup each is enough.
        target.mobileInfoTv = Utils.findRequiredViewAsType(source, R.id.mobile_info_tv, "field 'mobileInfoTv'", TextView.class);
        target.accountInputCode = Utils.findRequiredViewAsType(source, R.id.account_input_code, "field 'accountInputCode'", ClearEditText.class);
        target.accountPasswordEt = Utils.findRequiredViewAsType(source, R.id.account_password_et, "field 'accountPasswordEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.account_code, "field 'accountCode' and method 'onBindClick'");
        target.accountCode = Utils.castView(view, R.id.account_code, "field 'accountCode'", TextView.class);
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_pwd, "field 'ivCheckPwd' and method 'onBindClick'");
        target.ivCheckPwd = Utils.castView(view, R.id.iv_check_pwd, "field 'ivCheckPwd'", ImageView.class);
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountCancellationConfirmActivity target = this.target;
        // Reading the local first lets a second call fail fast with IllegalStateException before
        // anything is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkRead = null;
        target.toAgreement = null;
        target.nextBt = null;
        target.mobileInfoTv = null;
        target.accountInputCode = null;
        target.accountPasswordEt = null;
        target.accountCode = null;
        target.ivCheckPwd = null;

        // Listeners are cleared because each captures target; left attached, they would keep the
        // activity reachable through the views.
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
    }
}
