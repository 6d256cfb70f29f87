/*
 * Fetches a vehicle list by posting caller-built JSON with the stored token as Authorization, and
 * hands parsed CarListEntity objects to a CarListCallback. When "success" is true the list is read
 * from data.list. Otherwise "errMessage", a transport error or a parse failure is sent to onError.
 */
package app.http.vehicle;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.vehicle.callback.CarListCallback;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CarListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVehicleListApi {
    public Context context;
    public String token;

    public MyVehicleListApi(Context context) {
        this.context = context;
        // Captured once, so a token stored later is not picked up by this instance; empty when
        // none is saved.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    /**
     * 我的车辆列表
     */
    public void queryMyVehicles(String param, CarListCallback cmc) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // param is posted as-is with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(type, param);

        //查询车辆信息
        String url = "https://freight.example:7443/api/base/app/vehicle/appMyVehicleInfo";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context,"正在加载中...") {
                    @Override
                    public void onErrorHandled(String msg) {
                        cmc.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("我的车辆列表："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // Unlike OwnerVehicleListApi, "data" here is an object wrapping
                                // the array under "list". A missing or null "data" or "list"
                                // throws and is reported as a parse error.
                                JSONObject result = json.getJSONObject("data");
                                JSONArray arry = result.getJSONArray("list");
                                // The array is re-serialised to text and bound to CarListEntity by
                                // fastjson; an empty array gives an empty list.
                                List<CarListEntity> entities = JSON.parseArray(arry.toString(), CarListEntity.class);
                                cmc.onSuccess(entities);
                            }else {
                                String msg = json.optString("errMessage");
                                cmc.onError(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            cmc.onError("数据解析错误");
                        }
                    }
                });
    }

}
