/*
 * Loads one vehicle's details by posting caller-built JSON with the stored token as Authorization.
 * It returns a single CarListEntity through a CarDetailCallback. When "success" is true, the
 * "data" value is taken as text and bound by fastjson. Otherwise "errMessage", a transport error
 * or a parse failure goes to onError.
 */
package app.http.vehicle;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.vehicle.callback.CarDetailCallback;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDetailApi {
    public Context context;
    public String token;

    public VehicleDetailApi(Context context) {
        this.context = context;
        // Captured once; empty when no token is stored.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void getVehicleById(String params, CarDetailCallback cmc) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // params is posted verbatim as UTF-8 JSON.
        RequestBody body = RequestBody.create(type, params);

        //查询车辆信息
        String url = "https://freight.example:7443/api/base/app/vehicle/getVehicleById";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body)
                .execute(new AbstractStringDialogCallback(context,"正在加载中...") {
                    @Override
                    public void onErrorHandled(String msg) {
                        cmc.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("我的车辆详情："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            // A missing or non-boolean "success" throws into the catch below.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // optString returns the object's JSON text, which fastjson then
                                // maps onto the same entity type the list calls use.
                                String data = json.optString("data");
                                CarListEntity fullCarSourceEntity = JSON.parseObject(data, CarListEntity.class);
                                // Only the detail callback fires on this path; onError is not also
                                // called.
                                cmc.onCarDetail(fullCarSourceEntity);
                            }else {
                                String msg = json.optString("errMessage");
                                cmc.onError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A fixed parse-error message is sent instead of the exception
                            // details.
                            cmc.onError("数据解析错误");
                        }
                    }
                });
    }
}
