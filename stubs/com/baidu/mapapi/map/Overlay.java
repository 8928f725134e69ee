/* Stand-in for the Baidu Map SDK's Overlay (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something drawn on a map: marker, circle, polygon or polyline. */
public abstract class Overlay {
    /** The map this overlay is on, or null once removed. */
    BaiduMap map;
    private Bundle extraInfo;

    Overlay() {
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Takes this overlay off its map; does nothing if it is not on one. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
