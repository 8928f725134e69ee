/*
 * ButterKnife binding for CommRecyAdapter.ViewHolder. The constructor looks up the phone and
 * completeTime views in the row and stores them on the holder. unbind clears them again and throws
 * if it is called a second time.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class CommRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommRecyAdapter.ViewHolder target;

  public CommRecyAdapter$ViewHolder_ViewBinding(CommRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not a
    // TextView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.completeTime, "field 'completeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.completeTime = null;
  }
}
