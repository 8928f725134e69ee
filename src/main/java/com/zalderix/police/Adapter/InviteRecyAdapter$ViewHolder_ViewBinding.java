/*
 * Binds the phone and completeTime TextViews of an InviteRecyAdapter.ViewHolder to views found by
 * id in the source view, and nulls them on unbind. Lookups fail at construction if a view is
 * missing or not a TextView. Unbind clears the stored target first, so a second call throws.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class InviteRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteRecyAdapter.ViewHolder target;

  public InviteRecyAdapter$ViewHolder_ViewBinding(InviteRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.completeTime = Utils.findRequiredViewAsType(source, R.id.completeTime, "field 'completeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.completeTime = null;
  }
}
