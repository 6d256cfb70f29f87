/*
 * Posts a JSON password-change body with the stored token as the Authorization header. It then
 * parses the server's JSON reply and forwards either its data or its error text to a
 * DownloadListener. The token is read once, at construction, so a token saved after this object is
 * created is not sent by it.
 */
package app.net.pay;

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

public class PasswordResetRequest {

    public Context context;
    public String token;

    public PasswordResetRequest(Context context){
        this.context = context;
        // If "key_at" has never been stored, the Authorization header carries an empty string.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void updatePassword(String parJson, final DownloadListener callback){

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // parJson is sent unchanged, so the caller must supply a well-formed JSON string.
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post("https://api.freight.example:7443/api/us/app/user/updatePwdByMessage")
                .headers("Authorization",token)
                .tag(context)
                .upRequestBody(reqPar)
                .execute(new AbstractStringDialogCallback(context,"正在提交...") {
                    @Override
                    public void mySuccess(Response<String> response) {

                        String reslt = response.body();
                        LogUtil.logMessage("修改密码："+reslt);
                        try {
                            JSONObject jsonObject = new JSONObject(reslt);
                            // getBoolean throws when "success" is missing or not a boolean, which
                            // lands in the catch below. For example,
                            // {"success":false,"errMessage":"x"} gives onError("x").
                            boolean success = jsonObject.getBoolean("success");
                            if (success){
                                // optString returns an empty string when "data" is absent, and the
                                // JSON text when it is an object.
                                String data = jsonObject.optString("data");
                                callback.onSuccess(data);
                            }else {
                                String errMsg = jsonObject.optString("errMessage");
                                callback.onError(errMsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }

                    }

                    @Override
                    public void onErrorHandled(String errMessage) {

                        // Failures reported by the callback base reach the listener through the
                        // same onError as server-side failures.
                        callback.onError(errMessage);

                    }
                });

    }

}
