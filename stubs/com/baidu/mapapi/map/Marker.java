/* Stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker on a map; keeps what its options said (the map uses icon, anchor and clickable to find taps on it). */
public final class Marker extends Overlay {
    private final LatLng position;
    final BitmapDescriptor icon;
    final float anchorX;
    final float anchorY;
    final boolean clickable;
    final String title;

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.anchorX = options.anchorX;
        this.anchorY = options.anchorY;
        this.clickable = options.clickable;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }
}
