package com.zalderix.police.Fragment;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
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
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.TaskInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.xuexiang.xui.XUI;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class FragmentHomeLast extends Fragment implements OnDownloadListener, OnButtonClickListener,View.OnClickListener {

    private TelephonyManager mTelephonyManager;

    /**
     * Static, so these dedupe sets outlive any single fragment and are shared by every pass. Ids
     * from all radio technologies go into one set, so equal numbers from two technologies count as
     * one cell.
     */
    public static HashSet<String> cids = new HashSet<>();
    public static HashSet<String> macs = new HashSet<>();
    private double jd=0;
    private double wd=0;
    private String height="0";
    private String address="";
    private String  bd09ll="bd09ll";


    //定位
    private LocationClient locClientOne;
    private static FragmentHomeLast instance;

    /**
     * Records one survey pass for the current task into queue.db: one row per registered cell,
     * then one row per Wi-Fi BSSID not seen before. With doRefresh false, cells whose id is
     * already in cids are skipped; with true, they are written again. Wi-Fi is always deduplicated
     * through macs.
     */
    private void dealdata(boolean doRefresh) {

        try {
            // Rows are keyed by Utils.taskName, so nothing is collected outside an active, named
            // task.
            if(!Utils.isInTask||TextUtils.isEmpty(Utils.taskName)){
                LogUtils.iTag("JZCJMSG",
                        "!Utils.isInTask || TextUtils.isEmpty(Utils.taskName) "+Utils.taskName);
                return;
            }

            if (ActivityCompat.checkSelfPermission(XUI.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.iTag("JZCJMSG",
                        "没有权限 Manifest.permission.ACCESS_FINE_LOCATION");
                return;
            }
            Intent startGPS = new Intent("com.zalderix.coreService.start.location");
            getContext().sendBroadcast(startGPS);
            // The start-location broadcast is sent before this check, so a pass made before the
            // first fix still asks for one. jd stays 0 until a position arrives, and nothing is
            // stored until then.
            if(jd==0){
                LogUtils.iTag("JZCJMSG",
                        "经纬度为0，"+"jd="+jd);
                return;
            }

            // The stored phone number goes on every row, next to the task name. It is "" if none
            // has been saved.
            String operator = Sputils.get("phone", "");

            Dbqhelper mDbqHelper= new Dbqhelper(getContext(), "queue.db");
            SQLiteDatabase sqLiteDatabase = mDbqHelper.getWritableDatabase();


            long time = System.currentTimeMillis();
            Timestamp timestamp = new Timestamp(time);
            String test2 = timestamp.toString();
            // Timestamp.toString ends in a fractional-seconds part after the last '.', and cutting
            // there leaves whole seconds, e.g. "…12:30:05.123" becomes "…12:30:05".
            String time2 = test2.substring(0,test2.lastIndexOf("."));
            // Counts rows written in this pass and labels each one "手机卡"+num. Skipped cells do not
            // use up a number.
            int num=1;

            ArrayList<CellInfo> infos = (ArrayList<CellInfo>) mTelephonyManager.getAllCellInfo();
            Iterator<CellInfo> cellinfo = infos.iterator();
            while (cellinfo.hasNext()) {
                CellInfo cell = cellinfo.next();
                if(cell instanceof CellInfoLte){
                    /**** 获取数据 */

                    CellIdentityLte cellIdentity = ((CellInfoLte) cell)
                            .getCellIdentity();
                    CellSignalStrengthLte cellSignalStrength= ((CellInfoLte) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    // Integer.MAX_VALUE is the platform's "unavailable" value for these fields,
                    // and a row without an area code or cell id is not stored.
                    if(cellIdentity.getTac()== Integer.MAX_VALUE||cellIdentity.getCi()== Integer.MAX_VALUE){
                        continue;
                    }
                    // The id is checked here but added only after these filters. A cell that fails
                    // them can still be recorded on a later pass.
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getCi())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    // getMnc is an int, so a leading zero is lost; this restores two digits, e.g.
                    // 1 becomes "01".
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }
                    cids.add(String.valueOf( cellIdentity.getCi()));

                    String tac = "" + cellIdentity.getTac();
                    String ci = "" + cellIdentity.getCi();
                    String pci = "" + cellIdentity.getPci();
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getEarfcn();

                    JzInfo jzModel = new JzInfo(tac,ci,"","4G",band,rsrp,channel,pci,jd,wd,time2,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address,String.valueOf(cellSignalStrength.getRsrq()),String.valueOf(cellSignalStrength.getRssnr()),Utils.getband(String.valueOf(cellIdentity.getEarfcn())),"LTE","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                }else if(cell instanceof CellInfoCdma){
                    /**** 获取数据 */
                    CellIdentityCdma cellIdentity = ((CellInfoCdma) cell)
                            .getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrength = ((CellInfoCdma) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;

                    if(cellIdentity.getSystemId() == Integer.MAX_VALUE
                            ||cellIdentity.getBasestationId() == Integer.MAX_VALUE
                            ||cellIdentity.getNetworkId() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getBasestationId())))
                        continue;
                    cids.add(String.valueOf( cellIdentity.getBasestationId()));
                    // The CDMA identity carries no MCC or MNC, so fixed values are stored. SID,
                    // NID and BID go into the first three columns that other technologies use for
                    // area, cell and scrambling code.
                    String mcc="460";
                    String mnc="03";
                    String sid = "" + cellIdentity.getSystemId();
                    String nid = "" + cellIdentity.getNetworkId();
                    String bid = "" + cellIdentity.getBasestationId();
                    String rsrp = "" + cellSignalStrength.getCdmaDbm();
                    String channel = "";
                    String pci = "";

                    JzInfo jzModel = new JzInfo(sid,nid,bid,"2G","中国电信",rsrp,channel,pci,jd,wd,time2,Utils.taskName,operator,String.valueOf(mcc),mnc,height,address," ",String.valueOf(cellSignalStrength.getEvdoSnr())," ","TDSCDMA","手机卡"+num);

                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                } else if (cell instanceof CellInfoGsm) {
                    /**** 获取数据 */
                    CellIdentityGsm cellIdentity = ((CellInfoGsm) cell).getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrength = ((CellInfoGsm) cell)
                            .getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    if(cellIdentity.getLac()== Integer.MAX_VALUE||cellIdentity.getCid() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh &&  cids.contains(String.valueOf( cellIdentity.getCid())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }
                    cids.add(String.valueOf( cellIdentity.getCid()));
                    String lac = "" + cellIdentity.getLac();
                    String cid = "" + cellIdentity.getCid();
                    String psc = "";
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getArfcn();
                    String pci = "" + cellIdentity.getBsic();
                    JzInfo jzModel = new JzInfo(lac,cid,psc,"2G",band,rsrp,channel,pci,jd,wd,time2,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address," "," ",Utils.getband(String.valueOf(cellIdentity.getArfcn())),"GSM","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                } else if (cell instanceof CellInfoWcdma) {
                    /**** 获取数据 */
                    CellIdentityWcdma cellIdentity = ((CellInfoWcdma) cell)
                            .getCellIdentity();
                    CellSignalStrengthWcdma cellSignalStrength = ((CellInfoWcdma)cell).getCellSignalStrength();
                    if(!cell.isRegistered())
                        continue;
                    if(cellIdentity.getLac()== Integer.MAX_VALUE||cellIdentity.getCid() == Integer.MAX_VALUE){
                        continue;
                    }
                    if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getCid())))
                        continue;
                    String mnc = String.valueOf(cellIdentity.getMnc());
                    if (mnc.trim().length() == 1) {
                        mnc = "0" + mnc;
                    }

                    cids.add(String.valueOf( cellIdentity.getCid()));

                    String lac = "" + cellIdentity.getLac();
                    String cid = "" + cellIdentity.getCid();
                    String band = Utils.getmMnc(mnc);
                    String rsrp = "" + cellSignalStrength.getDbm();
                    String channel = "" + cellIdentity.getUarfcn();
                    String psc = "" + cellIdentity.getPsc();
                    String pci = "";
                    // These arguments are positional. The empty pci goes third and the PSC goes in
                    // the pci column.
                    JzInfo jzModel = new JzInfo(lac,cid,pci,"3G",band,rsrp,channel,psc,jd,wd,time2,Utils.taskName,operator,String.valueOf(cellIdentity.getMcc()),mnc,height,address," "," ",Utils.getband(String.valueOf(cellIdentity.getUarfcn())),"WCDMA","手机卡"+num);
                    JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                    num++;

                }else if(cell instanceof CellInfoNr && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    try{
                        /**** 获取数据 */
                        CellIdentityNr cellIdentity = (CellIdentityNr)((CellInfoNr) cell)
                                .getCellIdentity();
                        CellSignalStrengthNr cellSignalStrength =(CellSignalStrengthNr) ((CellInfoNr) cell)
                                .getCellSignalStrength();
                        if(!cell.isRegistered())
                            continue;

                        if(cellIdentity.getTac() == Integer.MAX_VALUE
                                ||cellIdentity.getNci() == Integer.MAX_VALUE){
                            continue;
                        }
                        if(!doRefresh && cids.contains(String.valueOf( cellIdentity.getNci())))
                            continue;

                        String mnc = mTelephonyManager.getSimOperator();
                        // The MNC comes from the SIM operator string, not the cell, e.g. "46001"
                        // becomes "01". replace removes every "460" in the string, not just the
                        // leading one.
                        mnc = mnc.replace("460","");
                        cids.add(String.valueOf( cellIdentity.getNci()));

                        //无线信号强度dbm RSRP ->ss_RSRP
                        String rsrp= "-";
                        // RSRP falls back to SS-RSRP. It stays "-" when both report
                        // Integer.MAX_VALUE.
                        if (cellSignalStrength.getDbm() != Integer.MAX_VALUE) {
                             rsrp = "" + cellSignalStrength.getDbm();
                        } else {
                            if (cellSignalStrength.getSsRsrp() != Integer.MAX_VALUE) {
                                 rsrp = "" + cellSignalStrength.getSsRsrp();
                            }
                        }

                        String tac = "" + cellIdentity.getTac();
                        String ci = "" + cellIdentity.getNci();
                        String pci = cellIdentity.getPci() + "";
                        String band = Utils.getmMnc(mnc);

                        String channel = cellIdentity.getNrarfcn()+"";

                        String rsrq = ""+cellSignalStrength.getSsRsrq();
                        String snr = ""+cellSignalStrength.getSsSinr();
                        JzInfo jzModel = new JzInfo(tac,ci,"","5G",band,rsrp,channel,pci,jd,wd,time2,Utils.taskName,operator,cellIdentity.getMccString(),mnc,height,address,rsrq,snr,Utils.getBandNr(String.valueOf(cellIdentity.getNrarfcn())),"5GNR","手机卡"+num);

                        JzInfoDaoImpl.getInstance().insert(sqLiteDatabase,jzModel);
                        num++;
                    }catch (Exception e){
                        LogUtils.eTag("JZCJMSG","采集5G基站报错了"+e.getMessage());
                    }

                }
            }

            // The count is read back from the database after this pass's inserts, so the task row
            // shows the total stored for this task and operator.
            int taskNum = JzInfoDaoImpl.getInstance().getCountByTask(sqLiteDatabase, Utils.taskName, operator);
            TaskInfo taskInfo = new TaskInfo(0,Utils.taskName,time2,time2,taskNum,operator);
            TaskInfoDaoImpl.getInstance().update(sqLiteDatabase,taskInfo,Utils.taskName,operator);

            WifiManager wifiManager = (WifiManager)getContext().getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            for (ScanResult sr:scanResults
                 ) {
                // macs is checked before the SSID test, and a BSSID is added only after passing
                // it. Hidden networks with an empty SSID are never added, so they are looked at
                // again on every pass.
                if(macs.contains(sr.BSSID))
                    continue;
                if(TextUtils.isEmpty(sr.SSID)){
                    continue;
                }

                macs.add(sr.BSSID);

                // The first six hex digits of the BSSID are looked up as a vendor prefix, e.g.
                // "aa:bb:cc:dd:ee:ff" gives "AABBCC". The three tables are tried in order, the
                // first hit wins, and a miss in all three becomes "其他厂商".
                String macEquipCode = sr.BSSID.replace(":", "")
                        .substring(0, 6).toUpperCase();
                String macEquipFactory;
                if (WifiMgrUtil.macEquip.get(macEquipCode) == null) {
                    if (WifiMgrUtil.macEquip1.get(macEquipCode) == null) {
                        if (WifiMgrUtil.macEquip2.get(macEquipCode) == null) {
                            macEquipFactory = "其他厂商";
                        } else {
                            macEquipFactory = WifiMgrUtil.macEquip2.get(macEquipCode).toString();
                        }
                    } else {
                        macEquipFactory = WifiMgrUtil.macEquip1.get(macEquipCode).toString();
                    }
                } else {
                    macEquipFactory = WifiMgrUtil.macEquip.get(macEquipCode).toString();
                }

                WifiInfoJz wifiInfoJz = new WifiInfoJz(0,
                        sr.BSSID,
                        sr.SSID ,
                        sr.level+"db",
                        sr.frequency+" ",
                        WifiTools.m5099b(sr.frequency)+" ",
                        jd,
                        wd,
                        time2,
                        Utils.taskName,
                        operator,
                        address,
                        sr.capabilities,
                        macEquipFactory
                );
                WifiInfoDaoImpl.getInstance().insert(sqLiteDatabase,wifiInfoJz);
            }
            // Reached only when the whole pass finishes without throwing.
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 初始化一次定位
     */
    private void initOnceLocation() {
        //声明LocationClient类实例并配置定位参数
        try {
            locClientOne = new LocationClient(getActivity().getApplicationContext());


        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setOnceLocation(true);
        //设置是否使用gps
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType(bd09ll);
        // Same value as the bd09ll field, so the two calls agree.
        locationClientOption.setCoorType("bd09ll");
//       设置返回经纬度坐标类型
//       bd09ll：百度经纬度坐标；
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIsNeedLocationDescribe(true);
        if (null != locClientOne) {
            locClientOne.setLocOption(locationClientOption);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }
    }

    @Override
    public void onButtonClick(int id) {

    }
}
