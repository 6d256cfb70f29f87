/*
 * Fetches the current work time with an authorized GET and hands it to a WorkTimeCallback as a
 * single string. The response's success flag chooses between onTimeLoaded and showErrInfo with
 * errMessage. Parse errors and base-callback errors also end in showErrInfo.
 */
package dispatch.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.activity.LogUtil;
import dispatch.callback.WorkTimeCallback;
import app.freight.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkTimeApi {

    public Context context;

    public WorkTimeApi(Context context) {
        this.context = context;
    }

    public void queryCurrentWorkTime(final WorkTimeCallback workTimeCallback) {

        PreferenceStore pre = PreferenceStore.getInstance(context);
        // The token is read from preferences on each call rather than kept in the object, and is
        // sent as Authorization.
        String key_at = pre.getString("key_at", "");

        GetRequest<String> mixingStationMessage = OkGo.<String>get("https://api.freight.example:7443/api/os/app/osDriverWork/currentWorkTime")
                .headers("Authorization", key_at);

        mixingStationMessage.tag(context).execute(new AbstractMySelfDefStringCallback(context) {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("商砼智能模式--今日累计时长：" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // getString coerces numbers, so a value of 3600 arrives as "3600"; no unit
                        // or format conversion happens here, and a missing data key takes the
                        // parse-error path.
                        String data = jsonObject.getString("data");
                        workTimeCallback.onTimeLoaded(data);
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        workTimeCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    workTimeCallback.showErrInfo("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String result) {
                workTimeCallback.showErrInfo(result);
            }
        });
    }
}
