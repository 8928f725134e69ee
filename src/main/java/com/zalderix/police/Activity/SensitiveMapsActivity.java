/*
 * Shows a Baidu map in one of several modes chosen by the "intentFlag" extra: plotting location
 * records as online/offline markers, redisplaying a saved area, showing a single gathering record
 * with a radius circle, or letting the user drag out a rectangle or circle and post it as a named
 * area. Start-up runs initView, which reads the flag, and then initDatas, which builds the map,
 * search objects, location client and confirm popup in initMapSetting before setMaker picks the
 * mode. Incoming record and area coordinates are treated as WGS84 and converted to Baidu
 * coordinates before drawing, and the confirmed area is converted back before it is posted. In
 * selection mode the square and round buttons lock scrolling and route touches to onTouch. onTouch
 * keeps the drag corners in points1 and points2 and redraws the shared polygon or circle field
 * through addPoints, which the popup's confirm handler then reads.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.map.Overlay;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.FragmentJzQuery;
import com.zalderix.police.Moudle.TogetherBean;
import com.zalderix.police.R;
import com.zalderix.police.Utils.CoordinateUtil;
import com.zalderix.police.Utils.DoubleUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.ClearEditText;
import com.zalderix.police.View.TotalListView;
import com.zalderix.police.View.poplayouts.PopupLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the map, geocoder and suggestion callbacks implemented here, only the touch callback does any
 * work. The geocode and suggestion results are ignored, and marker clicks are reported as not
 * consumed.
 */
