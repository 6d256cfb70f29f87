/*
 * Loads a user's bank cards with a GET request and returns them as BankCardListEntity objects
 * together with the server's total. The constructor fixes the user id and reads the token once.
 * Each fetchBankCards call adds the account type as a query parameter. The reply's data array is
 * mapped with fastjson, while failure replies and parse errors reach onError.
 */
package app.pay.bank;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.BankCardListEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardListApi {

    public Context context;
    public String userId;
    public String token;

    public BankCardListApi(Context context, String userId) {
        this.context = context;
        this.userId = userId;
        // Read once here and reused by every fetchBankCards call on this instance.
        this.token= PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public interface BankCardListCallback {
        void onSuccess(List<BankCardListEntity> list, int total);

        void onError(String message);
    }

    public void fetchBankCards(String bankAccountType, BankCardListCallback callback) {
        // userId and bankAccountType go into the query string; no request body is sent.
        OkGo.<String>get("https://freight.example:7443/api/pay/app/account/getBankByAccountId")
                .headers("Authorization", token)
                .params("userId", userId)
                .params("bankAccountType", bankAccountType)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在加载") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("银行卡列表：" + body);
                        try {
                            JSONObject jb = new JSONObject(body);
                            if (jb.getBoolean("success")) {
                                // getJSONArray throws unless data is an array, so a null or object
                                // value for data ends in the catch as a parse error.
                                JSONArray data = jb.getJSONArray("data");
                                // optInt gives 0 when total is missing or cannot be converted to a
                                // number.
                                int total = jb.optInt("total");
                                if (data != null) {
                                    List<BankCardListEntity> list =
                                            JSON.parseArray(data.toString(), BankCardListEntity.class);
                                    callback.onSuccess(list, total);
                                }
                            } else {
                                String errMsg = jb.getString("errMessage");
                                callback.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        callback.onError(message);
                    }
                });
    }
}
