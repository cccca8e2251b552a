// Part of the AMap search stand-in (not an AMap class): the searches answer on the main thread
// from the query itself, since AMap's servers can't be reached. Shared geometry and the last
// position any search was made at (a search by city alone is answered around it).
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

public final class LocalSearch {
    public static final int CODE_OK = 1000;
    private static final double METRES_PER_DEGREE = 111320.0;
    private static LatLonPoint sLastPoint;

    private LocalSearch() {
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static synchronized void remember(LatLonPoint point) {
        sLastPoint = point;
    }

    public static synchronized LatLonPoint lastPoint() {
        return sLastPoint;
    }

    /** Great-circle distance in metres. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** The point metres away from centre in the compass direction degrees (0 = north, 90 = east). */
    public static LatLonPoint offset(LatLonPoint centre, double metres, double degrees) {
        double rad = Math.toRadians(degrees);
        double dLat = metres * Math.cos(rad) / METRES_PER_DEGREE;
        double dLng = metres * Math.sin(rad)
                / (METRES_PER_DEGREE * Math.max(0.01, Math.cos(Math.toRadians(centre.getLatitude()))));
        return new LatLonPoint(centre.getLatitude() + dLat, centre.getLongitude() + dLng);
    }

    /** Chinese name of the eight-way direction of degrees (0 = north). */
    public static String direction(double degrees) {
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        int i = (int) Math.round(((degrees % 360) + 360) % 360 / 45.0) % 8;
        return names[i];
    }
}
