/*
 * Fetches the user's card accounts with an authorized GET that has no query parameters and
 * delivers them as a list to a BankCardListListener. The cards sit in data.accountList and are
 * converted with fastjson. When data is null or missing, an empty ArrayList is delivered instead,
 * so a successful callback never carries a null list for that case. A false flag forwards
 * errMessage. Any org.json failure, including data without an accountList array, produces the
 * fixed parse-error text.
 */
package app.bankaccount.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CsBankCardMessageEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.BankCardListListener;
import app.freight.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardListRequest {
    public Context context;

    public BankCardListRequest(Context context) {
        this.context = context;
    }


    //长沙银行--获取银行卡列表
    public void queryBankCards(BankCardListListener listener) {
        // Missing token falls back to an empty string; the request is still sent with it.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // Only the header and tag are set. The endpoint takes no parameters, so the chain has one
        // cast fewer than the parameterised requests.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/bankAccount/localAccount")
                        .headers("Authorization", token))
                        .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("长沙银行卡信息查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        // A null or absent data field is treated as "no cards", not as an error.
                        if (!jsonObject.isNull("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            // getJSONArray throws unless accountList exists and is an array. For
                            // example, {"success":true,"data":{}} ends in the parse-error
                            // callback.
                            JSONArray jsonArray = dataObj.getJSONArray("accountList");
                            // The array is re-serialized to text so fastjson can map each element
                            // to a CsBankCardMessageEntity.
                            List<CsBankCardMessageEntity> cardList = JSON.parseArray(jsonArray.toString(), CsBankCardMessageEntity.class);
                            listener.onSuccess(cardList);
                        } else {
                            // The empty list lets callers iterate the result without a null check.
                            List<CsBankCardMessageEntity> cardList = new ArrayList<>();
                            listener.onSuccess(cardList);
                        }
                    } else {
                        // errMessage must be present; otherwise the catch below reports the parse
                        // error instead.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Network or base-callback errors are relayed to the listener without change.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }


}
