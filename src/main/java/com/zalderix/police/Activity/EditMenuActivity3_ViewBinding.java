/*
 * Connects EditMenuActivity3's editmenu and titlebar fields to views in the given source, or in
 * the window's decor view for the one-argument constructor. A missing id or wrong view type makes
 * findRequiredViewAsType throw, naming the field. unbind nulls both fields and the target, so
 * calling it twice throws IllegalStateException.
 */
package com.zalderix.police.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class EditMenuActivity3_ViewBinding implements Unbinder {
  private EditMenuActivity3 target;

  public EditMenuActivity3_ViewBinding(EditMenuActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMenuActivity3_ViewBinding(EditMenuActivity3 target, View source) {
    this.target = target;

    target.editmenu = Utils.findRequiredViewAsType(source, R.id.editmenu, "field 'editmenu'", RecyclerView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    EditMenuActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editmenu = null;
    target.titlebar = null;
  }
}
