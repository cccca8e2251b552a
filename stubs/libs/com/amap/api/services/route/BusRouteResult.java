// Stand-in for AMap's route search (served jars' listener has a method the app lacks; AMap's servers can't be reached):
// the answer type of a bus route search, which the app never asks for (only its listener names it).
package com.amap.api.services.route;

public class BusRouteResult {
}
