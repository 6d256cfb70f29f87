/*
 * Queries the user and driver wallet by posting the driver id as a form parameter named userId.
 * The reply's data object is returned as JSON text through the nested WalletCallback. Server-side
 * failures, transport errors and parse errors all end in onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletRequester {

    public Context context;
    public WalletRequester(Context context) {
        this.context = context;
    }

    /**
     * Result contract for queryWallet: success gets the data object serialized as a string, and
     * onError gets a message.
     */
    public interface WalletCallback {

        void success(String data);

        void onError(String message);
    }

    public void queryWallet(String driverId, final WalletCallback callback) {
        // Read on each call and sent as the Authorization header.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // params sends a form field rather than a JSON body, and driverId goes out under the name
        // userId.
        OkGo.<String>post("https://freight-api.example:7443/api/us/app/our/queryUserAndDriverWallet")
                .headers("Authorization", token)
                .params("userId", driverId)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("我的-信息：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // getJSONObject requires data to be an object, so null, missing or
                                // array data throws and is reported as the parse-error text. For
                                // example, {"success":true,"data":null} ends in onError.
                                JSONObject data = jsonObject.getJSONObject("data");
                                callback.success(data.toString());
                            } else {
                                String errMessage = jsonObject.optString("errMessage");
                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "数据解析错误";
                            callback.onError(err);
                        }

                    }
                    @Override
                    public void onErrorHandled(String errMessage) {
                        callback.onError(errMessage);
                    }
                });
    }
}
