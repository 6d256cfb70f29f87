/*
 * Loads one cash-out detail record by pay id with a GET and returns it through
 * DetailQueryCallback. fetchDetail reads the "key_at" token on every call, so a newly stored token
 * is used at once. The "data" object of the reply is mapped to CashOutDetailedEntity. Server
 * errors, parse errors and messages from onErrorHandled all go to onError.
 */
package app.cashout.detail.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.cashout.detail.contract.DetailQueryCallback;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutDetailApi {
  public Context context;

  public CashOutDetailApi(Context context) {
    this.context = context;
  }

  public void fetchDetail(String par, DetailQueryCallback callback) {
    String token = PreferenceStore.getInstance(context).getString("key_at", "");

    // par is sent as the payId query parameter, not in a body.
    OkGo.<String>get("https://api.example:7443/api/st/app/stPay/getPayById")
        .headers("Authorization", token)
        .params("payId", par)
        .tag(context)
        .execute(new AbstractStringDialogCallback(context,"正在加载") {
          @Override
          public void mySuccess(Response<String> response) {
            String json = response.body();
            LogUtil.logMessage("提现明细详情查询：" + json);

            try {
              JSONObject object = new JSONObject(json);
              boolean success = object.getBoolean("success");
              if (success) {
                // getJSONObject throws when data is missing or is not an object, which ends in the
                // parse-error message.
                Object obj = object.getJSONObject("data");
                CashOutDetailedEntity detail = JSON.parseObject(obj.toString(), CashOutDetailedEntity.class);
                callback.onSuccess(detail);
              } else {
                //后台异常信息
                String errMessage = object.getString("errMessage");
                callback.onError(errMessage);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              //数据解析错误
              callback.onError("数据解析错误");
            }
          }

          @Override
          public void onErrorHandled(String msg) {
            callback.onError(msg);

          }
        });
  }
}
