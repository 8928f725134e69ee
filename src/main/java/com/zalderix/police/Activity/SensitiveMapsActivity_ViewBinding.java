/*
 * Binds ten SensitiveMapsActivity fields to views found under a root view, with no click handlers,
 * and sets them to null again in unbind. findRequiredViewAsType throws when an id is missing or
 * its view has another type. Binding therefore fails as soon as it starts, instead of leaving a
 * field null.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class SensitiveMapsActivity_ViewBinding implements Unbinder {
  private SensitiveMapsActivity target;

  public SensitiveMapsActivity_ViewBinding(SensitiveMapsActivity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SensitiveMapsActivity_ViewBinding(SensitiveMapsActivity target, View source) {
    this.target = target;

    // titlebar and payRecode take ids from com.zalderix.safety.R, the rest from com.zalderix.police.R.
    // Ids from both must be present in the same hierarchy or binding throws.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.payRecode = Utils.findRequiredViewAsType(source, R.id.payRecode, "field 'payRecode'", TextView.class);
    // Each id must match the declared view type: layout as ConstraintLayout, radioGroup as
    // LinearLayout, mMapView as MapView. Changing a view's class in the layout means changing it
    // here too.
    target.layout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout, "field 'layout'", ConstraintLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.mMapView, "field 'mMapView'", MapView.class);
    target.square = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.square, "field 'square'", TextView.class);
    target.round = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.round, "field 'round'", TextView.class);
    target.noRule = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.noRule, "field 'noRule'", TextView.class);
    target.clean = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.clean, "field 'clean'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.radioGroup, "field 'radioGroup'", LinearLayout.class);
    target.areasafeListItemRl = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.areasafe_list_item_rl, "field 'areasafeListItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SensitiveMapsActivity target = this.target;
    // target is set to null on the first call, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.titlebar = null;
    target.payRecode = null;
    target.layout = null;
    target.mMapView = null;
    target.square = null;
    target.round = null;
    target.noRule = null;
    target.clean = null;
    target.radioGroup = null;
    target.areasafeListItemRl = null;
  }
}
