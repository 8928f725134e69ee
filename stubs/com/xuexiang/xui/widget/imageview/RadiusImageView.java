/* Stand-in for XUI's RadiusImageView (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView; with riv_is_circle="true" in the layout it is clipped to a circle.
 */
public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null && isCircle(attrs)) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            setClipToOutline(true);
        }
    }

    private static boolean isCircle(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("riv_is_circle".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeBooleanValue(i, false);
            }
        }
        return false;
    }
}
