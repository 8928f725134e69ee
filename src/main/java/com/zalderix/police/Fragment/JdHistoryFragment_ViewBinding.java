/*
 * Connects JdHistoryFragment's annotated view fields to views in its inflated layout, and clears
 * them again. The constructor looks up each id in source, checks the view against the field's type
 * and stores it on target. unbind nulls every field and drops target, so a second call throws
 * IllegalStateException. JdHistoryFragment gets this object through ButterKnife.bind and calls
 * unbind in onDestroy.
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

/**
 * Binds the views of JdHistoryFragment by id. Ids come from both com.zalderix.police.R and
 * com.zalderix.safety.R, and all of them must exist in the inflated layout.
 */
public class JdHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; the null check in unbind depends on this.
   */
  private JdHistoryFragment target;

  public JdHistoryFragment_ViewBinding(JdHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name into the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'empty'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'noData'", TextView.class);
    target.batchOperation = Utils.findRequiredViewAsType(source, R.id.batchOperation, "field 'batchOperation'", TextView.class);
    target.titleTips = Utils.findRequiredViewAsType(source, R.id.titleTips, "field 'titleTips'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.cancel, "field 'cancel'", TextView.class);
    target.confirm = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.confirm, "field 'confirm'", TextView.class);
    target.batchLayout = Utils.findRequiredViewAsType(source, R.id.batchLayout, "field 'batchLayout'", LinearLayout.class);
    target.batchTitleLayout = Utils.findRequiredViewAsType(source, R.id.batchTitleLayout, "field 'batchTitleLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JdHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed once the fragment drops its layout, even though
    // the fragment object itself lives on.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.empty = null;
    target.noData = null;
    target.batchOperation = null;
    target.titleTips = null;
    target.cancel = null;
    target.confirm = null;
    target.batchLayout = null;
    target.batchTitleLayout = null;
  }
}
