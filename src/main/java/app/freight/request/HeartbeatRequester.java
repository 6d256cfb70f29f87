/*
 * Sends a heartbeat GET with no body, carrying the stored key_at value as the Authorization
 * header, and logs the server's reply. Nothing is returned to the caller.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class HeartbeatRequester {

    public Context context;
    public HeartbeatRequester(Context context) {
        this.context = context;
    }

    public void heartbeat() {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/us/app/heartbeat";

        // Uses the plain string callback, which takes no context, while the request itself is
        // still tagged with the context so it can be cancelled.
        OkGo.<String>get(url)
                .headers("Authorization", at)
                .tag(context)
                .execute(new AbstractStringCallback() {
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("心跳：" + body);
                    }
                    @Override
                    public void onErrorHandled(String errMessage) {
                    }
                });
    }
}
