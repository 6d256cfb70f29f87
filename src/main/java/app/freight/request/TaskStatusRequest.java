/*
 * Sends a waybill status update and reports the outcome as a message string. update posts the
 * caller's JSON with the stored token as the Authorization header. A success flag yields a fixed
 * confirmation text and a failure flag yields the server's errMessage. An unreadable reply, or an
 * error passed to onErrorHandled, goes to onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskStatusRequest implements TaskStatusContract {
    public Context context;

    public TaskStatusRequest(Context context) {
        this.context = context;
    }

    @Override
    public void update(String reqJson, final TaskStatusCallback callback) {
        // Read on each call; an empty string is sent when no token is stored.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, reqJson);
        //修改运单状态
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/UpdateOsTaskStatusById")
                .headers("Authorization", token)//设置请求头部
                .upRequestBody(body)
                .tag(context)//设置标识
                .execute(new AbstractStringDialogCallback(context, "正在接单") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("修改运单：" + json);

                        //解析数据
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            if (success){
                                // Only the success flag is checked; the rest of the reply is
                                // ignored and the caller receives the same fixed text every time
                                // this branch runs.
                                callback.success("接单成功！");
                            }else {
                                // A failure reply lacking errMessage throws here and is reported
                                // as the generic parse error instead.
                                String errMessage = jsonObject.getString("errMessage");

                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String error) {
                        callback.onError(error);
                    }
                });

    }

    public interface TaskStatusCallback {
        void onError(String failedMessage);

        void success(String message);
    }
}
