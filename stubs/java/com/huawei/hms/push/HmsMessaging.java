// Stand-in for Huawei HMS push (not served by any registry): only the members this app calls.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/** Switches push delivery on for this device. */
public class HmsMessaging {
    private static HmsMessaging instance;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    /** Turns push on; the returned task has already succeeded. */
    public Task<Void> turnOnPush() {
        return new Task<>(null);
    }
}
