/*
 * Base OkGo string callback with no UI that maps each outcome to mySuccess for status 200 or to
 * onErrorHandled with a message, both empty hooks for subclasses. Timeouts and refused connections
 * give a fixed network message, and 401 and 403 give fixed expiry and no-permission messages. Any
 * other error or status passes the response's own message through.
 */
package com.jallatec.freighttransport.view;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class AbstractStringCallback extends StringCallback {

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (response.getException() instanceof SocketTimeoutException) {
            onErrorHandled("网络异常，请稍后重试。");
        }else if(response.getException() instanceof ConnectException) {
            onErrorHandled("网络异常，请稍后重试。");
        }else {
            onErrorHandled(response.message());
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.code() == 200) {
            mySuccess(response);
        } else if (response.code() == 401) {
            onErrorHandled("登录信息已过期！");
        }else if(response.code()==403){
            onErrorHandled("暂无权限");
        }else{
            onErrorHandled(response.message());
        }
    }

    //成功之后处理数据
    public void mySuccess(Response<String> response) {

    }

    //错误信息处理
    public void onErrorHandled(String errorInfor) {

    }




}
