package com.zalderix.police.Moudle;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalderix.police.Utils.EventBusConfig;

import java.util.List;

/**
 * Carries everything tied to one clicked map marker: its JSON, the event type, and optional
 * circle, polygon and line overlays.
 */
public class MarkerClickBean implements Parcelable {
    private JSONObject     bean;
    private EventBusConfig type;
    private CircleOptions  circleOptions;
    private boolean        containCollect;
    private JSONArray      collectPointsArray;
    private List<LatLng>   lineList;
    private PolygonOptions overlayOptions;
    /**
     * mapKey is kept as a plain string, and no format is checked here.
     */
    private String mapKey;

    /**
     * Each argument is stored as given, without copying, so later changes to the passed JSON,
     * array or list show through this object. Nothing here checks the overlay arguments, and any
     * of them may be null.
     */
    public MarkerClickBean(JSONObject bean, EventBusConfig type, CircleOptions circleOptions, boolean containCollect, JSONArray collectPointsArray, List<LatLng> lineList, PolygonOptions overlayOptions, String mapKey) {
        this.bean = bean;
        this.type = type;
        this.circleOptions = circleOptions;
        this.containCollect = containCollect;
        this.collectPointsArray = collectPointsArray;
        this.lineList = lineList;
        this.overlayOptions = overlayOptions;
        this.mapKey=mapKey;
    }

    public JSONObject getBean() { return bean; }

    public void setBean(JSONObject bean) { this.bean = bean; }

    public EventBusConfig getType() { return type; }

    public void setType(EventBusConfig type) { this.type = type; }

    public CircleOptions getCircleOptions() { return circleOptions; }

    public void setCircleOptions(CircleOptions circleOptions) { this.circleOptions = circleOptions; }

    public boolean isContainCollect() { return containCollect; }

    public void setContainCollect(boolean containCollect) { this.containCollect = containCollect; }

    public JSONArray getCollectPointsArray() { return collectPointsArray; }

    public void setCollectPointsArray(JSONArray collectPointsArray) { this.collectPointsArray = collectPointsArray; }

    public List<LatLng> getLineList() { return lineList; }

    public void setLineList(List<LatLng> lineList) { this.lineList = lineList; }

    public PolygonOptions getOverlayOptions() { return overlayOptions; }

    public void setOverlayOptions(PolygonOptions overlayOptions) { this.overlayOptions = overlayOptions; }

    public String getMapKey() { return mapKey; }

    public void setMapKey(String mapKey) { this.mapKey = mapKey; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
