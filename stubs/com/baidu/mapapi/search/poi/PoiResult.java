/* Stand-in for the Baidu Map SDK's PoiResult (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private final List<PoiInfo> allPoi;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi) {
        super(error);
        this.allPoi = allPoi;
    }

    /** The hits, or null when the search failed. */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
