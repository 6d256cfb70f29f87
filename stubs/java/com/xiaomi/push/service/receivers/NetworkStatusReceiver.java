// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Watches connectivity for the push connection; the stand-in holds no connection, so nothing to do. */
public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
