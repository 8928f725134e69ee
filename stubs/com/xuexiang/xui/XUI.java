/* Stand-in for XUI's XUI entry class (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui;

import android.content.Context;

public final class XUI {

    private XUI() {
    }

    /**
     * The app never calls an init method, so the context is the running Application, taken from
     * the framework's ActivityThread.
     */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context available", e);
        }
        throw new IllegalStateException("No application is running yet");
    }
}
