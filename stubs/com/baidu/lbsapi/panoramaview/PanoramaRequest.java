/* Stand-in for the Baidu Panorama SDK's PanoramaRequest (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Asks whether a street panorama exists at a point. There is no panorama server: a point inside
 * China's bounds (those of the app's CoordinateUtil) has one, a point outside has none.
 */
public final class PanoramaRequest {
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    /** Longitude and latitude in BD-09. */
    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        return new BaiduPanoData(longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271);
    }
}
