/*
 * Connects a FragmentWifi instance to the views of an inflated layout and later disconnects it.
 * The constructor resolves each view id against the source view and stores the result straight
 * into a field of the target, so those fields must be visible to this package. unbind reverses
 * this by clearing the same fields and dropping the target reference, after which a second unbind
 * fails.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.cellzview.CsvFormView;
import com.zalderix.police.View.cellzview.CsvFormView2;
import com.zalderix.police.View.cellzview.KeyValueFormView;

public class FragmentWifi_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses its null state to detect
   * a repeated call.
   */
  private FragmentWifi target;

  /**
   * Each lookup searches the source view's hierarchy by id and casts the view to the given class.
   * A missing view or one of another type makes it throw, naming the field in the message, so the
   * layout must contain all of these ids.
   */
  public FragmentWifi_ViewBinding(FragmentWifi target, View source) {
    this.target = target;

    target.wifieditcheck = Utils.findRequiredViewAsType(source, R.id.wifieditcheck, "field 'wifieditcheck'", EditText.class);
    target.wifibtncheck = Utils.findRequiredViewAsType(source, R.id.wifibtncheck, "field 'wifibtncheck'", TextView.class);
    target.switchTag = Utils.findRequiredViewAsType(source, R.id.super_switch_tag, "field 'switchTag'", ImageButton.class);
    target.keyValueBase = Utils.findRequiredViewAsType(source, R.id.key_value_base, "field 'keyValueBase'", KeyValueFormView.class);

    target.tvNoNet = Utils.findRequiredViewAsType(source, R.id.tv_no_net, "field 'tvNoNet'", TextView.class);

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvAp = Utils.findRequiredViewAsType(source, R.id.tv_ap, "field 'tvAp'", TextView.class);
    target.layoutNet = Utils.findRequiredViewAsType(source, R.id.layout_net, "field 'layoutNet'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.layoutConnected = Utils.findRequiredViewAsType(source, R.id.layout_connected, "field 'layoutConnected'", LinearLayout.class);
    target.cboxMac = Utils.findRequiredViewAsType(source, R.id.cbox_mac, "field 'cboxMac'", CheckBox.class);
    target.cboxAp = Utils.findRequiredViewAsType(source, R.id.cbox_ap, "field 'cboxAp'", CheckBox.class);

    target.csvFormWifiList = Utils.findRequiredViewAsType(source, R.id.csv_form_wifi_list, "field 'csvFormWifiList'", CsvFormView.class);

    target.csvFormWifiListNerber = Utils.findRequiredViewAsType(source, R.id.csv_form_wifi_list_nerber, "field 'csvFormWifiListNerber'", CsvFormView2.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the views can still be nulled
    // afterwards.
    FragmentWifi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no references to views of a
    // layout that is gone.
    target.wifieditcheck = null;
    target.wifibtncheck = null;
    target.switchTag = null;
    target.keyValueBase = null;

    target.tvNoNet = null;

    target.tvDevice = null;
    target.tvSpot = null;
    target.tvAp = null;
    target.layoutNet = null;
    target.tvMore = null;
    target.layoutConnected = null;
    target.cboxMac = null;
    target.cboxAp = null;

    target.csvFormWifiList = null;
    target.csvFormWifiListNerber = null;
  }
}
