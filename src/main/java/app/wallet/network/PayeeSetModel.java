/*
 * Submits a payee setting to a server endpoint and reports the outcome to a VehicleCallback. The
 * constructor captures an authorization token. setPayee posts the caller's JSON with that token
 * and looks only at the reply's success flag. It reports either a fixed success message or the
 * server's errMessage; no data from the reply is passed on.
 */
package app.wallet.network;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.PreferenceStore;
import app.wallet.view.VehicleCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayeeSetModel {

    public Context context;
    public String token;

    public PayeeSetModel(Context context) {
        this.context = context;
        // Read once per instance; an empty string is used when no value is stored under key_at.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    //收款设置
    public void setPayee(String par, VehicleCallback vehicleCallback) {
        // par is sent verbatim as the request body; its content is entirely up to the caller.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), par);
        String url = "https://api.freight.example:7443/api/base/app/vehicle/appAddVehicleRelationShipperByVehicle";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .upRequestBody(requestBody)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context, "正在加载中...") {
                    @Override
                    public void mySuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.logMessage("设置收款人：" + str);
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            boolean success = jsonObject.getBoolean("success");
                            if (success) {
                                // The same fixed text is shown for any successful reply, whatever
                                // else the body holds.
                                vehicleCallback.showSuccess("收款设置成功！");
                            } else {
                                // An absent errMessage becomes an empty string here.
                                String msg = jsonObject.optString("errMessage");
                                vehicleCallback.showError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the body is not a JSON object or has no boolean success
                            // field.
                            vehicleCallback.showError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg) {
                        // Base-callback errors reach the caller through the same showError path.
                        vehicleCallback.showError(msg);
                    }
                });
    }
}
