/*
 * Sends caller-built JSON to the fleet contract-creation endpoint and reports the outcome through
 * a ContractCallback. The token captured at construction goes in the Authorization header. The
 * reply is read as an envelope. When "success" is true, the four string fields of "data" go to
 * onContractCreated. Otherwise the top-level "errMessage" goes to onError. Transport errors passed
 * to onErrorHandled and JSON parse failures also end in onError.
 */
package app.http.vehicle;

import android.content.Context;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.vehicle.callback.ContractCallback;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractCreateApi {
    public Context context;
    public String token;

    public ContractCreateApi(Context context) {
        this.context = context;
        // Read once here, so a token saved after construction is not used by this instance; empty
        // when none is stored.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void createContract(String params, ContractCallback listener) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // params is sent unchanged and is not checked to be valid JSON.
        RequestBody body = RequestBody.create(type, params);

        String url = "https://freight.example:7443/api/el/app/taskContract/createAllowFleetContract";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(body)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context,"正在加载中...") {
                    @Override
                    public void onErrorHandled(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String contract = response.body();
                        LogUtil.logMessage("创建经纪人收款授权合同："+contract);
                        try {
                            JSONObject json = new JSONObject(contract);
                            // getBoolean throws when "success" is missing or not a boolean, which
                            // lands in the catch below.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                JSONObject data = json.getJSONObject("data");
                                // getJSONObject above throws when "data" is absent, but optString
                                // yields an empty string for any missing field, so the callback
                                // may receive empty values.
                                String contractNo = data.optString("contractNo");
                                //合同URL
                                String contractUrl = data.optString("contractUrl");
                                String errMessage = data.optString("errMessage");
                                String step = data.optString("step");

                                listener.onContractCreated(contractUrl,contractNo,step,errMessage);
                            }else {
                                String errMessage = json.optString("errMessage");
                                listener.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("数据解析错误");
                        }

                    }
                });
    }


}
