/*
 * Asks the server for the newest app version. It stores the download URL, version and description
 * in preferences, then passes the isForce value to the listener. The token is read on every call
 * rather than once at construction. When "success" is true but "data" is null or absent, nothing
 * is stored and neither listener method is called.
 */
package app.net.pay;

import android.content.Context;

import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.view.AbstractMySelfDefStringCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.download.callback.DownloadListener;
import app.freight.util.PreferenceStore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionRequest {

    public Context context;

    public VersionRequest(Context context){
        this.context = context;
    }

    public void checkVersion(String parJson, final DownloadListener callback){

        // Read per call, so a token saved after construction is still used.
        String token = PreferenceStore.getInstance(context).getString("key_at","");
        String url = "https://api.freight.example:7443/api/base/appVersion/selectNewAppVersion";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody reqPar = RequestBody.create(mediaType,parJson);
        OkGo.<String>post(url)
                .headers("Authorization",token)
                .upRequestBody(reqPar)
                .tag(context)
                .execute(new AbstractMySelfDefStringCallback(context) {
                    @Override
                    public void mySuccess(Response<String> response) {

                        String result = response.body();
                        LogUtil.logMessage("版本检测"+result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A missing or non-boolean "success" throws and ends in the
                            // parse-error callback.
                            boolean success = jsonObject.getBoolean("success");
                            if (success){
                                // isNull is true for both a missing key and a JSON null, and in
                                // either case the reply is dropped silently.
                                if (!jsonObject.isNull("data")){
                                    JSONObject dataObj = jsonObject.getJSONObject("data");
                                    // All four getString calls run before anything is stored. So a
                                    // reply missing any of these keys throws, stores nothing and
                                    // reports the parse-error message.
                                    String downUrl = dataObj.getString("downUrl");
                                    String version = dataObj.getString("version");
                                    String remark = dataObj.getString("versionDesc");
                                    String isforce = dataObj.getString("isForce");
                                    // Values are stored before onSuccess runs, so the listener can
                                    // read the new URL and version from preferences.
                                    storeVersionInfo(downUrl,version,remark);

                                    // isForce is passed as the server's raw string, not converted
                                    // to a boolean.
                                    callback.onSuccess(isforce);
                                }
                            }else {
                                String errMsg = jsonObject.optString("errMessage");
                                callback.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onError("数据解析异常");
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMessage) {

                        // Errors from the callback base reach the listener unchanged.
                        callback.onError(errMessage);

                    }
                });

    }

    /**
     * Writes through the application-wide instance rather than this request's context, with one
     * key per value exactly as received from the server.
     */
    public final void storeVersionInfo(String downUrl, String version, String remark){

        PreferenceStore.getInstance(CustomApplication.instance).putString2("key_url",downUrl);
        PreferenceStore.getInstance(CustomApplication.instance).putString2("key_versioncode",version);
        PreferenceStore.getInstance(CustomApplication.instance).putString2("key_versionDesc",remark);

    }

}
