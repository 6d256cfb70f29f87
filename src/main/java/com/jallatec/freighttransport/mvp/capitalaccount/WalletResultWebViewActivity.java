package com.jallatec.freighttransport.mvp.capitalaccount;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

import app.wallet.ui.WalletResultJsBridge;

/**
 * 作用：银行页面（开户确认、交易密码、提现申请）
 * <p>
 * Shows the bank's page at the "URL" extra under the "title" extra. The page reports back through
 * WalletResultJsBridge, added as the script object "android": toAndroidCapitalAccount() returns
 * result 1032 to the caller, toAndroidWithDrawalCallBack() opens the withdrawal result for the
 * "payID" extra. Both close this screen.
 */
public class WalletResultWebViewActivity extends BaseAppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_wallet_result_web_view, getIntent().getStringExtra("title"));
        initWebView();
        webView.addJavascriptInterface(new WalletResultJsBridge(this, getIntent().getStringExtra("payID")), "android");
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    public void initWebView() {
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // 允许使用js脚本
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Links of the bank's pages stay in this view, so the bridge keeps answering.
        webView.setWebViewClient(new WebViewClient());
    }
}
