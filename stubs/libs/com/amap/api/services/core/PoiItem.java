// Stand-in for AMap search's PoiItem (see LatLonPoint for why): a named place with its position,
// its address line (snippet) and the province/city/district names it lies in.
package com.amap.api.services.core;

public class PoiItem {
    private String poiId;
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String provinceName = "";
    private String cityName = "";
    private String adName = "";

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    @Override
    public String toString() {
        return title;
    }
}
