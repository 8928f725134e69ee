/*
 * Looks up all 17 view fields of DetectFragment in the inflated layout when constructed, and nulls
 * them again on unbind. The fields include text views, an image, an EditText, a Button, a
 * SmartRefreshLayout and an EmptyRecyclerView. Each lookup is required, so a missing id or an
 * incompatible view type fails during binding rather than at first use. After unbind the fragment
 * holds no references to these views.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.safety.R;

/**
 * Binds the views of DetectFragment. Most ids come from com.zalderix.police.R, and recyclerView,
 * noData and empty come from com.zalderix.safety.R.
 */
public class DetectFragment_ViewBinding implements Unbinder {
  private DetectFragment target;

  public DetectFragment_ViewBinding(DetectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.nodatanonetimg = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.nodatanonetimg, "field 'nodatanonetimg'", ImageView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", FrameLayout.class);
    target.tvDetect = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tvDetect, "field 'tvDetect'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.tvHistory, "field 'tvHistory'", TextView.class);
    // historyLayout must be a SmartRefreshLayout, not a plain layout.
    target.historyLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.historyLayout, "field 'historyLayout'", SmartRefreshLayout.class);
    target.useTimes = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.useTimes, "field 'useTimes'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.price, "field 'price'", TextView.class);
    // Field names and ids differ here: openVipBt binds open_vip_bt and openVipTv binds
    // open_vip_tv, and both are typed TextView.
    target.openVipBt = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.open_vip_bt, "field 'openVipBt'", TextView.class);
    target.vipLayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
    target.openVipTv = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.open_vip_tv, "field 'openVipTv'", TextView.class);
    // queryBtn binds id btn_login and is the only field typed Button, so renaming that id in the
    // layout breaks this lookup.
    target.queryBtn = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.btn_login, "field 'queryBtn'", Button.class);
    target.detectlayout = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.detectlayout, "field 'detectlayout'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.phone, "field 'phone'", EditText.class);
    target.info = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.info, "field 'info'", TextView.class);
    // start binds id btn1 as a TextView; a Button there would still bind, since Button extends
    // TextView.
    target.start = Utils.findRequiredViewAsType(source, com.zalderix.police.R.id.btn1, "field 'start'", TextView.class);
  }

  @Override
  public void unbind() {
    DetectFragment target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 17 fields set in the constructor is cleared, dropping the fragment's references
    // to the destroyed views.
    target.recyclerView = null;
    target.nodatanonetimg = null;
    target.noData = null;
    target.empty = null;
    target.tvDetect = null;
    target.tvHistory = null;
    target.historyLayout = null;
    target.useTimes = null;
    target.price = null;
    target.openVipBt = null;
    target.vipLayout = null;
    target.openVipTv = null;
    target.queryBtn = null;
    target.detectlayout = null;
    target.phone = null;
    target.info = null;
    target.start = null;
  }
}
