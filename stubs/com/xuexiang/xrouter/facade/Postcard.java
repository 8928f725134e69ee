/* Stand-in for XRouter's Postcard (com.xuexiang.xrouter, not served by Maven Central): only what this app calls. */
package com.xuexiang.xrouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xuexiang.xrouter.facade.callback.NavCallback;

/**
 * A route to a Uri. There is no annotation-built route table here: the Uri is matched against the
 * app's own activities (ACTION_VIEW, this package). When one matches it is started and the
 * callback's onArrival runs; when none matches nothing happens (the route is lost).
 */
public final class Postcard {

    private final Uri mUri;

    public Postcard(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    public void navigation(Context context, NavCallback callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (callback != null) {
            callback.onArrival(this);
        }
    }
}
