// Stand-in for AMap's route search (served jars' listener has a method the app lacks; AMap's servers can't be reached):
// one step of a walking path, with the members map2d's WalkRouteOverlay reads (instruction, road, action, polyline).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep {
    private String instruction;
    private String road;
    private String action;
    private List<LatLonPoint> polyline;
    private float distance;

    public WalkStep(String instruction, String road, String action, List<LatLonPoint> polyline, float distance) {
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.polyline = polyline;
        this.distance = distance;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getRoad() {
        return road;
    }

    public String getAction() {
        return action;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }
}
