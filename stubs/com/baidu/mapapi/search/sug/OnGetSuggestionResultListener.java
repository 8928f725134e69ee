/* Stand-in for the Baidu Map SDK's OnGetSuggestionResultListener (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
