/*
 * Fetches the driver's status with a GET request that carries the stored token and no body. The
 * reply's data string or errMessage is then forwarded to a ResultCallback. The token is read once,
 * at construction.
 */
package app.net.user;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.common.contract.ResultCallback;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverStatusRequest {

    public Context context;
    public String token;

    public DriverStatusRequest(Context context){
        this.context = context;
        // With no stored "key_at", the header value is an empty string.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void fetchDriverStatus(String parJson, final ResultCallback callback){

        // Nothing from parJson is added to this GET request.
        OkGo.<String>get("https://api.freight.example:7443/api/base/app/driver/appStatus")
                .headers("Authorization",token)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
            @Override
            public void mySuccess(Response<String> response) {

                String result = response.body();
                LogUtil.logMessage("司机状态："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-boolean "success" throws and is reported as a parse error.
                    boolean success = jsonObject.getBoolean("success");
                    if (success){
                        // optString returns "" when "data" is absent, and an object value comes
                        // back as its JSON text.
                        String data = jsonObject.optString("data");
                        callback.onSuccess(data);
                    }else {
                        String errMessage = jsonObject.optString("errMessage");
                        // optString yields "" when errMessage is absent.
                        callback.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据解析错误");
                }

            }

            @Override
            public void onErrorHandled(String errMessage) {

                // Errors from the callback base are forwarded unchanged.
                callback.onError(errMessage);

            }
        });
    }

}
