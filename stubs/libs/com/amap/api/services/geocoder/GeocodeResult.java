// Stand-in for AMap's geocoder (served search jars don't fit the app; AMap's servers can't be reached):
// the answer type of forward geocoding, which the app never asks for (only its listener method names it).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
