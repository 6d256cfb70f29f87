/*
 * Posts a feedback submission as a JSON body and reports the result through a DownloadListener,
 * used here only for its onSuccess and onError hooks. The Authorization token is read from
 * PreferenceStore once, at construction. A true success flag passes the envelope's data field to
 * onSuccess as a string. A false flag, a transport error or an unparseable body goes to onError.
 */
package app.api.feedback;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackSubmitApi {

    public Context context;
    public String token;

    public FeedBackSubmitApi(Context context) {
        this.context = context;
        // This token is a snapshot: it defaults to empty when nothing is stored, and later changes
        // to the store do not reach this instance.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void submitFeedBack(String par, final DownloadListener listener) {
        MediaType js = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(js, par);
        OkGo.<String>post("https://freight-api.example:7443/api/base/app/driver/feedback/addFeedBack")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.logMessage("投诉和反馈：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // optString turns a missing data field into an empty string and a
                                // non-string value into its text form, so onSuccess always
                                // receives a string.
                                String msg = json.optString("data");
                                listener.onSuccess(msg);
                            } else {
                                String msg = json.optString("errMessage");
                                listener.onError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg) {
                        listener.onError(errMsg);
                    }
                });


    }
}
