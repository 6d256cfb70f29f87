/*
 * Posts a JSON query for evaluations with the stored authorization token and reports the outcome
 * through an EvaluationQueryCallback. The constructor reads the token once, and fetch sends the
 * caller's JSON string as the request body. The response handler parses the reply and chooses
 * between success and error. Transport failures arrive through the handler's error hook and are
 * forwarded unchanged.
 */
package app.driver.network;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.driver.callback2.EvaluationQueryCallback;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationFetcher {

    public Context context;
    public String token;

    public EvaluationFetcher(Context context) {
        this.context = context;
        // Read once at construction, with an empty default, and reused for every fetch on this
        // instance.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void fetch(String params, EvaluationQueryCallback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // params must already be JSON text; it is sent as is, encoded as UTF-8 per the media type.
        RequestBody body = RequestBody.create(mediaType, params);

        OkGo.<String>post("https://freight.example:7443/api/os/app/driver/selectEvaluation")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("我的评论：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getBoolean throws when success is missing or not a boolean, which
                            // lands in the catch below and reports a parse error.
                            if (jsonObject.getBoolean("success")) {
                                // optString yields an empty string when data is absent, and the
                                // JSON text when data is an object, so {"data":{"id":1}} passes
                                // {"id":1}.
                                String data = jsonObject.optString("data");
                                callback.onSuccess(data);
                            } else {
                                String errorMessage = jsonObject.optString("errMessage");
                                callback.onError(errorMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        // Transport failures skip parsing and forward the handler's message
                        // unchanged.
                        callback.onError(message);
                    }
                });
    }
}
