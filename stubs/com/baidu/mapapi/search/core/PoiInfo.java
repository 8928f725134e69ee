/* Stand-in for the Baidu Map SDK's search PoiInfo (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One POI search hit. The stand-in search service finds nothing, so none is ever made by it. */
public class PoiInfo {
    private final String name;
    private final String address;
    private final String direction;
    private final LatLng location;

    public PoiInfo(String name, String address, String direction, LatLng location) {
        this.name = name;
        this.address = address;
        this.direction = direction;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDirection() {
        return direction;
    }

    public LatLng getLocation() {
        return location;
    }
}
