/*
 * Binds HistoryApksActivity's two view fields and later clears them. The single-argument
 * constructor finds them in the activity's decor view, and the other constructor finds them in a
 * given root; either one throws if a view is missing or has the wrong type. unbind sets both
 * fields to null and throws if it is called a second time.
 */
package com.zalderix.police.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ButterKnife binding for HistoryApksActivity. The title bar id comes from com.zalderix.safety.R and
 * the list id from com.zalderix.police.R.
 */
public class HistoryApksActivity_ViewBinding implements Unbinder {
  private HistoryApksActivity target;

  public HistoryApksActivity_ViewBinding(HistoryApksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryApksActivity_ViewBinding(HistoryApksActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryApksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
