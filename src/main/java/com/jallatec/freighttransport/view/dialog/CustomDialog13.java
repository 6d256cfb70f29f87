/*
 * Shows a titled dialog with a close view that dismisses it and a submit button that notifies an
 * OnClickSubmitListener. Both views can take custom labels. The constructors choose the layout and
 * texts, and onCreate binds them and registers the handlers. Submit does not dismiss the dialog;
 * the listener is given the dialog so it can do so.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

/**
 * 自定义Xml布局Dialog
 * 一个布局文件和接口的简单实现
 */

public class CustomDialog13 extends Dialog {
    public OnClickSubmitListener onClickSubmitListener;
    //window布局  默认样式
    private int layout = R.layout.dialog_default;
    /**
     * Written to the title view on every onCreate, even when null.
     */
    private String title;
    private Context context;
    /**
     * Custom labels for the submit and close views. A null or empty value keeps the layout's own
     * text.
     */
    private String sbtStr;
    private String cancelStr;

    public CustomDialog13(Context context) {
        super(context);
    }

    public CustomDialog13(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog13(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.setCancelable(cancelable);
    }

    public CustomDialog13(Context context, int themeResId, int layout, boolean cancelable, String title, String sbtStr) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.sbtStr = sbtStr;
        this.setCancelable(cancelable);
    }

    /**
     * The only constructor that also sets the close label.
     */
    public CustomDialog13(Context context, int themeResId, int layout, boolean cancelable, String title, String sbtStr, String cancelStr) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.sbtStr = sbtStr;
        this.cancelStr = cancelStr;
        this.setCancelable(cancelable);
    }


    /**
     * Leaves both labels null, so the layout's texts are shown.
     */
    public CustomDialog13(Context context, int themeResId, int layout, boolean cancelable, String title) {
        super(context, themeResId);
        this.context = context;
        this.layout = layout;
        this.title = title;
        this.setCancelable(cancelable);
    }

    public CustomDialog13(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    private void dismissDialog(View view) {
        this.dismiss();
    }

    /**
     * 点击事件回调接口
     * 提交按钮回调接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog13 myDialog);
    }

    /**
     * 提交按钮回调接口
     */
    public CustomDialog13 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Shows the dialog window as a base application window.
        this.getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        TextView titleName = findViewById(R.id.title_name);
        // Set unconditionally, so constructors without a title give the view null text, which a
        // TextView shows as empty.
        titleName.setText(title);
        // The iv_close view is a TextView here. Tapping it only dismisses and calls no listener.
        TextView tvCancel = findViewById(R.id.iv_close);
        tvCancel.setOnClickListener(this::dismissDialog);
        // The handler is attached first; the label override does not affect the click.
        if(!TextUtils.isEmpty(cancelStr)){
            tvCancel.setText(cancelStr);
        }
        Button btnSubmit = findViewById(R.id.btn_dialog);
        btnSubmit.setOnClickListener(this::notifySubmit);
        if (!TextUtils.isEmpty(sbtStr)){
            btnSubmit.setText(sbtStr);
        }

    }

    private void notifySubmit(View view) {
        // Without a listener the click is ignored and the dialog stays open.
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this);
        }
    }

}
