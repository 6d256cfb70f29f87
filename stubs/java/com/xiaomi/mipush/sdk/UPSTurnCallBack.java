// Stand-in for Xiaomi MiPush (not served by any registry): only the members this app calls.
package com.xiaomi.mipush.sdk;

/** Result of turnOnPush. */
public interface UPSTurnCallBack {
    void onResult(MiPushClient.CodeResult result);
}
