/* Stand-in for XUI's SlideBack (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget.slideback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Edge swipe to go back: register() lays a thin strip over the left edge of the activity's window;
 * a rightward drag from it longer than a quarter of the window width calls the callback.
 */
public final class SlideBack {

    private static final int EDGE_WIDTH_DP = 18;
    private static final Map<Activity, View> EDGES = new WeakHashMap<>();

    private final Activity mActivity;
    private boolean mHaveScroll;
    private SlideBackCallBack mCallBack;

    private SlideBack(Activity activity) {
        mActivity = activity;
    }

    public static SlideBack with(Activity activity) {
        return new SlideBack(activity);
    }

    /**
     * Whether the page itself scrolls; kept for the caller, the edge strip works the same.
     */
    public SlideBack haveScroll(boolean haveScroll) {
        mHaveScroll = haveScroll;
        return this;
    }

    public SlideBack callBack(SlideBackCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void register() {
        unregister(mActivity);
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        float density = mActivity.getResources().getDisplayMetrics().density;
        View edge = new View(mActivity);
        edge.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (event.getRawX() - mDownX > decor.getWidth() / 4f && mCallBack != null) {
                            mCallBack.onSlideBack();
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
        decor.addView(edge, new FrameLayout.LayoutParams((int) (EDGE_WIDTH_DP * density + 0.5f),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        EDGES.put(mActivity, edge);
    }

    public static void unregister(Activity activity) {
        View edge = EDGES.remove(activity);
        if (edge != null && edge.getParent() instanceof ViewGroup) {
            ((ViewGroup) edge.getParent()).removeView(edge);
        }
    }

    public interface SlideBackCallBack {
        void onSlideBack();
    }
}
