/*
 * Posts a vehicle deletion request and reports the result to a DownloadListener. The stored token
 * is captured at construction and sent as the Authorization header. The response callback checks
 * the success flag, forwards data on success or errMessage on refusal, and maps any JSON parse
 * failure to one fixed error message.
 */
package app.http.vehicle;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDeleteRequest {

    public Context context;

    public String token;

    public VehicleDeleteRequest(Context context) {
        this.context = context;
        // The token is taken from preferences once. A token saved after this point is not picked
        // up.
        token = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * ref is sent as the raw JSON body. The caller learns the outcome only through the listener,
     * once the request completes.
     */
    public void send(String ref, final DownloadListener listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ref);
        PostRequest<String> task = OkGo.<String>post("https://freight.example:7443/api/base/app/vehicle/deleteVehicle")
                .headers("Authorization", token)
                .tag(context)
                .upRequestBody(body);
        task.execute(new AbstractStringDialogCallback(context, "正在提交...") {
            @Override
            public void mySuccess(Response<String> response) {
                String json = response.body();
                LogUtil.logMessage("删除车辆：" + json);
                try {
                    JSONObject input = new JSONObject(json);
                    // If success is absent or not a boolean, JSONException jumps to the catch
                    // block and the listener sees the parse-error message.
                    boolean success = input.getBoolean("success");
                    if (success) {
                        String data = input.optString("data");
                        // The listener receives data as plain text, with an empty string if the
                        // field is missing.
                        listener.onSuccess(data);
                    } else {
                        String errMessage = input.optString("errMessage");
                        listener.onError(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onError("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String errMessage) {
                // Errors already handled by the base callback are passed straight through, so
                // every failure kind ends in onError.
                listener.onError(errMessage);
            }
        });
    }
}
