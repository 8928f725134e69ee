/* Stand-in for XUI's XUIPopup (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow shown next to an anchor view: below it for DIRECTION_BOTTOM, otherwise above it.
 */
public class XUIPopup {

    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int DIRECTION_BOTTOM = 1;

    protected final Context mContext;
    protected final PopupWindow mWindow;
    private int mDirection = DIRECTION_BOTTOM;

    public XUIPopup(Context context) {
        mContext = context;
        mWindow = new PopupWindow(context);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setElevation(8 * context.getResources().getDisplayMetrics().density);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
    }

    public void setAnimStyle(int animStyle) {
        mWindow.setAnimationStyle(animStyle == ANIM_GROW_FROM_CENTER
                ? android.R.style.Animation_Dialog : -1);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        if (mDirection == DIRECTION_BOTTOM) {
            mWindow.showAsDropDown(anchor);
        } else {
            View content = mWindow.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int height = mWindow.getHeight() > 0 ? mWindow.getHeight() : content.getMeasuredHeight();
            mWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + height));
        }
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}
