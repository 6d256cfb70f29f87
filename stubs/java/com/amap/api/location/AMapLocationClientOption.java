// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

/** Settings of a location client: mode, update interval in ms, and whether fixes carry an address. */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean needAddress = true;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    AMapLocationMode getLocationMode() {
        return locationMode;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    /** How a fix is obtained. */
    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }
}
