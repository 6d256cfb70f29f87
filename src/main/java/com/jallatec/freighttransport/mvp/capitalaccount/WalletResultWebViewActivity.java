package com.jallatec.freighttransport.mvp.capitalaccount;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

import app.wallet.ui.WalletResultJsBridge;

/**
 * 作用：长沙银行页面（交易密码、银行卡信息确认、提现申请）
 * <p>
 * Shows the bank's page at the "URL" extra under the "title" extra. The page answers through
 * WalletResultJsBridge, its script object "android", which closes this screen.
 */
public class WalletResultWebViewActivity extends BaseAppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTitle(R.layout.activity_wallet_result_web_view, getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bank's next pages open in this view too, where the bridge still answers.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new WalletResultJsBridge(this, getIntent().getStringExtra("payID")), "android");
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }
}
