/*
 * Calls a parameterless endpoint with an authorized GET and returns the reply's data field as a
 * string to an SmsApplyListener. Null or missing data counts as success with an empty string, so
 * onSuccess may receive "". A false flag forwards errMessage. org.json failures become a fixed
 * parse-error text, and transport failures arrive through onErrorHandled.
 */
package app.bankaccount.request;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.SmsApplyListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsApplyRequest {
    public Context context;

    public SmsApplyRequest(Context context) {
        this.context = context;
    }

    //短信
    public void applySms(SmsApplyListener listener) {
        // An empty string is used as the header value when no token has been saved.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // With no params call, only one cast is needed before tagging the request with the
        // context.
        GetRequest<String> request = ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/account/merchant/freeSmsApply")
                .headers("Authorization", token))
                .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("支付宝签约查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        // isNull covers both an absent key and an explicit JSON null.
                        if (!jsonObject.isNull("data")) {
                            // optString converts whatever data holds to text. A nested object
                            // would arrive as its JSON text.
                            String data = jsonObject.optString("data");
                            listener.onSuccess(data);
                        } else {
                            // An empty string is the success value when data is absent, so callers
                            // must check for it before using it.
                            listener.onSuccess("");
                        }
                    } else {
                        // If errMessage is absent this throws, and the catch reports the parse
                        // error.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Errors raised before parsing are passed through unchanged.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }


}
