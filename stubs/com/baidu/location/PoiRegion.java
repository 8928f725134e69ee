/* Stand-in for the Baidu Location SDK's PoiRegion (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

/** The area a fix lies in. The stand-in client has no POI service, so it never makes one. */
public final class PoiRegion {
    private final String directionDesc;
    private final String name;
    private final String tags;

    PoiRegion(String directionDesc, String name, String tags) {
        this.directionDesc = directionDesc;
        this.name = name;
        this.tags = tags;
    }

    public String getDerectionDesc() {
        return directionDesc;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
