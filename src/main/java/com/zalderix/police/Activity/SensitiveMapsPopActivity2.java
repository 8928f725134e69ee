package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.map.Overlay;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.Adapter.SensitiveMapsPopListAdapter;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Fragment.FragmentJzQuery;
import com.zalderix.police.Moudle.GetCurrentGps;
import com.zalderix.police.Moudle.UserLocalGpsBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CharaCheck;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.ClearEditText;
import com.zalderix.police.View.DateSelectDialog;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.View.TotalListView;
import com.zalderix.police.View.poplayouts.PopItemBean;
import com.zalderix.police.View.poplayouts.PopupLayout;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.HttpCallBack;
import com.zalderix.police.okhttp.Httphelper2;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map screen for listed persons. A right-side panel searches and pages the list. "当前位置" draws one
 * info window per source (gps, ip, app), and "轨迹信息" draws numbered markers joined by a dotted line
 * for a chosen date range. Map state is tracked in four collections: cNames holds ids with a
 * current window shown, hNames holds ids with a trajectory shown, infoWindowList holds windows
 * keyed by name plus source, and mMarkerLatLonList/polylineList hold overlays keyed by id plus
 * source plus a random uuid.
 */
public class SensitiveMapsPopActivity2 extends BaseActivity implements OnDateSetListener,
        OnGetGeoCoderResultListener, OnGetSuggestionResultListener {
    // 控件与变量***********************************************************//
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    private Button recyle_layout;
    @BindView(R.id.mMapView)
    MapView mMapView;
    private UiSettings mUiSettings;
    private LocationClient mLocationClient;
    private PopupLayout popupLayout;
    private RelativeLayout areaList;
    @BindView(R.id.layout)
    ConstraintLayout layout;
    @BindView(com.zalderix.safety.R.id.payRecode)
    TextView payRecode; // 右侧的历史
    @BindView(R.id.areasafe_list_item_rl)
    RelativeLayout areasafeListItemRl;
    @BindView(R.id.area_name_et)
    ClearEditText editInput;
    @BindView(R.id.cancle_tv)
    TextView cancle;
    private EmptyRecyclerView recyclerView;
    private FrameLayout emptyLayout;
    private SmartRefreshLayout refresh;
    private DateSelectDialog dateSelectDialog;
    private TextView searchbt;        // 搜索
    private EditText editsearch;      // 搜索框
    private SensitiveMapsPopListAdapter sensitiveMapsPopListAdapter;
    private BaiduMap mBaiduMap;
    private Circle circle; // 圆圈
    private Overlay overlay;
    @BindView(R.id.area_done)
    ScrollView scorllView;
    //判断是从什么跳转到这个界面的
    private String intentFlag;
    private TotalListView totalListView;
    private Vibrator vibrator;
    private Utils utils;

    private Animation animateIn;
    private Animation animateOut;
    @BindView(R.id.area_ok_tv)
    TextView areaOkTv;
    private Polygon polygon;
    private LatLng points1;
    private LatLng points2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sensitive_map_pop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(true);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        try {
            // intentFlag stays null when the extra is absent.
            intentFlag = getIntent().getStringExtra("intentFlag");
        } catch (Exception E) {
        }
        // 清空
        recyle_layout = findViewById(R.id.recyle_layout);
        recyle_layout.setVisibility(View.INVISIBLE);
        recyle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every overlay and window from the map, empties the current and trajectory
                // id lists, the window map and the overlay maps, then hides this button.
                mBaiduMap.clear();
                hNames.clear();
                cNames.clear();
                infoWindowList.clear();
                mMarkerLatLonList.clear();
                polylineList.clear();
                recyle_layout.setVisibility(View.INVISIBLE);

            }
        });
        utils = new Utils();
        checkPermission();
        scorllView = findViewById(R.id.area_done);
        animateOut = AnimationUtils.loadAnimation(this, R.anim.arealist_bottom_out);
        animateIn = AnimationUtils.loadAnimation(this, R.anim.arealist_bottom_in);

        areaList = findViewById(R.id.area_list);
        totalListView = areaList.findViewById(R.id.listview);
        initrightserchview();
    }

    @Override
    protected void initDatas() {
        titlebar.setLeftClickListener(v -> {
            finish();
        });
        isOpenGps();
        initMapSetting();
    }

    @Override
    protected void initListener() {

    }

    //    动态申请权限
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(SensitiveMapsPopActivity2.this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        isOpenGps();
                        initMapSetting();
                    } else {//没授权
                        Xtoastutils.error("请允许定位权限，以便程序运行");
                    }
                });

    }

    private void initMapSetting() {
        // Privacy consent is set before any LocationClient is constructed.
        LocationClient.setAgreePrivacy(true);
        // 获取地图控件引用
        mBaiduMap = mMapView.getMap();
        // This can run twice, from initDatas and again after the permission is granted. Each run
        // clears the map and creates a new GeoCoder, SuggestionSearch and LocationClient.
        mBaiduMap.clear();
        mMapView.showZoomControls(false);
        // Zoom is kept between level 3 and level 20.
        mBaiduMap.setMaxAndMinZoomLevel(20, 3);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);  //普通地图
        // 地理编码检索***************************
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(SensitiveMapsPopActivity2.this);
        // 获取搜索的List
        if (search != null) {
            search.destroy();
        }
        search = SuggestionSearch.newInstance();
        search.setOnGetSuggestionResultListener(SensitiveMapsPopActivity2.this);
        LocationClient.setAgreePrivacy(true);
        initLocation(zoom);
    }

    private void initLocation(int zoom) {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // If construction throws, the field keeps its previous value (null on the first run), and
        // the options below are applied only when it is non-null.
        try {
            mLocationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        option.setCoorType(bd09ll);
        option.setCoorType("bd09ll");
        option.setScanSpan(100);
        option.setIsNeedAddress(true); // 设置需要地址信息
        option.setIsNeedLocationDescribe(true);
        // A single fix is requested; the listener moves the camera to it once at the given zoom.
        option.setOnceLocation(true);//设置需要单次定位
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        if (mLocationClient != null) {
            mLocationClient.setLocOption(option);
            MyLocationListener myll = new MyLocationListener(zoom);
            mLocationClient.registerLocationListener(myll);
            mLocationClient.start();
        }

        mUiSettings = this.mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
    }

    //    先判断GPS是否开启
    private void isOpenGps() {
        // When GPS is off, a prompt opens with GPSCODE, and its result comes back in
        // onActivityResult.
        if (!FragmentJzQuery.isOPen(SensitiveMapsPopActivity2.this)) {
            //提示开启GPS定位功能
            new AlertDialogs(SensitiveMapsPopActivity2.this).showGpsPopWindow(SensitiveMapsPopActivity2.this, FragmentJzQuery.GPSCODE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            // Shows the GPS prompt again if GPS is still off; otherwise restarts location at zoom
            // 17.
            case REFRESHMAP://开启定位后调用
                if (!FragmentJzQuery.isOPen(SensitiveMapsPopActivity2.this)) {
                    new AlertDialogs(SensitiveMapsPopActivity2.this).showGpsPopWindow(SensitiveMapsPopActivity2.this, FragmentJzQuery.GPSCODE);
                } else {
                    initLocation(17);
                }
                break;
            case GET_CURRENT_LOCATION:
                // content, content2 and content3 carry id, name and phone, in the order getState
                // posts them.
                getCurrentGps(event.getContent(), event.getContent2(), event.getContent3());
                break;
        }
    }


    //    从开启GPS的页面返回后回调此方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED with GPSCODE triggers the refresh. The posted REFRESHMAP event
        // re-checks GPS and restarts location at zoom 17.
        if (resultCode == RESULT_CANCELED && requestCode == FragmentJzQuery.GPSCODE) {
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHMAP));
        }
    }


    //每次地图要打开前执行
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        Utils.checkIsloginUser(this, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (search != null) {
            search.destroy();
        }
        mMapView.onDestroy();
    }

    // * 定义搜索
    private GeoCoder geoCoder = null;
    private SuggestionSearch search = null;
    //    缩放等级
    private int zoom = 17;
    private String bd09ll = "bd09ll";
    private String type = "square";

    private int DISTANCE_TEMP = 50;
    private int SECOND_TEMP = 30;

    private int page = 1; //默认第一页
    private int total;
    private int limit = 15; //默认页面显示总条目
    //日期的开始 结束选择框 1开始 2结束
    private int selectFlag = -1;

    private List<PopItemBean> popItemBeans = new ArrayList<>();
    private List<String> cNames = new ArrayList<>(); //当前位置的列表id
    private List<String> hNames = new ArrayList<>(); //历史的列表id

    //    历史的位置点列表
    private List<UserLocalGpsBean.DataBean> userLocalGpsBeans = new ArrayList<>();
    private ArrayList<String> nameList = new ArrayList<>();

    //    轨迹点的marker
    private HashMap<String, com.baidu.mapapi.map.Overlay> mMarkerLatLonList = new HashMap<>();
    //    当前位置的弹窗
    private Map<String, InfoWindow> infoWindowList = new HashMap<>();
    //    轨迹回放的线
    private HashMap<String, Polyline> polylineList = new HashMap<>();

    //    右侧弹出列表页
    private void initrightserchview() {
        View view_item = View.inflate(this, R.layout.oldinfo_rightmenu_layout, null);
        editsearch = view_item.findViewById(R.id.editsearch);
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives (text, start, before, count). start + count == 0 means a
                // change at position 0 that inserts nothing, such as clearing the field. The list
                // and every overlay are then reset, and page 1 is fetched for the current text.
                // Deleting only leading characters also meets this condition.
                if ((start + count) == 0) {
                    //全部删除
                    page = 1; //
                    infoWindowList.clear();
                    popItemBeans.clear();
                    cNames.clear();
                    hNames.clear();
                    mBaiduMap.clear();   // 清除地图上的点
                    mMarkerLatLonList.clear();
                    polylineList.clear();

                    //清空并重新请求列表
                    sensitiveMapsPopListAdapter.clearlist();
                    getSensiviveSearhList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        searchbt = view_item.findViewById(R.id.searchbt);
        recyclerView = view_item.findViewById(R.id.notice_list_recycle);
        emptyLayout = view_item.findViewById(com.zalderix.safety.R.id.empty);
        refresh = view_item.findViewById(R.id.refresh);
        searchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too quickly after the previous one are ignored.
                if (Utils.isFastClick()) return;
                String key = editsearch.getText().toString().trim();
                if (key.length() ==0){
                    Xtoastutils.info("搜索关键字为空");
                    return ;
                }
                // Only input that CharaCheck accepts as a name or as numeric is searched. A
                // successful search resets the paging, the id lists and every overlay before
                // fetching page 1.
                if (CharaCheck.checkName(key) || CharaCheck.isNumeric(key)) {
                    page = 1; //
                    infoWindowList.clear();
                    popItemBeans.clear();
                    cNames.clear();
                    hNames.clear();
                    mBaiduMap.clear();   // 清除地图上的点
                    mMarkerLatLonList.clear();
                    polylineList.clear();
                    //清空并重新请求列表
                    sensitiveMapsPopListAdapter.clearlist();
                    getSensiviveSearhList();
                } else {
                    Xtoastutils.warning("输入信息只能是姓名或手机号码");
                }
            }
        });

        //列表为空时显示空视图
        recyclerView.setEmptyView(emptyLayout);
        LinearLayoutManager manager = new LinearLayoutManager(SensitiveMapsPopActivity2.this);
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(animator);
        //创建并设置Adapter
        sensitiveMapsPopListAdapter = new SensitiveMapsPopListAdapter(SensitiveMapsPopActivity2.this, popItemBeans, cNames, hNames);
        recyclerView.setAdapter(sensitiveMapsPopListAdapter);
        sensitiveMapsPopListAdapter.setOnItemLocationClickListener(new SensitiveMapsPopListAdapter.OnItemCurrentLocationClickListener() {
            @Override
            public void onPositionclick(int position, PopItemBean item, String text, String siginal) {
                currentLocalClick(position, item, text, siginal);
            }
        });
        sensitiveMapsPopListAdapter.setOnItemGpsLineClickListener(new SensitiveMapsPopListAdapter.OnItemGpsLineClickListener() {
            @Override
            public void onPositionLineclick(int position, PopItemBean item, String text) {
                historyLocalClick(position, item, text);
            }
        });
        popupLayout = PopupLayout.init(SensitiveMapsPopActivity2.this, view_item, true);
