package com.zalderix.police.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.zalderix.safety.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * ButterKnife binding for FullMapActivity. The title bar id comes from com.zalderix.safety.R and the
 * panorama id from com.zalderix.police.R, so both layouts' ids must be present.
 */
public class FullMapActivity_ViewBinding implements Unbinder {
  private FullMapActivity target;

  public FullMapActivity_ViewBinding(FullMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullMapActivity_ViewBinding(FullMapActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.mPanoView = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.panorama, "field 'mPanoView'", PanoramaView.class);
  }

  @Override
  public void unbind() {
    FullMapActivity target = this.target;
    // Unbinding is allowed only once. The first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mPanoView = null;
  }
}
