/*
 * Fetches account info with a GET that carries the stored token, and reports the reply through a
 * DownloadListener. A true success flag with non-null data calls onSuccess with data as a string.
 * A false flag calls onError with errMessage, and JSON errors or failed requests call onError too.
 */
package app.driver.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;

import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountInfoApi {

    public Context context;
    /**
     * Read once in the constructor, so a token stored after this object exists is not used. A
     * missing key yields an empty header value.
     */
    public String token;

    public AccountInfoApi(Context context){
        this.context = context;
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void fetchAccountInfo(String par, final DownloadListener listener){
        String url = "https://api.freight.example:7443/api/base/app/driver/appMyAccountInfo";
        GetRequest<String> request = OkGo.<String>get(url)
                .headers("Authorization", token)
                .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载中...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("账户信息：" + json);
                try {
                    JSONObject obj = new JSONObject(json);
                    boolean result = obj.getBoolean("success");
                    if (result){
                        // When success is true but data is null or absent, neither listener method
                        // runs, so the caller gets no callback for that reply.
                        if (!obj.isNull("data")){
                            String data = obj.optString("data");
                            listener.onSuccess(data);
                        }
                    }else {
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
