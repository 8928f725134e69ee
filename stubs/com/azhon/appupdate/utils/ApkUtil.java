/* Stand-in for azhon AppUpdate (com.azhon.appupdate, not served by Maven Central): only what this app calls. */
package com.azhon.appupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkUtil {

    private static final String TAG = "ApkUtil";

    private ApkUtil() {
    }

    /**
     * Opens the system installer on the apk. From Android 7 the file goes through the app's
     * FileProvider with the given authority; if that provider is not declared, a file:// Uri is
     * used instead.
     */
    public static void installApk(Context context, String authorities, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && authorities != null) {
            try {
                uri = FileProvider.getUriForFile(context, authorities, apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no FileProvider for " + authorities + ", using a file Uri", e);
            }
        }
        if (uri == null) {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) { // no installer, or a file Uri refused by StrictMode
            Log.e(TAG, "cannot start the installer", e);
        }
    }
}
