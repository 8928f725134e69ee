package com.zalderix.police.okhttp;

/** One request parameter: a name and its value. */
public class KeyValue {

    public String key;
    public Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
