// Stand-in for vivo push (not served by any registry): only the members this app calls.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/** Push client of this device: turning push on hands out a registration id made locally. */
public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        this.context = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        if (context == null) {
            throw new VivoPushException("no context");
        }
        initialized = true;
    }

    /** Turns push on; the listener gets state 0 on the main thread, or 101 before initialize. */
    public void turnOnPush(IPushActionListener listener) {
        int state = 101;
        if (initialized) {
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
            }
            state = 0;
        }
        int result = state;
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(result));
    }

    /** The registration id, or null while push has not been turned on. */
    public String getRegId() {
        return regId;
    }
}
