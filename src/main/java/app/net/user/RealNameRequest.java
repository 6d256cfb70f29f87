/*
 * Posts a JSON body to an endpoint URL chosen by the caller, using the stored token. A successful
 * reply's data is passed on as a string, with a null or absent "data" passed on as an empty
 * string. Failures and unparsable replies go to onError. Because the URL is a constructor
 * argument, one class serves whichever endpoint the presenter is given.
 */
package app.net.user;

import android.content.Context;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.common.contract.ResultCallback;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameRequest {

    public String url;
    public Context context;
    public String token;

    /**
     * url must be a full address; it is passed directly to OkGo.post.
     */
    public RealNameRequest(Context context, String url){
        this.context = context;
        this.url = url;
        // The token is read once, here, and is empty if "key_at" was never stored.
        token = PreferenceStore.getInstance(context).getString("key_at","");
    }

    public void postRealName(String parJson, final ResultCallback callback){

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post(url)
                .headers("Authorization",token)
                .upRequestBody(reqPar)
                .tag(context)
                .execute(new AbstractStringDialogCallback(context,"正在提交") {
                    @Override
                    public void mySuccess(Response<String> response) {

                        String result = response.body();
                        LogUtil.logMessage("实名认证状态："+result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing or non-boolean "success" ends in the parse-error branch.
                            boolean success = jsonObject.getBoolean("success");
                            if (success){
                                // isNull covers both an absent key and a JSON null, and both reach
                                // the callback as "". For example, {"success":true,"data":null}
                                // calls onSuccess("").
                                if (!jsonObject.isNull("data")){
                                    String data = jsonObject.optString("data");
                                    callback.onSuccess(data);
                                }else {
                                    callback.onSuccess("");
                                }

                            }else {
                                // optString gives "" when errMessage is absent.
                                String errMessage = jsonObject.optString("errMessage");
                                callback.onError(errMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析错误");
                        }

                    }

                    @Override
                    public void onErrorHandled(String errMessage) {

                        // Errors handled by the callback base are forwarded unchanged.
                        callback.onError(errMessage);

                    }
                });
    }
}
