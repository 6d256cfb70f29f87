/*
 * A Dialog that inflates a layout chosen at construction and wires two views: tv_cancel dismisses
 * the dialog, and bt_submit hands the dialog to the registered OnClickSubmitListener, which
 * decides whether to dismiss it. The click lambda reads the listener field at click time, so the
 * listener may be set before or after show(); without one, submit does nothing.
 */
package com.jallatec.freighttransport.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

/**
 * 自定义Dialog
 *
 */

public class CustomDialog extends Dialog {
    /**
     * Default id passed to setContentView when no layout is given; the layout must contain
     * tv_cancel and bt_submit, or findViewById returns null and setOnClickListener throws.
     */
    public int layout = 2131427414;
    public OnClickSubmitListener onClickSubmitListener;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context, int theme, int layout, boolean isCancel) {
        super(context, theme);
        this.layout = layout;
        this.setCancelable(isCancel);
    }

    public CustomDialog(Context context, int theme, boolean isCancel) {
        super(context, theme);
        this.setCancelable(isCancel);
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView tv_version = findViewById(R.id.tv_cancel);
        tv_version.setOnClickListener(v -> CustomDialog.this.dismiss());
        Button bt_agree = findViewById(R.id.bt_submit);
        bt_agree.setOnClickListener(v -> {
            if (onClickSubmitListener != null) {
                onClickSubmitListener.onSubmitClick(CustomDialog.this);
            }
        });
    }
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog dialog);
    }

    /**
     * Returns this, so it can be chained onto the constructor as the callbacks in this package do.
     */
    public CustomDialog setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }
}