//        面板的宽度设置
        popupLayout.setWidth(270, true);
        payRecode.setOnClickListener(v -> {
            popupLayout.show(PopupLayout.POSITION_RIGHT);
            // The first opening fetches page 1. Later openings redraw the adapter from the lists
            // already held, which keeps each item's current and trajectory state.
            if (popItemBeans.size() == 0) {
                getSensiviveSearhList();//获取一下列表
            } else {
                sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
            }

        });

        Refresh();
    }

    //  历史轨迹点击
    private void historyLocalClick(int position, PopItemBean item, String text) {
        try {
            if (text.equals("轨迹信息")) {  //选择一段时间确定后加载轨迹
                showDateSelect(item);
            } else if (text.equals("隐藏轨迹")) { // 隐藏轨迹点
                vibrator.vibrate(100);
//                    清除轨迹信息  清除点和线
                List<String> keyName = new ArrayList<>();
                List<com.baidu.mapapi.map.Overlay> nowmarker2 = new ArrayList<>();   //对应的点
                // Keys are collected first and removed after the loop, because removing from a
                // HashMap while iterating its keySet throws ConcurrentModificationException.
                for (String key : mMarkerLatLonList.keySet()) {
                    if (((key.startsWith(item.getSensitiveId() + "app") || key.startsWith(item.getSensitiveId() + "gps")))
                            && (mMarkerLatLonList.get(key) != null)) {
                        nowmarker2.add(mMarkerLatLonList.get(key));
                        keyName.add(key);
                    }
                }
                for (String key : keyName) {
                    mMarkerLatLonList.remove(key);
                }

                List<String> lineKeys = new ArrayList<>();
                for (String key : polylineList.keySet()) {
                    if (((key.startsWith(item.getSensitiveId() + "app") || key.startsWith(item.getSensitiveId() + "gps")))
                            && (polylineList.get(key) != null)) {
                        polylineList.get(key).remove();
                        lineKeys.add(key);
                    }
                }
                for (String key : lineKeys) {
                    polylineList.remove(key);
                }
                // Markers leave the map in one batch here; lines were already removed one by one
                // above.
                mBaiduMap.removeOverLays(nowmarker2);
                // remove(Object) drops one occurrence of the id, so the item shows its trajectory
                // as hidden again after reloadOne.
                hNames.remove(item.getSensitiveId() + "");
                sensitiveMapsPopListAdapter.reloadOne(popItemBeans, cNames, hNames, position);//刷新此item
            }

            LogUtil.e(TAG, "轨迹 mMarkerLatLonList size = " + mMarkerLatLonList.size());

            // The clear button stays visible while any window, marker or line is still tracked.
            if (infoWindowList.size() > 0 || mMarkerLatLonList.size() > 0 || polylineList.size() > 0) {
                recyle_layout.setVisibility(View.VISIBLE);
            } else {
                recyle_layout.setVisibility(View.INVISIBLE);

            }

            if (popupLayout != null) {
                popupLayout.dismiss();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //    获取当前位置的点击事件
    private void currentLocalClick(int position, PopItemBean item, String text, String siginal) {
        try {
            if (text.equals("当前位置")) {
                // "APPLE" items go straight to the ordinary current-position query. Others first
                // ask getCurrentLocation whether to use the pass-through subscription.
                if (siginal.equals("APPLE")) { // 判断苹果系统
                    getCurrentGps(item.getSensitiveId(), item.getSname(), item.getPhone());
                } else {
                    getgpsRequest(item.getSensitiveId(), item.getSname(), item.getPhone());
                }

            } else if (text.equals("隐藏位置")) { // 隐藏点
                List<String> keyName = new ArrayList<>();
                // Keys are collected and removed after the loop for the same reason as in
                // historyLocalClick. Only keys starting with this item's name plus a known source
                // suffix are hidden.
                for (String key : infoWindowList.keySet()) {
                    if (((key.startsWith(item.getSname() + "gps") || key.startsWith(item.getSname() + "app") || key.startsWith(item.getSname() + "ip")))
                            && (infoWindowList.get(key) != null)) {
                        mBaiduMap.hideInfoWindow(infoWindowList.get(key));
                        keyName.add(key);
                    }
                }
                for (String key : keyName) {
                    infoWindowList.remove(key);
                }
                // The argument is removed by String value. An int argument would select
                // List.remove(int) and remove by index instead.
                cNames.remove(item.getSensitiveId() + ""); // 这里是字符串
                sensitiveMapsPopListAdapter.reloadOne(popItemBeans, cNames, hNames, position);//刷新此item
            }

            LogUtil.e(TAG, "当前位置 mMarkerLatLonList size = " + mMarkerLatLonList.size());

            if (infoWindowList.size() > 0 || mMarkerLatLonList.size() > 0 || polylineList.size() > 0) {
                recyle_layout.setVisibility(View.VISIBLE);
            } else {
                recyle_layout.setVisibility(View.INVISIBLE);
            }

            if (popupLayout != null) {
                popupLayout.dismiss();
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showDateSelect(PopItemBean item) {
        dateSelectDialog = new DateSelectDialog(SensitiveMapsPopActivity2.this);
        //底部确定、取消按钮
        dateSelectDialog.setOnClickBottomListener(new DateSelectDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick(String startTime, String endTime) {
                //点确定加载轨迹
                LogUtil.e(TAG, "showDateSelect ---" + startTime + "------" + endTime);
                // The dates go to getGpsList exactly as the dialog hands them over, together with
                // the item's onlyGps value.
                getGpsList(item.getSensitiveId(), item.getSname(), startTime, endTime, item.getOnlyGps());
                dateSelectDialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {
                dateSelectDialog.dismiss();
            }
        });
        //设置点击了开始时间
        dateSelectDialog.OnStartListener(new DateSelectDialog.OnStartListener() {
            @Override
            public void onStartClick() {
                // selectFlag tells onDateSet which field the chosen date fills: 1 is start, 2 is
                // end.
                selectFlag = 1;
                TimePickerDialog dialog = new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))  //选择器的颜色
                        .setTitleStringId("请选择开始日期")
                        .setMinMillseconds(1628524800000L)//最小日期为1628524800000 到当前日期
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(SensitiveMapsPopActivity2.this)
                        .setCyclic(false)
                        .build();
                dialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");//获取activity的fragment
            }
        });

        dateSelectDialog.OnEndListener(new DateSelectDialog.OnEndListener() {
            @Override
            public void onEndClick() {
                selectFlag = 2;
                TimePickerDialog dialog = new TimePickerDialog.Builder()
                        .setThemeColor(getResources().getColor(R.color.get_code_blue))  //选择器的颜色
                        .setTitleStringId("请选择结束日期")
                        .setMinMillseconds(1628524800000L)//起始最小为2021
                        .setMaxMillseconds(System.currentTimeMillis())//封顶当前
                        //YEAR,MONTH,DAY
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(SensitiveMapsPopActivity2.this)
                        .setCyclic(false)
                        .build();
                dialog.show(getSupportFragmentManager(), "YEAR_MONTH_DAY");//获取activity的fragment
            }
        });
        dateSelectDialog.show();
    }

    //刷新和上拉加载更多
    public void Refresh() {
        LogUtil.d(TAG, "Refresh");
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.d(TAG, "onRefresh");
                page = 1; //重新请求
                popItemBeans.clear();//清空一下
                sensitiveMapsPopListAdapter.clearlist();
                getSensiviveSearhList();
                // The refresh indicator is closed after a fixed 1 s, whether or not the request
                // has answered.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d(TAG, "刷新结束后执行");
                        refresh.finishRefresh();
                    }
                }, 1000);
            }
        });
        //上拉加载
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                LogUtil.d(TAG, "onLoadMore");
                // More pages are requested only while page is below total. total is set only by a
                // response with a positive count.
                if (page < total) {
                    page++;
                    getSensiviveSearhList();
                    // Load-more is likewise closed after a fixed 1 s.
                    refresh.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishLoadmore();
                            LogUtil.d(TAG, "上拉加载更多出发执行的执行");
                        }
                    }, 1000);
                } else {
                    Xtoastutils.info("没有更多数据了");
                    refresh.resetNoMoreData();
                    refresh.finishLoadmore();
                }
            }
        });
    }

    /*********************************************************************************************************
     *     轨迹相关
     ********************************************************************************************************/
    private void getSensiviveSearhList() {
        // Stops with a toast when there is no network. Otherwise the wait dialog stays up until
        // the response or failure callback.
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            Xtoastutils.toast("网络已断开，请检查！");
            return;
        }
        waitDialog.show();
        long starttime = System.currentTimeMillis();
        // 创建okhttp
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();// form BODY
        // userId falls back to "-1" when none is stored.
        builder.add("userId", Sputils.get("userId", "-1"));
        // The field is read again here as typed, without the trim applied to the check in the
        // search button.
        builder.add("name", editsearch.getText().toString());
        builder.add("page", page + "");
        builder.add("limit", limit + "");
        builder.add("orgArray", "");
        builder.add("labelArray", "");
        FormBody formBody = builder.build();
        // 创建请求
        Request request = new Request.Builder()
                .addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.HOST_MAP_QUERY_LIST)
                .post(formBody).build();
        LogUtil.e("allurl", request.url().toString() + "parm-==" + formBody.toString());
        client.newCall(request).enqueue(new Callback() {
            /*
             *失败回调
             * */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.dismiss();
                        e.printStackTrace();
                        LogUtil.e(Constant.HOST_MAP_QUERY_LIST, "       startPost-BASE+url请求失败，请稍后再试" + e.getMessage());
                        Xtoastutils.info("请求失败，请稍后再试");
                    }
                });
            }

            //成功回调
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    waitDialog.dismiss();
                    long endTime = System.currentTimeMillis();
                    LogUtil.e("-------------------", "接口耗时：" + (endTime - starttime));
                    JSONObject json = JSON.parseObject(response.body().string());
                    final JSONObject datamap = json;
                    LogUtil.e("poplist", "请求成功" + json.toJSONString());
                    // A response without "code" throws here, and the catch below only dismisses
                    // the dialog and logs.
                    String code = json.get("code").toString();//返回代码
                    if (code != null) {
                        if ("200".equals(code)) {
                            LogUtils.iTag("耗时", "" + (System.currentTimeMillis() - starttime));
                            if (json.get("data") != null) {
                                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
//                                            得到列表
                                        String data = datamap.get("data").toString();
//                                            得到总数据

                                        int count = Integer.parseInt(datamap.get("count").toString());
//                                            根据每页大小和总数量计算总页数
                                        if (count > 0) {
                                            // Page count is the ceiling of count/limit. Example:
                                            // count 31 with limit 15 gives 2 full pages plus 1, so
                                            // total is 3, while count 30 gives 2. When count is 0,
                                            // total keeps its old value and the list is left as it
                                            // was.
                                            total = (count % limit == 0) ? (count / limit) : (count / limit + 1);
                                            List<PopItemBean> datalist = JSON.parseArray(data, PopItemBean.class);
                                            // Results are appended, so any caller that wants a
                                            // fresh list resets page to 1 and clears popItemBeans
                                            // first.
                                            popItemBeans.addAll(datalist);
                                            //刷新适配器 ：告诉适配器数据变化了，全部刷新
                                            sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
                                        }
                                    }
                                });
                            }
                        } else {
                            Xtoastutils.info("获取列表异常");
                        }
                    }
                } catch (Exception e) {
                    waitDialog.dismiss();
                    LogUtil.e("StartPost", e.getMessage());
                }

            }
        });
    }


    private void getgpsRequest(String id, String name, String phone) {
        LogUtils.eTag(TAG, "getgpsRequest---");
        try {
            waitDialog.show();
            HashMap<String, Object> map = new HashMap<>(16);
            // The uuid identifies this request, and getState subscribes with the same value to
            // receive its answer.
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String mUrl = Constant.SENSITIVEHOST + "/mapAnalysis/getCurrentLocation?sensitivePhone=" + phone + "&uuid=" + uuid;
            LogUtils.eTag(TAG, "getgpsRequest--- url == " + mUrl);
            HttpCallBack httpCallBack = new HttpCallBack<GetCurrentGps>() {
                @Override
                public void onSuccess(int statusCode, String json, GetCurrentGps bean) {
                    LogUtils.eTag(TAG, "JSON---" + json);
                    if (bean.getCode() == 200) {
                        // flag true goes through getState; false uses the ordinary query. Both
                        // branches write a line to the sensitive log.
                        if (bean.getData().isFlag()) { // 透传
                            utils.requestPrmaration(SensitiveMapsPopActivity2.this, SpConstant.fileSensitiveLog, "走透传");
                            getState(uuid, id, name, phone);
                        } else {
                            getCurrentGps(id, name, phone);
                            utils.requestPrmaration(SensitiveMapsPopActivity2.this, SpConstant.fileSensitiveLog, "走普通接口");
                        }
                    } else {
                        Xtoastutils.error("查询失败");
                        waitDialog.dismiss();
                    }

                }

                @Override
                public void onError(int statusCode, String errorMsg) {
                    LogUtils.eTag("******", errorMsg + "-----" + statusCode);
                    waitDialog.dismiss();
                    Xtoastutils.error("查询失败");
                }
            };
            Httphelper2.doGet(this, "", 203, mUrl, map, GetCurrentGps.class, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            waitDialog.dismiss();
        }
    }

    public void getState(String uuid, String id, String name, String phone) {
        try {
            Log.e("getState", "----> " + uuid);
            // The pass-through request waits up to 20 s for connect, read and write each, and does
            // not retry after a connection failure.
            OkHttpClient client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(false)//出现错误不进行重新连接
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .build();
            String mUrl = Constant.SENSITIVEHOST + "/mapAnalysis/msgSubscribe?uuid=" + uuid;
            Log.e("url", mUrl);
            Request request = new Request.Builder().addHeader("token",MMKVUtil.get("singletoken",""))
                    .url(mUrl)
                    .get().build(); //默认就是GET请求，可以不写
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                        Log.e("getState onFailure  ", e.getMessage());
                        waitDialog.dismiss();
                        Xtoastutils.info("最新位置获取超时,展示最新定位记录");
                        getCurrentGps(id, name, phone);
                    });

                }

                @Override
                public void onResponse(Call call, Response response) {
                    Log.e("getState onResponse ", "onResponse");
                    try {
                        String data = response.body().string();
                        // The body may carry a "data:" prefix, which is stripped so the rest
                        // parses as a DataBean.
                        if (data.contains("data:")) {
                            data = data.replace("data:", "");
                        }
                        utils.requestPrmaration(SensitiveMapsPopActivity2.this, SpConstant.fileSensitiveLog, "走透传数据是" + data);
                        SensitiveMapsPopActivity2.this.runOnUiThread(() -> waitDialog.dismiss());
                        UserLocalGpsBean.DataBean bean = JSONObject.parseObject(data, UserLocalGpsBean.DataBean.class);
                        boolean hasGps = false;
                        boolean hasApp = false;
                        boolean hasIp = false;
                        // Only the first entry of each source list is drawn, each on the UI
                        // thread. If none of the three lists has an entry, a warning is shown
                        // instead.
                        if (bean.getAppLoal().size() > 0) { //存在数据，就要刷新数据
//                               调画图的方法
                            UserLocalGpsBean.DataBean.AppLoalBean appLoalBean = bean.getAppLoal().get(0);
                            String sourcetype = appLoalBean.getSourcetype();
                            hasApp = true;
                            SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                                makeMare(appLoalBean, sourcetype, name, id, phone);
                            });
                        }
                        if (bean.getIpLoal().size() > 0) { //存在数据，就要刷新数据
//                               调画图的方法
                            UserLocalGpsBean.DataBean.IpLocationBean ipLocationBean = bean.getIpLoal().get(0);
                            String sourcetype = ipLocationBean.getSourcetype();
                            hasIp = true;
                            SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                                makeMare(ipLocationBean, sourcetype, name, id, phone);
                            });
                        }
                        if (bean.getGpsLoal().size() > 0) { //存在数据，就要刷新数据
                            // 调画图的方法
                            UserLocalGpsBean.DataBean.GpsLoalBean gpsLoalBean = bean.getGpsLoal().get(0);
                            String sourcetype = gpsLoalBean.getSourcetype();
                            hasGps = true;
                            SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                                makeMare(gpsLoalBean, sourcetype, name, id, phone);
                            });
                        }
                        if (!hasGps && !hasApp && !hasIp) {
                            SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                                Xtoastutils.warning("GPS位置为空");
                            });
                        }
                    } catch (Exception e) {
                        LogUtil.e("getState", "err == " + e.getMessage());
                        SensitiveMapsPopActivity2.this.runOnUiThread(() -> {
                            waitDialog.dismiss();
                            Xtoastutils.info("最新位置获取超时,展示最新定位记录");
                            // On any parse or drawing error the ordinary query is tried instead. The
                            // event carries id, name and phone in that order and arrives in
                            // onEventMainThread as GET_CURRENT_LOCATION.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.GET_CURRENT_LOCATION, id, name, phone));
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getState  :  err ", e.getMessage());
            waitDialog.dismiss();
            // If building or sending the subscription throws, the ordinary query is used instead.
            getCurrentGps(id, name, phone);
            Xtoastutils.error("请求失败");
        }
    }

    private void getCurrentGps(String id, String name, String phone) {
        long starttime = System.currentTimeMillis();
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            Xtoastutils.toast("网络已断开，请检查！");
            return;
        }
        waitDialog.show();
        // 创建okhttp
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();// form BODY
        builder.add("sensitiveId", id);
        // type 1 asks HOST_MAP_QUERY_GPS for current positions. getGpsList uses type 2 on the same
        // URL for trajectories.
        builder.add("type", "" + 1);//必备参数，固定值：1
        LogUtil.e("getCurrentGps", "sensitiveId == " + id);
        FormBody formBody = builder.build();
        // 创建请求
        Request request = new Request.Builder().addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.HOST_MAP_QUERY_GPS)
                .post(formBody).build();
        LogUtil.e("getCurrentGps", request.url().toString() + "parm-==" + formBody.toString());
        client.newCall(request).enqueue(new Callback() {
            /*
             *失败回调
             * */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                LogUtil.e("getCurrentGps", "请求失败，请稍后再试" + e.getMessage());
                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Xtoastutils.info("请求失败，请稍后再试");
                        waitDialog.dismiss();
                    }
                });

            }

            //成功回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonstr = response.body().string();
                    JSONObject json = JSON.parseObject(jsonstr);
                    final JSONObject datamap = json;
                    LogUtil.e("getCurrentGps", "请求成功" + json.toJSONString());
                    String code = json.get("code").toString();//返回代码
                    waitDialog.dismiss();
                    utils.requestPrmaration(SensitiveMapsPopActivity2.this, SpConstant.fileSensitiveLog, "走普通接口" + jsonstr);
                    if (code != null) {
                        if ("200".equals(code)) {
                            if (json.get("data") != null) {
                                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
//                                            得到列表
                                        String data = datamap.get("data").toString();
                                        LogUtil.e("getCurrentGps ", " ---------" + data);
                                        //数据为空则不处理
                                        if (data == null || TextUtils.isEmpty(data)) {
                                            return;
                                        }
                                        JSONObject dataObject = JSON.parseObject(data);
                                        String gpsLoal = dataObject.getString("gpsLoal");
                                        String appLoal = dataObject.getString("appLoal");
                                        String ipLoal = dataObject.getString("ipLoal");
                                        boolean hasGps = false;
                                        boolean hasApp = false;
                                        boolean hasIp = false;
                                        // A source counts as present only if its JSON text is
                                        // non-empty and not "[]" and the parsed array has at least
                                        // one element. Only element 0 is drawn.
                                        if (appLoal != null && !TextUtils.isEmpty(appLoal) && !appLoal.equals("[]")) {
                                            JSONArray objects = JSON.parseArray(appLoal);
                                            if (objects.size() != 0) {
                                                JSONObject jsonObject = (JSONObject) objects.get(0);
                                                String os = jsonObject.getString("sourcetype");
                                                hasApp = true;
                                                //                              去展示marker
                                                makeMareInter(jsonObject, os, name, id, phone);
                                            }

                                        }
                                        if (ipLoal != null && !TextUtils.isEmpty(ipLoal) && !ipLoal.equals("[]")) {
                                            JSONArray objects = JSON.parseArray(ipLoal);
                                            if (objects.size() != 0) {
                                                JSONObject jsonObject = (JSONObject) objects.get(0);
                                                String os = jsonObject.getString("sourcetype");
//                                                10代表ip 定位  1代表GPS
                                                if (os.equals("10")) {
                                                    //                              去展示marker
                                                    makeMareInter(jsonObject, os, name, id, phone);
                                                }
                                                hasIp = true;
                                            }

                                        }
                                        if (gpsLoal != null && !TextUtils.isEmpty(gpsLoal) && !gpsLoal.equals("[]")) {
                                            JSONArray objects = JSON.parseArray(gpsLoal);
                                            if (objects.size() != 0) {
                                                JSONObject jsonObject = (JSONObject) objects.get(0);
                                                String os = jsonObject.getString("sourcetype");
                                                hasGps = true;
//                              去展示marker
                                                makeMareInter(jsonObject, os, name, id, phone);
                                            }

                                        }
                                        if (!hasGps && !hasApp && !hasIp) {
                                            Xtoastutils.warning("GPS位置为空");
                                        }
                                    }
                                });
                            }
                        } else {
                            Xtoastutils.error("系统繁忙");
                        }
                    }
                } catch (Exception e) {
                    waitDialog.dismiss();
                    LogUtil.e("StartPost", e.getMessage());
                }

            }
        });
    }

    private void getGpsList(String id, String name, String startTime, String endTime, Integer onlyGps) {
        LogUtil.e(TAG, "getGpsList ---" + startTime + "------" + endTime);
        if (!NetWorkUtils.isky(context) || NetWorkUtils.getapntype(context) == 0) {
            Xtoastutils.toast("网络已断开，请检查！");
            return;
        }
        waitDialog.show();
        // 创建okhttp
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();// form BODY
        builder.add("sensitiveId", id);
        builder.add("type", "2");
        builder.add("startTime", startTime);
        builder.add("endTime", endTime);
        // onlyGps must be non-null; toString on null throws before the request is built.
        builder.add("onlyGps", onlyGps.toString());
        LogUtil.e("getGpsList", "sensitiveId == " + id + "onlyGps==" + onlyGps);
        FormBody formBody = builder.build();
        // 创建请求
        Request request = new Request.Builder().addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.HOST_MAP_QUERY_GPS)
                .post(formBody).build();
        LogUtil.e("getGpsList", request.url().toString());
        client.newCall(request).enqueue(new Callback() {
            /*
             *失败回调
             * */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        e.printStackTrace();
                        LogUtil.e("getGpsList", "请求失败，请稍后再试" + e.getMessage());
                        Xtoastutils.info("请求失败，请稍后再试");
                        waitDialog.dismiss();
                    }
                });
            }

            //成功回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = JSON.parseObject(response.body().string());
                    final JSONObject datamap = json;
                    LogUtil.e("getGpsList", "请求成功" + json.toJSONString());
                    String code = json.get("code").toString();//返回代码
                    waitDialog.dismiss();
                    if (code != null) {
                        if ("200".equals(code)) {
                            if (json.get("data") != null) {
                                SensitiveMapsPopActivity2.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String data = datamap.get("data").toString();
                                        LogUtil.e("getGpsList ", " ---------" + data);
                                        if (data != null && !TextUtils.isEmpty(data)) {
                                            JSONObject dataObject = JSON.parseObject(data);
                                            // 点之间的过滤距离
                                            try {
                                                // traceCover sets the merge distance in metres. A
                                                // missing or non-numeric value falls back to 50. The
                                                // field keeps the value for later trajectories until
                                                // the next response sets it.
                                                DISTANCE_TEMP = Integer.parseInt(dataObject.getString("traceCover"));
                                            } catch (Exception e) {
                                                DISTANCE_TEMP = 50;
                                                Log.e(TAG, "过滤距离失败 " + e.getMessage());
                                            }
                                            String gpsTrajectory = dataObject.getString("gpsTrajectory");
                                            String appTrajectory = dataObject.getString("appTrajectory");
                                            boolean hasGps = false;
                                            boolean hasApp = false;
                                            if (gpsTrajectory != null && !TextUtils.isEmpty(gpsTrajectory) && !gpsTrajectory.equals("[]")) {
                                                // Both trajectories are read from the same data
                                                // object. The type argument (1 gps, 2 app) picks
                                                // which list pointDistanceFlush walks.
                                                UserLocalGpsBean.DataBean bean = JSON.parseObject(data, UserLocalGpsBean.DataBean.class);
                                                pointDistanceFlush(bean, 1, name, id);
                                                hasGps = true;
                                            }
                                            if (appTrajectory != null && !TextUtils.isEmpty(appTrajectory) && !appTrajectory.equals("[]")) {
                                                UserLocalGpsBean.DataBean bean = JSON.parseObject(data, UserLocalGpsBean.DataBean.class);
                                                pointDistanceFlush(bean, 2, name, id);
                                                hasApp = true;
                                            }
                                            if (!hasGps && !hasApp) {
                                                Xtoastutils.warning("GPS轨迹为空");
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            Xtoastutils.info("系统繁忙");
                        }
                    }
                } catch (Exception e) {
                    waitDialog.dismiss();
                    LogUtil.e("StartPost", e.getMessage());
                }

            }
        });
    }

    /**
     * 只展示一个点
     */
    private void makeMare(Object object, String type, String name, String id, String phone) {
        String address = "";
        String gpsTime = "";
        String jzLac = "";
        String jzCi = "";
        String jzGpsTime = "";
        String ip = "";
        int frequency = 0;
        boolean isBaseStationData = false;
        UserLocalGpsBean.DataBean.IpLocationBean ipLocationBean = null;
        try {
            String longitude = "";
            String getLatitude = "";
            // The cast follows the type string: "10" reads an IpLocationBean, "1" a GpsLoalBean,
            // and anything else an AppLoalBean. A mismatch throws ClassCastException, which the
            // catch at the end logs, and nothing is drawn.
            if (type.equals("1") || type.equals("10")) {
                if (type.equals("10")) {
                    ipLocationBean = (UserLocalGpsBean.DataBean.IpLocationBean) object;
                    longitude = ipLocationBean.getLongitude() + "";
                    getLatitude = ipLocationBean.getLatitude() + "";
                    address = ipLocationBean.getAddress();
                    gpsTime = ipLocationBean.getGpstime();
                    ip = ipLocationBean.getIp();
                    frequency = ipLocationBean.getFrequency();
                } else if (type.equals("1")) {
                    UserLocalGpsBean.DataBean.GpsLoalBean gpsLoalBean = (UserLocalGpsBean.DataBean.GpsLoalBean) object;
                    longitude = gpsLoalBean.getLongitude() + "";
                    getLatitude = gpsLoalBean.getLatitude() + "";
                    address = gpsLoalBean.getAddress();
                    gpsTime = gpsLoalBean.getGpstime();
                    frequency = gpsLoalBean.getFrequency();
                }

            } else {
                UserLocalGpsBean.DataBean.AppLoalBean appLoalBean = (UserLocalGpsBean.DataBean.AppLoalBean) object;
                longitude = appLoalBean.getLongitude() + "";
                getLatitude = appLoalBean.getLatitude() + "";
                address = appLoalBean.getAddress();
                gpsTime = appLoalBean.getGpstime();
                frequency = appLoalBean.getFrequency();
//              基站参数
                isBaseStationData = appLoalBean.isBaseStationData();

                // Missing base station fields show "暂无数据". The base station rows are shown only
                // for app data with isBaseStationData true.
                jzLac = appLoalBean.getJzlac() == null ? "暂无数据" : appLoalBean.getJzlac();
                jzCi = appLoalBean.getJzci() == null ? "暂无数据" : appLoalBean.getJzci();
                jzGpsTime = appLoalBean.getJzgpstime() == null ? "暂无数据" : appLoalBean.getJzgpstime();
            }
//              以下为各类数据共同的展示逻辑
            LatLng point = getLatLng(longitude, getLatitude);
            View markerView = LayoutInflater.from(SensitiveMapsPopActivity2.this).
                    inflate(R.layout.layout_marker_map_current_location, null, false);
            TextView text = markerView.findViewById(R.id.markerTv);
            LinearLayout markerTv1 = markerView.findViewById(R.id.markerTv1);
            ImageView markerIv = markerView.findViewById(R.id.markerIv);
            TextView address1 = markerView.findViewById(R.id.address);
            TextView state = markerView.findViewById(R.id.state);
            TextView time = markerView.findViewById(com.lihang.R.id.time);
            TextView ip4 = markerView.findViewById(R.id.ip4);
            TextView ip6 = markerView.findViewById(R.id.ip6);
            TextView log1 = markerView.findViewById(R.id.lont);
            TextView lat1 = markerView.findViewById(R.id.lat);
            TextView lac = markerView.findViewById(R.id.lac);
            TextView ci = markerView.findViewById(R.id.ci);
            TextView jztime = markerView.findViewById(R.id.jztime);
            //基站参数

            LinearLayout jz_layout = markerView.findViewById(R.id.jz_layout);
            if (type.equals("1") || type.equals("10")) {
                jz_layout.setVisibility(View.GONE);
                jztime.setVisibility(View.GONE);
            } else {
                if (isBaseStationData) {
                    jz_layout.setVisibility(View.VISIBLE);
                    jztime.setVisibility(View.VISIBLE);
                    lac.setText("基站LAC:" + jzLac);
                    ci.setText("基站CI:" + jzCi);
                    jztime.setText("基站时间:" + jzGpsTime);
                } else {
                    jz_layout.setVisibility(View.GONE);
                    jztime.setVisibility(View.GONE);
                }
            }
            long nowTime = System.currentTimeMillis();
            // gpsTime is read as "yyyy-MM-dd HH:mm:ss"; the difference to now is the age of the
            // fix in milliseconds.
            long startTime = TimeUtils.string2Millis(String.valueOf(gpsTime), "yyyy-MM-dd HH:mm:ss");
            Log.e("************", "" + nowTime);
            Log.e("************", "" + startTime);
            long longtime = nowTime - startTime;
            Log.e("************", "" + longtime);
            int timeFrequency = 0;
            if (frequency == 0) {
                timeFrequency = 30;
            } else {
                timeFrequency = frequency;
            }
            // frequency is the reporting interval in minutes, and a fix older than that interval
            // plus 3 ms counts as offline. Example: frequency 0 becomes 30, giving a threshold of
            // 30*60*1000+3 = 1,800,003 ms. A fix from 31 minutes ago is then offline, and one from
            // 29 minutes ago is online.
            if (longtime > (timeFrequency * 60 * 1000 + 3)) { //时间差大于上报频率
//                离线的
                setImage(type, false, markerIv, state, markerTv1);
            } else {
                // 在线
                setImage(type, true, markerIv, state, markerTv1);
            }

            if (type.equals("10")) {  // ip定位
                SpanUtils.with(address1).append("位置: " + address).append("(ip位置仅供参考)")
                        .setForegroundColor(getResources().getColor(R.color.red))
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .create();
                ip4.setVisibility(View.VISIBLE);
                ip6.setVisibility(View.VISIBLE);
                // When ip is present, only the IPv4 row is shown, with that address. Otherwise
                // upIpv4 and upIpv6 are shown, with "无" for an empty value or the text "null".
                if (!TextUtils.isEmpty(ip)) {
                    ip4.setText("ipv4: " + ip);
                    ip6.setVisibility(View.GONE);
                } else {
                    String upIpv6 = ipLocationBean.getUpIpv6();
                    String upIpv4 = ipLocationBean.getUpIpv4();
                    if (TextUtils.isEmpty(upIpv4) || upIpv4.equals("null")) {
                        upIpv4 = "无";
                    }
                    if (TextUtils.isEmpty(upIpv6) || upIpv6.equals("null")) {
                        upIpv6 = "无";
                    }
                    ip4.setText("ipv4: " + upIpv4);
                    ip6.setVisibility(View.VISIBLE);
                    ip6.setText("ipv6: " + upIpv6);

                }

            } else {
                ip6.setVisibility(View.GONE);
                ip4.setVisibility(View.GONE);
                address1.setText("位置: " + address);
            }
            log1.setText("经度: " + longitude);
            lat1.setText("纬度: " + getLatitude);
            text.setText("姓名: " + name);


            time.setText("时间: " + gpsTime);
            //离线时点击查看离线原因
            TextView finalState1 = state;
            state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks while the state text contains "在线" are ignored. Offline text opens
                    // ArchiveOffLineQueryActivity with id, phone and name.
                    if (finalState1.getText().toString().contains("在线")) {
                        return;
                    }
                    Log.e(TAG, "点击查看离线原因");
                    Intent mintent = new Intent(SensitiveMapsPopActivity2.this, ArchiveOffLineQueryActivity.class);
                    mintent.putExtra("id", id);
                    mintent.putExtra("phone", phone);
                    mintent.putExtra("name", name);
                    startActivity(mintent);
                }
            });
            InfoWindow infoWindow = new InfoWindow(markerView, point, 0);
            List<InfoWindow> list = new ArrayList<>();
            list.add(infoWindow);
            // The new window is passed together with every window already kept, so other persons'
            // current positions stay on the map with it. The new window is stored only after this
            // call, so it is not listed twice.
            for (Map.Entry<String, InfoWindow> entry : infoWindowList.entrySet()) {
                list.add(entry.getValue());
            }
            mBaiduMap.showInfoWindows(list);
            //显示地图的时候就要聚焦到这个点的位置
            //移动一下位置
            MapStatusUpdate statu = MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).target(point).zoom(10).build());
            mBaiduMap.setMapStatus(statu);
            // cNames holds each id at most once.
            if (!cNames.contains(id)) { //当前的
                cNames.add(id);
            }
            sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
            recyle_layout.setVisibility(View.VISIBLE);
            Log.e(TAG, "infoWindowList size == " + infoWindowList.size());

            if (type.equals("1")) {
                // Window keys are name plus source, not id. "隐藏位置" matches these same three
                // suffixes, so a new source suffix has to be added there as well. put replaces any
                // earlier window stored for the same name and source.
                infoWindowList.put(name + "gps", infoWindow);
            } else if (type.equals("10")) {
                infoWindowList.put(name + "ip", infoWindow);
            } else {
                infoWindowList.put(name + "app", infoWindow);
            }


        } catch (Exception e) {
            Log.e("makeMare", "err ---》" + e.getMessage());
        }
    }

    /**
     * 根据类型和是否在线展示图片
     */
    private void setImage(String type, boolean flag, ImageView imageView, TextView state, LinearLayout markerTv1) {
        // flag true means online. GPS ("1") and IP ("10") windows hide the state row. App windows
        // keep it, and when offline it is underlined and points to the offline reasons. Every
        // offline window gets the grey background.
        if (flag) {
// 在线
            state.setText("状态: 在线");
            if (type.equals("1")) {  // GPS
                imageView.setImageResource(R.mipmap.car_inline);
                state.setVisibility(View.GONE);
                markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_blue));
            } else if (type.equals("10")) {
                imageView.setImageResource(R.mipmap.ip1);
                markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_org));
                state.setVisibility(View.GONE);
            } else {
                markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_red));
                state.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.peo_inline);
            }
        } else {
            //离线  可点击查看离线原因
            if (type.equals("1")) {  // GPS
                imageView.setImageResource(R.mipmap.car_offline);
                state.setVisibility(View.GONE);
            } else if (type.equals("10")) {
                imageView.setImageResource(R.mipmap.ip_hui1);
                state.setVisibility(View.GONE);
            } else {
                state.setVisibility(View.VISIBLE);
                state.setText("状态: 离线(点击查询离线原因)");
                imageView.setImageResource(R.mipmap.peooffline);
//              给下划线
                state.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                state.getPaint().setAntiAlias(true);//抗锯齿
            }
            markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_grey));
        }
    }


    /*
     *  对传来的时间，定位点做处理，进行展示
     * */
    private void makeMareInter(JSONObject object, String type, String name, String id, String phone) {
        try {
            String lonText = object.getString("longitude");
            String latitude = object.getString("latitude");
            String address = object.getString("address");
            String gpstime = object.getString("gpstime");
            String ip = object.getString("ip");
            int frequency = object.getInteger("frequency");
            LatLng point = getLatLng(lonText, latitude);
            View markerView = LayoutInflater.from(SensitiveMapsPopActivity2.this).
                    inflate(R.layout.layout_marker_map_current_location, null, false);
            TextView text = markerView.findViewById(R.id.markerTv);
            LinearLayout markerTv1 = markerView.findViewById(R.id.markerTv1);
            ImageView markerIv = markerView.findViewById(R.id.markerIv);
            TextView address1 = markerView.findViewById(R.id.address);
            TextView state = markerView.findViewById(R.id.state);
            TextView time = markerView.findViewById(com.lihang.R.id.time);
            TextView log1 = markerView.findViewById(R.id.lont);
            TextView lat1 = markerView.findViewById(R.id.lat);
            TextView ip4 = markerView.findViewById(R.id.ip4);
            TextView ip6 = markerView.findViewById(R.id.ip6);
            //基站参数
            TextView lac = markerView.findViewById(R.id.lac);
            TextView ci = markerView.findViewById(R.id.ci);
            TextView jztime = markerView.findViewById(R.id.jztime);
            //基站参数
            LinearLayout jz_layout = markerView.findViewById(R.id.jz_layout);

            // Base station rows appear only for app sources, meaning any type other than "1" and
            // "10", and only when isBaseStationData is true.
            if (!type.equals("1") && !type.equals("10")) {
                boolean isBaseStationData = object.getBoolean("isBaseStationData");
                String jzLac = object.getString("jzlac") == null ? "暂无数据" : object.getString("jzlac");
                String jzCi = object.getString("jzci") == null ? "暂无数据" : object.getString("jzci");
                String jzGpsTime = object.getString("jzgpstime") == null ? "暂无数据" : object.getString("jzgpstime");
//              基站参数的显示隐藏
                if (isBaseStationData) {
                    jz_layout.setVisibility(View.VISIBLE);
                    jztime.setVisibility(View.VISIBLE);
                    lac.setText("基站LAC:" + jzLac);
                    ci.setText("基站CI:" + jzCi);
                    jztime.setText("基站时间:" + jzGpsTime);
                } else {
                    jz_layout.setVisibility(View.GONE);
                    jztime.setVisibility(View.GONE);
                }
            } else {
                jz_layout.setVisibility(View.GONE);
                jztime.setVisibility(View.GONE);
            }
            long nowTime = System.currentTimeMillis();
            long startTime = TimeUtils.string2Millis(String.valueOf(gpstime), "yyyy-MM-dd HH:mm:ss");
            long longtime = nowTime - startTime;
            // frequency 0 falls back to 30 minutes, as in makeMare. Example: frequency 5 gives a
            // threshold of 5*60*1000+3 = 300,003 ms.
            if (longtime > ((frequency == 0 ? 30 : frequency) * 60 * 1000 + 3)) { //时间差大于上报频率
//                离线
                markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_grey));
                if (type.equals("1")) {  // GPS
                    markerIv.setImageResource(R.mipmap.car_offline);
                    state.setVisibility(View.GONE);
                } else if (type.equals("10")) {
                    markerIv.setImageResource(R.mipmap.ip_hui1);
                    state.setVisibility(View.GONE);
                } else {
                    markerIv.setImageResource(R.mipmap.peooffline);
                    state.setText("状态: 离线(点击查询离线原因)");
//              给下划线
                    state.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    state.getPaint().setAntiAlias(true);//抗锯齿
                }
            } else {
                // 在线
                if (type.equals("1")) {  // GPS
                    markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_blue));
                    markerIv.setImageResource(R.mipmap.car_inline);
                } else if (type.equals("10")) {
                    markerIv.setImageResource(R.mipmap.ip1);
                    markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_org));
                } else {
                    markerIv.setImageResource(R.mipmap.peo_inline);
                    markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_red));
                }
                state.setText("状态: 在线");
            }

            if (type.equals("10")) {  // ip定位
                address1.setText("位置: " + address + "ip位置仅供参");
                ip4.setVisibility(View.VISIBLE);
                ip6.setVisibility(View.VISIBLE);
                String upIpv4 = object.getString("upIpv4");
                String upIpv6 = object.getString("upIpv6");
                // Same IP rule as makeMare: a direct ip fills the IPv4 row alone; otherwise the
                // uplink addresses are shown, with "无" as placeholder.
                if (!TextUtils.isEmpty(ip)) {
                    ip4.setText("ipv4: " + ip);
                    ip6.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(upIpv4) || upIpv4.equals("null")) {
                        upIpv4 = "无";
                    }
                    if (TextUtils.isEmpty(upIpv6) || upIpv6.equals("null")) {
                        upIpv6 = "无";
                    }
                    ip4.setText("ipv4: " + upIpv4);
                    ip6.setVisibility(View.VISIBLE);
                    ip6.setText("ipv6: " + upIpv6);
                }
            } else {
                ip6.setVisibility(View.GONE);
                ip4.setVisibility(View.GONE);
                address1.setText("位置: " + address);
            }
            log1.setText("经度: " + lonText);
            lat1.setText("纬度: " + latitude);
            text.setText("姓名: " + name);
            time.setText("时间: " + gpstime);
            TextView finalState = state;
            // Same offline-reason rule as in makeMare: online text ignores the click.
            state.setOnClickListener(v -> {
                if (finalState.getText().toString().contains("在线")) {
                    return;
                }
                Log.e(TAG, "点击查看离线原因");
                Intent mintent = new Intent(SensitiveMapsPopActivity2.this, ArchiveOffLineQueryActivity.class);
                mintent.putExtra("id", id);
                mintent.putExtra("phone", phone);
                mintent.putExtra("name", name);
                startActivity(mintent);
            });

            //显示地图的时候就要聚焦到这个点的位置
            //移动一下位置
            InfoWindow infoWindow = new InfoWindow(markerView, point, 0);
            List<InfoWindow> list = new ArrayList<>();
            list.add(infoWindow);
            for (Map.Entry<String, InfoWindow> entry : infoWindowList.entrySet()) {
                list.add(entry.getValue());
            }
            mBaiduMap.showInfoWindows(list);
            MapStatusUpdate statu = MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).target(point).zoom(10).build());
            mBaiduMap.setMapStatus(statu);

            // Each id is added to cNames at most once, so "隐藏位置" needs only one removal.
            if (!cNames.contains(id)) {
                cNames.add(id);
            }
