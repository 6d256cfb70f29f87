/*
 * Posts a JSON parameter string to the preservation endpoint with the stored token and turns the
 * reply into one listener call. A true success flag sends the data field to onSuccess, and a false
 * flag sends errMessage to onError. JSON parse errors and failed requests also reach onError.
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

public class AccountPreservationApi {

    public Context context;
    /**
     * Read from preferences only in the constructor, so this instance keeps sending the token it
     * saw when built. A missing key gives an empty string.
     */
    public String token;

    public AccountPreservationApi(Context context) {
        this.context = context;
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void submitPreservation(String par, final DownloadListener listener){
        String url = "https://api.freight.example:7443/api/base/app/driver/appAccountPreservation";
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        // par is sent verbatim as the body, UTF-8 encoded per the declared charset.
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
                    // A missing or non-boolean success key throws JSONException, which the catch
                    // reports as a parse error instead of success.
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
