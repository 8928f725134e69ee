/*
 * A NestedScrollView that never intercepts touch events from its children, so each gesture is
 * offered to the child views instead of being taken over by the scroll view's dragging.
 */
package com.zalderix.police.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyScrollview extends NestedScrollView {
    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The scroll view can still scroll from events that reach its own onTouchEvent, such as
        // touches that no child consumes.
        return false;
    }

}
