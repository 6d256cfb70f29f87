/*
 * A confirmation Dialog that shows a message, either plain or parsed as HTML, and can also show a
 * version label and a web page with a read-confirmation checkbox. Constructors only store fields
 * and onCreate reads them, so the fields must be set before the dialog is first shown. Whether url
 * is non-empty changes both buttons: with a url, cancel is handed to the cancel listener and
 * submit requires the checkbox; without one, cancel dismisses directly and submit goes straight to
 * the submit listener.
 */
package com.jallatec.freighttransport.view;

import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import c.e.a.g.l;

import com.jallatec.freighttransport.R;

/**
 * 自定义Dialog
 *
 */

public class CustomDialog1 extends Dialog {
    public int layout = 2131427414;
    public String titleName;
    /**
     * A non-empty url turns on the WebView section and the checkbox gate; null or empty leaves
     * both off.
     */
    public String url;
    /**
     * Only "0" hides the cancel view and any other non-empty value shows it; null or empty leaves
     * the visibility set by the layout.
     */
    public String isForce;
    public String version;
    public OnClickSubmitListener onClickSubmitListener;
    public OnClickCancelListener onClickCancelListener;
    /**
     * Assigned in onCreate only when url is non-empty, and the submit handler reads it only in
     * that same case, so it stays null otherwise without ever being dereferenced.
     */
    public CheckBox checkRead;
    /**
     * When true, titleName goes through Html.fromHtml instead of being shown as plain text.
     */
    public boolean iSpanned = false;

    public CustomDialog1(Context context) {
        super(context);
    }

    public CustomDialog1(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog1(Context context, int theme, boolean isCancel) {
        super(context, theme);
        this.setCancelable(isCancel);
    }

    public CustomDialog1(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CustomDialog1(Context context, int theme, int layout, boolean isCancel) {
        super(context, theme);
        this.layout = layout;
        this.setCancelable(isCancel);
    }

    public CustomDialog1(Context context, int theme, int layout, boolean isCancel, String titleName) {
        super(context, theme);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(isCancel);
    }

    public CustomDialog1(Context context, int theme, int layout, boolean isCancel, String titleName, String isForce, String version) {
        super(context, theme);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(isCancel);
        this.isForce = isForce;
        this.version = version;
    }
    public CustomDialog1(Context context, int theme, int layout, boolean isCancel, String titleName,boolean iSpanned) {
        super(context, theme);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(isCancel);
        this.iSpanned = iSpanned;
    }
    public CustomDialog1(Context context, int theme, int layout, boolean isCancel, String titleName, String url) {
        super(context, theme);
        this.layout = layout;
        this.titleName = titleName;
        this.setCancelable(isCancel);
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(isForce)) {
            if(isForce.equals("0")){
                tvCancel.setVisibility(View.GONE);

            }else {
                tvCancel.setVisibility(View.VISIBLE);
            }
        }
        TextView title = findViewById(R.id.dialog_msg);
        if (iSpanned){
            title.setText(Html.fromHtml(titleName));
        }else{
            title.setText(titleName);
        }
        // tv_version_name is looked up only when version is non-empty, so layouts used without a
        // version need not contain it.
        if (!TextUtils.isEmpty(version)) {
            TextView tvVersionName = findViewById(R.id.tv_version_name);
            tvVersionName.setText(version);
        }
        // wv_msg and check_read are looked up only here, so layouts used without a url need not
        // contain them.
        if (!TextUtils.isEmpty(url)) {
            WebView webView = findViewById(R.id.wv_msg);
            WebSettings settings = webView.getSettings();

// 开启 DOM storage API 功能【HTML5】
            settings.setDomStorageEnabled(true);
// 是否允许WebView使用File协议
            settings.setAllowFileAccess(true);
// 自动加载图片
            settings.setLoadsImagesAutomatically(true);
//  能播放网页脚本语言的包含JavaScript
            settings.setJavaScriptEnabled(true);
// 设置是否允许JavaScript弹出未经请求的窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
//设置正常加载与缓存机制-优先使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

// 设置启用或禁用Web视图以页面宽度窗口缩小内容（将远程填入窗口）
            settings.setUseWideViewPort(true);
// 将WebView的概览模式设置为全宽显示。 如果页面的可视部分不适合屏幕，请设置true
            settings.setLoadWithOverviewMode(true);
// 默认text编码
            settings.setDefaultTextEncodingName("utf-8");
// 缩放的操作
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // setMixedContentMode exists from API 21 on, so older devices skip this call.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // the default handling cancels loads with an invalid certificate
                    super.onReceivedSslError(view, handler, error);
                }

                // Loads each followed link in this same WebView and returns true, so navigation
                // stays inside the dialog.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            checkRead = findViewById(R.id.check_read);
        }




        // With a url, this handler doesn't dismiss; the cancel listener must do it, and if no
        // listener is set the tap does nothing.
        tvCancel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                if (onClickCancelListener != null) {
                    onClickCancelListener.onCancelClick(CustomDialog1.this);
                }
            } else {
                CustomDialog1.this.dismiss();
            }

        });
        Button bt_agree = findViewById(R.id.bt_submit);
        bt_agree.setOnClickListener(v -> {
            // The short-circuit means checkRead is dereferenced only when url is non-empty, which
            // is exactly when onCreate assigned it. For example, with a url set and the box
            // unchecked, the message goes to l.b and no listener is called.
            if (!TextUtils.isEmpty(url) && !checkRead.isChecked()) {
                l.b("请先阅读并同意合同内容");
            } else {
                if (onClickSubmitListener != null) {
                    onClickSubmitListener.onSubmitClick(CustomDialog1.this);
                }
            }

        });
    }

    public interface OnClickSubmitListener {
        void onSubmitClick(CustomDialog1 dialog);
    }

    public CustomDialog1 setOnClickSubmitListener(OnClickSubmitListener onClickSubmitListener) {
        this.onClickSubmitListener = onClickSubmitListener;
        return this;
    }

    public interface OnClickCancelListener {
        void onCancelClick(CustomDialog1 dialog);
    }

    /**
     * Consulted only when url is non-empty; without a url, cancel dismisses without calling it.
     */
    public CustomDialog1 setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
        return this;
    }

}
