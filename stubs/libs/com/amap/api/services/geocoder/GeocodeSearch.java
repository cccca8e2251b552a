// Stand-in for AMap's geocoder (served search jars don't fit the app; AMap's servers can't be reached):
// reverse geocoding answers the listener on the main thread with a plain address written from the coordinates themselves (no map data here).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalSearch;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        LatLonPoint point = query.getPoint();
        LocalSearch.remember(point);
        // e.g. 23.129, 113.264 gives "北纬23.1290度东经113.2640度".
        String address = String.format(Locale.US, "%s%.4f度%s%.4f度",
                point.getLatitude() < 0 ? "南纬" : "北纬", Math.abs(point.getLatitude()),
                point.getLongitude() < 0 ? "西经" : "东经", Math.abs(point.getLongitude()));
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(address));
        LocalSearch.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onRegeocodeSearched(result, LocalSearch.CODE_OK);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
