/*
 * Binds LoginActivity's view fields and routes clicks from eight views to its single onViewClicked
 * method, which receives the clicked view to tell them apart. Each clickable view is looked up
 * with findRequiredView, cast into its field when it has one, kept in a private field here and
 * given a DebouncingOnClickListener. unbind clears the activity's fields, then detaches each kept
 * listener, and can run only once.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can still reach them
   * to remove listeners after those fields are nulled.
   */
  private View clearAccountClickView;

  private View termsClickView;

  private View yszcClickView;

  private View nextClickView;

  private View getyzmClickView;

  private View qtdlfsClickView;

  private View registerClickView;

  private View forgetPasswordClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is captured by every anonymous listener below.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mAccountView = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'mAccountView'", EditText.class);
    // Reused for each clickable view: found, cast into its field if it has one, remembered in a
    // ClickView field, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mClearAccountView' and method 'onViewClicked'");
    target.mClearAccountView = Utils.castView(view, R.id.iv_clear_account, "field 'mClearAccountView'", ImageView.class);
    clearAccountClickView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mPasswordView'", EditText.class);
    target.tvUpper = Utils.findRequiredViewAsType(source, R.id.tv_upper, "field 'tvUpper'", CheckBox.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.loginReadAndApply = Utils.findRequiredViewAsType(source, R.id.login_read_and_apply, "field 'loginReadAndApply'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "field 'mTermsView' and method 'onViewClicked'");
    target.mTermsView = Utils.castView(view, R.id.tv_terms_of_service, "field 'mTermsView'", TextView.class);
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup message names only the method, but the view is still cast into the yszc field.
    view = Utils.findRequiredView(source, R.id.yszc, "method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTermsLayout = Utils.findRequiredViewAsType(source, R.id.ll_terms_of_service_layout, "field 'mTermsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.btn_login, "field 'next'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_countdown1, "field 'getyzm' and method 'onViewClicked'");
    target.getyzm = Utils.castView(view, R.id.bt_countdown1, "field 'getyzm'", Button.class);
    getyzmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields only; no listener is attached and none is tracked for unbind.
    target.imgtittle = Utils.findRequiredViewAsType(source, R.id.imgtittle, "field 'imgtittle'", ImageView.class);
    target.imgu = Utils.findRequiredViewAsType(source, R.id.imgu, "field 'imgu'", ImageView.class);
    target.logoblew = Utils.findRequiredViewAsType(source, R.id.logoblew, "field 'logoblew'", RelativeLayout.class);
    target.sour = Utils.findRequiredViewAsType(source, R.id.sour, "field 'sour'", ImageView.class);
    target.passlayout = Utils.findRequiredViewAsType(source, R.id.passlayout, "field 'passlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.qtdlfs, "field 'qtdlfs' and method 'onViewClicked'");
    target.qtdlfs = Utils.castView(view, R.id.qtdlfs, "field 'qtdlfs'", TextView.class);
    qtdlfsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutForTest = Utils.findRequiredViewAsType(source, R.id.layout_for_test, "field 'layoutForTest'", XUILinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_forget_password has no field in the activity; only the listener is attached, and this
    // private reference is the sole handle unbind uses to remove it.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call because target is cleared just below; callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountView = null;
    target.mClearAccountView = null;
    target.mPasswordView = null;
    target.tvUpper = null;
    target.checkbox = null;
    target.loginReadAndApply = null;
    target.mTermsView = null;
    target.yszc = null;
    target.mTermsLayout = null;
    target.next = null;
    target.getyzm = null;
    target.imgtittle = null;
    target.imgu = null;
    target.logoblew = null;
    target.sour = null;
    target.passlayout = null;
    target.qtdlfs = null;
    target.layoutForTest = null;
    target.img = null;
    target.register = null;

    // Setting each listener to null drops the anonymous listener and the activity reference it
    // captured, so these views no longer call into the activity.
    clearAccountClickView.setOnClickListener(null);
    clearAccountClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    yszcClickView.setOnClickListener(null);
    yszcClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    getyzmClickView.setOnClickListener(null);
    getyzmClickView = null;
    qtdlfsClickView.setOnClickListener(null);
    qtdlfsClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
  }
}
