/*
 * Posts a JSON query for the drivers linked to a vehicle and turns the reply into a list of
 * DriverListEntity for a DriverListCallback. The token comes from preferences at construction.
 * send posts the body with that token, then unwraps the success/data/errMessage envelope with
 * org.json before handing the data part to fastjson. Every path in mySuccess ends in exactly one
 * callback call.
 */
package app.http.vehicle;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.DriverListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.vehicle.callback.DriverListCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverListRequest {

    public Context context;

    public String token;

    public DriverListRequest(Context context) {
        this.context = context;
        // The token is read once for the life of this object and is sent unchanged as the
        // Authorization header.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * ref is passed through as the raw JSON body. Any field checks are left to the caller and the
     * server.
     */
    public void send(String ref, final DriverListCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ref);
        PostRequest<String> task = OkGo.<String>post("https://freight.example:7443/api/base/app/driver/getDriverByVanId")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context);
        task.execute(new AbstractStringDialogCallback(context, "正在加载中...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("我的驾驶员列表：" + json);
                try {
                    JSONObject input = new JSONObject(json);
                    // A missing or non-boolean success field throws JSONException, which is
                    // reported through onError as a parse error.
                    boolean success = input.getBoolean("success");
                    if (success) {
                        String data = input.optString("data");
                        // The data text is parsed as an array of DriverListEntity. An object
                        // instead of an array, or malformed items, fails in fastjson rather than
                        // in the org.json catch below.
                        List<DriverListEntity> object = JSON.parseArray(data, DriverListEntity.class);
                        callback.onSuccess(object);
                    } else {
                        String errMessage = input.optString("errMessage");
                        callback.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String errMessage) {
                // Network or HTTP failures surface here with the base callback's message and share
                // the same onError path as server rejections.
                callback.onError(errMessage);
            }
        });
    }
}
