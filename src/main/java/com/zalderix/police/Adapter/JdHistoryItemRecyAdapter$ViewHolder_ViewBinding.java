/*
 * Binds the views of one history row to the fields of JdHistoryItemRecyAdapter.ViewHolder and
 * releases them again. The constructor runs from ButterKnife.bind in the holder's constructor. It
 * looks up each view under the source view and stores it on the target. unbind clears the same
 * fields and forgets the target, so a binding can be released only once.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

/**
 * Fills each annotated field of the holder. findRequiredViewAsType throws if a view is missing or
 * has another type. The delete id comes from com.zalderix.safety.R, not com.zalderix.police.R.
 */
public class JdHistoryItemRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JdHistoryItemRecyAdapter.ViewHolder target;

  public JdHistoryItemRecyAdapter$ViewHolder_ViewBinding(JdHistoryItemRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude, "field 'longitude'", TextView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude, "field 'latitude'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", TextView.class);
    // view1 is fetched as a plain View, so the only check is that the view is present.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.gotoMap = Utils.findRequiredViewAsType(source, R.id.gotoMap, "field 'gotoMap'", LinearLayout.class);
    target.mapType = Utils.findRequiredViewAsType(source, R.id.mapType, "field 'mapType'", TextView.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.checkImage, "field 'checkImage'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, com.zalderix.safety.R.id.delete, "field 'delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JdHistoryItemRecyAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.longitude = null;
    target.latitude = null;
    target.address = null;
    target.queryTime = null;
    target.view1 = null;
    target.gotoMap = null;
    target.mapType = null;
    target.checkImage = null;
    target.delete = null;
  }
}
