/*
 * Posts a JSON request for summed task costs and returns the parsed rows with a total through
 * CashOutTaskCostCallback. The constructor captures the "key_at" token, and fetchTaskCost sends it
 * as Authorization. The reply is parsed in mySuccess, and errors from onErrorHandled are forwarded
 * unchanged. Here "data" is the array itself rather than an object holding a list.
 */
package app.cashout.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.CashOutApplyEntity2;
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

public class CashOutTaskCostApi {
  public Context context;
  public String token;

   public CashOutTaskCostApi(Context context) {
    this.context = context;
    // Captured once, so a later token change needs a new instance.
    this.token = PreferenceStore.getInstance(context).getString("key_at", "");
  }

  public void fetchTaskCost(String req,CashOutTaskCostCallback callback) {
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
        OkGo.<String>post("https://api.example:7443/api/st/app/stCost/sumTaskCost")
            .headers("Authorization", token)
            .upRequestBody(body)
            .tag(context)
            .execute(new AbstractMySelfDefStringCallback(context) {
              @Override
              public void mySuccess(Response<String> response) {

                String json = response.body();
                LogUtil.logMessage("提现列表2："+json);
                try {
                  JSONObject object = new JSONObject(json);
                  boolean success = object.getBoolean("success");
                  if (success){
                    // data must be a JSON array; an object or a missing key throws and yields the
                    // parse-error message.
                    JSONArray list = object.getJSONArray("data");
                    // total is read from the top level, beside "data":
                    // {"success":true,"data":[...],"total":4} gives 4, and a reply without it
                    // gives 0.
                    int total = object.optInt("total");
                    if (list != null) {
                      List<CashOutApplyEntity2> listData = JSON.parseArray(list.toString(), CashOutApplyEntity2.class);
                      callback.onSuccess(listData,total);
                    }
                  }else {
                    // optString gives "" when errMessage is absent.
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

  public interface CashOutTaskCostCallback {
    void onSuccess(List<CashOutApplyEntity2> list, int total);

    void onError(String err);
  }

}
