/*
 * Posts a JSON body to the server's set-alias endpoint as a fire-and-forget call. The value stored
 * under key_at is sent as the Authorization header. The reply or the error is only written to the
 * log, so callers get no result back.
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

public class AliasRequester {

    public Context context;
    public AliasRequester(Context context) {
        this.context = context;
    }

    public void setAlias(String json) {
        // Read on every call from the preference store, with an empty default, so the next request
        // uses whatever value is stored at that time.
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/us/app/setAlias";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        // Tagging the request with the context lets OkGo cancel it together with other requests
        // that share that tag.
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("上报别名：" + body);
                    }

                    @Override
                    public void onErrorHandled(String errMessage) {
                        LogUtil.logMessage("错误：" + errMessage);
                    }
                });
    }
}
