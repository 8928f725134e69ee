/* Stand-in for the Baidu Panorama SDK's BaiduPanoData (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi.model;

/** Panorama availability at a point, as answered by PanoramaRequest. */
public class BaiduPanoData {
    private final boolean hasStreetPano;

    public BaiduPanoData(boolean hasStreetPano) {
        this.hasStreetPano = hasStreetPano;
    }

    public boolean hasStreetPano() {
        return hasStreetPano;
    }
}
