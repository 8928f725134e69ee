/*
 * Binds the views of a JzDetailActivity to its fields by id when constructed and sets those same
 * fields back to null in unbind. The one-argument constructor searches the activity's window. The
 * two-argument one searches whatever root view it is given. A binding can be unbound only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Keeps the bound activity until unbind, which uses it to know whether the fields are still set.
 */
public class JzDetailActivity_ViewBinding implements Unbinder {
  private JzDetailActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set or the required
   * lookups fail.
   */
  public JzDetailActivity_ViewBinding(JzDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JzDetailActivity_ViewBinding(JzDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // field name appears in that error. Some ids come from com.zalderix.safety.R rather than this
    // package's R.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_timee, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_timee, "field 'endTime'", TextView.class);
    target.btAddToMap = Utils.findRequiredViewAsType(source, R.id.bt_add_to_map, "field 'btAddToMap'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.tips, "field 'tips'", TextView.class);
    target.tv_list_jz = Utils.findRequiredViewAsType(source, R.id.tv_list_jz, "field 'tv_list_jz'", TextView.class);
    // Ids and field names do not line up one to one: the id startTime feeds the ImageView field
    // startTimeIv, while the TextView startTime comes from start_timee.
    target.startTimeIv = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTimeIv'", ImageView.class);
    target.endTimeIv = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTimeIv'", ImageView.class);
    target.tv_list_wifi = Utils.findRequiredViewAsType(source, R.id.tv_list_wifi, "field 'tv_list_wifi'", TextView.class);
    target.export = Utils.findRequiredViewAsType(source, R.id.export, "field 'export'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_jz, "field 'recyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.empty, "field 'empty'", FrameLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared before any field is nulled, so a second unbind finds
    // null and throws instead of clearing again.
    JzDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that still touches these fields gets a NullPointerException
    // rather than a stale view.
    target.titleBar = null;
    target.startTime = null;
    target.endTime = null;
    target.btAddToMap = null;
    target.tips = null;
    target.tv_list_jz = null;
    target.startTimeIv = null;
    target.endTimeIv = null;
    target.tv_list_wifi = null;
    target.export = null;
    target.recyclerView = null;
    target.empty = null;
    target.noData = null;
  }
}
