/*
 * Posts a phone-position report for a waybill and signals the caller through a VoidResultCallback.
 * The JSON body goes out with the stored key_at value as the Authorization header, and the reply
 * is logged. The caller then gets success or error, with no payload in either case.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.callback.VoidResultCallback;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PosReportRequester {

    public Context context;
    public PosReportRequester(Context context) {
        this.context = context;
    }

    public void reportPosition(String json, final VoidResultCallback callback) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/pos/app/appPos";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    // The body is logged but not parsed, so the call to onSuccess depends only on
                    // the response arriving through mySuccess.
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("上报运单手机位置信息：" + body);
                        callback.onSuccess();
                    }
                    @Override
                    public void onErrorHandled(String errMessage) {
                        LogUtil.logMessage("错误：" + errMessage);
                        // The error text is logged here because VoidResultCallback.onError carries
                        // no message.
                        callback.onError();
                    }
                });
    }
}
