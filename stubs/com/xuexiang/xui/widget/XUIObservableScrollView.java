/* Stand-in for XUI's XUIObservableScrollView (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that reports every scroll change to its listeners.
 */
public class XUIObservableScrollView extends ScrollView {

    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public XUIObservableScrollView(Context context) {
        super(context);
    }

    public XUIObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : new ArrayList<>(mListeners)) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(XUIObservableScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
