/* Stand-in for the Baidu Map SDK's InfoWindow (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

/** A view pinned above a map point; its bottom centre sits yOffset pixels below the point's screen position. */
public final class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
