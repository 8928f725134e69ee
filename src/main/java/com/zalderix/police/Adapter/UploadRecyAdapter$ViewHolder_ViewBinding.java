/*
 * Looks up the result text, selector image and item layout of a selectable list row by id and
 * stores them in the row holder. unbind nulls those fields again, and a second unbind after the
 * target is cleared throws IllegalStateException.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class UploadRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadRecyAdapter.ViewHolder target;

  @UiThread
  public UploadRecyAdapter$ViewHolder_ViewBinding(UploadRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is of a
    // different class.
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.selectorIv = Utils.findRequiredViewAsType(source, R.id.selectorIv, "field 'selectorIv'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.selectorIv = null;
    target.item = null;
  }
}
