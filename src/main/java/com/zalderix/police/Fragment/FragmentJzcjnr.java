/*
 * Shows a live picture of the phone's own identity, its serving and neighbouring cells across LTE,
 * GSM, CDMA, WCDMA and NR, and its latest location fix, and raises spoken and on-screen alerts
 * when chosen cell ids appear or disappear. Two self-reposting Handler runnables drive the screen.
 * One refreshes the clock every second. The other reads getAllCellInfo every four seconds and
 * sorts each cell into per-technology lists, split by registration. Back on the UI thread it then
 * rebuilds cidList, runs the target check, fills the serving-cell panels and rebuilds the
 * neighbour table, in that order, because each step reads the lists the scan just refilled.
 * Location arrives separately as an EventBus JZCJMSG event, and data state and activity come in
 * through PhoneStateListener callbacks. Everything is set up in onCreateView and torn down in
 * onDestroy.
 */
package com.zalderix.police.Fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BaseConstant;
import com.zalderix.police.Moudle.JzData;
import com.zalderix.police.Moudle.TelephoneInfo;
import com.zalderix.police.Moudle.jznr.BaseStationNext;
import com.zalderix.police.Moudle.jznr.cdma.CellIdentityCdmas;
import com.zalderix.police.Moudle.jznr.cdma.CellInfoCdmas;
import com.zalderix.police.Moudle.jznr.cdma.CellSignalStrengthCdmas;
import com.zalderix.police.Moudle.jznr.gsm.CellIdentityGsms;
import com.zalderix.police.Moudle.jznr.gsm.CellInfoGsms;
import com.zalderix.police.Moudle.jznr.gsm.CellSignalStrengthGsms;
import com.zalderix.police.Moudle.jznr.lte.CellIdentityLtes;
import com.zalderix.police.Moudle.jznr.lte.CellInfoLtes;
import com.zalderix.police.Moudle.jznr.lte.CellSignalStrengthLtes;
import com.zalderix.police.Moudle.jznr.nr.CellIdentityNrs;
import com.zalderix.police.Moudle.jznr.nr.CellInfoNrs;
import com.zalderix.police.Moudle.jznr.nr.CellSignalStrengthNrs;
import com.zalderix.police.Moudle.jznr.wcdma.CellIdentityWcdmas;
import com.zalderix.police.Moudle.jznr.wcdma.CellInfoWcdmas;
import com.zalderix.police.Moudle.jznr.wcdma.CellSignalStrengthWcdmas;
import com.zalderix.police.R;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Uiutils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.cellzview.CsvFormView3;
import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentJzcjnr extends Fragment {


    /**
     * Device id header; updatePhoneInfo writes the MyID string resource followed by
     * BaseConstant.AndroidID here.
     */
    @BindView(R.id.phone_title)
    TextView phoneTitle;
    @BindView(R.id.tv_imsi)
    TextView tvImsi;
    @BindView(R.id.tv_imei)
    TextView tvImei;
    @BindView(R.id.phonemsg)
    RelativeLayout phonemsg;
    @BindView(R.id.tv_phonemodel)
    TextView tvPhonemodel;
    @BindView(R.id.tv_phoneos)
    TextView tvPhoneos;
    @BindView(R.id.tv_phonetype)
    TextView tvPhonetype;
    @BindView(R.id.tv_networktype)
    TextView tvNetworktype;
    @BindView(R.id.tv_datastate)
    TextView tvDatastate;
    @BindView(R.id.tv_address)
    TextView tvaddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.nowmsg)
    RelativeLayout nowmsg;
    /**
     * Fields for the first serving-LTE panel, filled by setlte1; the matching fields ending in 2
     * further down belong to the second panel, which setlte2 fills.
     */
    @BindView(R.id.tv_lte_mccmnc)
    TextView tvLteMccmnc;
    @BindView(R.id.tv_lte_enb)
    TextView tvLteEnb;
    @BindView(R.id.tv_lte_ci)
    TextView tvLteCi;
    @BindView(R.id.tv_lte_tac)
    TextView tvLteTac;
    @BindView(R.id.tv_lte_pci)
    TextView tvLtePci;
    @BindView(R.id.tv_lte_fcn)
    TextView tvLtefcn;
    @BindView(R.id.tv_lte_ceid)
    TextView tvLteCeid;
    @BindView(R.id.tv_lte_yys)
    TextView tvLteYys;
    @BindView(R.id.tv_lte_rsrp)
    TextView tvLteRsrp;
    @BindView(R.id.tv_lte_rsrq)
    TextView tvLteRsrq;
    @BindView(R.id.tv_lte_band)
    TextView tvLteBand;
    @BindView(R.id.lte_sub_layout)
    LinearLayout lteSubLayout;
    @BindView(R.id.jwmsg)
    RelativeLayout jwmsg;
    /**
     * Second serving-LTE panel, only made visible by dealzjz when exactly two registered LTE cells
     * are present.
     */
    @BindView(R.id.tv_lte_mccmnc2)
    TextView tvLteMccmnc2;
    @BindView(R.id.tv_lte_enb2)
    TextView tvLteEnb2;
    @BindView(R.id.tv_lte_ci2)
    TextView tvLteCi2;
    @BindView(R.id.tv_lte_tac2)
    TextView tvLteTac2;
    @BindView(R.id.tv_lte_pci2)
    TextView tvLtePci2;
    @BindView(R.id.tv_lte_fcn2)
    TextView tvLteFcn2;
    @BindView(R.id.tv_lte_ceid2)
    TextView tvLteCeid2;
    @BindView(R.id.tv_lte_rsrp2)
    TextView tvLteRsrp2;
    @BindView(R.id.tv_lte_rsrq2)
    TextView tvLteRsrq2;
    @BindView(R.id.tv_lte_band2)
    TextView tvLteBand2;
    @BindView(R.id.tv_lte_mnc)
    TextView tvLteMnc;
    @BindView(R.id.tv_lte_mcc)
    TextView tvltemcc;
    @BindView(R.id.lte_sub_layout2)
    LinearLayout lteSubLayout2;
    /**
     * Operator logo of the first LTE panel; yystype2 holds the second panel's logo, and getbitmap
     * chooses both from the operator name.
     */
    @BindView(R.id.yystype)
    ImageView yystype;
    @BindView(R.id.yyswcdma1)
    AppCompatImageView yyswcdma1;
    @BindView(R.id.yysgsm1)
    AppCompatImageView yysgsm1;
    @BindView(R.id.yysgsm2)
    AppCompatImageView yysgsm2;
    @BindView(R.id.yyscdma1)
    AppCompatImageView yyscdma1;
    /**
     * First serving-GSM panel, filled by setgsm1; the fields ending in 2 are filled by setgsm2.
     */
    @BindView(R.id.tv_gsm_yys)
    TextView tvGsmYys;
    @BindView(R.id.tv_gsm_mcc)
    TextView tvGsmMcc;
    @BindView(R.id.tv_gsm_mnc)
    TextView tvGsmMnc;
    @BindView(R.id.tv_gsm_fcn)
    TextView tvGsmFcn;
    @BindView(R.id.tv_gsm_bcch)
    TextView tvGsmBcch;
    @BindView(R.id.tv_gsm_bsic)
    TextView tvGsmBsic;
    @BindView(R.id.tv_gsm_dbm)
    TextView tvGsmDbm;
    @BindView(R.id.tv_gsm_band)
    TextView tvGsmBand;
    @BindView(R.id.gsm_sub_layout)
    LinearLayout gsmSubLayout;
    @BindView(R.id.gsmmsg)
    RelativeLayout gsmmsg;
    @BindView(R.id.tv_gsm_yys2)
    TextView tvGsmYys2;
    @BindView(R.id.tv_gsm_mcc2)
    TextView tvGsmMcc2;
    @BindView(R.id.tv_gsm_mnc2)
    TextView tvGsmMnc2;
    @BindView(R.id.tv_gsm_fcn2)
    TextView tvGsmFcn2;
    @BindView(R.id.tv_gsm_bcch2)
    TextView tvGsmBcch2;
    @BindView(R.id.tv_gsm_bsic2)
    TextView tvGsmBsic2;
    @BindView(R.id.tv_gsm_dbm2)
    TextView tvGsmDbm2;
    @BindView(R.id.tv_gsm_band2)
    TextView tvGsmBand2;
    @BindView(R.id.gsm_sub_layout2)
    LinearLayout gsmSubLayout2;
    @BindView(R.id.gsmmsg2)
    RelativeLayout gsmmsg2;
    /**
     * WCDMA panel, filled by setwcdma from the first registered WCDMA cell only.
     */
    @BindView(R.id.tv_wcdma_cid)
    TextView tvWcdmaCid;
    @BindView(R.id.tv_wcdma_mccmnc)
    TextView tvWcdmaMccmnc;
    @BindView(R.id.tv_wcdma_lac)
    TextView tvWcdmaLac;
    @BindView(R.id.tv_wcdma_fcn)
    TextView tvWcdmaFcn;
    @BindView(R.id.wcdmaband)
    TextView wcdmaband;
    @BindView(R.id.tv_wcdma_yys)
    TextView tvWcdmaYys;
    @BindView(R.id.tv_wcdma_mcc)
    TextView tvWcdmaMcc;
    @BindView(R.id.tv_wcdma_mnc)
    TextView tvWcdmaMnc;
    @BindView(R.id.tv_wcdma_psc)
    TextView tvWcdmaPsc;
    @BindView(R.id.wcdmadbm)
    TextView wcdmadbm;
    @BindView(R.id.wcdmamsg)
    RelativeLayout wcdmamsg;
    @BindView(R.id.wcdma_sub_layout)
    LinearLayout wcdmaSubLayout;
    /**
     * CDMA panel, filled by setcdma from the first registered CDMA cell only.
     */
    @BindView(R.id.tv_cdma_bid)
    TextView tvCdmaBid;
    @BindView(R.id.tv_cdma_mccmnc)
    TextView tvCdmaMccmnc;
    @BindView(R.id.tv_cdma_nid)
    TextView tvCdmaNid;
    @BindView(R.id.tv_cdma_sid)
    TextView tvCdmaSid;
    @BindView(R.id.tv_cdma_dbm)
    TextView tvCdmaDbm;
    @BindView(R.id.tv_cdma_ecio)
    TextView tvCdmaEcio;
    @BindView(R.id.cdma_sub_layout)
    LinearLayout cdmaSubLayout;
    @BindView(R.id.cdmamsg)
    RelativeLayout cdmamsg;
    /**
     * Visibility containers that dealzjz toggles according to how many registered cells of each
     * technology the latest scan found.
     */
    @BindView(R.id.ltezjz1)
    LinearLayout ltezjz1;
    @BindView(R.id.ltezjz2)
    LinearLayout ltezjz2;
    @BindView(R.id.gsmlayout)
    LinearLayout gsmlayout;
    @BindView(R.id.gsmlayout2)
    LinearLayout gsmlayout2;
    @BindView(R.id.cdmalayout)
    LinearLayout cdmalayout;
    @BindView(R.id.wcdmalayout)
    LinearLayout wcdmalayout;
    @BindView(R.id.tv_gsm_lac2)
    TextView tvGsmLac2;
    @BindView(R.id.tv_gsm_cid2)
    TextView tvGsmCid2;
    @BindView(R.id.tv_gsm_mccmnc2)
    TextView tvGsmMccmnc2;
    @BindView(R.id.tv_gsm_lac)
    TextView tvGsmLac;
    @BindView(R.id.tv_gsm_cid)
    TextView tvGsmCid;
    @BindView(R.id.tv_gsm_mccmnc)
    TextView tvGsmMccmnc;
    @BindView(R.id.tv_lte_mnc2)
    TextView tvLteMnc2;
    @BindView(R.id.tv_lte_mcc2)
    TextView tvLteMcc2;
    @BindView(R.id.tv_lte_yys2)
    TextView tvLteYys2;
    @BindView(R.id.gps_title)
    TextView gpsTitle;
    @BindView(R.id.phone_sub_layout)
    LinearLayout phoneSubLayout;
    /**
     * Target input: cell ids separated by single spaces. It is disabled while alerting is on, so
     * the tokens that alarmcicheck re-reads every tick cannot change mid-run.
     */
    @BindView(R.id.jzeditcheck)
    EditText jzeditcheck;
    /**
     * Button that toggles alerting; its label shows the action the next click will take.
     */
    @BindView(R.id.jzbtcheck)
    TextView jzbtcheck;
    @BindView(R.id.gps_sub_layout)
    LinearLayout gpsSubLayout;
    /**
     * Neighbour-cell table; deallq hands it a flat list made of five header cells followed by five
     * cells per row.
     */
    @BindView(R.id.csv_form_list)
    CsvFormView3 csvFormList;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Latitude and longitude labels, written by initJzDataInfo from EventBus location events.
     */
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_lon)
    TextView tvLon;
    @BindView(R.id.tv_dataactivity)
    TextView tvDataactivity;
    /**
     * NR panel widgets, filled by setnr from index 0 of nrlq.
     */
    @BindView(R.id.NRyys)
    AppCompatImageView NRyys;
    @BindView(R.id.tv_nr_mnc)
    TextView tvNrMnc;
    @BindView(R.id.tv_nr_mccmnc)
    TextView tvNrMccmnc;
    @BindView(R.id.tv_nr_mcc)
    TextView tvNrMcc;
    @BindView(R.id.tv_nr_yys)
    TextView tvNrYys;
    @BindView(R.id.tv_nr_band)
    TextView tvNrBand;
    @BindView(R.id.tv_nr_fcn)
    TextView tvNrFcn;
    @BindView(R.id.tv_nr_rsrp)
    TextView tvNrRsrp;
    @BindView(R.id.tv_nr_rsrq)
    TextView tvNrRsrq;
    @BindView(R.id.tv_nr_sinr)
    TextView tvNrSinr;
    @BindView(R.id.tv_nr_pci)
    TextView tvNrPci;
    @BindView(R.id.tv_nr_ci)
    TextView tvNrCi;
    @BindView(R.id.tv_nr_tac)
    TextView tvNrTac;
    @BindView(R.id.nr_sub_layout)
    LinearLayout nrSubLayout;
    /**
     * NR panel container; shown while nrlq is non-empty and hidden otherwise.
     */
    @BindView(R.id.nrzjzlayout)
    LinearLayout nrzjzlayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.cellidlinout)
    LinearLayout cellidlinout;

    @BindView(R.id.cellidlinout2)
    LinearLayout cellidlinout2;
    @BindView(R.id.yystype2)
    AppCompatImageView yystype2;

    /**
     * Target tokens from splitting the input text on " "; alarmcicheck recomputes them on every
     * check, so this field only lives between ticks.
     */
    private String[] checklist;
    /**
     * True while alerting is active; only the button's click handler flips it, and initcheck
     * forces it false when the input is blank.
     */
    private boolean ischeck = false;
    private Unbinder unbinder;
    /**
     * Assigned in updatePhoneInfo. The scan runnable, setnr, onResume and onDestroy all
     * dereference it, so updatePhoneInfo has to run before any of them.
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Registered on the host activity in init and unregistered in onDestroy; the two calls must
     * stay paired.
     */
    private MyjzdataReceiver myjzdataReceiver;
    /**
     * Each technology has a pair of lists. The "zjz" list gets cells whose isRegistered() is true,
     * and the "lq" list gets the others. clean() empties all of them before every scan.
     */
    private List<CellInfoLtes> ltezjz = new ArrayList<>();
    private List<CellInfoLtes> ltelq = new ArrayList<>();
    private List<CellInfoCdmas> cdmazjz = new ArrayList<>();
    private List<CellInfoCdmas> cdmalq = new ArrayList<>();
    private List<CellInfoGsms> gsmzjz = new ArrayList<>();
    private List<CellInfoGsms> gsmlq = new ArrayList<>();
    private List<CellInfoWcdmas> wcdmazjz = new ArrayList<>();
    private List<CellInfoWcdmas> wcdmalq = new ArrayList<>();
    private List<CellInfoNrs> nrzjz = new ArrayList<>();
    /**
     * Receives every NR cell from a scan regardless of registration. dealzjz shows index 0 in the
     * NR panel, and deallq lists the remaining entries from index 1 onward.
     */
    private List<CellInfoNrs> nrlq = new ArrayList<>();


    /**
     * Writes the data connection state and network type names into the two status labels whenever
     * the system reports a change.
     */
    private PhoneStateListener mConnectionStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {
            // StringUtils.isEmpty treats null and "" alike, so an unknown state code shows as "-"
            // instead of "null".
            String dataState = StringUtils.isEmpty(TelephoneInfo.getDataStateName(state)) ? "-" : TelephoneInfo.getDataStateName(state);
            String networkT = StringUtils.isEmpty(TelephoneInfo.getNetworkTypeName(networkType)) ? "-" : TelephoneInfo.getNetworkTypeName(networkType);
            // Guards against callbacks that arrive while the views are unbound.
            if (tvDatastate != null && tvNetworktype != null) {
                tvDatastate.setText(getResources().getString(R.string.MyDataState) + dataState);
                tvNetworktype.setText(getResources().getString(R.string.MyNetworkType) + networkT);
            }

        }
    };

    /**
     * Shows the current data traffic direction name in tvDataactivity.
     */
    private PhoneStateListener mDataActivityListener = new PhoneStateListener() {
        @Override
        public void onDataActivity(int direction) {
            // getResources() throws IllegalStateException when the fragment is detached, so the
            // update is skipped until isAdded() is true.
            if (FragmentJzcjnr.this.isAdded()) {
                String dataActivity;
                // The test covers the prefix plus the name, so the text is non-empty and the "-"
                // branch is taken only when both the string resource and the activity name are
                // empty.
                if (StringUtils.isEmpty(getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName(direction))) {
                    dataActivity = "-";
                } else {
                    dataActivity = getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName(direction);
                }
                if (tvDataactivity != null) {
                    tvDataactivity.setText(dataActivity);
                }
            }
        }
    };
    /**
     * A no-argument Handler attaches to the Looper of the thread that creates the fragment. Both
     * runnables below run there, and removeCallbacksAndMessages(null) in onDestroy cancels both at
     * once.
     */
    Handler handler = new Handler();
    /**
     * Clock timer: init posts it with zero delay, and it then refreshes tvDate once per second.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            updateCellOhterInfo();
            // Reposting itself after each run is what makes this a repeating timer; it stops only
            // when onDestroy clears the Handler.
            handler.postDelayed(this, 1 * 1000);
        }
    };
    /**
     * Scan timer: first posted one second after init, then repeats every four seconds, measured
     * from the end of each run.
     */
    Runnable runnableteledata = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                handler.postDelayed(this, 4 * 1000);
                return;
            }
            // While Utils.isInTask is false, every scan tick also sends the location-service start
            // broadcast.
            if (!Utils.isInTask) {
                //不在任务中时，广播启动定位服务
                Intent bdipc = new Intent("com.zalderix.coreService.start.location");
                getContext().sendBroadcast(bdipc);
            }
            // Snapshot of all cells the modem currently reports; dealdata sorts it into the
            // technology lists.
            ArrayList<CellInfo> infos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
            dealdata(infos);
            handler.postDelayed(this, 4 * 1000);
        }
    };

    /**
     * Id strings of every cell in the latest scan, registered cells first and then neighbours. It
     * is cleared and refilled on the UI thread right before each alert check.
     */
    private List<String> cidList = new ArrayList<>();
    /**
     * Collects the target ids newly entered during a single alarmcicheck call, joined with "和",
     * for one combined alert.
     */
    private StringBuilder mubiao;
    /**
     * Targets currently in view that have already been announced. An id is added when first
     * matched and removed when it drops out of cidList, so each arrival and departure alerts only
     * once.
     */
    List<String> checkedciList = new ArrayList<>();

    /**
     * Plain factory; the fragment takes no argument Bundle.
     */
    public static FragmentJzcjnr newInstance() {
        return new FragmentJzcjnr();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bs, container, false);
        // Binding must come before init, because init and initcheck write to bound views straight
        // away.
        unbinder = ButterKnife.bind(this, v);
        // Lets onEventMainThread receive location events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        init();
        return v;
    }

    private void init() {
        try {
            // Receiver for the "com.zalderix.police.jzdata" action, registered on the host
            // activity, so it receives only while this fragment is alive.
            myjzdataReceiver = new MyjzdataReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zalderix.police.jzdata");
            getActivity().registerReceiver(myjzdataReceiver, intentFilter);
            // Runs first so mTelephonyManager is set before the scan runnable needs it.
            updatePhoneInfo();
            // Starts the clock at once and delays the first scan by one second.
            handler.postDelayed(runnable, 0);
            handler.postDelayed(runnableteledata, 1000);
        } catch (Exception e) {
            LogUtils.eTag("jzcjactivity", e.getMessage());
        }
        initcheck();
    }

    private void initcheck() {
        // Spaces are stripped before the emptiness test, so an input of only blanks counts as
        // empty and forces alerting off.
        if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
            ischeck = false;
        }
        // Syncs the button label and input lock with ischeck. On the first call ischeck is still
        // false, so the screen starts in the "开始预警" state with the input editable.
        if (ischeck) {
            jzbtcheck.setText("停止预警");
            jzeditcheck.setEnabled(false);
        } else {
            jzbtcheck.setText("开始预警");
            jzeditcheck.setEnabled(true);
        }
        jzbtcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 预警中点击则停止预警并恢复输入框可编辑，否则开始预警并锁定输入框

                //判空
                if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
                    // Blank input neither starts nor stops alerting; the click only shows a toast.
                    XToast.info(getActivity(), "参数不能为空").show();
                    return;
                }
                // Stop branch: unlocks the input and resets the alert state.
                if (ischeck) {
                    jzbtcheck.setText("开始预警");
                    jzeditcheck.setEnabled(true);
                    ischeck = false;

                    //清空cidlist,checklist和checkedciList;
                    checklist = null;
                    // Emptying cidList and checkedciList means that if alerting restarts while a
                    // target is still in view, that target is announced as entered again.
                    cidList.clear();
                    checkedciList.clear();
                    // checklist is refilled from the now-unlocked text; alarmcicheck re-splits the
                    // input on each tick anyway, so this value does not carry into the next run.
                    checklist = jzeditcheck.getText().toString().split(" ");
                    LogUtils.e(checklist.length);
                } else {
                    // Start branch: locks the input so the targets stay fixed while alerting runs.
                    jzbtcheck.setText("停止预警");
                    jzeditcheck.setEnabled(false);
                    ischeck = true;
                }
            }
        });
    }

    /**
     * Fetches the TelephonyManager, has Utils.getPhoneBaseInfo fill the static BaseConstant
     * fields, and then copies those values into the phone info labels.
     */
    public void updatePhoneInfo() {
        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        Utils utils = new Utils();
        utils.getPhoneBaseInfo(getActivity(), mTelephonyManager);

        phoneTitle.setText(getResources().getString(R.string.MyID) + BaseConstant.AndroidID);
        // IMSI and IMEI show "  -" when the stored value is the literal text "null", for example
        // after String.valueOf was applied to a missing value.
        tvImsi.setText("IMSI:" + ("null".equals(BaseConstant.IMSI) ? "  -" : BaseConstant.IMSI));
        tvImei.setText("IMEI:" + ("null".equals(BaseConstant.IMEI) ? "  -" : BaseConstant.IMEI));
        tvPhonemodel.setText(getResources().getString(R.string.MyPhone) + BaseConstant.Phone);
        tvPhoneos.setText(getResources().getString(R.string.MySystem) + BaseConstant.operatingSystem);
        tvPhonetype.setText(getResources().getString(R.string.MyPhoneType) + BaseConstant.getPhoneType);
    }

    /**
     * Writes the current time, formatted by DateUtil.long2AllinfoCn, into tvDate; a null format
     * result leaves the previous text unchanged.
     */
    public void updateCellOhterInfo() {
        if (tvDate != null) {
            if (DateUtil.long2AllinfoCn(System.currentTimeMillis()) != null) {
                tvDate.setText(DateUtil.long2AllinfoCn(System.currentTimeMillis()));
            }
        }
    }


    /**
     * Fills the location labels from a JzData event and, when an address is present, appends a
     * location line to the scan log.
     */
    private void initJzDataInfo(JzData jzData) {
        String wd = StringUtils.isEmpty(jzData.getWd()) ? "-" : jzData.getWd();
        String jd = StringUtils.isEmpty(jzData.getJd()) ? "-" : jzData.getJd();
        // Shortens latitude to 9 and longitude to 10 characters of text. For example,
        // "39.9042123456" becomes "39.904212" and "116.40739876" becomes "116.407398".
        if (wd.length() > 9) {
            wd = wd.substring(0, 9);
        }
        if (jd.length() > 10) {
            jd = jd.substring(0, 10);
        }
        tvLat.setText("纬度：" + wd);
        tvLon.setText("经度：" + jd);
        // getDwtype() is trimmed and parsed with Integer.valueOf, so non-numeric text throws
        // NumberFormatException out of this handler. getJqd() is shown as the accuracy in metres.
        gpsTitle.setText(Utils.bdgpsloctype2String(Integer.valueOf(jzData.getDwtype().trim())) + "(精度" + jzData.getJqd() + "米)");
        // With no address, only the lat/lon and title labels change; the address label and the log
        // file are left as they were.
        if (StringUtils.isEmpty(jzData.getAddress())) {

        } else {
            String address = StringUtils.isEmpty(jzData.getAddress()) ? "-" : jzData.getAddress();
            LogUtils.d("fragmentdizhi:" + address);
            tvaddress.setText("地址：" + address);
            // Appends "timestamp longitude latitude" to jzcjnr.txt, the same file dealdata logs
            // cell ids to; the true flag makes the write an append.
            FileIOUtils.writeFileFromString(new File(SpConstant.fileScanLog + "jzcjnr.txt"), new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + jd + " " + wd + "\r\n", true);
        }

    }

    /**
     * Compares this tick's cidList against the targets. It alerts for each announced target that
     * is gone and for all newly seen targets together. It does nothing while ischeck is false.
     */
    private void alarmcicheck() {
        //目标预警检查
        if (!ischeck) {

        } else {
            // A fresh builder each call, so the entry alert names only targets first matched on
            // this tick.
            mubiao = new StringBuilder();
            checklist = null;
            // split(" ") turns consecutive spaces into empty tokens; for example "123  456" gives
            // "123", "", "456". An empty token matches only an empty id string.
            checklist = jzeditcheck.getText().toString().split(" ");
            //先判断是否一直存在
            for (int j = 0; j < checkedciList.size(); j++) {
                boolean flag = false;
                for (String checkitem : cidList) {
                    if (checkedciList.get(j).equals(checkitem)) {
                        flag = true;
                    }
                }
                if (flag == false) {
                    AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标基站", "已离开目标小区号" + checkedciList.get(j) + "的基站");
                    Uiutils.vibrator(200);
                    speech("已离开目标小区号" + checkedciList.get(j) + "的基站");
                    // After removal the next element moves into slot j, so j-- makes the loop
                    // revisit that slot. For example, with ["A","B"] and A gone, B moves to index
                    // 0 and is still checked.
                    checkedciList.remove(j);
                    j--;
                }
            }
            //然后判断是否进入新的基站
            for (String item : checklist) {
                for (String list : cidList) {
                    //只有item相同、左侧checklist中的cid在右侧find到的情况下
                    if (item.equals(list)) {
                        boolean flag = false;
                        //检查是否已经存在左侧checkedList内,如果不在,就加入,在的话就不用管
                        for (String checkeditem : checkedciList) {
                            if (list.equals(checkeditem)) {
                                flag = true;
                            }
                        }
                        // Only ids not yet in checkedciList are announced. Adding the id at once
                        // also stops the same id from being announced twice when cidList repeats
                        // it or a token appears twice.
                        if (flag == false) {
                            // The first id is appended bare and later ids are prefixed with "和".
                            // For example, new targets 456 and 789 build "456和789".
                            if (!"".equals(mubiao.toString())) {
                                mubiao.append("和" + list);
                            } else {
                                mubiao.append("" + list);
                            }
                            checkedciList.add(list);
                        }
                    }
                }
            }
            // One dialog and one spoken message cover all arrivals on this tick. For example, with
            // targets "123 456", cidList ["456","789"] and checkedciList ["123"], the call
            // announces leaving 123 and then entering 456.
            if (!"".equals(mubiao.toString())) {
                AlertDialogs.overcheckalarmDialog(getActivity(), "已进入目标基站", "已进入目标小区号" + mubiao + "的基站");
                Uiutils.vibrator(200);
                speech("已进入目标小区号 " + mubiao + "的基站");
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so the label updates here are made directly; only
     * JZCJMSG events are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventModel) {
        switch (eventModel.getType()) {
            case JZCJMSG:
                // An event with no payload is ignored before the cast to JzData.
                if (eventModel.getObject() == null) {
                    return;
                }
                initJzDataInfo((JzData) eventModel.getObject());
                break;
        }
    }

    /**
     * Fills the serving-cell panels from the registered ("zjz") lists and hides the panel of any
     * technology absent from this scan.
     */
    private void dealzjz() {
        if (ltezjz.size() > 0) {
            // LTE shows one or two panels. With three or more registered LTE cells the default
            // branch changes nothing, so the panels keep the previous tick's content and
            // visibility.
            switch (ltezjz.size()) {
                case 1:
                    ltezjz1.setVisibility(View.VISIBLE);
                    ltezjz2.setVisibility(View.GONE);
                    CellInfoLtes ltes1_1 = ltezjz.get(0);
                    CellIdentityLtes cellIdentityLtes1_1 = ltes1_1.getCellIdentityLtes();
                    CellSignalStrengthLtes cellSignalStrengthLtes1_1 = ltes1_1.getCellSignalStrengthLtes();
                    setlte1(cellIdentityLtes1_1, cellSignalStrengthLtes1_1);
                    break;
                case 2:
                    ltezjz1.setVisibility(View.VISIBLE);
                    ltezjz2.setVisibility(View.VISIBLE);
                    CellInfoLtes ltes2_1 = ltezjz.get(0);
                    CellIdentityLtes cellIdentityLtes2_1 = ltes2_1.getCellIdentityLtes();
                    CellSignalStrengthLtes cellSignalStrengthLtes2_1 = ltes2_1.getCellSignalStrengthLtes();
                    CellInfoLtes ltes2_2 = ltezjz.get(1);
                    CellIdentityLtes cellIdentityLtes2_2 = ltes2_2.getCellIdentityLtes();
                    CellSignalStrengthLtes cellSignalStrengthLtes2_2 = ltes2_2.getCellSignalStrengthLtes();
                    setlte1(cellIdentityLtes2_1, cellSignalStrengthLtes2_1);
                    setlte2(cellIdentityLtes2_2, cellSignalStrengthLtes2_2);
                    break;
                default:
                    break;
            }
        } else {
            ltezjz1.setVisibility(View.GONE);
            ltezjz2.setVisibility(View.GONE);
        }
        if (gsmzjz.size() > 0) {
            // GSM follows the same one-or-two-panel rule as LTE, reading signal strength through
            // getStrengthCdmas on CellInfoGsms.
            switch (gsmzjz.size()) {
                case 1:
                    gsmlayout.setVisibility(View.VISIBLE);
                    gsmlayout2.setVisibility(View.GONE);
                    CellInfoGsms cellInfoGsms1_1 = gsmzjz.get(0);
                    CellIdentityGsms cellIdentityGsms1_1 = cellInfoGsms1_1.getCellIdentityGsms();
                    CellSignalStrengthGsms cellSignalStrengthGsms1_1 = cellInfoGsms1_1.getStrengthCdmas();
                    setgsm1(cellIdentityGsms1_1, cellSignalStrengthGsms1_1);
                    break;
                case 2:
                    gsmlayout.setVisibility(View.VISIBLE);
                    gsmlayout2.setVisibility(View.VISIBLE);
                    CellInfoGsms cellInfoGsms2_1 = gsmzjz.get(0);
                    CellIdentityGsms cellIdentityGsms2_1 = cellInfoGsms2_1.getCellIdentityGsms();
                    CellSignalStrengthGsms cellSignalStrengthGsms2_1 = cellInfoGsms2_1.getStrengthCdmas();
                    CellInfoGsms cellInfoGsms2_2 = gsmzjz.get(1);
                    CellIdentityGsms cellIdentityGsms2_2 = cellInfoGsms2_2.getCellIdentityGsms();
                    CellSignalStrengthGsms cellSignalStrengthGsms2_2 = cellInfoGsms2_2.getStrengthCdmas();
                    setgsm1(cellIdentityGsms2_1, cellSignalStrengthGsms2_1);
                    setgsm2(cellIdentityGsms2_2, cellSignalStrengthGsms2_2);
                    break;
                default:
                    break;
            }
        } else {
            gsmlayout.setVisibility(View.GONE);
            gsmlayout2.setVisibility(View.GONE);
        }
        // CDMA has a single panel, so only the first registered CDMA cell is shown.
        if (cdmazjz.size() > 0) {
            cdmalayout.setVisibility(View.VISIBLE);
            CellInfoCdmas cellInfoCdmas1 = cdmazjz.get(0);
            CellIdentityCdmas cellIdentityCdmas = cellInfoCdmas1.getCellIdentityCdmas();
            CellSignalStrengthCdmas cellSignalStrengthCdmas = cellInfoCdmas1.getStrengthCdmas();
            setcdma(cellIdentityCdmas, cellSignalStrengthCdmas);
        } else {
            cdmalayout.setVisibility(View.GONE);

        }

        if (wcdmazjz.size() > 0) {
            wcdmalayout.setVisibility(View.VISIBLE);
            CellInfoWcdmas cellInfoWcdmas = wcdmazjz.get(0);
            CellIdentityWcdmas cellIdentityWcdmas = cellInfoWcdmas.getCellIdentityWcdmas();
            CellSignalStrengthWcdmas cellSignalStrengthWcdmas = cellInfoWcdmas.getStrengthWcdmas();
            setwcdma(cellIdentityWcdmas, cellSignalStrengthWcdmas);

        } else {
            wcdmalayout.setVisibility(View.GONE);
        }
        // The NR panel uses index 0 of nrlq, whatever that cell's registration; deallq leaves that
        // entry out of the neighbour table.
        if (nrlq.size() > 0) {
            nrzjzlayout.setVisibility(View.VISIBLE);
            CellInfoNrs cellInfoNrs1 = nrlq.get(0);
            CellIdentityNrs cellIdentityNrs = cellInfoNrs1.getCellIdentityNrs();
            CellSignalStrengthNrs cellSignalStrengthNrs = cellInfoNrs1.getCellSignalStrengthNrs();
        setnr(cellIdentityNrs, cellSignalStrengthNrs);
        } else {
            nrzjzlayout.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the neighbour table from the non-registered LTE list and from nrlq minus its first
     * entry, then pushes it to csvFormList.
     */
    private void deallq() {
        // Rows are rebuilt from scratch each tick, so cells that disappeared drop out of the
        // table.
        baseStationNextList.clear();
        if (ltelq.size() > 0) {
            for (CellInfoLtes ltes : ltelq) {
                CellIdentityLtes cellIdentityLtes = ltes.getCellIdentityLtes();
                CellSignalStrengthLtes cellSignalStrengthLtes = ltes.getCellSignalStrengthLtes();
                String fcn = "" + cellIdentityLtes.getmEarfcn();
                // An EARFCN of Integer.MAX_VALUE means the channel is unavailable; such cells get
                // no row.
                if (cellIdentityLtes.getmEarfcn() == Integer.MAX_VALUE || "-".equals(fcn)) {
                    continue;
                }
                // 1. 频段,fcn,pci,rsrq,rsrp
                String band, arfcn, pci, rsrq, rsrp, rssi;
                arfcn = "" + cellIdentityLtes.getmEarfcn();
                pci = "" + cellIdentityLtes.getmPci();
                rsrp = cellSignalStrengthLtes.getRsrp();
                rsrq = cellSignalStrengthLtes.getRsrq();
                rssi = cellSignalStrengthLtes.getRssi();
                // The band is derived from the EARFCN by Utils.getband, the same helper the
                // serving LTE panels use.
                band = Utils.getband(String.valueOf(cellIdentityLtes.getmEarfcn()));
                baseStationNextList.add(new BaseStationNext(band, arfcn, pci, rsrq, rsrp, rssi));
            }
        }
        if (nrlq.size() > 0) {
                // With a single NR cell, the NR panel already shows it and no NR rows are added;
                // otherwise rows start at index 1.
                if(1!=nrlq.size()){
                    for (int i=1;i<nrlq.size();i++) {

                    CellIdentityNrs cellIdentityNrs = nrlq.get(i).getCellIdentityNrs();


                    CellSignalStrengthNrs cellSignalStrengthNrs = nrlq.get(i).getCellSignalStrengthNrs();
                    // Entries with NR-ARFCN 0 or Integer.MAX_VALUE carry no usable channel and are
                    // skipped.
                    if(cellIdentityNrs.getMfcn()==0||cellIdentityNrs.getMfcn()==Integer.MAX_VALUE){
                        continue;
                    }
                    String fcn = "" + cellIdentityNrs.getMfcn();
                    String band, arfcn, pci, rsrq, rsrp, rssi;
                    band = Utils.getBandNr(fcn.trim());
                    arfcn = "" + cellIdentityNrs.getMfcn();
                    pci = "" + cellIdentityNrs.getmPci();
                    // Integer.MAX_VALUE shows as "-", negative values are kept, and non-negative
                    // values get a "-" prefix. For example, 11 becomes "-11", -11 stays "-11", and
                    // 0 becomes "-0". RSRP on the next line uses the same rule.
                    rsrq = "" + (cellSignalStrengthNrs.getRsrq() == Integer.MAX_VALUE ? "-" : (cellSignalStrengthNrs.getRsrq() < 0 ? (cellSignalStrengthNrs.getRsrq() + "") : "-" + cellSignalStrengthNrs.getRsrq()));
                    rsrp = "" + (cellSignalStrengthNrs.getRsrp() == Integer.MAX_VALUE ? "-" : (cellSignalStrengthNrs.getRsrp() < 0 ? (cellSignalStrengthNrs.getRsrp() + "") : "-" + cellSignalStrengthNrs.getRsrp()));
                    // NR rows carry "-" for RSSI; the table never shows that column anyway.
                    rssi = "-";
                    baseStationNextList.add(new BaseStationNext(band, arfcn, pci, rsrq, rsrp, rssi));

                }
                }
        }

        // The list is flat: the first five entries are the header, and every following group of
        // five is one row in the same column order.
        List<String> tableHead = new ArrayList<String>();
        tableHead.add("BAND");
        tableHead.add("ARFCN");
        tableHead.add("PCI");
        tableHead.add("RSRP");
        tableHead.add("RSRQ");

        // The columns are added as RSRP then RSRQ, matching the header, even though
        // BaseStationNext's constructor takes RSRQ before RSRP. RSSI is collected but not written.
        for (BaseStationNext obj : baseStationNextList) {
            tableHead.add(obj.getBand());
            tableHead.add(obj.getArfcn());
            tableHead.add(obj.getPci());
            tableHead.add(obj.getRsrp());
            tableHead.add(obj.getRsrq());
        }
        csvFormList.setContent(tableHead);
    }

    /**
     * Rows of the neighbour table; only deallq reads and writes this list, on the UI thread.
     */
    private List<BaseStationNext> baseStationNextList = new ArrayList<>();

    /**
     * Fills the first LTE panel and its operator logo from one registered LTE cell.
     */
    private void setlte1(CellIdentityLtes cellIdentityLtes1_1, CellSignalStrengthLtes cellSignalStrengthLtes1_1) {
        String fcn1_1 = String.valueOf(cellIdentityLtes1_1.getmEarfcn());
        // Utils.lteCi2Short splits the cell identity into two numbers; element 0 is shown as "enb"
        // and element 1 as "cellid", while "ci" shows the unsplit value.
        int[] enodeb1_1 = Utils.lteCi2Short(cellIdentityLtes1_1.getmCi());
        String enb1_1 = "" + enodeb1_1[0];
        String cid1_1 = "" + enodeb1_1[1];
        tvLteTac.setText("tac:  " + cellIdentityLtes1_1.getmTac());
        tvLtePci.setText("pci:  " + cellIdentityLtes1_1.getmPci());
        tvLteCi.setText("ci:  " + cellIdentityLtes1_1.getmCi());
        tvLtefcn.setText("arfcn:  " + fcn1_1);
        tvLteBand.setText("band:  " + Utils.getband(fcn1_1));
        tvLteRsrp.setText("rsrp:  " + cellSignalStrengthLtes1_1.getRsrp());
        tvLteRsrq.setText("rsrq:  " + cellSignalStrengthLtes1_1.getRsrq());
        tvLteEnb.setText("enb:  " + enb1_1);
        tvLteCeid.setText("cellid:  " + cid1_1);
        tvLteMnc.setText("mnc:  " + cellIdentityLtes1_1.getmMnc());
        tvltemcc.setText("mcc:  " + cellIdentityLtes1_1.getmMcc());
        // The operator logo is chosen by getbitmap from the operator name that is also printed in
        // tvLteYys.
        Drawable drawable1_1 = getbitmap(getContext(), cellIdentityLtes1_1.getYys());
        tvLteYys.setText("运营商:  " + cellIdentityLtes1_1.getYys());
        yystype.setImageDrawable(drawable1_1);
    }

    /**
     * Same layout as setlte1, written into the second LTE panel and the yystype2 logo.
     */
    private void setlte2(CellIdentityLtes cellIdentityLtes2_2, CellSignalStrengthLtes cellSignalStrengthLtes2_2) {
        String fcn2_2 = String.valueOf(cellIdentityLtes2_2.getmEarfcn());
        int[] enodeb2_2 = Utils.lteCi2Short(cellIdentityLtes2_2.getmCi());
        String enb2_2 = "" + enodeb2_2[0];
        String cid2_2 = "" + enodeb2_2[1];
        tvLteTac2.setText("tac:  " + cellIdentityLtes2_2.getmTac());
        tvLtePci2.setText("pci:  " + cellIdentityLtes2_2.getmPci());
        tvLteCi2.setText("ci:  " + cellIdentityLtes2_2.getmCi());
        tvLteFcn2.setText("arfcn:  " + fcn2_2);
        tvLteBand2.setText("band:  " + Utils.getband(fcn2_2));
        tvLteRsrp2.setText("rsrp:  " + cellSignalStrengthLtes2_2.getRsrp());
        tvLteRsrq2.setText("rsrq:  " + cellSignalStrengthLtes2_2.getRsrq());
        tvLteEnb2.setText("enb:  " + enb2_2);
        tvLteCeid2.setText("cellid:  " + cid2_2);
        tvLteYys2.setText("运营商:  " + cellIdentityLtes2_2.getYys());
        tvLteMnc2.setText("mnc:  " + cellIdentityLtes2_2.getmMnc());
        tvLteMcc2.setText("mcc:  " + cellIdentityLtes2_2.getmMcc());
        Drawable drawable2_2 = getbitmap(getContext(), cellIdentityLtes2_2.getYys());
        yystype2.setImageDrawable(drawable2_2);
    }

    /**
     * Fills the first GSM panel from one registered GSM cell.
     */
    private void setgsm1(CellIdentityGsms cellIdentityGsms1_1, CellSignalStrengthGsms cellSignalStrengthGsms1_1) {
        String dbm1_1 = "" + cellSignalStrengthGsms1_1.getDbm();
        // The BSIC's decimal text is reparsed as hexadecimal by decodeHEX. For example, a
        // getBsic() of 25 becomes "25", read as 0x25, and is shown as 37.
        String cid1_1 = decodeHEX(String.valueOf(cellIdentityGsms1_1.getBsic()));
        Drawable drawable1_1 = getbitmap(getContext(), cellIdentityGsms1_1.getYys());
        String fcn1_1 = String.valueOf(cellIdentityGsms1_1.getFcn());
        // The band comes from the channel number through Utils.getband, the same helper used for
        // LTE.
        String band1_1 = Utils.getband(fcn1_1);
        tvGsmDbm.setText("dbm:  " + dbm1_1);
        tvGsmYys.setText("运营商:  " + cellIdentityGsms1_1.getYys());
        tvGsmMnc.setText("mnc:  " + cellIdentityGsms1_1.getMnc());
        tvGsmMcc.setText("mcc:  " + cellIdentityGsms1_1.getMcc());
        tvGsmLac.setText("lac:  " + cellIdentityGsms1_1.getLac());
        tvGsmCid.setText("cid:  " + cellIdentityGsms1_1.getCid());
        tvGsmFcn.setText("fcn:  " + cellIdentityGsms1_1.getFcn());
        tvGsmBsic.setText("bsic:  " + cid1_1);
        tvGsmBand.setText("band:  " + band1_1);
        yysgsm1.setImageDrawable(drawable1_1);
    }

    /**
     * Same layout as setgsm1, written into the second GSM panel and the yysgsm2 logo.
     */
    private void setgsm2(CellIdentityGsms cellIdentityGsms2_2, CellSignalStrengthGsms cellSignalStrengthGsms2_2) {
        String dbm2_2 = "" + cellSignalStrengthGsms2_2.getDbm();
        String cid2_2 = decodeHEX(String.valueOf(cellIdentityGsms2_2.getBsic()));
        Drawable drawable2_2 = getbitmap(getContext(), cellIdentityGsms2_2.getYys());
        String fcn2_2 = String.valueOf(cellIdentityGsms2_2.getFcn());
        String band2_2 = Utils.getband(fcn2_2);
        tvGsmDbm2.setText("dbm:  " + dbm2_2);
        tvGsmYys2.setText("运营商:  " + cellIdentityGsms2_2.getYys());
        tvGsmMnc2.setText("mnc:  " + cellIdentityGsms2_2.getMnc());
        tvGsmMcc2.setText("mcc:  " + cellIdentityGsms2_2.getMcc());
        tvGsmLac2.setText("lac:  " + cellIdentityGsms2_2.getLac());
        tvGsmCid2.setText("cid:  " + cellIdentityGsms2_2.getCid());
        tvGsmFcn2.setText("fcn:  " + cellIdentityGsms2_2.getFcn());
        tvGsmBsic2.setText("bsic:  " + cid2_2);
        tvGsmBand2.setText("band:  " + band2_2);
        yysgsm2.setImageDrawable(drawable2_2);
    }

    /**
     * Fills the CDMA panel with BID, NID, system id, dBm and Ec/Io.
     */
    private void setcdma(CellIdentityCdmas cellIdentityCdmas, CellSignalStrengthCdmas cellSignalStrengthCdmas) {
        String bid = "" + cellIdentityCdmas.getBid();
        String nid = "" + cellIdentityCdmas.getNid();
        String sid = "" + cellIdentityCdmas.getSysid();
        String dbm = "" + cellSignalStrengthCdmas.getDbm();
        tvCdmaBid.setText("bid:  " + bid);
        tvCdmaNid.setText("nid:  " + nid);
        tvCdmaSid.setText("sysid:  " + sid);
        tvCdmaDbm.setText("dbm:  " + dbm);
        tvCdmaEcio.setText("ecio:  " + cellSignalStrengthCdmas.getCdmaEcio());
        // The logo ignores the cell data and always uses the name "中国电信", which getbitmap matches
        // through "电信" to the telecom icon.
        Drawable drawablecdma = getbitmap(getContext(), "中国电信");
        yyscdma1.setImageDrawable(drawablecdma);
    }

    /**
     * Fills the WCDMA panel with cell id, LAC, channel, band, PSC, dBm and operator.
     */
    private void setwcdma(CellIdentityWcdmas cellIdentityWcdmas, CellSignalStrengthWcdmas cellSignalStrengthWcdmas) {
        String cid = "" + cellIdentityWcdmas.getCid();
        String fcn = "" + cellIdentityWcdmas.getFcn();
        String lac = "" + cellIdentityWcdmas.getLac();
        cellIdentityWcdmas.getMobileNetworkOperator();
        String yys = cellIdentityWcdmas.getYys();
        String mcc = "" + cellIdentityWcdmas.getMcc();
        String mnc = "" + cellIdentityWcdmas.getMnc();
        String psc = "" + cellIdentityWcdmas.getPsc();
        String dbm = "" + cellSignalStrengthWcdmas.getDbm();
        tvWcdmaCid.setText("cid:  " + cid);
        tvWcdmaLac.setText("lac:  " + lac);
        tvWcdmaFcn.setText("fcn:  " + fcn);
        // The band is looked up from the channel text with Utils.getband.
        wcdmaband.setText("band:  " + Utils.getband(fcn));
        Drawable drawablewcdma = getbitmap(getContext(), yys);
        yyswcdma1.setImageDrawable(drawablewcdma);
        tvWcdmaYys.setText("运营商:  " + yys);
        tvWcdmaMnc.setText("mnc:  " + mnc);
        tvWcdmaMcc.setText("mcc:  " + mcc);
        tvWcdmaPsc.setText("psc:  " + psc);
        wcdmadbm.setText("dbm:  " + dbm);
    }

    /**
     * Fills the NR panel; the whole body is skipped below API 29, leaving the panel's previous
     * text.
     */
    private void setnr(CellIdentityNrs cellIdentityNrs, CellSignalStrengthNrs cellSignalStrengthNrs) {
        // CellIdentityNr and CellSignalStrengthNr exist only from Android Q, the same level
        // dealdata requires before it creates any NR entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int MFCN = cellIdentityNrs.getMfcn();
            String MCC = cellIdentityNrs.getmMcc();
            // The MNC comes from the SIM operator code, not from the cell: every "460" substring
            // is removed. For example, "46001" gives "01".
            String MNC = mTelephonyManager.getSimOperator().replace("460", "");
            LogUtils.iTag("mNci",cellIdentityNrs.getmNci()+"**************");
            int PCI = cellIdentityNrs.getmPci();
            String TAC = cellIdentityNrs.getmTac();
            cellSignalStrengthNrs.getDbm();
            String DBM = "-";
            // Integer.MAX_VALUE shows as an empty string here, whereas deallq shows "-". Negative
            // values are kept, and others get a "-" prefix. RSRQ follows the same rule.
            String RSRP = "" + (cellSignalStrengthNrs.getRsrp() == Integer.MAX_VALUE ? "" : (cellSignalStrengthNrs.getRsrp() < 0 ? (cellSignalStrengthNrs.getRsrp() + "") : "-" + cellSignalStrengthNrs.getRsrp()));
            String RSRQ = "" + (cellSignalStrengthNrs.getRsrq() == Integer.MAX_VALUE ? "" : (cellSignalStrengthNrs.getRsrq() < 0 ? (cellSignalStrengthNrs.getRsrq() + "") : "-" + cellSignalStrengthNrs.getRsrq()));
            // An unavailable SINR (Integer.MAX_VALUE) shows the DBM placeholder "-"; any other
            // value is shown unchanged.
            String SINR = "" + (cellSignalStrengthNrs.getSinr() == Integer.MAX_VALUE ? DBM : cellSignalStrengthNrs.getSinr());
            long nci = cellIdentityNrs.getmNci();

            // The band comes from the NR-ARFCN through Utils.getBandNr, not the LTE lookup.
            String band = Utils.getBandNr(String.valueOf(MFCN));

            String yys = cellIdentityNrs.getYys();

            Drawable drawable2_2 = getbitmap(getContext(), yys);
            NRyys.setImageDrawable(drawable2_2);
            tvNrYys.setText("运营商:  " + yys);
            tvNrMnc.setText("mnc:  " + MNC);
            tvNrMcc.setText("mcc:  " + MCC);
            tvNrFcn.setText("arfcn:  " + MFCN);
            tvNrBand.setText("band:  " + band);
            tvNrRsrq.setText("rsrq:  " + RSRQ);
            tvNrRsrp.setText("rsrp:  " + RSRP);
            tvNrSinr.setText("sinr:  " + SINR);
            tvNrTac.setText("tac:  " + TAC);
            tvNrPci.setText("pci:  " + PCI);
            tvNrCi.setText("ci:  " + nci);

        }
    }

    /**
     * Queues the text on MainActivity's shared TextToSpeech with QUEUE_ADD, so several alerts on
     * one tick play one after another instead of cutting each other off;
     * MainActivity.getInstance() and its mSpeech must already exist.
     */
    private void speech(String text) {
        MainActivity.getInstance().mSpeech.speak(text.trim(), TextToSpeech.QUEUE_ADD, null);
    }

    /**
     * Reads the string as a base-16 number and returns its decimal text. For example, "1A" gives
     * "26".
     */
    public static String decodeHEX(String hexString) {
        // Text with non-hex characters throws NumberFormatException to the caller; intValue()
        // keeps only the low 32 bits of very large values.
        BigInteger bigint = new BigInteger(hexString, 16);
        return "" + bigint.intValue();
    }


    /**
     * Chooses an operator logo by substring match on the operator name; names that match nothing
     * get the cmcc icon.
     */
    public Drawable getbitmap(Context context, String yys) {
        // The cmcc icon is preloaded so it stays the result when none of the branches below match.
        Drawable drawable = null;
        try {
            drawable = context.getResources().getDrawable(R.mipmap.icon_operator_cmcc);
            // Checks run in order and the first hit wins, so a name containing both "移动" and "联通"
            // gets the cmcc icon.
            if (yys.contains("移动")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_operator_cmcc);
            } else if (yys.contains("联通")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_operator_unicom);
            } else if (yys.contains("电信")) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_operator_telec);
            } else if (yys.contains("广电")) {
                drawable = context.getResources().getDrawable(R.mipmap.guangdian);
            }
        } catch (Resources.NotFoundException e) {
            Log.e("asdafaef", e.getMessage());
        }
        return drawable;
    }

    /**
     * Runs on the Handler thread. It sorts the snapshot into the technology lists, logs registered
     * cell ids, and then posts the UI steps that depend on the lists.
     */
    private void dealdata(ArrayList<CellInfo> infos) {
        File temp = null;
        try {
            temp = new File(SpConstant.fileScanLog + "jzcjnr.txt");
            // Emptying every list first means each tick reflects only the current snapshot.
            clean();
            for (CellInfo item : infos) {
                if (item instanceof CellInfoLte) {
                    int connectionStatus = 0;
                    // getCellConnectionStatus exists only from API 28; older devices store 0 as
                    // the status.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        connectionStatus = ((CellInfoLte) item).getCellConnectionStatus();
                    }
                    CellIdentityLte cellIdentityLte = ((CellInfoLte) item).getCellIdentity();
                    CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) item).getCellSignalStrength();
                    // Registered cells go to the "zjz" list and are logged; all others go to the
                    // matching "lq" list.
                    if (item.isRegistered()) {
                        CellInfoLtes cellInfoLtes = new CellInfoLtes(item.isRegistered(), item.getTimeStamp(), connectionStatus, cellIdentityLte, cellSignalStrengthLte);
                        ltezjz.add(cellInfoLtes);
                        // A TAC of Integer.MAX_VALUE means unavailable, and such registered cells
                        // are kept but not logged. Each log line is "timestamp TAC CI", appended
                        // to jzcjnr.txt.
                        if(cellIdentityLte.getTac() != Integer.MAX_VALUE) {
                            FileIOUtils.writeFileFromString(temp, new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + cellIdentityLte.getTac() + " " + cellIdentityLte.getCi() + "\r\n", true);
                        }
                    } else {
                        CellInfoLtes cellInfoLtes = new CellInfoLtes(item.isRegistered(), item.getTimeStamp(), connectionStatus, cellIdentityLte, cellSignalStrengthLte);
                        ltelq.add(cellInfoLtes);
                    }
                }
                if (item instanceof CellInfoCdma) {
                    int connectionStatus = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        connectionStatus = ((CellInfoCdma) item).getCellConnectionStatus();
                    }
                    long timeStamp = ((CellInfoCdma) item).getTimeStamp();
                    CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) item).getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) item).getCellSignalStrength();
                    if (item.isRegistered()) {
                        CellInfoCdmas cellInfoCdmas = new CellInfoCdmas(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        cdmazjz.add(cellInfoCdmas);
                        // CDMA log lines contain the whole CellInfoCdma.toString() text instead of
                        // two ids.
                        FileIOUtils.writeFileFromString(temp, new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + ((CellInfoCdma) item).toString() + "\r\n", true);
                    } else {
                        CellInfoCdmas cellInfoCdmas = new CellInfoCdmas(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        cdmalq.add(cellInfoCdmas);
                    }
                }
                if (item instanceof CellInfoGsm) {
                    CellIdentityGsm cellIdentityCdma = ((CellInfoGsm) item).getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrengthCdma = ((CellInfoGsm) item).getCellSignalStrength();
                    long timeStamp = ((CellInfoGsm) item).getTimeStamp();
                    int connectionStatus = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        connectionStatus = ((CellInfoGsm) item).getCellConnectionStatus();
                    }
                    if (item.isRegistered()) {
                        CellInfoGsms cellInfoGsm = new CellInfoGsms(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        gsmzjz.add(cellInfoGsm);
                        // GSM log lines are "timestamp LAC CID", written only when the LAC is
                        // available; the WCDMA block below follows the same rule.
                        if(cellIdentityCdma.getLac()!=Integer.MAX_VALUE) {
                            FileIOUtils.writeFileFromString(temp, new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + cellIdentityCdma.getLac() + " " + cellIdentityCdma.getCid() + "\r\n", true);
                        }
                    } else {
                        CellInfoGsms cellInfoGsm = new CellInfoGsms(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        gsmlq.add(cellInfoGsm);
                    }
                }
                if (item instanceof CellInfoWcdma) {
                    CellIdentityWcdma cellIdentityCdma = ((CellInfoWcdma) item).getCellIdentity();
                    CellSignalStrengthWcdma cellSignalStrengthCdma = ((CellInfoWcdma) item).getCellSignalStrength();
                    int connectionStatus = 0;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        connectionStatus = ((CellInfoWcdma) item).getCellConnectionStatus();
                    }
                    long timeStamp = ((CellInfoWcdma) item).getTimeStamp();
                    if (item.isRegistered()) {
                        CellInfoWcdmas cellInfoWcdmas = new CellInfoWcdmas(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        wcdmazjz.add(cellInfoWcdmas);
                        if(cellIdentityCdma.getLac()!=Integer.MAX_VALUE) {
                            FileIOUtils.writeFileFromString(temp, new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + cellIdentityCdma.getLac() + " " + cellIdentityCdma.getCid() + "\r\n", true);
                        }
                    } else {
                        CellInfoWcdmas cellInfoWcdmas = new CellInfoWcdmas(item.isRegistered(), timeStamp, connectionStatus, cellIdentityCdma, cellSignalStrengthCdma);
                        wcdmalq.add(cellInfoWcdmas);
                    }
                }
                // NR cells are read only on API 29+, where CellInfoNr exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (item instanceof CellInfoNr) {
                        // CellInfoNr.getCellIdentity() returns the base CellIdentity type, so the
                        // cast is needed to read NR fields.
                        CellIdentityNr cellIdentityNr = (CellIdentityNr) ((CellInfoNr) item).getCellIdentity();
                        CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr) ((CellInfoNr) item).getCellSignalStrength();
                        int connectionStatus = ((CellInfoNr) item).getCellConnectionStatus();
                        long timeStamp = ((CellInfoNr) item).getTimeStamp();
                        // The value passed to CellInfoNrs is the SIM operator code with "460"
                        // removed, the same derivation setnr uses for MNC.
                        String tac = mTelephonyManager.getSimOperator().replace("460", "");
                        CellInfoNrs cellInfoNrs = new CellInfoNrs(item.isRegistered(), timeStamp, connectionStatus, cellIdentityNr, cellSignalStrengthNr,tac);
                        // NR cells go into nrlq whether or not they are registered, unlike the
                        // other technologies.
                        nrlq.add(cellInfoNrs);
                        // NR log lines are "timestamp TAC NCI", written only when the TAC is
                        // available.
                        if(cellIdentityNr.getTac()!=Integer.MAX_VALUE) {
                            FileIOUtils.writeFileFromString(temp, new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()) + " " + cellIdentityNr.getTac() + " " + cellIdentityNr.getNci() + "\r\n", true);
                        }
                    }
                }
            }
            // The UI steps are posted in a fixed order. cidList is rebuilt before alarmcicheck
            // reads it, and dealzjz and deallq render from the same snapshot. Since the Handler
            // thread is normally the main thread, the post runs right away.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cidList.clear();
                    cidAdd();
                    alarmcicheck();
                    dealzjz();
                    deallq();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Appends the id text of every scanned cell to cidList, registered lists first and then
     * neighbour lists, skipping ids that equal Integer.MAX_VALUE.
     */
    private void cidAdd() {
        for (CellInfoLtes item : ltezjz) {
            if (item.getCellIdentityLtes().getmCi() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityLtes().getmCi());
            }
        }
        for (CellInfoGsms item : gsmzjz) {
            // GSM cell ids and CDMA system ids are strings here, so the unavailable value is
            // compared as the text "2147483647", which is Integer.MAX_VALUE.
            if (!"2147483647".equals(item.getCellIdentityGsms().getCid())) {
                cidList.add("" + item.getCellIdentityGsms().getCid());
            }
        }
        for (CellInfoCdmas item : cdmazjz) {
            // For CDMA the system id, not the base station id, is what targets are matched
            // against.
            if (!"2147483647".equals(item.getCellIdentityCdmas().getSysid())) {
                cidList.add("" + item.getCellIdentityCdmas().getSysid());
            }
        }
        for (CellInfoWcdmas item : wcdmazjz) {
            if (item.getCellIdentityWcdmas().getCid() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityWcdmas().getCid());
            }
        }
        for (CellInfoNrs item : nrzjz) {
            if (item.getCellIdentityNrs().getmNci() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityNrs().getmNci());
            }
        }
        // Neighbour ids are appended after the registered ones, so the same id can occur twice;
        // alarmcicheck's checkedciList test keeps it from being announced twice.
        for (CellInfoLtes item : ltelq) {
            if (item.getCellIdentityLtes().getmCi() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityLtes().getmCi());
            }
        }
        for (CellInfoGsms item : gsmlq) {
            if (!"2147483647".equals(item.getCellIdentityGsms().getCid())) {
                cidList.add("" + item.getCellIdentityGsms().getCid());
            }
        }
        for (CellInfoCdmas item : cdmalq) {
            if (!item.getCellIdentityCdmas().getSysid().equals("2147483647")) {
                cidList.add("" + item.getCellIdentityCdmas().getSysid());
            }
        }
        for (CellInfoWcdmas item : wcdmalq) {
            if (item.getCellIdentityWcdmas().getCid() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityWcdmas().getCid());
            }
        }
        for (CellInfoNrs item : nrlq) {
            if (item.getCellIdentityNrs().getmNci() != Integer.MAX_VALUE) {
                cidList.add("" + item.getCellIdentityNrs().getmNci());
            }
        }
        for (String item : cidList) {
        }
    }

    /**
     * Empties all ten technology lists; dealdata calls it before every refill.
     */
    private void clean() {
        ltezjz.clear();
        ltelq.clear();
        cdmazjz.clear();
        cdmalq.clear();
        gsmzjz.clear();
        gsmlq.clear();
        wcdmazjz.clear();
        wcdmalq.clear();
        nrzjz.clear();
        nrlq.clear();
    }

    /**
     * Subscribes the two telephony listeners and starts the analytics session on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 注册数据活动、数据连接状态监听
        mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
        mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        // Calls the listener's one-argument data-state callback with the current state from
        // getDataState(); the labels themselves are written by the two-argument override when the
        // system delivers a change.
        mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState());
        // Umeng analytics resume hook for the host activity.
        MobclickAgent.onResume(getActivity());

    }

    /**
     * Releases everything set up in onCreateView, init and onResume.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // unbind clears the bound view fields, so any callback that runs later has to rely on its
        // own null checks.
        unbinder.unbind();
        // Each listener is unsubscribed with LISTEN_NONE before its field is set to null; nulling
        // it first would leave nothing to pass to listen().
        mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_NONE);
        mConnectionStateListener = null;
        // Pairs with the registerReceiver call in init; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(myjzdataReceiver);

        mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        mDataActivityListener = null;
        // A null token removes every pending callback, which stops both the clock and the scan
        // loops.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    /**
     * Only the superclass call; the scan and clock loops and the telephony listeners keep running
     * while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

}
