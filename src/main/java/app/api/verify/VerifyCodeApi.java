/*
 * Requests a verification code by sending the given map as GET query parameters, with a token read
 * from PreferenceStore at construction as the Authorization header. Results go to the nested
 * VerifyCodeCallback. A true success flag passes the data string; otherwise the callback gets
 * errMessage, a transport error message or a fixed parse-error text.
 */
package app.api.verify;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeApi {

    public Context context;
    public String token;

    public VerifyCodeApi(Context context) {
        this.context = context;
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * Every entry in par becomes a query parameter, and the request is tagged with the context so
     * it can be cancelled by that tag.
     */
    public void sendCode(Map<String, String> par, final VerifyCodeCallback code) {
        OkGo.<String>get("https://freight-api.example:7443/api/sm/smCheck/sendCode")
                .headers("Authorization", token)
                .params(par)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.logMessage("验证码：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // A body without a boolean success field throws here and is reported
                            // as a parse error.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                String data = json.optString("data");
                                code.onSuccess(data);
                            } else {
                                String msg = json.optString("errMessage");
                                code.showError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            code.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        code.showError(errMsg);
                    }
                });

    }

    /**
     * Two-outcome contract used by VerifyCodePresenter: each handled response ends in one call to
     * one of these methods.
     */
    public interface VerifyCodeCallback {
        void showError(String msg);

        void onSuccess(String msg);
    }
}
