/*
 * Dialog with a close icon and two action buttons, btn_submit and btn_yes, each routed to its own
 * listener. The two listener interfaces have the same shape but are separate types, so a caller
 * sets each button's action independently through its own chained setter. Neither action button
 * dismisses the dialog; only the close icon does.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jallatec.freighttransport.R;

public class CustomDialog6 extends Dialog {

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog6 dialog6);
    }

    public interface OnClickSubmitListener1 {
        void onSubmitClick(CustomDialog6 dialog6);
    }

    public OnClickSubmitListener onClickSubmitListener;
    public OnClickSubmitListener1 onClickSubmitListener1;
    /**
     * Default layout. Only the four-argument constructor replaces it, and any layout used must
     * contain img_cancel as an ImageView plus btn_submit and btn_yes.
     */
    private int layout = R.layout.dialog_custom6;

    private void handleClose(View view) {
        dismiss();
    }

    private void handleSubmit(View view) {
        if (this.onClickSubmitListener != null) {
            this.onClickSubmitListener.onSubmitClick(this);
        }
    }

    /**
     * Runs for btn_yes; with no listener set, the tap has no effect.
     */
    private void handleSubmitSecondary(View view) {
        if (this.onClickSubmitListener1 != null) {
            this.onClickSubmitListener1.onSubmitClick(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        ImageView close = (ImageView) findViewById(R.id.img_cancel);
        close.setOnClickListener(this::handleClose);

        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(this::handleSubmit);

        Button submit1 = (Button) findViewById(R.id.btn_yes);
        submit1.setOnClickListener(this::handleSubmitSecondary);
    }

    /**
     * Returns this for chaining with setOnClickSubmitListener1.
     */
    public CustomDialog6 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    public CustomDialog6 setOnClickSubmitListener1(OnClickSubmitListener1 onClickSubmitListener1) {
        this.onClickSubmitListener1 = onClickSubmitListener1;
        return this;
    }

    /**
     * The cancel flag decides whether the back key can cancel the dialog; the context is passed
     * only to the superclass.
     */
    public CustomDialog6(Context context, int theme, int layout, boolean cancel) {
        super(context, theme);
        this.layout = layout;
        setCancelable(cancel);
    }

    public CustomDialog6(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public CustomDialog6(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog6(Context context, int theme, boolean cancel) {
        super(context, theme);
        setCancelable(cancel);
    }

    public CustomDialog6(Context context) {
        super(context);
    }
}
