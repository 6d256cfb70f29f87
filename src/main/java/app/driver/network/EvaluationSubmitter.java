/*
 * Posts a new evaluation as JSON with the stored authorization token and reports the server's
 * answer to a DownloadListener. submit reads the token on each call and sends the caller's JSON
 * unchanged. The response handler parses the reply and passes data on success or errMessage on
 * failure, and transport errors reach the listener through the handler's error hook.
 */
package app.driver.network;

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

public class EvaluationSubmitter {

    public Context context;

    public EvaluationSubmitter(Context context) {
        this.context = context;
    }

    public void submit(String params, DownloadListener listener) {
        // Read on every submit, so the token currently stored is the one sent.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, params);

        OkGo.<String>post("https://freight.example:7443/api/os/app/driver/addEvaluation")
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body)
                .execute(new AbstractStringDialogCallback(context, "正在提交...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("立即评价：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A reply such as {"success":false,"errMessage":"x"} goes to onError
                            // with x; a missing or non-boolean success throws and ends in the
                            // catch.
                            if (jsonObject.getBoolean("success")) {
                                String data = jsonObject.optString("data");
                                listener.onSuccess(data);
                            } else {
                                // optString gives an empty message when errMessage is absent,
                                // rather than throwing.
                                String errorMessage = jsonObject.optString("errMessage");
                                listener.onError(errorMessage);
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
