/* Stand-in for the Baidu Map SDK's Polyline (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final int color;
    final boolean dottedLine;

    Polyline(List<LatLng> points, PolylineOptions options) {
        this.points = points;
        this.width = options.width;
        this.color = options.color;
        this.dottedLine = options.dottedLine;
    }
}
