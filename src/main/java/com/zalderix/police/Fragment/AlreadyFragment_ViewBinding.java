/*
 * Attaches AlreadyFragment's empty layout, recycler view and no-data text to views found by id,
 * and nulls them again on unbind. Each lookup is required, so a missing id or a different view
 * type fails at bind time.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;

public class AlreadyFragment_ViewBinding implements Unbinder {
  private AlreadyFragment target;

  public AlreadyFragment_ViewBinding(AlreadyFragment target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", ConstraintLayout.class);
    // Only this id comes from com.zalderix.police.R; the other two come from
    // com.zalderix.safety.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.recy, "field 'recyclerView'", EmptyRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyFragment target = this.target;
    // Taking and clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
    target.noData = null;
  }
}
