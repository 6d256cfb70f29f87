/*
 * Finishes driver and manager task contracts and related allow-contract steps, posting the
 * caller's JSON string with an access token that is read once in the constructor. Three methods go
 * through OkGo with a dialog callback and parse the reply into one listener call each.
 * submitDriverContract instead builds its own OkHttp client, drives a LoadingDialog by hand and
 * posts every UI step back to the Activity's UI thread. On a 401 that path skips the listener: it
 * runs the logout calls, shows a dialog, and on confirmation opens LoginActivity and finishes the
 * current Activity.
 */
package app.driver.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.jallatec.freighttransport.view.dialog.CustomDialog;
import com.jallatec.freighttransport.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import app.activity.LogUtil;
import app.driver.callback.ResultListener;
import app.freight.util.MoneyFormatter;
import app.freight.util.PreferenceStore;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractFinishService {
    /**
     * Read only once, at construction, so a token stored later is not seen by this instance. An
     * absent token becomes an empty Authorization header.
     */
    public String accessToken;
    public Context context;
    /**
     * Holds the dialog shown on a 401 so goToLogin can dismiss it. It is replaced each time
     * showSubmitDialog runs.
     */
    public CustomDialog dialog;
    public ContractFinishService(Context context){
        this.context = context;
        accessToken = PreferenceStore.getInstance(context).getString("key_at", "");
    }

    /**
     * params must already be a JSON string and is sent as is. The context must be an Activity,
     * because every result is posted through runOnUiThread on a cast of it.
     */
    public void submitDriverContract(String params, ResultListener l) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setType((WindowManager.LayoutParams.TYPE_APPLICATION));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("正在提交...");
        loadingDialog.show();
        // A new client is built per call with 30-second connect, read and write timeouts and a
        // one-second ping. Retry on connection failure is off, so a dropped connection reaches
        // onFailure instead of being sent again.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .pingInterval(1, TimeUnit.SECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false).build();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // This request is tagged with the service instance, while the OkGo methods below tag
        // theirs with the context.
        Request request = new Request.Builder().url("https://api.example:7443/api/el/app/taskContract/finishDriverContract").post(body).
                addHeader("Authorization", accessToken).tag(this).build();

        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, so dialog and listener work must be
        // posted to the Activity's UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ((Activity) context).runOnUiThread(() -> {
                    // The listener gets the network message before the dialog closes; both steps
                    // run inside the same posted task.
                    l.onError("网络异常，请稍后重试。");
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Activity activity = (Activity) context;
                LogUtil.logMessage("code：" + response.code());
                // Every status closes the loading dialog. It is posted before the result, so
                // the dialog is gone by the time the listener runs.
                if (response.code() != 200) {
                    // The body is never read on these paths, so the response is closed here to
                    // release its connection.
                    response.close();
                    activity.runOnUiThread(() -> {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    });
                }
                if (response.code() == 200) {
                    activity.runOnUiThread(() -> {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    });
                    try {
                        // string() reads the whole body and then closes it. An IOException here is
                        // reported with the same message as a JSON error.
                        String str = response.body().string();
                        LogUtil.logMessage("完成道路货物运输合同：" + str);
                        JSONObject obj = new JSONObject(str);
                        // Parsing happens on the background thread. r and obj are captured so only
                        // the listener call runs on the UI thread. A missing or non-boolean
                        // success field throws and goes to the JSONException branch.
                        boolean r = obj.getBoolean("success");

                        activity.runOnUiThread(() -> {
                            if (r) {
                                String data = obj.optString("data");
                                l.onSuccess(data);

                            } else {
                                 l.onError(obj.optString("errMessage"));
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            l.onError("数据解析错误");
                        });
                    } catch (IOException e) {
                        activity.runOnUiThread(() -> {
                            l.onError("数据解析错误");
                        });
                        e.printStackTrace();
                    }

                } else if (response.code() == 401) {
                    // Session is no longer valid: ask the user to log in again
                    if (context != null) {
                        activity.runOnUiThread(() -> {
                            // A 401 never calls the listener, so the caller gets neither onSuccess
                            // nor onError and the flow moves to the login dialog.
                            showLoginDialog(activity);
                        });
                    }
                } else if (response.code() == 403) {
                    activity.runOnUiThread(() -> {
                        l.onError("暂无权限");
                    });
                } else {
                    activity.runOnUiThread(() -> {
                        // Any other status reports the HTTP reason phrase from the response.
                        l.onError(response.message());
                    });
                }
            }
        });

    }
    /**
     * Only delegates to showSubmitDialog, which runs the logout calls and shows the dialog.
     */
    private void showLoginDialog(Activity activity) {
        showSubmitDialog(activity);
    }

    /**
     * data must be a JSON object. For example, {"success":true,"data":{"contractUrl":"u"}} gives
     * onSuccess("u") and {"success":true,"data":{}} gives onSuccess(""). If data is missing or not
     * an object, getJSONObject throws and the listener gets the parse-error message.
     */
    public void submitDriverAllowContract(String params, ResultListener l) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.example:7443/api/el/app/taskContract/finishDriverAllowContract")
                .headers("Authorization", accessToken).tag(context).upRequestBody(body).
                execute(new AbstractStringDialogCallback(context, "正在提交...") {
                    @Override
                    public void mySuccess(com.lzy.okgo.model.Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("完成经纪人授权协议合同：" + body);
                        try {
                            JSONObject obj = new JSONObject(body);
                            if (obj.getBoolean("success")) {
                                JSONObject data = obj.getJSONObject("data");
                                if (data.has("contractUrl")) {
                                    String url = data.optString("contractUrl");
                                    l.onSuccess(url);
                                } else {
                                    l.onSuccess("");
                                }
                            } else {
                                String err = obj.optString("errMessage");
                                l.onError(err);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            l.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String err) {
                        // Failures reported by the callback reach the listener unchanged.
                        l.onError(err);
                    }
                });
    }

    /**
     * Unlike submitDriverAllowContract, data is passed on as text without being opened, so a
     * success reply of any data shape reaches onSuccess.
     */
    public void submitManagerContract(String params, ResultListener l) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.example:7443/api/el/app/taskContract/finishDriverManagerContract")
                .headers("Authorization", accessToken)
                .tag(context)
                .upRequestBody(body).
                execute(new AbstractStringDialogCallback(context, "正在提交...") {
                    @Override
                    public void mySuccess(com.lzy.okgo.model.Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("完成商砼自营车辆承运合同：" + body);
                        try {
                            JSONObject obj = new JSONObject(body);
                            if (obj.getBoolean("success")) {
                                String url = obj.optString("data");
                                l.onSuccess(url);
                            } else {
                                String err = obj.optString("errMessage");
                                l.onError(err);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            l.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String err) {
                        l.onError(err);
                    }
                });

    }

    /**
     * Parses the reply exactly like submitDriverAllowContract; only the endpoint and log text
     * differ. An empty string sent to onSuccess means success without a contractUrl.
     */
    public void queryDriverAllowContractByCreateFinish(String params, ResultListener l) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        OkGo.<String>post("https://api.example:7443/api/el/app/taskContract/getDriverAllowContractByCreateFinish")
                .headers("Authorization", accessToken)
                .tag(context)
                .upRequestBody(body).
                execute(new AbstractStringDialogCallback(context, "正在提交...") {
                    @Override
                    public void mySuccess(com.lzy.okgo.model.Response<String> response) {
                        String body = response.body();
                        LogUtil.logMessage("新的完成经纪人授权协议合同接口：" + body);
                        try {
                            JSONObject obj = new JSONObject(body);
                            if (obj.getBoolean("success")) {
                                JSONObject data = obj.getJSONObject("data");
                                if (data.has("contractUrl")) {
                                    String url = data.optString("contractUrl");
                                    l.onSuccess(url);
                                } else {
                                    l.onSuccess("");
                                }
                            } else {
                                String err = obj.optString("errMessage");
                                l.onError(err);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            l.onError("数据解析错误");
                        }
                    }

                    @Override
                    public void onErrorHandled(String err) {
                        l.onError(err);
                    }
                });

    }



    /**
     * clearUserData and onLogout run before the dialog is shown, so they take effect even if the
     * user never presses submit. The lambda's own dialog parameter shadows the field of the same
     * name.
     */
    public final void showSubmitDialog(Activity activity){
        CustomApplication.clearUserData();
        MoneyFormatter.onLogout(activity);
        dialog = new CustomDialog(activity, R.style.DialogTransparent, R.layout.bussiness_dialog_view, false)
                .setOnClickSubmitListener(dialog -> {
                    goToLogin(activity,dialog);
                });
        dialog.show();
    }
    /**
     * Dismisses the field, which showSubmitDialog set to the dialog whose submit button was
     * pressed.
     */
    private void goToLogin(Activity activity, CustomDialog dialog){
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // The dialog is dismissed before finish so its window is not left attached to an Activity
        // that is finishing.
        this.dialog.dismiss();
        activity.finish();
    }
}
