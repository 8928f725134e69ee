/*
 * Connects each view field of the form activity to the view with the matching id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Field ids come from two R classes, matching the activity's @BindView
 * annotations.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class AddInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddInfoActivity target;

  public AddInfoActivity_ViewBinding(AddInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInfoActivity_ViewBinding(AddInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the expected
    // class, so every bound view must exist in the layout.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.realName = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.realName, "field 'realName'", EditText.class);
    target.realPhone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.realPhone, "field 'realPhone'", EditText.class);
    target.job = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.job, "field 'job'", EditText.class);
    target.jobTitle = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.jobTitle, "field 'jobTitle'", EditText.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.address, "field 'address'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.location, "field 'location'", EditText.class);
    target.policeType = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.policeType, "field 'policeType'", EditText.class);
    target.policeTypeT = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.policeTypeT, "field 'policeTypeT'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", Button.class);
  }

  @Override
  public void unbind() {
    AddInfoActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.realName = null;
    target.realPhone = null;
    target.job = null;
    target.jobTitle = null;
    target.tips2 = null;
    target.address = null;
    target.location = null;
    target.policeType = null;
    target.policeTypeT = null;
    target.complete = null;
  }
}
