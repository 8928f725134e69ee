/* Stand-in for the Baidu Map SDK's LatLng (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.model;

/** A geographic point in degrees. */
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
