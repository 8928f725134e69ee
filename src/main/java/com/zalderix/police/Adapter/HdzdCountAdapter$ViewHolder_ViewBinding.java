/*
 * Binds the seven TextView fields of a HdzdCountAdapter.ViewHolder to views found by id inside the
 * given source view, and clears them again on unbind. The constructor does every lookup up front,
 * so a missing or wrongly typed view fails when the holder is created, not later when a row is
 * bound. Unbind can run only once.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class HdzdCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HdzdCountAdapter.ViewHolder target;

  public HdzdCountAdapter$ViewHolder_ViewBinding(HdzdCountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not a TextView; the
    // quoted field name appears in that error.
    target.jy_danhao = Utils.findRequiredViewAsType(source, R.id.jy_danhao, "field 'jy_danhao'", TextView.class);
    target.jy_name = Utils.findRequiredViewAsType(source, R.id.jy_name, "field 'jy_name'", TextView.class);
    target.jy_time = Utils.findRequiredViewAsType(source, R.id.jy_time, "field 'jy_time'", TextView.class);
    target.jy_type = Utils.findRequiredViewAsType(source, R.id.jy_type, "field 'jy_type'", TextView.class);
    target.jy_type1 = Utils.findRequiredViewAsType(source, R.id.jy_type1, "field 'jy_type1'", TextView.class);
    target.jy_object = Utils.findRequiredViewAsType(source, R.id.jy_object, "field 'jy_object'", TextView.class);
    target.jy_money = Utils.findRequiredViewAsType(source, R.id.jy_money, "field 'jy_money'", TextView.class);
  }

  @Override
  public void unbind() {
    HdzdCountAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind call hits this check and
    // throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jy_danhao = null;
    target.jy_name = null;
    target.jy_time = null;
    target.jy_type = null;
    target.jy_type1 = null;
    target.jy_object = null;
    target.jy_money = null;
  }
}
