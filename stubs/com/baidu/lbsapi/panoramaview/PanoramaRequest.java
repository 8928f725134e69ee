/* Stand-in for the Baidu Panorama SDK's PanoramaRequest (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/** Asks whether a street panorama exists at a point. There is no panorama server, so the answer is always "none". */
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
        return new BaiduPanoData(false);
    }
}
