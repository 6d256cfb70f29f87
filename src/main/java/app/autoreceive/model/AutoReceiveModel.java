/*
 * Reads a stored token and sends a GET request, then turns the JSON reply into a boolean flag or
 * an error text for an AutoReceiveCallback. The callback runs from the request's response
 * handlers, so results arrive after queryAutoReceive has already returned.
 */
package app.autoreceive.model;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.autoreceive.contract.AutoReceiveCallback;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoReceiveModel {
    public Context context;

    public AutoReceiveModel(Context context) {
        this.context = context;
    }

    /**
     * The par argument is not used; the request carries only the Authorization header read from
     * stored preferences.
     */
    public void queryAutoReceive(String par, final AutoReceiveCallback callback) {
        String at = PreferenceStore.getInstance(context).getString("key_at", "");

        // tag(context) links the request to this context, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://freight.example:7443/api/base/app/vehicle/getIsAppLocationReceivTask")
                .headers("Authorization", at).tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.logMessage("查询是否开启自动接单：" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getBoolean throws JSONException when success is missing or is not a
                            // boolean, and the catch below then reports the parse error.
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                                String isAppLocationReceivTask = jsonObject2.getString("isAppLocationReceivTask");
                                // Only the exact string "1" counts as enabled. For example, data
                                // {"isAppLocationReceivTask":"1"} gives onResult(true), and "0" or
                                // any other text gives onResult(false).
                                if ("1".equals(isAppLocationReceivTask)) {
                                    callback.onResult(true);
                                } else {
                                    callback.onResult(false);
                                }
                            } else {
                                // optString returns an empty string when errMessage is absent, so
                                // onError may receive an empty message.
                                String error = jsonObject.optString("errMessage");
                                callback.onError(error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A JSON failure reports a fixed message, not the exception text.
                            callback.onError("数据解析错误");
                        }
                    }

                    // Failures raised by the base callback reach the view with their message
                    // unchanged.
                    @Override
                    public void onErrorHandled(String message) {
                        LogUtil.logMessage("错误：" + message);
                        callback.onError(message);
                    }
                });
    }
}
