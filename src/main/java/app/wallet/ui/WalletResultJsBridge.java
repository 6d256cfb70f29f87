/*
 * Exposes two methods to JavaScript in the wallet result web page so the page can close its
 * WalletResultWebViewActivity. The first sets a result and finishes the activity. The second opens
 * WithDrawalCallBackActivity with the stored payId, then finishes. Only methods marked
 * @JavascriptInterface are callable from the page, and both depend on the activity and payId given
 * to the constructor.
 */
package app.wallet.ui;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jallatec.freighttransport.mvp.capitalaccount.WalletResultWebViewActivity;
import com.jallatec.freighttransport.mvp.capitalaccount.WithDrawalCallBackActivity;

import app.freight.util.ToastUtils;

public class WalletResultJsBridge {
    public String payId;
    public WalletResultWebViewActivity activity;

    public WalletResultJsBridge(WalletResultWebViewActivity activity,String payId) {
        this.activity = activity;
        this.payId = payId;
    }

    @JavascriptInterface
    public void toAndroidCapitalAccount(){
        ToastUtils.showToast("设置成功");
        Intent intent = new Intent();
        activity.setResult(1032,intent);
        activity.finish();
    }

    @JavascriptInterface
    public void toAndroidWithDrawalCallBack(){
        Intent intent = new Intent(activity, WithDrawalCallBackActivity.class);
        intent.putExtra("payID", payId);
        activity.startActivity(intent);
        activity.finish();
    }
}
