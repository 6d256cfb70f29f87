/*
 * Posts a JSON request body to the driver feedback page endpoint and turns the reply into a list
 * of FeedBackListEntity for a FeedBackCallback. The Authorization token is read from
 * PreferenceStore once, in the constructor, and reused for every call on this instance. When the
 * envelope's success flag is true, the list array inside data is serialised back to text and
 * mapped with fastjson. Otherwise, errMessage, a transport error or a parse failure goes to
 * showError.
 */
package app.api.feedback;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.FeedBackListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.view.feedback.FeedBackCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackListApi {

    public Context context;
    public String token;

    public FeedBackListApi(Context context) {
        this.context = context;
        // A missing stored value gives an empty token, and a token saved later does not reach this
        // instance.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void fetchFeedBackList(String par, final FeedBackCallback callback) {
        MediaType js = MediaType.parse("application/json; charset=utf-8");
        // par is sent verbatim as the JSON body, so the caller must pass text that is already
        // serialised JSON.
        RequestBody body = RequestBody.create(js, par);
        OkGo.<String>post("https://freight-api.example:7443/api/base/app/driver/feedback/getFeedBackPageInfoByDriverId")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.logMessage("反馈列表：" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // getJSONObject and getJSONArray both throw when data or its list
                                // is absent, which falls to the parse-error branch; an empty list
                                // array yields an empty list.
                                JSONObject data = json.getJSONObject("data");
                                String list = data.getJSONArray("list").toString();
                                List<FeedBackListEntity> array = JSON.parseArray(list, FeedBackListEntity.class);
                                callback.onSuccess(array);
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
