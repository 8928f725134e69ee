/*
 * Binds the views of a FragmentNewMore layout to the fragment's fields and wires two image buttons
 * to its click handler, then undoes all of it on unbind. The constructor looks up each view by id
 * in the given root and assigns it to a target field. The share and setting views also get
 * debouncing click listeners that both call target.onViewClicked. unbind may run only once after
 * construction: it drops the target, nulls every field and detaches both listeners.
 */
package com.zalderix.police.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class FragmentNewMore_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a second call.
   */
  private FragmentNewMore target;

  /**
   * Kept so unbind can detach the click listener set on the share view.
   */
  private View view7f0906bc;

  /**
   * Kept so unbind can detach the click listener set on the setting view.
   */
  private View view7f0906b7;

  public FragmentNewMore_ViewBinding(final FragmentNewMore target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws IllegalStateException, using the quoted
    // description, if the id is absent from source or the view is not of the given class.
    target.zhaq = Utils.findRequiredViewAsType(source, R.id.zhaq, "field 'zhaq'", SuperTextView.class);
    target.szzx = Utils.findRequiredViewAsType(source, R.id.szzx, "field 'szzx'", SuperTextView.class);
    target.cjwt = Utils.findRequiredViewAsType(source, R.id.cjwt, "field 'cjwt'", SuperTextView.class);
    target.myorder = Utils.findRequiredViewAsType(source, R.id.myorder, "field 'myorder'", SuperTextView.class);
    target.tcrj = Utils.findRequiredViewAsType(source, R.id.tcrj, "field 'tcrj'", SuperTextView.class);
    // Share is looked up as a plain View first because the same view is both a field and a click
    // target; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f0906bc = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Share and setting both land here, so onViewClicked has to tell them apart from v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", SuperTextView.class);
    target.jfsc = Utils.findRequiredViewAsType(source, R.id.jfsc, "field 'jfsc'", SuperTextView.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.showname, "field 'showname'", TextView.class);
    // The field name and the layout id differ here: realname reads R.id.img_realname.
    target.realname = Utils.findRequiredViewAsType(source, R.id.img_realname, "field 'realname'", ImageView.class);
    target.vipImageType = Utils.findRequiredViewAsType(source, R.id.vipImageType, "field 'vipImageType'", ImageView.class);
    target.addressmg = Utils.findRequiredViewAsType(source, R.id.addressmg, "field 'addressmg'", SuperTextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", SuperTextView.class);
    target.yjzx = Utils.findRequiredViewAsType(source, R.id.yjzx, "field 'yjzx'", SuperTextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SuperTextView.class);
    target.statusShape = Utils.findRequiredViewAsType(source, R.id.statusShape, "field 'statusShape'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.open_vip_tv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'open_vip_tv'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.vipTipsLayout = Utils.findRequiredViewAsType(source, R.id.vipTipsLayout, "field 'vipTipsLayout'", ConstraintLayout.class);
    target.signRecyLayout = Utils.findRequiredViewAsType(source, R.id.signRecyLayout, "field 'signRecyLayout'", ConstraintLayout.class);
    target.statusShapeTips = Utils.findRequiredViewAsType(source, R.id.statusShapeTips, "field 'statusShapeTips'", TextView.class);
    target.proEndTime = Utils.findRequiredViewAsType(source, R.id.proEndTime, "field 'proEndTime'", TextView.class);
    // vipType is bound to the view with id tips4.
    target.vipType = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'vipType'", TextView.class);
    target.releaseVip = Utils.findRequiredViewAsType(source, R.id.releaseVip, "field 'releaseVip'", LinearLayout.class);
    target.jumpVip = Utils.findRequiredViewAsType(source, R.id.jumpVip, "field 'jumpVip'", LinearLayout.class);
    target.uerInfoLayout = Utils.findRequiredViewAsType(source, R.id.uerInfoLayout, "field 'uerInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FragmentNewMore target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaq = null;
    target.szzx = null;
    target.cjwt = null;
    target.myorder = null;
    target.tcrj = null;
    target.share = null;
    target.setting = null;
    target.about = null;
    target.jfsc = null;
    target.getPhoto = null;
    target.showname = null;
    target.realname = null;
    target.vipImageType = null;
    target.addressmg = null;
    target.preInfo = null;
    target.yjzx = null;
    target.invite = null;
    target.statusShape = null;
    target.signTv = null;
    target.open_vip_tv = null;
    target.signLayout = null;
    target.vipTipsLayout = null;
    target.signRecyLayout = null;
    target.statusShapeTips = null;
    target.proEndTime = null;
    target.vipType = null;
    target.releaseVip = null;
    target.jumpVip = null;
    target.uerInfoLayout = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
  }
}
