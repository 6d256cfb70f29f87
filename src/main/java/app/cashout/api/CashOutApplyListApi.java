/*
 * Posts a JSON request for a page of cash-out records and hands the parsed page to a
 * CashOutApplyListCallback. The constructor reads the stored "key_at" token once, and
 * fetchCashList sends it as the Authorization header. The reply is parsed in mySuccess and
 * reported as either the list with its total or an error string. Messages that reach
 * onErrorHandled are forwarded unchanged.
 */
package app.cashout.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CashOutApplyEntity1;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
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

public class CashOutApplyListApi {
  public Context context;
  public String token;

   public CashOutApplyListApi(Context context) {
    this.context = context;
    // Read once here, so a token stored later is only seen by a new instance.
    this.token = PreferenceStore.getInstance(context).getString("key_at", "");
  }

  public void fetchCashList(String req,CashOutApplyListCallback callback) {
    // req is sent unchanged, so the caller must pass the JSON text the endpoint expects.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
        // Tagged with the context, so OkGo can cancel requests by that tag.
        OkGo.<String>post("https://api.example:7443/api/st/app/stCost/getCashPage")
            .headers("Authorization", token)
            .upRequestBody(body)
            .tag(context)
            .execute(new AbstractMySelfDefStringCallback(context) {
              @Override
              public void mySuccess(Response<String> response) {

                String json = response.body();
                LogUtil.logMessage("提现列表："+json);
                try {
                  JSONObject object = new JSONObject(json);
                  // A missing "success" key throws JSONException and ends in the parse-error
                  // message.
                  boolean success = object.getBoolean("success");
                  if (success){
                    JSONObject data = object.getJSONObject("data");
                    // For a reply like {"success":true,"data":{"total":25,"list":[...]}}, total is
                    // 25; optInt gives 0 when the key is missing.
                    int total = data.optInt("total");
                    JSONArray list=data.getJSONArray("list");
                    if (list != null) {
                      List<CashOutApplyEntity1> listData = JSON.parseArray(list.toString(), CashOutApplyEntity1.class);
                      callback.onSuccess(listData,total);
                    }
                  }else {
                    // optString returns an empty string when "errMessage" is absent, so onError
                    // may receive "".
                    String obj =object.optString("errMessage");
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

  /**
   * Implemented by the caller; total comes from data.total, not from the size of the list.
   */
  public interface CashOutApplyListCallback {
    void onSuccess(List<CashOutApplyEntity1> list, int total);

    void onError(String err);
  }

}
