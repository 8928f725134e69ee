/* Stand-in for the Baidu Panorama SDK's tools.Point (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi.tools;

/** A coordinate pair: x is the longitude, y the latitude. */
public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
