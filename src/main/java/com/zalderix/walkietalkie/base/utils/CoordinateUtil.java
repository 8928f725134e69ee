package com.zalderix.walkietalkie.base.utils;

/**
 * Coordinate conversions for uploading Baidu fixes, as the police half's
 * {@link com.zalderix.police.Utils.CoordinateUtil} does them: longitude first, {longitude, latitude} back.
 */
public final class CoordinateUtil {

    private CoordinateUtil() {
    }

    /** BD-09 (Baidu) to GCJ-02. */
    public static double[] bd09togcj02(double bdLon, double bdLat) {
        return com.zalderix.police.Utils.CoordinateUtil.bd09togcj02(bdLon, bdLat);
    }

    /** GCJ-02 to WGS-84 (GPS). */
    public static double[] gcj02towgs84(double lon, double lat) {
        return com.zalderix.police.Utils.CoordinateUtil.gcj02towgs84(lon, lat);
    }
}
