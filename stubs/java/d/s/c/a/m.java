// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package d.s.c.a;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

/**
 * Renamed MiPushClient. Registering makes a registration id on this device and broadcasts the
 * "register" command result to the app's PushMessageReceiver (action
 * com.xiaomi.mipush.RECEIVE_MESSAGE, limited to the app's package).
 */
public class m {
    private static String regId;

    private m() {
    }

    /** registerPush. */
    public static void I(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        g_2.log("registered app " + appId + " with id " + regId);
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", new o("register", Collections.singletonList(regId), 0L));
        context.sendBroadcast(intent);
    }

    /** getRegId: null before registration. */
    public static String C(Context context) {
        return regId;
    }

    /** turnOnPush: the callback gets code 0 on the main thread once registered, else -1. */
    public static void k0(Context context, b_2 callback) {
        long code = regId != null ? 0L : -1L;
        g_2.log("turn on push: " + code);
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a_2(code)));
    }

    /** Renamed CodeResult. */
    public static class a_2 {
        private final long resultCode;

        public a_2(long resultCode) {
            this.resultCode = resultCode;
        }

        /** getResultCode. */
        public long a() {
            return resultCode;
        }
    }

    /** Renamed UPSTurnCallBack: result of turnOnPush. */
    public interface b_2 {
        void a(a_2 result);
    }
}
