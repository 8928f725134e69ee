/* Stand-in for the Baidu Panorama SDK's PanoramaView (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A street-panorama view. It stores the camera values it is given; there is no panorama server,
 * so setPanorama reports the start of a load and then a load error to the listener.
 */
public class PanoramaView extends FrameLayout {
    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private PanoramaViewListener listener;
    private float pitch;
    private float heading;
    private int level;
    private ImageDefinition imageDefinition = ImageDefinition.ImageDefinitionMiddle;
    private double longitude;
    private double latitude;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /** No panorama is drawn, so there are no road links to show. */
    public void setShowTopoLink(boolean show) {
    }

    public void setPanoramaPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getPanoramaPitch() {
        return pitch;
    }

    public void setPanoramaHeading(float heading) {
        this.heading = heading;
    }

    public float getPanoramaHeading() {
        return heading;
    }

    public void setPanoramaLevel(int level) {
        this.level = level;
    }

    public int getPanoramaLevel() {
        return level;
    }

    public void setPanoramaImageLevel(ImageDefinition definition) {
        this.imageDefinition = definition;
    }

    /** Longitude and latitude of the wanted panorama, in the given coordinate type. */
    public void setPanorama(double longitude, double latitude, int coordType) {
        this.longitude = longitude;
        this.latitude = latitude;
        if (listener != null) {
            listener.onLoadPanoramaBegin();
            listener.onLoadPanoramaError("no panorama service in this stand-in");
        }
    }

    /** The longitude and latitude last asked for: the state a test reads (no panorama is drawn). */
    public double[] getPanoramaPosition() {
        return new double[]{longitude, latitude};
    }

    /** Nothing renders, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        listener = null;
    }
}
