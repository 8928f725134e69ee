/*
 * Binds DetectWebFragment's five view fields from the inflated layout and clears them again on
 * unbind; the fragment gets an instance from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;

public class DetectWebFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private DetectWebFragment target;

    @UiThread
    public DetectWebFragment_ViewBinding(DetectWebFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout and
        // the field types must match; the quoted text names the field in that error.
        target.exit = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'exit'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'refresh'", TextView.class);
        target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webView, "field 'mWebView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DetectWebFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulled fields are what the fragment's WebView callbacks guard against after the
        // view is destroyed.
        target.exit = null;
        target.refresh = null;
        target.emptyWeb = null;
        target.mWebView = null;
        target.progressBar = null;
    }
}
