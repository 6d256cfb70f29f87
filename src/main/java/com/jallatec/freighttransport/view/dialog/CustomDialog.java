/*
 * Shows a dialog built from a layout resource, with a close view that dismisses it and a submit
 * button that passes the dialog to an optional listener. The layout is chosen at construction and
 * inflated in onCreate, so the listener only needs to be set before the button is pressed.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jallatec.freighttransport.R;

/**
 * 简单效果弹出框
 */
public class CustomDialog extends Dialog {
    public OnClickSubmitListener onClickSubmitListener;
    /**
     * Used unless the four-argument constructor supplies another layout; any replacement must
     * still contain the tvClose and button ids that onCreate looks up.
     */
    private int layout = R.layout.dialog_default;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
    }

    public CustomDialog(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        setCancelable(cancelable);
    }

    public CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        setContentView(layout);
        findViewById(R.id.tvClose).setOnClickListener(v -> {
            dismissDialog(v);
        });
        findViewById(R.id.button).setOnClickListener(v -> {
            submitClick(v);
        });
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    /**
     * Pressing submit does not close the dialog by itself; the listener receives the dialog and
     * decides whether to dismiss it, and with no listener the press does nothing.
     */
    private void submitClick(View view) {
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this);
        }
    }

    /**
     * 设置监听者
     */
    public CustomDialog setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * 监听者接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog dialog);
    }
}
