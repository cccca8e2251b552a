// Stand-in for AMap's route search (served jars' listener has a method the app lacks; AMap's servers can't be reached):
// one walking path: its steps (read by map2d's WalkRouteOverlay) and its length in metres.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath {
    private List<WalkStep> steps;
    private float distance;

    public WalkPath(List<WalkStep> steps, float distance) {
        this.steps = steps;
        this.distance = distance;
    }

    public List<WalkStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }
}
