package com.zalderix.police.demon.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalderix.police.App;
import com.zalderix.police.Utils.NetWorkUtils;

import java.util.List;
import java.util.UUID;

/** Device and process checks of the demon package. */
public class AppUtils {

    /**
     * This device's id: the one kept under App.mmkv "deviceId", or else the Android id (a random
     * id when there is none), which is then kept there. The login, the device binding and the
     * uploaded status records all carry this id.
     */
    public static String getDeviceId(Context context) {
        String id = App.mmkv.getString("deviceId", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            App.mmkv.putString("deviceId", id);
        }
        return id;
    }

    /** True while a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtils.isNetworkConnected(context);
    }

    /** True while a service of this class runs in this app. */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.getName().equals(info.service.getClassName())
                    && context.getPackageName().equals(info.service.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
