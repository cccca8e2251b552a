// Stand-in for AMap's geocoder (served search jars don't fit the app; AMap's servers can't be reached):
// an address. Without map data the province, city, district and city code are unknown (empty); the formatted address says where the point is.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getCityCode() {
        return "";
    }
}
