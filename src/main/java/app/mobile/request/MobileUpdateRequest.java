/*
 * Posts a caller-built JSON string to the mobile-update endpoint with the stored authorization
 * token, then turns the reply into one MobileUpdateCallback call. A true success flag yields a
 * fixed success message, false yields the server's errMessage, and unparsable JSON or a missing
 * flag yields a parse-error message. Failures reported through onErrorHandled are relayed as
 * errors too.
 */
package app.mobile.request;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.mobile.contract.MobileUpdateCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置手机号码
 */
public class MobileUpdateRequest {
    public Context context;
    public String authorization;

    /**
     * The token under key_at is read once here, defaulting to an empty string, so a token saved
     * after construction is not seen by this instance.
     */
    public MobileUpdateRequest(Context context) {
        this.context = context;
        String authorization =
                PreferenceStore.getInstance(context).getString("key_at", "");
        this.authorization = authorization;
    }

    public void fetch(String params, final MobileUpdateCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String requestUrl = "https://server.example:7443/api/us/app/user/updateMobile";
        RequestBody body = RequestBody.create(JSON, params);

        // Tagging with the context lets OkGo cancel this request by that tag.
        OkGo.<String>post(requestUrl).headers("Authorization", authorization).tag(context).upRequestBody(body).execute(
                new AbstractStringDialogCallback(context, "正在修改...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String s = response.body();

                        LogUtil.logMessage("设置手机号码：" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // getBoolean throws when success is absent or not a boolean, which
                            // lands in the catch and reports the parse-error message.
                            boolean success = json.getBoolean("success");
                            if (success) {

                                callback.onSuccess("提交成功");
                            } else {
                                // optString gives an empty string when errMessage is missing, so
                                // onError may receive an empty message.
                                String message = json.optString("errMessage");
                                callback.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        callback.onError(message);
                    }
                });
    }
}
