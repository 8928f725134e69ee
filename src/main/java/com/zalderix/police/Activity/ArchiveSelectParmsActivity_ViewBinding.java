/*
 * A ButterKnife binder that sets the activity's searchWebView from a source view, the window decor
 * view by default, and sets it back to null on unbind.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class ArchiveSelectParmsActivity_ViewBinding implements Unbinder {
  private ArchiveSelectParmsActivity target;

  public ArchiveSelectParmsActivity_ViewBinding(ArchiveSelectParmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArchiveSelectParmsActivity_ViewBinding(ArchiveSelectParmsActivity target, View source) {
    this.target = target;

    target.searchWebView = Utils.findRequiredViewAsType(source, R.id.searchWebView, "field 'searchWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ArchiveSelectParmsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchWebView = null;
  }
}
