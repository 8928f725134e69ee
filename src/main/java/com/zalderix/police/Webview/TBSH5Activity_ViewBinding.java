package com.zalderix.police.Webview;

import android.view.View;
import com.tencent.smtt.sdk.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.R;

/** Binds TBSH5Activity's views by id (BaseActivity's ButterKnife.bind finds it). */
public class TBSH5Activity_ViewBinding implements Unbinder {
  private TBSH5Activity target;

  public TBSH5Activity_ViewBinding(TBSH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TBSH5Activity_ViewBinding(TBSH5Activity target, View source) {
    this.target = target;
    target.backback = Utils.findRequiredViewAsType(source, R.id.backbacks, "field 'backback'", ImageView.class);
    target.emptyWeb = Utils.findRequiredViewAsType(source, R.id.emptyWeb, "field 'emptyWeb'", FrameLayout.class);
    target.helpDoc = Utils.findRequiredViewAsType(source, R.id.helpDoc, "field 'helpDoc'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.titlecon = Utils.findRequiredViewAsType(source, R.id.titlecon, "field 'titlecon'", ConstraintLayout.class);
    target.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'refresh'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.titlebar, "field 'titlebar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    TBSH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backback = null;
    target.emptyWeb = null;
    target.helpDoc = null;
    target.mWebView = null;
    target.progressBar = null;
    target.titlecon = null;
    target.show = null;
    target.refresh = null;
    target.titlebar = null;
  }
}
