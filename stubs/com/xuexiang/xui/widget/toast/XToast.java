/* Stand-in for XUI's XToast (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Returns a short system Toast; the caller shows it.
 */
public final class XToast {

    private XToast() {
    }

    public static Toast info(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
