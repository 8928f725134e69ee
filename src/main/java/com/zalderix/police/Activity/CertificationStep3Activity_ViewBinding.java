/*
 * ButterKnife view binding for CertificationStep3Activity that assigns all fifteen @BindView
 * fields. The one-argument constructor looks up the ids in the window's decor view, and the
 * two-argument one looks them up in a given view. unbind nulls every field and can run only once.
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

public class CertificationStep3Activity_ViewBinding implements Unbinder {
  private CertificationStep3Activity target;

  public CertificationStep3Activity_ViewBinding(CertificationStep3Activity target) {
    // Binds against the whole window, so it must run after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationStep3Activity_ViewBinding(CertificationStep3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when an id is absent from the
    // source view or has the wrong type.
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    // Plain View fields are looked up with findRequiredView, with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.tips2, "field 'tips2'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.tips3 = Utils.findRequiredViewAsType(source, R.id.tips3, "field 'tips3'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", EditText.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    CertificationStep3Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a later call hits the check above.
    this.target = null;

    // Nulls each bound view so the activity no longer holds the view tree after unbinding.
    target.dot1 = null;
    target.line1 = null;
    target.dot2 = null;
    target.line2 = null;
    target.dot3 = null;
    target.line3 = null;
    target.dot4 = null;
    target.tips2 = null;
    target.address = null;
    target.viewLine = null;
    target.tips3 = null;
    target.location = null;
    target.viewLine1 = null;
    target.next = null;
    target.titlebar = null;
  }
}
