/*
 * Binds the views of a WxH5Activity layout to its fields and clears them again. The one-argument
 * constructor uses the activity window's decor view as the root. The two-argument constructor
 * looks up each view by id with ButterKnife's findRequiredViewAsType, which throws if a view is
 * missing or of the wrong type. unbind nulls every bound field and can succeed only once per
 * binding.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class WxH5Activity_ViewBinding implements Unbinder {
  private WxH5Activity target;

  public WxH5Activity_ViewBinding(WxH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WxH5Activity_ViewBinding(WxH5Activity target, View source) {
    this.target = target;

    // Field names do not match ids here: exit is bound to the cancel view and refresh to the
    // confirm view.
    target.exit = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'exit'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Ids come from two R classes: the ones above from com.zalderix.safety.R, these from
    // com.zalderix.police.R.
    target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.helpDoc = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.helpDoc, "field 'helpDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    WxH5Activity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so it no longer holds the activity even while the
    // fields are being cleared.
    this.target = null;

    target.exit = null;
    target.show = null;
    target.refresh = null;
    target.emptyWeb = null;
    target.titlebar = null;
    target.mWebView = null;
    target.progressBar = null;
    target.helpDoc = null;
  }
}
