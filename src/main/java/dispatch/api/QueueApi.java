/*
 * Posts a caller-built JSON string to the vehicle-queue endpoint and reports the queue as
 * QueueListEntity objects through a QueueCallback. The body is sent as UTF-8 JSON with the stored
 * token in the Authorization header. A true success flag delivers the data array, and a false one
 * passes errMessage to showErrInfo. Errors from the base callback also go to showErrInfo through
 * onErrorHandled.
 */
package dispatch.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.QueueListEntity;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import dispatch.callback.QueueCallback;
import app.freight.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QueueApi {

    public Context context;

    public QueueApi(Context context) {
        this.context = context;
    }

    /**
     * str is sent as-is as the request body, with no validation or wrapping here.
     */
    public void queryQueue(String str, final QueueCallback queueCallback) {

        PreferenceStore pre = PreferenceStore.getInstance(context);
        String key_at = pre.getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        PostRequest<String> queue = OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/vehicleQueue")
                .headers("Authorization", key_at)
                .upRequestBody(body);

        // Tagging with the context lets OkGo cancel this request together with others under the
        // same tag.
        queue.tag(context).execute(new AbstractMySelfDefStringCallback(context) {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("排队列表：" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    // The list is created before the branch, so both the filled path and the
                    // null-data path hand onSuccess a non-null list; for data [] or null the
                    // caller receives an empty list.
                    List<QueueListEntity> resList = new ArrayList<>();
                    if (success) {
                        if (!jsonObject.isNull("data")) {
                            String queue = jsonObject.getJSONArray("data").toString();
                            resList.addAll(JSON.parseArray(queue, QueueListEntity.class));
                            queueCallback.onSuccess(resList);
                        } else {
                            queueCallback.onSuccess(resList);
                        }
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        queueCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    queueCallback.showErrInfo("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String result) {
                queueCallback.showErrInfo(result);
            }
        });
    }
}
