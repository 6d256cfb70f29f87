/*
 * Prompt dialog with a title, a close control and a submit button whose labels can be overridden.
 * The constructors store the title, whether it is HTML, and optional button texts, and onCreate
 * applies them to the layout. Close dismisses the dialog, while submit only calls the listener,
 * which must dismiss it if the dialog should go away.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

/**
 * 提示Dialog
 */
public class CustomDialog5 extends Dialog {
    private Context context;
    private int layout = R.layout.dialog_default;
    private String title;
    private String sbtStr;
    private String cancelStr;
    /**
     * When true, the title is parsed with Html.fromHtml, so markup such as bold tags renders
     * instead of showing literally.
     */
    private boolean iSpanned = false;
    public OnClickSubmitListener onClickSubmitListener;

    private void handleClose(View view) {
        dismiss();
    }

    /**
     * Does not dismiss; the listener receives the dialog so it can close it after acting.
     */
    private void handleSubmit(View view) {
        if (this.onClickSubmitListener != null) {
            this.onClickSubmitListener.onSubmitClick(this);
        }
    }

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog5 dialog5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView title = (TextView) findViewById(R.id.tv_zttitle);

        // 标题支持富文本
        if (iSpanned == true) {
            title.setText(Html.fromHtml(this.title));
        } else {
            title.setText(this.title);
        }
        TextView close = (TextView) findViewById(R.id.img_cancel);
        close.setOnClickListener(this::handleClose);
        // A null or empty cancelStr keeps the layout's own label; sbtStr below follows the same
        // rule.
        if (!TextUtils.isEmpty(cancelStr)) {
            close.setText(cancelStr);
        }
        Button submit = (Button) findViewById(R.id.btn_submit);
        submit.setOnClickListener(this::handleSubmit);
        if (!TextUtils.isEmpty(sbtStr)) {
            submit.setText(sbtStr);
        }
    }

    public CustomDialog5 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * Sets the submit label but not the close label, which stays as the layout defines it.
     */
    public CustomDialog5(Context context, int theme, int layout, boolean cancel, String title, boolean iSpanned, String sbtStr) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.iSpanned = iSpanned;
        this.sbtStr = sbtStr;
        setCancelable(cancel);
    }

    /**
     * The only constructor that also sets the close label.
     */
    public CustomDialog5(Context context, int theme, int layout, boolean cancel, String title, boolean iSpanned, String sbtStr, String cancelStr) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.iSpanned = iSpanned;
        this.sbtStr = sbtStr;
        this.cancelStr = cancelStr;
        setCancelable(cancel);
    }

    /**
     * Leaves both button labels as defined in the layout.
     */
    public CustomDialog5(Context context, int theme, int layout, boolean cancel, String title, boolean iSpanned) {
        super(context, theme);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.iSpanned = iSpanned;
        setCancelable(cancel);
    }

    /**
     * These remaining constructors keep dialog_default and leave the title null.
     */
    public CustomDialog5(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public CustomDialog5(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog5(Context context, int theme, boolean cancel) {
        super(context, theme);
        setCancelable(cancel);
    }

    public CustomDialog5(Context context) {
        super(context);
    }
}
