/*
 * Binds FragmentMore's header, menu-row and membership views by id, and wires two of them, share
 * and setting, to the fragment's onViewClicked(View). The constructor stores those two views in
 * this object as well as in the fragment, because unbind() clears the fragment's fields first and
 * still needs the views afterwards to remove their click listeners. unbind() works once; a second
 * call throws.
 */
package com.zalderix.police.Fragment;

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

public class FragmentMore_ViewBinding implements Unbinder {
  private FragmentMore target;

  /**
   * Kept independently of target.share so unbind() can detach the listener after that field is
   * nulled.
   */
  private View boundShareView;

  private View boundSettingView;

  /**
   * target is final because the anonymous listeners below capture it; they keep the fragment
   * reachable from the views until unbind() removes them.
   */
  public FragmentMore_ViewBinding(final FragmentMore target, View source) {
    this.target = target;

    // Reused temporary for the two views that need both a field and a listener.
    View view;
    target.zhaq = Utils.findRequiredViewAsType(source, R.id.zhaq, "field 'zhaq'", SuperTextView.class);
    target.szzx = Utils.findRequiredViewAsType(source, R.id.szzx, "field 'szzx'", SuperTextView.class);
    target.cjwt = Utils.findRequiredViewAsType(source, R.id.cjwt, "field 'cjwt'", SuperTextView.class);
    target.tcrj = Utils.findRequiredViewAsType(source, R.id.tcrj, "field 'tcrj'", SuperTextView.class);
    // Calling findRequiredView and then castView, rather than one typed lookup, keeps the untyped
    // View for the listener and the stored reference. The description names the method too, so a
    // missing id reports both bindings.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    boundShareView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its posted
    // re-enable runs, so a quick double tap on either view triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views pass themselves as p0 to the same method, so onViewClicked must tell them
        // apart by the view, for example by its id R.id.share or R.id.setting.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    boundSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", SuperTextView.class);
    target.jfsc = Utils.findRequiredViewAsType(source, R.id.jfsc, "field 'jfsc'", SuperTextView.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.showname, "field 'showname'", TextView.class);
    // Field names and ids differ here: realname comes from img_realname, and vipType below from
    // tips4. Searching the layout needs the id, not the field name.
    target.realname = Utils.findRequiredViewAsType(source, R.id.img_realname, "field 'realname'", ImageView.class);
    target.vipImageType = Utils.findRequiredViewAsType(source, R.id.vipImageType, "field 'vipImageType'", ImageView.class);
    target.historyapk = Utils.findRequiredViewAsType(source, R.id.historyapk, "field 'historyapk'", SuperTextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", SuperTextView.class);
    target.yjzx = Utils.findRequiredViewAsType(source, R.id.yjzx, "field 'yjzx'", SuperTextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SuperTextView.class);
    target.statusShape = Utils.findRequiredViewAsType(source, R.id.statusShape, "field 'statusShape'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.open_vip_tv = Utils.findRequiredViewAsType(source, R.id.open_vip_tv, "field 'open_vip_tv'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.cipPicLayout = Utils.findRequiredViewAsType(source, R.id.cipPicLayout, "field 'cipPicLayout'", LinearLayout.class);
    target.vipTipsLayout = Utils.findRequiredViewAsType(source, R.id.vipTipsLayout, "field 'vipTipsLayout'", ConstraintLayout.class);
    target.signRecyLayout = Utils.findRequiredViewAsType(source, R.id.signRecyLayout, "field 'signRecyLayout'", ConstraintLayout.class);
    target.statusShapeTips = Utils.findRequiredViewAsType(source, R.id.statusShapeTips, "field 'statusShapeTips'", TextView.class);
    target.proEndTime = Utils.findRequiredViewAsType(source, R.id.proEndTime, "field 'proEndTime'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'vipType'", TextView.class);
    target.releaseVip = Utils.findRequiredViewAsType(source, R.id.releaseVip, "field 'releaseVip'", LinearLayout.class);
    target.jumpVip = Utils.findRequiredViewAsType(source, R.id.jumpVip, "field 'jumpVip'", LinearLayout.class);
    target.uerInfoLayout = Utils.findRequiredViewAsType(source, R.id.uerInfoLayout, "field 'uerInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The same once-only guard: target is read, checked and cleared before anything else.
    FragmentMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaq = null;
    target.szzx = null;
    target.cjwt = null;
    target.tcrj = null;
    target.share = null;
    target.setting = null;
    target.about = null;
    target.jfsc = null;
    target.getPhoto = null;
    target.showname = null;
    target.realname = null;
    target.vipImageType = null;
    target.historyapk = null;
    target.preInfo = null;
    target.yjzx = null;
    target.invite = null;
    target.statusShape = null;
    target.signTv = null;
    target.open_vip_tv = null;
    target.signLayout = null;
    target.cipPicLayout = null;
    target.vipTipsLayout = null;
    target.signRecyLayout = null;
    target.statusShapeTips = null;
    target.proEndTime = null;
    target.vipType = null;
    target.releaseVip = null;
    target.jumpVip = null;
    target.uerInfoLayout = null;

    // Uses the stored views, since target.share and target.setting are already null here; removing
    // the listener also drops the captured fragment reference.
    boundShareView.setOnClickListener(null);
    boundShareView = null;
    boundSettingView.setOnClickListener(null);
    boundSettingView = null;
  }
}
