/* Stand-in for the Baidu Map SDK's GeoCoder (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.geocode;

/** A geocoding client. The app only creates it, sets a listener and destroys it (it never searches), so that is all it has. */
public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the client: the listener is dropped. */
    public void destroy() {
        listener = null;
    }
}
