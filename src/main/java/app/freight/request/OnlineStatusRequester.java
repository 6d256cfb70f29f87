/*
 * Reports that the driver has gone online by posting the caller's JSON, with the stored key_at
 * value in the Authorization header. The reply and any error are only logged.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OnlineStatusRequester {

    public Context context;

    public OnlineStatusRequester(Context context) {
        this.context = context;
    }

    public void upLine(String json) {
        // Read on each call from the preference store, with an empty string as the default.
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/us/app/user/upLine";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        // Returns immediately, because the request runs asynchronously and its completion only
        // reaches the log below.
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    // This callback variant receives the context, while the heartbeat request uses
                    // the plain variant that takes none.
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("司机上线咯：" + body);
                    }

                    @Override
                    public void onErrorHandled(String errMessage) {
                        LogUtil.logMessage("错误：" + errMessage);
                    }
                });
    }
}
