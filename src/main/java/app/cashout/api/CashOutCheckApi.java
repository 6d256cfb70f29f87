/*
 * Posts a settlement check through a freshly built OkHttp client and resubmits a settlement
 * through OkGo, reporting both to a MessageCallback. checkSettlement shows a modal loading dialog
 * and enqueues the request. From OkHttp's background callback it posts every dialog dismissal and
 * callback call to the UI thread of the Activity held in context. On HTTP 200 it turns the "data"
 * array of strings into one JSON array string, and other status codes become error messages.
 * resubmitCsSettlement passes its loading text to AbstractStringDialogCallback and hands on the
 * "data" string. Both send the token captured by the constructor.
 */
package app.cashout.api;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.jallatec.freighttransport.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import app.activity.LogUtil;
import app.callback.MessageCallback;
import app.freight.util.PreferenceStore;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashOutCheckApi {
  public Context context;
  public String token;


  public CashOutCheckApi(Context context) {
    this.context = context;
    // Captured once at construction; both requests send it as the Authorization header.
    this.token = PreferenceStore.getInstance(context).getString("key_at", "");
  }

  // Context the request was started from, used to reach the UI thread in the callbacks
  public static Context getContext(CashOutCheckApi api) {
    return api.context;
  }


  public void checkSettlement(String req, MessageCallback callback) {
    // Created and shown on the calling thread, so checkSettlement has to be called from the UI
    // thread, where Android requires dialogs to be shown.
    final LoadingDialog dialog = new LoadingDialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    // Touches outside the dialog do not close it; the dismissals below do.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setMessage("正在提交...");
    dialog.show();

    // The timeouts are in milliseconds, so 30000 means 30 s. A new client is built
    // on every call.
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .pingInterval(1L, TimeUnit.SECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .writeTimeout(30000L, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .build(); //create OKHttpClient;
    // req is sent unchanged as the JSON body.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
    Request request = new Request.Builder()
        .url("https://api.example:7443/api/st/app/stSettlement/checkStSettlement")
        .post(body)
        .addHeader("Authorization", token)
        .tag(this)
        .build();
    // enqueue runs the call on OkHttp's dispatcher thread, so both methods below run off the UI
    // thread and post each UI step through runOnUiThread.
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        Activity activity = (Activity) getContext(CashOutCheckApi.this);
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Connection failures and the 30 s timeouts end here with a fixed network-error
            // message, after which the dialog is closed in the same UI task.
            callback.onError("网络异常，请稍后重试。");
            if (dialog != null && dialog.isShowing()) {
              dialog.dismiss();
            }
          }
        });

      }

      @Override
      public void onResponse(Call call, final Response response) {
        Activity activity = (Activity) getContext(CashOutCheckApi.this);
        LogUtil.logMessage("code：" + response.code());
        // The dismissal is posted before parsing, so the dialog is gone whether or not the body
        // parses.
        if (response.code() == 200) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
            }
          });
          LogUtil.logMessage("中国银行提现：" + body);
          try {
            // string() reads and closes the body; non-200 replies, whose body is never read, are
            // closed further down.
            String json = response.body().string();
            JSONObject object = new JSONObject(json);
            // A missing "success" key throws JSONException, which is reported as the parse-error
            // message.
            boolean success = object.getBoolean("success");
            if (success) {
              JSONArray data = object.getJSONArray("data");
              // For data ["A1","B2"], ids is that two-item list and str becomes the text
              // ["A1","B2"], which onSuccess receives as a single string.
              List<String> ids = JSON.parseArray(data.toString(),
                  String.class);
              Gson gson = new Gson();
              // str is effectively final, which lets the Runnable below capture it.
              String str = gson.toJson(ids);
              LogUtil.logMessage("提现申请" + str);
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  callback.onSuccess(str);
                }
              });
            } else {
              // optString yields "" if errMessage is missing.
              String errMessage = object.optString("errMessage");
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  callback.onError(errMessage);

                }
              });
            }
          } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                callback.onError("数据解析错误");

              }
            });
          } catch (IOException e) {
            // A failure while reading the body is reported with the same parse-error text as bad
            // JSON.
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                callback.onError("数据解析错误");
              }
            });
            e.printStackTrace();
          }

        } else if (response.code() == 401) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              callback.onError(response.message());
            }
          });
        } else if (response.code() == 403) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              callback.onError("暂无权限");
            }
          });
        } else {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              callback.onError(response.message());
            }
          });
        }
        // For every non-200 code the error callback was posted before this dismissal, so the UI
        // thread runs the callback first and then closes the dialog.
        if (response.code() != 200) {
          response.close();
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
            }
          });
        }
      }
    });

  }

  /**
   * Uses OkGo rather than a raw client; errors that AbstractStringDialogCallback reports arrive in
   * onErrorHandled and are forwarded unchanged.
   */
  public void resubmitCsSettlement(String req, MessageCallback callback) {
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
    OkGo.<String>post("https://api.example:7443/api/st/app/stSettlement/againCsStSettlement")
        .headers("Authorization", token)
        .tag(context)
        .upRequestBody(body)
        .execute(new AbstractStringDialogCallback(context,"正在提交...") {
          @Override
          public void mySuccess(com.lzy.okgo.model.Response<String> response) {
            String json = response.body();
            LogUtil.logMessage("长沙银行提现："+json);
            try {
              JSONObject object=new JSONObject(json);
              boolean success=object.getBoolean("success");
              if (success){
                  // "data" is read as a string; optString returns "" when it is missing, and
                  // onSuccess is still called.
                  String payNo=object.optString("data");
                  callback.onSuccess(payNo);
              }else {
                  String msg =object.optString("errMessage");
                  callback.onError(msg);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              // Bodies that are not JSON, or that have no "success" key, end here.
              callback.onError("数据解析错误");
            }
          }

          @Override
          public void onErrorHandled(String msg) {
            callback.onError(msg);
          }
        });

  }
}
