/* Stand-in for XUI's EasyIndicator (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Only bound by id in this app (no calls), so it is a plain horizontal container.
 */
public class EasyIndicator extends LinearLayout {

    public EasyIndicator(Context context) {
        super(context);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
