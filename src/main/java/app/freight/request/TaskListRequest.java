/*
 * Fetches one page of the user's waybill tasks and hands the parsed list plus two task counts to a
 * TaskListCallback. reportWayBill reads the stored token and posts the caller's JSON string
 * unchanged as the request body. The reply is handled inside an anonymous
 * AbstractStringDialogCallback, so results reach the caller only through the callback, never as a
 * return value. A reply flagged success is unpacked from data.pageInfo.list and data.osTaskCount.
 * A failure flag, a reply org.json cannot read, or an error passed to onErrorHandled becomes an
 * onError message.
 */
package app.freight.request;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.WayBillListEntity;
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

public class TaskListRequest implements WayBillReportApi {
    public Context context;
    public TaskListRequest(Context context) {
        this.context = context;
    }

    @Override
    public void reportWayBill(String reqJson, final TaskListCallback callback){
        // The token is read on every call, so a token saved after construction is still used; when
        // none is stored the header carries an empty string.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        //使用json的方式传递参数
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, reqJson);
        OkGo.<String>post("https://api.freight.example:7443/api/os/app/osTask/getPage")
                .headers("Authorization", token)//设置请求头部
                .upRequestBody(body)
                .tag(context)//设置标识
                .execute(new AbstractStringDialogCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.logMessage("运单列表：" + json);

                        //解析数据
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            boolean success = jsonObject.getBoolean("success");
                            if (success){
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Both getJSONObject calls throw JSONException when the object is
                                // absent or not an object, which lands in the catch below and
                                // reports the generic parse-error text instead of a result.
                                JSONObject osTaskCount = data.getJSONObject("osTaskCount");
                                JSONObject pageInfo = data.getJSONObject("pageInfo");
                                int total = pageInfo.optInt("total");
                                // isNull is true both for a missing key and for an explicit JSON
                                // null, and either case still succeeds with an empty list:
                                // {"success":true,"data":{"osTaskCount":{"backCount":2},"pageInfo":{"list":null}}}
                                // gives onSuccess(empty list, 2, 0), since optInt returns 0 for
                                // the absent transitCount.
                                if (!pageInfo.isNull("list")){
                                    JSONArray dataArray = pageInfo.getJSONArray("list");
                                    int backCount = osTaskCount.optInt("backCount");
                                    int transitCount = osTaskCount.optInt("transitCount");



                                    // The org.json array is turned back into text so fastjson can
                                    // bind each element to WayBillListEntity.
                                    List<WayBillListEntity> lists = JSON.parseArray(dataArray.toString(), WayBillListEntity.class);

                                    callback.onSuccess(lists, backCount, transitCount);
                                }else {
                                    List<WayBillListEntity> lists = new ArrayList<>();
                                    int backCount = osTaskCount.optInt("backCount");
                                    int transitCount = osTaskCount.optInt("transitCount");
                                    callback.onSuccess(lists, backCount, transitCount);
                                }


                            }else {
                                // getString throws when errMessage is missing, so a failure reply
                                // without it is reported as the generic parse error.
                                String errMessage = jsonObject.getString("errMessage");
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

    public interface TaskListCallback{
        void onSuccess(List<WayBillListEntity> lists, int backCount, int transitCount);

        void onError(String failedMessage);
    }
}
