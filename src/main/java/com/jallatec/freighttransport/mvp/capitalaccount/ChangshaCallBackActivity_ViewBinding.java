/*
 * Binds the callback activity's status text view and attaches a debounced click listener to one
 * view that calls the target's no-argument onViewClicked. unbind clears the field and listener and
 * throws if called twice.
 */
package com.jallatec.freighttransport.mvp.capitalaccount;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.freighttransport.R;

public class ChangshaCallBackActivity_ViewBinding implements Unbinder {
    public ChangshaCallBackActivity target;
    public View payeeView;

    public ChangshaCallBackActivity_ViewBinding(final ChangshaCallBackActivity target, View source) {
        this.target = target;

        View view;
        target.changShaCallBackText = Utils.findRequiredViewAsType(source, R.id.changShaCallBackText, "field 'changShaCallBackText'", TextView.class);
        // Required lookup: binding fails right away if this id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ssssssssssssss, "method 'onViewClicked'");
        payeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on because the target's handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangshaCallBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changShaCallBackText = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        payeeView.setOnClickListener(null);
        payeeView = null;
    }
}
