package com.zalderix.police.demon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalderix.police.App;

/**
 * The demon package's own small preferences file ("demon"): flags of the keep-alive services and
 * one-time jobs ("result", "ewm").
 */
public class SputilsDemo {

    private static SputilsDemo instance;
    private final SharedPreferences preferences;

    private SputilsDemo(Context context) {
        preferences = context.getSharedPreferences("demon", Context.MODE_PRIVATE);
    }

    public static synchronized SputilsDemo getInstance() {
        if (instance == null) {
            instance = new SputilsDemo(App.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
