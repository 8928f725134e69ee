/*
 * Binds the five views of a JzHistoryActivity to its fields when constructed and sets them back to
 * null in unbind. A second unbind throws IllegalStateException.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class JzHistoryActivity_ViewBinding implements Unbinder {
  private JzHistoryActivity target;

  public JzHistoryActivity_ViewBinding(JzHistoryActivity target) {
    // Searches the activity's whole window, so its content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JzHistoryActivity_ViewBinding(JzHistoryActivity target, View source) {
    this.target = target;

    // The plain R here is com.zalderix.safety's, so ids from the app's own package are qualified with
    // com.zalderix.police.R.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.jzQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.jzQuery, "field 'jzQuery'", RadioButton.class);
    target.latQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.latQuery, "field 'latQuery'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes the already-cleared check fire on any later call.
    JzHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.radioGroup = null;
    target.jzQuery = null;
    target.latQuery = null;
    target.viewpager = null;
  }
}
