/*
 * Subclasses the vivo push SDK receiver. A clicked notification and a pass-through message are
 * each forwarded, with the same context and message, to the base receiver, which adds nothing of
 * its own.
 */
package com.jallatec.freighttransport.jpush;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 自定义vivo推送消息服务
 */
public class VivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        super.onNotificationMessageClicked(context, msg);
    }


    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage msg) {
        super.onTransmissionMessage(context, msg);


    }


}
