package com.zalderix.police.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * The app's own title bar: an XUI TitleBar (back button on the left, centred title) whose left
 * click listener can also be read back, so Kotlin code can use it as the property
 * leftClickListener.
 */
public class MyTitleBar extends FrameLayout {

    private final TitleBar titleBar;
    private View.OnClickListener leftClickListener;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner bar reads the same layout attributes (title, left text, colours) but must not
        // carry this view's id.
        titleBar = new TitleBar(context, attrs);
        titleBar.setId(View.NO_ID);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    public View.OnClickListener getLeftClickListener() {
        return leftClickListener;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
        titleBar.setLeftClickListener(listener);
    }

    /**
     * Hides the back button and its click target.
     */
    public void disableLeftView() {
        titleBar.disableLeftView();
    }
}
