/* Stand-in for the Baidu Map SDK's PolygonOptions (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A polygon description: at least three points, fill and outline. Its extra info is given to the polygon. */
public final class PolygonOptions extends OverlayOptions {
    List<LatLng> points;
    int fillColor;
    Stroke stroke;
    boolean dottedStroke;
    PolylineDottedLineType dottedStrokeType;
    private Bundle extraInfo;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions dottedStroke(boolean dottedStroke) {
        this.dottedStroke = dottedStroke;
        return this;
    }

    public PolygonOptions dottedStrokeType(PolylineDottedLineType type) {
        this.dottedStrokeType = type;
        return this;
    }

    public PolygonOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    @Override
    Overlay createOverlay() {
        Polygon polygon = new Polygon(new ArrayList<>(points), this);
        polygon.setExtraInfo(extraInfo);
        return polygon;
    }
}
