/* Stand-in for XRouter's NavCallback (com.xuexiang.xrouter, not served by Maven Central): only what this app calls. */
package com.xuexiang.xrouter.facade.callback;

import com.xuexiang.xrouter.facade.Postcard;

public abstract class NavCallback {

    /**
     * Called after the route's target has been started.
     */
    public abstract void onArrival(Postcard postcard);
}
