/* Stand-in for the Baidu Map SDK's HeatMap (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

/**
 * A heat-map layer. This app never builds or adds one (it only calls removeHeatMap on a field
 * that stays null), so there is nothing for removeHeatMap to take off a map.
 */
public final class HeatMap {
    private HeatMap() {
    }

    public void removeHeatMap() {
    }
}
