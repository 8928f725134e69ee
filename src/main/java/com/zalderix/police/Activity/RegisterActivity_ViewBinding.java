/*
 * Connects RegisterActivity's views found under a root view, and sends clicks on getCode,
 * btn_register, allowInfo and isAgree to its one onClick method. The constructor looks up and
 * casts each required id and keeps the four clickable views. unbind clears the activity's fields,
 * removes those listeners, and may run only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View getCodeClickView;

  private View registerClickView;

  private View allowInfoClickView;

  private View isAgreeClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The activity's decor view is the search root, so every bound id must already be in its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeClickView = view;
    // DebouncingOnClickListener filters repeated taps before onClick runs. onClick also adds its
    // own Utils.isFastClick check for getCode and btn_register.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.btn_register, "field 'register'", Button.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allowInfo, "field 'allowInfo' and method 'onClick'");
    target.allowInfo = Utils.castView(view, R.id.allowInfo, "field 'allowInfo'", TextView.class);
    allowInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isAgree, "field 'isAgree' and method 'onClick'");
    target.isAgree = Utils.castView(view, R.id.isAgree, "field 'isAgree'", TextView.class);
    isAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUpper = Utils.findRequiredViewAsType(source, R.id.tv_upper, "field 'tvUpper'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.code = null;
    target.getCode = null;
    target.register = null;
    target.allowInfo = null;
    target.isAgree = null;
    target.tvUpper = null;

    // Removing the listeners stops the views calling back into an activity whose fields are now
    // null.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    allowInfoClickView.setOnClickListener(null);
    allowInfoClickView = null;
    isAgreeClickView.setOnClickListener(null);
    isAgreeClickView = null;
  }
}
