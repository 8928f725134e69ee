/*
 * Wires Fragmentjzinfo's fields to views of its inflated layout and releases them again. The
 * constructor fills each field from a required lookup on the source view, and unbind nulls them.
 * Once the target reference is cleared, unbind refuses a second call.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

/**
 * Binds Fragmentjzinfo's views. Ids come from two R classes: the imported com.zalderix.safety.R and
 * the fully qualified com.zalderix.police.R.
 */
public class Fragmentjzinfo_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards.
   */
  private Fragmentjzinfo target;

  /**
   * Every lookup is required: if the layout lacks an id, or the view there is not the requested
   * class, construction throws with the field name in the message.
   */
  public Fragmentjzinfo_ViewBinding(Fragmentjzinfo target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mEasyIndicator = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.easy_indicator, "field 'mEasyIndicator'", EasyIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.taskLinearlayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.task_start_no_end, "field 'taskLinearlayout'", LinearLayout.class);
    target.taskName = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.task_names, "field 'taskName'", TextView.class);
    target.taskJzinfos = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.task_jzinfos, "field 'taskJzinfos'", TextView.class);
    target.imgStopTask = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.img_stop_task, "field 'imgStopTask'", ImageView.class);
    target.taskStartTime = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.task_start_time, "field 'taskStartTime'", TextView.class);
    target.taskStopTv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.task_is_stop, "field 'taskStopTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragmentjzinfo target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the set of fields the constructor filled, so the fragment holds no views
    // after unbinding.
    target.titlebar = null;
    target.mEasyIndicator = null;
    target.mViewPager = null;
    target.taskLinearlayout = null;
    target.taskName = null;
    target.taskJzinfos = null;
    target.imgStopTask = null;
    target.taskStartTime = null;
    target.taskStopTv = null;
  }
}
