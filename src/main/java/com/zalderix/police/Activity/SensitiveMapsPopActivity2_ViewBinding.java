/*
 * Binds nine SensitiveMapsPopActivity2 fields to views under a root view and sets them to null
 * again in unbind, which may run only once. Each lookup throws if its id is missing or its view is
 * not of the stated type.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderix.police.View.ClearEditText;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Field-only binding, no click handlers. Ids come from both com.zalderix.safety.R and
 * com.zalderix.police.R.
 */
public class SensitiveMapsPopActivity2_ViewBinding implements Unbinder {
  private SensitiveMapsPopActivity2 target;

  public SensitiveMapsPopActivity2_ViewBinding(SensitiveMapsPopActivity2 target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SensitiveMapsPopActivity2_ViewBinding(SensitiveMapsPopActivity2 target, View source) {
    this.target = target;

    // Here the bare R is com.zalderix.safety.R, so titlebar and payRecode use that package's ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.payRecode = Utils.findRequiredViewAsType(source, R.id.payRecode, "field 'payRecode'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.mMapView, "field 'mMapView'", MapView.class);
    // Field names differ from ids here: scorllView is bound to area_done, editInput to
    // area_name_et, cancle to cancle_tv. Renaming a layout id means editing this mapping.
    target.scorllView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_done, "field 'scorllView'", ScrollView.class);
    // editInput must be a ClearEditText in the layout, not a plain EditText, or the cast check
    // throws.
    target.editInput = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_name_et, "field 'editInput'", ClearEditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.cancle_tv, "field 'cancle'", TextView.class);
    target.areaOkTv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.area_ok_tv, "field 'areaOkTv'", TextView.class);
    target.areasafeListItemRl = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.areasafe_list_item_rl, "field 'areasafeListItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SensitiveMapsPopActivity2 target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.payRecode = null;
    target.layout = null;
    target.mMapView = null;
    target.scorllView = null;
    target.editInput = null;
    target.cancle = null;
    target.areaOkTv = null;
    target.areasafeListItemRl = null;
  }
}
