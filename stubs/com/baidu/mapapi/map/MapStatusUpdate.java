/* Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/** A change of camera, made by MapStatusUpdateFactory and applied by BaiduMap.setMapStatus/animateMapStatus. */
public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLng target, float zoom, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /** The camera after this update; the zoom is not yet limited to the map's range. */
    MapStatus apply(MapStatus current) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        float newRotate = current.rotate;
        if (status != null) {
            if (status.target != null) newTarget = status.target;
            if (!Float.isNaN(status.zoom)) newZoom = status.zoom;
            if (!Float.isNaN(status.rotate)) newRotate = status.rotate;
        }
        if (target != null) newTarget = target;
        if (!Float.isNaN(zoom)) newZoom = zoom;
        if (bounds != null) {
            // Centre and size measured in Web Mercator units at zoom 0 (a 256-unit world).
            double west = Projection.worldX(bounds.southwest.longitude, Projection.TILE_SIZE);
            double east = Projection.worldX(bounds.northeast.longitude, Projection.TILE_SIZE);
            double north = Projection.worldY(bounds.northeast.latitude, Projection.TILE_SIZE);
            double south = Projection.worldY(bounds.southwest.latitude, Projection.TILE_SIZE);
            newTarget = new LatLng(Projection.latOf((north + south) / 2, Projection.TILE_SIZE),
                    Projection.lonOf((west + east) / 2, Projection.TILE_SIZE));
            if (width > 0 && height > 0) {
                double fit = Double.MAX_VALUE;
                if (east - west > 0) fit = Math.min(fit, width / (east - west));
                if (south - north > 0) fit = Math.min(fit, height / (south - north));
                // A single point fits at any zoom: MAX_VALUE ends as the map's highest level.
                newZoom = fit == Double.MAX_VALUE ? Float.MAX_VALUE : (float) (Math.log(fit) / Math.log(2));
            }
        }
        return new MapStatus(newTarget, newZoom, newRotate);
    }
}
