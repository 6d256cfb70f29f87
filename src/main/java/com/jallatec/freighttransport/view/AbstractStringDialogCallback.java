/*
 * OkGo string callback that keeps a loading dialog on screen for the life of a request and routes
 * the result to the mySuccess and onErrorHandled hooks, which are empty by default. The dialog is
 * built in the constructor, shown in onStart if not already showing and dismissed in onFinish, so
 * one instance can serve later requests. A 401 clears the stored session and shows a login dialog
 * whose submit button opens LoginActivity and finishes the hosting activity.
 */
package com.jallatec.freighttransport.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.common.CustomApplication;
import com.jallatec.freighttransport.mvp.login.LoginActivity;
import com.jallatec.freighttransport.view.dialog.CustomDialog;
import com.jallatec.freighttransport.view.dialog.LoadingDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import app.freight.util.MoneyFormatter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class AbstractStringDialogCallback extends StringCallback {
    private LoadingDialog dialog;
    private CustomDialog loginDialog;
    private Context mContext;

    public AbstractStringDialogCallback(Context context) {
        this(context, "数据加载...");
    }

    public AbstractStringDialogCallback(Context context, String msg) {

        // The window feature is requested here, before onStart first shows the dialog, because a
        // dialog's window features must be set before its content is created.
        dialog = new LoadingDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        // 点击外部不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(msg);
      mContext = context;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        // Dismisses only if still showing, and does so before super.onFinish, so a dialog that is
        // already closed is left alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onFinish();
    }

    @Override
    public void onError(Response<String> response) {
        // Only timeout and connect exceptions reach onErrorHandled; any other failure calls no
        // hook, and the loading dialog is closed separately in onFinish.
        super.onError(response);

        //网络连接失败
        if (response.getException() instanceof SocketTimeoutException) {
            onErrorHandled("网络异常，请稍后重试。");
        }else if(response.getException() instanceof ConnectException) {
            onErrorHandled("网络异常，请稍后重试。");
        }

    }



    @Override
    public void onSuccess(Response<String> response) {

        if (response.code() == 200) {
            mySuccess(response);
        } else if (response.code() == 401) {//没有权限:跳转到登录界面重新登陆
            // mContext must be an Activity for this cast; if it is null, a 401 neither clears the
            // session nor reports anything.
            if (mContext != null) {
                showDiaLog((Activity) mContext);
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
        loginDialog=new CustomDialog(activity, R.style.DialogTheme,R.layout.dialog_login_outtermet,false)
                .setOnClickSubmitListener(dialog -> redirectToLogin(activity,dialog));
        loginDialog.show();
    }

    private void redirectToLogin(Activity activity,CustomDialog dialog) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        loginDialog.dismiss();
        activity.finish();
    }




}
