/*
 * Assigns FragmentServer's title bar, WebView, two text buttons and error panel from a root view
 * by id, throwing if any is missing or of another class, and nulls them on unbind.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class FragmentServer_ViewBinding implements Unbinder {
  private FragmentServer target;

  public FragmentServer_ViewBinding(FragmentServer target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webview, "field 'mWebView'", WebView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentServer target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
  }
}
