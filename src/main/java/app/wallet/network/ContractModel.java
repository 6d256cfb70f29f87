/*
 * Looks up contract data and reports a single string, either an image value or a URL, to a
 * ContractCallback. The constructor captures an authorization token from PreferenceStore.
 * queryContract posts the caller's JSON with that token, checks the reply's success flag and picks
 * which data field to return from the step value. Parse failures, unsuccessful replies and errors
 * from the base callback all end in showError.
 */
package app.wallet.network;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.wallet.view.ContractCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractModel {

    public String token;
    public Context context;

    public ContractModel(Context context) {
        this.context = context;
        // Captured once here; an empty string is used when nothing is stored under key_at.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    //查合同
    public void queryContract(String par, ContractCallback contractCallback) {
        // par goes out unchanged as the JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), par);
        String url = "https://api.freight.example:7443/api/el/app/taskContract/getDriverAllowContractByCreate";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在加载中...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("查合同：" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // data must be a JSON object; if it is missing or of another type,
                                // JSONException is thrown and the user sees the parse-error
                                // message.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String step = jsonObject1.getString("step");
                                // getString converts numbers to text, so a step sent as the number
                                // 4 also equals "4". At step 4 contractImg is returned; at any
                                // other step, e.g. "3", contractUrl is returned instead.
                                if ("4".equals(step)) {
                                    String contractImg = jsonObject1.getString("contractImg");
                                    contractCallback.showSuccess(contractImg);
                                } else {
                                    // Both branches go through showSuccess, so the callback is not
                                    // told whether it got an image value or a URL. If the selected
                                    // field is absent, JSONException is thrown instead.
                                    String contractImg = jsonObject1.getString("contractUrl");
                                    contractCallback.showSuccess(contractImg);
                                }
                            } else {
                                // optString gives an empty string if errMessage is missing.
                                String msg = jsonObject.optString("errMessage");
                                contractCallback.showError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            contractCallback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        // Errors from the base callback are forwarded without change.
                        contractCallback.showError(msg);
                    }
                });
    }
}
