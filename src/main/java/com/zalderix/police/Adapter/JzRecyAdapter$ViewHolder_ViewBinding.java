/*
 * Binds a JzRecyAdapter.ViewHolder's nested RecyclerView and date label from the row's item view
 * when constructed, and unbind sets both fields back to null. Unbind clears the stored target
 * first, so a second call throws instead of running twice.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class JzRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JzRecyAdapter.ViewHolder target;

  public JzRecyAdapter$ViewHolder_ViewBinding(JzRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw from this constructor if the layout lacks either id or
    // the view has another class, so a layout mismatch fails when the holder is created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    JzRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.date = null;
  }
}
