/*
 * Posts a JSON query for one waybill pool order and turns the reply into either a parsed
 * WayBillPoolListEntity or an error text for a PoolDetailCallback. The constructor reads the auth
 * token once. requestPoolDetail sends that token with the caller's body, and the response hook
 * chooses success or failure from the reply's success flag.
 */
package app.waybill.model;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.waybill.callback.PoolDetailCallback;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PoolDetailRequest {
    public Context context;
    public String token;

    public PoolDetailRequest(Context context) {
        this.context = context;
        // The token is read only here, so a token stored after construction is not seen by this
        // instance. A missing key yields an empty header value.
        this.token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void requestPoolDetail(String params, PoolDetailCallback callback) {
        // params is sent verbatim as the body, labelled as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osOrder/getOsOrderById")
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(this.context)
                .execute(new AbstractStringDialogCallback(this.context, "正在获取...") {

                    @Override
                    public void mySuccess(Response<String> response) {
                        String strData = response.body();
                        LogUtil.logMessage("运单池详情：" + strData);
                        try {
                            JSONObject jsonObject = new JSONObject(strData);
                            // getBoolean throws when success is absent or not a boolean, which
                            // lands in the catch and reports the parse-error text. For example, a
                            // reply of {"success":false,"errMessage":"x"} shows x.
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                WayBillPoolListEntity poolListEntity = JSON.parseObject(jsonObject.getString("data"), WayBillPoolListEntity.class);
                                callback.onDataLoaded(poolListEntity);
                            } else {
                                String errMessage = jsonObject.optString("errMessage");
                                callback.showError(errMessage);
                            }
                        } catch (JSONException e) {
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
