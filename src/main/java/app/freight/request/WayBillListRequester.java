/*
 * Fetches the driver's task list for reporting by posting the caller's JSON to the server. It
 * converts the reply's data array into WayBillListEntity objects with fastjson. A success reply
 * with null or missing data yields an empty list, so onSuccess gets a list rather than null in
 * that case. A false success flag, a transport failure or an org.json parse error goes to onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.callback.WayBillListCallback;
import app.freight.util.PreferenceStore;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WayBillListEntity;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WayBillListRequester {

    public Context context;
    /**
     * Captured once in the constructor, so this instance keeps sending that value even if the
     * stored one changes later; a new instance picks up the newer value.
     */
    public String token;
    public WayBillListRequester(Context context) {
        this.context = context;
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void reportWayBillList(String json, final WayBillListCallback callback) {
        String url = "https://freight-api.example:7443/api/os/app/osTask/getTaskByUserId";
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("要上报的运单列表：" + body);
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                List<WayBillListEntity> wayBillListEntityList;
                                // isNull is true both for a missing key and for an explicit JSON
                                // null. For example, {"success":true} and
                                // {"success":true,"data":null} both take the else branch.
                                if (!jsonObject.isNull("data")) {
                                    // getJSONArray throws when data is an object or a string, and
                                    // the reply is then reported as the parse-error text.
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    // The org.json array is re-serialized to text so that fastjson
                                    // can map each element onto a WayBillListEntity by property
                                    // name.
                                    wayBillListEntityList= JSON.parseArray(data.toString(),
                                            WayBillListEntity.class);
                                    callback.onSuccess(wayBillListEntityList);
                                } else {
                                    wayBillListEntityList = new ArrayList<>();
                                    callback.onSuccess(wayBillListEntityList);
                                }
                            } else {
                                String errMessage = jsonObject.optString("errMessage");
                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String err = "数据解析错误";
                            callback.onError(err);
                        }
                    }
                    @Override
                    public void onErrorHandled(String errMessage) {
                        callback.onError(errMessage);
                    }
                });
    }
}
