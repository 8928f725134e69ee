/*
 * Wires AccountsSafeActivity's annotated fields and its click method to views found under a root
 * view, and clears them again in unbind. The title bar and logout button are kept so their click
 * listeners can be removed later.
 */
package com.zalderix.police.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

public class AccountsSafeActivity_ViewBinding implements Unbinder {
  private AccountsSafeActivity target;

  private View titlebarClick;
  private View btnLoginoutClick;

  /**
   * Uses the window's decor view as the root, so every bound id must be inside the activity's view
   * tree.
   */
  public AccountsSafeActivity_ViewBinding(AccountsSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountsSafeActivity_ViewBinding(final AccountsSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar' and method 'onViewClicked'");
    target.titlebar = Utils.castView(view, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    titlebarClick = view;
    // The debouncing listener forwards to onViewClicked; the same listener setup is repeated for
    // the logout button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids come from the app's own R, while the title bar id comes from the imported
    // com.zalderix.safety R.
    target.phone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.phone, "field 'phone'", SuperTextView.class);
    target.smrz = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.smrz, "field 'smrz'", SuperTextView.class);
    view = Utils.findRequiredView(source, com.zalderix.police.R.id.btn_loginout, "field 'btnLoginout' and method 'onViewClicked'");
    target.btnLoginout = Utils.castView(view, com.zalderix.police.R.id.btn_loginout, "field 'btnLoginout'", Button.class);
    btnLoginoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.webview, "field 'mWebView'", WebView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.getPhoto = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.getPhotoa, "field 'getPhoto'", RadiusImageView.class);
    target.usernickname = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.usernickname, "field 'usernickname'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    AccountsSafeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.phone = null;
    target.smrz = null;
    target.btnLoginout = null;
    target.mWebView = null;
    target.layout1 = null;
    target.getPhoto = null;
    target.usernickname = null;

    // Removes the click listeners so taps no longer reach the cleared activity.
    titlebarClick.setOnClickListener(null);
    titlebarClick = null;
    btnLoginoutClick.setOnClickListener(null);
    btnLoginoutClick = null;
  }
}
