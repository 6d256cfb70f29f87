/*
 * Posts caller-built JSON to two wallet account endpoints and reports each result through
 * OpenAccountCallback. Both methods send the same headers, body type and parsing; they differ only
 * in endpoint path. A server success gives a fixed confirmation text, and failures pass on
 * errMessage, a parse-error text or the transport error.
 */
package app.wallet.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机银行账号请求（开户）
 */
public class BankAccountApi {
    public Context context;
    /**
     * Captured once in the constructor, so a token stored later is not seen by this instance; an
     * empty string is sent when none exists.
     */
    public String token;

    public BankAccountApi(Context context) {
        this.context = context;
        this.token = PreferenceStore.getInstance(context).getString(
                "key_at", "");
    }

    /**
     * 开户接口
     */
    public void openAccount(String json, OpenAccountCallback callback) {
        // The caller's JSON string is sent unchanged as the UTF-8 JSON body; it is not parsed or
        // checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post("https://freight.example:7443/api/pay/app/account/openBocBankAccount")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在激活中") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.logMessage("激活钱包：" + jsonData);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            // A missing or non-boolean "success" throws and is reported as a parse
                            // error.
                            if (jsonObject.getBoolean("success")) {
                                callback.success("激活成功！");
                            } else {
                                // getString throws when a failure response has no errMessage, so
                                // that case is also reported as a parse error.
                                String message = jsonObject
                                        .getString("errMessage");
                                callback.onFailed(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        // Transport or HTTP errors are forwarded as already-formatted text.
                        callback.onFailed(errMsg);
                    }
                });
    }

    /**
     * Same request shape and response handling as openAccount, but a different endpoint path.
     */
    public void activateBocAccount(String json, OpenAccountCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        OkGo.<String>post("https://freight.example:7443/api/pay/app/account/openAccount")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在激活中") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String jsonData = response.body();
                        LogUtil.logMessage("激活钱包：" + jsonData);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            if (jsonObject.getBoolean("success")) {
                                callback.success("激活成功！");
                            } else {
                                String message = jsonObject
                                        .getString("errMessage");
                                callback.onFailed(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailed("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        callback.onFailed(errMsg);
                    }
                });
    }

    /**
     * success receives a fixed confirmation text rather than server data; onFailed receives the
     * server, parse or transport error text.
     */
    public interface OpenAccountCallback {
        void success(String msg);

        void onFailed(String msg);
    }
}
