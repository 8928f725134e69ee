package com.zalderix.police.Utils;

/**
 * The last position the background location (CoreService) received, in Baidu coordinates
 * (bd09ll); 0 until the first fix.
 */
public class GpsUtils {
    public static double longitudeBd;
    public static double latitudeBd;
}