public class SensitiveMapsActivity extends BaseActivity implements BaiduMap.OnMapTouchListener,BaiduMap.OnMarkerClickListener, OnGetGeoCoderResultListener, OnGetSuggestionResultListener {


    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(com.zalderix.safety.R.id.payRecode)
    TextView payRecode;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.square)
    TextView square;
    @BindView(R.id.round)
    TextView round;
    @BindView(R.id.noRule)
    TextView noRule;

    /**
     * Assigned in initMapSetting. Every drawing, touch and location method dereferences it, so
     * none of them may run before that call.
     */
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder = null;
    private UiSettings mUiSettings;
    /**
     * Replaced with a new client on each initLocation call. onDestroy stops whichever client is
     * held here at that time.
     */
    private LocationClient mLocationClient;
    /**
     * Zoom level handed to initLocation at start-up. The location listener then centres the map on
     * the user's position at this level.
     */
    private int zoom = 17;
    /**
     * Coordinate type name given to the location client. Fixes therefore arrive already in Baidu's
     * bd09ll system and can be shown on the map without conversion.
     */
    private String bd09ll = "bd09ll";
    @BindView(R.id.radioGroup)
    LinearLayout radioGroup;
    @BindView(R.id.areasafe_list_item_rl)
    RelativeLayout areasafeListItemRl;
    @BindView(R.id.layout)
    ConstraintLayout layout;

    private TextView areaOk;
    private TextView areaCancle;
    private ClearEditText areaInput;
    private PopupLayout popupLayout;
    /**
     * Either "square" or "around", set by the shape buttons and defaulting to "square". addPoints
     * uses it to choose between drawing a polygon or a circle, and the confirm handler uses it to
     * choose which overlay to read.
     */
    private String type = "square";
    /**
     * Map position under the finger at ACTION_DOWN. It is the fixed corner of the rectangle or the
     * centre of the circle.
     */
    private LatLng points1;
    /**
     * Map position under the finger at the latest ACTION_MOVE. It equals points1 until the finger
     * moves, which onTouch uses to tell a tap from a drag.
     */
    private LatLng points2;
    /**
     * Latest rectangle preview drawn by addPoints. onTouch removes it before each redraw so only
     * one preview stays on the map.
     */
    private Polygon polygon;
    /**
     * Latest circle preview drawn by addPoints. It is removed and redrawn on each move, the same
     * way as the polygon.
     */
    private Circle circle;
    private Animation animateOut;
    private Animation animateIn;
    private RelativeLayout areaList;
    private TotalListView totalListView;
    /**
     * Mode selector. "adapter", "makeMaker", "reshow" and "makeMakerJJ" are checked by name, and
     * any other value falls through to the area-selection mode.
     */
    private String intentFlag;
    private Overlay overlay;
    private SuggestionSearch search = null;
    private String areaName;
    /**
     * Collects the confirmed area's points after conversion back to WGS84 and is posted with the
     * MAPINTENT event. The handler appends to it and nothing in this class clears it.
     */
    private List<LatLng> pointsConversion = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requests event-bus registration, so that the REFRESHMAP event posted from
        // onActivityResult can reach onEventMainThread.
        setRegisteredEventBus(true);
        try {
            // Read once here. Every later mode check compares against this value rather than
            // re-reading the intent.
            intentFlag = getIntent().getStringExtra("intentFlag");
        } catch (Exception e) {
        }
        // Loaded once and reused. onTouch plays the out-animation when it hides the area list
        // before showing the confirm popup.
        animateOut = AnimationUtils.loadAnimation(SensitiveMapsActivity.this, R.anim.arealist_bottom_out);
        animateIn = AnimationUtils.loadAnimation(SensitiveMapsActivity.this, R.anim.arealist_bottom_in);
        // totalListView is looked up inside the included area list rather than on the whole
        // activity layout.
        areaList = findViewById(R.id.area_list);
        totalListView = areaList.findViewById(R.id.listview);


    }

    @Override
    protected void initDatas() {

        // The title bar's left action simply closes the screen.
        titlebar.setLeftClickListener(v -> {
            finish();
        });
        payRecode.setVisibility(View.GONE);
        // Shows the GPS prompt when location is off. Returning from the settings screen comes back
        // through onActivityResult with the GPSCODE request code.
        isOpenGps();
        // Must come before setMaker, because every mode in setMaker draws on or configures
        // mBaiduMap, which this call creates.
        initMapSetting();
        // drawn once the map exists
        setMaker();

    }

    /**
     * Builds the map object, search helpers, location client and the area-confirm popup. The
     * popup's three views are created here, so initListener, which attaches their click handlers,
     * can only work once this has run.
     */
    private void initMapSetting() {
        // Privacy consent for the Baidu location SDK, given before initLocation constructs the
        // LocationClient.
        LocationClient.setAgreePrivacy(true);
        mBaiduMap = mMapView.getMap();
        // Removes any overlays so each screen starts from an empty map.
        mBaiduMap.clear();
        mBaiduMap.setMyLocationEnabled(true);
        //百度地图隐藏放大缩小的按钮，使用自定义控件
        mMapView.showZoomControls(false);
        // 地图最大和最小层级的缩放级别
        mBaiduMap.setMaxAndMinZoomLevel(20, 3);
        // Registers this activity as marker listener. onMarkerClick returns false, so clicks fall
        // through to the map's own handling.
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 创建地理编码检索实例,监听返回的结果
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // The suggestion search is created and later destroyed in onDestroy, but its results
        // callback does nothing.
        search = SuggestionSearch.newInstance();
        search.setOnGetSuggestionResultListener(this);

        // Starts the one-shot location request. Its callback may call setMaker again once a fix
        // arrives.
        initLocation(zoom);
        // Confirm popup shown after a drag. areaOk, areaCancle and areaInput are looked up inside
        // this inflated view, not the activity layout.
        View view = View.inflate(this, R.layout.layout_area_done, null);
        popupLayout = PopupLayout.init(this, view, false);
        popupLayout.setWidth(-1, true);
        areaOk = view.findViewById(R.id.area_ok_tv);
        areaCancle = view.findViewById(R.id.cancle_tv);
        areaInput = view.findViewById(R.id.area_name_et);
    }

    /**
     * 在地图上标注各位置点，并显示在线/离线状态
     */
    private void makeMare(JSONArray jsonArray, boolean isShow, int frequency) {
        // Runs once per record, each inside its own try, so a record with a bad coordinate or time
        // is logged and skipped while the rest are still drawn. The map is re-centred for every
        // record, so the view ends on the last record that drew without error. isShow switches the
        // name key to "sname" and the time key to "intime", changes the status rule and adds the
        // geometry overlay.
        LogUtils.e("makeMare",jsonArray);
            for (int i = 0; i < jsonArray.size(); i++) {
                try {
                JSONObject dataInfo = (JSONObject) jsonArray.get(i);
                // A missing "sourcetype" defaults to "5". Only "1" selects the car icons, and
                // every other value gets the person icons.
                String sourcetype = dataInfo.getString("sourcetype") == null ? "5" : dataInfo.getString("sourcetype");
                String longitude = dataInfo.getString("longitude"); // 当前经度
                String latitude = dataInfo.getString("latitude"); // 当前纬度
                String name = dataInfo.getString(isShow ? "sname" : "name");
                String address = dataInfo.getString("address");
                String gpstime = isShow ? dataInfo.getString("intime") : dataInfo.getString("gpstime");
                String table = dataInfo.getString("table");
                String addressLift = "";
                // Trims the address to the text after the first "]," and, if that contains a digit
                // and a "[", cuts at the first "[". For example "[A],Main St[12]" splits into "[A"
                // and "Main St[12]", and the second part becomes "Main St". An address without
                // "]," leaves addressLift empty, and the raw address is shown instead.
                if (!TextUtils.isEmpty(address)) {
                    String[] split = null;
                    if (address.contains("],")) {
                        split = address.split("],");
                    }
                    if (split != null && split.length > 1) {
                        addressLift = split[1];
                        if (containDigit(addressLift) && addressLift.contains("[")) {
                            String[] split2 = addressLift.split("\\[");
                            addressLift = split2[0];
                        }
                    }
                }
                String onlineTime = "";
                // When the record has no "gpstime" key, an empty string is parsed as the record
                // time.
                if (dataInfo.containsKey("gpstime")) {
                    // 获取时间
                    onlineTime = dataInfo.getString("gpstime");
                }
                long onLineTimeMills = System.currentTimeMillis();
                long dataTimeMills = TimeUtils.string2Millis(String.valueOf(onlineTime), "yyyy-MM-dd HH:mm:ss");

                // A null or non-numeric coordinate throws here, so that record gets no marker.
                double lon = Double.parseDouble(longitude);
                double lat = Double.parseDouble(latitude);
                Point sourcePoint = new Point(lon, lat);
                // Record coordinates are taken as WGS84 and converted. LatLng takes latitude
                // first, so y comes before x.
                Point baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
                LatLng latLng = new LatLng(baiduPoint.y,baiduPoint.x);
                //创建BitmapDescriptor对象，位置描述涉及到的小图标
                View view1 = LayoutInflater.from(this).inflate(R.layout.layout_marker_bitmap1, null, false);
                // The marker's look is a whole inflated layout. Every text and image has to be set
                // before BitmapDescriptorFactory.fromView renders it into the icon.
                TextView markerTv = view1.findViewById(R.id.markerTv);
                TextView statusText = view1.findViewById(R.id.status);
                LinearLayout markerLayout = view1.findViewById(R.id.markerTv1);
                ImageView markerIv = view1.findViewById(R.id.markerIv);
                if (isShow) {
                    // A frequency of 0, which is also the default when the intent has no
                    // "frequency" extra, shows every record as offline without checking its time.
                    if(frequency == 0){
                        markerLayout.setBackground(getDrawable(R.drawable.not_on_line));
                        if (sourcetype.equals("1")) {
                            markerIv.setImageResource(R.mipmap.car_offline);
                        } else {
                            markerIv.setImageResource(R.mipmap.peooffline);
                        }
                        statusText.setText("状态：离线");
                    }else{
                        // A record counts as online only if its "gpstime" is within frequency plus
                        // three minutes of now. For example, frequency 5 gives 8 × 60 × 1000 =
                        // 480000 ms. The check uses "gpstime" even in the isShow branch, where
                        // the displayed time comes from "intime".
                        if(onLineTimeMills - dataTimeMills > (frequency+3)*60*1000){
                            markerLayout.setBackground(getDrawable(R.drawable.not_on_line));
                            if (sourcetype.equals("1")) {
                                markerIv.setImageResource(R.mipmap.car_offline);
                            } else {
                                markerIv.setImageResource(R.mipmap.peooffline);
                            }
                            statusText.setText("状态：离线");
                        }else{
                            markerLayout.setBackground(getDrawable(R.drawable.edittext_bg_biue_fill));
                            if (sourcetype.equals("1")) {
                                markerIv.setImageResource(R.mipmap.car_inline);
                            } else {
                                markerIv.setImageResource(R.mipmap.peo_inline);
                            }
                            statusText.setText("状态：在线");
                        }
                    }
                } else {
                    // Without isShow the server's own "linestate" text decides the status and
                    // frequency is ignored.
                    if ("在线".equals(dataInfo.getString("linestate"))) {
                        // Only the exact text "在线" counts as online, and a missing "linestate"
                        // shows as offline.
                        markerLayout.setBackground(getDrawable(R.drawable.edittext_bg_biue_fill));
                        if (sourcetype.equals("1")) {
                            markerIv.setImageResource(R.mipmap.car_inline);
                        } else {
                            markerIv.setImageResource(R.mipmap.peo_inline);
                        }
                        statusText.setText("状态：在线");
                    } else {
                        markerLayout.setBackground(getDrawable(R.drawable.not_on_line));
                        if (sourcetype.equals("1")) {
                            markerIv.setImageResource(R.mipmap.car_offline);
                        } else {
                            markerIv.setImageResource(R.mipmap.peooffline);
                        }
                        statusText.setText("状态：离线");
                    }
                }
                TextView address_tv = view1.findViewById(R.id.address);
                TextView time_tv = view1.findViewById(R.id.time);
                TextView lont = view1.findViewById(R.id.lont);
                TextView lat_tv = view1.findViewById(R.id.lat);
                address_tv.setText(("预警位置：" + (TextUtils.isEmpty(addressLift) ? address : addressLift)));
                // The label prefix depends on isShow. The parsed addressLift is preferred, with a
                // fallback to the untrimmed address when parsing produced nothing.
                address_tv.setText((isShow ? "预警位置：" : "位置：") + (TextUtils.isEmpty(addressLift) ? address : addressLift));
                lont.setText(("经度：" + longitude));
                lat_tv.setText(("纬度：" + latitude));
                markerTv.setText(("姓名：" + name));
                time_tv.setText(("时间：" + gpstime));
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view1);
                //位置标注
                MarkerOptions markerOption = new MarkerOptions();
                // anchor(0.5f, 1.0f) puts the bottom centre of the icon on the record's position,
                // so the card sits above the point.
                markerOption.position(latLng).icon(bitmapDescriptor).draggable(false).perspective(true).anchor(0.5f, 1.0f).flat(true).alpha(1);
                Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOption);
                //设置地图新中心点
                MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(18).build();

                // Warning records carry a JSON "content" whose "r" is used as the circle radius in
                // metres. If it cannot be parsed, the radius stays 1000. The zoom is lowered to 15
                // so the circle fits on screen.
                if(table != null && "zd_warn_record".equals(table)){
                    TogetherBean togetherBean =  GsonUtils.fromJson(dataInfo.getString("content"), TogetherBean.class);
                    int r  = 1000;
                    try {
                        r = Integer.parseInt(togetherBean.getR());
                    }catch (Exception e){
                        LogUtils.e("预警详情", " err "+ e.getMessage());
                    }
                    //画出半径
                    CircleOptions ooCircle = new CircleOptions();
                    // Radius is an int in metres, centred on the converted marker position.
                    ooCircle.center(latLng).radius(r)
                            .fillColor(getResources().getColor(R.color.query1))
                            .stroke(new Stroke(2, getResources().getColor(R.color.query)));
                    mBaiduMap.addOverlay(ooCircle);
                    mMapStatus = new MapStatus.Builder().target(latLng).zoom(15).build();
                }


                // The stored area is drawn through makeGraphics, which also moves the map. The
                // setMapStatus call that follows then re-centres on the marker, so the view ends
                // on the marker rather than the area.
                if (isShow) {
                    String reserveType = dataInfo.getString("geomType");
                    String reserveG = dataInfo.getString("geom");
                    String reserveR = dataInfo.getString("radius");
                    if (!TextUtils.isEmpty(reserveG) && !reserveG.equals("")) {
                        makeGraphics(reserveG, reserveType, reserveR);
                    }
                }
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);

                } catch (Exception c) {
                    LogUtils.e("makeMare  ", " err "+ c.getMessage());
                }
            }
    }

    /**
     * Draws one gathering record from short keys: "j" longitude, "w" latitude, "r" radius, "addr",
     * "t" time and "m" name. It always uses the person icons and the same frequency rule as
     * makeMare. It then zooms to 16 and turns off the own-location layer. Any exception, such as
     * an unparsable coordinate, ends the method silently with nothing or only part drawn.
     */
    private void makeMareJJ(JSONObject dataInfo, int frequency) {
        try {
            String longitude = dataInfo.getString("j"); // 当前经度
            String latitude = dataInfo.getString("w"); // 当前纬度
            String radius = dataInfo.getString("r"); // 半径
            String address = dataInfo.getString("addr"); // 位置
            String gpstime = dataInfo.getString("t"); // 时间
            String name = dataInfo.getString("m"); // 姓名
            String time = "";

            double lon = Double.parseDouble(longitude);
            double lat = Double.parseDouble(latitude);
            Point sourcePoint = new Point(lon, lat);
            Point baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
            LatLng latLng = new LatLng(baiduPoint.y,baiduPoint.x);
            //创建BitmapDescriptor对象，位置描述涉及到的小图标
            View view1 = LayoutInflater.from(this).inflate(R.layout.layout_marker_bitmap1, null, false);
            TextView markerTv = view1.findViewById(R.id.markerTv);
            TextView statusText = view1.findViewById(R.id.status);
            LinearLayout markerLayout = view1.findViewById(R.id.markerTv1);
            ImageView markerIv = view1.findViewById(R.id.markerIv);
            TextView time_tv = view1.findViewById(R.id.time);
            long onLineTimeMills = System.currentTimeMillis();
            // "t" is the only time used here, both for the status check and as the displayed time.
            long dataTimeMills = TimeUtils.string2Millis(String.valueOf(gpstime), "yyyy-MM-dd HH:mm:ss");

            if(frequency == 0){
                markerLayout.setBackground(getDrawable(R.drawable.not_on_line));
                markerIv.setImageResource(R.mipmap.peooffline);
                statusText.setText("状态：离线");
            }else{
                // With frequency 5, for example, the record stays online for (5+3)·60·1000 =
                // 480000 ms after its time.
                if(onLineTimeMills - dataTimeMills > (frequency+3)*60*1000){
                    markerLayout.setBackground(getDrawable(R.drawable.not_on_line));
                    markerIv.setImageResource(R.mipmap.peooffline);
                    statusText.setText("状态：离线");
                }else{
                    markerLayout.setBackground(getDrawable(R.drawable.edittext_bg_biue_fill));
                    markerIv.setImageResource(R.mipmap.peo_inline);
                    statusText.setText("状态：在线");
                }
            }
            time = gpstime;
            TextView address_tv = view1.findViewById(R.id.address);
            TextView lont = view1.findViewById(R.id.lont);
            TextView lat_tv = view1.findViewById(R.id.lat);
            address_tv.setText("位置：" + address);
            lont.setText(("经度：" + longitude));
            lat_tv.setText(("纬度：" + latitude));
            markerTv.setText(("姓名：" + name));
            time_tv.setText(("时间：" + time));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view1);
            //位置标注
            MarkerOptions markerOption = new MarkerOptions();
            // Same marker placement as makeMare, with the icon's bottom centre on the point.
            markerOption.position(latLng).icon(bitmapDescriptor).draggable(false).perspective(true).anchor(0.5f, 1.0f).flat(true).alpha(1);
            Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOption);

            CircleOptions circleOptions = new CircleOptions();
            // An empty radius falls back to 100 metres. A decimal value is truncated, so "250.7"
            // draws 250 m.
            if(TextUtils.isEmpty(radius)){
                radius = "100";
            }
            circleOptions.center(latLng)
                    .radius((int)(Double.parseDouble(radius)))
                    .fillColor(getResources().getColor(R.color.query1))
                    .stroke(new Stroke(2, getResources().getColor(R.color.query)));
            mBaiduMap.addOverlay(circleOptions);

            moveMap(latLng,16f);
            // Hides the user's own location dot so only the gathering marker and circle remain.
            mBaiduMap.setMyLocationEnabled(false);
        } catch (Exception c) {
        }
    }

    // 判断字符串是否包含数字, 包含则为 true, 如果 str 为 null, 抛出异常
    public static boolean containDigit(String str) {
        // Only ASCII '0' to '9' count. Full-width digits and other Unicode digits return false.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a fresh location client, asks for one high-accuracy fix in bd09ll with an address,
     * and wires the shape buttons. It is called at start-up with the field zoom and again from
     * REFRESHMAP with 17. Each call therefore replaces the client and the three click listeners.
     */
    private void initLocation(int zoom) {
        try {
            mLocationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            // If construction fails, the client is still null and the setLocOption call below
            // throws.
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // The coordinate type is set twice to the same "bd09ll" value.
        option.setCoorType(bd09ll);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        // setOnceLocation(true) asks for a single fix, so the listener is expected to fire once
        // per initLocation call.
        option.setScanSpan(100);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setOnceLocation(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener(zoom);
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);

        // Selecting rectangle mode highlights only this button and locks the map for dragging.
        // type is set after squareMothod, which is harmless because type is only read once a touch
        // arrives.
        square.setOnClickListener(v -> {
            square.setSelected(true);
            round.setSelected(false);
            clean.setSelected(false);
            squareMothod();
            type = "square";
        });
        // Circle mode uses the same locking method. Only type and the button highlight differ from
        // rectangle mode.
        round.setOnClickListener(v -> {
            squareMothod();
            type = "around";
            square.setSelected(false);
            round.setSelected(true);
            clean.setSelected(false);
        });
        // Clearing also installs the touch listener and locks scrolling. A drag after clearing
        // still draws a shape of the last chosen type.
        clean.setOnClickListener(v -> {
            square.setSelected(false);
            round.setSelected(false);
            clean.setSelected(true);
            mBaiduMap.setOnMapTouchListener(this);
            mBaiduMap.getUiSettings().setScrollGesturesEnabled(false);
            clean();
            Xtoastutils.info("已清除");
        });
    }

    @Override
    protected int initLayout() {
        // Layout resource used by BaseActivity to build this screen.
        return R.layout.activity_sensitive_map;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResults) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // false reports the click as not consumed.
        return false;

    }

    /**
     * 定位的数据接受
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Zoom level used when centring on the fix, fixed when the listener is created.
         */
        private int zoom;

        public MyLocationListener(int zoom) {
            this.zoom = zoom;
        }

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // In "makeMaker" and "reshow" modes the fix itself is ignored and only setMaker is run
            // again. In every other mode the map is centred on the fix first.
            if(intentFlag.equals("makeMaker")||intentFlag.equals("reshow")){
                setMaker();
            }else{
            // A null fix or a missing map view ends the callback without drawing.
            if (null == location) {
                return;
            }
            // map view 销毁后不在处理新接收的位置
            if (null == mMapView) {
                return;
            }

            float direction = location.getDirection();

            // Accuracy radius and heading feed the own-location layer. Its icon and colours come
            // from the configuration that setMaker sets in selection mode.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(direction)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .build();


            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();

            builder.target(ll).zoom(zoom);
            // Animated move to the fix at the listener's zoom, whereas the drawing methods jump
            // without animation through setMapStatus.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));



            mBaiduMap.setMyLocationData(locData);

            // After centring, setMaker is run again so the mode's title, buttons and drawing are
            // applied.
            setMaker();
            }
        }
    }

    /**
     * 根据不同的图形，制作图形覆盖物
     */
    private void makeGraphics(String reserveG, String reserveType, String reserveR) {

        // Draws a saved area from a "lon,lat" string for a circle, or "lon,lat;lon,lat;..." for a
        // rectangle or polygon. Each pair is converted from WGS84, and the map moves to the first
        // point. Any failure outside the rectangle branch is swallowed with nothing drawn. An
        // unknown reserveType draws nothing.
        try {
            // 缩放级别
            float zoom = Sputils.get(reserveG,0f);
            // A stored zoom of 0, or no stored value at all (the 0f default), falls back to 17.
            if (zoom==0f) {
                zoom = 17;
            }
            if (reserveType.equals("circle")) {
                // Each geom pair is "x,y". The first value is the longitude and goes to Point x.
                String[] split = reserveG.split(",");
                // A geom without a comma throws at split[1], and the outer catch drops the circle
                // without a message.
                if (split != null && split.length != 0) {
                    String lonText = split[0];
                    String latText = split[1];

                    double lon = Double.parseDouble(lonText);
                    double lat = Double.parseDouble(latText);
                    Point sourcePoint = new Point(lon, lat);
                    Point baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
                    LatLng latLng = new LatLng(baiduPoint.y,baiduPoint.x);

                    CircleOptions circleOptions = new CircleOptions();
                    // The radius string is parsed as a double and truncated to whole metres. A
                    // null or non-numeric radius throws and is dropped by the outer catch.
                    circleOptions.center(latLng)
                            .radius((int)(Double.parseDouble(reserveR)))
                            .fillColor(getColor(R.color.query1))
                            .stroke(new Stroke(2, getColor(R.color.query1)));
                    mBaiduMap.addOverlay(circleOptions);

                    moveMap(latLng,zoom);
                }

            } else if (reserveType.equals("rectangle")) {
                // A bad vertex in a rectangle logs the error and shows a toast instead of failing
                // silently like the other shapes.
                try {
                    String[] split = reserveG.split(";");
                    List<LatLng> points = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        String[] split1 = split[i].split(",");
                        String lonText = split1[0];
                        String latText = split1[1];
                        double lon = Double.parseDouble(lonText);
                        double lat = Double.parseDouble(latText);
                        Point sourcePoint = new Point(lon, lat);
                        Point baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
                        LatLng latLng = new LatLng(baiduPoint.y,baiduPoint.x);
                        points.add(latLng);
                    }
                    PolygonOptions ooPolygon = new PolygonOptions()
                            .points(points)
                            .fillColor(getResources().getColor(R.color.query1))
                            .stroke(new Stroke(5, getResources().getColor(R.color.query1)));
                    mBaiduMap.addOverlay(ooPolygon);

                    moveMap(points.get(0),zoom);
                } catch (Exception c) {
                    try {
                        LogUtils.iTag("错误日志信息", c.getMessage());
                        Xtoastutils.info("位置信息获取异常，暂无法查看");
                    } catch (Exception c1) {
                    }
                }

            } else if (reserveType.equals("polygon")) {
                //动态画多边形

                String[] split = reserveG.split(";");
                // Polygons are drawn as an unfilled polyline. The first point is appended again to
                // close the outline, so "a;b;c" becomes a, b, c, a.
                List<LatLng> points = new ArrayList<>();
                LatLng p1 = null;
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split(",");
                    String lonText = split1[0];
                    String latText = split1[1];
                    double lon = Double.parseDouble(lonText);
                    double lat = Double.parseDouble(latText);
                    Point sourcePoint = new Point(lon, lat);
                    Point baiduPoint = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, sourcePoint);
                    LatLng latLng = new LatLng(baiduPoint.y,baiduPoint.x);
                    points.add(latLng);
                    if (i == 0) {
                        p1 = new LatLng(baiduPoint.y,baiduPoint.x);
                    }
                }
                points.add(p1);

                PolylineOptions polylineOptions = new PolylineOptions().width(10).color(getColor(R.color.pink2)).points(points);
                mBaiduMap.addOverlay(polylineOptions);
                moveMap(points.get(0),zoom);
            }

        }catch (Exception c){
        }
    }

    //地图移动点
    private void moveMap(LatLng location,Float zoom) {
        // Jumps to the point and zoom without animation. The boxed zoom must not be null.
        MapStatus mapStatus = null;
        mapStatus = new MapStatus.Builder().target(location).zoom(zoom).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }


    /**
     * Locking scroll gestures makes a finger drag reach onTouch as a shape drag instead of panning
     * the map.
     */
    private void squareMothod() {
        Xtoastutils.info("地图已锁定，请滑动选区");
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(false);
        mBaiduMap.setOnMapTouchListener(this::onTouch);
    }


    /**
     * GPS state is checked through FragmentJzQuery.isOPen. The prompt uses GPSCODE, so its result
     * returns through onActivityResult.
     */
    private void isOpenGps() {
        if (!FragmentJzQuery.isOPen(this)) {
            new AlertDialogs(this).showGpsPopWindow(this, FragmentJzQuery.GPSCODE);
        }
    }

    /**
     * Drag handler. DOWN fixes the start point, each MOVE replaces the preview with a new shape
     * from start to finger, and UP either cancels a tap or opens the name popup. An UP or MOVE
     * with no preceding DOWN leaves points1 null, and the resulting exception is swallowed.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        try {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                points1 = mBaiduMap.getProjection().fromScreenLocation(new android.graphics.Point((int) motionEvent.getX(), (int) motionEvent.getY()));
                points2 = points1;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                points2 = mBaiduMap.getProjection().fromScreenLocation(new android.graphics.Point((int) motionEvent.getX(), (int) motionEvent.getY()));
                // Both previews are removed whatever the type, so switching shapes between drags
                // never leaves an old one behind.
                if (polygon != null) {
                    polygon.remove();
                }
                if (circle != null) {
                    circle.remove();
                }
                addPoints(points1, points2);
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP)

            {
                // Exact equality means no MOVE was seen between DOWN and UP. A plain tap clears
                // the map, removes this listener and unlocks scrolling.
                if (points2.latitude == points1.latitude && points2.longitude == points1.longitude) {
                    clean();
                    mBaiduMap.setOnMapTouchListener(null);
                    mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
                    Xtoastutils.info("滑动创建防护区域！");
                    return;
                }
                // The area list is hidden with the out-animation so it does not cover the name
                // popup.
                if (areaList.getVisibility() == View.VISIBLE) {
                    areaList.startAnimation(animateOut);
                    areaList.setVisibility(View.GONE);
                }
                popupLayout.show();
            }
        } catch (Exception c) {
        }
    }

    /**
     * map.clear() removes every overlay, including markers and the previews, and dismisses the
     * confirm popup if it exists.
     */
    private void clean() {
        mBaiduMap.clear();
        if (popupLayout != null) {
            popupLayout.dismiss();
        }
    }

    /**
     * Builds the two remaining rectangle corners by swapping coordinates between the dragged
     * points. For example, (30, 120) and (31, 121) as (lat, lng) give p1 = (30, 121) and p2 = (31,
     * 120). The order latlng1, p1, latlng2, p2 walks the perimeter without crossing.
     */
    private void addPoints(LatLng latlng1, LatLng latlng2) {

        LatLng p1 = new LatLng(latlng1.latitude, latlng2.longitude);
        LatLng p2 = new LatLng(latlng2.latitude, latlng1.longitude);
        List<LatLng> points = new ArrayList<>();
        points.add(latlng1);
        points.add(p1);
        points.add(latlng2);
        points.add(p2);
        if (type.equals("square")) {
            polygon = (Polygon) mBaiduMap.addOverlay(new PolygonOptions()
                    .points(points)
                    .stroke(new Stroke(1, getResources().getColor(R.color.query1)))
                    .fillColor(getResources().getColor(R.color.query1)));
        } else {
            // DistanceUtil gives metres between centre and finger. Math.floor makes 152.8 m into a
            // 152 m circle.
            double radius = Math.floor(DistanceUtil.getDistance(latlng2, latlng1));
            circle = (Circle) mBaiduMap.addOverlay(new CircleOptions().center(latlng1).radius((int) radius).fillColor(getResources().getColor(R.color.pink1)).stroke(new Stroke(1, getResources().getColor(R.color.pink1))));

        }

    }


    /**
     * Shows the shape buttons only in selection mode, then sets the title and draws according to
     * intentFlag. Any exception, including a null intentFlag, is caught and leaves the screen as
     * it was.
     */
    private void setMaker() {
        try {
        if (intentFlag.equals("adapter") || intentFlag.equals("makeMaker") || intentFlag.equals("reshow")||intentFlag.equals("makeMakerJJ")) {
            radioGroup.setVisibility(View.GONE);
        } else {
            radioGroup.setVisibility(View.VISIBLE);
        }

        if (intentFlag.equals("makeMaker")) {
            titlebar.setTitle("查看位置");
            // isShow, makeArray and frequency are passed straight to makeMare. An empty makeArray
            // draws nothing.
            boolean isShow = getIntent().getBooleanExtra("isShow", false);
            String makeArray = getIntent().getStringExtra("makeArray");
            int frequency = getIntent().getIntExtra("frequency", 0);
            if (!TextUtils.isEmpty(makeArray)) {
                JSONArray jsonArray = JSONArray.parseArray(makeArray);
                makeMare(jsonArray, isShow,frequency);
            }
        } else if (intentFlag.equals("reshow")) {
            titlebar.setTitle("查看选区");
            String reserveG = getIntent().getStringExtra("geom");
            String reserveType = getIntent().getStringExtra("type");
            String reserveR = getIntent().getStringExtra("radius");
            // The "area" type is skipped without a message. Other types need a non-empty geom, or
            // a toast is shown.
            if (!reserveType.equals("area")) {
                if (!TextUtils.isEmpty(reserveG) && !reserveG.equals("")) {
                    makeGraphics(reserveG, reserveType, reserveR);
                } else {
                    Xtoastutils.info("无选区数据，暂无法查看");
                }
            }
        }else if (intentFlag.equals("makeMakerJJ")) {
            titlebar.setTitle("查看聚集");
            String makeArray = getIntent().getStringExtra("makeArray");
            int frequency = getIntent().getIntExtra("frequency", 0);
            LogUtils.iTag("频率",frequency+"");
            // The JSON string is parsed as a single object, not an array, and drawn with
            // makeMareJJ.
            JSONObject jsonObject = JSON.parseObject(makeArray);
            makeMareJJ(jsonObject,frequency);
        } else {
            titlebar.setTitle("地图选区");
            // NORMAL mode shows the location dot without making the map follow it. The accuracy
            // circle uses a translucent colour (alpha 0x33) for both fill and stroke.
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.lacation2),
                    Color.parseColor("#331890FF"), Color.parseColor("#331890FF"));
            mBaiduMap.setMyLocationConfiguration(configuration);
        }
        } catch (Exception c) {
        }
    }

    /**
     * On REFRESHMAP the GPS state is checked again. If it is still off the prompt reappears, and
     * if it is on the location request restarts with zoom 17.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case REFRESHMAP:
                if (!FragmentJzQuery.isOPen(SensitiveMapsActivity.this)) {
                    new AlertDialogs(this).showGpsPopWindow(this, FragmentJzQuery.GPSCODE);
                    break;
                }
                initLocation(17);
                break;
            default:
                break;
        }
    }

    /**
     * areaOk and areaCancle are assigned in initMapSetting, so this must run after initDatas or
     * the listener calls fail on null.
     */
    @Override
    protected void initListener() {
        // Confirms the drawn area. The name must be non-empty. The type depends on the shape type
        // last chosen: rectangle sends the four polygon corners with radius 0, and circle
        // sends the centre and whole-metre radius.
        areaOk.setOnClickListener(v -> {
            // An empty name keeps the popup open and moves focus to the input.
            if (TextUtils.isEmpty(areaInput.getText())) {
                areaInput.requestFocus();
                Xtoastutils.info("名称不能为空");
                return;
            }
            List<LatLng> latLngs = new ArrayList<>();
            String areaType = "";
            int radius = 0;
            if (popupLayout != null) {
                popupLayout.dismiss();
            }
            if (type.equals("square")) {
                // In rectangle mode the four corners come from the last polygon preview, in the
                // order addPoints built them.
                latLngs = polygon.getPoints();
                areaType = "rectangle";

            } else if (type.equals("around")) {
                latLngs.clear();
                radius = (int) circle.getRadius();
                latLngs.add(circle.getCenter());
                areaType = "circle";
            }
            for (LatLng latLng : latLngs) {
                // The WGS84 string is split as "longitude,latitude". Parts longer than six
                // characters go through DoubleUtils.keepSixValue.
                String[] gps84 = CoordinateUtil.getWgs84xy(latLng.longitude,latLng.latitude).split(",");
                String areaLon = gps84[0];
                String areaLat = gps84[1];
                if (areaLon.length() > 6) {
                    areaLon = DoubleUtils.keepSixValue(Double.parseDouble(areaLon));
                }
                if (areaLat.length() > 6) {
                    areaLat = DoubleUtils.keepSixValue(Double.parseDouble(areaLat));
                }
                // LatLng takes latitude first, so the parsed pair is swapped back here.
                pointsConversion.add(new LatLng(Double.parseDouble(areaLat), Double.parseDouble(areaLon)));
            }
            areaName = areaInput.getText().toString();
            // The current zoom is posted with the area, so the receiver can reuse the view level
            // the user drew at.
            float zoom1 = mBaiduMap.getMapStatus().zoom;
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.MAPINTENT, pointsConversion, areaName, areaType, String.valueOf(radius), zoom1));
            finish();
        });
        // Cancelling clears every overlay, unlocks the map, removes the touch listener, deselects
        // all shape buttons and closes the keyboard if it is open.
        areaCancle.setOnClickListener(v -> {
            clean();
            mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
            mBaiduMap.setOnMapTouchListener(null);
            Xtoastutils.info("地图已解除锁定");
            square.setSelected(false);
            round.setSelected(false);
            clean.setSelected(false);
            if (KeyboardUtils.isSoftInputVisible(SensitiveMapsActivity.this)) {
                KeyboardUtils.hideSoftInput(SensitiveMapsActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is only acted on below for a cancelled result.
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is the result code when returning from the GPS settings screen.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case FragmentJzQuery.GPSCODE:
                    // Rather than restarting location directly, a REFRESHMAP event is posted, and
                    // onEventMainThread checks GPS again before restarting.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHMAP));
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu MapView needs the activity's lifecycle calls forwarded to it.
        mMapView.onResume();
        // Login check runs on every return to this screen.
        Utils.checkIsloginUser(this,false);//检查是否有登录者
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map is paused together with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state alongside the activity's.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops location first so no fix arrives after teardown, then releases the geocoder and
        // suggestion search, and destroys the map view last.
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

}
