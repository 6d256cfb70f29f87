/*
 * An abstract response callback that turns request failures into messages for onErrorHandled,
 * which subclasses override. A 401 response instead shows a CustomDialog whose submit clears push
 * notifications, alias and tags, then sends the user to the login screen. That dialog needs an
 * Activity, so a Context passed to the constructor must be one, or the cast throws
 * ClassCastException.
 */
package com.jallatec.freighttransport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import c.e.a.g.i;
import c.e.a.g.j;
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

public abstract class MySelfDefStringCallback extends c_2 {

    public Activity activity;
    public CustomDialog dialog;


    public MySelfDefStringCallback(Activity activity) {
        this.activity = activity;
    }

    public MySelfDefStringCallback(Context context) {
        super();
        this.activity = (Activity) context;
    }

    /**
     * @param erroInfo 错误信息
     */
    public void onErrorHandled(String erroInfo) {

    }

    private void showDiaLog(Activity activity) {
        //全局退出时间报红并且动作设置别名为空
        Set<String> tagSet = new HashSet<String>();
        tagSet.add("master");
        String userId = j.a(activity).a("key_userId");
        dialog = new CustomDialog(activity, 2131755230, 2131427430, false).setOnClickSubmitListener(dialog -> {
            CustomApplication.a();
            JPushInterface.clearAllNotifications(activity);
            // userId is parsed with Integer.parseInt, so a stored value that isn't a decimal
            // integer throws NumberFormatException inside this click handler.
            JPushInterface.deleteAlias(activity, Integer.parseInt(userId));
            JPushInterface.deleteTags(activity, Integer.parseInt(userId), tagSet);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            this.dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }

    @Override
    public void onBefore(d_2 request) {

        /**
         * 网络监测
         */
        if (!i.a(CustomApplication.a_5)) {
            onErrorHandled("网络异常,请检查后重试...");
        }

    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // The timeout test comes before ConnectException, and both come before the status check,
        // so a 401 reaches the dialog only when e is neither. Every other case passes
        // e.getMessage() on, and that may be null.
        if (e instanceof SocketTimeoutException) {
            onErrorHandled("请求链接超时");
        } else if (e instanceof ConnectException) {
            onErrorHandled("服务器异常，请稍后重试");
        } else if (response != null && response.code() == 401) {
            showDiaLog(activity);
        } else {
            onErrorHandled(e.getMessage());
        }
    }
}
