/*
 * Posts the caller's JSON string to the user-apply endpoint with the access token read at
 * construction. The reply becomes onSuccess with the data text when success is true, or onError
 * with the server's errMessage otherwise.
 */
package app.driver.api;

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

public class SignAuthSubmitService {
    public Context context;
    public String accessToken;
    public SignAuthSubmitService(Context context){
        this.context = context;
        // The token is fixed when the service is built, so create a new instance after the stored
        // token changes. An absent token gives an empty header.
        accessToken = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * params is sent as application/json without being checked here, so malformed JSON is left for
     * the server to reject.
     */
    public void submitSignAuth(String params, DownloadListener l){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.example:7443/api/el/app/eleUserApplyInfo/userApplyByMobile")
                .headers("Authorization", accessToken).tag(context).upRequestBody(body).
                execute(new AbstractStringDialogCallback(context,"正在提交...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("提交放心签认证："+body);
                        try {
                            JSONObject obj = new JSONObject(body);
                            // A missing or non-boolean success field throws and is reported as the
                            // parse-error message. An absent errMessage gives an empty error
                            // string.
                            if (obj.getBoolean("success")) {
                                String data = obj.optString("data");
                                l.onSuccess(data);
                            }else{
                                String message = obj.optString("errMessage");
                                l.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            l.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String err) {
                        // Errors from the callback itself go to the listener unchanged.
                        l.onError(err);
                    }
                });
    }
}
