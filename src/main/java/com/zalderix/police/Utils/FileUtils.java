package com.zalderix.police.Utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its own files (downloads, exports, logs, databases).
 */
public class FileUtils {

    /**
     * The app's folder on external storage, or its internal files folder when no external
     * storage is mounted; always ends with "/".
     */
    public static String getsdcardpath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}
