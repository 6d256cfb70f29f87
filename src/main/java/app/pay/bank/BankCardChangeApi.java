/*
 * Sends bank card change requests as JSON posts with the stored authorization token and reports
 * results through the nested BankCardChangeCallback. The two methods differ in endpoint and in
 * what success carries: updateBankCard passes a fixed confirmation text, while changeBankCardForCs
 * passes a confirmation URL taken from the reply. Both read the token per call. In both, a missing
 * success flag, a missing errMessage or malformed JSON reaches onError as a parse error.
 */
package app.pay.bank;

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

public class BankCardChangeApi {

    public Context context;

    public BankCardChangeApi(Context context) {
        this.context = context;
    }

    /**
     * success receives either a fixed text or a URL, depending on which method was called.
     */
    public interface BankCardChangeCallback {
        void success(String message);

        void onError(String message);
    }

    /**
     * 修改银行卡信息
     */
    public void updateBankCard(String par, BankCardChangeCallback callback) {
        // Read on each call, so a token stored after construction is still used.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, par);

        // Tagging with the context lets OkGo cancel the request by that tag.
        OkGo.<String>post("https://freight.example:7443/api/pay/app/account/updBocChangeBankCard")
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在提交中") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("中国修改银行卡：" + body);
                        try {
                            JSONObject jb = new JSONObject(body);
                            if (jb.getBoolean("success")) {
                                // The reply's data is not read; success always gets this fixed
                                // text.
                                callback.success("提交成功");
                            } else {
                                // getString throws when errMessage is missing, so such a failure
                                // reply is reported as a parse error instead.
                                String errMsg = jb.getString("errMessage");
                                callback.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        // Transport failures skip parsing and forward the handler's message
                        // unchanged.
                        callback.onError(message);
                    }
                });
    }

    //修改银行卡(长沙的时候)

    /**
     * 修改银行卡信息
     */
    public void changeBankCardForCs(String par, BankCardChangeCallback callback) {
        String token = PreferenceStore.getInstance(context).getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, par);

        OkGo.<String>post("https://freight.example:7443/api/pay/app/account/csAppChangeBankCard")
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在提交中") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("长沙修改银行卡：" + body);
                        try {
                            JSONObject jb = new JSONObject(body);
                            if (jb.getBoolean("success")) {
                                // Expects a reply shaped like
                                // {"success":true,"data":{"bizContent":{"confirmUrl":"u"}}} and
                                // passes u on; a missing level throws and the catch reports a
                                // parse error.
                                String s = jb.getJSONObject("data")
                                        .getJSONObject("bizContent").getString("confirmUrl");
                                callback.success(s);
                            } else {
                                String errMsg = jb.getString("errMessage");
                                callback.onError(errMsg);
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
