/*
 * Shows agreement and contract documents chosen by the integer "Type" extra (default 0), and sends
 * sign requests for signable contracts. Types 0–3, 8 and 9 load fixed pages built from host into a
 * WebView, while 4 and 7 load the "URL" extra. Types 5 and 6 either download a PDF into pdfView or
 * show the web view, depending on the URL's last three characters. Types 5 and 7 create
 * contractPresenter once and reuse it on each confirm click, while type 6 builds a new presenter
 * per click. A successful sign hides the sign bar and moves url to the returned contract address.
 */
package com.jallatec.freighttransport.mvp.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.base.BaseAppCompatActivity;

import app.activity.LogUtil;
import app.driver.account.AccountAuditPresenter;
import app.driver.callback.AccountView;
import app.download.callback.DownloadView;
import app.download.presenter.DownloadPresenter;
import app.freight.util.ClickUtils;
import app.freight.util.FileUtil;
import app.freight.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：加载链接显示
 **/
public class AgreementActivity extends BaseAppCompatActivity {
    public String host = "logistics.example:8443";
    public WebView webView;
    //0代表 隐私政策  1代表用户服务协议  2代表网商银行订单账款合同  3代表用户授权协议
    public String url = "";
    /**
     * Values of the "Type" extra; onCreate compares them in turn, and a value outside 0–9 matches
     * no branch, so no layout is set.
     */
    public int typePrivacyPolicy = 0;
    public int typeUserService = 1;
    public int typeBankOrder = 2;
    public int typeUserAuthorization = 3;
    public int typeRoadCargoContract = 4;
    public int typeFrameworkContract = 5;
    public int typeProxyAuthorization = 6;
    public int typeSelfOperatedContract = 7;
    public int typeCancelAccount = 8;
    public int typeBankPrivacy = 9;
    public PDFView pdfView;
    public AccountAuditPresenter contractPresenter;
    /**
     * A "sign" extra equal to this value means already signed, and the sign bar (linear2) is
     * hidden; a missing extra compares unequal and the bar shows.
     */
    public String signedValue = "1";
    /**
     * Local name for the downloaded PDF; it must be set before downloadAndShowPdf, which gives it
     * to the download presenter and later opens FileUtil.getFilePath of it.
     */
    public String pdfFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("Type", 0);
        if (type == typePrivacyPolicy) {
            setContentViewWithTitle(R.layout.activity_agreement, "隐私政策");
            url = "https://"+ host+"/contract/privacyPolicy.html";
            initWebView();
        } else if (type == typeUserService) {
            setContentViewWithTitle(R.layout.activity_agreement, "用户服务协议");
            url = "https://"+ host+"/contract/userService.html";
            initWebView();
        } else if (type == typeBankOrder) {
            setContentViewWithTitle(R.layout.activity_agreement, "网商银行订单账款合同");
            url = "https://"+ host+"/contract/bankOrder.html";
            initWebView();
        } else if (type == typeUserAuthorization) {
            setContentViewWithTitle(R.layout.activity_agreement, "用户授权协议");
            url = "https://"+ host+"/contract/userAuthorization.html";
            initWebView();
        } else if (type == typeRoadCargoContract) {
            setContentViewWithTitle(R.layout.activity_agreement, "道路货物运输合同");
            url = getIntent().getStringExtra("URL");
            initWebView();
        } else if (type == typeFrameworkContract) {
            setContentViewWithTitle(R.layout.activity_agreement_2, "道路货物运输框架合同");
            String sign = getIntent().getStringExtra("sign");
            String contractNo = getIntent().getStringExtra("contractNo");
            Button btnConfirm = findViewById(R.id.btn_confirm);
            LinearLayout linear = findViewById(R.id.linear2);
            url = getIntent().getStringExtra("URL");
            pdfView = findViewById(R.id.pdfView);
            // Only URLs longer than 4 characters are checked, and the suffix test is
            // case-sensitive: ".../c.pdf" gives "pdf" and downloads, ".../c.PNG" shows the web
            // view, and any other ending loads neither view.
            if (!TextUtils.isEmpty(url) && url.length() > 4) {
                String substring = url.substring(url.length() - 3);
                LogUtil.logMessage(substring);
                if (substring.equals("pdf")) {
                    pdfView.setVisibility(View.VISIBLE);
                    pdfFileName = "dlhwkjht.pdf";
                    downloadAndShowPdf();
                }else if (substring.equals("PNG")){
                    pdfView.setVisibility(View.GONE);
                    initWebView();
                }
            }

            if (signedValue.equals(sign)) {
                linear.setVisibility(View.GONE);
            } else {
                linear.setVisibility(View.VISIBLE);
            }
            // Built here, before the click listener, because onSignClicked uses contractPresenter
            // directly.
            initSignPresenter(contractNo, linear);
            btnConfirm.setOnClickListener(view -> {
                onSignClicked(view);
            });
        } else if (type == typeProxyAuthorization) {
            setContentViewWithTitle(R.layout.activity_agreement_2, "经纪人授权委托书");

            String sign = getIntent().getStringExtra("sign");
            String contractNo = getIntent().getStringExtra("contractNo");
            Button btnConfirm = findViewById(R.id.btn_confirm);
            LinearLayout linear = findViewById(R.id.linear2);
            url = getIntent().getStringExtra("URL");
            LogUtil.logMessage("地址" + url);
            pdfView = findViewById(R.id.pdfView);


            if (!TextUtils.isEmpty(url) && url.length() > 4) {
                String substring = url.substring(url.length() - 3);
                LogUtil.logMessage(substring);
                if (substring.equals("pdf")) {
                    pdfView.setVisibility(View.VISIBLE);
                    pdfFileName = "jjrsqwts.pdf";
                    downloadAndShowPdf();
                }else if (substring.equals("PNG")){
                    pdfView.setVisibility(View.GONE);
                    initWebView();
                }
            }

            if (signedValue.equals(sign)) {
                linear.setVisibility(View.GONE);
            } else {
                linear.setVisibility(View.VISIBLE);
            }
            // No presenter is kept for this type: each click runs submitSign, which builds a new
            // one and calls cancelApply.
            btnConfirm.setOnClickListener(view -> {
                onSignWithLayoutClicked(contractNo, linear, view);
            });

        } else if (type == typeSelfOperatedContract) {

            setContentViewWithTitle(R.layout.activity_agreementselfoperated, "商砼自营车辆承运合同");

            String sign = getIntent().getStringExtra("sign");
            String contractNo = getIntent().getStringExtra("contractNo");
            LinearLayout linear = findViewById(R.id.linear2);
            Button btnConfirm = findViewById(R.id.btn_confirm);
            url = getIntent().getStringExtra("URL");

            if (signedValue.equals(sign)) {
                linear.setVisibility(View.GONE);
            } else {
                linear.setVisibility(View.VISIBLE);
            }
            initSignPresenter(contractNo, linear);

            btnConfirm.setOnClickListener(view -> {
                onConfirmClicked(view);
            });
            // initWebView runs after the sign bar and presenter are set up, and loads the "URL"
            // extra only if it is http or https.
            initWebView();
        } else if (type == typeCancelAccount) {
            setContentViewWithTitle(R.layout.activity_agreement, "用户注销协议");
            url = "https://"+ host+"/contract/cancelAccount.html";
            initWebView();
        } else if (type == typeBankPrivacy) {
            setContentViewWithTitle(R.layout.activity_agreement, "长沙银行个人信息保护政策");
            url = "https://"+ host+"/contract/bocBankAgreement.html";
            initWebView();
        }
    }

    //点击立即签署
    private void onSignClicked(View view) {
        // Taps that ClickUtils.isRapidClick flags as repeats are ignored, so a burst of taps sends
        // one submitApply.
        if (!ClickUtils.isRapidClick(view)) {
            contractPresenter.submitApply();
        }
    }

    //点击立即签署
    private void onSignWithLayoutClicked(String contractNo, LinearLayout linear, View view) {
        if (!ClickUtils.isRapidClick(view)) {
            submitSign(contractNo, linear);

        }
    }

    private void onConfirmClicked(View view) {
        if (!ClickUtils.isRapidClick(view)) {
            // Type 7 confirms through updateApply on the shared presenter.
            contractPresenter.updateApply();
        }
    }

    //商砼车辆以及道路货物
    //初始化适用presenter
    public void initSignPresenter(String orderNumber, LinearLayout linear) {
        // Serves types 5 and 7; the callbacks capture orderNumber and linear, so later clicks act
        // on this contract and this sign bar.
        contractPresenter = new AccountAuditPresenter(this, new AccountView() {
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String succ) {
                ToastUtils.show("已经成功使用您的CA证书签署成功");
                linear.setVisibility(View.GONE);
                try {
                    // succ is read as JSON and its contractUrl becomes the new url; a missing key
                    // gives an empty string, which isWebUrl rejects. On the PDF path webView is
                    // still null, so only url changes.
                    JSONObject jsonObject = new JSONObject(succ);
                    String contractUrl = jsonObject.optString("contractUrl");
                    url = contractUrl;
                    if (webView != null && isWebUrl(url)) webView.loadUrl(url);

                } catch (JSONException e) {
                    // Success text that is not JSON leaves url unchanged; the toast and the hidden
                    // sign bar have already happened.
                    e.printStackTrace();
                }

            }

            @Override
            public String getPar() {


                // Both parameter methods send {"contractNo": orderNumber} as a JSON string.
                Map<String, Object> params = new HashMap<>(50);
                params.put("contractNo", orderNumber);
                String parm = JSON.toJSONString(params);
                LogUtil.logMessage("param:" + parm);
                return parm;
            }

            @Override
            public String getPar1() {


                Map<String, Object> params = new HashMap<>(50);
                params.put("contractNo", orderNumber);
                String parm = JSON.toJSONString(params);
                return parm;
            }
        });
    }


    //经纪人
    //初始化适用presenter
    public void submitSign(String orderNumber, LinearLayout linear) {
        // Created for each type 6 click and used only for this one cancelApply call.
        new AccountAuditPresenter(this, new AccountView() {
            @Override
            public void showErrInfo(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void success(String succ) {
                ToastUtils.show("已经成功使用您的CA证书签署成功");
                Intent intent = new Intent();
                // Result code 1026 is what the caller receives once this screen finishes after a
                // successful sign.
                setResult(1026, intent);
                linear.setVisibility(View.GONE);
                // Here the success text itself is taken as the contract URL, without JSON parsing.
                url = succ;
                if (webView != null && isWebUrl(url)) webView.loadUrl(url);
            }

            @Override
            public String getPar() {

                Map<String, Object> params = new HashMap<>(50);
                params.put("contractNo", orderNumber);
                String parm = JSON.toJSONString(params);
                return parm;
            }

            @Override
            public String getPar1() {
                //参数
                return "";
            }
        }).cancelApply();
    }


    //WebView配置
    public void initWebView() {
        // Finds wv_agreement in the current layout, so onCreate calls this only after
        // setContentViewWithTitle.
        webView = (WebView) findViewById(R.id.wv_agreement);
        webView.setVisibility(View.VISIBLE);
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        // The cache follows the server's cache headers, so a changed agreement page is fetched
        // again once its cached copy expires.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 允许使用js脚本
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 如果页面自适应手机屏幕，可以参考以下设置
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 支持缩放，默认为true
        settings.setSupportZoom(true);
        // 设置内置的缩放控件，若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http resources inside an https page are loaded as well.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // File URL access is off; the initial load is also limited to http and https by isWebUrl.
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.logMessage("webview加载结束");
                webView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                super.onPageStarted(view, s, bitmap);
                LogUtil.logMessage("webview开始加载");
                // Network images are blocked while a page loads and unblocked in onPageFinished,
                // so the page text is laid out before its images are fetched.
                webView.getSettings().setBlockNetworkImage(true);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时不继续加载
                super.onReceivedSslError(webView, sslErrorHandler, sslError);

            }

            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        // An empty, null or non-http(s) url, such as a missing "URL" extra, leaves the view blank.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    private boolean isWebUrl(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        String scheme = Uri.parse(link).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is set only by initWebView, so PDF-only screens skip this cleanup.
        if (webView != null) {
            // History and content are cleared and child views removed before destroy releases the
            // WebView.
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public void downloadAndShowPdf() {
        // The presenter takes the source URL from getPar and the file name from getFileName, then
        // reports through onDownloaded or onFailure.
        DownloadPresenter downloadPresenter = new DownloadPresenter(this, new DownloadView() {
            @Override
            public void onDownloaded(File file, String msg,String fileName) {
                LogUtil.logMessage("下载成功" + msg);
                // The file argument is not used: the PDF is reopened from
                // FileUtil.getFilePath(pdfFileName), and a missing or non-regular file ends the
                // callback without any message.
                String pdfPath = FileUtil.getFilePath(pdfFileName);
                File fileLocal = new File(pdfPath);
                LogUtil.logMessage("文件名称"+fileName);
                LogUtil.logMessage("本地文件地址" + pdfPath);
                if (!fileLocal.exists()||!fileLocal.isFile()){
                    return;
                }
                // Loads the local PDF into pdfView with double tap and swipe enabled; a load error
                // shows a toast.
                PDFView.Configurator configurator = pdfView.fromFile(fileLocal);
                configurator.enableDoubletap(true);
                configurator.onRender(new OnRenderListener() {
                    @Override
                    public void onInitiallyRendered(int page, float offset, float wr2) {
                    }
                });
                configurator.onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int i) {

                    }
                });
                configurator.enableSwipe(true);
                configurator.onError((e) -> {
                    ToastUtils.show("加载失败");
                });
                configurator.load();
            }

            @Override
            public void onFailure(String msg, String fileName) {
                ToastUtils.show(msg);
            }

            @Override
            public String getFileName() {
                return pdfFileName;
            }

            @Override
            public String getPar() {
                //获取路径
                LogUtil.logMessage("下载地址"+url);
                // At this point url holds the "URL" extra of type 5.
                return url;
            }

            @Override
            public void onProgress(long progress) {

            }
        });
        downloadPresenter.startDownload();

    }

}
