/*
 * Connects LogoutActivity's three view fields to views in a given tree and sets them to null again
 * in unbind.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class LogoutActivity_ViewBinding implements Unbinder {
  private LogoutActivity target;

  public LogoutActivity_ViewBinding(LogoutActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo_id, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // Setting target to null on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.title = null;
    target.logo = null;
  }
}
