package com.zalderix.police.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView with an elastic edge: pulled past its top or bottom, the content follows the
 * finger at half speed and springs back when let go.
 */
public class BounceNestedScrollView extends NestedScrollView {

    private static final float DAMPING = 0.5f;

    private float lastY;
    private boolean bouncing;

    public BounceNestedScrollView(Context context) {
        super(context);
    }

    public BounceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float translation = content.getTranslationY();
                if (bouncing || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = translation + dy * DAMPING;
                    // The pull ends once the content is back in place; normal scrolling resumes.
                    if ((translation > 0 && next <= 0) || (translation < 0 && next >= 0)) {
                        content.setTranslationY(0);
                        bouncing = false;
                    } else {
                        content.setTranslationY(next);
                        bouncing = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (bouncing || content.getTranslationY() != 0) {
                    bouncing = false;
                    content.animate().translationY(0).setDuration(300).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
