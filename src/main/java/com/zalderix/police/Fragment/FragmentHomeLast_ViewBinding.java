/*
 * Binds a FragmentHomeLast to the views of an already inflated layout. The constructor looks up
 * each view under source by id, checks it against the field's declared type and stores it on the
 * target. For three views it also attaches debounced click listeners that forward to
 * target.onViewClicked. unbind reverses all of this: it nulls every field the constructor set and
 * detaches the three listeners, and it may run only once per binding. The constructor must run
 * before the fragment reads any of these fields.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zalderix.police.R;
import com.zalderix.police.View.ArcGradualView;
import com.zalderix.police.View.BounceNestedScrollView;
import com.zalderix.police.View.DragFloatActionButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.marqueen.MarqueeView;
import com.youth.banner.Banner;

public class FragmentHomeLast_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fragment's fields can be nulled. It is set to null there, which is
   * how a second unbind call is detected.
   */
  private FragmentHomeLast target;
  
  /**
   * Kept so unbind can detach this view's click listener; view7f090364 and view7f0904f7 play the
   * same role for the other two clickable views.
   */
  private View view7f090663;
  
  private View view7f090364;
  
  private View view7f0904f7;
  
  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * string names the field in that error. A failure partway leaves the fields and listeners set
   * before it still in place on target.
   */
  public FragmentHomeLast_ViewBinding(FragmentHomeLast target, View source) {
    this.target = target;
    View view;
    target.blHorizontal = Utils.findRequiredViewAsType(source, R.id.bl_horizontal, "field 'blHorizontal'", Banner.class);
    target.blHorizontallittle = Utils.findRequiredViewAsType(source, R.id.bl_horizontal_little, "field 'blHorizontallittle'", Banner.class);
    // This id is taken from com.zalderix.safety.R, not the fragment's own R, so the view in source
    // must carry that package's id.
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.xuiscroll = Utils.findRequiredViewAsType(source, R.id.xuiscroll, "field 'xuiscroll'", BounceNestedScrollView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", LinearLayout.class);
    // line1 takes its id from com.lihang.R, a third resource package besides the fragment's own R
    // and com.zalderix.safety.R.
    target.line1 = Utils.findRequiredViewAsType(source, com.lihang.R.id.line1, "field 'line1'", LinearLayout.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.ggimg = Utils.findRequiredViewAsType(source, R.id.ggimg, "field 'ggimg'", RadiusImageView.class);
    target.lottieLayerName = Utils.findRequiredViewAsType(source, R.id.lottie_layer_name, "field 'lottieLayerName'", LottieAnimationView.class);
    target.gradualView = Utils.findRequiredViewAsType(source, R.id.ArcView, "field 'gradualView'", ArcGradualView.class);
    target.guanggao = Utils.findRequiredViewAsType(source, R.id.guanggao, "field 'guanggao'", LinearLayout.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.zhixun = Utils.findRequiredViewAsType(source, R.id.zhixun, "field 'zhixun'", LinearLayout.class);
    // For a clickable view the plain View is found first and cast separately, so the same
    // reference can go both onto target and into view7f090663 for later listener removal.
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'onViewClicked'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", ImageView.class);
    view7f090663 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a rapid
    // double tap reaches onViewClicked once. All three listeners call the same method, which must
    // tell the views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inlayout, "field 'inlayout' and method 'onViewClicked'");
    target.inlayout = Utils.castView(view, R.id.inlayout, "field 'inlayout'", LinearLayout.class);
    view7f090364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationtext = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationtext'", TextView.class);
    target.signimg = Utils.findRequiredViewAsType(source, R.id.signimg, "field 'signimg'", ImageView.class);
    target.titleHeight = Utils.findRequiredViewAsType(source, R.id.title_height, "field 'titleHeight'", RelativeLayout.class);
    target.wenjuan = Utils.findRequiredViewAsType(source, R.id.wenjuan, "field 'wenjuan'", ImageView.class);
    target.policenw = Utils.findRequiredViewAsType(source, R.id.policenw, "field 'policenw'", LinearLayout.class);
    target.originLayout = Utils.findRequiredViewAsType(source, R.id.originLayout, "field 'originLayout'", LinearLayout.class);
    target.policenwimg = Utils.findRequiredViewAsType(source, R.id.policenwimg, "field 'policenwimg'", ImageView.class);
    // newYearPack is cast to DragFloatActionButton, and its click still goes through the shared
    // onViewClicked like saoyisao and inlayout.
    view = Utils.findRequiredView(source, R.id.newYearPack, "field 'newYearPack' and method 'onViewClicked'");
    target.newYearPack = Utils.castView(view, R.id.newYearPack, "field 'newYearPack'", DragFloatActionButton.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editmenu = Utils.findRequiredViewAsType(source, R.id.editmenu, "field 'editmenu'", RecyclerView.class);
    target.tittleEdit = Utils.findRequiredViewAsType(source, R.id.tittle_edit, "field 'tittleEdit'", LinearLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", ImageView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.homeWebView, "field 'mWebView'", WebView.class);
    // Field names differ from the ids here: exit is the view with id cancel and refresh the one
    // with id confirm, both from com.zalderix.safety.R.
    target.exit = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.cancel, "field 'exit'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.confirm, "field 'refresh'", TextView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
    target.tzmsg = Utils.findRequiredViewAsType(source, R.id.tz_msg, "field 'tzmsg'", TextView.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ptname = Utils.findRequiredViewAsType(source, R.id.ptname, "field 'ptname'", TextView.class);
    target.allsearchresultlayout = Utils.findRequiredViewAsType(source, R.id.allsearchresultlayout, "field 'allsearchresultlayout'", LinearLayout.class);
    target.onekeyalarm = Utils.findRequiredViewAsType(source, R.id.onekeyalarm, "field 'onekeyalarm'", LinearLayout.class);
  }
  
  @Override
  public void unbind() {
    // The reference is copied to a local before this.target is cleared, so the fields can still be
    // nulled afterwards. The null check makes a second call throw instead of passing silently.
    FragmentHomeLast target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After these assignments the fragment holds none of these views, and any read of them returns
    // null.
    target.blHorizontal = null;
    target.blHorizontallittle = null;
    target.titlebar = null;
    target.xuiscroll = null;
    target.line0 = null;
    target.line1 = null;
    target.vf = null;
    target.ggimg = null;
    target.lottieLayerName = null;
    target.gradualView = null;
    target.guanggao = null;
    target.imageTop = null;
    target.zhixun = null;
    target.saoyisao = null;
    target.inlayout = null;
    target.locationtext = null;
    target.signimg = null;
    target.titleHeight = null;
    target.wenjuan = null;
    target.policenw = null;
    target.originLayout = null;
    target.policenwimg = null;
    target.newYearPack = null;
    target.editmenu = null;
    target.tittleEdit = null;
    target.integral = null;
    target.invite = null;
    target.mWebView = null;
    target.exit = null;
    target.refresh = null;
    target.emptyWeb = null;
    target.tzmsg = null;
    target.getPhoto = null;
    target.marqueeView = null;
    target.ptname = null;
    target.allsearchresultlayout = null;
    target.onekeyalarm = null;
    
    // Each stored view still holds a listener that refers to target, so the listener is removed on
    // the view itself before the reference is dropped.
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
    view7f090364.setOnClickListener(null);
    view7f090364 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
