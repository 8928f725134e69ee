package com.zalderix.police.demon.utils;

import android.os.Handler;
import android.os.Looper;

/** Thread helper of the demon package. */
public class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread: at once when called there, else posted to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
