/*
 * Connects FragmentJzcj's view fields to the views of an inflated layout and disconnects them
 * again, through ButterKnife's Unbinder contract. The constructor looks up each id under the given
 * root and assigns the result to a field of the fragment, and unbind() later sets the same fields
 * back to null. The two methods must stay in step: each field set in the constructor is cleared in
 * unbind(), and unbind() may run only once per binding. No listeners are attached here, so the
 * fragment's own code fills and reads these views.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.cellzview.CsvFormView3;

/**
 * Holds no views of its own; all state lives in the fragment's fields, plus the single target
 * reference below.
 */
public class FragmentJzcj_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses a null value here to detect
   * a second call.
   */
  private FragmentJzcj target;

  /**
   * Precondition: source must be the root, or an ancestor, of every id listed here, and each view
   * must be of the stated class. Lookups run top to bottom, and the first missing or mistyped view
   * throws IllegalStateException. That leaves the fields above it already assigned and those below
   * it untouched.
   */
  public FragmentJzcj_ViewBinding(FragmentJzcj target, View source) {
    this.target = target;

    // The quoted string names the field only for the exception message and has no effect on the
    // lookup, so it has to be edited by hand when a field is renamed.
    target.jzeditcheck = Utils.findRequiredViewAsType(source, R.id.jzeditcheck, "field 'jzeditcheck'", EditText.class);
    target.jzbtcheck = Utils.findRequiredViewAsType(source, R.id.jzbtcheck, "field 'jzbtcheck'", TextView.class);
    // Ids with the tv_ prefix are bound as TextView, ids ending in msg as RelativeLayout, and ids
    // ending in sub_layout as LinearLayout. Changing a view's class in the layout therefore needs
    // the matching class literal changed here.
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phonemsg = Utils.findRequiredViewAsType(source, R.id.phonemsg, "field 'phonemsg'", RelativeLayout.class);
    target.tvPhonemodel = Utils.findRequiredViewAsType(source, R.id.tv_phonemodel, "field 'tvPhonemodel'", TextView.class);
    target.tvPhoneos = Utils.findRequiredViewAsType(source, R.id.tv_phoneos, "field 'tvPhoneos'", TextView.class);
    target.tvImsi = Utils.findRequiredViewAsType(source, R.id.tv_imsi, "field 'tvImsi'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.tvNetworktype = Utils.findRequiredViewAsType(source, R.id.tv_networktype, "field 'tvNetworktype'", TextView.class);
    target.tvPhonetype = Utils.findRequiredViewAsType(source, R.id.tv_phonetype, "field 'tvPhonetype'", TextView.class);
    target.tvDatastate = Utils.findRequiredViewAsType(source, R.id.tv_datastate, "field 'tvDatastate'", TextView.class);
    target.tvDataactivity = Utils.findRequiredViewAsType(source, R.id.tv_dataactivity, "field 'tvDataactivity'", TextView.class);
    target.phoneSubLayout = Utils.findRequiredViewAsType(source, R.id.phone_sub_layout, "field 'phoneSubLayout'", LinearLayout.class);
    target.gpsTitle = Utils.findRequiredViewAsType(source, R.id.gps_title, "field 'gpsTitle'", TextView.class);
    target.jwmsg = Utils.findRequiredViewAsType(source, R.id.jwmsg, "field 'jwmsg'", RelativeLayout.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    // Field name tvaddress and id tv_address differ in case and underscore; the binding uses the
    // id literally, so renaming one does not rename the other.
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvaddress'", TextView.class);
    target.tvGsmArfcn = Utils.findRequiredViewAsType(source, R.id.tv_gsm_arfcn, "field 'tvGsmArfcn'", TextView.class);
    target.tvLon = Utils.findRequiredViewAsType(source, R.id.tv_lon, "field 'tvLon'", TextView.class);
    target.gpsSubLayout = Utils.findRequiredViewAsType(source, R.id.gps_sub_layout, "field 'gpsSubLayout'", LinearLayout.class);
    target.tvLteMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_lte_mccmnc, "field 'tvLteMccmnc'", TextView.class);
    target.nowmsg = Utils.findRequiredViewAsType(source, R.id.nowmsg, "field 'nowmsg'", RelativeLayout.class);
    target.tvLteTac = Utils.findRequiredViewAsType(source, R.id.tv_lte_tac, "field 'tvLteTac'", TextView.class);
    target.tvLtePci = Utils.findRequiredViewAsType(source, R.id.tv_lte_pci, "field 'tvLtePci'", TextView.class);
    target.tvLteCi = Utils.findRequiredViewAsType(source, R.id.tv_lte_ci, "field 'tvLteCi'", TextView.class);
    // The id tv_lte_eNB keeps mixed case while the field is all lower case; resource ids are
    // case-sensitive, so the layout must use exactly tv_lte_eNB.
    target.tvlteenb = Utils.findRequiredViewAsType(source, R.id.tv_lte_eNB, "field 'tvlteenb'", TextView.class);
    target.tvLteCellid = Utils.findRequiredViewAsType(source, R.id.tv_lte_cellid, "field 'tvLteCellid'", TextView.class);
    target.tvLteBand = Utils.findRequiredViewAsType(source, R.id.tv_lte_band, "field 'tvLteBand'", TextView.class);
    target.tvLteRsrp = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrp, "field 'tvLteRsrp'", TextView.class);
    target.tvLteRsrq = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrq, "field 'tvLteRsrq'", TextView.class);
    target.tvLteSinr = Utils.findRequiredViewAsType(source, R.id.tv_lte_sinr, "field 'tvLteSinr'", TextView.class);
    target.lteSubLayout = Utils.findRequiredViewAsType(source, R.id.lte_sub_layout, "field 'lteSubLayout'", LinearLayout.class);
    target.tvGsmMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mccmnc, "field 'tvGsmMccmnc'", TextView.class);
    // Ids ending in 2 are separate views paired with the unsuffixed ones, as tv_gsm_mccmnc and
    // tv_gsm_mccmnc2 here. Each pair gives the fragment two independent fields, so updating one
    // leaves the other unchanged.
    target.tvGsmMccmnc2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mccmnc2, "field 'tvGsmMccmnc2'", TextView.class);
    target.gsmmsg = Utils.findRequiredViewAsType(source, R.id.gsmmsg, "field 'gsmmsg'", RelativeLayout.class);
    target.tvGsmLac = Utils.findRequiredViewAsType(source, R.id.tv_gsm_lac, "field 'tvGsmLac'", TextView.class);
    target.tvGsmLac2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_lac2, "field 'tvGsmLac2'", TextView.class);
    target.tvGsmCid = Utils.findRequiredViewAsType(source, R.id.tv_gsm_cid, "field 'tvGsmCid'", TextView.class);
    target.tvGsmCid2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_cid2, "field 'tvGsmCid2'", TextView.class);
    target.tvGsmSign = Utils.findRequiredViewAsType(source, R.id.tv_gsm_sign, "field 'tvGsmSign'", TextView.class);
    target.tvGsmSign2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_sign2, "field 'tvGsmSign2'", TextView.class);
    target.tvGsmBcch = Utils.findRequiredViewAsType(source, R.id.tv_gsm_bcch, "field 'tvGsmBcch'", TextView.class);
    target.gsmSubLayout = Utils.findRequiredViewAsType(source, R.id.gsm_sub_layout, "field 'gsmSubLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.cdmaline = Utils.findRequiredViewAsType(source, R.id.cdmaline, "field 'cdmaline'", LinearLayout.class);
    // From here a second LTE block repeats the first one's ids with a 2 suffix, bound to fields
    // with the same suffix. A layout missing any of these fails binding even if the fragment never
    // shows the second block.
    target.tvLteMccmnc2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_mccmnc2, "field 'tvLteMccmnc2'", TextView.class);
    target.nowmsg2 = Utils.findRequiredViewAsType(source, R.id.nowmsg2, "field 'nowmsg2'", RelativeLayout.class);
    target.tvLteTac2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_tac2, "field 'tvLteTac2'", TextView.class);
    target.tvLtePci2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_pci2, "field 'tvLtePci2'", TextView.class);
    target.tvLteCi2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_ci2, "field 'tvLteCi2'", TextView.class);
    target.tvlteenb2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_eNB2, "field 'tvlteenb2'", TextView.class);
    target.tvLteCellid2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_cellid2, "field 'tvLteCellid2'", TextView.class);
    target.tvLteBand2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_band2, "field 'tvLteBand2'", TextView.class);
    target.tvLteRsrp2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrp2, "field 'tvLteRsrp2'", TextView.class);
    target.tvLteRsrq2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrq2, "field 'tvLteRsrq2'", TextView.class);
    target.tvLteSinr2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_sinr2, "field 'tvLteSinr2'", TextView.class);
    target.cdmaline2 = Utils.findRequiredViewAsType(source, R.id.cdmaline2, "field 'cdmaline2'", LinearLayout.class);
    target.lteSubLayout2 = Utils.findRequiredViewAsType(source, R.id.lte_sub_layout2, "field 'lteSubLayout2'", LinearLayout.class);
    target.zjz2 = Utils.findRequiredViewAsType(source, R.id.zjz2, "field 'zjz2'", LinearLayout.class);
    target.tvGsmAr = Utils.findRequiredViewAsType(source, R.id.tv_gsm_ar, "field 'tvGsmAr'", TextView.class);
    target.tvLteCeid = Utils.findRequiredViewAsType(source, R.id.tv_lte_ceid, "field 'tvLteCeid'", TextView.class);
    target.tvLteSid = Utils.findRequiredViewAsType(source, R.id.tv_lte_sid, "field 'tvLteSid'", TextView.class);
    target.cellidlinout = Utils.findRequiredViewAsType(source, R.id.cellidlinout, "field 'cellidlinout'", LinearLayout.class);
    target.tvLteCeid2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_ceid2, "field 'tvLteCeid2'", TextView.class);
    target.tvLteSid2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_sid2, "field 'tvLteSid2'", TextView.class);
    target.cellidlinout2 = Utils.findRequiredViewAsType(source, R.id.cellidlinout2, "field 'cellidlinout2'", LinearLayout.class);
    target.zjz1 = Utils.findRequiredViewAsType(source, R.id.zjz1, "field 'zjz1'", LinearLayout.class);
    target.gsmlayout = Utils.findRequiredViewAsType(source, R.id.gsmlayout, "field 'gsmlayout'", LinearLayout.class);
    target.gsmlayout2 = Utils.findRequiredViewAsType(source, R.id.gsmlayout2, "field 'gsmlayout2'", LinearLayout.class);
    // CsvFormView3 is the app's own view class; the layout element under csv_form_list must be
    // that class or a subclass, or binding fails with a cast error.
    target.csvFormList = Utils.findRequiredViewAsType(source, R.id.csv_form_list, "field 'csvFormList'", CsvFormView3.class);
  }

  /**
   * Releases the fragment's references to the views bound above; a second call on the same binding
   * throws.
   */
  @Override
  public void unbind() {
    // Reads target into a local so the field can be cleared before the views are nulled, while the
    // local still reaches the fragment.
    FragmentJzcj target = this.target;
    // A null target means unbind() already ran; the exception makes the double call visible rather
    // than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the fragment stops referencing
    // the old view hierarchy. Fragment code that reads these fields afterwards gets null. A field
    // added to the constructor needs a matching line here.
    target.jzeditcheck = null;
    target.jzbtcheck = null;
    target.phoneTitle = null;
    target.phonemsg = null;
    target.tvPhonemodel = null;
    target.tvPhoneos = null;
    target.tvImsi = null;
    target.tvImei = null;
    target.tvNetworktype = null;
    target.tvPhonetype = null;
    target.tvDatastate = null;
    target.tvDataactivity = null;
    target.phoneSubLayout = null;
    target.gpsTitle = null;
    target.jwmsg = null;
    target.tvLat = null;
    target.tvaddress = null;
    target.tvGsmArfcn = null;
    target.tvLon = null;
    target.gpsSubLayout = null;
    target.tvLteMccmnc = null;
    target.nowmsg = null;
    target.tvLteTac = null;
    target.tvLtePci = null;
    target.tvLteCi = null;
    target.tvlteenb = null;
    target.tvLteCellid = null;
    target.tvLteBand = null;
    target.tvLteRsrp = null;
    target.tvLteRsrq = null;
    target.tvLteSinr = null;
    target.lteSubLayout = null;
    target.tvGsmMccmnc = null;
    target.tvGsmMccmnc2 = null;
    target.gsmmsg = null;
    target.tvGsmLac = null;
    target.tvGsmLac2 = null;
    target.tvGsmCid = null;
    target.tvGsmCid2 = null;
    target.tvGsmSign = null;
    target.tvGsmSign2 = null;
    target.tvGsmBcch = null;
    target.gsmSubLayout = null;
    target.infoLayout = null;
    target.tvDate = null;
    target.bottom = null;
    target.cdmaline = null;
    target.tvLteMccmnc2 = null;
    target.nowmsg2 = null;
    target.tvLteTac2 = null;
    target.tvLtePci2 = null;
    target.tvLteCi2 = null;
    target.tvlteenb2 = null;
    target.tvLteCellid2 = null;
    target.tvLteBand2 = null;
    target.tvLteRsrp2 = null;
    target.tvLteRsrq2 = null;
    target.tvLteSinr2 = null;
    target.cdmaline2 = null;
    target.lteSubLayout2 = null;
    target.zjz2 = null;
    target.tvGsmAr = null;
    target.tvLteCeid = null;
    target.tvLteSid = null;
    target.cellidlinout = null;
    target.tvLteCeid2 = null;
    target.tvLteSid2 = null;
    target.cellidlinout2 = null;
    target.zjz1 = null;
    target.gsmlayout = null;
    target.gsmlayout2 = null;
    // Last field cleared; nothing else is held, since this binding attached no listeners.
    target.csvFormList = null;
  }
}
