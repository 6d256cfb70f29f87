/*
 * Posts the caller's JSON to the update-register-source endpoint, with the stored key_at value as
 * the Authorization header. A JSON reply with a boolean success field is mapped onto the
 * DownloadListener: the data field goes to it as text on success, and errMessage goes to it on
 * failure. Transport errors and parse errors also go to onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRegisterSourceRequester {

    public Context context;
    public UpdateRegisterSourceRequester(Context context) {
        this.context = context;
    }

    /**
     * Returns without waiting, and listener hears back later from the response callback.
     */
    public void updateRegisterSource(String json, final DownloadListener listener) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/us/app/user/updateRegisterSource";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractStringDialogCallback(context, "正在提交...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("平台注册司机确认信息：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A reply that lacks a boolean success field throws here and is
                            // reported as the parse-error text.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // The data field is handed over as raw text, so a reply like
                                // {"success":true,"data":{"ok":1}} gives the listener {"ok":1}.
                                String data = jsonObject.optString("data");
                                listener.onSuccess(data);
                            } else {
                                // Uses optString, so a failure reply without errMessage still
                                // reaches onError rather than the parse-error branch.
                                String errMessage = jsonObject.optString("errMessage");
                                listener.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "数据解析错误";
                            listener.onError(err);
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMessage) {
                        listener.onError(errMessage);
                    }
                });
    }
}
