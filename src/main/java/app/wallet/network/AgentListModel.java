/*
 * Fetches a list of agents from a server endpoint and hands it to an AgentListCallback. The
 * constructor reads an authorization token from PreferenceStore once. queryAgents posts the
 * caller's JSON string with that token, then checks the reply's success flag. It either turns the
 * data array into AgentEntity objects or reports an error message.
 */
package app.wallet.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.AgentEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.wallet.view.AgentListCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentListModel {
    public Context context;
    public String token;

    public AgentListModel(Context context) {
        this.context = context;
        // Read once at construction, so this instance keeps using this value even if the stored
        // token changes later; an empty string is used when nothing is stored under key_at.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    //请求经纪人列表
    public void queryAgents(String par, AgentListCallback vehicleCallback) {
        // par is sent as-is as the JSON body; this method neither builds nor checks it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), par);
        String url = "https://api.freight.example:7443/api/base/app/vehicle/appGetPayeeListByShipperIdQry";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在加载中...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("经纪人列表：" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // fastjson maps each element of data to an AgentEntity; for
                                // example, a data value of [] yields an empty list, which still
                                // goes to onSuccess rather than showError.
                                List<AgentEntity> agentEntities = JSON.parseArray(jsonArray.toString(), AgentEntity.class);
                                vehicleCallback.onSuccess(agentEntities);
                            } else {
                                // optString yields an empty string when errMessage is absent, so
                                // showError can receive an empty message.
                                String msg = jsonObject.optString("errMessage");
                                vehicleCallback.showError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the body is not a JSON object, lacks a boolean success,
                            // or lacks a data array when success is true.
                            vehicleCallback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        // Errors the base callback reports are passed on unchanged to the same
                        // showError used for server-reported failures.
                        vehicleCallback.showError(msg);
                    }
                });
    }
}
