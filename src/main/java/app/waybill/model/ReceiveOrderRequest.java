/*
 * Posts a receive-order request for a waybill pool order and reports only whether the server
 * accepted it. Nothing in the reply beyond its success flag and errMessage is read, so no data
 * from the body reaches GrabCallback.
 */
package app.waybill.model;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.waybill.callback.GrabCallback;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveOrderRequest {
    public Context context;
    public String token;

    public ReceiveOrderRequest(Context context) {
        this.context = context;
        // The token is read once per instance, so later changes in the store are not reflected in
        // the header.
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void requestReceiveOrder(String params, GrabCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osOrder/receiveOsOrder")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(this.context)
                .execute(new AbstractStringDialogCallback(this.context, "正在获取...") {

                    @Override
                    public void mySuccess(Response<String> response) {
                        String strData = response.body();
                        LogUtil.logMessage("运单池接单：" + strData);
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                // Success carries an empty message, so WayBillGrabPresenter passes
                                // an empty string on to the view.
                                callback.onSuccess("");
                            } else {
                                // optString gives an empty string when errMessage is missing. A
                                // failure without a message therefore shows blank text rather than
                                // reaching the catch.
                                String errMessage = jsonObject.optString("errMessage");
                                callback.showError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        callback.showError(msg);
                    }
                });
    }
}
