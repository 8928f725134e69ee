/*
 * Looks up each annotated view field of the adapter's ViewHolder by its id in the row view and
 * stores it in the holder, then clears those fields again on unbind. Unbind may run only once
 * after construction.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class SensitiveOnePersionRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensitiveOnePersionRecyAdapter.ViewHolder target;

  /**
   * Each lookup throws if source has no view with that id or the view is not of the given class.
   * The quoted field name goes into that error message.
   */
  public SensitiveOnePersionRecyAdapter$ViewHolder_ViewBinding(
      SensitiveOnePersionRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.itemCallIv = Utils.findRequiredViewAsType(source, R.id.itemCallIv, "field 'itemCallIv'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.itemCall = Utils.findRequiredViewAsType(source, R.id.itemCall, "field 'itemCall'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", TextView.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target and nulls the reference before clearing fields, so a second unbind fails
    // the null check and throws instead of running twice.
    SensitiveOnePersionRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field bound in the constructor is set back to null, so the holder keeps none of
    // the looked-up views.
    target.image = null;
    target.itemCallIv = null;
    target.itemTitle = null;
    target.itemCall = null;
    target.itemTime = null;
    target.see = null;
    target.read = null;
  }
}
