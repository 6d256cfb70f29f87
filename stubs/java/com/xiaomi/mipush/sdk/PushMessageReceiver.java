// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of push results and messages, with the callbacks the app overrides. onReceive
 * dispatches by action: com.xiaomi.mipush.RECEIVE_MESSAGE carries a command result (extra
 * "command", a MiPushCommandMessage) or a pass-through message (extra "message", a
 * MiPushMessage); com.xiaomi.mipush.MESSAGE_ARRIVED and
 * com.xiaomi.mipush.MESSAGE_CLICKED carry a notification message (extra "message").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MiPushCommandMessage command = (MiPushCommandMessage) intent.getSerializableExtra("command");
        MiPushMessage message = (MiPushMessage) intent.getSerializableExtra("message");
        String action = intent.getAction();
        if (command != null) {
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (message != null) {
            if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
                onNotificationMessageArrived(context, message);
            } else if ("com.xiaomi.mipush.MESSAGE_CLICKED".equals(action)) {
                onNotificationMessageClicked(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
