/*
 * Removes a shipper from a vehicle by posting caller-built JSON with the stored token as
 * Authorization, and reports through a DownloadListener. The callback base gets a submitting text
 * rather than the loading text used by the query calls. A true "success" passes the "data" value
 * as text to onSuccess. Any other outcome goes to onError.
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

public class ShipperRemoveApi {
    public Context context;
    public String token;

    public ShipperRemoveApi(Context context) {
        this.context = context;
        // Token read once at construction; empty when none is stored.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void removeShipper(String params, DownloadListener listener) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, params);

        //删除货主
        String url = "https://freight.example:7443/api/base/app/vehicle/appRemoveShipperToVehicle";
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
                        String str = response.body();
                        LogUtil.logMessage("删除货主："+str);
                        try {
                            JSONObject json = new JSONObject(str);
                            // A body lacking a boolean "success" throws here and ends in the
                            // parse-error branch.
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // optString gives "" when "data" is absent, so onSuccess can be
                                // called with an empty string.
                                String data = json.optString("data");
                                listener.onSuccess(data);
                            }else {
                                String msg = json.optString("errMessage");
                                // The server's "errMessage" is passed through, or "" when it is
                                // absent.
                                listener.onError(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("数据解析错误");
                        }
                    }
                });
    }

}
