/*
 * Shows a view and fades it out after three seconds without a reset. startHideTimer fades the view
 * in if it is invisible and schedules hideRunnable after 3000 ms. resetHideTimer only pushes that
 * deadline back, and endHideTimer cancels it. When the runnable fires, it posts MSG_HIDE to
 * HideHandler, which starts a 300 ms fade-out and marks the view invisible.
 */
package com.zalderix.walkietalkie.base.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class HideControl {
    public static final int MSG_HIDE = 1;

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            mHideHandler.obtainMessage(MSG_HIDE).sendToTarget();
        }
    };

    /**
     * Created without a looper argument, so it binds to the looper of the thread constructing
     * HideControl; that thread must have one, and hiding runs on it.
     */
    private HideHandler mHideHandler = new HideHandler();
    private View obj_view;

    public HideControl(View view) {
        obj_view = view;
    }

    public void startHideTimer() {
        // Removing first keeps a single pending hide, so repeated calls restart the 3000 ms
        // countdown instead of stacking.
        mHideHandler.removeCallbacks(hideRunnable);
        // Only INVISIBLE triggers the fade-in; a GONE view is left as it is.
        if (obj_view.getVisibility() == View.INVISIBLE) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            obj_view.startAnimation(animation);
            obj_view.setVisibility(View.VISIBLE);
        }

        mHideHandler.postDelayed(hideRunnable, 3000);
    }

    public void endHideTimer() {
        // Cancels the scheduled runnable only; a MSG_HIDE message the runnable has already posted
        // stays queued.
        mHideHandler.removeCallbacks(hideRunnable);
    }

    public void resetHideTimer() {
        mHideHandler.removeCallbacks(hideRunnable);
        mHideHandler.postDelayed(hideRunnable, 3000);
    }

    public class HideHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_HIDE:
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(300);
                    obj_view.startAnimation(animation);
                    // The fade animation keeps the view drawn until it ends, after which the view
                    // stays hidden.
                    obj_view.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
