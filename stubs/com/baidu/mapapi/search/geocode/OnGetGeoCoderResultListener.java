/* Stand-in for the Baidu Map SDK's OnGetGeoCoderResultListener (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
