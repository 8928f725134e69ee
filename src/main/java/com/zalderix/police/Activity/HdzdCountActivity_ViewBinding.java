/*
 * Wires HdzdCountActivity's annotated view fields to views found in a layout, and clears them
 * again. The one-argument constructor searches the activity's decor view, while the two-argument
 * one searches a given root and throws if a required view is missing or has the wrong type. unbind
 * sets every field to null and works only once per binding.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class HdzdCountActivity_ViewBinding implements Unbinder {
  private HdzdCountActivity target;

  public HdzdCountActivity_ViewBinding(HdzdCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HdzdCountActivity_ViewBinding(HdzdCountActivity target, View source) {
    this.target = target;

    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    // Only this id comes from com.zalderix.police.R, matching the field's @BindView. The others come
    // from com.zalderix.safety.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.hdzd_count_recyclerciew, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HdzdCountActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.empty = null;
    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
