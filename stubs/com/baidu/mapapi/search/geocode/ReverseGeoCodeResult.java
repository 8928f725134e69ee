/* Stand-in for the Baidu Map SDK's search ReverseGeoCodeResult (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The app reads nothing from it; it only appears in OnGetGeoCoderResultListener. */
public class ReverseGeoCodeResult extends SearchResult {
    ReverseGeoCodeResult() {
    }
}
