/* Stand-in for the Baidu Map SDK's Projection (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts between map view pixels and coordinates for the map's current camera. It uses a plain
 * spherical Web Mercator (a 256 * 2^zoom pixel world, the camera target at the view centre) and
 * ignores rotation; Baidu's own projection and level scale differ a little.
 */
public final class Projection {
    static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = worldX(status.target.longitude, size) + (point.x - map.viewWidth() / 2.0);
        double y = worldY(status.target.latitude, size) + (point.y - map.viewHeight() / 2.0);
        return new LatLng(latOf(y, size), lonOf(x, size));
    }

    Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        double size = worldSize(status.zoom);
        double x = worldX(latLng.longitude, size) - worldX(status.target.longitude, size) + map.viewWidth() / 2.0;
        double y = worldY(latLng.latitude, size) - worldY(status.target.latitude, size) + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static double lonOf(double x, double size) {
        return x / size * 360.0 - 180.0;
    }

    static double latOf(double y, double size) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
    }
}
