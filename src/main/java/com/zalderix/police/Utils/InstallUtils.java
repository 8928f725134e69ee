package com.zalderix.police.Utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the installed APK so an incremental update can be merged against it. */
public class InstallUtils {

    /** Copies the installed base APK to {@code <dir>/old.apk}; returns whether the copy succeeded. */
    public static boolean copyApk(Context context, String dir) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        File out = new File(dir, "old.apk");
        try (InputStream in = new FileInputStream(sourceDir);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
