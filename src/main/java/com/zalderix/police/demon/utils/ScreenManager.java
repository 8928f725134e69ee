package com.zalderix.police.demon.utils;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds the one-pixel keep-alive screen (SinglePixelActivity) while it is open. */
public class ScreenManager {

    private static ScreenManager instance;
    private WeakReference<Activity> singleActivity;

    private ScreenManager() {
    }

    public static synchronized ScreenManager getScreenManagerInstance(Context context) {
        if (instance == null) {
            instance = new ScreenManager();
        }
        return instance;
    }

    /** Keeps (weakly, so that it can still be destroyed) the one-pixel screen that has just opened. */
    public void setSingleActivity(Activity activity) {
        singleActivity = new WeakReference<>(activity);
    }
}
