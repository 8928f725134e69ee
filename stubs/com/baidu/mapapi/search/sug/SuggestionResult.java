/* Stand-in for the Baidu Map SDK's SuggestionResult (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

/** The app reads nothing from it; it only appears in OnGetSuggestionResultListener. */
public class SuggestionResult extends SearchResult {
    SuggestionResult() {
    }
}
