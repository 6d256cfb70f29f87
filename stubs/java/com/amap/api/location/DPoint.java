// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

/** A latitude/longitude pair in degrees. */
public class DPoint {
    final double latitude;
    final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
