/*
 * Wires a city row holder to its layout: the constructor finds the required itemName text view in
 * the row view and stores it on the holder, and unbind later drops that reference.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class CityPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityPickerAdapter.ViewHolder target;

  public CityPickerAdapter$ViewHolder_ViewBinding(CityPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.itemName, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    CityPickerAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
