// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

/**
 * Push client. Registering makes a registration id on this device and broadcasts the
 * "register" command result to the app's PushMessageReceiver (action
 * com.xiaomi.mipush.RECEIVE_MESSAGE, limited to the app's package).
 */
public class MiPushClient {
    private static String regId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        Logger.log("registered app " + appId + " with id " + regId);
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", new MiPushCommandMessage("register", Collections.singletonList(regId), 0L));
        context.sendBroadcast(intent);
    }

    /** Null before registration. */
    public static String getRegId(Context context) {
        return regId;
    }

    /** The callback gets code 0 on the main thread once registered, else -1. */
    public static void turnOnPush(Context context, UPSTurnCallBack callback) {
        long code = regId != null ? 0L : -1L;
        Logger.log("turn on push: " + code);
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new CodeResult(code)));
    }

    /** Result code of a push switch. */
    public static class CodeResult {
        private final long resultCode;

        public CodeResult(long resultCode) {
            this.resultCode = resultCode;
        }

        public long getResultCode() {
            return resultCode;
        }
    }
}
