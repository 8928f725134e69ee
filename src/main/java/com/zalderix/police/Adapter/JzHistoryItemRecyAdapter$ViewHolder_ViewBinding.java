/*
 * Binds each view field of JzHistoryItemRecyAdapter.ViewHolder to a view under a root view, and
 * clears those fields again. The constructor looks up every id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, and quotes
 * the field name in the message. unbind nulls the same fields. A binding object allows one unbind:
 * the first call drops its target, and any later call throws IllegalStateException.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class JzHistoryItemRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared by unbind, which reads null here
   * as a sign that the bindings were already cleared.
   */
  private JzHistoryItemRecyAdapter.ViewHolder target;

  @UiThread
  public JzHistoryItemRecyAdapter$ViewHolder_ViewBinding(JzHistoryItemRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first missing or mistyped id stops the constructor with an
    // exception, so the fields after it stay unset.
    target.lacTv = Utils.findRequiredViewAsType(source, R.id.lacTv, "field 'lacTv'", TextView.class);
    target.hex = Utils.findRequiredViewAsType(source, R.id.hex, "field 'hex'", TextView.class);
    target.CidTv = Utils.findRequiredViewAsType(source, R.id.CidTv, "field 'CidTv'", TextView.class);
    target.bidTv = Utils.findRequiredViewAsType(source, R.id.bidTv, "field 'bidTv'", TextView.class);
    target.cjDate = Utils.findRequiredViewAsType(source, R.id.cjDate, "field 'cjDate'", TextView.class);
    // dateTv, sinr and delete use ids from com.zalderix.safety.R rather than this module's R.
    target.dateTv = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.tips2, "field 'dateTv'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'longitude'", TextView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'latitude'", TextView.class);
    // The strength and rsrq fields are bound to the ids tips6 and tips7, so the id names do not
    // match the field names.
    target.strength = Utils.findRequiredViewAsType(source, R.id.tips6, "field 'strength'", TextView.class);
    target.rsrq = Utils.findRequiredViewAsType(source, R.id.tips7, "field 'rsrq'", TextView.class);
    target.sinr = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.tips8, "field 'sinr'", TextView.class);
    target.pindian = Utils.findRequiredViewAsType(source, R.id.pindian, "field 'pindian'", TextView.class);
    target.pinduan = Utils.findRequiredViewAsType(source, R.id.pinduan, "field 'pinduan'", TextView.class);
    target.pci = Utils.findRequiredViewAsType(source, R.id.pci, "field 'pci'", TextView.class);
    target.foldLayout = Utils.findRequiredViewAsType(source, R.id.foldLayout, "field 'foldLayout'", ConstraintLayout.class);
    target.gotoMap = Utils.findRequiredViewAsType(source, R.id.gotoMap, "field 'gotoMap'", LinearLayout.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.delete, "field 'delete'", LinearLayout.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.arrowTv = Utils.findRequiredViewAsType(source, R.id.arrowTv, "field 'arrowTv'", TextView.class);
    target.upArrow = Utils.findRequiredViewAsType(source, R.id.upArrow, "field 'upArrow'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
    target.ecgiBsid = Utils.findRequiredViewAsType(source, R.id.ecgiBsid, "field 'ecgiBsid'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so a second unbind fails even if an
    // exception happens while the fields below are reset.
    JzHistoryItemRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 28 fields bound in the constructor. Any field added there needs a matching
    // line here, or the holder keeps that view after unbind.
    target.lacTv = null;
    target.hex = null;
    target.CidTv = null;
    target.bidTv = null;
    target.cjDate = null;
    target.dateTv = null;
    target.location = null;
    target.longitude = null;
    target.latitude = null;
    target.strength = null;
    target.rsrq = null;
    target.sinr = null;
    target.pindian = null;
    target.pinduan = null;
    target.pci = null;
    target.foldLayout = null;
    target.gotoMap = null;
    target.mapType = null;
    target.delete = null;
    target.arrowIv = null;
    target.arrowTv = null;
    target.upArrow = null;
    target.typeTv = null;
    target.typeIv = null;
    target.checkImage = null;
    target.ecgiBsid = null;
    target.notice = null;
    target.normalLayout = null;
  }
}
