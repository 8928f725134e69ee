/* Stand-in for the Baidu Map SDK's Polygon (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    private final List<LatLng> points;
    final int fillColor;
    final Stroke stroke;

    Polygon(List<LatLng> points, PolygonOptions options) {
        this.points = points;
        this.fillColor = options.fillColor;
        this.stroke = options.stroke;
    }

    /** The polygon's own copy of its points, taken when it was added. */
    public List<LatLng> getPoints() {
        return points;
    }
}
