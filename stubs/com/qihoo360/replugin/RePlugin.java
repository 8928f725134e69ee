/* Stand-in for RePlugin (com.qihoo360.replugin:replugin-host-lib, not served by Maven Central): only what this app calls. */
package com.qihoo360.replugin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.qihoo360.loader2.PMF;
import com.qihoo360.replugin.model.PluginInfo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A plain plugin host: it keeps the installed plugins in memory, by name, and cannot load their
 * code. install(path) registers an existing apk file under the plugin name its manifest gives
 * (meta-data "com.qihoo360.plugin.name", else its package name) with its versionCode; an apk the
 * platform cannot read goes under its file name without ".apk", version 0. createIntent points an Intent at
 * (plugin name, activity class); startActivity returns false when that plugin is not installed
 * and otherwise hands the intent to the platform, returning false if nothing can take it.
 */
public final class RePlugin {

    private static final Map<String, PluginInfo> INSTALLED = new HashMap<>();
    private static final Set<String> PRELOADED = new HashSet<>();

    private RePlugin() {
    }

    public static synchronized PluginInfo install(String path) {
        if (path == null) {
            return null;
        }
        File apk = new File(path);
        if (!apk.isFile()) {
            return null;
        }
        String name = apk.getName();
        if (name.toLowerCase().endsWith(".apk")) {
            name = name.substring(0, name.length() - 4);
        }
        PackageInfo archive = readArchive(path);
        int version = 0;
        if (archive != null) {
            Bundle meta = archive.applicationInfo == null ? null : archive.applicationInfo.metaData;
            String alias = meta == null ? null : meta.getString("com.qihoo360.plugin.name");
            name = alias != null && !alias.isEmpty() ? alias : archive.packageName;
            version = archive.versionCode;
        }
        PluginInfo info = new PluginInfo(name, version, apk.getAbsolutePath());
        INSTALLED.put(name, info);
        return info;
    }

    public static synchronized boolean preload(PluginInfo info) {
        if (info == null || !INSTALLED.containsKey(info.getName())) {
            return false;
        }
        PRELOADED.add(info.getName());
        return true;
    }

    public static synchronized boolean uninstall(String pluginName) {
        PRELOADED.remove(pluginName);
        return INSTALLED.remove(pluginName) != null;
    }

    public static synchronized boolean isPluginInstalled(String pluginName) {
        return INSTALLED.containsKey(pluginName);
    }

    public static synchronized PluginInfo getPluginInfo(String pluginName) {
        return INSTALLED.get(pluginName);
    }

    public static Intent createIntent(String pluginName, String activityClass) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, activityClass));
        return intent;
    }

    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || !isTargetInstalled(intent)) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        if (activity == null || !isTargetInstalled(intent)) {
            return false;
        }
        try {
            activity.startActivityForResult(intent, requestCode, options);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    private static boolean isTargetInstalled(Intent intent) {
        ComponentName target = intent == null ? null : intent.getComponent();
        return target != null && isPluginInstalled(target.getPackageName());
    }

    private static PackageInfo readArchive(String path) {
        Context context = PMF.getApplicationContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageArchiveInfo(path, android.content.pm.PackageManager.GET_META_DATA);
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
