/*
 * Submits settlement requests in two ways and reports the results through CashOutSubmitCallback.
 * submitSettlement builds its own OkHttp client and shows a loading dialog. It posts each
 * dismissal and callback to the UI thread of the Activity in context and delivers the "data"
 * string to success. submitCsSettlement goes through OkGo with retries turned off and passes the
 * first pay number, the first pay id and the remaining task count to onCsSubmitted. Network,
 * HTTP-status, server-flag and parse failures all end in onError.
 */
package app.cashout.api;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.jallatec.freighttransport.view.AbstractStringDialogCallback;
import com.jallatec.freighttransport.view.dialog.LoadingDialog;
import com.lzy.okgo.OkGo;

import app.activity.LogUtil;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashOutSubmitApi {
  public Context context;
  public String token;

  public CashOutSubmitApi(Context context) {
    this.context = context;
    // Captured once at construction and sent as Authorization on both requests.
    this.token = PreferenceStore.getInstance(context).getString("key_at", "");
  }

  // Context the request was started from, used to reach the UI thread in the callbacks
  public static Context getContext(CashOutSubmitApi api) {
    // The callbacks below cast this to Activity, so context must be an Activity.
    return api.context;
  }

  public void submitSettlement(String req,CashOutSubmitCallback callback) {

    // Created and shown before the request on the calling thread, so submitSettlement needs the UI
    // thread.
    final LoadingDialog dialog = new LoadingDialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setMessage("正在提交...");
    dialog.show();

    // The timeout values are in milliseconds, so 30000 means 30 s. A new client is built
    // on every call.
    OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30000L, TimeUnit.MILLISECONDS)
        .pingInterval(1L, TimeUnit.SECONDS)
        .readTimeout(30000L, TimeUnit.MILLISECONDS)
        .writeTimeout(30000L, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(false)
        .build(); //create OKHttpClient;
    // With retryOnConnectionFailure(false) above, OkHttp does not silently resend this POST after
    // a connection failure; req is sent unchanged as the body.
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
    Request request = new Request.Builder()
        .url("https://api.example:7443/api/st/app/stSettlement/addStSettlement")
        .post(body)
        .addHeader("Authorization", token)
        .tag(this)
        .build();
    // These methods run on OkHttp's worker thread, so every UI step is posted with runOnUiThread.
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        Activity activity = (Activity) getContext(CashOutSubmitApi.this);
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Network errors and timeouts give a fixed message, and the dialog is dismissed in the
            // same UI task.
            callback.onError("网络异常，请稍后重试。");
            if (dialog != null && dialog.isShowing()) {
              dialog.dismiss();
            }
          }
        });

      }

      @Override
      public void onResponse(Call call, final Response response) {
        Activity activity = (Activity) getContext(CashOutSubmitApi.this);
        LogUtil.logMessage("code：" + response.code());
        // On 200 the dismissal is posted first, so the dialog closes before success or the error
        // is delivered.
        if (response.code() == 200) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
            }
          });
          try {
            // string() consumes and closes the body; only non-200 replies need the explicit close
            // below.
            String json = response.body().string();
            LogUtil.logMessage("中国银行提现3：" + json);
            JSONObject object = new JSONObject(json);
            boolean success = object.getBoolean("success");

            if (success) {
              // getString throws if "data" is missing, so such a reply ends as the parse-error
              // message.
              String data = object.getString("data");
              activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  callback.success(data);
                }
              });
            } else {
              // getString turns a missing errMessage into a parse error rather than an empty
              // message.
              String errMessage = object.getString("errMessage");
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
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
              callback.onError(response.message());
            }
          });
        } else if (response.code() == 403) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
              callback.onError("暂无权限");
            }
          });
        } else {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
              }
              callback.onError(response.message());
            }
          });
        }
        // Non-200 bodies are never read, so the response is closed here to release it.
        if (response.code() != 200) {
          response.close();
        }
      }
    });

  }


  public void submitCsSettlement(String req,CashOutSubmitCallback callback) {
    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), req);
    // retryCount(0) below stops OkGo from resending this POST when it fails.
    OkGo.<String>post("https://api.example:7443/api/st/app/stSettlement/addCsStSettlement")
        .headers("Authorization", token)
        .upRequestBody(body)
        .tag(context)
        .retryCount(0)
        .execute(new AbstractStringDialogCallback(context,"正在提现") {
          @Override
          public void mySuccess(com.lzy.okgo.model.Response<String> response) {
            String json = response.body();
            LogUtil.logMessage("长沙提现3："+json);
            try {
              JSONObject object = new JSONObject(json);
              boolean success = object.getBoolean("success");
              if (success){
                // Expected shape: {"payIdList":[...],"payNoList":[...],"surplusTaskCount":...};
                // any missing key throws and becomes the parse-error message.
                JSONObject data = object.getJSONObject("data");
                JSONArray payId = data.getJSONArray("payIdList");
                JSONArray payNo = data.getJSONArray("payNoList");
                String taskCount=data.getString("surplusTaskCount");
                // Only index 0 is used: with payNoList ["N1","N2"], payIdList ["P1","P2"] and
                // surplusTaskCount "3", the callback gets ("N1","P1","3"). An empty list throws
                // JSONException here.
                String no= String.valueOf(payNo.get(0));
                String id= String.valueOf(payId.get(0));
                // The argument order is pay number, then pay id, then the remaining count.
                callback.onCsSubmitted(no,id,taskCount);

              }else {
                //后台异常信息
                String errMessage = object.getString("errMessage");
                callback.onError(errMessage);
              }
            } catch (JSONException e) {
              e.printStackTrace();
              //数据解析错误
              callback.onError("数据解析错误");
            }
          }

          @Override
          public void onErrorHandled(String msg) {
            callback.onError(msg);
          }
        });
  }


  /**
   * Implemented by the caller: success answers submitSettlement, onCsSubmitted answers
   * submitCsSettlement, and onError serves both.
   */
  public interface CashOutSubmitCallback {
    /**
     * Receives the raw "data" string from the submitSettlement reply.
     */
    void success(String payId);
    void onCsSubmitted(String no,String id,String count);
    void onError(String err);
  }
}
