/*
 * Binds FragmentPopTelecom's three EditText inputs and four ImageView buttons to views found by id
 * under a given root, and clears those fields again. The constructor fills every field in one
 * pass; unbind nulls them and can run only once per instance.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class FragmentPopTelecom_ViewBinding implements Unbinder {
  private FragmentPopTelecom target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the named class, so
   * a layout missing any of these seven views fails here instead of leaving a null field.
   */
  public FragmentPopTelecom_ViewBinding(FragmentPopTelecom target, View source) {
    this.target = target;

    target.sidTac = Utils.findRequiredViewAsType(source, R.id.sid_tac, "field 'sidTac'", EditText.class);
    target.nid = Utils.findRequiredViewAsType(source, R.id.Nid, "field 'nid'", EditText.class);
    target.bid = Utils.findRequiredViewAsType(source, R.id.bid, "field 'bid'", EditText.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", ImageView.class);
    target.clearSid = Utils.findRequiredViewAsType(source, R.id.clear_sid, "field 'clearSid'", ImageView.class);
    target.clearNid = Utils.findRequiredViewAsType(source, R.id.clear_nid, "field 'clearNid'", ImageView.class);
    target.clearBid = Utils.findRequiredViewAsType(source, R.id.clear_bid, "field 'clearBid'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentPopTelecom target = this.target;
    // target is nulled before the fields, so a second unbind call finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sidTac = null;
    target.nid = null;
    target.bid = null;
    target.query = null;
    target.clearSid = null;
    target.clearNid = null;
    target.clearBid = null;
  }
}
