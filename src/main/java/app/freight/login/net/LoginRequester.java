/*
 * Sends the phone-login request and records its result. The parameters go out as a JSON body
 * through OkGo with a "正在登录..." progress dialog. A response whose "success" is true has its "data"
 * object stored: queue name, wallet details, then access token. A false "success", a JSON parse
 * failure, or a transport failure each end in showError. LoginCallback receives the outcome.
 */
package app.freight.login.net;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.entity.WalletMessageEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录请求的实现类
 */
public class LoginRequester {
    public Context context;

    public LoginRequester(Context context) {
        this.context = context;
    }

    /**
     * 发起手机号登录请求，成功后保存队列名、钱包信息和access_token，
     * 失败时把错误信息交给回调。
     */
    public void login( Map<String, String> par, LoginCallback callback){
        // par is serialized with fastjson for the body and is also passed to params.
        final String jsonStr = JSON.toJSONString(par);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // Tagging with the context groups this request under that context in OkGo.
        OkGo.<String>post("https://api.freight.example:7443/api/us/app/loginByMobile")
                .params(par)
                .tag(context)
                .upRequestBody(body)
                .execute(new AbstractStringDialogCallback(context, "正在登录...") {

                    @Override
                    public void mySuccess(Response<String> response) {
                        String message = response.body();
                        LogUtil.logMessage("手机登录：" + response.code());
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            // A missing "success" throws JSONException and is reported as
                            // "数据解析错误".
                            if (jsonObject.getBoolean("success")) {
                                JSONObject json = jsonObject.getJSONObject("data");
                                // getString throws when queueName is absent, so nothing is stored
                                // and the parse error is reported.
                                String queueName = json.getString("queueName");
                                PreferenceStore.getInstance(context).putString2("keyQueueName", queueName);

                                // data is converted to WalletMessageEntity with fastjson and then
                                // to JSON with Gson, so the stored string holds only the fields
                                // that the entity maps.
                                WalletMessageEntity details = JSON.parseObject(json.toString(), WalletMessageEntity.class);
                                String spEntity = new Gson().toJson(details);
                                PreferenceStore.getInstance(context).putString2("key_WALLET", spEntity);

                                // onLoginSuccess fires before key_at is written, so code run
                                // synchronously inside the callback still sees the previous token.
                                callback.onLoginSuccess("登录成功！");
                                //将access_token存储到sp中
                                String at = json.optString("access_token");
                                PreferenceStore.getInstance(context).putString2("key_at", at);
                            } else {
                                // optString yields an empty string when errMessage is absent.
                                String errMessage = jsonObject.optString("errMessage");
                                callback.showError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String reason) {
                        // Failures reported by AbstractStringDialogCallback are passed through
                        // unchanged.
                        callback.showError(reason);
                    }
                });


    }

    public interface LoginCallback {
        void showError(String err);
        void onLoginSuccess(String msg);
    }

}
