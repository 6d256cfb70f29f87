/*
 * Posts a request to remove a driver from a vehicle and reports the outcome to a DownloadListener.
 * The constructor captures the stored token. send posts the caller's JSON with that token, and the
 * callback turns the success/data/errMessage envelope into onSuccess with data or onError with a
 * message. Unlike the list and query requests, it passes a submitting message to the callback.
 */
package app.http.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverRemoveRequest {

    public Context context;

    public String token;

    public DriverRemoveRequest(Context context) {
        this.context = context;
        // The token is read once here and reused as the Authorization header for every send on
        // this instance.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * The builder order of tag and upRequestBody does not matter, since both only configure the
     * same request before execute.
     */
    public void send(String ref, final DownloadListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ref);
        PostRequest<String> task = OkGo.<String>post("https://freight.example:7443/api/base/app/vehicle/appRemoveDriver")
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body);
        task.execute(new AbstractStringDialogCallback(context, "正在提交...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("移除驾驶员：" + json);
                try {
                    JSONObject input = new JSONObject(json);
                    // A reply without a boolean success field throws and ends in the parse-error
                    // branch rather than in either listener call.
                    boolean success = input.getBoolean("success");
                    if (success) {
                        // Whatever the server puts in data is passed on as text. An absent field
                        // becomes an empty string.
                        String data = input.optString("data");
                        listener.onSuccess(data);
                    } else {
                        String errMessage = input.optString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String errMessage) {
                // Transport-level errors reach the listener here with the message chosen by the
                // base callback.
                listener.onError(errMessage);
            }
        });
    }
}
