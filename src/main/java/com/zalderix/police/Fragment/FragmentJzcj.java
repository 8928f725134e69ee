/*
 * Shows the phone's current cell, neighbour-cell, location and device information, and raises
 * spoken, vibrating dialog alerts when watched cell ids appear in or drop out of the serving list.
 * Cell updates arrive as JzData objects, either through an EventBus JZCJMSG event or through the
 * JzcjBroadcast receiver. Both paths go into initJzDataInfo. That method fills the LTE and
 * GSM/CDMA panels, collects neighbour rows into lanlist for onAutoRefresh, and collects cell ids
 * into cidList for alarmcicheck. A Handler runnable refreshes the clock once a second, and two
 * PhoneStateListeners update the data state views. onCreateView must run before onResume, because
 * it is what sets mTelephonyManager.
 */
package com.zalderix.police.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Moudle.BaseConstant;
import com.zalderix.police.Moudle.CellInfor;
import com.zalderix.police.Moudle.JzData;
import com.zalderix.police.Moudle.NowData;
import com.zalderix.police.Moudle.TelephoneInfo;
import com.zalderix.police.Moudle.jznr.BaseStationNext;
import com.zalderix.police.R;
import com.zalderix.police.Utils.DateUtil;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Uiutils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.cellzview.CsvFormView3;
import com.xuexiang.xui.widget.toast.XToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentJzcj extends Fragment {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_datastate)
    TextView tvDatastate;
    @BindView(R.id.tv_dataactivity)
    TextView tvDataactivity;
    @BindView(R.id.tv_networktype)
    TextView tvNetworktype;

    @BindView(R.id.tv_phonemodel)
    TextView tvPhonemodel;
    @BindView(R.id.tv_phoneos)
    TextView tvPhoneos;
    @BindView(R.id.tv_phonetype)
    TextView tvPhonetype;
    @BindView(R.id.tv_lat)
    TextView tvLat;
    @BindView(R.id.tv_lon)
    TextView tvLon;
    @BindView(R.id.tv_address)
    TextView tvaddress;

    /**
     * Jz数据
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Registered in init for the "com.zalderix.police.jzdata" action. The same instance is
     * unregistered in onDestroy.
     */
    private MyjzdataReceiver myjzdataReceiver;


    @BindView(R.id.nowmsg)
    RelativeLayout nowmsg;
    @BindView(R.id.phonemsg)
    RelativeLayout phonemsg;
    @BindView(R.id.jwmsg)
    RelativeLayout jwmsg;
    @BindView(R.id.gsmmsg)
    RelativeLayout gsmmsg;
    @BindView(R.id.nowmsg2)
    RelativeLayout nowmsg2;

    /**
     * gpsmsg
     */
    @BindView(R.id.gps_title)
    TextView gpsTitle;
    @BindView(R.id.gps_sub_layout)
    LinearLayout gpsSubLayout;

    /**
     * phonedata
     */
    @BindView(R.id.phone_title)
    TextView phoneTitle;
    @BindView(R.id.phone_sub_layout)
    LinearLayout phoneSubLayout;


    @BindView(R.id.tv_imsi)
    TextView tvImsi;
    @BindView(R.id.tv_imei)
    TextView tvImei;

    /**
     * 当前小区信息
     */
    @BindView(R.id.tv_gsm_arfcn)
    TextView tvGsmArfcn;
    @BindView(R.id.tv_gsm_bcch)
    TextView tvGsmBcch;
    @BindView(R.id.tv_gsm_lac)
    TextView tvGsmLac;
    @BindView(R.id.tv_gsm_mccmnc)
    TextView tvGsmMccmnc;
    @BindView(R.id.tv_gsm_cid)
    TextView tvGsmCid;
    @BindView(R.id.tv_gsm_ar)
    TextView tvGsmAr;
    @BindView(R.id.tv_gsm_sign)
    TextView tvGsmSign;


    @BindView(R.id.tv_gsm_cid2)
    TextView tvGsmCid2;
    @BindView(R.id.tv_gsm_lac2)
    TextView tvGsmLac2;
    @BindView(R.id.tv_gsm_mccmnc2)
    TextView tvGsmMccmnc2;
    @BindView(R.id.tv_gsm_sign2)
    TextView tvGsmSign2;



    /**
     * 邻区信息
     */
    @BindView(R.id.gsm_sub_layout)
    LinearLayout gsmSubLayout;

    /**
     * LTE
     */
    @BindView(R.id.tv_lte_tac)
    TextView tvLteTac;
    @BindView(R.id.tv_lte_ci)
    TextView tvLteCi;
    @BindView(R.id.tv_lte_pci)
    TextView tvLtePci;
    @BindView(R.id.tv_lte_sid)
    TextView tvLteSid;
    @BindView(R.id.tv_lte_ceid)
    TextView tvLteCeid;
    @BindView(R.id.tv_lte_eNB)
    TextView tvlteenb;
    @BindView(R.id.tv_lte_cellid)
    TextView tvLteCellid;
    @BindView(R.id.tv_lte_band)
    TextView tvLteBand;
    @BindView(R.id.tv_lte_rsrp)
    TextView tvLteRsrp;
    @BindView(R.id.tv_lte_rsrq)
    TextView tvLteRsrq;
    @BindView(R.id.tv_lte_sinr)
    TextView tvLteSinr;
    @BindView(R.id.lte_sub_layout)
    LinearLayout lteSubLayout;
    @BindView(R.id.lte_sub_layout2)
    LinearLayout lteSubLayout2;
    @BindView(R.id.tv_lte_mccmnc)
    TextView tvLteMccmnc;


    @BindView(R.id.tv_lte_tac2)
    TextView tvLteTac2;
    @BindView(R.id.tv_lte_ci2)
    TextView tvLteCi2;
    @BindView(R.id.tv_lte_pci2)
    TextView tvLtePci2;
    @BindView(R.id.tv_lte_sid2)
    TextView tvLteSid2;
    @BindView(R.id.tv_lte_ceid2)
    TextView tvLteCeid2;
    @BindView(R.id.tv_lte_eNB2)
    TextView tvlteenb2;
    @BindView(R.id.tv_lte_cellid2)
    TextView tvLteCellid2;
    @BindView(R.id.tv_lte_band2)
    TextView tvLteBand2;
    @BindView(R.id.tv_lte_rsrp2)
    TextView tvLteRsrp2;
    @BindView(R.id.tv_lte_rsrq2)
    TextView tvLteRsrq2;
    @BindView(R.id.tv_lte_sinr2)
    TextView tvLteSinr2;
    @BindView(R.id.tv_lte_mccmnc2)
    TextView tvLteMccmnc2;

    @BindView(R.id.gsmlayout)
    LinearLayout gsmlayout;
    @BindView(R.id.gsmlayout2)
    LinearLayout gsmlayout2;
    @BindView(R.id.cellidlinout2)
    LinearLayout cellidlinout2;
    @BindView(R.id.cellidlinout)
    LinearLayout cellidlinout;

    @BindView(R.id.csv_form_list)
    CsvFormView3 csvFormList;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.cdmaline)
    LinearLayout cdmaline;
    @BindView(R.id.cdmaline2)
    LinearLayout cdmaline2;
    @BindView(R.id.zjz1)
    LinearLayout zjz1;
    @BindView(R.id.zjz2)
    LinearLayout zjz2;
    @BindView(R.id.jzeditcheck)
    EditText jzeditcheck;
    @BindView(R.id.jzbtcheck)
    TextView jzbtcheck;


    private Unbinder unbinder;
    /**
     * Holds the joined ids of targets newly entered during one alarmcicheck pass. It is rebuilt
     * from empty on every pass.
     */
    private StringBuilder mubiao;

    /**
     * Takes no arguments. The fragment gets its data later, from events and broadcasts rather than
     * from a Bundle.
     */
    public static FragmentJzcj newInstance() {

        return new  FragmentJzcj();
    }
    /**
     * Binds the views before init runs, because init and initcheck touch bound views straight
     * away. The isRegistered check keeps a recreated view from registering this object with
     * EventBus a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jzcj, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return view;
    }
    /**
     * An existing receiver is unregistered before a new one is created, so recreating the view
     * never leaves two receivers registered.
     */
    private void init() {
        try {
            if (myjzdataReceiver != null) {
                getActivity().unregisterReceiver(myjzdataReceiver);
            }
            myjzdataReceiver = new MyjzdataReceiver();
            IntentFilter jzfilter = new IntentFilter();
            jzfilter.addAction("com.zalderix.police.jzdata");
            getActivity().registerReceiver(myjzdataReceiver, jzfilter);
            updatePhoneInfo();
            // A delay of 0 runs the clock runnable on the next loop pass. The runnable then
            // reposts itself every 1000 ms until onDestroy removes it.
            handler.postDelayed(runnable, 00);

        } catch (Exception e) {
            // A failure here only logs a message. initcheck below still runs, so the alert button
            // is wired even when registration or phone info fails.
            LogUtils.eTag("jzcjactivity", e.getMessage());
        }
        initcheck();
    }

    /**
     * Alert mode flag. It lives on the fragment rather than the view, so it survives view
     * recreation. initcheck forces it off when the id field is empty.
     */
    private boolean ischeck = false;
    /**
     * Target ids, split from the edit text on single spaces. Two spaces in a row produce an empty
     * token.
     */
    private String[] checklist;

    /**
     * Syncs the button label and field editability with ischeck, then installs the toggle. While
     * alerting, the field is locked so the targets cannot change mid-watch.
     */
    private void initcheck() {
        /**
         * 警戒核查按钮修改
         */
        String checkText = jzeditcheck.getText().toString().replaceAll(" ", "");
        if ("".equals(checkText)) {
            ischeck = false;
        }
        if (ischeck) {
            jzbtcheck.setText("停止预警");
            jzeditcheck.setEnabled(false);
        } else {
            jzbtcheck.setText("开始预警");
            jzeditcheck.setEnabled(true);
        }

        jzbtcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spaces are stripped only for this emptiness test. Text made only of spaces is
                // rejected, but the stored text keeps its spaces for splitting.
                if ("".equals(jzeditcheck.getText().toString().replaceAll(" ", ""))) {
                    XToast.info(getActivity(), "参数不能为空").show();
                } else {
                    // Stopping clears both id lists. The next start therefore treats every target
                    // as not yet entered.
                    if (ischeck) {
                        jzbtcheck.setText("开始预警");
                        jzeditcheck.setEnabled(true);
                        ischeck = false;
                        checklist = null;
                        cidList.clear();
                        checkedciList.clear();
                        checklist = jzeditcheck.getText().toString().split(" ");
                        LogUtils.e(checklist.length);
                    } else {
                        jzbtcheck.setText("停止预警");
                        jzeditcheck.setEnabled(false);
                        ischeck = true;
                    }
                }
            }
        });
    }

    /**
     * Neighbour rows built by adddatalte and adddatacdma during one update. They are drained by
     * onAutoRefresh.
     */
    List<BaseStationNext> lanlist = new ArrayList<>();

    /**
     * Flattens the table into one string list: five header cells, then five values for each
     * neighbour row in band, arfcn, pci, rsrq, rsrp order. Two neighbours give 5 + 10 = 15
     * strings. The list is cleared after rendering, so each update draws only its own rows.
     */
    public  void onAutoRefresh() {
        try {
            ArrayList<String> eachtexts = new ArrayList<>();
            eachtexts.add("band");
            eachtexts.add("arfcn");
            eachtexts.add("pci");
            eachtexts.add("rsrq");
            eachtexts.add("rssp");
            for (int i = 0; i < lanlist.size(); i++) {
                eachtexts.add(lanlist.get(i).getBand());
                eachtexts.add(lanlist.get(i).getArfcn());
                eachtexts.add(lanlist.get(i).getPci());
                eachtexts.add(lanlist.get(i).getRsrq());
                eachtexts.add(lanlist.get(i).getRsrp());
            }
            csvFormList.setContent(eachtexts);
            lanlist.clear();
        } catch (Exception e) {
            LogUtils.eTag("ddddddddddsad", e.getMessage() + "-------");
        }

    }

    /**
     * 手机信息
     */
    public void updatePhoneInfo() {
        // getPhoneBaseInfo is called before the BaseConstant fields are read, so the views show
        // values current to that call.
        mTelephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        Utils utils = new Utils();
        utils.getPhoneBaseInfo(getActivity(), mTelephonyManager);
        phoneTitle.setText(getResources().getString(R.string.MyID) + BaseConstant.AndroidID);
        // Only the literal text "null" is swapped for "  -". Any other value, including an empty
        // one, is shown as it is.
        tvImsi.setText("IMSI:" + ("null".equals(BaseConstant.IMSI) ? "  -" : BaseConstant.IMSI));
        tvImei.setText("IMEI:" + ("null".equals(BaseConstant.IMEI) ? "  -" : BaseConstant.IMEI));
        tvPhonemodel.setText(getResources().getString(R.string.MyPhone) + BaseConstant.Phone);
        tvPhoneos.setText(getResources().getString(R.string.MySystem) + BaseConstant.operatingSystem);
        tvPhonetype.setText(getResources().getString(R.string.MyPhoneType) + BaseConstant.getPhoneType);
    }

    /**
     * Called every second by the runnable. The null check covers ticks after ButterKnife's unbind
     * has cleared the view fields.
     */
    public void updateCellOhterInfo() {
        if (tvDate != null) {
            String alltime = DateUtil.long2AllinfoCn(System.currentTimeMillis());
            if (alltime != null) {
                tvDate.setText(DateUtil.long2AllinfoCn(System.currentTimeMillis()));
            }

        }
    }

    /**
     * 解析Jz数据并显示
     */
    private List<String> cidList = new ArrayList<>();

    /**
     * Rebuilds all panels from one snapshot. cidList is emptied first, so alarmcicheck compares
     * only against the ids in this update.
     */
    private void initJzDataInfo(JzData jzData) {
        cidList.clear();
            List<CellInfor> allcellinfor = JSON.parseArray(jzData.getCellinfor(), CellInfor.class);
            List<CellInfor> cellinforCdma = JSON.parseArray(jzData.getcellinforCdma(), CellInfor.class);
            List<CellInfor> cellinforGsm = JSON.parseArray(jzData.getcellinforGsm(), CellInfor.class);
            List<CellInfor> cellinforWcdma = JSON.parseArray(jzData.getcellinforWcdma(), CellInfor.class);
            String nowdata = jzData.getNowdata();
            // Every field defaults to an empty string, so a missing nowdata still yields a usable
            // object.
            NowData nowData = new NowData("","", "", "", "", "", "", "");
            if (!StringUtils.isEmpty(nowdata)) {
                nowData = JSON.parseObject(nowdata, new TypeReference<NowData>() {
                });
            }
            // Entries whose tac is "-" become neighbour rows. The rest are treated as serving LTE
            // cells.
            if (allcellinfor.size() > 0) {
                List<CellInfor> ltecellinforlist = new ArrayList<>();
                for (CellInfor cellinfor : allcellinfor) {
                    if (!"-".equals(cellinfor.getTac())) {
                        ltecellinforlist.add(cellinfor);
                    } else {
                        adddatalte(cellinfor);
                    }
                }
                // If every entry had tac "-", this block is skipped and the zjz panels keep
                // whatever visibility the previous update left.
                if (ltecellinforlist.size() > 0) {
                    // At most two serving LTE cells are displayed and added to cidList. Any third
                    // or later entry is ignored.
                    if (ltecellinforlist.size() == 1) {
                        zjz1.setVisibility(View.VISIBLE);
                        zjz2.setVisibility(View.GONE);
                        gsmlayout.setVisibility(View.GONE);
                        gsmlayout2.setVisibility(View.GONE);

                        CellInfor cellinfor1 = ltecellinforlist.get(0);
                        cidList.add(cellinfor1.getCi());
                        updateltedata(cellinfor1);

                    } else {
                        zjz1.setVisibility(View.VISIBLE);
                        gsmlayout.setVisibility(View.GONE);
                        gsmlayout2.setVisibility(View.GONE);
                        zjz2.setVisibility(View.VISIBLE);

                        CellInfor cellinfor1 = ltecellinforlist.get(0);
                        CellInfor cellinfor2 = ltecellinforlist.get(1);
                        cidList.add(cellinfor1.getCi());
                        cidList.add(cellinfor2.getCi());
                        updateltedata(cellinfor1);
                        updateltedata2(cellinfor2);
                    }
                }
            } else {
                // No LTE data at all, so the first GSM panel is shown and both LTE panels are
                // hidden.
                gsmlayout.setVisibility(View.VISIBLE);
                zjz1.setVisibility(View.GONE);
                zjz2.setVisibility(View.GONE);
            }

            // Each updategsmcdma call starts by hiding both GSM panels. As a result, only the last
            // non-empty list among GSM, CDMA and WCDMA decides which of those panels stay visible.
            if (cellinforGsm.size() > 0) {
                updategsmcdma(cellinforGsm, nowData);
                for (CellInfor cellInfor : cellinforGsm) {
                    // Only non-empty ids are added, including those of entries that updategsmcdma
                    // turned into neighbour rows.
                    if (!"".equals(cellInfor.getCi())) {
                        cidList.add(cellInfor.getCi());
                    }
                }
            }

            if (cellinforCdma.size() > 0) {
                updategsmcdma(cellinforCdma, nowData);
                for (CellInfor cellInfor : cellinforCdma) {
                    if (!"".equals(cellInfor.getCi())) {
                        cidList.add(cellInfor.getCi());
                    }
                }
            }

            if (cellinforWcdma.size() > 0) {
                updategsmcdma(cellinforWcdma, nowData);
                for (CellInfor cellInfor : cellinforWcdma) {
                    if (!"".equals(cellInfor.getCi())) {
                        cidList.add(cellInfor.getCi());
                    }
                }
            }

            String wd = StringUtils.isEmpty(jzData.getWd()) ? "-" : jzData.getWd();
            String jd = StringUtils.isEmpty(jzData.getJd()) ? "-" : jzData.getJd();
            tvLat.setText("纬度：" + wd);
            tvLon.setText("经度：" + jd);
            // getDwtype must hold an integer string, ignoring surrounding spaces. Anything else
            // throws NumberFormatException, and nothing in this method catches it.
            gpsTitle.setText(Utils.bdgpsloctype2String(Integer.valueOf(jzData.getDwtype().trim()))
                    + "(精度" + jzData.getJqd() + "米)");
            String address = StringUtils.isEmpty(jzData.getAddress()) ? "-" : jzData.getAddress();
            tvaddress.setText("地址：" + address);
            // Runs after all lists are parsed, so lanlist already holds every neighbour row from
            // this update.
            onAutoRefresh();
            // Must come last, because it reads the cidList built above.
            alarmcicheck();
    }

    /**
     * lte赋值
     *
     * @param cellinfor
     */
    private void updateltedata(CellInfor cellinfor) {
        // The operator name falls back to "-" and is shown in the enb-named view.
        String yys=StringUtils.isEmpty(cellinfor.getYys()) ? "-" : cellinfor.getYys();
        tvLteMccmnc.setText("LTE基站信号");
        tvLteTac.setText("eci: " + cellinfor.getCi());
        tvLtePci.setText("tac: " + cellinfor.getTac());
        tvLteCi.setText("pci: " + cellinfor.getPci());
        // sid is shown only when the operator text contains "电信" and sid is present and not "-1"
        // or "-". Otherwise the view is blanked, so a value from a previous cell does not linger.
        if (yys.contains("电信") && cellinfor.getSid() !=null && !"-1".equals(cellinfor.getSid()) && !"-".equals(cellinfor.getSid())) {
            tvLteSid.setText("sid: " + cellinfor.getSid());
        } else {
            tvLteSid.setText("");
        }
        tvLteCeid.setText("cellid: " + cellinfor.getCellid());
        tvlteenb.setText("运营商： " + yys);
        tvLteCellid.setText("rsrp: " + cellinfor.getRsrp() + " db");
        tvLteBand.setText("rsrq: " + cellinfor.getRsrq() + " db");
        tvLteRsrp.setText("band: " + cellinfor.getBand());
        tvLteRsrq.setText("arfcn: " + cellinfor.getArfcn());
        tvLteSinr.setText("enb: " + cellinfor.getEnb());
    }

    /**
     * Same mapping as updateltedata, applied to the second panel's views for the second serving
     * LTE cell.
     */
    private void updateltedata2(CellInfor cellinfor) {
        String yys=StringUtils.isEmpty(cellinfor.getYys()) ? "-" : cellinfor.getYys();
        tvLteMccmnc2.setText("LTE基站信号");
        tvLteTac2.setText("eci: " + cellinfor.getCi());
        tvLtePci2.setText("tac: " + cellinfor.getTac());
        tvLteCi2.setText("pci: " + cellinfor.getPci());
        if (yys.contains("电信") && cellinfor.getSid() !=null && !"-1".equals(cellinfor.getSid()) && !"-".equals(cellinfor.getSid())) {
            tvLteSid2.setText("sid: " + cellinfor.getSid());
        } else {
            tvLteSid2.setText("");
        }
        tvLteCeid2.setText("cellid: " + cellinfor.getCellid());
        tvlteenb2.setText("运营商： " + yys);
        tvLteCellid2.setText("rsrp: " + cellinfor.getRsrp() + " db");
        tvLteBand2.setText("rsrq: " + cellinfor.getRsrq() + " db");
        tvLteRsrp2.setText("band: " + cellinfor.getBand());
        tvLteRsrq2.setText("arfcn: " + cellinfor.getArfcn());
        tvLteSinr2.setText("enb: " + cellinfor.getEnb());
    }

    /**
     * Target ids currently matched in the serving list. It persists across updates, so each target
     * triggers one "entered" alert and later one "left" alert, not one per update.
     */
    List<String> checkedciList = new ArrayList<>();

    /**
     * Does nothing unless alerting is on. First it reports targets that disappeared, then targets
     * that newly appeared. For example, with targets "111 222": cidList [111, 333] gives "entered
     * 111". A later cidList [333] gives "left 111" and removes 111 from checkedciList.
     */
    private void alarmcicheck() {
        if (ischeck) {
            mubiao = new StringBuilder();
            checklist = null;
            // The target list is re-read from the field on every pass. The field is disabled while
            // alerting, so the text stays the same.
            checklist = jzeditcheck.getText().toString().split(" ");
            // Every target that was matched before but is missing from this update's cidList
            // raises its own dialog, vibration and speech.
            for (int i = 0; i < checkedciList.size(); i++) {
                boolean b = false;
                for (String ci : cidList) {
                    if (checkedciList.get(i).equals(ci)) {
                        b = true;
                    }
                }
                if (!b) {
                    AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标基站", "已离开目标小区号" + checkedciList.get(i) + "的基站");
                    Uiutils.vibrator(200);
                    speech("已离开目标小区号" + checkedciList.get(i) + "的基站");
                    checkedciList.remove(i);
                    // stay on the same index after removal so the next entry is not skipped
                    i--;
                }
            }


            // Each target is tested against each current id. An id seen twice in cidList, for
            // example in both the LTE and GSM lists, is added only once, because the second hit
            // finds it already in checkedciList.
            for (String ci : checklist) {
                for (String cidcheck : cidList) {
                    if (ci.equals(cidcheck)) {
                        boolean b = false;
                        for (String s : checkedciList) {
                            if (cidcheck.equals(s)) {
                                b = true;
                            }
                        }

                        // Several newly entered targets are joined with "和" into a single message,
                        // such as "111和222".
                        if (!b) {
                            if (!"".equals(mubiao.toString()))
                                mubiao.append("和" + cidcheck);
                            else
                                mubiao.append("" + cidcheck);
                            checkedciList.add(cidcheck);
                        }

                    }

                }
            }

            // One combined alert covers all targets entered in this pass.
            if (!"".equals(mubiao.toString())) {
                AlertDialogs.overcheckalarmDialog(getActivity(), "已进入目标基站", "已进入目标小区号" + mubiao.toString() + "的基站");
                Uiutils.vibrator(200);
                speech("已进入目标小区号 " + mubiao.toString() + "的基站");
            }
        }
    }

    /**
     * gsmcdma赋值
     */
    private void updategsmcdma(List<CellInfor> cellinforlist, NowData nowdata) {
        // Both panels are hidden first, so a list with no qualifying entries leaves them hidden.
        gsmlayout.setVisibility(View.GONE);
        gsmlayout2.setVisibility(View.GONE);
        if (cellinforlist.size() > 0) {
            boolean aBoolean = false;
            for (int i = 0; i < cellinforlist.size(); i++) {
                // An entry fills a panel only when lac is neither "-" nor null and its mMnc text
                // contains "中国". Every other entry becomes a CDMA-style neighbour row.
                if (!"-".equals(cellinforlist.get(i).getLac()) && cellinforlist.get(i).getLac() != null && cellinforlist.get(i).getmMnc().contains("中国")) {
                    // The first qualifying entry fills panel one. Each later one overwrites panel
                    // two, so with matches A, B and C, panel two ends up showing C.
                    if (aBoolean) {
                        gsmlayout2.setVisibility(View.VISIBLE);
                        tvGsmMccmnc2.setText(cellinforlist.get(i).getmMnc() + "基站信号");
                        tvGsmLac2.setText("lac: " + cellinforlist.get(i).getLac());
                        tvGsmCid2.setText("cid: " + cellinforlist.get(i).getCid());
                        tvGsmSign2.setText("rsrp: " + cellinforlist.get(i).getRsrp());
                    } else {
                        gsmlayout.setVisibility(View.VISIBLE);
                        tvGsmMccmnc.setText(cellinforlist.get(i).getmMnc() + "基站信号");
                        tvGsmLac.setText("lac: " + cellinforlist.get(i).getLac());
                        tvGsmCid.setText("cid: " + cellinforlist.get(i).getCid());
                        tvGsmSign.setText("rsrp: " + cellinforlist.get(i).getRsrp());
                    }
                    aBoolean = true;
                } else {
                    adddatacdma(cellinforlist.get(i));
                }
            }
        }

    }

    /**
     * Blank bands become "-", and the sixth column is always "-".
     */
    private void adddatalte(CellInfor cellinfor) {
        /**
         * 邻区lte添加补位
         */
        String band = StringUtils.isEmpty(cellinfor.getBand()) ? "-" : cellinfor.getBand();
        // A value of "0" is shown as "-". The fifth constructor argument lands in the rsrp column.
        String arfcn = "0".equals(cellinfor.getArfcn()) ? "-" : cellinfor.getArfcn();
        String pci = "0".equals(cellinfor.getPci()) ? "-" : cellinfor.getPci();
        String rsrq = "0".equals(cellinfor.getRsrq()) ? "-" : cellinfor.getRsrq();
        String rsrp = "0".equals(cellinfor.getRsrp()) ? "-" : cellinfor.getRsrp();
        lanlist.add(new BaseStationNext(band, arfcn,pci, rsrq, rsrp, "-"));
    }

    /**
     * Only band and rsrp come from the cell. The arfcn, pci, rsrq and sixth columns are always
     * "-".
     */
    private void adddatacdma(CellInfor cellinfor) {
        /**
         * 邻区cdma添加补位
         */
        String band = StringUtils.isEmpty(cellinfor.getBand()) ? "-" : cellinfor.getBand();
        String rsrp = "0".equals(cellinfor.getRsrp()) ? "-" : cellinfor.getRsrp();
        lanlist.add(new BaseStationNext(band, "-","-", "-", rsrp, "-"));
    }

    /**
     * Created on the thread that builds the fragment, which is normally the main thread, so posted
     * runnables can touch views.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        //每隔1s循环执行run方法
        @Override
        public void run() {
            updateCellOhterInfo();
            handler.postDelayed(this, 1000);
        }
    };


    /**
     * Runs on the main thread, so view updates are allowed. Event types other than JZCJMSG are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel busModel) {
        switch (busModel.getType()) {
            /**
             * 更新遍历基站
             * */
            case JZCJMSG:
                // A null payload leaves the display and the alert lists untouched.
                if(busModel.getObject()==null){
                    return;
                }
                // Cleared before parsing, so rows cannot carry over if a previous render failed
                // before its own clear.
                lanlist.clear();
                initJzDataInfo((JzData) busModel.getObject());
                break;
            default:
                break;
        }
    }

    /**
     * The text is trimmed, then passed to MainActivity's mSpeech along with the arguments 1 and
     * null.
     */
    private void speech(String mubiao) {
        MainActivity.getInstance().mSpeech.speak(mubiao.trim(), 1, null);
    }
    /**
     * Writes the data state and network type names, using "-" when a name lookup is empty. It
     * skips the update when the views have been cleared.
     */
    private PhoneStateListener mConnectionStateListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state, int networkType) {

            String datastate = StringUtils.isEmpty(TelephoneInfo.getDataStateName(state)) ? "-" : TelephoneInfo.getDataStateName(state);
            String networktype = StringUtils.isEmpty(TelephoneInfo.getNetworkTypeName(networkType)) ? "-" : TelephoneInfo.getNetworkTypeName(networkType);
            if (tvDatastate != null && tvNetworktype != null) {
                tvDatastate.setText(getResources().getString(R.string.MyDataState) + datastate);
                tvNetworktype.setText(getResources().getString(R.string.MyNetworkType) + networktype);
            }
        }
    };

    /**
     * isAdded guards getResources, which throws when the fragment is not attached.
     */
    private PhoneStateListener mDataActivityListener = new PhoneStateListener() {
        @Override
        public void onDataActivity(int direction) {
            if (isAdded()) {
                // The label is part of the tested string, so the "-" fallback applies only if the
                // label and the name are both empty.
                String dataactivity = StringUtils.isEmpty(getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName(direction)) ? "-" : (getResources().getString(R.string.MyDataActivity) + TelephoneInfo.getDataActivityName(direction));
                if (tvDataactivity != null) {
                    tvDataactivity.setText(dataactivity);
                }
            }

        }
    };

    /**
     * Listening starts on every resume and is stopped only in onDestroy. mTelephonyManager must
     * already be set by updatePhoneInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_DATA_ACTIVITY);
        mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
        mConnectionStateListener.onDataConnectionStateChanged(mTelephonyManager.getDataState());
        MobclickAgent.onResume(getActivity());
    }

    /**
     * Tears down in this order: event delivery, the clock runnable, the view bindings, the
     * receiver, then both phone listeners. The listeners are nulled after listening stops.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacks(runnable);
        unbinder.unbind();
        getActivity().unregisterReceiver(myjzdataReceiver);
        mTelephonyManager.listen(mConnectionStateListener, PhoneStateListener.LISTEN_NONE);
        mConnectionStateListener = null;
        mTelephonyManager.listen(mDataActivityListener, PhoneStateListener.LISTEN_NONE);
        mDataActivityListener = null;
        super.onDestroy();

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Receives a JzData object under the "jzData" extra and feeds it into the same path as the
     * EventBus event, clearing lanlist first.
     */
    public class JzcjBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            lanlist.clear();
            // A missing extra leaves the display as it was.
            if (bundle.get("jzData") != null) {
                initJzDataInfo((JzData) bundle.get("jzData"));
            }
        }
    }
}
