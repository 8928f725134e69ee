package com.zalderix.police.demon.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The demon package's key/value configuration (preferences file "editconfig"): the upload
 * address (UPLOAD_URL) and the person data a PC pushes (XM, PERSONID, DWJG, FLAG).
 */
public class EditConfig {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("editconfig", Context.MODE_PRIVATE);
    }

    /** The value kept under key; "" when there is none. */
    public static String getKeyConfig(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    /**
     * Merges a "&amp;KEY=value&amp;KEY2=value2" text into the configuration: each pair replaces
     * the value of its key; parts without "=" are skipped.
     */
    public static void updateMapconfig(Context context, String params) {
        SharedPreferences.Editor editor = preferences(context).edit();
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                editor.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        editor.apply();
    }
}
