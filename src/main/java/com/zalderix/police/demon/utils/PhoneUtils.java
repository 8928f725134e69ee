package com.zalderix.police.demon.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.demon.service.DaemonService;

/** Keep-alive helpers of the demon package. */
public class PhoneUtils {

    /**
     * Starts the keep-alive DaemonService (which starts CoreService) unless it is running already.
     * Called by the keep-alive receiver and the one-pixel screen.
     */
    public static void runcdservice(Context context) {
        if (AppUtils.isServiceRunning(context, DaemonService.class)) {
            return;
        }
        Intent intent = new Intent(context, DaemonService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            // A background app may not start services on newer systems.
            LogUtils.eTag("PhoneUtils", "runcdservice: " + e.getMessage());
        }
    }

    /** Blocks the calling thread for the given milliseconds. */
    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
