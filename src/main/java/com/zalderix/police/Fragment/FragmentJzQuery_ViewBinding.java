/*
 * Binds a FragmentJzQuery to the views of an already inflated layout. Each found view is stored in
 * one of seventeen fragment fields, and clicks on nine views are routed to target.onViewClick
 * through debounced listeners. One of those nine, open_vip_bt, gets a listener but no field.
 * unbind nulls the same seventeen fields, detaches all nine listeners and drops the target, and it
 * throws if called again.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.tabs.TabLayout;
import com.zalderix.police.R;

public class FragmentJzQuery_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here marks the binding as already released.
   */
  private FragmentJzQuery target;
  
  /**
   * These nine view fields hold the clickable views so unbind can remove their listeners. They are
   * assigned in the order the views are found in the constructor.
   */
  private View view7f090664;
  
  private View view7f0901a7;
  
  private View view7f090317;
  
  private View view7f09046d;
  
  private View view7f09060c;
  
  private View view7f090240;
  
  private View view7f0900c9;
  
  private View view7f0900d4;
  
  private View view7f090533;
  
  /**
   * All lookups are required and run in field order. A missing id or wrong type throws and stops
   * binding, which leaves the earlier fields set and the earlier listeners attached.
   */
  public FragmentJzQuery_ViewBinding(FragmentJzQuery target, View source) {
    this.target = target;
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    // mView is stored as a plain View, so no cast and no type check is done on it.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.easy_indicator, "field 'indicator'", TabLayout.class);
    // satellite is found once as a View and then cast to LinearLayout. The uncast reference goes
    // into view7f090664 for unbind.
    view = Utils.findRequiredView(source, R.id.satellite, "field 'satellite' and method 'onViewClick'");
    target.satellite = Utils.castView(view, R.id.satellite, "field 'satellite'", LinearLayout.class);
    view7f090664 = view;
    // The debounce drops repeat taps before it re-enables. All nine listeners call onViewClick
    // with p0, so that method must branch on which view p0 is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClick'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", LinearLayout.class);
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "field 'history' and method 'onViewClick'");
    target.history = Utils.castView(view, R.id.history, "field 'history'", LinearLayout.class);
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // viewpager, like hotShow below, is resolved through com.zalderix.safety.R, so the layout must
    // use that package's id.
    target.viewpager = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mLocation, "field 'mLocation' and method 'onViewClick'");
    target.mLocation = Utils.castView(view, R.id.mLocation, "field 'mLocation'", LinearLayout.class);
    view7f09046d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resultInfo, "field 'resultInfo' and method 'onViewClick'");
    // resultInfo is the only clickable field cast to TextView; the other seven clickable fields
    // are LinearLayout.
    target.resultInfo = Utils.castView(view, R.id.resultInfo, "field 'resultInfo'", TextView.class);
    view7f09060c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'distance' and method 'onViewClick'");
    target.distance = Utils.castView(view, R.id.distance, "field 'distance'", LinearLayout.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'distanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.areaQuery, "field 'areaQuery' and method 'onViewClick'");
    target.areaQuery = Utils.castView(view, R.id.areaQuery, "field 'areaQuery'", LinearLayout.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.around, "field 'around' and method 'onViewClick'");
    target.around = Utils.castView(view, R.id.around, "field 'around'", LinearLayout.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vipLayout = Utils.findRequiredViewAsType(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
    target.hotTip = Utils.findRequiredViewAsType(source, R.id.hotTip, "field 'hotTip'", ConstraintLayout.class);
    // The field name hotShow and its id tips differ.
    target.hotShow = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.tips, "field 'hotShow'", TextView.class);
    // open_vip_bt is looked up only for its click listener. No fragment field receives it, so the
    // error message names just the method.
    view = Utils.findRequiredView(source, R.id.open_vip_bt, "method 'onViewClick'");
    view7f090533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }
  
  @Override
  public void unbind() {
    // The reference is copied before this.target is nulled, so the fields below can still be
    // cleared. A repeated call fails on the null check.
    FragmentJzQuery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // From here on, reads of these fragment fields return null.
    target.mMapView = null;
    target.mView = null;
    target.indicator = null;
    target.satellite = null;
    target.clean = null;
    target.history = null;
    target.viewpager = null;
    target.mLocation = null;
    target.mapType = null;
    target.resultInfo = null;
    target.distance = null;
    target.distanceTv = null;
    target.areaQuery = null;
    target.around = null;
    target.vipLayout = null;
    target.hotTip = null;
    target.hotShow = null;
    
    // Listeners are removed from the views themselves, because each one refers to target and would
    // otherwise keep it reachable through the view.
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f09046d.setOnClickListener(null);
    view7f09046d = null;
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    // view7f090533 is unbind's only route to open_vip_bt, since the fragment has no field for that
    // view.
    view7f090533.setOnClickListener(null);
    view7f090533 = null;
  }
}
