/* Stand-in for the Baidu Map SDK's PolylineOptions (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A polyline description: at least two points, width, colour, optional dots and textures. */
public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int width = 5;
    int color = 0xFF000000;
    boolean dottedLine;
    List<BitmapDescriptor> customTextureList;
    List<Integer> textureIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.customTextureList = textures;
        return this;
    }

    /** For each segment, the index of its texture in the custom texture list. */
    public PolylineOptions textureIndex(List<Integer> textureIndex) {
        this.textureIndex = textureIndex;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(new ArrayList<>(points), this);
    }
}
