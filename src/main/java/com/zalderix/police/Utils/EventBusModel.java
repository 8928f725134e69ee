package com.zalderix.police.Utils;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The EventBus message of the police half: a type from EventBusConfig plus whatever the poster
 * attaches (up to four strings, an object, a JSON payload with the type to draw it as, a map
 * zoom, a stay time, a flag, or the activity a plugin is opened from).
 */
public class EventBusModel {

    private final EventBusConfig type;
    private String content;
    private String content2;
    private String content3;
    private String content4;
    private Object object;
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private EventBusConfig jumpType;
    private float zoom;
    private long time;
    private boolean flag;
    private Activity activity;

    public EventBusModel(EventBusConfig type) {
        this.type = type;
    }

    public EventBusModel(EventBusConfig type, String content) {
        this.type = type;
        this.content = content;
    }

    public EventBusModel(EventBusConfig type, Object object) {
        this.type = type;
        this.object = object;
    }

    public EventBusModel(EventBusConfig type, String content, String content2) {
        this.type = type;
        this.content = content;
        this.content2 = content2;
    }

    /** A page id and the time spent on it (STAYTIME). */
    public EventBusModel(EventBusConfig type, String content, long time) {
        this.type = type;
        this.content = content;
        this.time = time;
    }

    public EventBusModel(EventBusConfig type, String content, Object object) {
        this.type = type;
        this.content = content;
        this.object = object;
    }

    /** Two strings and a switch (IMPORTFILE: name, path, and which field it fills). */
    public EventBusModel(EventBusConfig type, String content, String content2, boolean flag) {
        this.type = type;
        this.content = content;
        this.content2 = content2;
        this.flag = flag;
    }

    /** One record to put on the map, drawn as jumpType. */
    public EventBusModel(EventBusConfig type, JSONObject jsonObject, EventBusConfig jumpType) {
        this.type = type;
        this.jsonObject = jsonObject;
        this.jumpType = jumpType;
    }

    /** Several records to put on the map, drawn as jumpType. */
    public EventBusModel(EventBusConfig type, JSONArray jsonArray, EventBusConfig jumpType) {
        this.type = type;
        this.jsonArray = jsonArray;
        this.jumpType = jumpType;
    }

    /** A menu entry or plugin, with the activity it is opened from. */
    public EventBusModel(EventBusConfig type, Object object, Activity activity) {
        this.type = type;
        this.object = object;
        this.activity = activity;
    }

    public EventBusModel(EventBusConfig type, String content, String content2, String content3) {
        this.type = type;
        this.content = content;
        this.content2 = content2;
        this.content3 = content3;
    }

    public EventBusModel(EventBusConfig type, String content, String content2, String content3, String content4) {
        this.type = type;
        this.content = content;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
    }

    /** A drawn map area (MAPINTENT): its points, name, shape, radius and the map zoom. */
    public EventBusModel(EventBusConfig type, Object object, String content, String content2, String content3, float zoom) {
        this.type = type;
        this.object = object;
        this.content = content;
        this.content2 = content2;
        this.content3 = content3;
        this.zoom = zoom;
    }

    public EventBusConfig getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public Object getObject() {
        return object;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public EventBusConfig getJumpType() {
        return jumpType;
    }

    public float getZoom() {
        return zoom;
    }

    public long getTime() {
        return time;
    }

    public boolean getFlag() {
        return flag;
    }

    public Activity getActivity() {
        return activity;
    }
}
