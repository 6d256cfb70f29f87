/*
 * Submits edited vehicle information by posting caller-built JSON with the stored token as
 * Authorization, and reports through a DownloadListener. It passes the submitting text to the
 * callback base. A true "success" hands the "data" value as text to onSuccess. A false one, a
 * transport error or a parse failure goes to onError.
 */
package app.http.vehicle;

import android.content.Context;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleUpdateApi {

    public Context context;
    public String token;

    public VehicleUpdateApi(Context context) {
        this.context = context;
        // Token snapshot taken here, so a token stored later is not seen by this instance.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void updateVehicle(String params, DownloadListener listener) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        // params must already be JSON and is sent unchanged.
        RequestBody body = RequestBody.create(type, params);

        //提交车辆信息
        String url = "https://freight.example:7443/api/base/app/vehicle/appUpdateVehicleInfo";
        OkGo.<String>post(url)
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body)
                .execute(new AbstractStringDialogCallback(context,"正在提交...") {
                    @Override
                    public void onErrorHandled(String msg) {
                        listener.onError(msg);
                    }

                    @Override
                    public void mySuccess(Response<String> response) {
                        String info = response.body();
                        LogUtil.logMessage("新车辆提交审核："+info);
                        try {
                            JSONObject json = new JSONObject(info);
                            // getBoolean throws if "success" is missing, routing to the
                            // parse-error branch.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // Any JSON type in "data" is passed on as text, and a missing
                                // value becomes "".
                                String data = json.optString("data");
                                listener.onSuccess(data);
                            }else {
                                String errMessage = json.optString("errMessage");
                                listener.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The exception is printed and replaced by a fixed message.
                            listener.onError("数据解析错误");
                        }
                    }
                });
    }


}
