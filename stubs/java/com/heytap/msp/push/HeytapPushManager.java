// Stand-in for Heytap (OPPO) push (not served by any registry): only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/** Entry point of the push service: registration hands out a register id made on this device. */
public class HeytapPushManager {
    private static boolean initialized;
    private static String registerId;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        initialized = true;
    }

    /** This device carries the push service. */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    /** Registers the app; the callback gets code 0 and a register id on the main thread (-1 before init). */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        int code = initialized ? 0 : -1;
        String id = initialized ? UUID.randomUUID().toString().replace("-", "") : "push not initialised";
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(code, id));
    }

    public static void setRegisterID(String id) {
        registerId = id;
    }

    /** Nothing to ask for: the stand-in shows no system prompt. */
    public static void requestNotificationPermission() {
    }
}
