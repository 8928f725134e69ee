/* Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi;

import android.content.Context;

/** Records the privacy consent and the application context; the stand-in map needs no engine start-up. */
public final class SDKInitializer {
    private static boolean agreePrivacy;
    private static Context appContext;

    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
