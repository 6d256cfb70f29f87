/*
 * Shows an update prompt with a title, optional version text and a close view that is hidden when
 * isForce equals "0". The submit handler is skipped on rapid clicks; otherwise it notifies the
 * listener, then relabels and disables the button until setResume is called. btnSubmit is public
 * and assigned only in onCreate, so setResume needs the dialog to have been created first.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

import app.freight.util.ClickUtils;

/**
 * 自定义Xml布局Dialog
 * 一个布局文件和接口的简单实现
 */

public class CustomDialog14 extends Dialog {
    public OnClickSubmitListener onClickSubmitListener;
    public OnClickCancelListener onClickCancelListener;
    //window布局  默认样式
    private int layout = R.layout.dialog_default;
    private String titleName;
    /**
     * The isForce value that hides the close view.
     */
    private String isForceType = "0";
    /**
     * A null or empty value leaves the close view's visibility as the layout defines it. "0" hides
     * the view, and any other value shows it.
     */
    private String isForce;
    /**
     * Written to iv_version only when it is non-empty.
     */
    private String version;

    /**
     * Null until onCreate assigns it.
     */
    public Button btnSubmit;
    public CustomDialog14(Context context) {
        super(context);
    }

    public CustomDialog14(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog14(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        this.setCancelable(cancelable);
    }

    public CustomDialog14(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        this.setCancelable(cancelable);
    }

    public CustomDialog14(Context context, int themeResId, int layout, boolean cancelable, String titleName) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(cancelable);
    }

    /**
     * The only constructor that sets isForce and version.
     */
    public CustomDialog14(Context context, int themeResId, int layout, boolean cancelable, String titleName,String isForce,String version) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(cancelable);
        this.isForce = isForce;
        this.version = version;
    }

    public CustomDialog14(Context context, boolean cancelAble, OnCancelListener cancelListener) {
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
        void onSubmitClick(CustomDialog14 myDialog);
    }

    /**
     * 提交按钮回调接口
     */
    public CustomDialog14 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }


    /**
     * 点击事件回调接口
     * 取消按钮回调接口
     */
    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog14 myDialog);
    }

    /**
     * 取消按钮回调接口
     */
    public CustomDialog14 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView iv_Close = findViewById(R.id.iv_close);
        if (!TextUtils.isEmpty(isForce)){
            // Compared against isForceType, so for example "0" hides the close view and "1" shows
            // it.
            if (isForce.equals(isForceType)){
                iv_Close.setVisibility(View.GONE);
            }else {
                iv_Close.setVisibility(View.VISIBLE);
            }
        }
        TextView tv_Back = findViewById(R.id.title_name);
        tv_Back.setText(titleName);

        if (!TextUtils.isEmpty(version)){
            TextView tvVersion = findViewById(R.id.iv_version);
            tvVersion.setText(version);
        }

        // The listener is attached even when the view is hidden, but a GONE view cannot be tapped.
        iv_Close.setOnClickListener(this::dismissDialog);

        btnSubmit = findViewById(R.id.btn_dialog);
        btnSubmit.setOnClickListener(this::startDownload);

    }

    /**
     * Ignores the click when ClickUtils.isRapidClick flags it. Otherwise the listener is called
     * first, and only then is the button relabelled and made unclickable. With no listener set,
     * the button stays as it was.
     */
    private void startDownload(View view) {
        if (!ClickUtils.isRapidClick(view)) {
            if (onClickSubmitListener != null) {
                onClickSubmitListener.onSubmitClick(this);
                btnSubmit.setText("正在下载安装");
                btnSubmit.setClickable(false);
            }
        }
    }

    // 恢复按钮可点击状态
    public void setResume(){
        // Undoes the relabel and disable done in startDownload. It throws if called before
        // onCreate, because btnSubmit is still null then.
        btnSubmit.setClickable(true);
        btnSubmit.setText("立即更新");
    }
}
