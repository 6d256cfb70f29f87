// Stand-in for AMap location SDK (not served by any registry): only the members this app calls.
package com.amap.api.location;

/** Distance between coordinates. */
public class CoordinateConverter {
    private static final double EARTH_RADIUS_M = 6371008.8;

    /** Great-circle (haversine) distance between two points, in metres. */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
