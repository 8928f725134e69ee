/*
 * Assigns FragmentProduct's web view, video container, title bar, two text buttons and error panel
 * from a root view by id, and nulls them on unbind. Ids come from both com.zalderix.police.R and
 * com.zalderix.safety.R.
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

public class FragmentProduct_ViewBinding implements Unbinder {
  private FragmentProduct target;

  /**
   * Any id missing from source, or bound to a view of another class, throws here, so the layout
   * must contain all six views.
   */
  public FragmentProduct_ViewBinding(FragmentProduct target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.exit = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.cancel, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.confirm, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentProduct target = this.target;
    // unbind clears target first; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.titlebar = null;
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
  }
}
