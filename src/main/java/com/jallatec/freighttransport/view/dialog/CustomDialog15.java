/*
 * Shows a sheet with two option views and a cancel view. Each option reports its index to the
 * OnClickSubmitListener: 0 for tv_dialog_book and 1 for tv_dialog_order. Cancel dismisses the
 * dialog. Choosing an option does not dismiss; the listener receives the dialog and handles that.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

public class CustomDialog15 extends Dialog {

    public OnClickSubmitListener onClickSubmitListener;
    /**
     * The default layout, which the four-argument constructor replaces. Any replacement must
     * contain the three view ids looked up in onCreate.
     */
    private int layout = R.layout.dialog_upload_bottom;

    public CustomDialog15(Context context) {
        super(context);
    }

    public CustomDialog15(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog15(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.setCancelable(cancelable);
    }

    public CustomDialog15(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        this.setCancelable(cancelable);
    }

    public CustomDialog15(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    public interface OnClickSubmitListener {
        /**
         * option is 0 or 1, depending on which view was tapped.
         */
        void onSubmitClick(CustomDialog15 myDialog, int option);
    }

    public CustomDialog15 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView tv_dialog_book = findViewById(R.id.tv_dialog_book);
        tv_dialog_book.setOnClickListener(this::onFirstOptionClick);
        TextView tv_dialog_order = findViewById(R.id.tv_dialog_order);
        tv_dialog_order.setOnClickListener(this::onSecondOptionClick);
        TextView tv_cancel = findViewById(R.id.tv_cancel);

        // Cancel only dismisses and reports nothing to the listener.
        tv_cancel.setOnClickListener(this::dismissDialog);
            }

    private void onFirstOptionClick(View view) {

        // With no listener set, tapping either option does nothing.
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this, 0);
        }

    }
    private void onSecondOptionClick(View view) {
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this, 1);
        }
    }
    private void dismissDialog(View view) {
        this.dismiss();
    }

}
