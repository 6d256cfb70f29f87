/*
 * Implements TaskDetailApi by posting a task-detail query and mapping the reply onto a
 * WayBillListEntity for a TaskDetailCallback. The nested callback interface is what
 * WayBillDetailPresenter implements, so the request, its result contract and the parsing rules all
 * sit together here. A parse failure from org.json or fastjson becomes the same fixed error text.
 */
package app.waybill.model;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailRequest implements TaskDetailApi{
    public Context context;
    public String token;

    public TaskDetailRequest(Context context) {
        this.context = context;
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    @Override
    public void requestTaskDetail(String params, TaskDetailCallback detailCallback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The header and body are built the same way as in the other requests in this package, but
        // the response handling below is stricter.
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/getOsTaskById")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(this.context)
                .execute(new AbstractStringDialogCallback(this.context, "正在加载..") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String strData = response.body();
                        LogUtil.logMessage("运单详情：" + strData);
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                String data = jsonObject.optString("data");
                                if (data != null) {
                                    // fastjson errors are caught below and turned into showError.
                                    WayBillListEntity billListEntity = JSON.parseObject(data, WayBillListEntity.class);
                                    // A null entity from fastjson is reported as the parse-error
                                    // text instead of calling showDetail with null.
                                    if (billListEntity != null) {
                                        detailCallback.showDetail(billListEntity);
                                    } else {
                                        detailCallback.showError("数据解析错误");
                                    }
                                }
                            } else {
                                // getString throws when errMessage is missing, so such a failure
                                // reports the parse-error text. The sibling requests use optString
                                // here instead.
                                String errMessage = jsonObject.getString("errMessage");
                                detailCallback.showError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            detailCallback.showError("数据解析错误");
                        } catch (com.alibaba.fastjson.JSONException e) {
                            e.printStackTrace();
                            detailCallback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        detailCallback.showError(msg);
                    }
                });
    }

    /**
     * Result contract implemented by WayBillDetailPresenter, which forwards both methods to its
     * view.
     */
    public interface TaskDetailCallback {
        void showError(String err);

        void showDetail(WayBillListEntity billListEntity);
    }
}
