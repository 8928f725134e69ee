/*
 * Binds seven views of a JzQueryActivity to its fields when constructed and sets them back to null
 * in unbind. Every lookup is required, so a layout missing any of these ids fails at construction.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.View.MyTitleBar;
import com.zalderix.police.View.NoScrollViewPager;
import com.zalderix.safety.R;

public class JzQueryActivity_ViewBinding implements Unbinder {
  private JzQueryActivity target;

  public JzQueryActivity_ViewBinding(JzQueryActivity target) {
    // Searches the activity's window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JzQueryActivity_ViewBinding(JzQueryActivity target, View source) {
    this.target = target;

    // The plain R is com.zalderix.safety's, and the app's own ids use com.zalderix.police.R. Moving an
    // id between the two R classes means changing its qualifier here.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyTitleBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.jzQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.jzQuery, "field 'jzQuery'", CheckBox.class);
    target.bjQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.bjQuery, "field 'bjQuery'", CheckBox.class);
    target.advanceQuery = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.advanceQuery, "field 'advanceQuery'", ImageView.class);
    target.tvJzTask = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tv_jz_task, "field 'tvJzTask'", TextView.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw IllegalStateException.
    JzQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners set in the activity still hold their own references. Only these fields are cleared
    // here.
    target.titlebar = null;
    target.mViewPager = null;
    target.jzQuery = null;
    target.bjQuery = null;
    target.advanceQuery = null;
    target.tvJzTask = null;
    target.show = null;
  }
}
