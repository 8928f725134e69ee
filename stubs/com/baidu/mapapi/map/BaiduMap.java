/* Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map controller of a MapView. It draws no tiles or overlays: it keeps the overlays in a
 * list, the camera, the location-layer data and the listeners. Info windows are real child views
 * of the MapView, placed over their point. A tap on the view goes to the topmost clickable marker
 * under it (by its icon size and anchor), or else to the map click listener; every touch goes to
 * the map touch listener.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<InfoWindow> infoWindows = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    /** Stand-in defaults: centre (0, 0) at level 12, levels 4 to 21. */
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f, 0f);
    private float minZoomLevel = 4f;
    private float maxZoomLevel = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private float downX;
    private float downY;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMarkerClickListener {
        /** Returns true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    // ---- overlays ----

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** The overlays on the map, oldest first: the state a test reads (the stand-in draws nothing). */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void removeOverLays(List<Overlay> toRemove) {
        if (toRemove == null) {
            return;
        }
        for (Overlay overlay : new ArrayList<>(toRemove)) {
            if (overlay != null && overlay.map == this) {
                removeOverlay(overlay);
            }
        }
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** Removes every overlay and info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    // ---- camera ----

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.apply(mapStatus);
        float zoom = Math.max(minZoomLevel, Math.min(maxZoomLevel, next.zoom));
        mapStatus = new MapStatus(next.target, zoom, next.rotate);
        view.requestLayout();
    }

    /** Same as setMapStatus: the stand-in does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        if (max < min) {
            return;
        }
        maxZoomLevel = max;
        minZoomLevel = min;
        float zoom = Math.max(min, Math.min(max, mapStatus.zoom));
        mapStatus = new MapStatus(mapStatus.target, zoom, mapStatus.rotate);
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- location layer ----

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    // ---- info windows ----

    /** Shows this window alone, hiding the others. */
    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        addInfoWindow(infoWindow);
    }

    /** Shows exactly these windows, hiding the others. */
    public void showInfoWindows(List<InfoWindow> windows) {
        hideInfoWindow();
        if (windows != null) {
            for (InfoWindow infoWindow : windows) {
                addInfoWindow(infoWindow);
            }
        }
    }

    public void hideInfoWindow() {
        for (InfoWindow infoWindow : infoWindows) {
            detach(infoWindow.view);
        }
        infoWindows.clear();
    }

    public void hideInfoWindow(InfoWindow infoWindow) {
        if (infoWindow != null && infoWindows.remove(infoWindow)) {
            detach(infoWindow.view);
        }
    }

    private void addInfoWindow(InfoWindow infoWindow) {
        if (infoWindow == null || infoWindow.view == null || infoWindows.contains(infoWindow)) {
            return;
        }
        ViewParent parent = infoWindow.view.getParent();
        if (parent != view && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(infoWindow.view);
        }
        infoWindows.add(infoWindow);
        if (infoWindow.view.getParent() == null) {
            view.addView(infoWindow.view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void detach(View child) {
        if (child != null && child.getParent() == view) {
            view.removeView(child);
        }
    }

    /** Places each info window's view with its bottom centre at its point plus the y offset. */
    void layoutInfoWindows() {
        for (InfoWindow infoWindow : infoWindows) {
            View child = infoWindow.view;
            if (child.getParent() != view || infoWindow.position == null) {
                continue;
            }
            Point anchor = projection.toScreenLocation(infoWindow.position);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int left = anchor.x - width / 2;
            int top = anchor.y + infoWindow.yOffset - height;
            child.layout(left, top, left + width, top + height);
        }
    }

    // ---- listeners and touches ----

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                onTap(event.getX(), event.getY());
            }
        }
    }

    private void onTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && hits((Marker) overlay, x, y)) {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick((Marker) overlay);
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private boolean hits(Marker marker, float x, float y) {
        if (!marker.clickable) {
            return false;
        }
        Bitmap icon = marker.icon.getBitmap(view.getContext());
        if (icon == null) {
            return false;
        }
        Point at = projection.toScreenLocation(marker.getPosition());
        float left = at.x - marker.anchorX * icon.getWidth();
        float top = at.y - marker.anchorY * icon.getHeight();
        return x >= left && x <= left + icon.getWidth() && y >= top && y <= top + icon.getHeight();
    }

    int viewWidth() {
        return view.getWidth();
    }

    int viewHeight() {
        return view.getHeight();
    }
}
