/* Stand-in for the Baidu Map SDK's SuggestionSearch (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.sug;

/** A place-suggestion client. The app only creates it, sets a listener and destroys it (it never searches), so that is all it has. */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Releases the client: the listener is dropped. */
    public void destroy() {
        listener = null;
    }
}
