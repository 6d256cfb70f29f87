/*
 * Sends an authorized GET with a single "type" query parameter and turns the JSON reply into an
 * AccountFailedMessageEntity for an AccountFailedListener. The reply is read as an envelope with
 * success, data and errMessage keys. A true flag parses data, a false flag forwards errMessage,
 * and any org.json failure becomes a fixed parse-error text. Transport-level failures arrive
 * through onErrorHandled. The listener always receives exactly one of onSuccess or onError per
 * reply.
 */
package app.bankaccount.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.AccountFailedMessageEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.AccountFailedListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountFailedRequest {
    public Context context;

    public AccountFailedRequest(Context context) {
        this.context = context;
    }


    //开户失败回显
    public void getAccountFailed(String state, AccountFailedListener listener) {
        // The saved token, or an empty string if none is stored, goes out unchanged as the
        // Authorization header.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // Tagging with the context lets OkGo cancel this request by that tag. The empty boolean
        // array leaves the library's default param handling in place.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/getDriverOpenInfo")
                        .headers("Authorization", token))
                        .params("type", state, new boolean[0]))
                        .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在取消") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("开户失败回显：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // getBoolean throws when "success" is absent, so such a reply goes to the
                    // catch block and not to either branch.
                    if (jsonObject.getBoolean("success")) {
                        // getJSONObject needs data to be an object. For example,
                        // {"success":true,"data":null} throws here and the listener gets the
                        // parse-error text.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        AccountFailedMessageEntity entity = JSON.parseObject(dataObj.toString(), AccountFailedMessageEntity.class);
                        listener.onSuccess(entity);
                    } else {
                        // A false flag with no errMessage key also throws. So {"success":false}
                        // reports the fixed parse-error text, not a server message.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Failures that come from the callback base class rather than from parsing are passed
            // to the listener as they are.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }

        });
    }


}
