/*
 * Calls the password-setting endpoint with a "type" query parameter and an authorized GET, and
 * returns the reply's data field as a string to a SetPwdListener. The reply envelope has success,
 * data and errMessage keys. The data value is passed on without further parsing. A false flag
 * forwards errMessage. org.json failures become one fixed parse-error message. Transport failures
 * are relayed through onErrorHandled.
 */
package app.bankaccount.request;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.SetPwdListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdRequest {
    public Context context;

    public SetPwdRequest(Context context) {
        this.context = context;
    }

    //长沙银行设置交易密码
    public void setPassword(String type, SetPwdListener listener) {
        // The stored token, defaulting to an empty string, is the Authorization header value.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // type travels as a query parameter, and the context tag allows cancelling the request by
        // context.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/setPwd")
                        .headers("Authorization", token))
                        .params("type", type, new boolean[0]))
                        .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("长沙银行设置交易密码：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // A body lacking "success" throws and is handled by the catch block.
                    if (jsonObject.getBoolean("success")) {
                        // getString throws when data is missing, so a success reply without data
                        // is reported as a parse error, not as an empty string.
                        String data = jsonObject.getString("data");
                        listener.onSuccess(data);
                    } else {
                        // Without errMessage the false branch also throws into the catch block.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    // Malformed JSON and missing keys share this single fixed message.
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Transport failures are forwarded as given.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }

}
