/* Stand-in for the Baidu Location SDK's Poi (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

/** A point of interest near a fix. The stand-in client has no POI service, so it never makes one. */
public final class Poi {
    private final String name;
    private final String tags;

    Poi(String name, String tags) {
        this.name = name;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }
}
