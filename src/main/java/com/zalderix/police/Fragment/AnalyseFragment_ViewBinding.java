/*
 * Connects each view field of AnalyseFragment to its view in the inflated layout, and nulls them
 * all on unbind. recyclerView, batchOperation, titleTips, batchLayout and batchTitleLayout take
 * ids from com.zalderix.police.R, and the rest come from com.zalderix.safety.R. Every lookup is
 * required, so a layout without one of these ids, or with a different view type, fails at bind
 * time.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;

public class AnalyseFragment_ViewBinding implements Unbinder {
  private AnalyseFragment target;

  public AnalyseFragment_ViewBinding(AnalyseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'empty'", FrameLayout.class);
    target.batchOperation = Utils.findRequiredViewAsType(source, R.id.batchOperation, "field 'batchOperation'", TextView.class);
    target.titleTips = Utils.findRequiredViewAsType(source, R.id.titleTips, "field 'titleTips'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.confirm, "field 'confirm'", TextView.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batchLayout, "field 'batchLayout'", LinearLayout.class);
    target.batchTitleLayout = Utils.findRequiredViewAsType(source, R.id.batchTitleLayout, "field 'batchTitleLayout'", LinearLayout.class);
    // Must be a SmartRefreshLayout, since AnalyseFragment calls its refresh and load-more methods.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnalyseFragment target = this.target;
    // Clearing target first makes a second unbind throw; AnalyseFragment calls unbind once, in
    // onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.empty = null;
    target.batchOperation = null;
    target.titleTips = null;
    target.cancel = null;
    target.confirm = null;
    target.batchLayout = null;
    target.batchTitleLayout = null;
    target.refreshLayout = null;
  }
}
