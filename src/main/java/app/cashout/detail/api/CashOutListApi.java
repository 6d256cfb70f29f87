/*
 * Posts a JSON paging request for cash-out detail records and returns the page through
 * CashOutListCallback. The constructor captures the "key_at" token, and fetchCashOutList sends it
 * as Authorization. AbstractStringDialogCallback is given only the context. The data.list of a
 * successful reply is mapped to CashOutDetailedEntity objects and passed with data.total; every
 * other outcome reaches onError.
 */
package app.cashout.detail.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CashOutDetailedEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashOutListApi {
  public String token;
  public Context context;

  public CashOutListApi(Context context) {
    this.context = context;
    // Read once here, so a token stored later needs a new instance.
    this.token = PreferenceStore.getInstance(context).getString("key_at", "");
  }

  public void fetchCashOutList(String req, CashOutListCallback callback) {
    // req is posted unchanged as the JSON body; CashOutListPresenter checks that it is not null
    // before calling.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
    OkGo.<String>post("https://api.example:7443/api/st/app/stPay/getPage")
        .headers("Authorization", token)
        .upRequestBody(body)
        .tag(context)
        .execute(new AbstractStringDialogCallback(context) {
          @Override
          public void mySuccess(Response<String> response) {

            String json = response.body();
            LogUtil.logMessage("提现明细：" + json);
            try {
              JSONObject object = new JSONObject(json);
              boolean success = object.getBoolean("success");
              if (success) {
                JSONObject data = object.getJSONObject("data");
                // With {"data":{"total":12,"list":[...]}}, total is 12; without the key it is 0.
                int total = data.optInt("total");
                JSONArray list = data.getJSONArray("list");
                if (list != null) {
                  List<CashOutDetailedEntity> listData = JSON.parseArray(list.toString(), CashOutDetailedEntity.class);
                  callback.onSuccess(listData, total);
                }
              } else {
                // optString returns "" if errMessage is absent.
                String obj = object.optString("errMessage");
                callback.onError(obj);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              callback.onError("数据解析错误");
            }


          }

          @Override
          public void onErrorHandled(String msg) {

            callback.onError(msg);
          }
        });
  }

  public interface CashOutListCallback {
    void onSuccess(List<CashOutDetailedEntity> list, int total);

    void onError(String err);
  }

}
