/* Stand-in for Umeng share (com.umeng.socialize, not served by Maven Central): only what this app calls. */
package com.umeng.socialize;

import android.content.Context;

/**
 * Entry point of the share SDK. This app only fetches it and releases it; sharing itself is the
 * SDK's job and is not done here.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Drops the shared instance; a later get() makes a new one. */
    public void release() {
        synchronized (UMShareAPI.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
