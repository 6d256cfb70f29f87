/*
 * Fetches the current user's info with a GET that carries the stored key_at value as the
 * Authorization header. A reply with success true passes its data field to the listener as text.
 * Otherwise errMessage, or the parse-error text, goes to onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoRequester {

    public Context context;
    public UserInfoRequester(Context context) {
        this.context = context;
    }

    public void getUserInfo(String extParams, final DownloadListener listener) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");
        String url = "https://freight-api.example:7443/api/us/app/user/getUserInfo";

        // No body or query parameters are sent, only the Authorization header.
        OkGo.<String>get(url)
                .headers("Authorization", at)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在加载...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        final String body = response.body();
                        LogUtil.logMessage("是否认证：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // getBoolean throws when the success key is missing, which routes the
                            // reply to the parse-error message instead of onSuccess.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // data arrives as a string even when it is an object, so the
                                // listener does its own parsing. For example, {"data":{"id":5}}
                                // yields {"id":5}.
                                String data = jsonObject.optString("data");
                                listener.onSuccess(data);
                            } else {
                                String errMessage = jsonObject.optString("errMessage");
                                listener.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "数据解析错误";
                            listener.onError(err);
                        }
                    }

                    // Network and HTTP failures surface here with the base callback's message,
                    // which is passed on unchanged.
                    @Override
                    public void onErrorHandled(String errMessage) {
                        listener.onError(errMessage);
                    }
                });
    }
}