//            刷新
            sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
            recyle_layout.setVisibility(View.VISIBLE);
            Log.e(TAG, "infoWindowList size == " + infoWindowList.size());

            if (type.equals("1")) {
                infoWindowList.put(name + "gps", infoWindow);
            } else if (type.equals("10")) {
                infoWindowList.put(name + "ip", infoWindow);
            } else {
                infoWindowList.put(name + "app", infoWindow);
            }

        } catch (Exception e) {
            Log.e("makeMare", "err ---》" + e.getMessage());
        }
    }

    /*****************************************************************************
     *   对历史的轨迹点进行处理展示等
     * @param allgpsBean 轨迹数据
     * @param type 1 gps 2 app
     ****************************************************************************/
    private void pointDistanceFlush(UserLocalGpsBean.DataBean allgpsBean, int type, String name, String id) {
        try {
            // Marks this id as having a trajectory shown, and redraws the list before any overlay
            // is added.
            if (!hNames.contains(id)) {
                hNames.add(id);
            }
//            刷新
            sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
            double dis = 0;
            LatLng fir = null;
            LatLng sec = null;
            List<UserLocalGpsBean.DataBean.GpsTrajectoryBean> fils1 = null;
            UserLocalGpsBean.DataBean.GpsTrajectoryBean fir1 = null;
            if (type == 1) {   //gps
                fils1 = new ArrayList<>();
                // A single GPS point is kept without any distance check.
                if ((allgpsBean.getGpsTrajectory().size()) == 1) {
                    fils1.add(allgpsBean.getGpsTrajectory().get(0));
                } else {
                    for (int i = 0; i < allgpsBean.getGpsTrajectory().size(); i++) {
//                    当前点
                        sec = getLatLng(allgpsBean.getGpsTrajectory().get(i).getLongitude() + "",
                                allgpsBean.getGpsTrajectory().get(i).getLatitude() + "");
                        // The first point is always kept and becomes the reference for the next
                        // ones.
                        if (i == 0) {
                            fils1.add(allgpsBean.getGpsTrajectory().get(i));
                            fir = sec;
                            fir1 = allgpsBean.getGpsTrajectory().get(i); //上一个保留的点
                        } else {
                            //距离小于过滤距离则合并到上一个保留的点并更新其endtime，否则添加到集合
                            dis = DistanceUtil.getDistance(sec, fir);//返回距离
                            // Each point is measured against the last kept point, not the previous
                            // raw point, so small steps are merged until they add up to
                            // DISTANCE_TEMP metres. Example with DISTANCE_TEMP 50 and points on a
                            // straight line at 0, 30, 60 and 120 m: 30 is merged into 0, which
                            // gets hasChild and endtime set to the merged point's gpstime. 60 is
                            // kept, and 120 is 60 m from 60, so it is kept too, giving three
                            // markers. endtime ends as the time of the last point merged into that
                            // marker.
                            if (dis < DISTANCE_TEMP) {
                                fir1.setHasChild(true);
                                fir1.setEndtime(allgpsBean.getGpsTrajectory().get(i).getGpstime());
                                Log.e(TAG, " dis = " + dis);
                                continue;
                            } else {
//                              //此点添加到集合  并重置起始点
                                fils1.add(allgpsBean.getGpsTrajectory().get(i));
                                fir = sec;
                                fir1 = allgpsBean.getGpsTrajectory().get(i);
                            }
                        }
                    }
                }
//                        轨迹回放  gps
                carLines(fils1, id, name);
            } else if (type == 2) {  //app
                List<UserLocalGpsBean.DataBean.AppTrajectoryBean> fils2 = new ArrayList<>();
                int size = allgpsBean.getAppTrajectory().size();
                Log.e(TAG, "persionLines  原始点数据" + size);

                UserLocalGpsBean.DataBean.AppTrajectoryBean fir2 = null;
                // A single app point is shown as is with endtime cleared. Single-point markers
                // always store haschild false, so no end time is displayed for them.
                if (size == 1) {   //当数据就一个点不做处理
                    allgpsBean.getAppTrajectory().get(0).setEndtime(null);
                    fils2.add(allgpsBean.getAppTrajectory().get(0));
                } else {
                    for (int i = 0; i < allgpsBean.getAppTrajectory().size(); i++) {
//                        点与点之间作距离  选出大于过滤距离的点
                        sec = getLatLng(allgpsBean.getAppTrajectory().get(i).getLongitude() + "",
                                allgpsBean.getAppTrajectory().get(i).getLatitude() + "");
                        if (i == 0) {
                            fils2.add(allgpsBean.getAppTrajectory().get(i));
                            fir = sec;
                            fir2 = allgpsBean.getAppTrajectory().get(i);
                        } else {
                            //距离小于过滤距离则合并到上一个保留的点并更新其endtime，否则添加到集合
                            double appdis = DistanceUtil.getDistance(sec, fir);//返回距离
                            // Same rule as the GPS branch: points closer than DISTANCE_TEMP metres
                            // to the last kept point are folded into it.
                            if (appdis < DISTANCE_TEMP) {
                                fir2.setHasChild(true);
                                fir2.setEndtime(allgpsBean.getAppTrajectory().get(i).getGpstime());
                                continue;
                            } else {
//                                    //此点添加到集合  并重置起始点
                                Log.e(TAG, "persionLines  原始点数据 找到合适的了 间距大于 m" + DISTANCE_TEMP);
                                fils2.add(allgpsBean.getAppTrajectory().get(i));
                                fir = sec;
                                fir2 = allgpsBean.getAppTrajectory().get(i);
                            }
                        }
                    }
                }
//                        轨迹回放  app
                persionLines(fils2, id, name);
            }
        } catch (Exception e) {
            Log.e("pointDistanceFlush", "pointDistanceFlush  err " + e.getMessage());

        }
    }

    /*
     *  // 轨迹回放  gps 点加线
     * @param fils
     * @param id
     * @param name
     */
    private void carLines(List<UserLocalGpsBean.DataBean.GpsTrajectoryBean> fils, String id, String name) {
        // Draws one marker per kept GPS point, numbered from 1 in list order, and joins two or
        // more points with a dotted line. Each marker's extra info stores type 2 and the texts the
        // marker click listener reads.
        if ((fils.size()) == 1) {
//             处理功能点
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng point1 = getLatLng(fils.get(0).getLongitude() + "", fils.get(0).getLatitude() + "");
            View marker = LayoutInflater.from(this).inflate(R.layout.layout_marker_map_history, null, false);
            TextView markerTv = marker.findViewById(R.id.content);
            ImageView markerIv = marker.findViewById(R.id.markerIv);
            markerIv.setImageResource(R.mipmap.marker_red_gaitubao_85x85);
            markerTv.setText(1 + "");
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(marker);
            MarkerOptions option1 = new MarkerOptions();
            option1.position(point1).icon(bitmap).draggable(false).perspective(true).anchor(0.5F, 0.5F).flat(true).alpha(1F);
            Marker currentmaker = (Marker) mBaiduMap.addOverlay(option1);
            //使用Bundle存储点击marker时展示的信息
            Bundle bundle0 = new Bundle();//使用Bundle来进行信息传递
            bundle0.putString("startTime", "时间:" + fils.get(0).getGpstime()); //bundle添加一个数据值
            bundle0.putString("address", "位置: " + fils.get(0).getAddress());
            bundle0.putString("name", "姓名: " + name);
            bundle0.putBoolean("haschild", false);
            bundle0.putInt("type", 2);
            currentmaker.setExtraInfo(bundle0);
            builder.include(point1);
            // newLatLngBounds fits the points into an area 100 px narrower and 200 px shorter than
            // the map view.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - 100, mMapView.getHeight() - 200));
            recyle_layout.setVisibility(View.VISIBLE);
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // The random uuid suffix gives every overlay its own key, so several trajectories of
            // one id can exist at once. "隐藏轨迹" removes all of them by the id + "gps" or id + "app"
            // prefix.
            mMarkerLatLonList.put(id + "gps" + uuid, currentmaker);
        } else {
            //             默认是轨迹回放的list
            List<Integer> clS = new ArrayList<Integer>();
            int num = randomColor();
            int myc = 1;
            List<LatLng> listPt = new ArrayList<>();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            UserLocalGpsBean.DataBean.GpsTrajectoryBean gpsPoint = new UserLocalGpsBean.DataBean.GpsTrajectoryBean();
            for (UserLocalGpsBean.DataBean.GpsTrajectoryBean gpsTrajectoryBean : fils) {
                LatLng point = getLatLng(gpsTrajectoryBean.getLongitude() + "", gpsTrajectoryBean.getLatitude() + "");
                View markerHis = LayoutInflater.from(this).inflate(R.layout.layout_marker_map_history, null, false);
                TextView markerTv2 = markerHis.findViewById(R.id.content);
                ImageView markerIv2 = markerHis.findViewById(R.id.markerIv);
                markerIv2.setImageResource(R.mipmap.marker_red_gaitubao_85x85);
                markerTv2.setText(myc + "");
                BitmapDescriptor bitmapHis = BitmapDescriptorFactory.fromView(markerHis);
                MarkerOptions optionHis = new MarkerOptions();
                optionHis.position(point).icon(bitmapHis).draggable(false).perspective(true).anchor(0.5F, 0.5F).flat(true).zIndex(1000).alpha(1F);
                Marker maker = (Marker) mBaiduMap.addOverlay(optionHis);
                //添加点击
                Bundle bundle0 = new Bundle();//使用Bundle来进行信息传递
                if (gpsTrajectoryBean.isHasChild()) {
                    Log.e(TAG, "起:" + gpsTrajectoryBean.getGpstime() + " 止 " + gpsTrajectoryBean.getEndtime());
                    String timeinfo = moreThan30MIn(gpsTrajectoryBean.getGpstime(), gpsTrajectoryBean.getEndtime());
                    bundle0.putString("startTime", "起:" + gpsTrajectoryBean.getGpstime()); //bundle添加一个数据值
                    bundle0.putString("endTime", "止:" + gpsTrajectoryBean.getEndtime());
                    bundle0.putString("waitTime", "驻留时长:" + timeinfo);
                    bundle0.putString("address", "位置: " + gpsTrajectoryBean.getAddress());
                    bundle0.putString("name", "姓名: " + name);//bundle添加一个数据值s
                } else {
                    bundle0.putString("startTime", "时间:" + gpsTrajectoryBean.getGpstime()); //bundle添加一个数据值
                    bundle0.putString("address", "位置: " + gpsTrajectoryBean.getAddress());
                    bundle0.putString("name", "姓名: " + name);
                }
                bundle0.putBoolean("haschild", gpsTrajectoryBean.isHasChild());
                bundle0.putInt("type", 2);
                maker.setExtraInfo(bundle0);
                myc++;
                builder.include(point);
                listPt.add(point);
                clS.add(num);
                // The camera is refitted after every marker, and the last call covers all the
                // points.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - 100, mMapView.getHeight() - 200));
                recyle_layout.setVisibility(View.VISIBLE);

                String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                mMarkerLatLonList.put(id + "gps" + uuid, maker);
            }

            List<Integer> colors = new ArrayList<>();
            List<BitmapDescriptor> texs = new ArrayList<>();
            BitmapDescriptor s = BitmapDescriptorFactory //红色的线
                    .fromResource(R.mipmap.ic_point_line_red);
            // One texture with index 0 draws the whole line with that texture.
            colors.add(0);
            texs.add(s);
            PolylineOptions ooPolyline = new PolylineOptions().width(10) // 折线属性
                    .dottedLine(true)
                    .color(Color.parseColor("#1bbc9b")).//自定义颜色
            points(listPt)
                    .customTextureList(texs)
                    .textureIndex(colors);

            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            polylineList.put(id + "gps" + uuid, mPolyline); // 里面存的是线
        }
        // Closes the wait dialog that getGpsList opened.
        waitDialog.dismiss();
    }


    /*
     *  //        轨迹回放  app
     * @param fils
     * @param id
     * @param name
     */
    private void persionLines(List<UserLocalGpsBean.DataBean.AppTrajectoryBean> fils, String id, String name) {
        // Same as carLines for app points, using blue markers and extra info type 1.
        int size = fils.size();
        Log.e(TAG, "persionLines " + size);

        if (size == 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLng pointCur = getLatLng(fils.get(0).getLongitude() + "", fils.get(0).getLatitude() + "");
            View markerChi = LayoutInflater.from(this).inflate(R.layout.layout_marker_map_history, null, false);
            TextView markerTvChi = markerChi.findViewById(R.id.content);
            ImageView markerIvChi = markerChi.findViewById(R.id.markerIv);
            markerIvChi.setImageResource(R.mipmap.marker_blue_gaitubao_85x85);
            markerTvChi.setText(1 + "");
            BitmapDescriptor bitmapChi = BitmapDescriptorFactory.fromView(markerChi);
            MarkerOptions optionChi = new MarkerOptions();
            optionChi.position(pointCur).icon(bitmapChi).draggable(false).perspective(true).anchor(0.5F, 0.5F).flat(true).alpha(1F);
            Marker makerChild = (Marker) mBaiduMap.addOverlay(optionChi);
            Bundle bundle = new Bundle();
            bundle.putString("startTime", "时间:" + fils.get(0).getGpstime()); //bundle添加一个数据值
            bundle.putString("address", "位置: " + fils.get(0).getAddress());
            bundle.putString("name", "姓名: " + name);//bundle添加一个数据值
            bundle.putBoolean("haschild", false);
            bundle.putInt("type", 1);
            makerChild.setExtraInfo(bundle);
            builder.include(pointCur);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - 100, mMapView.getHeight() - 200));
            recyle_layout.setVisibility(View.VISIBLE);

            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            // Stored under the app prefix so "隐藏轨迹" finds it by id + "app".
            mMarkerLatLonList.put(id + "app" + uuid, makerChild);

        } else {
            List<LatLng> listPt = new ArrayList<>();
            List<Integer> clS = new ArrayList<Integer>();
            int myc = 1;
            int clnum = randomColor();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            UserLocalGpsBean.DataBean.AppTrajectoryBean pointChi = new UserLocalGpsBean.DataBean.AppTrajectoryBean();
            for (UserLocalGpsBean.DataBean.AppTrajectoryBean appTrajectoryBean : fils) {
                LatLng pointCur = getLatLng(appTrajectoryBean.getLongitude() + "", appTrajectoryBean.getLatitude() + "");
                // 添加内容覆盖物
                View markerChi = LayoutInflater.from(this).inflate(R.layout.layout_marker_map_history, null, false);
                TextView markerTvChi = markerChi.findViewById(R.id.content);
                ImageView markerIvChi = markerChi.findViewById(R.id.markerIv);
                markerIvChi.setImageResource(R.mipmap.marker_blue_gaitubao_85x85);
                markerTvChi.setText(myc + "");
                BitmapDescriptor bitmapChi = BitmapDescriptorFactory
                        .fromView(markerChi);
                MarkerOptions optionChi = new MarkerOptions();
                optionChi.position(pointCur).icon(bitmapChi).draggable(false).perspective(true).anchor(0.5F, 0.5F).flat(true).zIndex(1000).alpha(1F);
                Marker makerChild = (Marker) mBaiduMap.addOverlay(optionChi);
                Bundle bundle = new Bundle();
                if (appTrajectoryBean.isHasChild()) {
                    Log.e(TAG, "起:" + appTrajectoryBean.getGpstime() + " 止 " + appTrajectoryBean.getEndtime());
                    String timeinfo = moreThan30MIn(appTrajectoryBean.getGpstime(), appTrajectoryBean.getEndtime());
                    bundle.putString("startTime", "起:" + appTrajectoryBean.getGpstime()); //bundle添加一个数据值
                    bundle.putString("endTime", "止:" + appTrajectoryBean.getEndtime());
                    bundle.putString("waitTime", "驻留时长:" + timeinfo);
                    bundle.putString("address", "位置: " + appTrajectoryBean.getAddress());
                    bundle.putString("name", "姓名: " + name);//bundle添加一个数据值s
                } else {
                    bundle.putString("startTime", "时间:" + appTrajectoryBean.getGpstime()); //bundle添加一个数据值
                    bundle.putString("address", "位置: " + appTrajectoryBean.getAddress());
                    bundle.putString("name", "姓名: " + name);//bundle添加一个数据值s
                }
                bundle.putBoolean("haschild", appTrajectoryBean.isHasChild());
                bundle.putInt("type", 1);// 1 app 2 gps
                makerChild.setExtraInfo(bundle);
                myc++;
                builder.include(pointCur);
                listPt.add(pointCur);
                clS.add(clnum);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() - 100, mMapView.getHeight() - 200));
                recyle_layout.setVisibility(View.VISIBLE);

                String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                mMarkerLatLonList.put(id + "app" + uuid, makerChild);
            }

            List<Integer> colors = new ArrayList<>();
            List<BitmapDescriptor> texs = new ArrayList<>();
            BitmapDescriptor s = BitmapDescriptorFactory.fromResource(R.mipmap.line_test);
            colors.add(0);
            texs.add(s);
            PolylineOptions ooPolyline = new PolylineOptions().width(10) // 折线属性
                    .dottedLine(true)
                    .color(Color.parseColor("#1bbc9b")).//自定义颜色
            points(listPt)
                    .customTextureList(texs)
                    .textureIndex(colors);
            Polyline mPolyline = (Polyline) mBaiduMap.addOverlay(ooPolyline);
            String uuid = UUID.randomUUID().toString().replaceAll("-", "");
            polylineList.put(id + "app" + uuid, mPolyline); //
        }

        waitDialog.dismiss();
    }

    //    驻留时长
    private String moreThan30MIn(String gpstime, String endtime) {
        Log.e(TAG, "moreThan30MIn " + gpstime + "     " + endtime);
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long time1 = -1L;
        String res = "";
        try {
            Date d1 = sd.parse(gpstime);
            Date d2 = sd.parse(endtime);

            Long diff = Math.abs(d2.getTime() - d1.getTime());
            Log.e(TAG, "moreThan30MIn " + diff);
            // Splits the difference into days, hours, minutes and seconds, leaving out parts that
            // are zero. Example: 3,723,000 ms gives 1小时2分3秒. Equal times give an empty string, and
            // so does a ParseException.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            long minutes = (diff % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff % (1000 * 60)) / 1000;
            if (days != 0) {
                res = res + days + "天";
            }
            if (hours != 0) {
                res = res + hours + "小时";
            }
            if (minutes != 0) {
                res = res + minutes + "分";
            }
            if (seconds != 0) {
                res = res + seconds + "秒";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;

    }

    // WGS84 坐标转换为百度坐标
    private LatLng getLatLng(String lonText, String latitude) {
        // Arguments come longitude first, then latitude. Point takes x as longitude and y as
        // latitude, and the converted point is read back into LatLng as (y, x). Any non-numeric
        // text, including the string "null", makes parseDouble throw NumberFormatException.
        Point sourcePoint = new Point(Double.parseDouble(lonText), Double.parseDouble(latitude));
        // Source coordinates are treated as WGS84 and converted to Baidu map coordinates before
        // drawing.
        Point destPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
        return new LatLng(destPoint.y, destPoint.x);
    }

    /**
     * Returns an opaque color with each channel picked from 0 to 255.
     */
    public int randomColor() {
        Random random = new Random();
        int red = random.nextInt(256);
        int green = random.nextInt(256);
        int blue = random.nextInt(256);
        return Color.argb(255, red, green, blue);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);

        // Any other selectFlag value, such as -1 before a picker has opened, is ignored. The
        // chosen date is written as yyyy-MM-dd.
        if (selectFlag == 1) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            start = formatter.format(date);
            dateSelectDialog.setStart(start);
            LogUtil.e(TAG, "onDateSet 选中日期： " + start);

        } else if (selectFlag == 2) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            end = formatter.format(date);
            dateSelectDialog.setend(end);
            LogUtil.e(TAG, "onDateSet 选中日期： " + end);
        }
    }

    String start = "";
    String end = "";

