/*
 * Fills each view field of a SensitiveRecyAdapter row holder from its inflated layout, and clears
 * those fields again on unbind. The constructor looks up all seven ids and fails if any is absent
 * or has the wrong view type. Unbind may run only once, because it sets target to null.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class SensitiveRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SensitiveRecyAdapter.ViewHolder target;

  public SensitiveRecyAdapter$ViewHolder_ViewBinding(SensitiveRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the id is missing or has
    // the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.itemCallIv = Utils.findRequiredViewAsType(source, R.id.itemCallIv, "field 'itemCallIv'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.itemTitle, "field 'itemTitle'", TextView.class);
    target.itemCall = Utils.findRequiredViewAsType(source, R.id.itemCall, "field 'itemCall'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'itemTime'", TextView.class);
    target.see = Utils.findRequiredViewAsType(source, R.id.see, "field 'see'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SensitiveRecyAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly clearing a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.itemCallIv = null;
    target.itemTitle = null;
    target.itemCall = null;
    target.itemTime = null;
    target.see = null;
    target.read = null;
  }
}
