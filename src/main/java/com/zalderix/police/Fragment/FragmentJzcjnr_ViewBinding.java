/*
 * Binds a FragmentJzcjnr instance to the views of an inflated layout, then releases those
 * references later. The constructor looks up each view by its resource id under the given root
 * view, checks its class, and writes it directly into a field of the fragment. Those fields must
 * therefore be reachable from this package. unbind clears the same fields in the same order and
 * drops the binding's own reference to the fragment. The constructor must run before unbind, and
 * unbind can run only once, because a second call finds the stored fragment already null and
 * throws.
 */
package com.zalderix.police.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.police.R;
import com.zalderix.police.View.cellzview.CsvFormView3;

/**
 * The only state is the fragment reference. Everything else lives in the fragment's own fields,
 * which this class fills in and later empties.
 */
public class FragmentJzcjnr_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so it also acts as the marker that the
   * binding has already been released.
   */
  private FragmentJzcjnr target;

  /**
   * source must be the root of a layout that contains every id looked up below.
   * Utils.findRequiredViewAsType searches source for the id. It throws IllegalStateException when
   * no view has that id or when the view found is not of the requested class. A throw partway
   * through leaves the earlier fields assigned and the later ones untouched. For example, if the
   * layout lacked tv_nr_pci, the failure would name 'tvNrPci'. By then jzeditcheck through
   * tvGsmBand2 would already hold views, while tvNrRsrp, nrSubLayout, nrzjzlayout and tvaddress
   * would keep their previous values.
   */
  public FragmentJzcjnr_ViewBinding(FragmentJzcjnr target, View source) {
    // Stored before any lookup. If a lookup throws, the constructor never returns, so the partly
    // filled binding can never be unbound.
    this.target = target;

    // The third argument is used only to build the error message when the lookup fails. It names
    // the field, not the id, which is why it reads 'jzeditcheck' and not the resource name.
    target.jzeditcheck = Utils.findRequiredViewAsType(source, R.id.jzeditcheck, "field 'jzeditcheck'", EditText.class);
    target.jzbtcheck = Utils.findRequiredViewAsType(source, R.id.jzbtcheck, "field 'jzbtcheck'", TextView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    // The class argument has to agree with the element in the layout. phonemsg is looked up as a
    // RelativeLayout, so if the layout declared that element as a LinearLayout, the lookup would
    // throw here instead of handing back a view of the wrong type.
    target.phonemsg = Utils.findRequiredViewAsType(source, R.id.phonemsg, "field 'phonemsg'", RelativeLayout.class);
    target.tvPhonemodel = Utils.findRequiredViewAsType(source, R.id.tv_phonemodel, "field 'tvPhonemodel'", TextView.class);
    target.tvPhoneos = Utils.findRequiredViewAsType(source, R.id.tv_phoneos, "field 'tvPhoneos'", TextView.class);
    target.tvImsi = Utils.findRequiredViewAsType(source, R.id.tv_imsi, "field 'tvImsi'", TextView.class);
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
    target.tvNetworktype = Utils.findRequiredViewAsType(source, R.id.tv_networktype, "field 'tvNetworktype'", TextView.class);
    target.tvPhonetype = Utils.findRequiredViewAsType(source, R.id.tv_phonetype, "field 'tvPhonetype'", TextView.class);
    target.tvDatastate = Utils.findRequiredViewAsType(source, R.id.tv_datastate, "field 'tvDatastate'", TextView.class);
    target.tvDataactivity = Utils.findRequiredViewAsType(source, R.id.tv_dataactivity, "field 'tvDataactivity'", TextView.class);
    // The sub-layout containers in this binding are all requested as LinearLayout, while the
    // header rows next to them are requested as RelativeLayout. Changing either element type in
    // the layout means changing both the class argument and the field's declared type.
    target.phoneSubLayout = Utils.findRequiredViewAsType(source, R.id.phone_sub_layout, "field 'phoneSubLayout'", LinearLayout.class);
    target.gpsTitle = Utils.findRequiredViewAsType(source, R.id.gps_title, "field 'gpsTitle'", TextView.class);
    target.jwmsg = Utils.findRequiredViewAsType(source, R.id.jwmsg, "field 'jwmsg'", RelativeLayout.class);
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    target.tvLon = Utils.findRequiredViewAsType(source, R.id.tv_lon, "field 'tvLon'", TextView.class);
    target.gpsSubLayout = Utils.findRequiredViewAsType(source, R.id.gps_sub_layout, "field 'gpsSubLayout'", LinearLayout.class);
    // Field names do not always follow the id's spelling. For example, tvLtefcn is read from
    // tv_lte_fcn, and later tvltemcc is read from tv_lte_mcc. Renaming one side does not rename
    // the other.
    target.tvLteMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_lte_mccmnc, "field 'tvLteMccmnc'", TextView.class);
    target.nowmsg = Utils.findRequiredViewAsType(source, R.id.nowmsg, "field 'nowmsg'", RelativeLayout.class);
    target.tvLteTac = Utils.findRequiredViewAsType(source, R.id.tv_lte_tac, "field 'tvLteTac'", TextView.class);
    target.tvLtePci = Utils.findRequiredViewAsType(source, R.id.tv_lte_pci, "field 'tvLtePci'", TextView.class);
    target.tvLteEnb = Utils.findRequiredViewAsType(source, R.id.tv_lte_enb, "field 'tvLteEnb'", TextView.class);
    target.tvLtefcn = Utils.findRequiredViewAsType(source, R.id.tv_lte_fcn, "field 'tvLtefcn'", TextView.class);
    target.tvLteBand = Utils.findRequiredViewAsType(source, R.id.tv_lte_band, "field 'tvLteBand'", TextView.class);
    target.tvLteRsrp = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrp, "field 'tvLteRsrp'", TextView.class);
    target.tvLteRsrq = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrq, "field 'tvLteRsrq'", TextView.class);
    target.tvLteYys = Utils.findRequiredViewAsType(source, R.id.tv_lte_yys, "field 'tvLteYys'", TextView.class);
    target.tvLteCi = Utils.findRequiredViewAsType(source, R.id.tv_lte_ci, "field 'tvLteCi'", TextView.class);
    target.tvLteCeid = Utils.findRequiredViewAsType(source, R.id.tv_lte_ceid, "field 'tvLteCeid'", TextView.class);
    target.tvLteMnc = Utils.findRequiredViewAsType(source, R.id.tv_lte_mnc, "field 'tvLteMnc'", TextView.class);
    // cellidlinout is a LinearLayout container. Its counterpart cellidlinout2 is looked up much
    // further down, not next to it, because lookups here are not grouped by section.
    target.cellidlinout = Utils.findRequiredViewAsType(source, R.id.cellidlinout, "field 'cellidlinout'", LinearLayout.class);
    target.lteSubLayout = Utils.findRequiredViewAsType(source, R.id.lte_sub_layout, "field 'lteSubLayout'", LinearLayout.class);
    target.ltezjz1 = Utils.findRequiredViewAsType(source, R.id.ltezjz1, "field 'ltezjz1'", LinearLayout.class);
    // The fields suffixed 2 repeat the earlier set against their own ids. Each needs a distinct
    // id: if two fields shared one, the lookup would return the same view for both.
    target.tvLteMccmnc2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_mccmnc2, "field 'tvLteMccmnc2'", TextView.class);
    target.tvLteTac2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_tac2, "field 'tvLteTac2'", TextView.class);
    target.tvLtePci2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_pci2, "field 'tvLtePci2'", TextView.class);
    target.tvLteCi2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_ci2, "field 'tvLteCi2'", TextView.class);
    target.tvLteBand2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_band2, "field 'tvLteBand2'", TextView.class);
    target.tvLteRsrp2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrp2, "field 'tvLteRsrp2'", TextView.class);
    target.tvLteRsrq2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_rsrq2, "field 'tvLteRsrq2'", TextView.class);
    target.tvLteCeid2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_ceid2, "field 'tvLteCeid2'", TextView.class);
    target.lteSubLayout2 = Utils.findRequiredViewAsType(source, R.id.lte_sub_layout2, "field 'lteSubLayout2'", LinearLayout.class);
    target.ltezjz2 = Utils.findRequiredViewAsType(source, R.id.ltezjz2, "field 'ltezjz2'", LinearLayout.class);
    // The tvGsm fields begin here. Their second copies start at tvGsmMccmnc2, and further members
    // of both copies appear again below, after the container lookups.
    target.tvGsmMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mccmnc, "field 'tvGsmMccmnc'", TextView.class);
    target.gsmmsg = Utils.findRequiredViewAsType(source, R.id.gsmmsg, "field 'gsmmsg'", RelativeLayout.class);
    target.tvGsmLac = Utils.findRequiredViewAsType(source, R.id.tv_gsm_lac, "field 'tvGsmLac'", TextView.class);
    target.tvGsmCid = Utils.findRequiredViewAsType(source, R.id.tv_gsm_cid, "field 'tvGsmCid'", TextView.class);
    target.tvGsmFcn = Utils.findRequiredViewAsType(source, R.id.tv_gsm_fcn, "field 'tvGsmFcn'", TextView.class);
    target.tvGsmBcch = Utils.findRequiredViewAsType(source, R.id.tv_gsm_bcch, "field 'tvGsmBcch'", TextView.class);
    target.tvGsmBsic = Utils.findRequiredViewAsType(source, R.id.tv_gsm_bsic, "field 'tvGsmBsic'", TextView.class);
    target.tvGsmDbm = Utils.findRequiredViewAsType(source, R.id.tv_gsm_dbm, "field 'tvGsmDbm'", TextView.class);
    target.gsmSubLayout = Utils.findRequiredViewAsType(source, R.id.gsm_sub_layout, "field 'gsmSubLayout'", LinearLayout.class);
    target.gsmlayout = Utils.findRequiredViewAsType(source, R.id.gsmlayout, "field 'gsmlayout'", LinearLayout.class);
    target.tvGsmMccmnc2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mccmnc2, "field 'tvGsmMccmnc2'", TextView.class);
    target.gsmmsg2 = Utils.findRequiredViewAsType(source, R.id.gsmmsg2, "field 'gsmmsg2'", RelativeLayout.class);
    target.tvGsmLac2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_lac2, "field 'tvGsmLac2'", TextView.class);
    target.tvGsmCid2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_cid2, "field 'tvGsmCid2'", TextView.class);
    target.tvGsmBcch2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_bcch2, "field 'tvGsmBcch2'", TextView.class);
    target.gsmSubLayout2 = Utils.findRequiredViewAsType(source, R.id.gsm_sub_layout2, "field 'gsmSubLayout2'", LinearLayout.class);
    target.gsmlayout2 = Utils.findRequiredViewAsType(source, R.id.gsmlayout2, "field 'gsmlayout2'", LinearLayout.class);
    // infoLayout, csvFormList, tvDate and bottom sit between the GSM and later lookups. The
    // position of a lookup in this list does not change which view is found. It only decides which
    // fields are already set if an earlier lookup throws.
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    // The element with id csv_form_list must be a CsvFormView3 or a subclass of it. A plain view
    // of another class at that id makes the constructor throw here.
    target.csvFormList = Utils.findRequiredViewAsType(source, R.id.csv_form_list, "field 'csvFormList'", CsvFormView3.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // Bound out of group order, after bottom, even though it belongs with the tvLte fields above.
    target.tvltemcc = Utils.findRequiredViewAsType(source, R.id.tv_lte_mcc, "field 'tvltemcc'", TextView.class);
    // yystype is requested as ImageView, while yystype2 and the later yys icons are requested as
    // AppCompatImageView. Since AppCompatImageView extends ImageView, an AppCompatImageView at
    // yystype passes. A plain ImageView at yystype2 would not pass, and this line would throw.
    target.yystype = Utils.findRequiredViewAsType(source, R.id.yystype, "field 'yystype'", ImageView.class);
    target.yystype2 = Utils.findRequiredViewAsType(source, R.id.yystype2, "field 'yystype2'", AppCompatImageView.class);
    target.tvLteYys2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_yys2, "field 'tvLteYys2'", TextView.class);
    target.tvLteMnc2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_mnc2, "field 'tvLteMnc2'", TextView.class);
    target.tvLteMcc2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_mcc2, "field 'tvLteMcc2'", TextView.class);
    target.tvLteFcn2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_fcn2, "field 'tvLteFcn2'", TextView.class);
    target.tvLteEnb2 = Utils.findRequiredViewAsType(source, R.id.tv_lte_enb2, "field 'tvLteEnb2'", TextView.class);
    target.cellidlinout2 = Utils.findRequiredViewAsType(source, R.id.cellidlinout2, "field 'cellidlinout2'", LinearLayout.class);
    // The yysgsm1 and yysgsm2 icons are requested as AppCompatImageView, like yystype2. Each is
    // followed by the text fields of its copy.
    target.yysgsm1 = Utils.findRequiredViewAsType(source, R.id.yysgsm1, "field 'yysgsm1'", AppCompatImageView.class);
    target.tvGsmYys = Utils.findRequiredViewAsType(source, R.id.tv_gsm_yys, "field 'tvGsmYys'", TextView.class);
    target.tvGsmMnc = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mnc, "field 'tvGsmMnc'", TextView.class);
    target.tvGsmMcc = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mcc, "field 'tvGsmMcc'", TextView.class);
    target.yysgsm2 = Utils.findRequiredViewAsType(source, R.id.yysgsm2, "field 'yysgsm2'", AppCompatImageView.class);
    target.tvGsmYys2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_yys2, "field 'tvGsmYys2'", TextView.class);
    target.tvGsmMnc2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mnc2, "field 'tvGsmMnc2'", TextView.class);
    target.tvGsmMcc2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_mcc2, "field 'tvGsmMcc2'", TextView.class);
    target.tvGsmFcn2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_fcn2, "field 'tvGsmFcn2'", TextView.class);
    target.tvGsmBsic2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_bsic2, "field 'tvGsmBsic2'", TextView.class);
    target.tvGsmDbm2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_dbm2, "field 'tvGsmDbm2'", TextView.class);
    // The tvCdma fields start here. Unlike the LTE and GSM groups, they have no second copy.
    // tvCdmaEcio is looked up separately, near the end.
    target.tvCdmaMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_cdma_mccmnc, "field 'tvCdmaMccmnc'", TextView.class);
    target.yyscdma1 = Utils.findRequiredViewAsType(source, R.id.yyscdma1, "field 'yyscdma1'", AppCompatImageView.class);
    target.cdmamsg = Utils.findRequiredViewAsType(source, R.id.cdmamsg, "field 'cdmamsg'", RelativeLayout.class);
    target.tvCdmaDbm = Utils.findRequiredViewAsType(source, R.id.tv_cdma_dbm, "field 'tvCdmaDbm'", TextView.class);
    target.cdmaSubLayout = Utils.findRequiredViewAsType(source, R.id.cdma_sub_layout, "field 'cdmaSubLayout'", LinearLayout.class);
    target.cdmalayout = Utils.findRequiredViewAsType(source, R.id.cdmalayout, "field 'cdmalayout'", LinearLayout.class);
    target.tvCdmaBid = Utils.findRequiredViewAsType(source, R.id.tv_cdma_bid, "field 'tvCdmaBid'", TextView.class);
    target.tvCdmaNid = Utils.findRequiredViewAsType(source, R.id.tv_cdma_nid, "field 'tvCdmaNid'", TextView.class);
    target.tvCdmaSid = Utils.findRequiredViewAsType(source, R.id.tv_cdma_sid, "field 'tvCdmaSid'", TextView.class);
    // The tvWcdma fields follow the same pattern with one copy. wcdmadbm and wcdmaband break the
    // tv prefix but are still TextView lookups.
    target.tvWcdmaMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_mccmnc, "field 'tvWcdmaMccmnc'", TextView.class);
    target.yyswcdma1 = Utils.findRequiredViewAsType(source, R.id.yyswcdma1, "field 'yyswcdma1'", AppCompatImageView.class);
    target.wcdmamsg = Utils.findRequiredViewAsType(source, R.id.wcdmamsg, "field 'wcdmamsg'", RelativeLayout.class);
    target.tvWcdmaYys = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_yys, "field 'tvWcdmaYys'", TextView.class);
    target.tvWcdmaMnc = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_mnc, "field 'tvWcdmaMnc'", TextView.class);
    target.tvWcdmaMcc = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_mcc, "field 'tvWcdmaMcc'", TextView.class);
    target.tvWcdmaCid = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_cid, "field 'tvWcdmaCid'", TextView.class);
    target.tvWcdmaLac = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_lac, "field 'tvWcdmaLac'", TextView.class);
    target.tvWcdmaFcn = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_fcn, "field 'tvWcdmaFcn'", TextView.class);
    target.tvWcdmaPsc = Utils.findRequiredViewAsType(source, R.id.tv_wcdma_psc, "field 'tvWcdmaPsc'", TextView.class);
    target.wcdmaSubLayout = Utils.findRequiredViewAsType(source, R.id.wcdma_sub_layout, "field 'wcdmaSubLayout'", LinearLayout.class);
    target.wcdmalayout = Utils.findRequiredViewAsType(source, R.id.wcdmalayout, "field 'wcdmalayout'", LinearLayout.class);
    target.wcdmadbm = Utils.findRequiredViewAsType(source, R.id.wcdmadbm, "field 'wcdmadbm'", TextView.class);
    target.wcdmaband = Utils.findRequiredViewAsType(source, R.id.wcdmaband, "field 'wcdmaband'", TextView.class);
    // The tvNr fields start here. tvNrPci and tvNrRsrp come later, after tvCdmaEcio and the
    // tvGsmBand pair, so their views are looked up last among the NR fields.
    target.tvNrMccmnc = Utils.findRequiredViewAsType(source, R.id.tv_nr_mccmnc, "field 'tvNrMccmnc'", TextView.class);
    target.NRyys = Utils.findRequiredViewAsType(source, R.id.NRyys, "field 'NRyys'", AppCompatImageView.class);
    target.tvNrYys = Utils.findRequiredViewAsType(source, R.id.tv_nr_yys, "field 'tvNrYys'", TextView.class);
    target.tvNrMnc = Utils.findRequiredViewAsType(source, R.id.tv_nr_mnc, "field 'tvNrMnc'", TextView.class);
    target.tvNrMcc = Utils.findRequiredViewAsType(source, R.id.tv_nr_mcc, "field 'tvNrMcc'", TextView.class);
    target.tvNrFcn = Utils.findRequiredViewAsType(source, R.id.tv_nr_fcn, "field 'tvNrFcn'", TextView.class);
    target.tvNrBand = Utils.findRequiredViewAsType(source, R.id.tv_nr_band, "field 'tvNrBand'", TextView.class);
    target.tvNrRsrq = Utils.findRequiredViewAsType(source, R.id.tv_nr_rsrq, "field 'tvNrRsrq'", TextView.class);
    target.tvNrSinr = Utils.findRequiredViewAsType(source, R.id.tv_nr_sinr, "field 'tvNrSinr'", TextView.class);
    target.tvNrTac = Utils.findRequiredViewAsType(source, R.id.tv_nr_tac, "field 'tvNrTac'", TextView.class);
    target.tvNrCi = Utils.findRequiredViewAsType(source, R.id.tv_nr_ci, "field 'tvNrCi'", TextView.class);
    // tvCdmaEcio, tvGsmBand and tvGsmBand2 are placed with the late NR lookups rather than in
    // their own groups. Only their ids matter, not where they sit in this list.
    target.tvCdmaEcio = Utils.findRequiredViewAsType(source, R.id.tv_cdma_ecio, "field 'tvCdmaEcio'", TextView.class);
    target.tvGsmBand = Utils.findRequiredViewAsType(source, R.id.tv_gsm_band, "field 'tvGsmBand'", TextView.class);
    target.tvGsmBand2 = Utils.findRequiredViewAsType(source, R.id.tv_gsm_band2, "field 'tvGsmBand2'", TextView.class);
    target.tvNrPci = Utils.findRequiredViewAsType(source, R.id.tv_nr_pci, "field 'tvNrPci'", TextView.class);
    target.tvNrRsrp = Utils.findRequiredViewAsType(source, R.id.tv_nr_rsrp, "field 'tvNrRsrp'", TextView.class);
    target.nrSubLayout = Utils.findRequiredViewAsType(source, R.id.nr_sub_layout, "field 'nrSubLayout'", LinearLayout.class);
    target.nrzjzlayout = Utils.findRequiredViewAsType(source, R.id.nrzjzlayout, "field 'nrzjzlayout'", LinearLayout.class);
    // This is the final lookup. Any new bound field needs a lookup in this constructor and a
    // matching null assignment in unbind, or the fragment will keep holding that view after
    // release.
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvaddress'", TextView.class);
  }

  /**
   * Unbinder's single method. After it returns, this binding object cannot be used again, and a
   * new layout needs a new binding instance.
   */
  @Override
  public void unbind() {
    // The local copy lets the fields below still be cleared after this.target has been set to
    // null.
    FragmentJzcjnr target = this.target;
    // A second call, or a call on a binding whose target is already null, stops here with
    // IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding gives up its own reference to the fragment
    // as well as the fragment's references to views.
    this.target = null;

    // Setting each field to null releases the fragment's references to views of the old layout.
    // Fragment code that reads one of these fields after this point will get null and must not
    // assume a view is present.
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
    target.tvLon = null;
    target.gpsSubLayout = null;
    target.tvLteMccmnc = null;
    target.nowmsg = null;
    target.tvLteTac = null;
    target.tvLtePci = null;
    target.tvLteEnb = null;
    target.tvLtefcn = null;
    target.tvLteBand = null;
    target.tvLteRsrp = null;
    target.tvLteRsrq = null;
    target.tvLteYys = null;
    target.tvLteCi = null;
    target.tvLteCeid = null;
    target.tvLteMnc = null;
    target.cellidlinout = null;
    target.lteSubLayout = null;
    target.ltezjz1 = null;
    target.tvLteMccmnc2 = null;
    target.tvLteTac2 = null;
    target.tvLtePci2 = null;
    target.tvLteCi2 = null;
    target.tvLteBand2 = null;
    target.tvLteRsrp2 = null;
    target.tvLteRsrq2 = null;
    target.tvLteCeid2 = null;
    target.lteSubLayout2 = null;
    target.ltezjz2 = null;
    // The GSM group is cleared in the same interleaved order in which it was assigned, so both
    // copies' fields are reset here and again further down.
    target.tvGsmMccmnc = null;
    target.gsmmsg = null;
    target.tvGsmLac = null;
    target.tvGsmCid = null;
    target.tvGsmFcn = null;
    target.tvGsmBcch = null;
    target.tvGsmBsic = null;
    target.tvGsmDbm = null;
    target.gsmSubLayout = null;
    target.gsmlayout = null;
    target.tvGsmMccmnc2 = null;
    target.gsmmsg2 = null;
    target.tvGsmLac2 = null;
    target.tvGsmCid2 = null;
    target.tvGsmBcch2 = null;
    target.gsmSubLayout2 = null;
    target.gsmlayout2 = null;
    // The container fields are reset like the text fields. The views themselves and their children
    // are not modified; only the references held by the fragment are dropped.
    target.infoLayout = null;
    target.csvFormList = null;
    target.tvDate = null;
    target.bottom = null;
    target.tvltemcc = null;
    target.yystype = null;
    target.yystype2 = null;
    target.tvLteYys2 = null;
    target.tvLteMnc2 = null;
    target.tvLteMcc2 = null;
    target.tvLteFcn2 = null;
    target.tvLteEnb2 = null;
    target.cellidlinout2 = null;
    target.yysgsm1 = null;
    target.tvGsmYys = null;
    target.tvGsmMnc = null;
    target.tvGsmMcc = null;
    target.yysgsm2 = null;
    target.tvGsmYys2 = null;
    target.tvGsmMnc2 = null;
    target.tvGsmMcc2 = null;
    target.tvGsmFcn2 = null;
    target.tvGsmBsic2 = null;
    target.tvGsmDbm2 = null;
    // The CDMA fields, including tvCdmaEcio further down, are cleared in the order the constructor
    // set them.
    target.tvCdmaMccmnc = null;
    target.yyscdma1 = null;
    target.cdmamsg = null;
    target.tvCdmaDbm = null;
    target.cdmaSubLayout = null;
    target.cdmalayout = null;
    target.tvCdmaBid = null;
    target.tvCdmaNid = null;
    target.tvCdmaSid = null;
    target.tvWcdmaMccmnc = null;
    target.yyswcdma1 = null;
    target.wcdmamsg = null;
    target.tvWcdmaYys = null;
    target.tvWcdmaMnc = null;
    target.tvWcdmaMcc = null;
    target.tvWcdmaCid = null;
    target.tvWcdmaLac = null;
    target.tvWcdmaFcn = null;
    target.tvWcdmaPsc = null;
    target.wcdmaSubLayout = null;
    target.wcdmalayout = null;
    target.wcdmadbm = null;
    target.wcdmaband = null;
    // The NR fields are cleared here, with tvNrPci and tvNrRsrp following the band fields below,
    // as in the constructor.
    target.tvNrMccmnc = null;
    target.NRyys = null;
    target.tvNrYys = null;
    target.tvNrMnc = null;
    target.tvNrMcc = null;
    target.tvNrFcn = null;
    target.tvNrBand = null;
    target.tvNrRsrq = null;
    target.tvNrSinr = null;
    target.tvNrTac = null;
    target.tvNrCi = null;
    target.tvCdmaEcio = null;
    target.tvGsmBand = null;
    target.tvGsmBand2 = null;
    target.tvNrPci = null;
    target.tvNrRsrp = null;
    target.nrSubLayout = null;
    target.nrzjzlayout = null;
    // Last reset, matching the constructor's final lookup. Each field assigned there needs a
    // corresponding line in this method.
    target.tvaddress = null;
  }
}
