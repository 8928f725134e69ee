/* Stand-in for the Baidu Map SDK's TextureMapView (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The TextureView-backed map view. The stand-in draws nothing, so it is the same view as MapView
 * (it extends it to share the code; the real one does not).
 */
public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
