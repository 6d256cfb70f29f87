/*
 * Sends a cancel-task request with the caller's JSON body and maps the server's reply to a
 * TextCallback. The reply must be a JSON object with a boolean success field. When it is true, the
 * callback gets a fixed success text; when it is false, it gets the server's errMessage. Transport
 * errors and replies that cannot be parsed also end in onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.callback.TextCallback;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelTaskRequester {

    public Context context;
    public CancelTaskRequester(Context context) {
        this.context = context;
    }

    /**
     * json is sent as-is under a UTF-8 JSON media type. The method returns at once, and the result
     * arrives later through callback.
     */
    public void cancelTask(String json, final TextCallback callback) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/os/app/osTask/cancelOsTask";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在取消") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("取消订单：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getBoolean throws JSONException when success is missing or not a
                            // boolean, and that exception lands in the parse-error branch.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                String successMsg = "取消成功！";
                                callback.onSuccess(successMsg);
                            } else {
                                // getString throws if errMessage is absent, so a failure reply
                                // without that field is reported as the parse-error text instead.
                                String errMessage = jsonObject.getString("errMessage");
                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "数据解析错误";
                            callback.onError(err);
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMessage) {
                        callback.onError(errMessage);
                    }
                });
    }
}
