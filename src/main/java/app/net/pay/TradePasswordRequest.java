/*
 * Two methods post a JSON body with the stored Authorization token to two different
 * account-password endpoints and treat the reply in the same way. Each method parses the JSON
 * reply. When "success" is true, the caller gets a fixed success message instead of any server
 * data. Otherwise it gets the server's errMessage. Replies that are not JSON, and failures passed
 * to onErrorHandled, also end in onError.
 */
package app.net.pay;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.callback.pay.PayResultCallback;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradePasswordRequest {

    public Context context;
    public String token;

    public TradePasswordRequest(Context context){
        this.context = context;
        // The token is read once, here; a token stored after construction is not picked up by this
        // instance.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void setTradePassword(String parJson, final PayResultCallback callback){

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // parJson goes out verbatim as the request body.
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post("https://api.freight.example:7443/api/pay/app/account/setPassword")
                .headers("Authorization",token)
                .tag(context)
                .upRequestBody(reqPar)
                .execute(new AbstractStringDialogCallback(context,"正在设置...") {
            @Override
            public void mySuccess(Response<String> response) {

                String result = response.body();
                LogUtil.logMessage("交易密码设置："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-boolean "success" throws and is reported through the
                    // parse-error branch.
                    boolean success = jsonObject.getBoolean("success");
                    if (success){
                        // Any "data" in the reply is ignored; the callback always gets this fixed
                        // text on success.
                        callback.onSuccess("交易密码设置成功！");
                    }else {
                        // optString yields "" when errMessage is absent, so onError can receive an
                        // empty message.
                        String errMsg = jsonObject.optString("errMessage");
                        callback.onError(errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据解析错误");
                }

            }

            @Override
            public void onErrorHandled(String errMessage) {

                // Errors handled by the callback base are forwarded unchanged.
                callback.onError(errMessage);

            }
        });

    }

    /**
     * This method follows the same flow, log label and success text as setTradePassword, and only
     * the endpoint differs. Any change to the reply handling has to be made in both methods.
     */
    public void updateTradePassword(String parJson, final PayResultCallback callback){

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post("https://api.freight.example:7443/api/pay/app/account/updBocAccountPassword")
                .headers("Authorization",token)
                .tag(context)
                .upRequestBody(reqPar)
                .execute(new AbstractStringDialogCallback(context,"正在设置...") {
            @Override
            public void mySuccess(Response<String> response) {

                String result = response.body();
                LogUtil.logMessage("交易密码设置："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As above, a missing "success" key leads to the parse-error message.
                    boolean success = jsonObject.getBoolean("success");
                    if (success){
                        callback.onSuccess("交易密码设置成功！");
                    }else {
                        String errMsg = jsonObject.optString("errMessage");
                        callback.onError(errMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据解析错误");
                }

            }

            @Override
            public void onErrorHandled(String errMessage) {

                // Forwards the callback base's error text unchanged.
                callback.onError(errMessage);

            }
        });

    }

}
