/*
 * Agreement consent dialog: two links open AgreementActivity with a Type extra of 1 or 0, and the
 * cancel and submit controls hand the dialog to caller-supplied listeners. Neither control
 * dismisses the dialog itself, so each listener decides whether to close it. The links use the
 * context field, which only the four-argument constructor sets.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.base.AgreementActivity;

/**
 * 同意协议Dialog
 */
public class CustomDialog3 extends Dialog {
    /**
     * Public and also settable through the chained setters; a null listener makes its button do
     * nothing.
     */
    public OnClickCancelListener onClickCancelListener;
    public OnClickSubmitListener onClickSubmitListener;
    private Context context;
    private int layout = R.layout.dialog_custom3;

    private void handleCancel(View view) {
        if (this.onClickCancelListener != null) {
            this.onClickCancelListener.onCancelClick(this);
        }
    }

    /**
     * Starts AgreementActivity from the stored context with Type 1; openAgreementType0 differs
     * only in passing Type 0.
     */
    private void openAgreementType1(View view) {
        Intent mainIntent = new Intent(context, AgreementActivity.class);
        mainIntent.putExtra("Type", 1);
        context.startActivity(mainIntent);
    }

    private void openAgreementType0(View view) {
        Intent mainIntent = new Intent(context, AgreementActivity.class);
        mainIntent.putExtra("Type", 0);
        context.startActivity(mainIntent);
    }

    private void handleSubmit(View view) {
        if (this.onClickSubmitListener != null) {
            this.onClickSubmitListener.onSubmitClick(this);
        }
    }

    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog3 dialog);
    }

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog3 dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView cancel = (TextView) findViewById(R.id.img_cancel);
        cancel.setOnClickListener(this::handleCancel);
        TextView wlyhxy = (TextView) findViewById(R.id.tv_wlyhxy);
        TextView syhxy = (TextView) findViewById(R.id.tv_syhxy);
        wlyhxy.setOnClickListener(this::openAgreementType1);
        syhxy.setOnClickListener(this::openAgreementType0);
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(this::handleSubmit);
    }

    /**
     * Returns this for chaining. Listeners are read at click time, so setting one after show still
     * takes effect.
     */
    public CustomDialog3 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    public CustomDialog3 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * Main constructor: the layout must contain img_cancel, tv_wlyhxy, tv_syhxy and btn_submit,
     * since onCreate looks these up and attaches listeners. The cancel flag controls whether the
     * back key can cancel the dialog.
     */
    public CustomDialog3(Context context, int theme, int layout, boolean cancel) {
        super(context, theme);
        this.layout = layout;
        this.context = context;
        setCancelable(cancel);
    }

    /**
     * Constructors other than the four-argument one keep the default dialog_custom3 layout and
     * leave context null.
     */
    public CustomDialog3(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public CustomDialog3(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog3(Context context, int theme, boolean cancel) {
        super(context, theme);
        setCancelable(cancel);
    }

    public CustomDialog3(Context context) {
        super(context);
    }
}
