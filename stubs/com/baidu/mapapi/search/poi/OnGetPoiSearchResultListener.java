/* Stand-in for the Baidu Map SDK's OnGetPoiSearchResultListener (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
