/*
 * Sends a GET to the alias-clearing endpoint with the stored token and reports only success or
 * failure to an AliasListener. Its callback is an AbstractStringCallback built without a context
 * or message text, unlike the dialog callbacks in the other request classes. The reply's data
 * field is ignored. A true success flag calls onSuccess; otherwise errMessage, parse errors and
 * request failures go to onError.
 */
package app.driver.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.driver.callback.AliasListener;

import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AliasClearApi {

    public Context context;

    public AliasClearApi(Context context) {
        this.context = context;
    }

    public void clearAlias(final AliasListener listener){
        String url = "https://api.freight.example:7443/api/us/app/clearAlias";
        // The token is read on every call, so a token stored after construction is still picked
        // up.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        GetRequest<String> request = OkGo.<String>get(url)
                .headers("Authorization", token)
                .tag(context);
        request.execute(new AbstractStringCallback() {
            @Override
            public void mySuccess(Response<String> response) {
                String data = response.body();
                LogUtil.logMessage("清空成功：" + data);
                try {
                    JSONObject obj = new JSONObject(data);
                    // A missing or non-boolean success key throws, and the reply is reported as a
                    // parse error.
                    boolean result = obj.getBoolean("success");
                    if (result) {
                        listener.onSuccess();
                    } else {
                        String message = obj.optString("errMessage");
                        listener.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String message) {
                listener.onError(message);
            }
        });
    }
}
