/*
 * Builds a configurable dialog whose title, optional version text and optional web page are filled
 * in from constructor arguments when onCreate runs. Each constructor sets a different subset of
 * fields, and the non-empty ones decide what onCreate shows: isForce controls the close view's
 * visibility, iSpanned decides whether the title is parsed as HTML, and a non-empty url loads a
 * WebView and enables a read-and-agree check box. The same url also changes both buttons: cancel
 * goes to its listener instead of dismissing, and submit is refused until the box is checked.
 */
package com.jallatec.freighttransport.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallatec.freighttransport.R;

import app.freight.util.ToastUtils;

/**
 * 简单效果弹出框
 */
public class CustomDialog1 extends Dialog {
    private int layout = R.layout.dialog_default;
    public OnClickCancelListener onClickCancelListener;
    public OnClickSubmitListener onClickSubmitListener;
    private String titleName;
    /**
     * When true, titleName is rendered through Html.fromHtml instead of as plain text; only the
     * constructor with the boolean title flag sets it.
     */
    private boolean iSpanned = false;
    private String isForce;
    private String version;
    private String url;
    /**
     * Assigned in onCreate only when url is non-empty, so it stays null for every other
     * configuration.
     */
    private CheckBox checkRead;
    /**
     * An isForce equal to this string hides the close view, any other non-empty value shows it,
     * and a null or empty isForce leaves the visibility the layout declares.
     */
    private String isForceType = "0";

    public CustomDialog1(Context context) {
        super(context);
    }

    public CustomDialog1(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog1(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        setCancelable(cancelable);
    }

    public CustomDialog1(Context context, int themeResId, int layout, boolean cancelable) {
        super(context, themeResId);
        this.layout = layout;
        setCancelable(cancelable);
    }

    public CustomDialog1(Context context, int themeResId, int layout, boolean cancelable, String titleName) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        setCancelable(cancelable);
    }

    public CustomDialog1(Context context, int themeResId, int layout, boolean cancelable, String titleName, boolean iSpanned) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        setCancelable(cancelable);
        this.iSpanned = iSpanned;
    }

    public CustomDialog1(Context context, int themeResId, int layout, boolean cancelable, String titleName, String url) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        setCancelable(cancelable);
        this.url = url;
    }

    /**
     * Sets isForce and version but leaves url empty, so the cancel view of this dialog dismisses
     * directly.
     */
    public CustomDialog1(Context context, int themeResId, int layout, boolean cancelable, String titleName, String isForce, String version) {
        super(context, themeResId);
        this.layout = layout;
        this.titleName = titleName;
        setCancelable(cancelable);
        this.isForce = isForce;
        this.version = version;
    }

    public CustomDialog1(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局文件
        setContentView(layout);
        // Looked up unconditionally because it always receives the cancel click listener further
        // down, whatever its visibility.
        TextView tvYes = findViewById(R.id.tvClose);
        if (!TextUtils.isEmpty(isForce)){
            if (isForce.equals(isForceType)) {
                tvYes.setVisibility(View.GONE);
            } else {
                tvYes.setVisibility(View.VISIBLE);
            }
        }

        TextView textTitle = findViewById(R.id.textTitle);
        if (iSpanned) {
            textTitle.setText(Html.fromHtml(titleName));
        } else {
            textTitle.setText(titleName);
        }
        // The version view is looked up only when a version was passed, so layouts without
        // tvVersion still work with the other constructors.
        if (!TextUtils.isEmpty(version)) {
            TextView tvVersion = findViewById(R.id.tvVersion);
            tvVersion.setText(version);
        }

        // Everything in this branch, including the check box lookup, runs only for the url
        // constructor, whose layout must therefore contain webView and checkRead.
        if (!TextUtils.isEmpty(url)) {
            WebView webView = findViewById(R.id.webView);
            WebSettings mWebSettings = webView.getSettings();
            //优先使用缓存
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //支持js
            mWebSettings.setJavaScriptEnabled(true);

            mWebSettings.setDomStorageEnabled(true);
            //适应屏幕
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);

            //支持缩放，默认为true。是下面那个的前提。
            mWebSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            mWebSettings.setBuiltInZoomControls(true);
            //隐藏原生的缩放控件
            mWebSettings.setDisplayZoomControls(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            //设置可以访问文件
            mWebSettings.setAllowFileAccess(true);
            //允许js自动打开窗口
            mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebSettings.setLoadsImagesAutomatically(true);
            //设置默认编码
            mWebSettings.setDefaultTextEncodingName("utf-8");

            webView.loadUrl(url);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // 证书错误时交由默认处理（取消加载）
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    //如果重写了WebViewClient类的shouldOverrideUrlLoading()并返回true，则表示宿主允许处理所有的URL(即不会调起系统浏览器或者第三方浏览器)。
                    webView.loadUrl(url);
                    return true;
                }
            });
            checkRead = findViewById(R.id.checkRead);
        }

        tvYes.setOnClickListener(v -> {
            onCancelButtonClick(v);
        });
        findViewById(R.id.button).setOnClickListener(v -> {
            onSubmitButtonClick(v);
        });
    }

    /**
     * With a url the press is forwarded to the cancel listener and the dialog stays open unless
     * that listener dismisses it; without a url the dialog just dismisses and the cancel listener
     * is never called.
     */
    private void onCancelButtonClick(View view) {
        if (!TextUtils.isEmpty(url)) {
            if (onClickCancelListener != null) {
                onClickCancelListener.onCancelClick(this);
            }
        } else {
            dismiss();
        }
    }

    private void onSubmitButtonClick(View view) {
        // The short-circuit keeps checkRead from being read when url is empty, the only case in
        // which it was never assigned. Example: url set and box unchecked shows a toast and
        // returns before the submit listener runs.
        if (!TextUtils.isEmpty(url) && !checkRead.isChecked()) {
            ToastUtils.show("请先阅读并同意合同内容");
            return;
        }
        // Submit never dismisses on its own; the listener gets the dialog so it can close it.
        if (onClickSubmitListener != null) {
            onClickSubmitListener.onSubmitClick(this);
        }
    }


    /**
     * 设置取消监听者
     */
    public CustomDialog1 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

    /**
     * 取消监听者接口
     */
    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog1 dialog);
    }

    /**
     * 设置确定监听者
     */
    public CustomDialog1 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    /**
     * 确定监听者接口
     */
    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog1 dialog);
    }
}
