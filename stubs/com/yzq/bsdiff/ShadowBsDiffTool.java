/* Stands in for BsDiffTool's native library (xeon_bsdiff, not to be had): a Robolectric shadow that diffs and patches with jbsdiff. */
package com.yzq.bsdiff;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

import io.sigpipe.jbsdiff.ui.FileUI;

/** Registered for the whole app in robolectric.properties; 0 = done, -1 = failed, as the native calls answer. */
@Implements(BsDiffTool.class)
public class ShadowBsDiffTool {

    /** The native library is not loaded. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int diff(String oldApkPath, String newApkPath, String patchPath) {
        try {
            FileUI.diff(new File(oldApkPath), new File(newApkPath), new File(patchPath));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected static int patch(String oldApkPath, String patchPath, String newApkPath) {
        try {
            FileUI.patch(new File(oldApkPath), new File(newApkPath), new File(patchPath));
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
