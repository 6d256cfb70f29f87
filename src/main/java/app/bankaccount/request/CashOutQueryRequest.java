/*
 * Queries the outcome of a cash-out by payId with an authorized GET and hands a
 * CashOutResultEntity to a CashOutResultListener. The reply envelope has success, data and
 * errMessage. A true flag requires data to be a JSON object, which fastjson maps onto the entity.
 * A false flag forwards errMessage. Null data, missing keys or malformed JSON all become the fixed
 * parse-error message. Transport failures come through onErrorHandled.
 */
package app.bankaccount.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CashOutResultEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.CashOutResultListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutQueryRequest {
    public Context context;

    public CashOutQueryRequest(Context context) {
        this.context = context;
    }


    //提现结果查询
    public void queryCashOut(String payId, CashOutResultListener listener) {
        // The Authorization header reuses the token stored under "key_at", or an empty string when
        // absent.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // payId is sent as a query parameter. The context tag groups the request for cancellation.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/withdrawQuery")
                        .headers("Authorization", token))
                        .params("payId", payId, new boolean[0]))
                        .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("提现结果查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    // A reply without "success" throws here and is reported through the catch
                    // block.
                    if (jsonObject.getBoolean("success")) {
                        // Unlike BankCardAreaRequest, there is no null check.
                        // {"success":true,"data":null} therefore yields the parse-error callback,
                        // not an empty entity.
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        CashOutResultEntity entity = JSON.parseObject(dataObj.toString(), CashOutResultEntity.class);
                        listener.onSuccess(entity);
                    } else {
                        // A failure reply must carry errMessage, or the parse-error text is sent
                        // instead.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Errors produced outside parsing reach the listener unchanged.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }




}
