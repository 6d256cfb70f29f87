/*
 * Creates two kinds of task contract on the server with POSTs that carry no body, only the stored
 * access token, and reports each outcome to an AliasResultListener. Both methods follow the same
 * steps: read the token, post with an OkGo string callback built from the context and a progress
 * message, then turn the JSON reply into an onSuccess call with the data text or an onError call
 * with a message.
 */
package app.driver.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.driver.callback.AliasResultListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractCreateService {
    public Context context;
    public ContractCreateService(Context context){
        this.context = context;
    }

    public void createManagerContract(AliasResultListener l){
        // The token is read again on every call, so a value saved after this service was built is
        // still used. A missing token falls back to an empty Authorization value.
        String _at = PreferenceStore.getInstance(context).getString("key_at","");
        OkGo.<String>post("https://api.example:7443/api/el/app/taskContract/createManagerContract").headers("Authorization", _at).
                tag(context).execute(new AbstractStringDialogCallback(context, "正在提交...") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("创建商砼自营车辆承运合同："+body);
                try {
                    JSONObject obj = new JSONObject(body);
                    // getBoolean throws when success is missing or is not a boolean. That lands in
                    // the catch below, which reports the fixed parse-error message instead of a
                    // result.
                    if (obj.getBoolean("success")) {
                        // optString returns the data value as text, so a nested object arrives as
                        // its JSON string. An absent key gives an empty string.
                        String data = obj.optString("data");
                        l.onSuccess(data);
                    }else{
                        String message = obj.optString("errMessage");
                        l.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    l.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String err) {
                // Errors from the callback itself go to the listener unchanged.
                l.onError(err);
            }
        });
    }

    public void createDriverContract(AliasResultListener l){
        String _at = PreferenceStore.getInstance(context).getString("key_at","");
        // Same flow as createManagerContract; only the endpoint and progress text differ, so a
        // change to the reply format must be made in both parsers.
        OkGo.<String>post("https://api.example:7443/api/el/app/taskContract/createDriverContract")
                .headers("Authorization", _at).
                tag(context).execute(new AbstractStringDialogCallback(context, "正在创建...") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("创建道路货物运输合同："+body);
                try {
                    JSONObject obj = new JSONObject(body);
                    if (obj.getBoolean("success")) {
                        String data = obj.optString("data");
                        l.onSuccess(data);
                    }else{
                        String message = obj.optString("errMessage");
                        l.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    l.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String err) {
                l.onError(err);
            }
        });
    }
}
