/* Stand-in for the Baidu Map SDK's PoiDetailSearchResult (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** The app reads nothing from it; it only appears in OnGetPoiSearchResultListener. */
public class PoiDetailSearchResult extends SearchResult {
    PoiDetailSearchResult() {
    }
}
