/*
 * Uploads driver track data by posting the caller's JSON with the stored key_at value as the
 * Authorization header. The outcome is only logged; there is no callback to the caller.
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

public class DriverTrackRequester {

    public Context context;

    public DriverTrackRequester(Context context) {
        this.context = context;
    }

    public void uploadTrack(String json) {
        // Looked up on each call, so every upload uses the value stored at that moment.
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/os/app/osTask/driverPos";
        // The JSON string is not checked here; OkHttp encodes it as UTF-8 because of the media
        // type's charset.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        // Tagged with the context so that pending uploads can be cancelled through that tag.
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("上传轨迹：" + body);
                    }
                    @Override
                    public void onErrorHandled(String errMessage) {
                        LogUtil.logMessage("错误：" + errMessage);
                    }
                });

    }
}
