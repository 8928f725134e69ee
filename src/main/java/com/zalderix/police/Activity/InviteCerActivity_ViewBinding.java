/*
 * Binds InviteCerActivity's view fields by finding each view by id under a root view and casting
 * it to the field's type. unbind clears the fields again and may only be called once. The ids come
 * from both the com.zalderix.safety and com.zalderix.police R classes.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class InviteCerActivity_ViewBinding implements Unbinder {
  private InviteCerActivity target;

  public InviteCerActivity_ViewBinding(InviteCerActivity target) {
    // The window's decor view serves as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCerActivity_ViewBinding(InviteCerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.certificationStatus = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.certificationStatus, "field 'certificationStatus'", TextView.class);
    target.protocol = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.protocol, "field 'protocol'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
    target.reason = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.reason, "field 'reason'", TextView.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.tips1, "field 'tips1'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCerActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.certificationStatus = null;
    target.protocol = null;
    target.complete = null;
    target.reason = null;
    target.tips1 = null;
  }
}
