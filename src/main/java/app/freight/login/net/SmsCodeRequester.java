/*
 * Requests a login SMS code with an OkGo GET while a "正在获取..." dialog is shown. It reads "success"
 * from the response. If true, the optional "data" string goes to onCodeReceived. If false,
 * "errMessage" goes to showError. A JSON parse failure or a transport failure also ends in
 * showError.
 */
package app.freight.login.net;

import android.content.Context;

import app.activity.LogUtil;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeRequester implements SmsCodeContract {
    public Context context;

    public SmsCodeRequester(Context context) {
        this.context = context;
    }

    @Override
    public void requestSmsCode(Map<String, String> par, SmsCodeCallback callback) {
        // Parameters travel as query parameters, and the request is tagged with the context.
        OkGo.<String>get("https://api.freight.example:7443/api/sm/smCheck/sendLoginCode")
                .params(par)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String code = response.body();
                        LogUtil.logMessage("验证码：" + response.code());
                        try {
                            JSONObject jsonObject = new JSONObject(code);
                            // A missing "success" throws JSONException and ends in the "数据解析错误"
                            // message.
                            if (jsonObject.getBoolean("success")) {
                                // data becomes an empty string when absent and is still delivered
                                // as a success.
                                String data = jsonObject.optString("data");
                                callback.onCodeReceived(data);
                            } else {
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
                        // Transport failures reach the callback unchanged.
                        callback.showError(reason);
                    }
                });
    }

    public interface SmsCodeCallback {
        void showError(String err);
        void onCodeReceived(String code);
    }
}
