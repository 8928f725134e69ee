package com.zalderix.police.Utils;

/** WGS-84 (GPS) to GCJ-02 (Mars coordinates, used by Amap/Tencent maps) conversion. */
public class GeoConvertUtils {

    /** @return {lat, lon} in GCJ-02; points outside China are returned unchanged. */
    public static double[] gps84_To_Gcj02(double lat, double lon) {
        if (CoordinateUtil.outOfChina(lon, lat)) {
            return new double[]{lat, lon};
        }
        double[] offset = CoordinateUtil.offset(lon, lat);
        return new double[]{lat + offset[1], lon + offset[0]};
    }
}
