/*
 * Connects CertificationStep1Activity's fifteen view fields to views in its layout through
 * ButterKnife's Unbinder contract, and releases them in unbind. Plain View fields such as line1
 * use findRequiredView, while the others use findRequiredViewAsType, which also checks the class.
 * A missing id or a mismatched type fails during construction, so the activity layout must already
 * be set.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class CertificationStep1Activity_ViewBinding implements Unbinder {
  private CertificationStep1Activity target;

  public CertificationStep1Activity_ViewBinding(CertificationStep1Activity target) {
    // The single-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStep1Activity_ViewBinding(CertificationStep1Activity target, View source) {
    this.target = target;

    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    // cancelCeri is bound to the R.id.login view; the field name and the id differ, so a rename on
    // either side must keep this pair together.
    target.cancelCeri = Utils.findRequiredViewAsType(source, R.id.login, "field 'cancelCeri'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    CertificationStep1Activity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds references to its views after
    // unbinding.
    target.mobile = null;
    target.realName = null;
    target.next = null;
    target.cancelCeri = null;
    target.titlebar = null;
    target.line2 = null;
    target.dot2 = null;
    target.line1 = null;
    target.dot1 = null;
    target.dot3 = null;
    target.line3 = null;
    target.dot4 = null;
    target.tips2 = null;
    target.tips3 = null;
    target.viewLine = null;
  }
}
