// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

/** Receives each location fix (or failure). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
