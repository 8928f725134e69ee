/* Stand-in for RePlugin's loader2.PMF (com.qihoo360.replugin:replugin-host-lib, not served by Maven Central): only what this app calls. */
package com.qihoo360.loader2;

import android.content.Context;

/** The plugin framework's handle on the host application. */
public final class PMF {

    private PMF() {
    }

    /**
     * The host's Application context. RePlugin keeps the one it was attached to; this stand-in is
     * never attached, so it asks the framework for the current application (null when none).
     */
    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
