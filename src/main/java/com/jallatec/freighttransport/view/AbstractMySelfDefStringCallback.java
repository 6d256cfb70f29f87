/*
 * Base OkGo string callback that turns each HTTP outcome into one of two hooks: mySuccess for
 * status 200 and onErrorHandled for failures, both empty by default so subclasses override only
 * what they need. Transport errors and statuses other than 200 and 401 become a message for
 * onErrorHandled. A 401 clears the stored session and shows a dialog whose submit button opens
 * LoginActivity and then finishes the current activity. The activity given at construction hosts
 * that dialog and is the one finished.
 */
package com.jallatec.freighttransport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.activity.LogUtil;
import app.freight.util.MoneyFormatter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class  AbstractMySelfDefStringCallback extends StringCallback{

    private CustomDialog dialog;
    private Activity activity;
    public AbstractMySelfDefStringCallback(Activity activity){
        this.activity=activity;
    }

    /**
     * The context is cast directly, so it must be an Activity; any other Context throws
     * ClassCastException here.
     */
    public AbstractMySelfDefStringCallback(Context context){
        activity=(Activity) context;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // Logs the status code first; timeout, refused-connection and any other failure then each
        // pass a fixed network message to onErrorHandled.
        LogUtil.logMessage("code:" + response.code());
        if (response.getException() instanceof SocketTimeoutException) {
            onErrorHandled("网络异常，请稍后重试。");
        }else if(response.getException() instanceof ConnectException) {
            onErrorHandled("网络异常，请稍后重试。");
        }else {
            onErrorHandled("网络异常，请稍后重试。");
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.code() == 200) {
            mySuccess(response);
        } else if (response.code() == 401) {//没有权限:跳转到登录界面重新登陆
                if (activity != null) {
                showDiaLog(activity);
            }
       }else if(response.code()==403){
            //没有权限
            onErrorHandled("暂无权限");
        }else{
            String errorInformation=response.message();
            onErrorHandled(errorInformation);
        }
    }

    //成功之后处理数据
    public void mySuccess(Response<String> response) {

    }

    //错误信息处理
    public void onErrorHandled(String errorInfor) {

    }



    private void showDiaLog(final Activity activity) {
        CustomApplication.clearUserData();//自动退出到登录界面
        MoneyFormatter.clearLoginState(activity);
        dialog=new CustomDialog(activity, R.style.DialogTheme,R.layout.dialog_login_outtermet,false)
                .setOnClickSubmitListener(dialog -> redirectToLogin(activity,dialog));
        dialog.show();
    }

    private void redirectToLogin(Activity activity,CustomDialog dialog) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        this.dialog.dismiss();
        activity.finish();
    }



}
