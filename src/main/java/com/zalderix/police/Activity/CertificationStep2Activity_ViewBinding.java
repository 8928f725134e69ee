/*
 * Connects CertificationStep2Activity's fourteen view fields to views in its layout through
 * ButterKnife's Unbinder contract, and releases them in unbind. Every lookup is required: a
 * missing id, or a view of another class for a typed field, fails during construction, so the
 * binding is made after the layout is set.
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

public class CertificationStep2Activity_ViewBinding implements Unbinder {
  private CertificationStep2Activity target;

  public CertificationStep2Activity_ViewBinding(CertificationStep2Activity target) {
    // Without an explicit root, every lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStep2Activity_ViewBinding(CertificationStep2Activity target, View source) {
    this.target = target;

    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    // The field dot34 is filled from R.id.dot4, and department below is filled from R.id.address;
    // each of these id and field pairs must change together.
    target.dot34 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot34'", ImageView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.address, "field 'department'", EditText.class);
    // policeType is an EditText and policeTypeT is a TextView. The activity toggles between them
    // when the "其他" type is picked, so both must exist in the layout.
    target.policeType = Utils.findRequiredViewAsType(source, R.id.policeType, "field 'policeType'", EditText.class);
    target.policeTypeT = Utils.findRequiredViewAsType(source, R.id.policeTypeT, "field 'policeTypeT'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", EditText.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CertificationStep2Activity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot1 = null;
    target.line1 = null;
    target.dot2 = null;
    target.line2 = null;
    target.dot3 = null;
    target.line3 = null;
    target.dot34 = null;
    target.tips2 = null;
    target.department = null;
    target.policeType = null;
    target.policeTypeT = null;
    target.spinner = null;
    target.next = null;
    target.titlebar = null;
  }
}
