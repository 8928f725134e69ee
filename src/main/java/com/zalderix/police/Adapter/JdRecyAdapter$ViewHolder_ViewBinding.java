/*
 * Binds the nested RecyclerView and the date TextView of one grouped row to
 * JdRecyAdapter.ViewHolder and fails with an exception if either view is missing or has another
 * type. unbind clears both fields once and throws on a second call.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class JdRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JdRecyAdapter.ViewHolder target;

  public JdRecyAdapter$ViewHolder_ViewBinding(JdRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    JdRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.date = null;
  }
}
