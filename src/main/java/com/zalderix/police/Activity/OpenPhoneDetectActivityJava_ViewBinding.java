/*
 * Looks up six views under a source view, stores them in the matching fields of an
 * OpenPhoneDetectActivityJava, and clears those fields in unbind. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has another
 * type, so binding fails at once instead of leaving a null field. The ids come from three R
 * classes (com.zalderix.safety.R, com.lihang.R and com.zalderix.police.R), so the layout must hold
 * views with those exact ids.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class OpenPhoneDetectActivityJava_ViewBinding implements Unbinder {
  private OpenPhoneDetectActivityJava target;

  public OpenPhoneDetectActivityJava_ViewBinding(OpenPhoneDetectActivityJava target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OpenPhoneDetectActivityJava_ViewBinding(OpenPhoneDetectActivityJava target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.add = Utils.findRequiredViewAsType(source, com.lihang.R.id.add, "field 'add'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, com.lihang.R.id.start, "field 'start'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.startRecy = Utils.findRequiredViewAsType(source, R.id.startRecy, "field 'startRecy'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OpenPhoneDetectActivityJava target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.add = null;
    target.start = null;
    target.emptyLayout = null;
    target.startRecy = null;
    target.refresh = null;
  }
}
