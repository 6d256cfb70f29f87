/*
 * Fetches a dictionary payload with a GET request to a URL the caller supplies, sending a
 * caller-supplied Authorization value, and reports the outcome through DictCallback. The reply
 * body is parsed as a JSON envelope. A true success flag passes the raw data string to onSuccess.
 * A false flag passes errMessage to showError, and transport errors and parse failures also end in
 * showError.
 */
package app.api.dict;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.view.dict.DictCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class DictApi {

    public Context context;

    public DictApi(Context context) {
        this.context = context;
    }

    /**
     * Tagging the request with the context lets OkGo cancel it by that tag.
     */
    public void fetchDict(String key, String url, final DictCallback callback) {
        OkGo.<String>get(url)
                .headers("Authorization", key)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.logMessage("字典：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // A missing or non-boolean success field throws here and ends as the
                            // parse-error message; optString gives an empty string when data or
                            // errMessage is missing.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                String data = json.optString("data");
                                callback.onSuccess(data);
                            } else {
                                String msg = json.optString("errMessage");
                                callback.showError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        callback.showError(errMsg);
                    }
                });


    }
}
