/*
 * Fetches one driver contract by id with a GET that sends the id as the contractId query parameter
 * and the access token read at construction. The result goes to a DownloadListener. Unlike the
 * other contract calls, a true success flag is not enough: data must also be present and not JSON
 * null before onSuccess runs.
 */
package app.driver.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractQueryService {
    public Context context;
    /**
     * Read once in the constructor, so a token saved later is not used by this instance. It
     * becomes an empty header when absent.
     */
    public String accessToken ;
    public ContractQueryService(Context context){
        this.context = context;
        accessToken = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * params is the contract id and travels in the query string, not in a request body.
     */
    public void queryDriverContract(String params, DownloadListener l){
        OkGo.<String>get("https://api.example:7443/api/el/app/taskContract/getDriverContract")
                .headers("Authorization", accessToken)
                .params("contractId", params).tag(context).execute(new AbstractStringDialogCallback(context, "正在加载中...") {
            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("查询合同："+body);
                try {
                    JSONObject obj = new JSONObject(body);
                    if (obj.getBoolean("success")) {
                        // If success is true but data is null or absent, onError is called
                        // so the caller still hears back.
                        if (!obj.isNull("data")) {
                            // Any non-null data, object or plain value, is handed over in its
                            // string form.
                            String data = obj.optString("data");
                            l.onSuccess(data);
                        } else {
                            l.onError(obj.optString("errMessage"));
                        }
                    }else{
                        String message = obj.optString("errMessage");
                        l.onError(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A missing or non-boolean success field ends here with the fixed parse-error
                    // message.
                    l.onError("数据解析错误");
                }

            }

            @Override
            public void onErrorHandled(String err) {
                l.onError(err);
            }
        });
    }
}
