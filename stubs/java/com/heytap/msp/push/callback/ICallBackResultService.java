// Stand-in for Heytap (OPPO) push (not served by any registry): only the members this app calls.
package com.heytap.msp.push.callback;

/** Results of push registration and status calls. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);

    void onSetPushTime(int code, String pushTime);
}
