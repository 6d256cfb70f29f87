/*
 * Submits a withdrawal for a payNo through an authorized GET and reports three fields from the
 * reply's data object to a WithdrawListener. It has two methods that build identical requests and
 * parse identically. They differ only in the callback base class: withdraw uses
 * AbstractMySelfDefStringCallback, and withdrawWithLoading uses AbstractStringDialogCallback built
 * with just the context. Each reply gives exactly one listener call: onSuccess with bankUrl,
 * surplusTaskCount and withdrawalState, or onError with the server's errMessage, a fixed
 * parse-error text, or a transport error.
 */
package app.bankaccount.request;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.WithdrawListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRequest {
    public Context context;

    public WithdrawRequest(Context context) {
        this.context = context;
    }


    //长沙银行--提现
    public void withdraw(String payNo, WithdrawListener listener) {
        // The stored token, or an empty string, becomes the Authorization header.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // payNo is sent as a query parameter. Tagging with the context lets all requests of that
        // context be cancelled together.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/withdraw")
                        .headers("Authorization", token))
                        .params("payNo", payNo, new boolean[0]))
                        .tag(context);
        // The base class differs from withdrawWithLoading; otherwise the two methods must be kept
        // in step when either changes.
        request.execute(new AbstractMySelfDefStringCallback(context) {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("长沙提现申请结果查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // A missing "success" key throws here and is reported by the catch block.
                    if (jsonObject.getBoolean("success")) {
                        // data must be a JSON object. Null or absent data gives the parse-error
                        // callback.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // optString returns an empty string for a missing key, so bankUrl may be
                        // "" on success.
                        String bankUrl = dataObj.optString("bankUrl");
                        // The count is kept as text and is also "" when absent.
                        String surplusTaskCount = dataObj.optString("surplusTaskCount");
                        // optInt yields 0 when withdrawalState is missing or not numeric, so a 0
                        // state cannot be told apart from an absent one.
                        int status = dataObj.optInt("withdrawalState");
                        listener.onSuccess(bankUrl, surplusTaskCount, status);
                    } else {
                        // errMessage is required on failure replies; its absence turns into the
                        // parse-error text.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    // All org.json failures in this method map to the same fixed message.
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Transport errors from the base callback are forwarded unchanged.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }

    //长沙银行--提现，带加载对话框
    public void withdrawWithLoading(String payNo, WithdrawListener listener) {
        // Same token lookup as withdraw, with the same empty-string fallback.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // Request construction matches withdraw exactly: same endpoint, header, payNo parameter
        // and context tag.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/withdraw")
                        .headers("Authorization", token))
                        .params("payNo", payNo, new boolean[0]))
                        .tag(context);
        // This is the only difference from withdraw: the dialog callback class, built without a
        // message text.
        request.execute(new AbstractStringDialogCallback(context) {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("长沙提现申请结果查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // As in withdraw, a reply without "success" lands in the catch block.
                    if (jsonObject.getBoolean("success")) {
                        // A null or non-object data value throws and is reported as a parse error.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // Missing fields fall back to "" for the two strings and to 0 for the
                        // state, as in withdraw.
                        String bankUrl = dataObj.optString("bankUrl");
                        String surplusTaskCount = dataObj.optString("surplusTaskCount");
                        int status = dataObj.optInt("withdrawalState");
                        listener.onSuccess(bankUrl, surplusTaskCount, status);
                    } else {
                        // A failure reply without errMessage ends in the parse-error callback.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    // One fixed message covers every org.json failure here.
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Errors from outside parsing go to the listener verbatim.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }
}
