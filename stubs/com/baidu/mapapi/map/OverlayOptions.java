/* Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

/** Describes an overlay; BaiduMap.addOverlay turns it into the matching Overlay. */
public abstract class OverlayOptions {
    OverlayOptions() {
    }

    /** Builds the overlay. */
    abstract Overlay createOverlay();
}
