/*
 * Posts a JSON parameter string to the driver-deletion endpoint with the stored token and reports
 * the outcome to a DeleteListener without any data. The dialog callback is built with the context
 * only, with no message text. A true success flag calls onSuccess; a false flag passes errMessage
 * to onError, and parse errors or failed requests also end in onError.
 */
package app.driver.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import app.driver.callback.DeleteListener;

import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteDriverApi {

    public Context context;

    public DeleteDriverApi(Context context) {
        this.context = context;
    }

    public void deleteDriver(String par, final DeleteListener listener){
        // Read per call, so the latest stored token is sent. A missing key produces an empty
        // header value.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://api.freight.example:7443/api/base/app/driver/deleteDriver";
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // par becomes the body verbatim, UTF-8 encoded per the media type's charset.
        RequestBody body = RequestBody.create(json, par);
        PostRequest<String> request = OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context);
        request.execute(new AbstractStringDialogCallback(context) {
            @Override
            public void mySuccess(Response<String> response) {
                String data = response.body();
                LogUtil.logMessage("账号注销成功：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    boolean result = obj.getBoolean("success");
                    if (result) {
                        listener.onSuccess();
                    } else {
                        // optString returns an empty string when errMessage is absent, so onError
                        // may receive empty text.
                        String message = obj.optString("errMessage");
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
