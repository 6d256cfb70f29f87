/*
 * Posts caller-built JSON that attaches a driver to a vehicle, with the stored token as
 * Authorization, and reports through a DownloadListener. A true "success" passes the "data" value
 * as text to onSuccess. Otherwise the top-level "errMessage", a transport error or a parse failure
 * goes to onError.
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

public class DriverAddApi {
    public Context context;
    public String token;

    public DriverAddApi(Context context) {
        this.context = context;
        // Snapshot of the stored token taken at construction; empty when none is saved.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void addDriver(String params, DownloadListener listener) {
        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, params);

        //添加一个司机
        String url = "https://freight.example:7443/api/base/app/driver/addDriverToVehicle";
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
                        String add = response.body();
                        LogUtil.logMessage("添加驾驶员："+add);
                        try {
                            JSONObject addObj = new JSONObject(add);
                            // A body without a boolean "success" throws here and is reported as a
                            // parse error.
                            boolean success = addObj.getBoolean("success");
                            if (success) {
                                // optString returns "" when "data" is absent, and the JSON text
                                // when it holds an object or array.
                                String ret = addObj.optString("data");
                                listener.onSuccess(ret);
                            }else {
                                String errMessage = addObj.optString("errMessage");
                                listener.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A fixed parse-error message replaces the exception text for the
                            // listener.
                            listener.onError("数据解析错误");
                        }

                    }
                });
    }

}
