package com.zalderix.police.View;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder. With the background dimmed, the host
 * activity's window is darkened to the given alpha while the popup shows and restored when it
 * closes.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final boolean mIsBackgroundDark;
    private final float mBackgroundDarkValue;
    private Window mWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.mContext;
        mIsBackgroundDark = builder.mIsBackgroundDark;
        mBackgroundDarkValue = builder.mBackgroundDarkValue;

        mPopupWindow = new PopupWindow(builder.mContentView, builder.mWidth, builder.mHeight, true);
        if (builder.mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        mPopupWindow.setClippingEnabled(builder.mClippingEnable);
        // A background is needed for outside touches to reach the window; a transparent one keeps
        // the content's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable so its inputs get the keyboard and back closes it; touches outside close it
        // only when outside touch is on.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        if (!builder.mOutsideTouchable) {
            mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    return event.getAction() == MotionEvent.ACTION_OUTSIDE
                            || (event.getAction() == MotionEvent.ACTION_DOWN
                            && (x < 0 || x >= v.getWidth() || y < 0 || y >= v.getHeight()));
                }
            });
        }
        mPopupWindow.setOnDismissListener(this);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        darkenBackground();
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    /**
     * The parent only supplies the window to show in. A parent that is not attached to a window
     * (e.g. a freshly inflated layout) is replaced by the host activity's window.
     */
    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        darkenBackground();
        View target = parent;
        if (parent.getWindowToken() == null) {
            Activity activity = findActivity(mContext);
            if (activity != null) {
                target = activity.getWindow().getDecorView();
            }
        }
        mPopupWindow.showAtLocation(target, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.setAttributes(params);
            mWindow = null;
        }
    }

    private void darkenBackground() {
        if (!mIsBackgroundDark) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity != null) {
            mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = mBackgroundDarkValue;
            mWindow.setAttributes(params);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mClippingEnable = true;
        private boolean mOutsideTouchable = true;
        private boolean mIsBackgroundDark = false;
        private int mAnimationStyle = -1;
        private float mBackgroundDarkValue = 0.7f;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mClippingEnable = enable;
            return this;
        }

        /**
         * true: a touch outside the popup closes it.
         */
        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the host window while the popup shows, from 0 (black) to 1 (unchanged).
         */
        public PopupWindowBuilder setBgDarkAlpha(float darkValue) {
            mBackgroundDarkValue = darkValue;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
