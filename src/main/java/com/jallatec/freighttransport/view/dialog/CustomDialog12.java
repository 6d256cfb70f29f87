/*
 * Shows a simple alert with optional title text and an optional button label, and passes the
 * button click to an OnClickSubmitListener. The dialog does not dismiss itself on submit; the
 * listener receives the dialog and decides what to do with it.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lzy.imagepicker.R;

/**
 * 自定义Xml布局Dialog
 * 一个布局文件和接口的简单实现
 */

public class CustomDialog12 extends Dialog {

    /**
     * Optional. A click with no listener set does nothing.
     */
    public OnClickSubmitListener onClickSubmitListener;
    private String titleContent;
    //window布局  默认样式
    private int layout = com.jallatec.freighttransport.R.layout.dialog_common_alert_layout;
    private String btnName;

    public CustomDialog12(Context context) {
        super(context);
    }

    public CustomDialog12(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog12(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.setCancelable(cancelable);
    }

    public CustomDialog12(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        this.setCancelable(cancelable);
    }

    /**
     * A null or empty titleContent or btnName leaves the layout's own text in place.
     */
    public CustomDialog12(Context context, int themeResId, int layout, boolean cancelable, String titleContent, String btnName) {
        super(context, themeResId);
        this.layout = layout;
        this.titleContent = titleContent;
        this.btnName = btnName;
        this.setCancelable(cancelable);
    }


    public CustomDialog12(Context context, boolean cancelAble, OnCancelListener cancelListener) {
        super(context, cancelAble, cancelListener);
    }

    /**
     * 点击事件回调接口
     * 提交按钮回调接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog12 myDialog);
    }

    /**
     * 提交按钮回调接口
     */
    public CustomDialog12 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        if (!TextUtils.isEmpty(titleContent)) {
            // The title view id comes from the imported com.lzy.imagepicker R class, while the
            // layout and button ids come from the app's own R.
            TextView titlesContent = findViewById(R.id.titles_content);
            titlesContent.setText(titleContent);
        }
        // The button exists in every layout this dialog inflates, because onCreate always attaches
        // the submit handler to it.
        Button btnSubmit = findViewById(com.jallatec.freighttransport.R.id.btn_dialog);
        if (!TextUtils.isEmpty(btnName)){
            btnSubmit.setText(btnName);
        }
        btnSubmit.setOnClickListener(this::notifySubmit);

    }

    private void notifySubmit(View view) {
        // Passes the dialog itself, so the listener can dismiss it or read its state.
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this);
        }
    }
}
