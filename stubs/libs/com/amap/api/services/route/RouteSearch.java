// Stand-in for AMap's route search (served jars' listener has a method the app lacks; AMap's servers can't be reached):
// a walk route is answered on the main thread as the straight line from start to target, with its length.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener target = listener;
        LatLonPoint from = query.getFromAndTo().getFrom();
        LatLonPoint to = query.getFromAndTo().getTo();
        float distance = LocalSearch.distance(from, to);
        List<LatLonPoint> line = new ArrayList<>();
        line.add(from);
        line.add(to);
        WalkStep step = new WalkStep("步行" + Math.round(distance) + "米", "", "", line, distance);
        WalkPath path = new WalkPath(Collections.singletonList(step), distance);
        final WalkRouteResult result = new WalkRouteResult(from, to, Collections.singletonList(path));
        LocalSearch.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onWalkRouteSearched(result, LocalSearch.CODE_OK);
                }
            }
        });
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    /** The start and target points of a route. */
    public static class FromAndTo {
        private LatLonPoint from;
        private LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    /** A walk route to find between two points; mode picks among AMap's walking modes. */
    public static class WalkRouteQuery {
        private FromAndTo fromAndTo;
        private int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }
}
