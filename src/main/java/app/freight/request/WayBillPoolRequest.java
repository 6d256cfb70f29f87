/*
 * Loads a page of the waybill order pool and passes the parsed entries to a WayBillPoolCallback.
 * Unlike the task requests, the token is read once in the constructor and reused by every loadPool
 * call on that instance. The list sits directly under data, with no page-info object around it.
 * Server failures, unreadable replies and errors passed to onErrorHandled all arrive at onError.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.callback.WayBillPoolCallback;
import app.freight.util.PreferenceStore;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WayBillPoolListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WayBillPoolRequest {
    /**
     * Captured at construction, so a token stored later is not seen by this instance; it is an
     * empty string if none was stored at that time.
     */
    public String token;
    public Context context;

    public WayBillPoolRequest(Context context) {
        this.context = context;
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public void loadPool(String reqJson, final WayBillPoolCallback callback) {
        //使用json的方式传递参数
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, reqJson);
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osOrder/getPage")
                .headers("Authorization", token)//设置请求头部
                .upRequestBody(body)
                .tag(context)//设置标识
                .execute(new AbstractStringDialogCallback(context, "正在获取...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("运单池列表：" + json);
                        //解析数据
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getBoolean("success")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // A missing or null list counts as an empty page rather than an
                                // error, so the callback receives an empty ArrayList here, not
                                // null.
                                if (!data.isNull("list")) {
                                    JSONArray dataArray = data.getJSONArray("list");
                                    // Round-trips the org.json array through its string form so
                                    // fastjson can map each element to WayBillPoolListEntity.
                                    List<WayBillPoolListEntity> lists = JSON.parseArray(dataArray.toString(), WayBillPoolListEntity.class);
                                    callback.onSuccess(lists);
                                } else {
                                    List<WayBillPoolListEntity> lists = new ArrayList<>();
                                    callback.onSuccess(lists);
                                }
                            } else {
                                // optString gives an empty string when errMessage is absent, so
                                // such a failure reply reaches onError with empty text rather than
                                // becoming the parse-error text.
                                String errMessage = jsonObject.optString("errMessage");
                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }

                    }

                    @Override
                    public void onErrorHandled(String error) {
                        callback.onError(error);
                    }
                });

    }
}
