/*
 * Wires each view field of the record list's row holder to the view found by id in the inflated
 * row, and later clears those fields. The constructor stores the holder as target and fills all of
 * its fields from the source view. unbind takes the target, nulls its own reference first and then
 * nulls every field. Because of that order, a second unbind finds no target and throws instead of
 * running twice.
 */
package com.zalderix.police.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;

public class SubRecordsRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private SubRecordsRecyAdapter.ViewHolder target;

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field when the id is
   * absent from source or the view has another class, so a row layout missing any of these ids
   * fails here at construction rather than later during a bind.
   */
  @UiThread
  public SubRecordsRecyAdapter$ViewHolder_ViewBinding(SubRecordsRecyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    // name is looked up under id lac and phone under arfcn, the same ids as the @BindView
    // annotations on the holder; changing one side without the other breaks the lookup.
    target.name = Utils.findRequiredViewAsType(source, R.id.lac, "field 'name'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.phone = Utils.findRequiredViewAsType(source, R.id.arfcn, "field 'phone'", TextView.class);
    target.lacTitle = Utils.findRequiredViewAsType(source, R.id.lacTitle, "field 'lacTitle'", TextView.class);
    target.callBookLayout = Utils.findRequiredViewAsType(source, R.id.callBookLayout, "field 'callBookLayout'", ConstraintLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.callTitle = Utils.findRequiredViewAsType(source, R.id.callTitle, "field 'callTitle'", LinearLayout.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.callPhone, "field 'callPhone'", TextView.class);
    target.callTime = Utils.findRequiredViewAsType(source, R.id.callTime, "field 'callTime'", TextView.class);
    target.callDuration = Utils.findRequiredViewAsType(source, R.id.callDuration, "field 'callDuration'", TextView.class);
    target.callType = Utils.findRequiredViewAsType(source, R.id.callType, "field 'callType'", TextView.class);
    target.callRecordsLayout = Utils.findRequiredViewAsType(source, R.id.callRecordsLayout, "field 'callRecordsLayout'", ConstraintLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.smsTitle = Utils.findRequiredViewAsType(source, R.id.smsTitle, "field 'smsTitle'", LinearLayout.class);
    target.smsClickLayout = Utils.findRequiredViewAsType(source, R.id.smsClickLayout, "field 'smsClickLayout'", LinearLayout.class);
    target.smsPhone = Utils.findRequiredViewAsType(source, R.id.smsPhone, "field 'smsPhone'", TextView.class);
    target.smsTime = Utils.findRequiredViewAsType(source, R.id.smsTime, "field 'smsTime'", TextView.class);
    target.smsType = Utils.findRequiredViewAsType(source, R.id.smsType, "field 'smsType'", TextView.class);
    target.smsContent = Utils.findRequiredViewAsType(source, R.id.smsContent, "field 'smsContent'", TextView.class);
    target.smsRecordsLayout = Utils.findRequiredViewAsType(source, R.id.smsRecordsLayout, "field 'smsRecordsLayout'", ConstraintLayout.class);
  }

  /**
   * CallSuper requires an overriding subclass to call this version, otherwise the holder's fields
   * would keep referring to the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubRecordsRecyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above, even though the caller may
    // still hold the holder itself.
    this.target = null;

    // After these assignments the holder no longer keeps the row views reachable, and any code
    // reading these fields gets null.
    target.title = null;
    target.contentLayout = null;
    target.name = null;
    target.view1 = null;
    target.phone = null;
    target.lacTitle = null;
    target.callBookLayout = null;
    target.view2 = null;
    target.callTitle = null;
    target.callPhone = null;
    target.callTime = null;
    target.callDuration = null;
    target.callType = null;
    target.callRecordsLayout = null;
    target.view3 = null;
    target.smsTitle = null;
    target.smsClickLayout = null;
    target.smsPhone = null;
    target.smsTime = null;
    target.smsType = null;
    target.smsContent = null;
    target.smsRecordsLayout = null;
  }
}
