/*
 * Receives Huawei push callbacks. A refreshed push token is logged and, when it is not empty,
 * passed to sendTokenToServer. Incoming messages go straight to the base HmsMessageService
 * handling.
 */
package com.jallatec.freighttransport.jpush;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import app.activity.LogUtil;

/**
 * 自定义华为消息服务
 */
public class HwMessageService extends HmsMessageService {


    /**
     * Only writes the token to the log through LogUtil; the method itself sends nothing anywhere.
     */
    public final void sendTokenToServer(String token) {

        LogUtil.logMessage("sending token to server. token:" + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }


    /**
     * 当token刷新时执行该方法
     */
    @Override
    public void onNewToken(String token,Bundle bundle) {
        LogUtil.logMessage("have received refresh token " + token);

        // 判断token是否为空
        if (!TextUtils.isEmpty(token)) {
            sendTokenToServer(token);
        }
    }


}
