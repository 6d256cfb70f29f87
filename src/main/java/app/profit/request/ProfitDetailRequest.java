/*
 * Posts a caller-built JSON string to the profit detail page endpoint with the stored
 * authorization token and parses the reply into ProfitDetailedEntity objects. On success the list
 * array inside data is converted with fastjson and passed on with data.total; otherwise errMessage
 * or a parse-error message goes to onError, as do failures from onErrorHandled.
 */
package app.profit.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.ProfitDetailedEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.profit.contract.ProfitDetailCallback;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfitDetailRequest {
    public Context context;
    public String authorization;

    /**
     * The key_at token is read once at construction, empty if absent.
     */
    public ProfitDetailRequest(Context context) {
        this.context = context;
        String authorization =
                PreferenceStore.getInstance(context).getString("key_at", "");
        this.authorization = authorization;
    }

    public void fetch(String params, final ProfitDetailCallback call) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String requestUrl = "https://server.example:7443/api/st/app/stCost/getPage";
        RequestBody body = RequestBody.create(mediaType, params);

        // The context tag lets OkGo cancel this request by that tag.
        OkGo.<String>post(requestUrl).headers("Authorization", authorization).upRequestBody(body).tag(context).execute(
                new AbstractStringDialogCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.logMessage("明细：" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // A missing or non-boolean success field throws and is reported as the
                            // parse-error message.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // getJSONObject and getJSONArray throw when data or list is
                                // missing, so such a reply also ends in the catch.
                                JSONObject dataJson = json.getJSONObject("data");
                                // optInt falls back to 0 when total is absent.
                                int total = dataJson.optInt("total");
                                JSONArray dataArray = dataJson.getJSONArray("list");
                                if (dataArray != null) {
                                    // The array is re-serialized and handed to fastjson, which
                                    // maps each element onto ProfitDetailedEntity.
                                    List<ProfitDetailedEntity> entityList =
                                            JSON.parseArray(dataArray.toString(),
                                                    ProfitDetailedEntity.class);
                                    call.onSuccess(entityList, total);
                                }
                            } else {
                                String message = json.optString("errMessage");
                                call.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            call.onError("数据解析错误");
                        }

                    }

                    @Override
                    public void onErrorHandled(String message) {
                        call.onError(message);
                    }
                });
    }
}
