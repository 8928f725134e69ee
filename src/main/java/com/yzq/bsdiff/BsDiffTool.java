/*
 * Loads the xeon_bsdiff native library on class initialization and declares two native calls, each
 * taking three paths and returning an int.
 */
package com.yzq.bsdiff;

public class BsDiffTool {
    static {
        try {
            System.loadLibrary("xeon_bsdiff");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*差分操作*/
    public static native int diff (String oldApkPath, String newApkPath, String patchPath);

    /*合并操作*/
    public static native int patch (String oldApkPath, String patchPath,String newApkPath);
}
