/*
 * Posts an update for a task node in the replenish flow and reports either a fixed success message
 * or the server's error text through a ReplenishCallback. Only the reply's success flag and
 * errMessage are read.
 */
package app.waybill.model;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.waybill.callback.ReplenishCallback;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskNodeUpdateRequest {
    public Context context;
    public String token;

    public TaskNodeUpdateRequest(Context context) {
        this.context = context;
        // The token is captured at construction, so a stale instance keeps sending the old value.
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void requestTaskNodeUpdate(String params, ReplenishCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/updateOsTaskNodeById")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(this.context)
                .execute(new AbstractStringDialogCallback(this.context, "正在获取...") {

                    @Override
                    public void mySuccess(Response<String> response) {
                        String strData = response.body();
                        // The raw reply is logged before parsing, so even malformed bodies appear
                        // in the log.
                        LogUtil.logMessage("回单补录：" + strData);
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                // This message is fixed here rather than taken from the server.
                                // WayBillReplenishPresenter hands it straight to the view.
                                callback.onSuccess("回单补录成功！");
                            } else {
                                String errMessage = jsonObject.optString("errMessage");
                                callback.showError(errMessage);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks a boolean success flag, ends
                            // here with the generic parse-error text.
                            e.printStackTrace();
                            callback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        callback.showError(msg);
                    }
                });
    }
}
