/* Stand-in for the Baidu Map SDK's search SearchResult (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.core;

/** Base of every search result; error says why there is no data. */
public class SearchResult {
    public enum ERRORNO {
        RESULT_NOT_FOUND,
        /** The search service could not be reached (the stand-in has none). */
        NETWORK_ERROR
    }

    public ERRORNO error;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
