/*
 * Shows a live Wi-Fi scan and a table of LAN neighbours, and raises alerts when watched networks
 * appear or disappear. A Handler runnable, first posted one second after the view is created and
 * then reposted every 500 ms, reads the ARP or neighbour table into lanlist. It then rebuilds the
 * scan table through onAutoRefresh and the neighbour table through onautorefreshWifiNerber.
 * onAutoRefresh refills nameList and macList from the scan and calls checkmac. checkmac compares
 * them with user-entered targets (watch mode) or with the keyword list fetched by getMGC (switch
 * mode), and remembers hits so that each one alerts once until it leaves the scan.
 */
package com.zalderix.police.Fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalderix.police.App;
import com.zalderix.police.Moudle.cellz.LanDevice;
import com.zalderix.police.Moudle.cellz.WiFiConnectedView;
import com.zalderix.police.Moudle.cellz.WifiInfo;
import com.zalderix.police.Moudle.cellz.WifiMgrUtil;
import com.zalderix.police.Moudle.cellz.WifiSpot;
import com.zalderix.police.Moudle.cellz.WifiTools;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Dbmanager;
import com.zalderix.police.Utils.Uiutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.cellzview.CsvFormView;
import com.zalderix.police.View.cellzview.CsvFormView2;
import com.zalderix.police.View.cellzview.KeyValueFormView;
import com.zalderix.police.demon.utils.Util;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FragmentWifi extends Fragment {

    @BindView(R.id.key_value_base)
    KeyValueFormView keyValueBase;
    @BindView(R.id.layout_connected)
    LinearLayout layoutConnected;
    @BindView(R.id.csv_form_wifi_list)
    CsvFormView csvFormWifiList;
    @BindView(R.id.layout_net)
    LinearLayout layoutNet;

    @BindView(R.id.cbox_ap)
    CheckBox cboxAp;
    @BindView(R.id.cbox_mac)
    CheckBox cboxMac;
    @BindView(R.id.wifieditcheck)
    EditText wifieditcheck;
    @BindView(R.id.wifibtncheck)
    TextView wifibtncheck;

    @BindView(R.id.csv_form_wifi_list_nerber)
    CsvFormView2 csvFormWifiListNerber;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.super_switch_tag)
    ImageButton switchTag;

    WiFiConnectedView connectedView;

    private Unbinder unbinder;

    final private int YMIN = -100;

    /**
     * SSIDs of the latest scan, one per SSID group. onAutoRefresh clears and refills it on every
     * tick.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * BSSIDs of the latest scan. onAutoRefresh fills it only while watch mode is on and the AP
     * checkbox is checked, so in every other case it stays empty after each refresh.
     */
    private List<String> macList = new ArrayList<>();
    /**
     * True while watch mode is running, that is, while the typed targets are being checked. It
     * selects which branch of checkmac runs.
     */
    private boolean ischeck = false;

    /**
     * Toggled by switchTag. When true, SSIDs containing any keyword from arrayData also raise the
     * "entered" alert.
     */
    private boolean isMGCcheck=false;


    /**
     * Keyword list returned by the server in getMGC. It is replaced from the OkHttp callback
     * thread and read by checkmac on the main thread.
     */
    private JSONArray arrayData = new JSONArray();

    /**
     * Filled by the runnable from readArp, displayed by onautorefreshWifiNerber, and then cleared
     * there, so each tick shows only the latest ARP read.
     */
    List<LanDevice> lanlist =new ArrayList<>();

    /**
     * SSIDs already alerted through keyword matching while watch mode is off. Entries are removed
     * when they leave the scan, and the whole set is cleared when the switch is turned off.
     */
    private Set<String> checkedmacList1 = new HashSet<>();

    /**
     * Scan entries already alerted in watch mode: BSSIDs from macList or SSIDs from nameList.
     * Entries are removed when they vanish from both lists, which raises the "left" alert.
     */
    private List<String> checkedmacList = new ArrayList<>();

    /**
     * Collects the newly matched targets of one checkmac pass. The first entry is prefixed with a
     * space and later entries with "\r\n".
     */
    private StringBuilder mubiao;

    /**
     * Static vendor cache keyed by full BSSID, shared by all instances of this fragment. It stores
     * an empty string when the lookup finds nothing or the BSSID is too short, so the database is
     * not queried again for that BSSID.
     */
    private static HashMap<String, String> CompanyMap = new HashMap<>();

    private Dbmanager dbManager;
    private SQLiteDatabase sqLiteDatabase;

    // 1.创建处理事务的Handler对象
    Handler handler = new Handler();


    @BindView(R.id.tv_ap)
    TextView tvAp;
    @BindView(R.id.tv_spot)
    TextView tvSpot;
    @BindView(R.id.tv_device)
    TextView tvDevice;

    @BindView(R.id.tv_no_net)
    TextView tvNoNet;

    //创建Runnable对象
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each entry is "ip,mac" as built by readArp, so index 0 is the IP and index 1 is the
            // MAC.
            List<String> arplist = readArp();
            for (String line : arplist) {
                String[] s = line.split(",");
                lanlist.add(new LanDevice(s[0], s[1]));
                LogUtils.eTag("asfaeeeee", line);

            }
            // The scan table is refreshed first. Its checkmac call happens before the neighbour
            // table is rebuilt from the lanlist just filled.
            onAutoRefresh();
            onautorefreshWifiNerber(true);
            // Reposts itself, so the refresh repeats every 500 ms until onDestroyView removes all
            // callbacks from the handler.
            handler.postDelayed(this, 500);
        }
    };

    public FragmentWifi() {
    }

    public static FragmentWifi newInstance() {
        FragmentWifi fragmentWifi = new FragmentWifi();
        return fragmentWifi;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before any of the calls below touch keyValueBase, csvFormWifiList or
        // the check widgets.
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        unbinder = ButterKnife.bind(this, view);

        keyValueBase.setColumnWeights(new int[]{1, 2});

        // Five weights, one for each column built in onAutoRefresh: SSID, MAC or vendor, distance
        // or RSSI, frequency, channel.
        csvFormWifiList.setColumnWeights(new int[]{4, 5, 2, 2, 2});

        // Opens the OUI database used for vendor lookups. sqLiteDatabase may be null, and the
        // lookups check for that.
        dbManager = new Dbmanager(getContext(),"oui.db");
        sqLiteDatabase=dbManager.dbmanager();

        connectedView = new WiFiConnectedView(view,sqLiteDatabase,dbManager);

        WifiTools.init();
        WifiMgrUtil.init(getActivity());
        initcheck();
        // The first tick runs one second after the view is created, giving WifiMgrUtil time after
        // init before fillWifiInfo is called.
        handler.postDelayed(runnable, 1000);
        // Fetches the keyword list at once, so arrayData is usually populated before the switch is
        // turned on.
        getMGC();
        switchTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the switch off clears checkedmacList1, so matching SSIDs alert again the
                // next time it is turned on.
                if (isMGCcheck){
                    isMGCcheck=false;
                    checkedmacList1.clear();
                    switchTag.setImageDrawable(getActivity().getDrawable(R.drawable.s_closed));
                }else{
                    isMGCcheck=true;
                    switchTag.setImageDrawable(getActivity().getDrawable(R.drawable.s_open));
                }

            }
        });
        isMGCcheck=false;
        return view;
    }

    /**
     * Sends a GET request to the warning-keyword endpoint with the stored "singletoken" as a
     * header, asynchronously. A code of 200 replaces arrayData with the "data" array. checkmac
     * calls this again whenever the switch is on and arrayData is still empty.
     */
    public void getMGC() {
        String url = Constant.wifiWarnMgcuri;

        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(url)
                .build();
        final Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    LogUtils.d("getMGC", e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }


            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-JSON body, or a missing "code" whose null Integer is unboxed in the
                // comparison, throws inside this try and is only printed, leaving arrayData
                // unchanged.
                try {
                    // the body can only be read once
                    String body = response.body().string();
                    JSONObject jsonObject = JSON.parseObject(body);
                    if (jsonObject.getInteger("code") == 200) {
                        arrayData = jsonObject.getJSONArray("data");

                    }

                    LogUtils.d("getMGC", "onResponse: " + body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the start/stop button to match ischeck and installs its toggle. With an empty input
     * field, ischeck is forced false, so the button starts as "开始预警".
     */
    private void initcheck() {

        if ("".equals(wifieditcheck.getText().toString().replaceAll(" ", ""))) {
            ischeck = false;
        }
        if (ischeck) {
            wifibtncheck.setText("停止预警");
            wifieditcheck.setEnabled(false);
        } else {
            wifibtncheck.setText("开始预警");
            wifieditcheck.setEnabled(true);
        }
        wifibtncheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped before the emptiness test, so input made only of spaces
                // counts as empty and only shows a toast.
                if ("".equals(wifieditcheck.getText().toString().replaceAll(" ", ""))) {
                    XToast.info(getActivity(), "参数不能为空").show();
                } else {
                    if (ischeck) {
                        wifibtncheck.setText("开始预警");
                        wifieditcheck.setEnabled(true);
                        ischeck = false;
                        // Stopping clears all tracked matches, so restarting alerts again for
                        // targets that are still present.
                        macList.clear();
                        nameList.clear();
                        checkedmacList.clear();
                    } else {
                        wifibtncheck.setText("停止预警");
                        wifieditcheck.setEnabled(false);
                        ischeck = true;
                        // Runs one check at once. macList is refilled only while ischeck is true,
                        // so MAC targets match from the next 500 ms refresh onward.
                        checkmac();
                    }
                }
            }
        });

    }

    /**
     * Compares the latest scan with the targets and shows the "left" and "entered" dialogs, each
     * with a 400 ms vibration. In watch mode, space-separated tokens from the input are matched
     * against the scan. A token that passes isValidMac is matched exactly against macList. Any
     * other token is matched as a case-insensitive substring of SSIDs. Otherwise only server
     * keywords are matched, and only while the switch is on.
     */
    private void checkmac() {
        mubiao = new StringBuilder();
        if (ischeck) {
            String s = wifieditcheck.getText().toString();
            String arr[] = s.split(" ");
            String overString = "";
            // Removing at i and then decrementing i keeps the loop from skipping the element that
            // shifts into position i.
            for (int i = 0; i < checkedmacList.size(); i++) {
                String startString = checkedmacList.get(i);
                boolean results = nameList.contains(startString);
                if (macList.contains(startString)) {
                    results = true;
                }
                if (!results) {
                    overString = overString + checkedmacList.get(i) + "\r\n";
                    checkedmacList.remove(i);
                    i--;
                }
            }
            if (!TextUtils.isEmpty(overString)) {
                //WIFI离开目标
                AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标WIFI", "您已离开目标为\r\n" + overString + "的WIFI");
                Uiutils.vibrator(400);
            }
            for (String temp : arr) {
                temp = temp.replace(" ", "");
                if (!TextUtils.isEmpty(temp)) {
                    LogUtils.i("目标mac：" + temp);
                    // MAC form is checked first, so "AA-BB-CC-DD-EE-FF" is compared as
                    // "aa:bb:cc:dd:ee:ff" against each scanned BSSID, ignoring case.
                    if (isValidMac(temp)) {
                        for (String item : macList) {
                            if (item.toLowerCase().equals(temp.replace('-', ':').toLowerCase())) {
                                if (!checkedmacList.contains(item)) {
                                    if (!"".equals(mubiao.toString())) {
                                        mubiao.append("\r\n" + temp);
                                    } else {
                                        mubiao.append(" " + temp);
                                    }
                                    // The scanned BSSID is stored, while mubiao shows the token as
                                    // the user typed it.
                                    checkedmacList.add(item);
                                }
                            }
                        }

                    } else {
                        for (String item : nameList) {
                            // isYj stays true only when this SSID did not contain the typed token.
                            // Only then is it tested against the server keywords, so one SSID is
                            // not matched twice in the same token pass.
                            boolean isYj = true;
                            if (item.toLowerCase().contains(temp.toLowerCase())) {
                                isYj = false;
                                boolean isallow = true;
                                if (checkedmacList.contains(item)) {
                                    isallow = false;
                                }
                                if (isallow) {
                                    if (!"".equals(mubiao.toString())) {
                                        mubiao.append("\r\n" + item);
                                    } else {
                                        mubiao.append(" " + item);
                                    }
                                    checkedmacList.add(item);
                                }
                            }
                            if (isYj&&isMGCcheck){
                                if (arrayData.size()>0){
                                    for (int i = 0; i < arrayData.size(); i++) {
                                        String nameKey=arrayData.getString(i);
                                        if (!TextUtils.isEmpty(nameKey)){
                                            if (item.toLowerCase().contains(nameKey.toLowerCase())) {
                                                boolean isallow = true;
                                                if (checkedmacList.contains(item)) {
                                                    isallow = false;
                                                }
                                                if (isallow) {
                                                    if (!"".equals(mubiao.toString())) {
                                                        mubiao.append("\r\n" + item);
                                                    } else {
                                                        mubiao.append(" " + item);
                                                    }
                                                    checkedmacList.add(item);
                                                }
                                            }
                                        }
                                    }
                                }else{
                                    // With no keywords loaded yet, the fetch is retried. This can
                                    // issue one request for each scanned SSID during a single
                                    // pass.
                                    getMGC();
                                }
                            }
                        }
                    }
                }
            }
            if (!"".equals(mubiao.toString())) {
                AlertDialogs.checkalarmDialog(getActivity(), "已进入目标WIFI", "您已经进入目标为\r\n" + mubiao + "\r\n" + "的WIFI");
                Uiutils.vibrator(400);
                // Colons are replaced with spaces in the spoken text, so "aa:bb" becomes "aa bb".
                speech("已进入目标 " + mubiao.toString().replaceAll(":", " ") + "的WIFI");
            }
        } else {
            // Keyword mode without watch mode. It uses the separate set checkedmacList1, and its
            // removals go through the iterator to avoid ConcurrentModificationException.
            String overstring = "";
            Iterator<String> iterator = checkedmacList1.iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                boolean results = nameList.contains(item);
                if (macList.contains(item)) {
                    results = true;
                }
                if (!results) {
                    overstring = overstring + item + "\r\n";
                    iterator.remove();
                }
            }
            if (!TextUtils.isEmpty(overstring)) {
                AlertDialogs.overcheckalarmDialog(getActivity(), "已离开目标WIFI", "您已离开目标为\r\n" + overstring + "的WIFI");
                Uiutils.vibrator(400);
            }

            // Each SSID is tested against every non-empty keyword, ignoring case. For example,
            // keyword "cam" matches SSID "MyCAM_01".
            for (String item : nameList) {
                if (isMGCcheck){
                    if (arrayData.size()>0){
                        for (int i = 0; i < arrayData.size(); i++) {
                            String nameKey=arrayData.getString(i);
                            if (!TextUtils.isEmpty(nameKey)){
                                if (item.toLowerCase().contains(nameKey.toLowerCase())) {
                                    boolean isallow = true;
                                    if (checkedmacList1.contains(item)) {
                                        isallow = false;
                                    }
                                    if (isallow) {
                                        if (!"".equals(mubiao.toString())) {
                                            mubiao.append("\r\n" + item);
                                        } else {
                                            mubiao.append(" " + item);
                                        }
                                        checkedmacList1.add(item);
                                    }
                                }
                            }
                        }
                    }else{
                        getMGC();
                    }
                }
            }

            if (!"".equals(mubiao.toString())) {
                AlertDialogs.checkalarmDialog(getActivity(), "已进入目标WIFI", "您已经进入目标为\r\n" + mubiao + "\r\n" + "的WIFI");
                Uiutils.vibrator(400);
                speech("已进入目标 " + mubiao.toString().replaceAll(":", " ") + "的WIFI");
            }

        }
    }

    private void speech(String speechText) {
    }

    /**
     * Builds the scan table as a flat list of cells, five per row, with the header first. Spots
     * are grouped by SSID, each group is sorted by descending RSSI, and the groups are sorted by
     * their strongest spot. Along the way it refills nameList and macList, then hands the cells to
     * the table and runs checkmac.
     */
    public void onAutoRefresh() {
        // getResources() throws when the fragment is not attached, and the header below relies on
        // it.
        if (!isAdded()) {
            return;
        }

        final WifiInfo info = WifiMgrUtil.fillWifiInfo(new WifiInfo(), App.getInstance());
        connectedView.showConnectedInfo(info, App.getInstance());

        List<String> inHeader = new ArrayList<>();
        inHeader.add(App.getInstance().getResources().getString(R.string.SSID));
        // The MAC checkbox switches the second and third columns between BSSID plus estimated
        // distance and vendor plus raw RSSI.
        if (cboxMac.isChecked()) {
            inHeader.add("MAC");
            inHeader.add("距离");
        } else {
            inHeader.add(App.getInstance().getResources().getString(R.string.device));
            inHeader.add(App.getInstance().getResources().getString(R.string.RSSI));
        }
        inHeader.add(getResources().getString(R.string.FREQUENCY));
        inHeader.add(getResources().getString(R.string.CHANNEL));


        // group the spots by SSID
        ArrayList<List<WifiSpot>> groups = new ArrayList<>();
        for (WifiSpot spot : info.wifiSpots) {
            boolean has = false;
            for (List<WifiSpot> subgroup : groups) {
                // Spots with an empty SSID never join an existing group, so each one forms its own
                // single-spot group and is skipped later.
                if (!TextUtils.isEmpty(spot.ssid) && (subgroup.size() > 0)
                        && spot.ssid.equals(subgroup.get(0).ssid)) {
                    subgroup.add(spot);
                    has = true;
                    break;
                }
            }
            if (!has) {
                List<WifiSpot> subgroup = new ArrayList<>();
                subgroup.add(spot);
                groups.add(subgroup);
            }
        }
        for (int i = 0; i < groups.size(); i++) {
            List<WifiSpot> subgroup = groups.get(i);
            Collections.sort(subgroup, new Comparator<WifiSpot>() {
                @Override
                public int compare(WifiSpot o1, WifiSpot o2) {
                    // Descending order: for RSSI values of -40 and -70, the -40 spot comes first.
                    return o2.rssi - o1.rssi;
                }
            });
        }
        Collections.sort(groups, new Comparator<List<WifiSpot>>() {
            @Override
            public int compare(List<WifiSpot> o1, List<WifiSpot> o2) {
                // Every group holds at least one spot, so get(0) is its strongest spot after the
                // inner sort.
                return o2.get(0).rssi - o1.get(0).rssi;
            }
        });

        macList.clear();
        nameList.clear();

        for (List<WifiSpot> subgroup : groups) {
            for (int i = 0; i < subgroup.size(); i++) {
                WifiSpot spot = subgroup.get(i);

                // The first row of a group carries the SSID and the others show "-". A group whose
                // SSID is empty is skipped entirely through continue.
                if (i == 0) {
                    if (!TextUtils.isEmpty(spot.ssid)) {
                        inHeader.add(TextUtils.isEmpty(spot.ssid) ? "< Hidden SSID >" : spot.ssid);
                        nameList.add(spot.ssid);
                    } else {
                        continue;
                    }
                } else if (i < subgroup.size() - 1) {
                    inHeader.add("-");
                } else {
                    inHeader.add("-");
                }
                if (cboxMac.isChecked()) {

                    inHeader.add(spot.bssid == null ? "-" : spot.bssid);
                    LogUtils.e("bssid" + spot.bssid);
                    inHeader.add(Util.calculateDistance(spot.rssi, spot.frequency) + "米");
                } else {
                    // falls back to the BSSID when the cached vendor is empty
                    String company = spot.bssid;
                    // With a cached value, an empty entry falls back to the BSSID. On the first
                    // lookup the query result is shown as returned, even when empty.
                    if (CompanyMap.containsKey(spot.bssid)) {
                        if (!StringUtils.isEmpty(CompanyMap.get(spot.bssid))) {
                            company = CompanyMap.get(spot.bssid);
                        }
                    } else {
                        if (spot.bssid != null && spot.bssid.length() > 6) {
                            company = "";
                            if (sqLiteDatabase != null) {
                                // The vendor prefix is the first six hex digits:
                                // "a4:5e:60:12:34:56" becomes "A45E60".
                                String macStr = spot.bssid.replace(":", "").substring(0, 6).toUpperCase();
                                company = dbManager.querymac("mac", sqLiteDatabase, new String[]{"company"},
                                        "mac=?", new String[]{macStr});
                            }

                            CompanyMap.put(spot.bssid, company);
                        } else {
                            company = "";
                        }
                    }
                    inHeader.add(spot.bssid == null ? "-" : company);
                    inHeader.add(String.valueOf(spot.rssi));

                }
                inHeader.add(String.valueOf(spot.frequency));
                inHeader.add(String.valueOf((WifiTools.frequencyToChannel(spot.frequency))));
                // With the AP checkbox cleared, only the strongest spot of each SSID gets a row.
                // This break also happens before macList is filled.
                if (!cboxAp.isChecked()) {
                    break;
                }
                if (ischeck) {
                    macList.add(spot.bssid == null ? "" : spot.bssid);
                    LogUtils.e("macList.size()" + macList.get(0));
                }
            }//for
        }//for

        csvFormWifiList.setContent(inHeader,
                checkedmacList, checkedmacList1);
        // Checked after the lists are rebuilt, so arrivals and departures reflect this scan.
        checkmac();

    }
    /**
     * Builds the neighbour table: three cells per device (IP, MAC, and vendor plus NetBIOS name),
     * after a three-cell header. Vendor counts are gathered only when isSortByCompany is true and
     * more than eight devices were found, and the ranking below runs only when at least three
     * vendors were counted.
     */
    public void onautorefreshWifiNerber(boolean isSortByCompany) {

        // The bound view is null after onDestroyView unbinds, so a late tick stops here.
        if (csvFormWifiListNerber == null) {
            return;
        }

        final HashMap<String, Integer> deviceNumMap = new HashMap<>(16);


        List<String> inHeader = new ArrayList<>();

        inHeader.add("IP");
        inHeader.add("MAC");

        inHeader.add(App.getInstance().getResources().getString(R.string.device));


        for (LanDevice lan : lanlist) {
            inHeader.add(lan.ip);
            inHeader.add(lan.mac);

            String company = "";
            if (sqLiteDatabase != null) {
                // Uses the same six-hex-digit prefix lookup as the scan table, but without the
                // CompanyMap cache, so every device queries the database on every tick.
                String macStr = lan.mac.replace(":", "").substring(0, 6).toUpperCase();
                company = dbManager.querymac("mac", sqLiteDatabase, new String[]{"company"},
                        "mac=?", new String[]{macStr});
            }
            LogUtils.eTag("asdassssssss", company);


            if (isSortByCompany) {


                if (lanlist.size() > 8) {
                    if (!TextUtils.isEmpty(company)) {
                        if (deviceNumMap.containsKey(company)) {
                            deviceNumMap.put(company, deviceNumMap.get(company) + 1);
                        } else {
                            deviceNumMap.put(company, 1);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(lan.nbt)) {
                company = company + " " + lan.nbt;
            }
            inHeader.add(company);
        }

        csvFormWifiListNerber.setContent(inHeader);
        // Cleared after display so the next runnable tick does not append duplicates of these
        // devices.
        lanlist.clear();

        if (isSortByCompany && deviceNumMap.size() >= 3) {

            List<Map.Entry<String, Integer>> entryList =
                    new ArrayList<>(deviceNumMap.entrySet());

            // 比较器
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                @Override
                public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                    //返回降序
                    return o2.getValue().compareTo(o1.getValue());
                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and removing callbacks stops the 500 ms runnable from
        // reposting itself.
        unbinder.unbind();
        WifiMgrUtil.release();
        // 5.清除Runnable对象
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * 检测以空格隔开的多个mac地址是否都合法。
     */
    private boolean checkMacArr(String macArr) {
        // Splits on single spaces, ignores empty tokens from repeated spaces, and returns false at
        // the first invalid token. For example, "AA:BB:CC:DD:EE:FF  zz" gives false.
        boolean flag = true;
        String arr[] = macArr.split(" ");
        for (String mac : arr) {
            if (!"".equals(mac.replaceAll(" ", ""))) {
                if (!isValidMac(mac)) {
                    return false;
                }
            }

        }
        return flag;
    }

    /**
     * 验证mac地址是否合法：13:EE:15:00:11:BB(正确格式：AA（0-9A-F）:11:22:33:44:55)
     */
    private boolean isValidMac(String mac) {
        if (mac == null || mac.equals("")) {//不能为空
            return false;
        }

        //java中进行正则匹配使用的是matches函数
        if (mac.matches("([A-Fa-f0-9]{2}[-,:]){5}[A-Fa-f0-9]{2}")) {
            LogUtils.i("it is a valid MAC address");
            return true;
        } else {
            LogUtils.i("it is not a valid MAC address!!!");
            return false;
        }

    }

    /**
     * Returns neighbour entries as "ip,mac" strings and skips all-zero MACs. Before Android P it
     * parses /proc/net/arp by fixed column positions. From Android P on it parses the output of
     * "ip neighbour". IOExceptions are printed and whatever was collected is returned.
     */
    private ArrayList<String> readArp() {
        ArrayList<String> mackList = new ArrayList<>();

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"));
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        line = line.trim();
                        // Rows shorter than 63 characters cannot hold the MAC column at 41 to 63,
                        // and the header row is dropped by its "IP" text.
                        if (line.length() < 63) continue;
                        if (line.toUpperCase(Locale.US).contains("IP")) continue;
                        String ip = line.substring(0, 17).trim();
                        String mac = line.substring(29, 32).trim();
                        mac = line.substring(41, 63).trim();
                        if (mac.contains("00:00:00:00:00:00")) continue;

                        mackList.add(ip + "," + mac);
                    } catch (Exception e) {
                        System.out.print(e.toString());
                    }
                }
                reader.close();
            } else {
                Process process = Runtime.getRuntime().exec("ip neighbour");
                if (process != null) {
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String lineStr = "";

                    while ((lineStr = reader.readLine()) != null) {
                        LogUtils.eTag("kalshen", "run: " + lineStr);

                        if (lineStr.contains("00:00:00:00:00:00"))
                            continue;//全为0的mac地址跳过
                        if (lineStr.contains("lladdr")) {
                            String[] hw = lineStr.split(" ");
                            if (hw.length > 4) {
                                String ip = hw[0];
                                String mac = hw[4];
                                mackList.add(ip + "," + mac);
                            }
                        }


                    }
                    reader.close();
                    process.destroy();
                    return mackList;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mackList;
    }
}
