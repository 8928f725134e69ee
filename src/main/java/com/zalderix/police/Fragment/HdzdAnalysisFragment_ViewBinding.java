/*
 * Attaches HdzdAnalysisFragment's @BindView fields to the views of its inflated layout and
 * detaches them on unbind. Each lookup is required, so the layout has to provide every id with a
 * view of the stated class.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;

/**
 * Binds HdzdAnalysisFragment's views, mixing ids from com.zalderix.safety.R and com.zalderix.police.R.
 */
public class HdzdAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeat call is detected.
   */
  private HdzdAnalysisFragment target;

  /**
   * A missing id or a view of the wrong class throws here, with the field name in the message.
   */
  public HdzdAnalysisFragment_ViewBinding(HdzdAnalysisFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.rv, "field 'recyclerView'", EmptyRecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_name, "field 'name'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_identity, "field 'identity'", TextView.class);
    target.zdCycle = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_cycle, "field 'zdCycle'", TextView.class);
    target.zdImage = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_img, "field 'zdImage'", ImageView.class);
    target.zdType = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_id, "field 'zdType'", TextView.class);
    target.zdPhone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.zd_phone, "field 'zdPhone'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout1, "field 'layout1'", LinearLayout.class);
    // refreshLayout is bound last here although the fragment declares it earlier; order has no
    // effect because each id is resolved on its own.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HdzdAnalysisFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so no view references outlive the unbinding.
    target.empty = null;
    target.noData = null;
    target.recyclerView = null;
    target.name = null;
    target.identity = null;
    target.zdCycle = null;
    target.zdImage = null;
    target.zdType = null;
    target.zdPhone = null;
    target.layout1 = null;
    target.refreshLayout = null;
  }
}
