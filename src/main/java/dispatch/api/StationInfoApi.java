/*
 * Loads a main-page summary. A POST with a caller-built JSON body returns one data object, which
 * is split into a task count and a driver fee plus a station entity and a task entity, all
 * delivered in a single onSuccess call. A false success flag, an unreadable body or a
 * base-callback error ends in showErrInfo instead.
 */
package dispatch.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.MixingStationMessageEntity;
import com.jallatec.freighttransport.entity.WayBillMessageEntity;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import dispatch.callback.StationInfoCallback;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class StationInfoApi {

    public Context context;

    public StationInfoApi(Context context) {
        this.context = context;
    }

    /**
     * str is posted as the request body with a UTF-8 JSON content type and the stored token as
     * Authorization.
     */
    public void queryStationInfo(String str, final StationInfoCallback stationInfoCallback) {

        PreferenceStore pre = PreferenceStore.getInstance(context);
        String key_at = pre.getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        PostRequest<String> mixingStationMessage = OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/stMainPage")
                .headers("Authorization", key_at)
                .upRequestBody(body);

        mixingStationMessage.tag(context).execute(new AbstractMySelfDefStringCallback(context) {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("搅拌站信息：" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // Every nested object is read with getJSONObject. If data,
                        // osTaskDriverFeeToday, stationInfo or taskInfo is missing or is not an
                        // object, the JSONException path reports a parse error and onSuccess is
                        // not called at all.
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject osTaskDriverFeeToday_jo = data.getJSONObject("osTaskDriverFeeToday");
                        JSONObject stationInfo_jo = data.getJSONObject("stationInfo");
                        JSONObject taskInfo_jo = data.getJSONObject("taskInfo");

                        // getString coerces non-string values, so a numeric taskCount of 3 reaches
                        // the callback as "3" and a fee of 12.5 as "12.5".
                        String taskCount = osTaskDriverFeeToday_jo.getString("taskCount");
                        String taskDriverFee = osTaskDriverFeeToday_jo.getString("taskDriverFee");

                        // The two sub-objects are serialized back to text and handed to fastjson,
                        // so its field mapping fills the entity classes.
                        MixingStationMessageEntity mixingStationMessageEntity = JSON.parseObject(stationInfo_jo.toString(), MixingStationMessageEntity.class);
                        WayBillMessageEntity wayBillMessageEntity = JSON.parseObject(taskInfo_jo.toString(), WayBillMessageEntity.class);

                        stationInfoCallback.onSuccess(taskCount, taskDriverFee, mixingStationMessageEntity, wayBillMessageEntity);
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        stationInfoCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    stationInfoCallback.showErrInfo("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String result) {
                stationInfoCallback.showErrInfo(result);
            }
        });
    }
}
