/*
 * Sends one authenticated JSON POST for a driver-to-vehicle dependency and reports the outcome
 * through a DownloadListener. The constructor reads the stored token once, send builds and runs
 * the request, and the response callback unwraps a success/data/errMessage envelope. The listener
 * then gets either the data text or an error message.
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

public class DriverDependRequest {

    public Context context;

    public String token;

    public DriverDependRequest(Context context) {
        this.context = context;
        // The token is read only once, here, so a token stored later is not seen by this instance.
        // It is sent unchanged as the Authorization header on each send.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * ref must already be a JSON string, because it becomes the raw request body with no checking
     * here. Results arrive later on the listener, not as a return value.
     */
    public void send(String ref, final DownloadListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ref);
        // Tagging with the context lets pending requests be cancelled through OkGo by that same
        // tag.
        PostRequest<String> task = OkGo.<String>post("https://freight.example:7443/api/base/app/driver/dependOnVehicle")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context);
        task.execute(new AbstractStringDialogCallback(context, "正在加载中...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("驾驶员挂靠：" + json);
                try {
                    JSONObject input = new JSONObject(json);
                    // getBoolean throws if success is missing or is not a boolean, so a malformed
                    // envelope lands in the catch block and produces the fixed parse-error
                    // message.
                    boolean success = input.getBoolean("success");
                    if (success) {
                        // optString gives an empty string when data is absent, and a nested object
                        // or array comes back as its JSON text.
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
                // The message comes from the base callback's own error handling, so transport
                // failures reach the same onError as server-side failures.
                listener.onError(errMessage);
            }
        });
    }
}
