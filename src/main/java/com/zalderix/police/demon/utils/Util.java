package com.zalderix.police.demon.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.zalderix.police.Utils.Utils;
import com.zalderix.walkietalkie.base.widget.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import torvonor.iosdialog.widget.AlertDialog;

/** Small helpers of the survey, settings and web screens. */
public class Util {

    /**
     * A scanned code that is none of the app's own pages: the wait dialog is closed, a web address
     * opens in the app's browser and any other text is shown to the user.
     */
    public static void qrcodeencode(String content, BaseDialog waitDialog, Activity activity) {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            Utils.goWeb(activity, content, "扫码结果");
        } else {
            new AlertDialog(activity).builder()
                    .setTitle("扫码结果")
                    .setMsg(content)
                    .setCancelable(true)
                    .setPositiveButton("确定", null)
                    .show();
        }
    }

    /** The current time as "yyyyMMddHHmmss", for file names. */
    public static String nowstring() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }

    /**
     * Distance in metres to a Wi-Fi access point, estimated from its signal strength (dBm) and
     * frequency (MHz) by the free-space path loss: d = 10^((27.55 - 20·log10(f) + |rssi|) / 20),
     * rounded to two decimals.
     */
    public static double calculateDistance(int rssi, int frequency) {
        double exp = (27.55 - (20 * Math.log10(frequency)) + Math.abs(rssi)) / 20.0;
        return Math.round(Math.pow(10.0, exp) * 100) / 100.0;
    }

    /**
     * Opens the phone maker's page where the app is allowed to start by itself (Huawei, Xiaomi,
     * OPPO, vivo, Meizu); on other phones, or when that page is missing, the app's system details
     * page.
     */
    public static void startToAutoStartSetting(Context context) {
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        ComponentName component = null;
        if (brand.contains("huawei") || brand.contains("honor")) {
            component = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (brand.contains("xiaomi")) {
            component = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (brand.contains("oppo")) {
            component = new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (brand.contains("vivo")) {
            component = new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } else if (brand.contains("meizu")) {
            component = new ComponentName("com.meizu.safe",
                    "com.meizu.safe.permission.SmartBGActivity");
        }
        if (component != null) {
            Intent intent = new Intent();
            intent.setComponent(component);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                // Not on this system version: fall back to the app's details page.
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(details);
    }
}
