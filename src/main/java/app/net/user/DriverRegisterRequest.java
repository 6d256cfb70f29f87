/*
 * Posts the driver-registration JSON body to the server with no Authorization header. It then
 * forwards the reply's data or errMessage to a ResultCallback, and a reply that cannot be parsed
 * yields a fixed parse-error message.
 */
package app.net.user;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.common.contract.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverRegisterRequest {

    public Context context;

    public DriverRegisterRequest(Context context){
        this.context = context;
    }

    public void postDriverRegister(String parJson, final ResultCallback callback){

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // parJson is sent verbatim; the caller must provide valid JSON.
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post("https://api.freight.example:7443/api/us/app/user/addDriver")
                .upRequestBody(reqPar)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context,"正在注册中...") {
            @Override
            public void mySuccess(Response<String> response) {

                String result = response.body();
                LogUtil.logMessage("注册："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws if "success" is missing or not a boolean, which leads to
                    // the catch.
                    boolean success = jsonObject.getBoolean("success");
                    if (success){
                        // optString gives "" for a missing "data" and the JSON text for an object
                        // value. For example, {"success":true,"data":{"id":1}} yields the string
                        // {"id":1}.
                        String data = jsonObject.optString("data");
                        callback.onSuccess(data);
                    }else {
                        // An absent errMessage becomes "", so onError may get an empty string.
                        String errMessage = jsonObject.optString("errMessage");
                        callback.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据解析错误");
                }

            }

            @Override
            public void onErrorHandled(String errMessage) {

                // Errors handled by the callback base go to the same onError.
                callback.onError(errMessage);

            }
        });
    }
}
