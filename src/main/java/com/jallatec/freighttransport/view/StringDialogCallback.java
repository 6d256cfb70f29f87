/*
 * An abstract response callback that shows a spinner ProgressDialog while a request runs and maps
 * failures to onErrorHandled. onBefore shows the spinner, onAfter hides it, and cancelling the
 * spinner calls onCancel on this object. A 401 response shows a CustomDialog whose submit clears
 * push state and opens the login screen; this casts mContext to Activity, so the context must be
 * one.
 */
package com.jallatec.freighttransport.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;

import c.e.a.g.i;
import c.e.a.g.j;
import c.e.a.g.l;
import c.i.a.a_2;
import c.i.a.c.c_2;
import c.i.a.i.d_2;

import cn.jpush.android.api.JPushInterface;

import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.login.LoginActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringDialogCallback extends c_2 implements DialogInterface.OnCancelListener {
    public ProgressDialog dialog;
    public Context mContext;
    public CustomDialog dialog1;


    public StringDialogCallback(Context context) {
        this(context, "数据加载中...");
    }


    /**
     * The ProgressDialog is built in the constructor, so the context must be able to host a
     * dialog; this object is registered as its cancel listener.
     */
    public StringDialogCallback(Context context, String title) {
        super();
        dialog = new ProgressDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(title);
        dialog.setOnCancelListener(this);
        this.mContext = context;
    }

    @Override
    public void onBefore(d_2 request) {
        /**
         * 网络监测
         */
        if (!i.a(CustomApplication.a_5)) {
            // When i.a returns false, the message goes to l.b and the method returns before the
            // spinner is shown, so onAfter later finds it not showing and does nothing.
            l.b("网络异常,请检查后重试...");
            return;
        }
        // The isShowing guard keeps show from being called again while the spinner is already up.
        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onAfter(String t, Exception e) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (e instanceof SocketTimeoutException) onErrorHandled("请求链接超时");
        else if (e instanceof ConnectException) onErrorHandled("服务器异常，请稍后重试");
        else if (response != null && response.code() == 401) {
            showDiaLog((Activity) mContext);
        } else onErrorHandled(e.getMessage());
    }

    /**
     * @param erroInfo 错误信息
     */
    public void onErrorHandled(String erroInfo) {

    }

    /**
     * Runs when the spinner is cancelled, which the back key can still do because
     * setCanceledOnTouchOutside(false) rules out outside taps; it passes mContext to a_2.h().a.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        a_2.h().a(mContext);
    }

    private void showDiaLog(Activity activity) {
        //全局退出时间报红并且动作设置别名为空
        Set<String> tagSet = new HashSet<String>();
        tagSet.add("master");
        String userId = j.a(activity).a("key_userId");
        dialog1 = new CustomDialog(activity, 2131755230, 2131427430, false).setOnClickSubmitListener(dialog -> {
            CustomApplication.a();
            JPushInterface.clearAllNotifications(activity);
            JPushInterface.deleteAlias(activity, Integer.parseInt(userId));
            JPushInterface.deleteTags(activity, Integer.parseInt(userId), tagSet);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            dialog1.dismiss();
            activity.finish();
        });
        dialog1.show();
    }

}
