/*
 * Shows the cell-tower (基站) and WiFi records saved in a local SQLite database for one task and
 * collector. The user can switch between the two lists, narrow both by a start/end time, export
 * them to files, or send them as a JSON array to the map screen. The isJz flag decides which list
 * the shared adapter, the empty view and the map button act on. When the task matches
 * Utils.taskName, a Handler loop re-reads both tables every 3 seconds. A valid time choice,
 * leaving the screen or a GOTOJZQUERY event stops that loop, and file export is driven by a
 * CREATEEXCEL EventBus event.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.zalderix.police.Adapter.JzDataRecyAdapter;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.ExcelUtils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.demon.utils.DateUtil;
import com.zalderix.police.demon.utils.Util;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both record lists, the time fields and the refresh loop are shared by every listener below, so
 * each handler reads whatever the last query or refresh left in them.
 */
public class JzDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.start_timee)
    TextView startTime;
    @BindView(R.id.end_timee)
    TextView endTime;
    @BindView(R.id.tv_list_jz)
    TextView tv_list_jz;
    @BindView(R.id.export)
    TextView export;
    @BindView(R.id.tv_list_wifi)
    TextView tv_list_wifi;
    @BindView(R.id.startTime)
    ImageView startTimeIv;
    @BindView(R.id.endTime)
    ImageView endTimeIv;
    @BindView(R.id.recycle_jz)
    RecyclerView recyclerView;
    @BindView(R.id.bt_add_to_map)
    TextView btAddToMap;
    @BindView(com.zalderix.safety.R.id.noData)
    TextView noData;
    @BindView(com.zalderix.safety.R.id.tips)
    TextView tips;
    @BindView(com.zalderix.safety.R.id.empty)
    FrameLayout empty;
    /**
     * Helper for the "queue.db" database; sdb is the single writable handle that every DAO query
     * in this screen goes through.
     */
    private Dbqhelper db;
    private SQLiteDatabase sdb;
    /**
     * Initial start and end texts taken from the intent extras and shown in the two time fields
     * before any picker is used.
     */
    private String startT = "";
    private String endT = "";
    /**
     * Task name and collector (cjr) used as the query arguments for the task-wide lookups; cjr is
     * also the third argument of the time-range lookups.
     */
    private String taskName = "";
    private String cjr = "";
    /**
     * Current cell-tower rows, replaced by each task refresh or time query and read by the
     * adapter, the map button and the export handler.
     */
    private List<JzInfo> jzInfoList;
    /**
     * Current WiFi rows, replaced at the same points as jzInfoList.
     */
    private List<WifiInfoJz> wifiInfoJzList;
    private Context ctx;
    private JzDataRecyAdapter jzDataRecyAdapter;
    /**
     * true while the cell-tower tab is selected, false for the WiFi tab; it chooses which list the
     * refresh, the empty view and the map button use.
     */
    private boolean isJz = true;
    private long startTimes;
    /**
     * One year in milliseconds, used as the earliest time either picker allows: 365 * 24 * 60 * 60
     * * 1000 = 31,536,000,000. That value is larger than the int maximum (about 2.1e9), so the
     * 365L literal keeps the product in long arithmetic.
     */
    private long years;
    /**
     * Handler that runs the periodic refresh on the main thread; every exit path clears its queue
     * so the runnable stops touching the views.
     */
    private Handler jzDetailHandler = new Handler();
    /**
     * Refresh step: re-reads both tables by task and collector, ignoring any chosen time range,
     * and updates the counts, the end time and the visible list.
     */
    private Runnable jzDetailRunnable = new Runnable() {
        @Override
        public void run() {
            jzInfoList = JzInfoDaoImpl.getInstance().findByTask(sdb, new String[]{taskName, cjr});
            tv_list_jz.setText("基站（" + jzInfoList.size() + "）");
            wifiInfoJzList = WifiInfoDaoImpl.getInstance().findByTask(sdb, new String[]{taskName, cjr});
            tv_list_wifi.setText("WIFI（" + wifiInfoJzList.size() + "）");
            // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff". Cutting at the last '.'
            // turns "12:30:45.123" into "12:30:45", which matches the "yyyy-MM-dd HH:mm:ss" format
            // the pickers parse.
            Timestamp t = new Timestamp(System.currentTimeMillis());
            String s = String.valueOf(t);
            String result = s.substring(0, s.lastIndexOf("."));
            endTime.setText(result);

            // Only the list on screen is pushed to the adapter; isEmpty also rewrites the
            // cell-tower count label.
            if (isJz) {
                jzDataRecyAdapter.upDataAdapterJz(jzInfoList);
                isEmpty(jzInfoList);
            } else {
                jzDataRecyAdapter.upDataAdapterWifi(wifiInfoJzList);
                if (wifiInfoJzList.size() > 0) {
                    empty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
            // Reposts itself, so the loop runs every 3 seconds until removeCallbacksAndMessages
            // clears the handler.
            jzDetailHandler.postDelayed(this, 3000);
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_jzcj_detail;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Reads the extras the caller put on the intent; startT, endT, taskName and cjr feed the
        // initial field texts and the queries.
        Bundle extras = getIntent().getExtras();
        setRegisteredEventBus(true);//注册eventbus
        startT = extras.getString("startT");
        endT = extras.getString("endT");
        taskName = extras.getString("taskName");
        cjr = extras.getString("cjr");
        ctx = this;
        years = 365L * 1000 * 60 * 60 * 24;
        startTimes = SystemClock.elapsedRealtime();
        noData.setText("暂无数据");
    }

    @Override
    protected void initDatas() {
        // Opens the database once; sdb stays open for the whole screen and is passed to every DAO
        // call.
        db = new Dbqhelper(this, "queue.db");
        sdb = db.getWritableDatabase();
        startTime.setText(startT);
        endTime.setText(endT);
        // First load is by task and collector, not by time, even though startT and endT are shown
        // in the fields.
        jzInfoList = JzInfoDaoImpl.getInstance().findByTask(sdb, new String[]{taskName, cjr});
        wifiInfoJzList = WifiInfoDaoImpl.getInstance().findByTask(sdb, new String[]{taskName, cjr});
        // The cell-tower tab starts highlighted; its count label is written by isEmpty a few lines
        // below.
        tv_list_jz.setTextColor(ctx.getColor(R.color.textColor));
        tv_list_wifi.setText("WIFI" + "（" + wifiInfoJzList.size() + "）");
        tv_list_wifi.setTextColor(ctx.getColor(R.color.text_bg_gray));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(linearLayoutManager);
        // One adapter serves both tabs; upDataAdapterJz and upDataAdapterWifi swap its contents in
        // place.
        jzDataRecyAdapter = new JzDataRecyAdapter(ctx);
        jzDataRecyAdapter.upDataAdapterJz(jzInfoList);
        isEmpty(jzInfoList);
        recyclerView.setAdapter(jzDataRecyAdapter);
        // Only the task named in Utils.taskName gets the 3-second refresh; any other task shows
        // the rows loaded above until a time range is picked.
        if (Utils.taskName.equals(taskName)) {
            jzDetailHandler.postDelayed(jzDetailRunnable, 3000);
        }
    }

    @Override
    protected void initListener() {
        // Pending refreshes are cleared before finishing so the runnable cannot run against a
        // closing screen.
        titleBar.setOnClickListener(v -> {
            jzDetailHandler.removeCallbacksAndMessages(null);
            finish();
        });

        export.setOnClickListener(v -> {
            // Export needs storage write permission; without it an error toast is shown and no
            // dialog opens. The actual export runs in onEventMainThread on a CREATEEXCEL event.
            if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Xtoastutils.error("您的存储权限未打开,不可导出");
                return;
            }
            AlertDialogs alertDialogs = new AlertDialogs(JzDetailActivity.this);
            alertDialogs.exportFileDialog(this);
        });
        btAddToMap.setOnClickListener(v -> {
            // Both time fields must hold text before anything is sent to the map.
            String startTimeStr = startTime.getText().toString();
            String endTimeStr = endTime.getText().toString();
            if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
                Xtoastutils.info("请补充筛选时间");
                return;
            }
            if (isJz) {
                // Removes duplicates by putting the rows in a TreeSet keyed on the string
                // "lac;cid;lat;lon", keeping the first row seen for each key. Two rows with LAC
                // 100, CID 5 and equal coordinates become one entry. The result is ordered by
                // string comparison of that key, so "100;…" sorts before "99;…".
                List<JzInfo> listJzInfo = jzInfoList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(o -> o.getLac() + ";" + o.getCid() + ";" + o.getLat() + ";" + o.getLon()))), ArrayList::new));

                JSONArray jsonArray = new JSONArray();
                // An empty list only shows a toast; the map screen is not opened.
                if (listJzInfo.size() > 0) {
                    for (JzInfo jzInfo : listJzInfo) {
                        // Each row is written in the record shape the WiFi branch also uses.
                        // Fields without a cell-tower value are set to "" and radius to "0".
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", jzInfo.getId());
                        jsonObject.put("lon", jzInfo.getLon());
                        jsonObject.put("lat", jzInfo.getLat());
                        jsonObject.put("operator", jzInfo.getOperator());
                        jsonObject.put("pci", jzInfo.getPci());
                        jsonObject.put("collect_time", jzInfo.getInsertTime());
                        jsonObject.put("radix", "");
                        jsonObject.put("radius", "0");
                        jsonObject.put("rsrp", "");
                        jsonObject.put("arfcn", "");
                        jsonObject.put("form", "LAC/CID");
                        jsonObject.put("lacorsid", jzInfo.getLac());
                        jsonObject.put("cellorbid", jzInfo.getCid());
                        jsonObject.put("sinr", "");
                        jsonObject.put("nid", jzInfo.getBid());
                        jsonObject.put("band", "");
                        jsonObject.put("convex_points", "");
                        jsonObject.put("address", jzInfo.getAddress());
                        jsonObject.put("collect_points", "");
                        jsonArray.add(jsonObject);
                    }
                    // Opens JzQueryActivity, then posts the GOTOMAPSHOW event 1800 ms later. A
                    // plain EventBus post reaches only subscribers registered at that moment, so
                    // the delay gives the new screen time to be created.
                    startActivity(new Intent(this, JzQueryActivity.class));
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOMAPSHOW, jsonArray, EventBusConfig.QUERYJZ));
                    }, 1800);
                } else {
                    Xtoastutils.info("无可展示基站信息，请重新筛选");
                }
            } else {//wifi
                // Groups WiFi rows by the string "lon,lat", so every access point seen at the same
                // coordinates ends up under one key and becomes one map record.
                Map<String, List<WifiInfoJz>> listMap = new HashMap<>();
                for (WifiInfoJz wifiInfoJz : wifiInfoJzList) {
                    String key = wifiInfoJz.getLon() + "," + wifiInfoJz.getLat();
                    // Fetches the existing group for this key or starts a new one; put then stores
                    // it, which is a no-op for an existing group.
                    List<WifiInfoJz> listValue = listMap.get(key) == null ? new ArrayList<>() : listMap.get(key);
                    listValue.add(wifiInfoJz);
                    listMap.put(key, listValue);
                }
                JSONArray jsonArray1 = new JSONArray();
                if (listMap.size() > 0) {
                    // HashMap key order is unspecified, so the order of records in jsonArray1 can
                    // differ from the order of the rows.
                    for (String key : listMap.keySet()) {
                        List<WifiInfoJz> wifiInfoList = listMap.get(key);
                        if (wifiInfoList.size() > 0) {
                            JSONObject jsonObject = new JSONObject();
                            // The first row of the group supplies id, position, time and address
                            // for the whole record.
                            jsonObject.put("id", wifiInfoList.get(0).getId());
                            jsonObject.put("lon", wifiInfoList.get(0).getLon());
                            jsonObject.put("lat", wifiInfoList.get(0).getLat());
                            jsonObject.put("operator", "");
                            jsonObject.put("pci", "");
                            jsonObject.put("collect_time", wifiInfoList.get(0).getInsertTime());
                            jsonObject.put("radix", "");
                            jsonObject.put("radius", "0");
                            // The whole group is attached as a JSON string so every access point
                            // at this position travels with the one record.
                            jsonObject.put("collectData", JSON.toJSONString(wifiInfoList));
                            jsonObject.put("rsrp", "");
                            jsonObject.put("arfcn", "");
                            jsonObject.put("form", "LAC/CID");
                            // The cell-tower slots are reused for WiFi: MAC goes into lacorsid and
                            // network name into cellorbid, with form still "LAC/CID".
                            jsonObject.put("lacorsid", wifiInfoList.get(0).getMac());
                            jsonObject.put("cellorbid", wifiInfoList.get(0).getName());
                            jsonObject.put("sinr", "");
                            jsonObject.put("nid", "");
                            jsonObject.put("band", "");
                            jsonObject.put("convex_points", "");
                            jsonObject.put("address", wifiInfoList.get(0).getAddress());
                            jsonObject.put("collect_points", "");
                            jsonArray1.add(jsonObject);
                        }
                    }
                    startActivity(new Intent(this, JzQueryActivity.class));
                    new Handler().postDelayed(() -> {
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.GOTOMAPSHOW, jsonArray1, EventBusConfig.QUERYWIFI));
                    }, 1800);
                } else {
                    Xtoastutils.info("无可展示wifi信息，请重新筛选");
                }
            }
        });
        // Switches to the cell-tower tab: highlights its label, sets the de-duplication hint and
        // shows the current jzInfoList.
        tv_list_jz.setOnClickListener(v -> {
            tv_list_wifi.setTextColor(ctx.getColor(R.color.text_bg_gray));
            tv_list_jz.setTextColor(ctx.getColor(R.color.textColor));
            tips.setText("注:相同基站且经纬度相同将会在地图优化去重展示");
            isJz = true;
            jzDataRecyAdapter.upDataAdapterJz(jzInfoList);
            isEmpty(jzInfoList);
        });
        // Switches to the WiFi tab and toggles the empty view inline, since isEmpty only handles
        // cell-tower rows.
        tv_list_wifi.setOnClickListener(v -> {
            tv_list_jz.setTextColor(ctx.getColor(R.color.text_bg_gray));
            tv_list_wifi.setTextColor(ctx.getColor(R.color.textColor));
            tips.setText("注:WIFI数据将根据经纬度在地图分组优化去重展示");
            isJz = false;
            jzDataRecyAdapter.upDataAdapterWifi(wifiInfoJzList);
            if (wifiInfoJzList.size() > 0) {
                empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
        // Opens a date-time picker set to the current start text, or to now when the field is
        // empty. It is limited to the past year up to the moment it opens.
        startTimeIv.setOnClickListener(view -> {
            String timeStr = startTime.getText().toString().trim();
            long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(timeStr)) {
                time = DateUtil.parseDate(timeStr).getTime();
            }
            TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                    .setCurrentMillseconds(time)
                    .setCallBack((dialog, millseconds) -> {
                        //回调处理
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The picked start is written to the field before it is checked, so a
                        // rejected choice still shows in the field next to the toast.
                        String format = sdf.format(millseconds);
                        startTime.setText(format);

                        String endTimeStr = endTime.getText().toString();
                        // With no end time yet, nothing is queried; the start is only stored.
                        if (!TextUtils.isEmpty(endTimeStr)) {
                            try {
                                Date startDate = sdf.parse(format);
                                Date endDate = sdf.parse(endTimeStr);
                                // A compareTo result of 0 or more means the start is not before
                                // the end, for example equal times give 0 and are rejected.
                                int i = startDate.compareTo(endDate);//开始时间在结束时间之后或相同，则时间不合法
                                if (i >= 0) {
                                    Xtoastutils.info("开始时间须在结束时间之前,请修改");
                                    startTime.setHint("请重新选择开始时间");
                                } else {
                                    // The refresh loop is stopped first; otherwise it would
                                    // replace the time-filtered lists with task-wide rows 3
                                    // seconds later.
                                    jzDetailHandler.removeCallbacksAndMessages(null);
                                    // Time query with start, end and collector read back from the
                                    // fields; the task name is not part of these arguments.
                                    jzInfoList = JzInfoDaoImpl.getInstance().findByTime(sdb,
                                            new String[]{startTime.getText().toString(), endTime.getText().toString(), cjr});
                                    jzDataRecyAdapter.upDataAdapterJz(jzInfoList);
                                    isEmpty(jzInfoList);
                                    wifiInfoJzList = WifiInfoDaoImpl.getInstance().findByTime(sdb,
                                            new String[]{startTime.getText().toString(), endTime.getText().toString(), cjr});
                                    // Only the WiFi count label is updated here; the adapter is
                                    // given the cell-tower rows.
                                    tv_list_wifi.setText("WIFI" + "（" + wifiInfoJzList.size() + "）");
                                }
                            } catch (ParseException e) {
                                // An unparseable field text leaves the lists and the refresh loop
                                // unchanged.
                                e.printStackTrace();
                            }
                        }

                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setTitleStringId("请选择开始时间")
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - years)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.get_code_blue))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.get_code_blue))
                    .setType(Type.ALL)
                    .setWheelItemTextSize(12)
                    .build();
            mDialogAll.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
        });
        // A start time is required first because this callback parses the start field to compare
        // against.
        endTimeIv.setOnClickListener(view -> {
            if (TextUtils.isEmpty(startTime.getText().toString().trim())) {
                Xtoastutils.info("请选择开始时间");
                return;
            }
            // Opens the picker at the current end text, or at now when the field is empty.
            String timeStr = endTime.getText().toString().trim();
            long time = System.currentTimeMillis();
            if (!TextUtils.isEmpty(timeStr)) {
                time = DateUtil.parseDate(timeStr).getTime();
            }
            TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                    .setCurrentMillseconds(time)
                    .setCallBack((dialog, millseconds) -> {
                        //回调处理
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String format = sdf.format(millseconds);
                        try {
                            // If the start text cannot be parsed, a ParseException is printed and
                            // neither the field nor the lists change.
                            Date startDate = sdf.parse(startTime.getText().toString());
                            Date endDate = sdf.parse(format);
                            int i = startDate.compareTo(endDate);//开始时间在结束时间之后或相同
                            // Equal or earlier end times are rejected; the end field keeps its
                            // previous text.
                            if (i >= 0) {
                                Xtoastutils.info("结束时间须在开始时间之后,请修改");
                                endTime.setHint("请重新选择结束时间");
                            } else {
                                jzDetailHandler.removeCallbacksAndMessages(null);
                                // Unlike the start picker, the end text is written only after the
                                // check passes and the refresh loop is stopped.
                                endTime.setText(format);
                                jzInfoList = JzInfoDaoImpl.getInstance().findByTime(sdb,
                                        new String[]{startTime.getText().toString(), endTime.getText().toString(), cjr});
                                jzDataRecyAdapter.upDataAdapterJz(jzInfoList);
                                isEmpty(jzInfoList);
                                wifiInfoJzList = WifiInfoDaoImpl.getInstance().findByTime(sdb,
                                        new String[]{startTime.getText().toString(), endTime.getText().toString(), cjr});
                                tv_list_wifi.setText("WIFI" + "（" + wifiInfoJzList.size() + "）");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    })
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setHourText("时")
                    .setMinuteText("分")
                    .setTitleStringId("请选择结束时间")
                    .setCyclic(false)
                    .setMinMillseconds(System.currentTimeMillis() - years)
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.get_code_blue))
                    .setType(Type.ALL)
                    .setWheelItemTextSize(12)
                    .build();
            mDialogAll.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");
        });
    }

    /**
     * Writes the cell-tower count label and shows either the list or the empty view, depending on
     * whether the list has rows.
     */
    private void isEmpty(List<JzInfo> jzInfoList) {
        tv_list_jz.setText("基站（" + jzInfoList.size() + "）");
        if (jzInfoList.size() > 0) {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on the main thread, so the export below blocks the UI between showing and dismissing
     * waitDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        // The event content picks what to export ("all", "jz" or "wifi"), and content2 is the file
        // base name. Any other value only shows and dismisses the wait dialog.
        if (eventBusModel.getType() == EventBusConfig.CREATEEXCEL) {
            if (TextUtils.isEmpty(eventBusModel.getContent())) {
                Xtoastutils.info("保存失败");
                return;
            }
            waitDialog.show();
            // File names are the base name, a type label and the time string, so repeated exports
            // in the same session get separate names.
            String nowString = Util.nowstring();
            String name = eventBusModel.getContent2();
            switch (eventBusModel.getContent()) {
                // "all" handles each list on its own, so an empty cell-tower list still lets the
                // WiFi rows be exported.
                case "all":
                    // Exports whatever the lists hold now, which reflects the last time query or
                    // the last refresh.
                    if (jzInfoList.size() < 1) {
                        Xtoastutils.info("基站数据为空，保存失败");
                    } else {
                        ExcelUtils.exportTxtJz(name + "_基站_" + nowString, jzInfoList);//导出文件
                    }
                    if (wifiInfoJzList.size() < 1) {
                        Xtoastutils.info("wifi数据为空，保存失败");
                    } else {
                        ExcelUtils.exportTxtWifi(name + "_wifi_" + nowString, wifiInfoJzList);//导出文件

                    }
                    break;
                case "jz":
                    if (jzInfoList.size() < 1) {
                        Xtoastutils.info("基站数据为空，保存失败");
                    } else {
                        ExcelUtils.exportTxtJz(name + "_基站_" + nowString, jzInfoList);//导出文件

                    }
                    break;
                case "wifi":
                    if (wifiInfoJzList.size() < 1) {
                        Xtoastutils.info("wifi数据为空，保存失败");
                    } else {
                        ExcelUtils.exportTxtWifi(name + "_wifi_" + nowString, wifiInfoJzList);//导出文件
                    }
                    break;
            }
            waitDialog.dismiss();
        } else if (eventBusModel.getType() == EventBusConfig.GOTOJZQUERY) {
            jzDetailHandler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    /**
     * Clears the refresh loop before finishing, so a Handler callback cannot arrive after the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        jzDetailHandler.removeCallbacksAndMessages(null);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears the handler once more, covering exits that skip the back and title-bar paths.
        jzDetailHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The back key is handled here and routed through onBackPressed; returning true stops further
     * key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键退出
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
