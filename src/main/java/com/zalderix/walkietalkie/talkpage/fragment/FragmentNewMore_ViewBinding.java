/*
 * Binds a FragmentNewMore instance to the views of an already inflated layout and later releases
 * them. The constructor looks up each required view under its resource id in the source view,
 * casts it to the field's declared type and writes it straight into the target's fields; most ids
 * come from com.zalderix.police.R, a few from com.zalderix.safety.R. Two image views, share and
 * setting, also get debounced click listeners that forward to the target's single onViewClicked
 * method. The raw views behind those two are kept in this object, so unbind can detach their
 * listeners after clearing every field on the target and forgetting the target itself.
 */
package com.zalderix.walkietalkie.talkpage.fragment;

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

/**
 * Holds only the state needed between binding and unbinding: the target and the two views that
 * carry click listeners.
 */
public class FragmentNewMore_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as a second call and
   * throws.
   */
  private FragmentNewMore target;

  /**
   * Same View object as target.share, kept here because unbind nulls the target's field before it
   * removes this view's click listener.
   */
  private View viewShare;

  /**
   * Same View object as target.setting, kept for the same reason as viewShare.
   */
  private View viewSetting;

  /**
   * Each lookup below throws an exception whose message includes the quoted description if the
   * source has no view with that id or the view has another type. The layout passed in must
   * therefore contain every id listed here, and a failure partway leaves the earlier fields
   * already assigned on the target.
   */
  public FragmentNewMore_ViewBinding(final FragmentNewMore target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need the untyped View both for the listener and
    // for unbind, not just the cast field.
    View view;
    target.zhaq = Utils.findRequiredViewAsType(source, R.id.zhaq, "field 'zhaq'", SuperTextView.class);
    target.yhxx = Utils.findRequiredViewAsType(source, R.id.yhxx, "field 'yhxx'", SuperTextView.class);
    target.szzx = Utils.findRequiredViewAsType(source, R.id.szzx, "field 'szzx'", SuperTextView.class);
    target.cjwt = Utils.findRequiredViewAsType(source, R.id.cjwt, "field 'cjwt'", SuperTextView.class);
    // The field name does not match the id here: userMoney is read from user_wallet. The same
    // holds further down for point_in, daysIn, vipType, tvCall, Button and sharelayout, so search
    // by id rather than field name when tracing one of these views in the layout.
    target.userMoney = Utils.findRequiredViewAsType(source, R.id.user_wallet, "field 'userMoney'", SuperTextView.class);
    target.myorder = Utils.findRequiredViewAsType(source, R.id.myorder, "field 'myorder'", SuperTextView.class);
    target.tcrj = Utils.findRequiredViewAsType(source, R.id.tcrj, "field 'tcrj'", SuperTextView.class);
    // Looked up as a plain View first because the same object must receive the click listener and
    // be stored in viewShare; the cast into the ImageView field is a separate step.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener ignores further taps until its re-enable step has run on the main
    // thread, so a quick double tap on share reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Share and setting both call this same method with the tapped view, so onViewClicked has
        // to tell them apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    // Same pattern as share: the raw view gets the listener and goes into viewSetting, while the
    // cast copy goes into target.setting.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", SuperTextView.class);
    target.jfsc = Utils.findRequiredViewAsType(source, R.id.jfsc, "field 'jfsc'", SuperTextView.class);
    // This id, like kefuphone and compayName, comes from com.zalderix.safety.R rather than
    // com.zalderix.police.R. The view must be in the inflated layout under that resource id.
    target.getPhoto = (RadiusImageView)Utils.castView(Utils.findRequiredView(source, com.zalderix.safety.R.id.getPhoto, "field 'getPhoto'"), com.zalderix.safety.R.id.getPhoto, "field 'getPhoto'", RadiusImageView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.showname, "field 'showname'", TextView.class);
    target.point_yue = Utils.findRequiredViewAsType(source, R.id.point_yue, "field 'point_yue'", TextView.class);
    target.point_card = Utils.findRequiredViewAsType(source, R.id.point_card, "field 'point_card'", TextView.class);
    target.point_in = Utils.findRequiredViewAsType(source, R.id.point_po, "field 'point_in'", TextView.class);
    target.daysIn = Utils.findRequiredViewAsType(source, R.id.tv_in_days, "field 'daysIn'", TextView.class);
    target.vipImageType = Utils.findRequiredViewAsType(source, R.id.vipImageType, "field 'vipImageType'", ImageView.class);
    target.addressmg = Utils.findRequiredViewAsType(source, R.id.addressmg, "field 'addressmg'", SuperTextView.class);
    target.preInfo = Utils.findRequiredViewAsType(source, R.id.preInfo, "field 'preInfo'", SuperTextView.class);
    target.yjzx = Utils.findRequiredViewAsType(source, R.id.yjzx, "field 'yjzx'", SuperTextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", SuperTextView.class);
    target.invitePro = Utils.findRequiredViewAsType(source, R.id.invite_pro, "field 'invitePro'", SuperTextView.class);
    target.userzone = Utils.findRequiredViewAsType(source, R.id.userzone, "field 'userzone'", SuperTextView.class);
    target.statusShape = Utils.findRequiredViewAsType(source, R.id.statusShape, "field 'statusShape'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    target.vipTipsLayout = Utils.findRequiredViewAsType(source, R.id.vipTipsLayout, "field 'vipTipsLayout'", ConstraintLayout.class);
    target.signRecyLayout = Utils.findRequiredViewAsType(source, R.id.signRecyLayout, "field 'signRecyLayout'", ConstraintLayout.class);
    target.pointPayLayout = Utils.findRequiredViewAsType(source, R.id.point_pay_layout, "field 'pointPayLayout'", ConstraintLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.statusShapeTips = Utils.findRequiredViewAsType(source, R.id.statusShapeTips, "field 'statusShapeTips'", TextView.class);
    target.proEndTime = Utils.findRequiredViewAsType(source, R.id.proEndTime, "field 'proEndTime'", TextView.class);
    target.vipType = Utils.findRequiredViewAsType(source, R.id.tips4, "field 'vipType'", TextView.class);
    target.releaseVip = Utils.findRequiredViewAsType(source, R.id.releaseVip, "field 'releaseVip'", LinearLayout.class);
    target.jumpVip = Utils.findRequiredViewAsType(source, R.id.jumpVip, "field 'jumpVip'", LinearLayout.class);
    target.uerInfoLayout = Utils.findRequiredViewAsType(source, R.id.uerInfoLayout, "field 'uerInfoLayout'", LinearLayout.class);
    target.textlayout = Utils.findRequiredViewAsType(source, R.id.textlayout, "field 'textlayout'", LinearLayout.class);
    target.kefuphone = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.kefuphone, "field 'kefuphone'", TextView.class);
    target.compayName = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.compayName, "field 'compayName'", TextView.class);
    target.gongsi = Utils.findRequiredViewAsType(source, R.id.gongsi, "field 'gongsi'", TextView.class);
    target.yszc = Utils.findRequiredViewAsType(source, R.id.yszc, "field 'yszc'", TextView.class);
    target.yhxy = Utils.findRequiredViewAsType(source, R.id.yhxy, "field 'yhxy'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.kf_call, "field 'tvCall'", LinearLayout.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", LinearLayout.class);
    target.schooltext = Utils.findRequiredViewAsType(source, R.id.schooltext, "field 'schooltext'", TextView.class);
    target.roletext = Utils.findRequiredViewAsType(source, R.id.roletext, "field 'roletext'", TextView.class);
    target.versiontext = Utils.findRequiredViewAsType(source, R.id.versiontext, "field 'versiontext'", TextView.class);
    target.changeschool = Utils.findRequiredViewAsType(source, R.id.changeschool, "field 'changeschool'", LinearLayout.class);
    target.changerole = Utils.findRequiredViewAsType(source, R.id.changerole, "field 'changerole'", LinearLayout.class);
    target.Button = Utils.findRequiredViewAsType(source, R.id.btn_loginout, "field 'Button'", TextView.class);
    target.hxgaboutus = Utils.findRequiredViewAsType(source, R.id.hxgaboutus, "field 'hxgaboutus'", LinearLayout.class);
    // Last binding. Every field assigned in this constructor needs a matching null assignment in
    // unbind, or the target keeps holding that view after unbinding.
    target.sharelayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'sharelayout'", LinearLayout.class);
  }

  /**
   * Clears each field set by the constructor and detaches both click listeners; it may be called
   * only once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the member can be nulled first while the fields are still cleared
    // through the local.
    FragmentNewMore target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaq = null;
    target.yhxx = null;
    target.szzx = null;
    target.cjwt = null;
    target.userMoney = null;
    target.myorder = null;
    target.tcrj = null;
    target.share = null;
    target.setting = null;
    target.about = null;
    target.jfsc = null;
    target.getPhoto = null;
    target.showname = null;
    target.point_yue = null;
    target.point_card = null;
    target.point_in = null;
    target.daysIn = null;
    target.vipImageType = null;
    target.addressmg = null;
    target.preInfo = null;
    target.yjzx = null;
    target.invite = null;
    target.invitePro = null;
    target.userzone = null;
    target.statusShape = null;
    target.signTv = null;
    target.signLayout = null;
    target.signImg = null;
    target.vipTipsLayout = null;
    target.signRecyLayout = null;
    target.pointPayLayout = null;
    target.lay1 = null;
    target.lay2 = null;
    target.lay3 = null;
    target.statusShapeTips = null;
    target.proEndTime = null;
    target.vipType = null;
    target.releaseVip = null;
    target.jumpVip = null;
    target.uerInfoLayout = null;
    target.textlayout = null;
    target.kefuphone = null;
    target.compayName = null;
    target.gongsi = null;
    target.yszc = null;
    target.yhxy = null;
    target.tvCall = null;
    target.next = null;
    target.schooltext = null;
    target.roletext = null;
    target.versiontext = null;
    target.changeschool = null;
    target.changerole = null;
    target.Button = null;
    target.hxgaboutus = null;
    target.sharelayout = null;

    // Listeners are removed through the saved views because target.share and target.setting were
    // already nulled above. Removing them also drops each anonymous listener's captured reference
    // to the target.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
  }
}
