/*
 * Binds JzTaskActivity's annotated view fields to views found in a layout and releases them again.
 * The one-argument constructor searches the activity's window decor view; the two-argument one
 * takes any root view, and findRequiredViewAsType throws if an ID is missing or has the wrong
 * type. unbind nulls every field it set and can run only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class JzTaskActivity_ViewBinding implements Unbinder {
  private JzTaskActivity target;

  public JzTaskActivity_ViewBinding(JzTaskActivity target) {
    // Uses the decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JzTaskActivity_ViewBinding(JzTaskActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", EditText.class);
    target.btStart = Utils.findRequiredViewAsType(source, R.id.bt_task_start, "field 'btStart'", Button.class);
    target.taskNumber = Utils.findRequiredViewAsType(source, R.id.task_numer, "field 'taskNumber'", TextView.class);
    target.taskList = Utils.findRequiredViewAsType(source, R.id.task_list, "field 'taskList'", ListView.class);
    // These two IDs come from com.zalderix.safety.R, matching the field annotations.
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'empty'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'noData'", TextView.class);
    target.taskTips = Utils.findRequiredViewAsType(source, R.id.task_tips, "field 'taskTips'", LinearLayout.class);
    target.startTips = Utils.findRequiredViewAsType(source, R.id.start_tips, "field 'startTips'", TextView.class);
    target.goingTips = Utils.findRequiredViewAsType(source, R.id.going_tips, "field 'goingTips'", TextView.class);
  }

  @Override
  public void unbind() {
    JzTaskActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.taskName = null;
    target.btStart = null;
    target.taskNumber = null;
    target.taskList = null;
    target.empty = null;
    target.noData = null;
    target.taskTips = null;
    target.startTips = null;
    target.goingTips = null;
  }
}
