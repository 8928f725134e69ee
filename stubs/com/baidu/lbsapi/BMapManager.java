/* Stand-in for the Baidu Panorama SDK's BMapManager (com.baidu.lbsapi, not served by Maven Central): only what this app calls. */
package com.baidu.lbsapi;

import android.content.Context;

/** The panorama engine manager: records consent and the listener; there is no engine or key check to run. */
public class BMapManager {
    private final Context context;
    private boolean agreePrivacy;
    private MKGeneralListener listener;

    public BMapManager(Context context) {
        this.context = context;
    }

    public void setAgreePrivacy(Context context, boolean agree) {
        this.agreePrivacy = agree;
    }

    /** Returns true: nothing can fail here. */
    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        return true;
    }
}
