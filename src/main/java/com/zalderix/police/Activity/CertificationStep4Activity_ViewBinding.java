/*
 * Binds this activity's views: the constructor looks up each annotated field's view by id in a
 * source view (the window's decor view by default) and assigns it, and unbind clears them again.
 * unbind may run only once; a second call throws.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.EmptyRecyclerView;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationStep4Activity_ViewBinding implements Unbinder {
  private CertificationStep4Activity target;

  /**
   * Uses the whole window as the lookup root, so it must be called after the content view is set.
   */
  public CertificationStep4Activity_ViewBinding(CertificationStep4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an error naming the field if the id is missing from source or the view
   * has the wrong type.
   */
  public CertificationStep4Activity_ViewBinding(CertificationStep4Activity target, View source) {
    this.target = target;

    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, com.lihang.R.id.line1, "field 'line1'");
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, com.zalderix.safety.R.id.line2, "field 'line2'");
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.info1, "field 'download'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    target.complete = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.complete, "field 'complete'", Button.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dotLayout, "field 'dotLayout'", ConstraintLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CertificationStep4Activity target = this.target;
    // Guards against a second unbind after target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.dot1 = null;
    target.line1 = null;
    target.dot2 = null;
    target.line2 = null;
    target.dot3 = null;
    target.pic1 = null;
    target.pic2 = null;
    target.download = null;
    target.line3 = null;
    target.dot4 = null;
    target.complete = null;
    target.dotLayout = null;
    target.titlebar = null;
    target.mRecyclerView = null;
  }
}
