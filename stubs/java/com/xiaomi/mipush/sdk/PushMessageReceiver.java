// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import d.s.c.a.o;
import d.s.c.a.p;

/**
 * Receiver of push results and messages, with the renamed callbacks the app overrides:
 * a = onCommandResult, b = onNotificationMessageArrived, c = onNotificationMessageClicked,
 * e = onReceivePassThroughMessage, f = onReceiveRegisterResult. onReceive dispatches by action:
 * com.xiaomi.mipush.RECEIVE_MESSAGE carries a command result (extra "command", an o) or a
 * pass-through message (extra "message", a p); com.xiaomi.mipush.MESSAGE_ARRIVED and
 * com.xiaomi.mipush.MESSAGE_CLICKED carry a notification message (extra "message").
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        o command = (o) intent.getSerializableExtra("command");
        p message = (p) intent.getSerializableExtra("message");
        String action = intent.getAction();
        if (command != null) {
            if ("register".equals(command.b())) {
                f(context, command);
            }
            a(context, command);
        } else if (message != null) {
            if ("com.xiaomi.mipush.MESSAGE_ARRIVED".equals(action)) {
                b(context, message);
            } else if ("com.xiaomi.mipush.MESSAGE_CLICKED".equals(action)) {
                c(context, message);
            } else {
                e(context, message);
            }
        }
    }

    /** onCommandResult. */
    public void a(Context context, o message) {
    }

    /** onNotificationMessageArrived. */
    public void b(Context context, p message) {
    }

    /** onNotificationMessageClicked. */
    public void c(Context context, p message) {
    }

    /** onReceivePassThroughMessage. */
    public void e(Context context, p message) {
    }

    /** onReceiveRegisterResult. */
    public void f(Context context, o message) {
    }
}
