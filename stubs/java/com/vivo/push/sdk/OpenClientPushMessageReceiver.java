// Stand-in for vivo push (not served by any registry): only the members this app calls.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

/** Receiver of vivo push messages; the callbacks do nothing by default. */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
