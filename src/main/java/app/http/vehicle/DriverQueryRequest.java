/*
 * Posts a driver lookup to the server and passes the reply's data text to a DownloadListener. The
 * token is loaded from preferences when the object is built. send attaches that token and the
 * caller's JSON body, and the callback reads the success flag to choose between onSuccess with
 * data and onError with the server's errMessage.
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

public class DriverQueryRequest {

    public Context context;

    public String token;

    public DriverQueryRequest(Context context) {
        this.context = context;
        // This is a one-time read. If the stored token changes after construction, this instance
        // keeps sending the old value.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * ref is used verbatim as the JSON request body. The answer is delivered asynchronously
     * through the listener.
     */
    public void send(String ref, final DownloadListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ref);
        PostRequest<String> task = OkGo.<String>post("https://freight.example:7443/api/base/app/driver/driverByMobile")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context);
        task.execute(new AbstractStringDialogCallback(context, "正在加载中...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("查询驾驶员：" + json);
                try {
                    JSONObject input = new JSONObject(json);
                    // getBoolean requires success to exist and be a boolean. Otherwise the catch
                    // below reports the fixed parse-error text.
                    boolean success = input.getBoolean("success");
                    if (success) {
                        String data = input.optString("data");
                        listener.onSuccess(data);
                    } else {
                        // When the server gives no errMessage, optString yields an empty string,
                        // so the listener may receive an empty error.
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
                // Failures handled by the base callback, such as connection errors, are forwarded
                // unchanged to the listener.
                listener.onError(errMessage);
            }
        });
    }
}
