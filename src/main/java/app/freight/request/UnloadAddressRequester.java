/*
 * Fetches the unloading addresses for a task. The caller's JSON is posted with the stored key_at
 * value as the Authorization header. The reply's success flag decides whether the DownloadListener
 * receives the raw data string or the errMessage. The listener is left to parse the data, which it
 * receives as text.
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

public class UnloadAddressRequester {

    public Context context;

    public UnloadAddressRequester(Context context) {
        this.context = context;
    }

    /**
     * Returns at once, and listener is called later from the response callback.
     */
    public void getUnloadAddress(String json, final DownloadListener listener) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/os/app/osOrder/getListByTaskId";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        OkGo.<String>post(url)
                .headers("Authorization", at)
                .tag(context)
                .upRequestBody(requestBody)
                .execute(new AbstractStringDialogCallback(context, "正在加载...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("选择卸货地址：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A missing or non-boolean success field throws here and is reported
                            // as the fixed parse-error text.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // optString yields an empty string when data is absent, and
                                // otherwise the JSON text of the value. For example,
                                // {"data":[{"a":1}]} gives [{"a":1}].
                                String data = jsonObject.optString("data");
                                listener.onSuccess(data);
                            } else {
                                // optString avoids an exception here, so a failure reply without
                                // errMessage still reaches onError, with an empty message.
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
