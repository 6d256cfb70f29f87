/*
 * Posts a JSON string to the agent endpoint with the stored token and turns the reply into one
 * listener call. The success hook parses the body: a true success flag sends the data field to
 * onSuccess, and a false flag sends errMessage to onError. JSON parse failures and failed requests
 * also end in onError.
 */
package app.driver.api;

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

public class AccountAgentApi {

    public Context context;
    /**
     * Read from preferences once, when the object is built, so a token saved later is not seen by
     * this instance. A missing key gives an empty string.
     */
    public String token;

    public AccountAgentApi(Context context) {
        this.context = context;
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void submitAgent(String par, final DownloadListener listener){
        String url = "https://api.freight.example:7443/api/base/app/driver/appAccountAgent";
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // par goes out as the body exactly as given, UTF-8 encoded per the media type's charset.
        RequestBody body = RequestBody.create(json, par);
        PostRequest<String> request = OkGo.<String>post(url)
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body);
        request.execute(new AbstractStringDialogCallback(context, "正在提交...") {

            @Override
            public void mySuccess(Response<String> response) {
                String data = response.body();
                LogUtil.logMessage("提交审核：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // getBoolean throws JSONException when success is absent or not a boolean, so
                    // such a reply is reported through the catch as a parse error.
                    boolean result = obj.getBoolean("success");
                    if (result){
                        String info = obj.optString("data");
                        listener.onSuccess(info);
                    }else {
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
