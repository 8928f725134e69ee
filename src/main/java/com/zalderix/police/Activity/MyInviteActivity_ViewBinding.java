/*
 * Connects MyInviteActivity's ten view fields to views in a given tree and sets them all to null
 * again in unbind. Two ids come from the imported com.zalderix.safety R class; the others are
 * qualified with com.zalderix.police.R.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.View.CustomViewPager;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class MyInviteActivity_ViewBinding implements Unbinder {
  private MyInviteActivity target;

  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, or each
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(MyInviteActivity target, View source) {
    this.target = target;

    // titlebar and viewPager use ids from the imported com.zalderix.safety R class, matching the
    // activity's annotations; every other field uses the fully qualified com.zalderix.police.R.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.nowInvite = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.nowInvite, "field 'nowInvite'", ImageView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.inviteInfo = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteInfo, "field 'inviteInfo'", TextView.class);
    target.inviteInfo1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteInfo1, "field 'inviteInfo1'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.today, "field 'today'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The view must be a CustomViewPager; a plain ViewPager with this id fails the type check and
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.ruleIv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.ruleIv, "field 'ruleIv'", ImageView.class);
    // inviteLayout is bound like the others, and a missing id throws even though the activity's
    // shown code does not read the field.
    target.inviteLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.inviteLayout, "field 'inviteLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyInviteActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to the views, so they are no
    // longer reachable through these fields after unbind.
    target.titlebar = null;
    target.nowInvite = null;
    target.grandTotal = null;
    target.inviteInfo = null;
    target.inviteInfo1 = null;
    target.today = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ruleIv = null;
    target.inviteLayout = null;
  }
}
