/*
 * Sets nine view fields on a QueryFragment from ids in the given layout, and nulls them again on
 * unbind. Most ids come from com.zalderix.safety.R; rv, selectorTv and selectorType come from
 * com.zalderix.police.R. Every lookup is required, so the layout must contain all nine. A second
 * unbind call throws IllegalStateException.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

public class QueryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private QueryFragment target;

  public QueryFragment_ViewBinding(QueryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'empty'", FrameLayout.class);
    target.searchtxt = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.searchtxt, "field 'searchtxt'", EditText.class);
    // The id clear_lac is stored in the field clearImage, so the id and field names do not match
    // here.
    target.clearImage = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.clear_lac, "field 'clearImage'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.search, "field 'search'", ImageView.class);
    target.selectorTv = Utils.findRequiredViewAsType(source, R.id.selectorTv, "field 'selectorTv'", TextView.class);
    // Fails with an exception unless the view with id selectorType is a MaterialSpinner.
    target.selectorType = Utils.findRequiredViewAsType(source, R.id.selectorType, "field 'selectorType'", MaterialSpinner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor has its own line here; a new binding needs both.
    target.recyclerView = null;
    target.noData = null;
    target.empty = null;
    target.searchtxt = null;
    target.clearImage = null;
    target.search = null;
    target.selectorTv = null;
    target.selectorType = null;
    target.refreshLayout = null;
  }
}