//     定位相关
    public class MyLocationListener extends BDAbstractLocationListener {
        private int zoom;

        public MyLocationListener(int zoom) {
            this.zoom = zoom;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops early if the map view is already gone.
            if (mMapView == null) {
                return;
            }
            try {
                // A null location falls back to fixed coordinates and direction. The camera
                // animates to the point at this listener's zoom, and the point is set as the
                // my-location data.
                float direction = location == null ? 30 : location.getDirection();
                double lat = location == null ? 39.8710474 : location.getLatitude();
                double lon = location == null ? 116.38538 : location.getLongitude();
                LatLng old = new LatLng(lat, lon);
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(5)
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(direction)
                        .latitude(location == null ? 39.8710474 : location.getLatitude())
                        .longitude(location == null ? 116.38538 : location.getLongitude())
                        .build();

                //地图状态****************************************************
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(old).zoom(zoom);  // 缩放倍数
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//动画运行地图状态更新*****
                mBaiduMap.setMyLocationData(locData);//设置定位数据

            } catch (Exception e) {
            }

        }
    }

    // 搜索与地理编码的监听************************************************************************************************************
    @Override
    public void onGetSuggestionResult(SuggestionResult res) {}

    //翻译到经纬度
    @Override
    public void onGetGeoCodeResult(GeoCodeResult res) {
    }

    //翻译到地址
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
    }

    /**
     * Opens a detail window for a trajectory marker from the extra info stored when it was drawn.
     * A marker without extra info throws on bundle access, and the catch only logs it.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Log.e("onMarkerClick","onMarkerClick");
            try {
                View popWinView = LayoutInflater.from(SensitiveMapsPopActivity2.this).
                        inflate(R.layout.layout_marker_map_history_info, null, false);
                LinearLayout markerTv1 = popWinView.findViewById(R.id.title_layout);
                TextView name = popWinView.findViewById(R.id.name);
                TextView address1 = popWinView.findViewById(R.id.address);
                TextView time = popWinView.findViewById(R.id.timeval);
                TextView start = popWinView.findViewById(R.id.stime);
                TextView end = popWinView.findViewById(R.id.etime);
                ImageView close = popWinView.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBaiduMap.hideInfoWindow();
                    }
                });
                LatLng ll = marker.getPosition();
                Bundle bundle = marker.getExtraInfo();
                // type 1 marks app trajectory markers (light blue title) and 2 marks gps ones
                // (light red title). haschild decides whether the end time and stay-duration rows
                // are shown.
                int type = bundle.getInt("type");
                boolean haschild = bundle.getBoolean("haschild");
                if (haschild) {
                    time.setVisibility(View.VISIBLE);
                    end.setVisibility(View.VISIBLE);
                    String startTime = bundle.getString("startTime");
                    String endTime = bundle.getString("endTime");
                    String waitTime = bundle.getString("waitTime");
                    String address = bundle.getString("address");
                    String nameText = bundle.getString("name");
                    name.setText(nameText);
                    address1.setText(address);
                    time.setText(waitTime);
                    end.setText(endTime);
                    start.setText(startTime);

                } else {
                    time.setVisibility(View.GONE);
                    end.setVisibility(View.GONE);
                    String startTime = bundle.getString("startTime");
                    String address = bundle.getString("address");
                    String nameText = bundle.getString("name");
                    name.setText(nameText);
                    address1.setText(address);
                    start.setText(startTime);
                }
                if (type == 1) {
                    markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_blue));
                } else {
                    markerTv1.setBackground(getResources().getDrawable(R.drawable.mark_background_shape_light_red));
                }

                // The window is offset by -100 on the y axis relative to the marker position.
                InfoWindow showMark = new InfoWindow(popWinView, ll, -100);
                mBaiduMap.showInfoWindow(showMark);
                // Once a trajectory marker's window is shown, the current-position bookkeeping is
                // emptied and the list redrawn, so every item offers "当前位置" again.
                infoWindowList.clear();
                cNames.clear();
                sensitiveMapsPopListAdapter.reload(popItemBeans, cNames, hNames);
            } catch (Exception e) {
                Log.e(TAG, "err " + e.getMessage());
            }
            return false;
        }
    };


}
