/*
 * Fetches a vehicle list from a different endpoint than MyVehicleListApi, posting caller-built
 * JSON with the stored token as Authorization. It returns CarListEntity objects through a
 * CarListCallback. When "success" is true the entities come straight from the "data" array.
 * Otherwise the top-level "errMessage", a transport error or a parse failure is sent to onError.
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

public class OwnerVehicleListApi {

    public Context context;
    public String token;

    public OwnerVehicleListApi(Context context) {
        this.context = context;
        // Token snapshot taken at construction; empty when nothing is stored under "key_at".
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void queryOwnerVehicles(String params, CarListCallback listener) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // params is expected to already be JSON text and is not validated here.
        RequestBody body = RequestBody.create(type, params);

        //查询车辆信息
        String url = "https://freight.example:7443/api/base/app/vehicle/appMyVehicleOwnerIdInfo";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context,"正在加载中...") {
                    @Override
                    public void onErrorHandled(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("货主的车辆列表："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            // A missing or non-boolean "success" throws and becomes the
                            // parse-error message.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // "data" must itself be an array here, and a null or object value
                                // throws. For example, {"success":true,"data":null} ends in
                                // onError rather than an empty list.
                                JSONArray arry = json.getJSONArray("data");
                                List<CarListEntity> entities = JSON.parseArray(arry.toString(), CarListEntity.class);
                                listener.onSuccess(entities);
                            }else {
                                String msg = json.optString("errMessage");
                                listener.onError(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A fixed message replaces the exception details for the caller.
                            listener.onError("数据解析错误");
                        }
                    }
                });
    }

}
