/* Stand-in for XRouter's XRouter (com.xuexiang.xrouter, not served by Maven Central): only what this app calls. */
package com.xuexiang.xrouter.launcher;

import android.net.Uri;

import com.xuexiang.xrouter.facade.Postcard;

public final class XRouter {

    private static final XRouter INSTANCE = new XRouter();

    private XRouter() {
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri);
    }
}
