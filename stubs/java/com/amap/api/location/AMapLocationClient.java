// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Location client of this device. The device's position is whatever was last given to
 * setLocation; once started, the client hands a fix to the listener on the main thread at once
 * and then every option interval, until onDestroy. Without a position it reports error 12.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private static volatile AMapLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /** Fails until the privacy policy has been shown and agreed to. */
    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("location privacy policy not shown and agreed");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Sets where the device is (null: no position available). */
    public static void setLocation(AMapLocation location) {
        deviceLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Stops the updates; the client is not used again. */
    public void onDestroy() {
        started = false;
        handler.removeCallbacks(tick);
        listener = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
        handler.postDelayed(tick, option.getInterval());
    }

    private AMapLocation currentFix() {
        AMapLocation location = deviceLocation;
        boolean highAccuracy = option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
        if (location == null) {
            AMapLocation failure = new AMapLocation(highAccuracy ? "gps" : "network");
            failure.errorCode = 12;
            failure.errorInfo = "no position available on this device";
            return failure;
        }
        AMapLocation fix = new AMapLocation(location, option.isNeedAddress());
        fix.setProvider(highAccuracy ? "gps" : "network");
        fix.setTime(System.currentTimeMillis());
        fix.errorCode = 0;
        fix.errorInfo = "success";
        fix.locationType = highAccuracy ? 1 : 5;
        fix.gpsAccuracyStatus = highAccuracy ? 1 : 0;
        return fix;
    }
}
