/*
 * Dialog that sets its content view from a layout resource in onCreate, using a fixed default
 * layout unless the four-argument constructor supplies another. A submit listener can be attached
 * through a setter that returns the dialog for chaining.
 */
package com.lzy.imagepicker.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.lzy.imagepicker.R;

public class CustomDialog extends Dialog {
    /**
     * Read only in onCreate, so a layout passed to the constructor takes effect when the dialog is
     * first created.
     */
    private int layoutId = R.layout.dialog_style_item_tips1;
    public OnClickSubmitListener onClickSubmitListener;
    public interface OnClickSubmitListener{
        void onSubmitClick(CustomDialog customDialog);
    }

    public CustomDialog(Context context) {
        super(context);
    }
    @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(layoutId);

    }

    /**
     * Returns this dialog so the call can be chained directly after construction.
     */
    public CustomDialog setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context, int theme, boolean cancel) {
        super(context, theme);
        this.setCancelable(cancel);
    }
    /**
     * Only constructor that replaces the default layout. Passing false for cancel makes the dialog
     * ignore the back key.
     */
    public CustomDialog(Context context, int theme,int layoutId, boolean cancel) {
        super(context, theme);
        this.layoutId = layoutId;
        this.setCancelable(cancel);
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


}
