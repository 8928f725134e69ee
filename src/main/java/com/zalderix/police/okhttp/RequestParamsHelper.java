package com.zalderix.police.okhttp;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.util.Map;

/** Turns a request parameter value into something org.json accepts (JSONObject, JSONArray or a plain value). */
public class RequestParamsHelper {

    public static Object parsejsonobject(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        if (value instanceof JSONObject || value instanceof JSONArray
                || value instanceof CharSequence || value instanceof Number
                || value instanceof Boolean || value instanceof Character) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() != null) {
                    json.put(String.valueOf(entry.getKey()), parsejsonobject(entry.getValue()));
                }
            }
            return json;
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(parsejsonobject(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.put(parsejsonobject(Array.get(value, i)));
            }
            return array;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // A bean: its properties as a JSON object.
        return new JSONObject(JSON.toJSONString(value));
    }
}
