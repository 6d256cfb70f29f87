/*
 * Fetches the vehicle list with a GET request and hands the result to a CarListApi caller's
 * CarListCallback. The stored token goes out as the Authorization header. The response is a JSON
 * envelope whose success flag chooses between two outcomes: the data array is parsed into
 * SelectCarEntity objects for onSuccess, or errMessage is passed to showErrInfo. Errors from the
 * base callback reach the same showErrInfo through onErrorHandled.
 */
package dispatch.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.SelectCarEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import dispatch.callback.CarListCallback;
import app.freight.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarListApi {

    public Context context;

    public CarListApi(Context context) {
        this.context = context;
    }

    public void queryCarList(final CarListCallback selectCarListCallback) {
        PreferenceStore pre = PreferenceStore.getInstance(context);
        String key_at = pre.getString("key_at", "");

        GetRequest<String> mixingStationMessage = OkGo.<String>get("https://api.freight.example:7443/api/base/app/driver/queryManagerVan")
                .headers("Authorization", key_at);

        mixingStationMessage.tag(context).execute(new AbstractStringDialogCallback(context) {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("商砼智能模式--选择车辆列表：" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // isNull is true for a missing key as well as an explicit null, so
                        // {"success":true,"data":null} ends in onSuccess with an empty list
                        // instead of a null one.
                        if (!jsonObject.isNull("data")) {
                            String arr = jsonObject.getJSONArray("data").toString();
                            List<SelectCarEntity> dataList = JSON.parseArray(arr, SelectCarEntity.class);
                            selectCarListCallback.onSuccess(dataList);
                        } else {
                            selectCarListCallback.onSuccess(new ArrayList<SelectCarEntity>());
                        }
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        selectCarListCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    selectCarListCallback.showErrInfo("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String result) {
                selectCarListCallback.showErrInfo(result);
            }
        });
    }
}
