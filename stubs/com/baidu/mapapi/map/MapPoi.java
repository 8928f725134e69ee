/* Stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

/**
 * A base-map point of interest that was tapped. The stand-in map draws no base map, so it never
 * reports one; the type exists for OnMapClickListener.onMapPoiClick.
 */
public final class MapPoi {
    private MapPoi() {
    }
}
