/*
 * Binds the four TextView fields of a HdzdFirstTenAdapter.ViewHolder to views found by id in the
 * source view, and nulls them on unbind. All lookups happen in the constructor, so a missing view
 * fails when the holder is built. Unbind clears the stored target first, so it works once only.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class HdzdFirstTenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HdzdFirstTenAdapter.ViewHolder target;

  public HdzdFirstTenAdapter$ViewHolder_ViewBinding(HdzdFirstTenAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.inlist_num = Utils.findRequiredViewAsType(source, R.id.inlist_num, "field 'inlist_num'", TextView.class);
    target.inlist_name = Utils.findRequiredViewAsType(source, R.id.inlist_name, "field 'inlist_name'", TextView.class);
    target.inlist_count = Utils.findRequiredViewAsType(source, R.id.inlist_count, "field 'inlist_count'", TextView.class);
    target.inlist_money = Utils.findRequiredViewAsType(source, R.id.inlist_money, "field 'inlist_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HdzdFirstTenAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inlist_num = null;
    target.inlist_name = null;
    target.inlist_count = null;
    target.inlist_money = null;
  }
}
