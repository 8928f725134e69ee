/*
 * Binds six views of FragmentPointmall, among them a WebView and a TitleBar, to its fields, and
 * clears them again in unbind(), which throws if called twice.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Binds FragmentPointmall's views, taking ids from two R classes: com.zalderix.police.R and
 * com.zalderix.safety.R. The inflated layout must hold all six ids.
 */
public class FragmentPointmall_ViewBinding implements Unbinder {
  private FragmentPointmall target;

  public FragmentPointmall_ViewBinding(FragmentPointmall target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    // Field names differ from ids here: exit takes the cancel view and refresh the confirm view,
    // so layout edits go by those ids.
    target.exit = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.cancel, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.confirm, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads, checks and clears target first, so the views below are nulled only once.
    FragmentPointmall target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.titlebar = null;
    // Only the WebView reference is dropped here; this binding does not stop or destroy the
    // WebView itself.
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
  }
}
