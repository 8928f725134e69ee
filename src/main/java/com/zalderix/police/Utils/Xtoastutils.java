package com.zalderix.police.Utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xui.widget.toast.XToast;
import com.zalderix.police.App;

/**
 * The app's toasts. Any thread may call them: the toast is made and shown on the main thread.
 */
public class Xtoastutils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void info(String msg) {
        runOnMain(() -> XToast.info(App.getInstance(), msg).show());
    }

    public static void error(String msg) {
        runOnMain(() -> XToast.error(App.getInstance(), msg).show());
    }

    public static void warning(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void success(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    /** duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void toast(String msg, int duration) {
        runOnMain(() -> Toast.makeText(App.getInstance(), msg, duration).show());
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
