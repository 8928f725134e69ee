/*
 * Wires PointsmalllistFragment's five view fields from its inflated layout and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which fails with the quoted field
 * name if the view is missing or has another type. unbind nulls the same five fields so the
 * fragment can detect a destroyed view.
 */
package com.zalderix.police.Activity.pointsmall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;

public class PointsmalllistFragment_ViewBinding implements Unbinder {
  private PointsmalllistFragment target;

  public PointsmalllistFragment_ViewBinding(PointsmalllistFragment target, View source) {
    this.target = target;

    target.noDatanonetimg = Utils.findRequiredViewAsType(source, R.id.nodatanonetimg, "field 'noDatanonetimg'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'nodata'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.notice_list_recycle, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'emptyLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PointsmalllistFragment target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDatanonetimg = null;
    target.nodata = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
