/*
 * Sends end-of-work and start-of-work requests. Both methods post a caller-built JSON string with
 * the stored token as Authorization, using a dialog callback that is given a loading text. Each
 * reports either a fixed success text or the server's errMessage through the same
 * WorkStatusCallback type. The two differ only in endpoint, log label and success text, so a
 * change to the response handling has to be made in both.
 */
package dispatch.api;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.activity.LogUtil;
import dispatch.callback.WorkStatusCallback;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收车、出车接口
 */
public class WorkStatusApi {

    public Context context;

    public WorkStatusApi(Context context) {
        this.context = context;
    }

    /**
     * On a true success flag the callback gets a fixed confirmation text rather than anything from
     * the response; the data field is never read.
     */
    public void endWork(String str, final WorkStatusCallback endWorkCallback) {
        PreferenceStore pre = PreferenceStore.getInstance(context);
        String key_at = pre.getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        PostRequest<String> finishWork = OkGo.<String>post("https://api.freight.example:7443/api/os/app/osDriverWork/endWork")
                .headers("Authorization", key_at)
                .upRequestBody(body);

        finishWork.tag(context).execute(new AbstractStringDialogCallback(context, "正在加载") {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("商砼智能模式--收车：" + body);
                // A body without a readable success flag, or a failure without errMessage, throws
                // here and is reported as a fixed parse-error text.
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        endWorkCallback.success("收车成功！");
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        endWorkCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    endWorkCallback.showErrInfo("数据解析错误");
                }
            }

            // Messages from the base callback are passed to showErrInfo unchanged, so the caller
            // sees one error channel for both server-reported and base-callback errors.
            @Override
            public void onErrorHandled(String result) {
                endWorkCallback.showErrInfo(result);
            }
        });
    }

    /**
     * Same request flow as endWork against the start-work endpoint; a true success flag yields a
     * fixed confirmation text that differs from endWork's.
     */
    public void startWork(String str, final WorkStatusCallback startWorkCallback) {
        PreferenceStore pre = PreferenceStore.getInstance(context);
        String key_at = pre.getString("key_at", "");

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, str);
        PostRequest<String> finishWork = OkGo.<String>post("https://api.freight.example:7443/api/os/app/osDriverWork/startWork")
                .headers("Authorization", key_at)
                .upRequestBody(body);

        // Tagged with the context, so OkGo can cancel it by that tag along with the context's
        // other requests.
        finishWork.tag(context).execute(new AbstractStringDialogCallback(context, "正在加载") {

            @Override
            public void mySuccess(Response<String> response) {
                String body = response.body();
                LogUtil.logMessage("商砼智能模式--出车：" + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        startWorkCallback.success("出车成功");
                    } else {
                        String errMessage = jsonObject.getString("errMessage");
                        startWorkCallback.showErrInfo(errMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    startWorkCallback.showErrInfo("数据解析错误");
                }
            }

            @Override
            public void onErrorHandled(String result) {
                startWorkCallback.showErrInfo(result);
            }
        });
    }

}
