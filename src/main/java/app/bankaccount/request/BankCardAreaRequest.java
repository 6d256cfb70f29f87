/*
 * Looks up card details for a card number with an authorized GET and hands a BankCardAreaEntity to
 * a BankCardAreaListener. The reply envelope has success, data and errMessage keys. Unlike the
 * other request classes, a successful reply with null or missing data still succeeds: the listener
 * gets an empty entity rather than an error. A false flag forwards errMessage. Parsing and
 * transport failures both end in onError.
 */
package app.bankaccount.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.BankCardAreaEntity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import app.bankaccount.callback.BankCardAreaListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardAreaRequest {
    public Context context;

    public BankCardAreaRequest(Context context) {
        this.context = context;
    }


    //银行卡信息查询
    public void getBankArea(String cardNo, BankCardAreaListener listener) {
        // The token comes from preferences under "key_at" and defaults to an empty string, which
        // is still sent as the header value.
        String token = PreferenceStore.getInstance(context).getString("key_at", "");
        // The card number goes as the "cardNo" query parameter. The context tag lets the request
        // be cancelled together with others sharing it.
        GetRequest<String> request = (GetRequest<String>)
                ((GetRequest<String>) ((GetRequest<String>) OkGo.<String>get("https://freight-api.example:7443/api/pay/app/account/getBankArea")
                        .headers("Authorization", token))
                        .params("cardNo", cardNo, new boolean[0]))
                        .tag(context);
        request.execute(new AbstractStringDialogCallback(context, "正在加载") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("银行卡信息查询：" + body);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("success")) {
                        // isNull is true both for a missing key and for JSON null. Either case
                        // takes the empty-entity branch below.
                        if (!jsonObject.isNull("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            BankCardAreaEntity entity = JSON.parseObject(dataObj.toString(), BankCardAreaEntity.class);
                            listener.onSuccess(entity);
                        } else {
                            // A freshly constructed entity stands for "no data". Callers must
                            // therefore handle an entity whose fields hold their defaults, rather
                            // than a null.
                            BankCardAreaEntity entity = new BankCardAreaEntity();
                            listener.onSuccess(entity);
                        }
                    } else {
                        // getString throws if errMessage is missing, which turns the reply into
                        // the fixed parse-error message.
                        String errMessage = jsonObject.getString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            // Transport or base-callback failures bypass parsing and are forwarded verbatim.
            @Override
            public void onErrorHandled(String errMsg) {
                listener.onError(errMsg);
            }
        });
    }
}
