/*
 * Shows a dialog made only of a layout, the default one or one given to the four-argument
 * constructor, which also sets whether the dialog can be cancelled. No views are wired here, and
 * the setter stores a submit listener for the caller.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jallatec.freighttransport.R;

public class CustomDialogTips extends Dialog {

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialogTips dialog);
    }

    private int layout = R.layout.dialog_layout9;
    public OnClickSubmitListener onClickSubmitListener;

    public CustomDialogTips(Context context) {
        super(context);
    }

    public CustomDialogTips(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialogTips(Context context, int themeResId, boolean source) {
        super(context, themeResId);
        this.setCancelable(source);
    }

    public CustomDialogTips(Context context, int themeResId, int layout, boolean source) {
        super(context, themeResId);
        // Must be set before the dialog is first shown, since onCreate reads it.
        this.layout = layout;
        this.setCancelable(source);
    }

    public CustomDialogTips(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 当窗体第一次被载入的时候回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //指定窗体布局
        this.setContentView(layout);
    }

    /**
     * Stores the listener and returns this for chaining.
     */
    public CustomDialogTips setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }
}
