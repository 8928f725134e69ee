/*
 * Connects CertificationCompleteActivity's five view fields to views in its layout through
 * ButterKnife's Unbinder contract, and clears them again in unbind. The binding must be made after
 * the activity's content view is set, because each lookup is required and fails if the id is
 * missing or the view has a different class.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationCompleteActivity_ViewBinding implements Unbinder {
  private CertificationCompleteActivity target;

  public CertificationCompleteActivity_ViewBinding(CertificationCompleteActivity target) {
    // With no root given, every lookup searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCompleteActivity_ViewBinding(CertificationCompleteActivity target,
                                                   View source) {
    this.target = target;

    target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
    target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", TextView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.jump, "field 'jump'", TextView.class);
    target.telephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'telephone'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CertificationCompleteActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechat = null;
    target.face = null;
    target.jump = null;
    target.telephone = null;
    target.titlebar = null;
  }
}
