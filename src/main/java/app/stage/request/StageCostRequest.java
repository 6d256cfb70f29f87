/*
 * Posts a caller-built JSON string to the stage cost detail endpoint with the stored authorization
 * token and reports the reply through a DownloadListener. When the success flag is true, the data
 * value is handed over as a string for the caller to parse. Otherwise errMessage, or a parse-error
 * message on malformed JSON, goes to onError, as do failures from onErrorHandled.
 */
package app.stage.request;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StageCostRequest {
    public Context context;
    public String authorization;

    /**
     * The key_at token is captured once here, empty if missing.
     */
    public StageCostRequest(Context context) {
        this.context = context;
        String authorization =
                PreferenceStore.getInstance(context).getString("key_at", "");
        this.authorization = authorization;
    }

    public void fetch(String params, final DownloadListener listener) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String requestUrl = "https://server.example:7443/api/st/app/stPay/getStageCostDetail";
        RequestBody body = RequestBody.create(JSON, params);

        OkGo.<String>post(requestUrl).headers("Authorization", authorization).tag(context)
                .upRequestBody(body).execute(
                new AbstractStringDialogCallback(context, "正在加载...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String s = response.body();

                        LogUtil.logMessage("到账详情列表：" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // A missing or non-boolean success field throws, giving the
                            // parse-error message.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // getString throws when data is absent, so that case also ends
                                // with the parse-error message.
                                String data = json.getString("data");
                                listener.onSuccess(data);
                            } else {
                                // optString yields an empty string when errMessage is absent.
                                String message = json.optString("errMessage");
                                listener.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        listener.onError(message);
                    }
                });
    }
}
