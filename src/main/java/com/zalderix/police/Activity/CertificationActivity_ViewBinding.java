/*
 * A ButterKnife binder that finds the two required ImageViews, nowCer and goHome, in the source
 * view (the decor view by default) and sets both fields to null on unbind.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(CertificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view there is not an
    // ImageView.
    target.nowCer = Utils.findRequiredViewAsType(source, R.id.nowCer, "field 'nowCer'", ImageView.class);
    target.goHome = Utils.findRequiredViewAsType(source, R.id.goHome, "field 'goHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowCer = null;
    target.goHome = null;
  }
}
