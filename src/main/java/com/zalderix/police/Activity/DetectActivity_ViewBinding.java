/*
 * Connects DetectActivity's four injected view fields to views in the given source, or in the
 * window's decor view for the one-argument constructor. Each findRequiredViewAsType call throws,
 * naming the field, if the id is missing or the view has the wrong type. unbind nulls the fields
 * and the target reference, so a second call throws IllegalStateException.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class DetectActivity_ViewBinding implements Unbinder {
  private DetectActivity target;

  public DetectActivity_ViewBinding(DetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectActivity_ViewBinding(DetectActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.advanceQuery = Utils.findRequiredViewAsType(source, R.id.advanceQuery, "field 'advanceQuery'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.titlebar = null;
    target.advanceQuery = null;
  }
}
