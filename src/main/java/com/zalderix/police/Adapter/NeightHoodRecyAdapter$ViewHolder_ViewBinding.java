/*
 * Wires a NeightHoodRecyAdapter.ViewHolder's header layout, divider view and four text fields from
 * the row's item view, and unbind sets them all back to null. Unbind clears the stored target
 * first, so calling it twice throws IllegalStateException instead of silently doing nothing.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class NeightHoodRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NeightHoodRecyAdapter.ViewHolder target;

  public NeightHoodRecyAdapter$ViewHolder_ViewBinding(NeightHoodRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.lac = Utils.findRequiredViewAsType(source, R.id.lac, "field 'lac'", TextView.class);
    // Looked up without a type because the holder declares it as a plain View, so any view class
    // with this id fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.arfcn = Utils.findRequiredViewAsType(source, R.id.arfcn, "field 'arfcn'", TextView.class);
    target.pci = Utils.findRequiredViewAsType(source, R.id.pci, "field 'pci'", TextView.class);
    // Each required lookup throws from this constructor when the id is missing or the view has the
    // wrong class, so a layout change that drops or retypes a view fails as soon as a holder is
    // created.
    target.lacTitle = Utils.findRequiredViewAsType(source, R.id.lacTitle, "field 'lacTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NeightHoodRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.lac = null;
    target.view1 = null;
    target.arfcn = null;
    target.pci = null;
    target.lacTitle = null;
  }
}
