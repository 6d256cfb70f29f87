/*
 * Fetches a page of banks by posting caller-built JSON with the stored token, then maps the
 * reply's data array into AllBankListEntity objects passed along with the server's total. The
 * token is read once, when the object is constructed. Failure replies pass errMessage, or an empty
 * string when it is absent, and malformed replies report a parse error, all through onError.
 */
package app.pay.bank;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.entity.AllBankListEntity;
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

public class BankListApi {

    public Context context;
    public String token;

    public BankListApi(Context context) {
        this.context = context;
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    public interface BankListCallback {
        void onSuccess(List<AllBankListEntity> list, int total);

        void onError(String message);
    }

    public void fetchBankList(String params, BankListCallback callback) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // params is the caller's JSON page query, sent unchanged with UTF-8 encoding.
        RequestBody requestBody = RequestBody.create(mediaType, params);

        OkGo.<String>post("https://freight.example:7443/api/public/BankHeadHead/getPage")
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在提交") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("银行列表：" + body);
                        try {
                            JSONObject jb = new JSONObject(body);
                            if (jb.getBoolean("success")) {
                                // Throws unless data is a JSON array, sending the reply to the
                                // catch; an empty array still yields an empty list.
                                JSONArray data = jb.getJSONArray("data");
                                // Defaults to 0 when total is missing, so
                                // {"success":true,"data":[]} gives an empty list and a total of 0.
                                int total = jb.optInt("total");
                                if (data != null) {
                                    List<AllBankListEntity> list =
                                            JSON.parseArray(data.toString(), AllBankListEntity.class);
                                    callback.onSuccess(list, total);
                                }
                            } else {
                                // optString, unlike getString in the other bank APIs, does not
                                // throw here; an absent errMessage becomes an empty message.
                                callback.onError(jb.optString("errMessage"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String message) {
                        // Transport failures skip parsing and forward the handler's message as is.
                        callback.onError(message);
                    }
                });
    }
}
