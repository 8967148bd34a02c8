/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by Maven Central): a latitude and
 * longitude pair in degrees.
 */
package com.baidu.mapapi.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
