/*
 * Shows a Baidu map and looks up cell base stations in several ways: by code, by coordinates,
 * around an address, inside a chosen district, in batches, or as LAC regions. Results are drawn as
 * markers, coverage circles, polygons and colour-coded signal-strength points. Most queries post a
 * form with the two encoded fields "a" and "b" through OkHttp, decrypt the two fields of the
 * reply, and repost the plain text on EventBus, so onEventMainThread handles every result on the
 * main thread and sends it to makeMarker or another drawing method. Drawn overlays are kept in
 * shared lists and maps, so cleanMap and the per-marker dialog can hide or remove them later. A
 * repeating location client, a one-shot location client and the orientation sensor together feed
 * the "my location" dot and the address box. initViews must run after ButterKnife binding, because
 * it uses the bound views and creates the wait dialog that every query shows.
 */
package com.zalderix.police.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.utils.DensityUtil;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.lbsapi.tools.CoordinateConverter;
import com.baidu.lbsapi.tools.Point;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.HeatMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.tabs.TabLayout;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.zalderix.police.Activity.FullMapActivity;
import com.zalderix.police.Activity.ImportDataActivity;
import com.zalderix.police.Activity.JzHistoryActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Adapter.CityPickerAdapter;
import com.zalderix.police.Adapter.CollectListAdapter;
import com.zalderix.police.Adapter.NeightHoodRecyAdapter;
import com.zalderix.police.Adapter.PoiSearchRecyAdapter;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.DB.model.JzQBean;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Moudle.MarkerClickBean;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.CoordinateUtil;
import com.zalderix.police.Utils.DoubleUtils;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.RegexNumberValidate;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.View.CustomPopWindow;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.LogUtil;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.widget.BaseDialog;
import com.zalderix.walkietalkie.base.widget.WaitDialog;
import com.xuexiang.xui.adapter.FragmentStateAdapter;
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.popupwindow.popup.XUIListPopup;
import com.xuexiang.xui.widget.popupwindow.popup.XUIPopup;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SensorEventListener so that orientation readings can turn the location dot. The
 * listener is registered in initLocation and unregistered in onDestroy, and it writes to the same
 * latitude, longitude and accuracy fields that the location callbacks use.
 */
public class FragmentJzQuery extends Fragment implements SensorEventListener {
    /**
     * Tab titles for the four operator pages. The order must match the fragments list built in
     * initViews, because the pager's page index, the tab title and the child fragment are all
     * looked up by the same position 0 to 3.
     */
    private String[] standardType = {"移动", "联通", "电信", "广电"};
    private CityPickerAdapter provinceAdapter;
    /**
     * Address box of the "around" popup. showAround sets it, and so does the HJZQUERY branch. The
     * one-shot location callback writes the current address into it, but only while the box is
     * empty.
     */
    private EditText currentEdit;
    private CityPickerAdapter cityAdapter;
    private JDCityPicker cityPicker;
    private CityPickerAdapter areaAdapter;
    private RecyclerView poiRecy;
    private RecyclerView cityRecy;
    private RecyclerView areaRecy;
    /**
     * One POI search object for the whole fragment, created when the field is initialised. Every
     * postPoiQuery call reuses it, and onDestroy destroys it.
     */
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    /**
     * Last text that code, rather than the user, put into the address box: the located address or
     * a picked POI. The text watcher skips the POI search when the box equals this value, so
     * filling the box from code does not start another search. The initial value is a single
     * space.
     */
    private String inputStr = " ";
    /**
     * Every collection-point overlay drawn by setCollectPoints lands here. The dialog's delete
     * button removes the whole list from the map in one call.
     */
    private List<Overlay> mCollectList = new ArrayList<>();
    private CustomPopWindow aroundPop;
    private CustomPopWindow areaPop;
    private CustomPopWindow cityPop;
    private String provinceName;
    private String cityName;
    private String districtName;
    private TextView noticeContent;
    public static final int GPSCODE = 120;
    /**
     * Coordinate type requested from both location clients. Fixes therefore arrive in the map's
     * own system and go straight into LatLng and MyLocationData without conversion.
     */
    private String bd09ll = "bd09ll";
    private LinearLayout noticeContentLayout;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Zoom level used when the first valid fix centres the map. MyLocationListener keeps its own
     * copy, so initLocation(17) affects only the listener it creates.
     */
    private int zoom = 18;

    /**
     * Last value passed to setUserVisibleHint. onResume and the process-foreground observer
     * restart the repeating location client only when it is true.
     */
    private boolean isVisibleToUser1;
    private LifecycleObserver lifecycleObserver;

    private View parent;
    private Unbinder unbinder;
    @BindView(R.id.resultInfo)
    TextView resultInfo;
    private BaiduMap mBaiduMap;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.mapType)
    TextView mapType;
    @BindView(R.id.around)
    LinearLayout around;
    @BindView(R.id.areaQuery)
    LinearLayout areaQuery;
    @BindView(R.id.clean)
    LinearLayout clean;
    @BindView(R.id.satellite)
    LinearLayout satellite;
    @BindView(R.id.easy_indicator)
    TabLayout indicator;
    @BindView(R.id.distance)
    LinearLayout distance;
    @BindView(R.id.mLocation)
    LinearLayout mLocation;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.history)
    LinearLayout history;
    private LocationClient mLocationClient;
    private MyLocationData myLocationData;

    /**
     * Nearly every overlay this fragment adds ends up here: result markers, measuring points,
     * polylines, polygons and collection points. cleanMap can then take them off the map with one
     * removeOverLays call.
     */
    private ArrayList<Overlay> mMarkerList = new ArrayList<>();
    /**
     * Holds only the pin dropped by moveCenter for a picked POI. moveCenter removes the earlier
     * pins before it adds a new one.
     */
    private ArrayList<Overlay> mSearchMarkerList = new ArrayList<>();
    /**
     * Coverage circles added through the dialog's cover button. cleanMap removes them separately
     * from mMarkerList.
     */
    private ArrayList<Overlay> mCircleList = new ArrayList<>();
    /**
     * Taps collected while distance measuring is on. makeLineMaker reads the last two entries for
     * the segment label and draws the polyline through all of them.
     */
    private ArrayList<LatLng> mMapClickPoints = new ArrayList<>();

    /**
     * Maps a marker key to the marker's position. makeMarker keys by lon+lat+collect_time+label,
     * and makeLacMarker keys by x+y+province+lac+zhiShi+operator. makeLacMarker uses the map to
     * avoid drawing the same point twice, and the dialog's delete button removes the key of the
     * marker it deletes.
     */
    private HashMap<String, LatLng> mMarkerLatLonList = new HashMap<>();
    /**
     * Rows from the latest successful batch query, already expanded per base station. The list is
     * cleared whenever a new batch reply with code 200 arrives, and the advance dialog's map
     * button draws it as QUERYJZ markers.
     */
    private JSONArray advanceSuccessArray = new JSONArray();
    /**
     * Circles and polygons that the cover button put on the map. The delete button removes all of
     * them together, whichever marker they belong to.
     */
    private List<Overlay> deleteOverlay = new ArrayList<>();

    /**
     * Lets the "hide coverage" button find the exact overlay it must remove. The key is the
     * overlay's toString(), which is also saved under "overlay" in the options' extra bundle when
     * the overlay is drawn.
     */
    private Map<String, Overlay> mMarkerMap = new HashMap<>();
    /**
     * Key is collectPointsArray.toString() and the value is the overlays drawn for those points.
     * The key allows an old set to be removed before the same points are drawn again, either plain
     * or colour-coded.
     */
    private Map<String, List<Overlay>> mMarkerHotMap = new HashMap<>();
    /**
     * Same key as mMarkerHotMap. A value of true means the colour-coded strength view is showing,
     * and the dialog uses it to choose between the "show" and "hide" labels. cleanMap clears it.
     */
    private Map<String, Boolean> mHeatMap = new HashMap<>();

    /**
     * Format with two fixed decimals, used for the length label of each measured segment. For
     * example, 1234.567 becomes "1234.57". The integer part is optional in this pattern, so 0.5
     * prints as ".50".
     */
    private DecimalFormat df;
    /**
     * One options object shared by all result markers. makeMarker overwrites its position and icon
     * before each addOverlay, so every marker gets its own values at the moment it is added.
     */
    private MarkerOptions markerOption = new MarkerOptions();
    /**
     * Backing lists for the province, city and district adapters. SELECTORCITY replies refill them
     * in place, and notifyDataSetChanged then refreshes the adapter that owns the list.
     */
    private JSONArray provinceList = new JSONArray();
    private JSONArray cityList = new JSONArray();
    private JSONArray districtList = new JSONArray();
    @BindView(R.id.vipLayout)
    LinearLayout vipLayout;
    /**
     * Read from the circle options' extra bundle each time a marker dialog opens. True means the
     * cover button drew this marker's circle and the dialog should offer to hide it.
     */
    private boolean mIsCircle;
    private HeatMap mCustomHeatMap;
    @BindView(R.id.tips)
    TextView hotShow;
    @BindView(R.id.hotTip)
    ConstraintLayout hotTip;

    /**
     * Listener for the repeating location client that initLocation creates. Each instance stores
     * the zoom it was built with, which is the zoom used for the first centring.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        private int zoom;

        public MyLocationListener(int zoom) {
            this.zoom = zoom;
        }

        /**
         * The location dot is built from the shared latitude, longitude, accuracy and direction
         * fields, which the one-shot listener and the sensor update. This callback's own fix is
         * used only to centre the map the first time.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不再处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            LogUtil.e("Location定位", "fragmentJzQuery: " + location.getLatitude() + "===" + location.getLongitude());
            LogUtils.iTag("切换前后台","定位"+mCurrentLocation);
            myLocationData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(latitude)
                    .longitude(longitude).build();
            mBaiduMap.setMyLocationData(myLocationData);
            // Only GPS, network and offline fixes count as valid. Any other result type still
            // updates the dot but never moves the camera.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {

                // isFirstLoc is shared with oneLocationListener, so whichever listener first gets
                // a valid fix centres the map and clears the flag. The "my location" button sets
                // it to true again, so the next valid fix recentres the map.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(),
                            location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(zoom);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }
        }
    }

    private SensorManager mSensorManager;
    private double latitude;
    private double longitude;
    private float mCurrentAccracy;
    /**
     * 屏幕方向传感器
     */
    private Double lastX = 0.0;
    private float mCurrentDirection = 0;
    /**
     * True while the "around" popup is open from its button. While it is true, emptying the
     * address box schedules the one-shot client to locate again five seconds later. Every close
     * path of the popup resets it.
     */
    private boolean isOnceLocation = false;
    private boolean isFirstLoc = true;
    private String mCurrentLocation;

    /**
     * Callback for the one-shot client. It stores the fix in the shared coordinate fields, makes
     * the fix the default point for an around query, and builds a readable address for the address
     * box.
     */
    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null && mMapView != null) {
                float direction = bdLocation.getDirection();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                mCurrentAccracy = bdLocation.getRadius();

                Log.i("Fragenbt定位", "onReceiveLocation: " + direction + latitude + longitude);

                // When no POI is picked, the around query sends this located point, which is still
                // in the map's coordinate system.
                poiLatLng =  new LatLng(latitude ,longitude );
                String addrStr = bdLocation.getAddrStr();
                String country = bdLocation.getCountry();
                String province = bdLocation.getProvince();
                String city = bdLocation.getCity();
                String district = bdLocation.getDistrict();
                String street = bdLocation.getStreet();
                String adCode = bdLocation.getAdCode();
                String town = bdLocation.getTown();

                // Missing parts of the address become empty strings, whether they are null, empty
                // or the text "null". For example, province "A", city null, district "null" and
                // street "B" give "AB".
                province = province == null || province.equals("") || province.equals("null") ? "" : province;
                city = city == null || city.equals("") || city.equals("null") ? "" : city;
                district = district == null || district.equals("") || district.equals("null") ? "" : district;
                street = street == null || street.equals("") || street.equals("null") ? "" : street;
                mCurrentLocation = province + city + district + street;

                // Recording the address here first means the text watcher sees an equal string
                // when the box is filled, so it does not start a POI search.
                inputStr = mCurrentLocation;
                // The address is written only into an empty box, so whatever the user has typed is
                // never overwritten.
                if (currentEdit!= null && currentEdit.getText().toString().isEmpty()){
                    currentEdit.setText(mCurrentLocation);
                    currentEdit.setSelection(mCurrentLocation.length());
                }
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                    if (isFirstLoc) {
                        isFirstLoc = false;
                        LatLng ll = new LatLng(bdLocation.getLatitude(),
                                bdLocation.getLongitude());

                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(zoom);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                                .newMapStatus(builder.build()));
                    }
                }
            }
        }
    };
    /**
     * Point that an around query sends. It is set by a one-shot fix, by a POI pick, or by the bean
     * of an HJZQUERY event, whichever came last.
     */
    private LatLng poiLatLng;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Dialog markerInfoDialog;
    /**
     * Position of the marker makeMarker handled most recently, already converted to map
     * coordinates. The same item's coverage circle is centred on it.
     */
    private LatLng markerLatLont;
    /**
     * JSON row of the marker whose dialog is open. NOTICEMSG writes the new remark back into it
     * under "casrRemark", so the dialog shows the remark if it is opened again.
     */
    private JSONObject bean;
    public BaseDialog waitDialog;
    private EditText advanceInputEd;
    /**
     * Current input format of the batch query: "LAC/CID", "BSID" or "eCGI". The result handler
     * reads it to decide whether a failed line gets the over-length note.
     */
    private String formatType;
    private Dialog advanceDialog;
    /**
     * Quota values from the "jz" object of the login data or of query replies. An Integer can be
     * null when the key is missing.
     */
    private Integer no_limit;
    private Integer free_total;
    private Integer used_count;

    /**
     * Called by the four operator pages with their tab index as mnc and up to three code fields.
     * For some operators the second field is a NID.
     */
    public interface OnDataPostCallBack{
        void onDataPostCallBack(String mnc,String str1 , String str2 , String str3);
    }

    /**
     * Created in onViewCreated before initViews, because initViews passes it to the constructors
     * of the four page fragments.
     */
    public OnDataPostCallBack onDataPostCallBack;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parent = inflater.inflate(R.layout.fragment_jz, container, false);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns a tab index into the operator code the server expects: "0" gives "0", "1" gives
        // "1", "2" gives "11" and "3" gives "15". These are the same codes that getMncStr returns
        // for the radio buttons, and any other index sends nothing.
        onDataPostCallBack = (mnc, lacOrSid, nid, cellOrBid)->{
            switch (mnc){
                case "0":
                    postQuery(lacOrSid,nid,cellOrBid,"0");
                    break;
                case "1":
                    postQuery(lacOrSid,nid,cellOrBid,"1");
                    break;
                case "2":
                    postQuery(lacOrSid,nid,cellOrBid,"11");
                    break;
                case "3":
                    postQuery(lacOrSid,nid,cellOrBid,"15");
                    break;
            }
        };
        initViews();
    }

    /**
     * Coordinate lookup. It wraps one lon/lat/coord triple into gpsList, posts it encoded to the
     * coordinate endpoint, and reposts the decrypted reply as QUERYJD for makeMarker.
     */
    private void gpsQuery(String lon,String lat,String coord) {
        waitDialog.show();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        mOkHttpClient.callTimeoutMillis();
        JSONObject json = new JSONObject();
        String wxid = Sputils.get("openid", "");
        json.put("wxid", wxid);

        JSONObject data1 = new JSONObject();
        data1.put("lon",lon);
        data1.put("lat",lat);
        data1.put("coord",coord);
        LogUtils.iTag("类型",coord);
        String s = data1.toJSONString();
        List<String> data = new ArrayList<>();
        data.add(s);
        // gpsList is the List's toString, a string that looks like a JSON array. For one item it
        // is ["{...}"] with the object's JSON inside the brackets, not a nested JSON array.
        json.put("gpsList",data.toString());
        String json1 = json.toJSONString();
        // commitDataEncode returns two strings. Index 1 is sent as "a" and index 0 as "b", and any
        // line separators in them are removed before they go into the form.
        List<String> abList = Utils.commitDataEncode(getContext(), json1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody11 = builder.build();

        Call call1 = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.jwQuery).post(requestBody11).build());
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A timeout, whether thrown directly or wrapped as the cause, selects the timeout
                // message. Every other failure gets the generic one.
                try {
                    if (e != null){
                        interFaceError(e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException);
                    }else {
                        interFaceError(false);
                    }
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The reply carries "a" and "b". "a" is decrypted with the RSA public key to
                    // get aesKey, then "b" is decrypted with aesKey.
                    JSONObject jasonobj = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jasonobj);
                    String a = jasonobj.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jasonobj.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String decrypted = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd", decrypted);
                    LogUtils.iTag("s1", "onResponse: "+jasonobj);
                    // Posting the decrypted text on EventBus hands the result from the OkHttp
                    // thread to onEventMainThread, which runs on the main thread.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYJD,decrypted));
                }catch (Exception e){
                    interFaceError(false);
                }
            }
        });
    }

    /**
     * Single-station lookup from one operator page. The fields are sent as one decimal "LAC/CID"
     * code with amount 1, and the decrypted reply comes back as QUERYJZ.
     */
    private void postQuery(String lacorsid, String nid, String cellorbid, String operator) {
        try {
            if (no_limit != 1){
                int free_total = this.free_total;
                int used_count = this.used_count;
            }
        } catch (Exception e){}

        waitDialog.show();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JSONObject json = new JSONObject();
        String level = Sputils.get("level","0");
        String openid = Sputils.get("openid", "");
        json.put("searcher", "app");
        json.put("wxid", openid);
        json.put("source", "0");
        json.put("level", level);
        json.put("duration", "0");
        json.put("mnc", operator);
        json.put("form", "LAC/CID");
        json.put("radix", "10");
        String value;
        // Only operator "11" sends three parts. For example, 123, 4 and 567 give "123,4,567" for
        // that operator and "123,567" for the others.
        if (operator.equals("11")){
            value = lacorsid+","+nid+","+ cellorbid;
        }else {
            value = lacorsid+","+cellorbid;
        }
        json.put("baseStation", value);
        json.put("amount", "1");
        String json1 = json.toJSONString();
        List<String> abList = Utils.commitDataEncode(getContext(), json1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody11 = builder.build();
        LogUtils.iTag("查看mnc", "postQuery"+operator);
        Call call1 = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.jzQuery).post(requestBody11).build());
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (e != null){
                        interFaceError(e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException);
                    }else {
                        interFaceError(false);
                    }
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jasonobj = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jasonobj);
                    String a = jasonobj.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jasonobj.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String decrypted = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd", decrypted);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.QUERYJZ,decrypted));
                }catch (Exception e){
                    interFaceError(false);
                }
            }
        });
    }

    /**
     * Called from OkHttp threads, so the dialog and toast are moved onto the UI thread. A reply
     * that arrives after the fragment has left its activity shows nothing.
     */
    private void interFaceError(boolean isOutTime) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (waitDialog.isShowing()){
                waitDialog.dismiss();
            }
            Xtoastutils.error(isOutTime ? "接口请求超时，稍后重试" : "查询接口异常，稍后重试");
        });
    }

    /**
     * Builds the operator pager and the wait dialog, checks location settings and permission,
     * starts the map and location clients, builds the three query popups, and reads the VIP and
     * quota state from stored data.
     */
    protected void initViews() {
        df = new DecimalFormat("#.00");

        List<Fragment> fragments = new ArrayList<>();
        FragmentPopMobile pop = new FragmentPopMobile(onDataPostCallBack);
        FragmentPopUnicom pop1 = new FragmentPopUnicom(onDataPostCallBack);
        FragmentPopTelecom pop2 = new FragmentPopTelecom(onDataPostCallBack);
        FragmentPopGound pop3 = new FragmentPopGound(onDataPostCallBack);

        fragments.add(pop);
        fragments.add(pop1);
        fragments.add(pop2);
        fragments.add(pop3);
        // setupWithViewPager further down rebuilds the tabs from the adapter's titles, which come
        // from the same standardType array, so the labels stay the same either way.
        for (int i = 0; i < standardType.length; i++) {
            indicator.addTab(indicator.newTab().setText(standardType[i]));
        }
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // The page that becomes visible is told to refresh its view. The index comparisons
            // rely on the fragments list order matching standardType.
            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    pop.refreshView();
                }else if (position == 1){
                    pop1.refreshView();
                }else if (position == 2){
                    pop2.refreshView();
                }else if (position == 3){
                    pop3.refreshView();
                }
                LogUtils.iTag("選中位置"+position);
            }
        });
        // The adapter hands out the prebuilt fragment instances. Each instance got the same
        // callback in its constructor, so every page reports to onDataPostCallBack.
        viewpager.setAdapter(new FragmentStateAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return standardType[position];
            }
        });

        // ViewPager raises any limit below 1 up to 1, so the pages next to the current one are
        // still created.
        viewpager.setOffscreenPageLimit(0);
        // Every query method and the event handler use waitDialog, so no query can start before
        // this line has run.
        waitDialog = new WaitDialog.Builder(getContext())
                .setMessage("正在查询，请稍候...").create();
        isOpenGps();
        // -1 is PERMISSION_DENIED. From Android Q on, the check is on background location rather
        // than coarse location, so a missing background grant alone is enough to show the
        // permission dialog.
        int wifiPermission = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int locationPermission = wifiPermission;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            locationPermission = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        if (locationPermission == -1) {
            new AlertDialogs(getContext()).permissionsdialog("位置信息");
        }

        indicator.setupWithViewPager(viewpager, false);
        // The observer follows the whole process, not this fragment: going to the background stops
        // the repeating client, and coming back restarts it when the tab is visible. onDestroyView
        // removes it.
        lifecycleObserver = new ApplicationLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        initMapSetting();
        initCityPicker();
        initPopWindow();

        // Both flags default to true when they are not stored, which hides the VIP banner. It is
        // shown only when both flags are stored as false.
        Boolean isPro = Sputils.get(SpConstant.isPro, true).booleanValue();
        Boolean isJzPro = Sputils.get(SpConstant.isJzPro, true).booleanValue();
        if (isPro || isJzPro) {
            vipLayout.setVisibility(View.GONE);
        } else {
            vipLayout.setVisibility(View.VISIBLE);
        }

        // Quota values come from the "jz" object inside the stored login JSON. When either string
        // is empty, the fields keep their previous values, which may be null.
        String type = Sputils.get("loginData", "");
        if (!TextUtils.isEmpty(type)) {
            String jz = JSON.parseObject(type).getString("jz");
            if (!TextUtils.isEmpty(jz)) {
                JSONObject jzObj = JSON.parseObject(jz);
                no_limit = jzObj.getInteger("no_limit");
                free_total = jzObj.getInteger("free_total");
                used_count = jzObj.getInteger("used_count");
                String count_date = jzObj.getString("count_date");
            }
        }
    }

    /**
     * The three query UIs are built once here and then only shown or hidden. HJZQUERY rebuilds the
     * around popup when it is null.
     */
    private void initPopWindow() {
        showAreaQuery();
        showAdvanceQuery();
        showAround();
    }

    /**
     * When the fragment sits in a pager, visibility drives the repeating location client. The
     * value is also stored so onResume and the foreground observer can make the same decision.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        isVisibleToUser1 = isVisibleToUser;
        if (isVisibleToUser){
            if (mLocationClient != null){
                mLocationClient.restart();
            }
        }else {
            if (mLocationClient != null){
                mLocationClient.stop();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Any exception during picker setup is swallowed, so the fragment still opens when the picker
     * cannot be initialised.
     */
    private void initCityPicker() {
        try {
        cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(getActivity());
        cityPicker.setConfig(jdCityConfig);
        } catch (Exception e){
        }
    }

    /**
     * Shows the GPS settings prompt when neither the GPS provider nor the network provider is
     * enabled. The result code the prompt uses is GPSCODE.
     */
    private void isOpenGps() {
        if (!isOPen(getActivity())) {
            AlertDialogs alertDialogs = new AlertDialogs(getActivity());
            alertDialogs.showGpsPopWindow(getActivity(), GPSCODE);
        }
    }

    /**
     * Order matters here: the map reference is needed by initLocation, and the privacy flag is set
     * before initLocation and initOnceLocation build their LocationClient objects. Returning true
     * from the marker listener consumes the click, and the dialog is shown instead.
     */
    private void initMapSetting() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        // The LocationClient constructor declares a checked exception, which is why both creation
        // sites are wrapped in try blocks.
        LocationClient.setAgreePrivacy(true);
        initLocation(zoom);
        initOnceLocation();
        mBaiduMap.setOnMarkerClickListener(marker -> {
            showMapDialog(marker);
            return true;
        });
    }

    /**
     * Entry point for other screens. Posting HJZQUERY makes the popup work happen in
     * onEventMainThread on the main thread.
     */
    public void showAroundPop(JzQBean bean){
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.HJZQUERY,bean));
    }

    private UiSettings mUiSettings;
    private LocationClientOption option;
    /**
     * Replaces the repeating location client. The old client is stopped and a new one is built
     * with a new MyLocationListener for the given zoom. Each call also sets the location style and
     * registers this fragment for orientation updates.
     */
    private void initLocation(int zoom) {
        //定位初始化
        if (mLocationClient != null){
            mLocationClient.stop();
        }
        try {
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        } catch ( Exception e){
            e.printStackTrace();
        }
        // If the constructor failed, mLocationClient may still point to the old, stopped client.
        // The option is built either way, and the null check below only guards against a client
        // that was never built.
        option = new LocationClientOption();
        option.setOpenGps(true); //打开gps
        option.setCoorType(bd09ll);
        option.setCoorType(bd09ll); // 设置坐标类型
        // 1000 × 60 × 2 = 120000 ms, so a repeating fix about every two minutes.
        option.setScanSpan(1000 * 60 * 2);//定位时间间隔
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        if (mLocationClient != null){
            mLocationClient.setLocOption(option);
            MyLocationListener myLocationListener = new MyLocationListener(zoom);
            mLocationClient.registerLocationListener(myLocationListener);
            mLocationClient.start();
        }
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(false);
        // Fully transparent fill and stroke colours hide the accuracy circle around the dot, and
        // the null icon keeps the SDK's default marker.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Color.parseColor("#00000000"), Color.parseColor("#00000000"));
        mBaiduMap.setMyLocationConfiguration(config);

        // TYPE_ORIENTATION delivers the azimuth in values[0]. onSensorChanged uses it as the dot's
        // heading.
        mSensorManager = (SensorManager) getActivity().getSystemService(
                Context.SENSOR_SERVICE);
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    private LocationClient locClientOne;
    /**
     * Builds a new single-fix client on each call, for example each time the "my location" button
     * is pressed. The address it finds goes to oneLocationListener.
     */
    private void initOnceLocation(){
        try {
            locClientOne = new LocationClient(getActivity().getApplicationContext());
        } catch (Exception e){
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The client stops after one fix. Later refreshes come from locClientOne.restart after the
        // address box is emptied.
        option.setOnceLocation(true);
        option.setOpenGps(true); //打开gps
        option.setCoorType(bd09ll);
        option.setCoorType(bd09ll); // 设置坐标类型
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        if (locClientOne!= null){
        locClientOne.setLocOption(option);
        locClientOne.registerLocationListener(oneLocationListener);
        locClientOne.start();
        }
    }

    /**
     * One handler for all the bound buttons, switching on the view id. The satellite branch
     * returns early after switching the map type.
     */
    @OnClick({R.id.open_vip_bt, R.id.resultInfo, R.id.areaQuery, R.id.around, R.id.clean, R.id.satellite, R.id.mLocation, R.id.distance, R.id.history})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.resultInfo:
                Sputils.put("showTips", true);
                resultInfo.setVisibility(View.GONE);
                break;
            case R.id.open_vip_bt:
                String openid = Sputils.get("openid", "");
                String phone = Sputils.get("phone", "");
                getContext().startActivity(new Intent(getActivity(), WxH5Activity.class).putExtra("key_url", Constant.VIPINFO + "?wxid=" + openid + "&phone=" + phone).putExtra("key_name","开通会员"));
                break;
            case R.id.around:
                // Stopping the one-shot client keeps it from writing into the address box while
                // the user edits it. The flag makes an emptied box trigger a delayed refill.
                if (aroundPop != null){
                aroundPop.showAsDropDown(mView);
                isOnceLocation = true;
                locClientOne.stop();
                }
                break;
            case R.id.mLocation:
                // Resetting the flag lets the new one-shot fix, or the next repeating fix,
                // recentre the map.
                isFirstLoc = true;
                initOnceLocation();
                break;
            case R.id.areaQuery:
                if (areaPop != null){
                areaPop.showAsDropDown(mView);
                }
                break;
            case R.id.clean:
                cleanMap();
                break;
            case R.id.satellite:
                // The label names the map type the next press will switch to. "标准" (standard) sets
                // the normal map and changes the label to "卫星" (satellite), and the other branch
                // does the reverse.
                if ("标准".equals(mapType.getText().toString())) {
                    mapType.setText("卫星");
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    return;
                }
                if ("卫星".equals(mapType.getText().toString())) {
                    mapType.setText("标准");
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    return;
                }
                break;
            case R.id.distance:
                // Toggles distance measuring. Turning it off detaches the tap listener and forgets
                // the collected points, while the markers and lines already drawn stay until
                // cleanMap runs.
                if ("距离测算".equals(distanceTv.getText().toString())) {
                    distanceTv.setText("停止测算");
                    Xtoastutils.info("请在地图上点击起止点");
                    mBaiduMap.setOnMapClickListener(mapClickListener);
                } else if ("停止测算".equals(distanceTv.getText().toString())) {
                    distanceTv.setText("距离测算");
                    Xtoastutils.info("已停止距离测算");
                    mBaiduMap.setOnMapClickListener(null);
                    mMapClickPoints.clear();
                }
                break;
            case R.id.history:
                // Stops the repeating location client before leaving for the history screen.
                if (mLocationClient != null){
                mLocationClient.stop();
                }
                startActivity(new Intent(getActivity(), JzHistoryActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Removes the markers and circles from the map and resets all distance-measuring state.
     * Clearing mHeatMap makes every marker dialog offer "show" for the strength view again.
     */
    private void cleanMap() {
        if (mMarkerList.size() > 0){
            mBaiduMap.removeOverLays(mMarkerList);
        }
        mHeatMap.clear();
        if (mCircleList.size() > 0){
            mBaiduMap.removeOverLays(mCircleList);
        }
        // The map click listener is detached and the label below is reset in every case.
        if (mMapClickPoints.size() > 0){
            mMapClickPoints.clear();
        }
        // Detaching the listener and resetting the label keep the measure button and the map's tap
        // behaviour in step with each other.
        mBaiduMap.setOnMapClickListener(null);
        mMarkerLatLonList.clear();
        distanceTv.setText("距离测算");
        hotTip.setVisibility(View.GONE);
    }

    /**
     * Installed only while measuring. Each tap adds a point marker, and from the second tap on,
     * makeLineMaker adds the path and a label for the last segment.
     */
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            mMapClickPoints.add(latLng);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location);
            OverlayOptions mMarkerOptions = new MarkerOptions()
                    .position(latLng)
                    .icon(bitmap)
                    .draggable(false)
                    .perspective(true)
                    .flat(false)
                    .clickable(false)
                    .anchor(0.5f, 0.5f)
                    .alpha(1);
            Overlay marker = mBaiduMap.addOverlay(mMarkerOptions);
            mMarkerList.add(marker);
            makeLineMaker(mMapClickPoints);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {

        }
    };

    private boolean mIsLineShow;
    /**
     * Draws each row of array as a marker, with a label and an icon that depend on type. It also
     * prepares, but does not draw, the row's coverage circle or convex polygon, draws the row's
     * collection points, and stores everything the marker dialog needs in the marker's extra info.
     * Any exception is logged and ends the loop.
     */
    private void makeMarker(JSONArray array, EventBusConfig type) {
        try {
            if (array != null && array.size() > 0){
                for (int i = 0; i < array.size(); i++) {
                    // Created for each item, so every marker keeps its own circle.
                    CircleOptions mCircleOptions = new CircleOptions();
                    List<LatLng> latLng = new ArrayList<>();
                    JSONObject json = (JSONObject) array.get(i);
                    String lon = json.getString("lon");
                    String lat = json.getString("lat");
                    String collect_time = json.getString("collect_time");
                    String operator = json.getString("operator");
                    // The radius string stays "0" for coordinate and WiFi rows, so no coverage
                    // circle can be drawn for them.
                    String radius = "0";
                    boolean radiusInKm = false;
                    String label;

                    // The label is chosen by type. WiFi rows use their "id" where other rows use
                    // collect_time, which makes their marker keys differ by id.
                    if (type.equals(EventBusConfig.QUERYJD)) {
                        radius = "0";
                        label = "经纬度";
                    } else  if (type.equals(EventBusConfig.QUERYWIFI)){
                        label = "路测WIFI";
                        // 路测WIFI 以 id 代替采集时间参与标记 key
                        collect_time = json.getString("id");
                        radius = "0";
                    }
                    else {
                        // Units are stripped from the radius and kilometres are remembered.
                        // "1.5千米" gives "1.5" with radiusInKm true, which becomes 1500 below, and
                        // "800米" gives "800".
                        radius = json.getString("radius");
                        radiusInKm = radius.contains("千米");
                        radius = radius.replaceAll("千米","");
                        radius = radius.replaceAll("米","");
                        label = operator;
                    }
                    //显示图片
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    // Inflating against parent without attaching gives the view layout params. The
                    // view is then only turned into a bitmap for the marker icon.
                    View view = inflater.inflate(R.layout.layout_marker_bitmap, (ViewGroup) parent, false);
                    TextView markerTv = view.findViewById(R.id.markerTv);
                    ImageView markerIv = view.findViewById(R.id.markerIv);
                    String lacorsid = null;
                    if (type.equals(EventBusConfig.QUERYJD)) {
                        markerIv.setImageResource(R.mipmap.jd);
                        // Returning here ends the whole call, so the rest of the array is skipped.
                        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)){
                            Xtoastutils.error("经纬度异常显示失败");
                            return;
                        }
                        // Values longer than eight characters are shortened for the label through
                        // keepEightValue. Only lon and lat change, and the marker's position is
                        // computed later from the fields of json.
                        if (lon.length() > 8){
                            lon = DoubleUtils.keepEightValue(Double.parseDouble(lon));
                        }
                        if (lat.length() > 8){
                            lat = DoubleUtils.keepEightValue(Double.parseDouble(lat));
                        }
                        markerTv.setText(label+"  "+lon+"  "+lat);
                    } else if (type.equals(EventBusConfig.QUERYJZ) || type.equals(EventBusConfig.AROUNDQUERY)|| type.equals(EventBusConfig.AREAQUERY)) {
                        lacorsid = json.getString("lacorsid");
                        String cellorbid = json.getString("cellorbid");
                        String radix = json.getString("radix");
                        String markerText = null;
                        if (type.equals(EventBusConfig.QUERYJZ)|| type.equals(EventBusConfig.ADVANCEQUERY)) {
                            final String form = json.getString("form");
                            if (form != null) {
                                if (form.equals("LAC/CID")) {
                                    if (operator.equals("中国电信")) {
                                        String nidStr = json.getString("nid");
                                        markerText = label + "  " + lacorsid + "  " + nidStr + "  " + cellorbid;
                                    } else {
                                        markerText = label + "  " + lacorsid + "  " + cellorbid;
                                    }
                                } else if (form.equals("eCGI")) {
                                    markerText = label + "  " + cellorbid;
                                } else if (form.equals("BSID")) {
                                    markerText = label + "  " + cellorbid;
                                }
                            }
                        } else {
                            if (operator.equals("中国电信")) {
                                String nidStr = json.getString("nid");
                                markerText = label + "  " + lacorsid + "  " + nidStr + "  " + cellorbid;
                            } else {
                                markerText = label + "  " + lacorsid + "  " + cellorbid;
                            }
                        }
                        markerIv.setImageResource(R.mipmap.query_result);
                        markerTv.setText(markerText);
                    } else  if (type.equals(EventBusConfig.QUERYWIFI)){
                        markerIv.setImageResource(R.mipmap.wifi_logo);
                        markerTv.setText(label+"   "+lon+"  "+lat);
                    }

                    // For coordinate rows, lon_changed and lat_changed are used when both are
                    // present, and lon and lat otherwise. Values above 180 or 90 end the call with
                    // a toast. For example, lon 190 gives "经度参数异常".
                    Point point = null;
                    if (type.equals(EventBusConfig.QUERYJD)) {
                        String lon_changed = json.getString("lon_changed");
                        String lat_changed = json.getString("lat_changed");
                        boolean rawCoord = lon_changed == null || lat_changed == null;
                        double lonDou = Double.parseDouble(rawCoord ? lon : lon_changed);
                        double latDou = Double.parseDouble(rawCoord ? lat : lat_changed);
                        if (lonDou > 180){
                            Xtoastutils.info("经度参数异常");
                            return;
                        }
                        if (latDou > 90){
                            Xtoastutils.info("纬度参数异常");
                            return;
                        }
                        if (lon_changed == null || lat_changed == null) {
                            point = new Point(Double.parseDouble(lon), Double.parseDouble(lat));
                        } else {
                            if (!TextUtils.isEmpty(lon_changed) && !TextUtils.isEmpty(lat_changed)) {
                                point = new Point(Double.parseDouble(lon_changed), Double.parseDouble(lat_changed));
                            } else {
                                Xtoastutils.info("经纬度数据存在问题，无法展示");
                            }
                        }
                    } else {
                        point = new Point(Double.parseDouble(lon), Double.parseDouble(lat));
                    }
                    // Every source coordinate is treated as WGS-84 and converted to map
                    // coordinates. Point holds x = lon and y = lat, which is why LatLng is built
                    // as (convert.y, convert.x).
                    Point convert = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, point);
                    markerLatLont = new LatLng(convert.y, convert.x);
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                    markerOption.position(markerLatLont)
                            .icon(bitmap)
                            .draggable(false)//是否可以拖拽marker
                            .perspective(true)//移动地图时，marker将会跟随地图移动
                            .anchor(0.5f, 0.8f)//设置锚点
                            .flat(true)//是否扁平
                            .alpha(1f);//透明度
                    // The marker key is plain concatenation. For example, lon "1.5", lat "2.5",
                    // time "t" and label "L" give "1.52.5tL".
                    String markKey = lon+lat+collect_time+label;
                    String collectPoints = json.getString("collect_points");
                    String convex_points = json.getString("convex_points");
                    JSONArray collectPointsArray = null;
                    boolean containCollect = false;
                    // containCollect is true only when collect_points parses to a non-empty array.
                    // When it is true, a polygon is used instead of a circle for coverage.
                    if (!TextUtils.isEmpty(collectPoints)) {
                        collectPointsArray = JSONObject.parseArray(collectPoints);
                        if (collectPointsArray != null && collectPointsArray.size() > 0) {
                            containCollect = true;
                        }
                    }
                    // lineList is the same list object as latLng, so the convex points added below
                    // are the polygon's points. The polygon is only built here, with
                    // "mOverlayOptions" false meaning not shown, and the dialog's cover button
                    // draws it.
                    List<LatLng> lineList = latLng;
                    PolygonOptions overlayOptions = null;
                    if (!TextUtils.isEmpty(convex_points)) {
                        JSONArray jsonArray = JSONObject.parseArray(convex_points);
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int j = 0; j < jsonArray.size(); j++) {
                                JSONObject object = (JSONObject) jsonArray.get(j);
                                Point convertPoint = new Point(object.getDouble("lon"), object.getDouble("lat"));
                                Point convert1 = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, convertPoint);
                                LatLng latLngNew = new LatLng(convert1.y, convert1.x);
                                latLng.add(latLngNew);
                            }
                            overlayOptions = new PolygonOptions()
                                    .points(lineList)
                                    .fillColor(0x1A1890FF)
                                    .dottedStroke(true)
                                    .dottedStrokeType(PolylineDottedLineType.DOTTED_LINE_CIRCLE)
                                    .stroke(new Stroke(5, Color.parseColor("#30A5FF")));
                            Bundle extraInfo = new Bundle();
                            extraInfo.putBoolean("mOverlayOptions", false);
                            overlayOptions.extraInfo(extraInfo);

                        }
                    }
                    // For QUERYJZ, overlays that an earlier query drew for the same collection
                    // points are removed first, so running the same query again does not stack
                    // copies.
                    if (type.equals(EventBusConfig.QUERYJZ)){
                        if (collectPointsArray != null && collectPointsArray.size() > 0){
                            List<Overlay> overlayList = mMarkerHotMap.get(collectPointsArray.toString());
                            if (overlayList != null && overlayList.size() > 0){
                                mBaiduMap.removeOverLays(overlayList);
                            }
                        }
                    }
                    if (collectPointsArray != null && collectPointsArray.size() > 0) {
                        // Points are drawn plain first. Only QUERYJZ records them under the
                        // array's text, which is the key the strength toggle in the dialog later
                        // uses.
                        List<Overlay> markerHotList = setCollectPoints(collectPointsArray,false,type,lacorsid);
                        if (type.equals(EventBusConfig.QUERYJZ)){
                            mMarkerHotMap.put(collectPointsArray.toString(),markerHotList);
                        }
                    }
                    // Without collection points, the coverage is a circle of radius metres. If
                    // parsing fails the radius stays 0, and 1.5 with radiusInKm gives 1500.
                    if (!containCollect){
                        int radiuProgress = 0;
                        try {
                            radiuProgress = (int) (Double.parseDouble(radius) * (radiusInKm ? 1000 : 1));
                        } catch (Exception e) {
                        }
                        mCircleOptions.center(markerLatLont)
                                .radius(radiuProgress)
                                .fillColor(getContext().getColor(R.color.query1))
                                .stroke(new Stroke(2, getContext().getColor(R.color.query)));
                        Bundle extraInfo = new Bundle();
                        extraInfo.putBoolean("mCircleOptions",false);
                        mCircleOptions.extraInfo(extraInfo);
                    }
                    // The bean carries the row, the type, both coverage shapes and the key.
                    // showMapDialog reads it back from the "dataBean" parcelable, and changes to
                    // the options' extra bundles show up in later dialogs for the same marker.
                    MarkerClickBean markBean = new MarkerClickBean(json,type,mCircleOptions,containCollect,collectPointsArray,lineList,overlayOptions,markKey);
                    Bundle markerBundle = new Bundle();
                    markerBundle.putParcelable("dataBean",markBean);
                    //在地图上添加Marker，并显示
                    Overlay overlay = mBaiduMap.addOverlay(markerOption);
                    Marker marker = (Marker) overlay;
                    marker.setExtraInfo(markerBundle);
                    mMarkerList.add(marker);
                    mMarkerLatLonList.put(markKey,markerLatLont);
                    // The camera jumps to each row in turn at zoom 18, so after a batch the map
                    // shows the last row drawn.
                    moveMap(markerLatLont,18);
                    Xtoastutils.info("查询成功，已为您展示");
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the camera at once, without animation, unlike the first-fix centring, which animates.
     */
    private void moveMap(LatLng latLng , int zoom) {
        MapStatus mapstatus2 = new MapStatus.Builder().target(latLng).zoom(zoom).build();
        MapStatusUpdate u2 = MapStatusUpdateFactory.newMapStatus(mapstatus2);
        mBaiduMap.setMapStatus(u2);
    }

    /**
     * Drops a pin on a picked POI and centres the map there. Errors are swallowed, so a failed pin
     * leaves the map where it was.
     */
    private void moveCenter(LatLng latLng) {
        try {
        mBaiduMap.removeOverLays(mSearchMarkerList);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.gps_location);
        OverlayOptions mMarkerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .draggable(false)//是否可以拖拽marker
                .perspective(true)//移动地图时，marker将会跟随地图移动
                .anchor(0.5f, 0.5f)//设置锚点
                .flat(true)//是否扁平
                .alpha(1);//透明度
        Overlay overlay = mBaiduMap.addOverlay(mMarkerOptions);
        Marker marker = (Marker) overlay;
            mMarkerList.add(marker);
            mSearchMarkerList.add(marker);
        moveMap(latLng,18);
        } catch (Exception e){}
    }


    /**
     * Draws one marker per collection point from a single inflated view. fromView takes a bitmap
     * of the view as it is at that moment, so changing the icon and text for the next point does
     * not affect markers already drawn. Only QUERYJZ draws anything, so other types get an empty
     * list.
     */
    private List<Overlay> setCollectPoints(JSONArray array, boolean isHot, EventBusConfig type, String lacorsid){
            List<Overlay> collectList = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.layout_point_collect, (ViewGroup) parent, false);

            if (array != null && array.size() > 0){
                for (int j = 0; j < array.size(); j++) {
                    JSONObject object = (JSONObject) array.get(j);
                    String lat = object.getString("lat");
                    String lon = object.getString("lon");
                    String strength = object.getString("strength");
                    Point convertPoint = new Point(Double.parseDouble(lon), Double.parseDouble(lat));
                    Point convert1 = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, convertPoint);
                    LatLng collectLatt = new LatLng(convert1.y, convert1.x);
                    int strengthDbm = Integer.parseInt(strength);
                    ImageView collectIv = view.findViewById(R.id.collectIv);
                    TextView collectTv = view.findViewById(R.id.collectTv);
                    LinearLayout sourceLayout = view.findViewById(R.id.makeLayout);
                    int source = R.mipmap.strength1;
                    if (type == EventBusConfig.QUERYJZ) {
                        // The LAC or SID is parsed as decimal when it fits the decimal pattern,
                        // otherwise as hexadecimal. If neither matches, the plain default icon is
                        // kept.
                        if (!TextUtils.isEmpty(lacorsid)){
                            if (RegexNumberValidate.isOctNumber(lacorsid)) {
                                int parseInt = Integer.parseInt(lacorsid);
                                source = compareVale(isHot, strengthDbm, sourceLayout, source, parseInt);
                            }else if (RegexNumberValidate.isHexNumber(lacorsid)){
                                int parseInt = Integer.valueOf(lacorsid, 16);
                                source = compareVale(isHot, strengthDbm, sourceLayout, source, parseInt);
                            }
                        }
                        // strength is expected to be an integer dBm string, and Integer.parseInt
                        // above throws on anything else. The exception leaves this method and is
                        // caught in makeMarker.
                        collectIv.setImageResource(source);
                        collectTv.setText(strength + " ");
                        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(view);
                        OverlayOptions pointOptions = new MarkerOptions()
            .position(collectLatt)
            .icon(bd)//marker覆盖物图标
            .draggable(false)//是否可以拖拽marker
            .perspective(true)//移动地图时，marker将会跟随地图移动
            .clickable(false)//是否可被点击
            .anchor(0.5f, 0.5f)//设置锚点
            .flat(true)//是否扁平
            .alpha(0.8f);//透明度
                        Overlay overlay = mBaiduMap.addOverlay(pointOptions);
                        mMarkerList.add(overlay);
                        mCollectList.add(overlay);
                        collectList.add(overlay);
                    }
                }
            }
            return collectList;
        }

    /**
     * Chooses one of three strength icons. Codes above 65535 use the -75/-95 thresholds and the
     * others use -85/-100. For example, -80 with code 70000 gives strength2 and yellow, while the
     * same -80 with code 1000 gives strength3 and green.
     */
    private int compareVale(boolean isHot, int strength, LinearLayout collectLayout, int source, int lacOrSidCode) {
        if (lacOrSidCode > 65535){
            if (strength >= -75) {
                //很强
                source = setStrength(isHot, collectLayout, R.mipmap.strength3, R.mipmap.shape_green);
            } else if (strength >= (-95) && strength < (-75)) {
                //较强
                source = setStrength(isHot, collectLayout, R.mipmap.strength2, R.mipmap.shape_yellow);
            } else if (strength < (-95)) {
                //弱
                source = setStrength(isHot, collectLayout, R.mipmap.strength1, R.mipmap.shape_red);
            }
        }else {
            if (strength >= -85) {
                //很强
                source = setStrength(isHot, collectLayout, R.mipmap.strength3, R.mipmap.shape_green);
            } else if (strength >= (-100) && strength < (-85)) {
                //较强
                source = setStrength(isHot, collectLayout, R.mipmap.strength2, R.mipmap.shape_yellow);
            } else if (strength < (-100)) {
                //弱
                source = setStrength(isHot, collectLayout, R.mipmap.strength1, R.mipmap.shape_red);
            }
        }
        return source;
    }

    /**
     * Returns the icon. The coloured background is set only when isHot is true, and since each
     * setCollectPoints call inflates its own view, a plain drawing never picks up a colour from a
     * coloured one.
     */
    private int setStrength(boolean isHot, LinearLayout collectLayout, int strength, int bg) {
        int source;
        source = strength;
        if (isHot){
            collectLayout.setBackgroundDrawable(getResources().getDrawable(bg));
        }
        return source;
    }

    /**
     * setCompoundDrawables does not size the drawable, so the bounds are set from its minimum size
     * first. With flag true the icon goes to the right end, and otherwise all compound drawables
     * are cleared.
     */
    private void setDrawable(TextView tv2, int iconLeft, boolean flag) {
        Drawable drawable = getResources().getDrawable(iconLeft);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (flag){
            tv2.setCompoundDrawables(null, null, drawable, null);
        }else {
            tv2.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Every result and UI request posted on EventBus arrives here on the main thread. The wait
     * dialog is closed 500 ms after any event, whatever its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel busModel) {
    new Handler().postDelayed(()->{
        if (waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    },500);
        switch (busModel.getType()) {
            // Codes in a single-lookup reply: 201 shows the message, 200 carries data, 202 opens
            // the certificate dialog and 203 the limit dialog. Any other code is ignored.
            case QUERYJZ:
                JSONObject jzObj1 = JSON.parseObject(busModel.getContent());
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jzObj1);
                int jzCode = jzObj1.getInteger("code");
                String jzMsg = jzObj1.getString("msg");
                if (jzCode == 201) {
                    Xtoastutils.info(jzObj1.getString("msg"));
                    return;
                }
                if (jzCode == 200) {
                    String jzListStr = jzObj1.getString("data");
                    if (jzListStr == null || TextUtils.isEmpty(jzListStr)){
                        return;
                    }
                        JSONObject jasonobj = JSON.parseObject(jzListStr);
                        Boolean success = jasonobj.getBooleanValue("success");
                        String jzObj = jasonobj.getString("jz");
                        // Any quota values in the reply replace the stored ones before the result
                        // is drawn.
                        if (!TextUtils.isEmpty(jzObj)) {
                            JSONObject jzObj2 = JSON.parseObject(jzObj);
                            no_limit = jzObj2.getInteger("no_limit");
                            free_total = jzObj2.getInteger("free_total");
                            used_count = jzObj2.getInteger("used_count");
                        }
                        // The single reply object is wrapped in an array, because makeMarker
                        // always loops over an array.
                        if (success) {
                            Boolean showTips = Sputils.get("showTips", false);
                            // The hint stays visible until the user taps it, which stores showTips
                            // as true.
                            resultInfo.setVisibility(showTips ? View.GONE : View.VISIBLE);
                            JSONArray array = new JSONArray();
                            array.add(jasonobj);
                            makeMarker(array, EventBusConfig.QUERYJZ);
                            Sputils.get("showTips", true);
                        } else {
                            Xtoastutils.info("未查询到采集点信息，请确认该基站所属运营商");
                        }
                } else if (jzCode == 202) {
                    String jzObj2Str = jzObj1.getString("msg");
                    AlertDialogs alertDialogs = new AlertDialogs(getContext());
                    alertDialogs.showJzCerDialog(getContext(),jzObj2Str);
                }else if (jzCode == 203){
                    String limit = jzObj1.getString("data");
                    if (!TextUtils.isEmpty(limit)){
                    JSONObject jsonObject = JSONObject.parseObject(limit);
                    String phoneNum = jsonObject.getString("phoneNum");
                    }
                    AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                    alertDialogs.showJzLimitDialog(getActivity(), jzMsg);
                }
                break;
            // Coordinate lookup: only the first element of data is used, and its status "0" means
            // success.
            case QUERYJD:
                String content = busModel.getContent();
                JSONObject jasonobj1 = JSON.parseObject(content);
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jasonobj1);
                LogUtils.iTag("登录返回数据", "onEventMainThread: " + jasonobj1);
                int code1 = jasonobj1.getInteger("code");
                String msg1 = jasonobj1.getString("msg");
                switch (code1) {
                    case 200:
                        String s = jasonobj1.getString("data");
                        if (s == null || TextUtils.isEmpty(s)){
                            return;
                        }
                        JSONArray areaList = JSON.parseArray(s);
                        if (areaList.size() > 0) {
                            JSONObject jasonobj = (JSONObject) areaList.get(0);
                            String status = jasonobj.getString("status");
                            if (status.equals("0")) {
                                JSONArray array = new JSONArray();
                                array.add(jasonobj);
                                makeMarker(array, EventBusConfig.QUERYJD);
                            } else {
                                Xtoastutils.info("查询失败");
                            }

                        }
                        break;
                    case 201:
                        Xtoastutils.info(msg1);
                        break;
                }
                break;
            case AREAQUERY:
                String content1 = busModel.getContent();
                JSONObject jasonobj2 = JSON.parseObject(content1);
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jasonobj2);
                LogUtils.iTag("登录返回数据", "onEventMainThread: " + jasonobj2);
                int code2 = jasonobj2.getInteger("code");
                String msg2 = jasonobj2.getString("msg");
                switch (code2) {
                    case 200:
                        String s = jasonobj2.getString("data");
                        JSONArray areaList = JSONArray.parseArray(s);
                        // The area popup closes only when there are results, so after an empty
                        // result the user can change the input and try again.
                        if (areaList != null && areaList.size() > 0) {
                            if (areaPop != null) {
                                areaPop.dissmiss();
                            }
                            makeMarker(areaList, EventBusConfig.AREAQUERY);
                        } else {
                            Xtoastutils.info("查询结果为空");
                        }
                        break;
                    default:
                        Xtoastutils.info("" + msg2);
                        break;
                }
                break;
            // After an around query, the shared option object is changed to one fix with no
            // interval and the repeating client is started again.
            case AROUNDQUERY:
                if (mLocationClient != null) {
                    option.setOnceLocation(true);
                    option.setScanSpan(0);
                    mLocationClient.start();
                }
                String content2 = busModel.getContent();
                JSONObject jasonobj3 = JSON.parseObject(content2);
                LogUtils.iTag("touxiangtest", "onEventMainThread: " + jasonobj3);
                LogUtils.iTag("登录返回数据", "onEventMainThread: " + jasonobj3);
                int code3 = jasonobj3.getInteger("code");
                String msg3 = jasonobj3.getString("msg");
                switch (code3) {
                    case 200:
                        String s = jasonobj3.getString("data");
                        JSONArray areaList = JSONArray.parseArray(s);
                        if (areaList != null && areaList.size() > 0) {
                            makeMarker(areaList, EventBusConfig.AROUNDQUERY);
                        } else {
                            Xtoastutils.info("查询结果为空");
                        }
                        break;
                    default:
                        Xtoastutils.info("" + msg3);
                        break;
                }
                break;
            // Batch result. list holds the input lines in the order they were sent, and row i of
            // data is paired with line i. Each line is rewritten as "line@查询成功" or "line@查询失败",
            // and a failed eCGI line longer than 16 characters or a failed BSID line longer than
            // 12 also gets ",位数超限". The query button strips these suffixes before the lines are
            // sent again.
            case ADVANCEQUERYRESULT:
                ArrayList list = (ArrayList) busModel.getObject();
                String content4 = busModel.getContent();
                if (!TextUtils.isEmpty(content4)) {
                    JSONObject jasonobj = JSON.parseObject(content4);
                    if (jasonobj != null) {
                        int code = jasonobj.getInteger("code");
                        String msg = jasonobj.getString("msg");
                        switch (code) {
                            case 200:
                                // Rows from the previous batch are dropped here, so the map button
                                // draws only this reply's successes.
                                advanceSuccessArray.clear();
                                StringBuffer strBuffer = new StringBuffer();
                                String dataStr = jasonobj.getString("data");
                                if (!TextUtils.isEmpty(dataStr)) {
                                    JSONArray dataAraay = JSONObject.parseArray(dataStr);
                                    for (int i = 0; i < dataAraay.size(); i++) {
                                        JSONObject idObj = (JSONObject) dataAraay.get(i);
                                        Boolean success = idObj.getBooleanValue("success");
                                        String oldStr = (String) list.get(i);
                                        String successStr = success ? "查询成功" : "查询失败";
                                        if (success) {
                                            // A row with baseStations is split into one entry per
                                            // station. Each entry is stamped with the row's
                                            // lacorsid, nid and cellorbid, so its marker label
                                            // shows the queried code.
                                            String baseStations = idObj.getString("baseStations");
                                            if (!TextUtils.isEmpty(baseStations)) {
                                                String lacorsid1 = idObj.getString("lacorsid");
                                                String nid = idObj.getString("nid");
                                                String cellorbid = idObj.getString("cellorbid");
                                                JSONArray jsonArray = JSONObject.parseArray(baseStations);
                                                for (int j = 0; j < jsonArray.size(); j++) {
                                                    JSONObject jsonObject = JSON.parseObject(jsonArray.getString(j));
                                                    jsonObject.put("lacorsid", lacorsid1);
                                                    jsonObject.put("nid", nid);
                                                    jsonObject.put("cellorbid", cellorbid);
                                                    advanceSuccessArray.add(jsonObject);
                                                }
                                            } else {
                                                advanceSuccessArray.add(idObj);
                                            }
                                        }
                                        // Only the first line has no leading newline, so the box
                                        // ends up with one result per line in the original order.
                                        if (i == 0) {
                                            if (formatType.equals("eCGI") && !success && oldStr.length() > 16) {
                                                strBuffer.append(oldStr + "@" + successStr + ",位数超限");
                                            } else if (formatType.equals("BSID") && !success && oldStr.length() > 12) {
                                                strBuffer.append(oldStr + "@" + successStr + ",位数超限");

                                            } else {
                                                strBuffer.append(oldStr + "@" + successStr);
                                            }
                                        } else {
                                            if (formatType.equals("eCGI") && !success && oldStr.length() > 16) {
                                                strBuffer.append("\n" + oldStr + "@" + successStr + ",位数超限");
                                            } else if (formatType.equals("BSID") && !success && oldStr.length() > 12) {
                                                strBuffer.append("\n" + oldStr + "@" + successStr + ",位数超限");
                                            } else {
                                                strBuffer.append("\n" + oldStr + "@" + successStr);
                                            }
                                        }
                                        // Each row can carry updated quota values, and the last
                                        // row that has them wins.
                                        String jzStr = idObj.getString("jz");
                                        if (!TextUtils.isEmpty(jzStr)){
                                            JSONObject jzObj = JSON.parseObject(jzStr);
                                            no_limit = jzObj.getInteger("no_limit");
                                            free_total = jzObj.getInteger("free_total");
                                            used_count = jzObj.getInteger("used_count");
                                        }
                                    }
                                    advanceInputEd.setText(strBuffer);
                                }
                                break;
                            case 203:
                                String data = jasonobj.getString("data");
                                if (!TextUtils.isEmpty(data)){
                                JSONObject.parseObject(data);
                                }
                                AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                                alertDialogs.showJzLimitDialog(getActivity(), msg);
                                break;
                        }
                    }
                }
                break;
            // Draws one object that another screen sent, using the marker type that came with the
            // event.
            case GOTOMAP:
                JSONObject jasonobj4 = busModel.getJsonObject();
                EventBusConfig type = busModel.getJumpType();
                if (jasonobj4 != null) {
                    JSONArray areaList = new JSONArray();
                    areaList.add(jasonobj4);
                    makeMarker(areaList, type);
                } else {
                    Xtoastutils.info("数据错误，请稍后重试");
                }
                break;
            // Asks the pager to switch views first, then draws the whole array with the type that
            // came with the event.
            case BATCHMAP:
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.SHOWVIEWPAGER));
                JSONArray array = busModel.getJsonArray();
                EventBusConfig type4 = busModel.getJumpType();
                if (array != null && array.size() > 0) {
                    makeMarker(array, type4);
                } else {
                    Xtoastutils.info("数据错误，请稍后重试");
                }
                break;
            // Clears the map before drawing, so only this array's markers remain.
            case GOTOMAPSHOW:
                cleanMap();
                JSONArray array5 = busModel.getJsonArray();
                EventBusConfig type5 = busModel.getJumpType();
                if (array5 != null) {
                    makeMarker(array5, type5);
                } else {
                    Xtoastutils.info("数据错误，请稍后重试");
                }
                break;
            // Restarts the repeating location client at zoom 17 when a provider is enabled, and
            // otherwise shows the GPS prompt.
            case STARTLOCATION:
                if (!isOPen(getActivity())) {
                    AlertDialogs alertDialogs = new AlertDialogs(getActivity());
                    alertDialogs.showGpsPopWindow(getActivity(), GPSCODE);
                } else {
                    initLocation(17);
                }
                break;
            // The event's object is the view that the query menu drops down from.
            case ADVANCEQUERY:
                View anchor = (View) busModel.getObject();
                setPop(anchor);
                break;
            // content names which list the reply is for ("province", "city" or "area"), and
            // content2 is the raw reply JSON.
            case SELECTORCITY:
                String what = busModel.getContent();
                JSONObject addressJson = JSONObject.parseObject(busModel.getContent2());
                int addCode = addressJson.getInteger("code");
                if (addCode == 200) {
                    String data = addressJson.getString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JSONArray dataArray = JSONArray.parseArray(data);
                        if (what.equals("province")) {
                            provinceList.clear();
                            provinceList.addAll(dataArray);
                            provinceAdapter.notifyDataSetChanged();
                        } else if (what.equals("city")) {
                            cityList.clear();
                            cityList.addAll(dataArray);
                            cityAdapter.notifyDataSetChanged();

                        } else if (what.equals("area")) {
                            districtList.clear();
                            districtList.addAll(dataArray);
                            areaAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // The raw login reply is stored before it is parsed, and initViews later reads the
            // quota values from it.
            case LOGIN:
                String loginMSg = busModel.getContent();
                Sputils.put("loginData", loginMSg);
                JSONObject jasonobj8 = JSON.parseObject(loginMSg);
                int code = jasonobj8.getIntValue("code");
                String name = jasonobj8.getString("name");
                String wxid = jasonobj8.getString("wxid");
                String phone = jasonobj8.getString("phone");
                Sputils.put("openid", wxid);
                Sputils.put("name", name);
                Sputils.put("requestCode", code);
                switch (code) {
                    case 200:
                        Utils.getVipInfo(jasonobj8);
                        break;
                }
                break;
            // Fills the around popup from a JzQBean and runs the query at once. distance must be
            // an integer string for the seek bar, and standard must parse as a JSON array. Passing
            // false sends the bean's lat and lon without the conversion an address search applies.
            case HJZQUERY:
                JzQBean jzQBean = (JzQBean) busModel.getObject();
                if (aroundPop ==null){
                    Xtoastutils.info("弹窗为空，没有弹出");
                    LogUtils.iTag("wiahdwa", "//////////////////////////");
                    showAround();
                }
                aroundPop.showAsDropDown(mView);
                LogUtils.iTag("wiahdwa", "===========================");
                View anchorView = aroundPop.getPopupWindow().getContentView();
                RadioButton mobile = anchorView.findViewById(R.id.mobile);
                RadioButton unicome = anchorView.findViewById(R.id.unicome);
                RadioButton dianxin = anchorView.findViewById(R.id.dianxin);
                RadioButton television = anchorView.findViewById(R.id.television);
                CheckBox checkBox2g = anchorView.findViewById(R.id.g2);
                CheckBox checkBox3g = anchorView.findViewById(R.id.g3);
                CheckBox checkBox4g = anchorView.findViewById(R.id.g4);
                // Both references point to the popup's "input" field, so the located address and
                // the bean's address go into the same box.
                currentEdit = anchorView.findViewById(R.id.input);
                EditText editText = anchorView.findViewById(R.id.input);
                AppCompatSeekBar seekBar = anchorView.findViewById(R.id.seekBar);
                TextView sizeTv = anchorView.findViewById(R.id.size);
                String mnc = jzQBean.getMnc();
                String standard = jzQBean.getStandard();
                String address = jzQBean.getAddress();
                double lat = jzQBean.getLat();
                double lont = jzQBean.getLont();
                poiLatLng = new LatLng(lat,lont);

                String distance = jzQBean.getDistance();
                sizeTv.setText(distance+"米");
                // The progress is also what postAroundQuery sends as diameter below.
                seekBar.setProgress(Integer.parseInt(distance));
                if (mnc.equals("0")){
                    mobile.setChecked(true);
                }else if (mnc.equals("1")){
                    unicome.setChecked(true);
                }else if (mnc.equals("11")){
                    dianxin.setChecked(true);
                }else if (mnc.equals("15")){
                    television.setChecked(true);
                }

                checkBox2g.setChecked(standard.contains("2G"));
                checkBox3g.setChecked(standard.contains("3G"));
                checkBox4g.setChecked(standard.contains("4G"));
                editText.setText(address);
                waitDialog.dismiss();
                try {
                    ArrayList standList = new ArrayList<>();
                    JSONArray standArray = JSONArray.parseArray(standard);
                    standList.addAll(standArray);
                    LogUtils.iTag("wiahdwa", "---------------------------");
                    postAroundQuery(mnc, standList, seekBar.getProgress(), poiLatLng,false);
                    LogUtils.iTag("wiahdwa", "**************************");
                } catch (Exception e) {
                    Xtoastutils.info("二维码包含数据格式错误");
                }
                break;
            // The banner is shown only when both flags are false. Missing keys count as false
            // here.
            case REFRESHVIP:
                Boolean proState = Sputils.get(SpConstant.isPro, false);
                Boolean jzProState = Sputils.get(SpConstant.isJzPro, false);
                vipLayout.setVisibility(!proState && !jzProState ? View.VISIBLE : View.GONE);
                break;
            // Updates the remark in the open marker dialog and in its bean. An empty remark hides
            // the section again.
            case NOTICEMSG:
                String noticeMsg = busModel.getContent();
                if (markerInfoDialog != null) {
                    noticeContentLayout.setVisibility(View.VISIBLE);
                    noticeContent.setText(noticeMsg);
                    bean.put("casrRemark",noticeMsg);
                    if (noticeMsg.equals("") && markerInfoDialog != null) {
                        noticeContentLayout.setVisibility(View.GONE);
                    }
                }
                break;
            // content is lon, content2 is lat and content3 is the coordinate type, the same order
            // gpsQuery takes them.
            case GPSQUERY:
                gpsQuery(busModel.getContent(),busModel.getContent2(),busModel.getContent3());
                break;
            case QUERYLACRECORD:
                lacQuery(busModel.getContent(),busModel.getContent2(),busModel.getContent3());

                break;
            case REFRESHLOCATION:
                if (mLocationClient != null){
                mLocationClient.restart();
                }
                break;
        }
    }

    /**
     * LAC region lookup. It posts plain JSON without the encoded "a" and "b" fields, and for each
     * province in the reply it draws a region on the UI thread through makeLacMarker.
     */
    private void lacQuery(String lac, String zhiShi, String operator) {
        waitDialog.show();

        // The network check comes after the wait dialog is shown, so this return leaves only the
        // toast visible.
        if (!NetWorkUtils.isky(getActivity()) || NetWorkUtils.getapntype(getContext()) == 0) {
            Xtoastutils.toast("网络已断开，请检查！");
            return;
        }
        OkHttpClient client = new OkHttpClient();

        JSONObject object = new JSONObject();
        object.put("lac",lac);
        object.put("zhiShi",zhiShi);
        object.put("operator",operator);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),String.valueOf(object));
        Request build = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", ""))
                .url(Constant.LACRECORD)
                .post(requestBody).build();
        Call call = client.newCall(build);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    getActivity().runOnUiThread(()-> {
                        Xtoastutils.info("请求失败，请稍后重试");
                        if (waitDialog.isShowing()){
                            new Handler().postDelayed(()->{
                                waitDialog.dismiss();
                            },500);
                        }
                    });
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // code 200 with data is a list of provinces, and each province's "key" holds
                    // its points as a JSON array. Any other case shows the server's msg.
                    String string = response.body().string();
                    if (!TextUtils.isEmpty(string)){
                        JSONObject jsonObject = JSON.parseObject(string);
                        Integer code = jsonObject.getInteger("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200){
                            String lac = jsonObject.getString("lac");
                            String data = jsonObject.getString("data");
                            String zhiShi = jsonObject.getString("zhiShi");
                            String operator = jsonObject.getString("operator");
                            if (!TextUtils.isEmpty(data)){
                                JSONArray jsonArray = JSON.parseArray(data);
                                // The province name is copied into a local variable per row, so
                                // each posted runnable draws with its own province.
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject o = (JSONObject) jsonArray.get(i);
                                    String province = o.getString("province");
                                    String key = o.getString("key");
                                    if (!TextUtils.isEmpty(key)){
                                        JSONArray array = JSON.parseArray(key);
                                        // the map and its marker views are the UI thread's
                                        getActivity().runOnUiThread(() -> makeLacMarker(array, lac,zhiShi,operator,province));
                                    }
                                }
                            }else {
                                getActivity().runOnUiThread(()-> Xtoastutils.info(msg));
                            }
                        }else {
                            getActivity().runOnUiThread(()-> Xtoastutils.info(msg));
                        }
                    }
                } catch (Exception e) {
                    // The fallback toast appears only when the dialog was still showing.
                    e.getMessage();
                    if (waitDialog.isShowing()){
                            waitDialog.dismiss();
                            getActivity().runOnUiThread(()-> Xtoastutils.info("无数据结果，请稍后重试"));
                    }
                }
            }
        });
    }

    /**
     * Draws one marker per point and a polygon through the points. x is lon and y is lat, and both
     * are converted from WGS-84 first. For example, three new points give three markers and one
     * triangle, and every marker is also added to mMarkerList for cleanMap.
     */
    private void makeLacMarker(JSONArray jsonArray, String lac, String zhiShi, String operator,String province) {
        try {
            if (jsonArray != null && jsonArray.size() > 0) {
                List<LatLng> lineList = new ArrayList<>();
                PolygonOptions overlayOptions;
                BitmapDescriptor bitmap = null;
                String markKey = "";
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    String x = json.getString("x");
                    String y = json.getString("y");
                    //显示图片
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    View view = inflater.inflate(R.layout.layout_marker_bitmap, (ViewGroup) parent, false);
                    TextView markerTv = view.findViewById(R.id.markerTv);
                    ImageView markerIv = view.findViewById(R.id.markerIv);
                    markerTv.setText(province+"-"+lac+"-"+zhiShi+"-"+operator);
                    markerIv.setImageResource(R.mipmap.query_result);
                    Point point = new Point(Double.parseDouble(x), Double.parseDouble(y));
                    Point convert = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, point);
                    LatLng latLng = new LatLng(convert.y, convert.x);
                    bitmap = BitmapDescriptorFactory.fromView(view);
                    // The key ties a point to its region. For example, x "1", y "2", province "P",
                    // lac "3", zhiShi "Z" and operator "O" give "12P3ZO".
                    markKey = x+y+province+lac+zhiShi+operator;
                    // A point that is already drawn only moves the camera, and the method returns,
                    // so no polygon is added for this call.
                    if (null != mMarkerLatLonList.get(markKey)) {
                        moveMap(latLng,12);
                        return;
                    }else {
                        final MarkerOptions options = new MarkerOptions();
                        options.position(latLng)//设置marker的位置
                                .icon(bitmap)//设置marker的图片
                                .draggable(false)//是否可以拖拽marker
                                .perspective(true)//移动地图时，marker将会跟随地图移动
                                .anchor(0.5f, 0.8f)//设置锚点
                                .flat(true)//是否扁平
                                .alpha(1f);//透明度

                        Overlay marker = mBaiduMap.addOverlay(options);
                        lineList.add(latLng);
                        mMarkerList.add(marker);
                        mMarkerLatLonList.put(markKey,latLng);
                        moveMap(latLng,12);
                    }
                }

                // The polygon uses only the points added in this call, all of which were new.
                overlayOptions = new PolygonOptions()
                        .points(lineList)
                        .fillColor(0x1A1890FF)
                        .dottedStroke(true)
                        .dottedStrokeType(PolylineDottedLineType.DOTTED_LINE_CIRCLE)
                        .stroke(new Stroke(5, Color.parseColor("#30A5FF")));
                Overlay mPolygon = mBaiduMap.addOverlay(overlayOptions);
                mMarkerList.add(mPolygon);
                // With one point, a second marker is placed on that same point.
                if (jsonArray.size() == 1){
                    final MarkerOptions options = new MarkerOptions();
                    options.position(lineList.get(0))//设置marker的位置
                            .icon(bitmap)//设置marker的图片
                            .draggable(false)//是否可以拖拽marker
                            .perspective(true)//移动地图时，marker将会跟随地图移动
                            .anchor(0.5f, 0.8f)//设置锚点
                            .flat(true)//是否扁平
                            .alpha(1f);//透明度
                    Overlay mMarker = mBaiduMap.addOverlay(options);
                    mMarkerList.add(mMarker);
                    mMarkerLatLonList.put(markKey,lineList.get(0));
                }
                Xtoastutils.info("已为您成功刻画大区数据");
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the around popup: operator radio buttons, network-type checkboxes, a diameter seek
     * bar and an address box with POI suggestions. The checkbox list and the chosen operator live
     * in local holders that the listeners share.
     */
    private void showAround() {

        ArrayList<String> standArrayList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View aroundView = inflater.inflate(R.layout.layout_around_query,(ViewGroup)parent,false);
        aroundPop = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(aroundView)
                .size(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setClippingEnable(false)
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.popmenu_animation)
                .setBgDarkAlpha(0.5f)
                .create();

        RadioGroup mobileType = aroundView.findViewById(R.id.mobileType);
        currentEdit = aroundView.findViewById(R.id.input);
        poiRecy = aroundView.findViewById(R.id.poiRecy);
        ImageView closeTv = aroundView.findViewById(R.id.close);
        TextView closePop = aroundView.findViewById(R.id.close_pop);
        TextView queryTv = aroundView.findViewById(R.id.query);
        EditText editText = aroundView.findViewById(R.id.input);
        AppCompatSeekBar seekBar = aroundView.findViewById(R.id.seekBar);
        TextView sizeTv = aroundView.findViewById(R.id.size);
        sizeTv.setText(seekBar.getProgress()+"米");
        CheckBox g2 = aroundView.findViewById(R.id.g2);
        CheckBox g3 = aroundView.findViewById(R.id.g3);
        CheckBox g4 = aroundView.findViewById(R.id.g4);
        CheckBox g5 = aroundView.findViewById(R.id.g5);

        // Each checkbox adds its text to standArrayList when ticked and removes it when unticked,
        // so the list always holds the labels of the ticked types.
        setCheckBoxListener(g2, standArrayList);
        setCheckBoxListener(g3, standArrayList);
        setCheckBoxListener(g4, standArrayList);
        setCheckBoxListener(g5, standArrayList);

        ImageView clearInput = aroundView.findViewById(R.id.clear_lac);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        poiRecy.setLayoutManager(layoutManager);
        poiRecy.setVisibility(View.GONE);
        currentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text that differs from inputStr starts a POI search. Emptied text
                // hides the list and, while the popup was opened from its button, asks the
                // one-shot client to locate again after five seconds.
                if (s.length() != 0 && !s.toString().isEmpty()) {

                    if (!TextUtils.isEmpty(s) && !inputStr.equals(s.toString())) {
                        postPoiQuery(s.toString(), clearInput);
                    }
                } else if (s.length() <= 0 || s.toString().isEmpty()) {
                    poiRecy.setVisibility(View.GONE);
                    if (isOnceLocation){
                        Xtoastutils.info("5秒后为您自动获取当前地址，\n\r您可在此期间手动输入地址");
                        new Handler().postDelayed(()->{
                            locClientOne.restart();
                        },5000);
                    }
                }

            }
        });
        // The holder lets the radio listener change the operator that the query lambda reads, and
        // it starts as "0".
        AtomicReference<String> mobileStr = new AtomicReference<>("0");
        // The first box's text goes into the list before any listener fires. A query sent without
        // touching the boxes therefore asks for that one network type.
        standArrayList.add(g2.getText().toString());
        mobileType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            mobileStr.set(getMncStr(checkedId));
        });
        closeTv.setOnClickListener((view)->{
            aroundPop.dissmiss();
            isOnceLocation = false;
        });
        closePop.setOnClickListener((view)->{
            aroundPop.dissmiss();
            isOnceLocation = false;
        });
        // Dismissing the popup in any way, including the two close buttons, stops the delayed
        // relocation.
        aroundPop.getPopupWindow().setOnDismissListener(()-> isOnceLocation = false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sizeTv.setText(progress+"米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        clearInput.setOnClickListener((view)->{
            currentEdit.setText("");
        });
        // An address and at least one network type are required. The address is saved for later
        // use, and isAdress true makes postAroundQuery convert poiLatLng before sending.
        queryTv.setOnClickListener((view)->{
            String input = editText.getText().toString();
            if (TextUtils.isEmpty(input)){
                Xtoastutils.error("输入或选择地址");
                return;
            }
            if (standArrayList.size() <= 0){
                Xtoastutils.error("请勾选制式");
                return;
            }
            Sputils.put("aroundAddress", input);
            postAroundQuery(mobileStr.get(), standArrayList,seekBar.getProgress(),poiLatLng,true);
        });
    }

    /**
     * Around query. poilatLng is converted through CoordinateUtil.bd09togcj02 and gcj02towgs84
     * when isAdress is true, and sent unchanged otherwise. progress is sent as diameter, the same
     * number the label shows in metres.
     */
    private void postAroundQuery(String mobileStr, ArrayList<String> standArrayList, int progress, LatLng poilatLng, boolean isAdress) {
        waitDialog.show();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JSONObject json = new JSONObject();
        json.put("mnc", mobileStr);
        if (isAdress) {
            if (poilatLng == null){
                Xtoastutils.error("无经纬度信息，查询异常");
                waitDialog.dismiss();
                return;
            }
            // CoordinateUtil takes longitude first, and each result array holds [lon, lat], so
            // index 0 goes to "lon".
            double[] bd09togcj02 = CoordinateUtil.bd09togcj02(poilatLng.longitude, poilatLng.latitude);
            //wgs84
            double[] gcj02towgs84 = CoordinateUtil.gcj02towgs84(bd09togcj02[0],bd09togcj02[1]);
            json.put("lon", String.valueOf(gcj02towgs84[0]));
            json.put("lat", String.valueOf(gcj02towgs84[1]));
        } else {
            json.put("lon", String.valueOf(poilatLng.longitude));
            json.put("lat", String.valueOf(poilatLng.latitude));
        }
        json.put("diameter", String.valueOf(progress));
        json.put("networks", standArrayList);
        String json1 = json.toJSONString();
        List<String> abList = Utils.commitDataEncode(getContext(), json1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody11 = builder.build();
        LogUtils.iTag("查看mnc", "postAroundQuery"+mobileStr);
        Call call1 = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.aroundJz).post(requestBody11).build());
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.iTag("周边基站查询",e.getMessage());
                try {
                    if (e != null){
                        interFaceError(e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException);
                    }else {
                        interFaceError(false);
                    }
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jasonobj = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jasonobj);
                    String a = jasonobj.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jasonobj.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String decrypted = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd", decrypted);
                    LogUtils.iTag("s1", "onResponse: "+jasonobj);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.AROUNDQUERY,decrypted));
                }catch (Exception e){
                    interFaceError(false);
                }
            }
        });
    }

    /**
     * remove on an ArrayList of strings drops the first equal entry. The list therefore stays in
     * step with the boxes as long as each label is added only once.
     */
    private void setCheckBoxListener(CheckBox checkBox2, ArrayList<String> standArrayList) {
        checkBox2.setOnCheckedChangeListener((compoundButton, b) -> {
            try {
                if (b) {
                    standArrayList.add(checkBox2.getText().toString());
                } else {
                    standArrayList.remove(checkBox2.getText().toString());
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * 根据关键词搜索，可以搜索到指定城市
     */
    private void postPoiQuery(String str, ImageView clearInput) {
        // The typed text is sent as both the city and the keyword, with ten results per page and
        // cityLimit(false). The listener is the same poiListener object on every call.
        mPoiSearch.searchInCity((new PoiCitySearchOption())

                .city(str) //必填
                .keyword(str) //必填
                .pageCapacity(10)
                .cityLimit(false) //是否是同城
                .scope(2));
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        if (str.length() == 0) {
            clearInput.setVisibility(View.INVISIBLE);
        } else {
            clearInput.setVisibility(View.VISIBLE);
        }
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Xtoastutils.error("未找到结果");
                return;
            }
            List<PoiInfo> poiList = result.getAllPoi();
            if (poiList == null) {
                return;
            }
            // The suggestion list opens only when there is more than one result, so a single match
            // hides it.
            if (poiList.size() > 1) {
                poiRecy.setVisibility(View.VISIBLE);
                PoiSearchRecyAdapter recyAdapter = new PoiSearchRecyAdapter(poiList, getContext());
                poiRecy.setAdapter(recyAdapter);
                // A pick stores the point the around query will send, drops a pin, and writes the
                // address. inputStr is updated before setText, so the text watcher sees an equal
                // string and does not search again.
                recyAdapter.setOnItemClickListener(position -> {
                    recyAdapter.setCurrentPosition(position);
                    PoiInfo poiInfo = poiList.get(position);
                    poiLatLng = poiInfo.getLocation();
                    moveCenter(poiLatLng);
                    if (currentEdit != null) {
                        String direction = poiInfo.getDirection();
                        String address = poiInfo.getAddress();
                        if (TextUtils.isEmpty(direction)) {
                            // The direction text wins over the address whenever it is non-empty.
                            inputStr = "" + address;
                        } else {
                            inputStr = direction;
                        }
                        currentEdit.setText(inputStr);
                        currentEdit.setSelection(inputStr.length());
                        LogUtils.iTag("是否触发poi", "是是是" + inputStr);
                        if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                            KeyboardUtils.hideSoftInput(getActivity());
                        }
                    }
                    poiRecy.setVisibility(View.GONE);
                });
            } else {
                poiRecy.setVisibility(View.GONE);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Builds the area popup: an operator, a district from the city picker, a cell code and a hex
     * toggle that sets radix "16" or "10". The one-element array and the AtomicReference let the
     * listeners change values that the query lambda reads.
     */
    private void showAreaQuery() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View areaView = inflater.inflate(R.layout.layout_area_query, (ViewGroup) parent, false);
        areaPop = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(areaView)
                .size(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setClippingEnable(false)
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .setAnimationStyle(R.style.popmenu_animation)
                .setBgDarkAlpha(0.5f)
                .create();
        RadioGroup mobileType = areaView.findViewById(R.id.mobileType);
        TextView selectCity = areaView.findViewById(R.id.ecgi);
        EditText edit = areaView.findViewById(R.id.address);
        TextView closePop = areaView.findViewById(R.id.close_pop);
        TextView queryTv = areaView.findViewById(R.id.query);
        CheckBox hexCheck = areaView.findViewById(R.id.hex);
        ImageView clearInput = areaView.findViewById(R.id.clear_lac);
        AtomicReference<String> mobileStr = new AtomicReference<>("0");
        String[] type = new String[]{"10"};
        hexCheck.setOnCheckedChangeListener((button,isOpen)->{
            type[0] = isOpen ? "16" :"10";
        });
        mobileType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            mobileStr.set(getMncStr(checkedId));
        });
        selectCity.setOnClickListener((view)->{
            showCityPicker(selectCity);
        });
        closePop.setOnClickListener((view)->{
            areaPop.dissmiss();
        });

        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    clearInput.setVisibility(View.INVISIBLE);
                } else {
                    clearInput.setVisibility(View.VISIBLE);
                }
                String str = s.toString();
                // A lone leading "0" is cleared with a toast, so a code cannot start with 0. "10"
                // is accepted, because the check runs only when the text is exactly "0".
                if (s.toString().length() == 1 && str.equals("0")) {
                    s.clear();
                    Xtoastutils.info("不支持0开头数据类型");
                }

            }
        });
        clearInput.setOnClickListener((view)->{
            edit.setText("");
        });
        // A district and a code are both required, and the popup closes only after a non-empty
        // result arrives.
        queryTv.setOnClickListener((view)->{
                if (TextUtils.isEmpty(selectCity.getText().toString())){
                    Xtoastutils.error("请选择地址");
                    return;
                }

                if (TextUtils.isEmpty(edit.getText().toString())){
                    Xtoastutils.error("请输入CI/ECI/ENBID-ceilld");
                    return;
                }

                postAreaQuery(mobileStr.get(),selectCity.getText().toString(),type[0],edit.getText().toString());
        });
    }


    /**
     * Opens a new three-level picker: province, then city, then district. Each level's list
     * arrives through postQuery and SELECTORCITY. Picking a district writes provinceName +
     * cityName + districtName into selectCity and closes the picker.
     */
    private void showCityPicker( TextView selectCity) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View pop = inflater.inflate(R.layout.layout_city_picker_popwin1, null);
        // This inflated layout is used only as the token view for showAtLocation and is never
        // added to the screen.
        View parents = LayoutInflater.from(getContext()).inflate(R.layout.activity_archive_add, null);
        CustomPopWindow.PopupWindowBuilder builder = new CustomPopWindow.PopupWindowBuilder(getContext());
        cityPop = builder.setView(pop)
                .size(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)//显示大小
                .setClippingEnable(false)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.city_animation)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(parents, Gravity.BOTTOM, 0, 0);
        RecyclerView provinceRecy = pop.findViewById(R.id.provinceRecy);
        cityRecy = pop.findViewById(R.id.cityRecy);
        areaRecy = pop.findViewById(R.id.areaRecy);
        TextView close = pop.findViewById(R.id.close);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        areaRecy.setVisibility(View.INVISIBLE);
        cityRecy.setVisibility(View.INVISIBLE);
        close.setVisibility(View.INVISIBLE);
        provinceRecy.setLayoutManager(manager);

        LinearLayoutManager cityManager = new LinearLayoutManager(getActivity());
        cityRecy.setLayoutManager(cityManager);
        LinearLayoutManager areaManager = new LinearLayoutManager(getActivity());
        areaRecy.setLayoutManager(areaManager);

        provinceAdapter = new CityPickerAdapter(getActivity(), provinceList);
        provinceRecy.setAdapter(provinceAdapter);
        // Picking a province resets the lower names, requests that province's cities and hides the
        // district column. setmPosition(-5) gives the city adapter an index that no row has.
        provinceAdapter.setOnCityClickListener((position) -> {
            JSONObject json = (JSONObject) provinceList.get(position);
            String id = json.getString("id");
            provinceName = json.getString("name");
            provinceAdapter.setmPosition(position);
            cityName = "";
            districtName = "";
            postQuery("city",id);
            areaRecy.setVisibility(View.INVISIBLE);
            cityRecy.setVisibility(View.VISIBLE);
            cityAdapter.setmPosition(-5);
            close.setVisibility(View.VISIBLE);
        });

        cityAdapter = new CityPickerAdapter(getActivity(), cityList);
        cityRecy.setAdapter(cityAdapter);
        // Picking a city requests its districts and shows the district column.
        cityAdapter.setOnCityClickListener(position -> {
            JSONObject json = (JSONObject) cityList.get(position);
            String id = json.getString("id");
            cityName = json.getString("name");
            cityAdapter.setmPosition(position);
            postQuery("area",id);
            areaRecy.setVisibility(View.VISIBLE);
            areaAdapter.setmPosition(-5);
        });

        areaAdapter = new CityPickerAdapter(getActivity(), districtList);
        areaRecy.setAdapter(areaAdapter);
        areaAdapter.setOnCityClickListener(position -> {
            JSONObject json = (JSONObject) districtList.get(position);
            String cityId = json.getString("id");
            districtName = json.getString("name");
            areaAdapter.setmPosition(position);
            selectCity.setText(provinceName + cityName + districtName);
            cityPop.dissmiss();
        });

        // Closing early accepts a partial choice. It writes whatever names are set so far and
        // empties all three lists, so the next picker starts with fresh data.
        close.setOnClickListener(v -> {
            cityPop.dissmiss();
            provinceList.clear();
            cityList.clear();
            districtList.clear();
            cityName = cityName == null ? "" : cityName;
            districtName = districtName == null ? "" : districtName;
            selectCity.setText(provinceName + cityName + districtName);
        });
        // The first request is for provinces, and its reply fills provinceList through the
        // SELECTORCITY branch.
        postQuery("province","");
    }

    /**
     * level is returned with the reply. The province call passes the literal "", which is
     * sent as id 100000.
     */
    private void postQuery(String level, String id) {
            OkHttpClient mOkHttpClient = new OkHttpClient();
            RequestBody requestBody = new FormBody.Builder()
                    .add("id", id == "" ? "100000" : id)
                    .build();
            Call call = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.cityList).post(requestBody).build());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    JSONObject jsonObject = JSON.parseObject(response.body().string());
                    // level is passed through as the event's content, so the handler knows which
                    // list to refill. Failures are ignored, and the list keeps its old contents.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.SELECTORCITY,level,jsonObject.toString()));
                }
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
    }

    /**
     * District lookup. mnc, radix, district name and cell code are sent encoded, and the decrypted
     * reply comes back as AREAQUERY.
     */
    private void postAreaQuery(String mnc, String areaName, String type, String ceildid) {
        waitDialog.show();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JSONObject json = new JSONObject();
        json.put("mnc", mnc);
        json.put("radix", type);
        json.put("address", areaName);
        json.put("cell", ceildid);
        String json1 = json.toJSONString();
        List<String> abList = Utils.commitDataEncode(getContext(), json1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody11 = builder.build();
        LogUtils.iTag("查看mnc", "postAreaQuery"+mnc);
        Call call1 = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.areaQuery).post(requestBody11).build());
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (e != null){
                        interFaceError(e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException);
                    }else {
                        interFaceError(false);
                    }
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call1, Response response) {
                try {
                    JSONObject jasonobj = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jasonobj);
                    String a = jasonobj.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jasonobj.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String decrypted = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd", decrypted);
                    LogUtils.iTag("s1", "onResponse: "+jasonobj);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.AREAQUERY,decrypted));
                }catch (Exception e){
                    interFaceError(false);
                }
            }
        });
    }
    private XUIListPopup mListPopup;

    /**
     * Builds the batch query dialog once. Its state is the operator, the radix ("10" or "16"),
     * formatType and the input box, which the result handler later rewrites with a per-line
     * status.
     */
    private void showAdvanceQuery(){
        if (advanceDialog != null && advanceDialog.isShowing()){
            advanceDialog.dismiss();
        }
        advanceDialog = new Dialog(getActivity(), R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View  view = inflater.inflate(R.layout.layout_advance_query, null, false);
        ImageView close = view.findViewById(R.id.close);
        RadioGroup mobileType = view.findViewById(R.id.mobileType);
        RadioGroup baseType = view.findViewById(R.id.baseType);
        RadioGroup formatType = view.findViewById(R.id.formatType);
        advanceInputEd = view.findViewById(R.id.edit);
        TextView gotoMap = view.findViewById(R.id.gotoMap);
        TextView tips = view.findViewById(R.id.tips7);
        TextView queryTv = view.findViewById(R.id.query);
        // Operator and radix live in holders that the radio listeners update and the query button
        // reads. formatType is a field, because the result handler needs it as well.
        AtomicReference<String> mobileStr = new AtomicReference<>("0");
        AtomicReference<String> hexOrTrajectory = new AtomicReference<>("10");
        FragmentJzQuery.this.formatType = "LAC/CID";
        mobileType.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            mobileStr.set(getMncStr(checkedId));
        });
        tips.setOnClickListener((view1)->{
            Xtoastutils.info("支持单个/多个基站查询");
        });
        tips.setOnLongClickListener((view1)->{
            Xtoastutils.info("支持单个/多个基站查询");
            return true;
        });
        // The button ids are used as they stand: R.id.hex selects radix "10" with decimal digits,
        // and R.id.trajectory selects "16" with hex digits. Both also allow '-', ',', the
        // full-width comma and newline.
        baseType.setOnCheckedChangeListener((radioGroup, i) -> {

            switch (i) {
                case R.id.hex:
                    hexOrTrajectory.set("10");
                    advanceInputEd.setKeyListener(DigitsKeyListener.getInstance("0123456789-,，\n"));
                    break;
                case R.id.trajectory:
                    hexOrTrajectory.set("16");
                    advanceInputEd.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefABCDEF-,，\n"));
                    break;
            }
        });
        // A format change keeps the current radix's key listener, sets the matching hint and
        // clears the box, so lines in the old format are not sent under the new one.
        formatType.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.lacType:
                    //格式区分信息
                    FragmentJzQuery.this.formatType = "LAC/CID";
                    setInputType(hexOrTrajectory.get());
                    advanceInputEd.setHint("按LAC,CID或SID,NID,BID格式输入基站代码\n4G基站支持无大区查询（须保留位置）\n支持eNBID-cellID小区格式查询\n中国电信CDMA支持无NID查询（需保留位置）\n多组基站代码逐行输入");
                    break;
                case R.id.bsidType:
                    setInputType(hexOrTrajectory.get());
                    FragmentJzQuery.this.formatType = "BSID";
                    advanceInputEd.setHint("请输入BSID格式的电信CDMA基站编码（12位）");
                    break;
                case R.id.ecgiTyep:
                    setInputType(hexOrTrajectory.get());
                    FragmentJzQuery.this.formatType = "eCGI";
                    advanceInputEd.setHint("请输入ECGI格式16位查询条件");
                    break;
            }
            advanceInputEd.setText("");
        });
        close.setOnClickListener((view1)->{
            advanceDialog.dismiss();
        });
        advanceDialog.setContentView(view);
        Window window = advanceDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        advanceDialog.setCanceledOnTouchOutside(false);
        advanceDialog.setCancelable(false);
        // The status suffixes written by the result handler are removed, so a box that already
        // shows results can be sent again as it is.
        queryTv.setOnClickListener((view1)->{
            String queryStr = advanceInputEd.getText().toString();
            if (TextUtils.isEmpty(queryStr)){
                Xtoastutils.error("请输入查询参数");
                return;
            }
            if (queryStr.contains("@查询成功")){
                queryStr = queryStr.replace("@查询成功","");
            }
            if (queryStr.contains("@查询失败")){
                queryStr = queryStr.replace("@查询失败","");
            }
            if (queryStr.contains(",位数超限")){
                queryStr = queryStr.replace(",位数超限","");
            }

            postAdvanceQuery(mobileStr.get(),hexOrTrajectory.get(),FragmentJzQuery.this.formatType,queryStr);
        });
        // Draws the stored successes of the last batch as QUERYJZ markers. With nothing stored,
        // the dialog stays open.
        gotoMap.setOnClickListener((view1)->{
            if (advanceSuccessArray.size() > 0){
                makeMarker(advanceSuccessArray, EventBusConfig.QUERYJZ);
                advanceDialog.dismiss();
            }else {
                Xtoastutils.info("暂无查询结果，无法显示");
                return;
            }
        });
    }

    /**
     * Applies the key listener for the given radix: "16" allows hex digits, and any other value
     * allows decimal digits only.
     */
    private void setInputType(String isHex) {
        if(isHex.equals("16")){
            advanceInputEd.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefABCDEF-,，\n"));
        }else{
            advanceInputEd.setKeyListener(DigitsKeyListener.getInstance("0123456789-,，\n"));
        }
    }

    /**
     * Batch query. Each line of queryStr becomes one entry of baseStations. The same list goes
     * with the reply event, so the handler can pair reply row i with input line i.
     */
    private void postAdvanceQuery(String mobileStr, String isHex, String formatStr, String queryStr) {
        String openid = Sputils.get("openid", "");
        ArrayList<String> bastionList = new ArrayList<>();
        // Splitting on "\n" keeps empty lines as empty entries, except at the end, where
        // String.split drops trailing empty strings.
        String[] bastion = queryStr.split("\n");
        for (int i = 0; i < bastion.length; i++) {
            bastionList.add(bastion[i]);
        }
        try {
            if (no_limit != 1){
                int free_total = this.free_total;
                int used_count = this.used_count;
                int i = bastionList.size();
            }
        } catch (Exception e){
        }

        waitDialog.show();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        JSONObject json = new JSONObject();
        json.put("wxid", openid);
        json.put("searcher", "app");
        json.put("source", "0");
        json.put("duration", "0");
        json.put("mnc", mobileStr);
        json.put("baseStations", bastionList);
        json.put("radix", isHex);
        json.put("form", formatStr);
        String json1 = json.toJSONString();
        List<String> abList = Utils.commitDataEncode(getContext(), json1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        LogUtils.iTag("查看mnc  a ",abList.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        LogUtils.iTag("查看mnc  b ",abList.get(0).replaceAll(System.getProperty("line.separator"), ""));
        RequestBody requestBody11 = builder.build();
        LogUtils.iTag("查看mnc", "postAdvanceQuery"+mobileStr);
        Call call1 = mOkHttpClient.newCall(new Request.Builder().addHeader("token", MMKVUtil.get("singletoken", "")).url(Constant.advanceQuery).post(requestBody11).build());
        call1.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    if (e != null){
                        interFaceError(e instanceof SocketTimeoutException || e.getCause() instanceof SocketTimeoutException);
                    }else {
                        interFaceError(false);
                    }
                } catch (Exception exception){
                    exception.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject jasonobj = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + jasonobj);
                    String a = jasonobj.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String b = jasonobj.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(a);
                    String decrypted = Aes.desEncrypt(b, aesKey).trim();
                    LogUtils.eTag("sasasdfsrgsrc", aesKey);
                    LogUtils.eTag("sasasdfsrgsrd", decrypted);
                    LogUtils.iTag("s1", "onResponse: "+jasonobj);
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.ADVANCEQUERYRESULT,decrypted,bastionList));
                }catch (Exception e){
                    interFaceError(false);
                }
            }
        });
    }

    /**
     * Removes the process observer here, because the observer refers to this fragment's location
     * client.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * Tears down location, map, ButterKnife, EventBus and POI search. After mMapView is set to
     * null, both location callbacks stop at their null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        Sputils.put("lacTacStr", "");
        Sputils.put("ciEcgiStr", "");
        mBaiduMap.setMyLocationEnabled(false);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
            mMarkerList.clear();
            mCircleList.clear();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (mPoiSearch != null){
        mPoiSearch.destroy();
        }
        mSensorManager.unregisterListener(this);
    }


    /**
     * The map view must receive onResume as well. The repeating client is restarted or stopped to
     * match the last visibility hint.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        if (isVisibleToUser1){
            if (mLocationClient != null){
                mLocationClient.restart();
                LogUtils.iTag("切换前后台", "可见，启动");
            }
        }else {
            if (mLocationClient != null){
                mLocationClient.stop();
                LogUtils.iTag("切换前后台", "不可见，停止");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Only an azimuth change of more than one degree from the previous reading rebuilds the dot.
     * For example, 90.0 to 91.5 updates the heading, while 90.0 to 90.6 does not, but lastX still
     * moves to 90.6.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        double x = sensorEvent.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (float) x;
            myLocationData = new MyLocationData.Builder().accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(latitude)
                    .longitude(longitude).build();
            mBaiduMap.setMyLocationData(myLocationData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * True when the GPS or network provider is enabled. The method takes a Context so the static
     * check can be used without a fragment instance.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * Follows the whole app process through ProcessLifecycleOwner. Coming to the foreground
     * restarts location only when this tab is visible, and going to the background always stops
     * it.
     */
    private class ApplicationLifecycleObserver implements LifecycleObserver {

        //监听前后台
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            if (isVisibleToUser1){
                if (mLocationClient != null){
                mLocationClient.restart();
            }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            if (mLocationClient != null){
            mLocationClient.stop();
            }
        }
    }

    /**
     * 点击marker弹窗并且给item赋值
     */
    public void showMapDialog(Marker marker){
        // A marker without a "dataBean" parcelable, such as a LAC or POI pin, gets no dialog.
        Bundle extraInfoBundle = marker.getExtraInfo();
        MarkerClickBean parcelable = extraInfoBundle == null ? null : (MarkerClickBean) extraInfoBundle.getParcelable("dataBean");
        if (parcelable == null){
            return;
        }
        bean = parcelable.getBean();
        CircleOptions circleOptions = parcelable.getCircleOptions();
        JSONArray collectPointsArray = parcelable.getCollectPointsArray();
        List<LatLng> lineList = parcelable.getLineList();
        PolygonOptions overlayOptions = parcelable.getOverlayOptions();
        EventBusConfig type = parcelable.getType();
        boolean containCollect = parcelable.isContainCollect();
        String mapKey = parcelable.getMapKey();
        // The shown-flags come from the extra bundles that makeMarker or the cover button stored
        // on the options. mIsCircle changes only when the circle options have a bundle.
        Bundle  extraInfo = circleOptions.getExtraInfo();
        Bundle  overlayExtraInfo = null;
        if (extraInfo != null){
            mIsCircle = extraInfo.getBoolean("mCircleOptions", false);
        }
        mIsLineShow = false;
        if (overlayOptions != null){
            overlayExtraInfo = overlayOptions.getExtraInfo();
            if (overlayExtraInfo != null){
                mIsLineShow = overlayExtraInfo.getBoolean("mOverlayOptions", false);
            }
        }

        // Only one marker dialog exists at a time. An open dialog is dismissed before a new one is
        // built.
        if (markerInfoDialog != null && markerInfoDialog.isShowing()){
            markerInfoDialog.dismiss();
        }
        markerInfoDialog = new Dialog(getActivity(), R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View  view = inflater.inflate(R.layout.layout_popwin_map, null, false);

        LinearLayout menuLayoutL = view.findViewById(R.id.menuLayoutL);
        noticeContentLayout = view.findViewById(R.id.noticeContentLayout);
        noticeContent = view.findViewById(R.id.noticeContent);
        LinearLayout streetView = view.findViewById(R.id.streetView);
        LinearLayout navigation = view.findViewById(R.id.navigation);
        LinearLayout delete = view.findViewById(R.id.delete);
        LinearLayout close = view.findViewById(R.id.close);
        ListView collectList = view.findViewById(R.id.collectList);
        LinearLayout collectListLayout = view.findViewById(R.id.collectListLayout);

        TextView operator = view.findViewById(R.id.operator);
        TextView time = view.findViewById(R.id.time);
        TextView nnc = view.findViewById(R.id.nnc);
        TextView lac = view.findViewById(R.id.lac);
        TextView cid = view.findViewById(R.id.cid);
        TextView bid = view.findViewById(R.id.bid);
        TextView location = view.findViewById(R.id.location);
        TextView longitude = view.findViewById(R.id.longitude);
        TextView latitude = view.findViewById(R.id.latitude);
        TextView frequency = view.findViewById(R.id.frequency);
        TextView pci = view.findViewById(R.id.pci);
        TextView hot = view.findViewById(R.id.hot);
        TextView tips3 = view.findViewById(R.id.tips3);
        RecyclerView neighborhoodRecy = view.findViewById(R.id.neighborhood);
        TextView cover = view.findViewById(R.id.cover);
        TextView tips = view.findViewById(R.id.tips);
        LinearLayout noticeLayout = view.findViewById(R.id.noticeLayout);
        ConstraintLayout importantLayout = view.findViewById(R.id.importantLayout);
        ConstraintLayout detailLayout = view.findViewById(R.id.detailLayout);
        ConstraintLayout neightLayout = view.findViewById(R.id.neightLayout);
        ConstraintLayout normalLayout = view.findViewById(R.id.normalLayout);
        TextView ecgiBsid = view.findViewById(R.id.ecgiBsid);
        TextView placeholder = view.findViewById(R.id.placeholder);
        NestedScrollView sv = view.findViewById(R.id.sv);
        ConstraintLayout locationLayout = view.findViewById(R.id.locationLayout);
        close.setOnClickListener((view1)->{
            markerInfoDialog.dismiss();
        });
        String radius = "0";
        String pciStr = "";
        String lacOrSid = null;
        String cidOrBid = null;
        String lonStr = null;
        String latStr = null;
        String address = null;
        // WiFi markers hide the station fields and show the list of collected networks.
        if (type.equals(EventBusConfig.QUERYWIFI)){
            operator.setVisibility(View.GONE);
            lac.setVisibility(View.GONE);
            cid.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
            hot.setVisibility(View.GONE);
            collectListLayout.setVisibility(View.VISIBLE);
        }else {
            collectListLayout.setVisibility(View.GONE);
            lac.setVisibility(View.VISIBLE);
            cid.setVisibility(View.VISIBLE);
        }
        noticeLayout.setVisibility(type.equals(EventBusConfig.QUERYJZ) ? View.VISIBLE : View.GONE);
        if (bean != null) {
            try {
            String rsrq = bean.getString("rsrq");
            lacOrSid = bean.getString("lacorsid");
            String nid = bean.getString("nid");
            cidOrBid = bean.getString("cellorbid");
            radius = bean.getString("radius");
            pciStr = bean.getString("pci");
            lonStr = bean.getString("lon");
            String mnc = bean.getString("mnc");
            String band = bean.getString("band");
            String sinr = bean.getString("sinr");
            String collectTime = bean.getString("collect_time");
            address = bean.getString("address");
            latStr = bean.getString("lat");
            String form = bean.getString("form");
            String logId ="";
            logId = bean.getString("logId");
            String rsrp = bean.getString("rsrp");
            String casrRemark = bean.getString("casrRemark");
            String op = bean.getString("operator");
            String nCells = bean.getString("nCells");
            String arfcn = bean.getString("arfcn");

            // The neighbour-cell list is shown only when nCells parses to a non-empty array. "[]",
            // an empty string and null all hide it.
            if (null != nCells && !nCells.equals("[]") && !TextUtils.isEmpty(nCells)){
                JSONArray nCellsArray = JSONObject.parseArray(nCells);
                if (nCellsArray != null && nCellsArray.size() > 0) {
                    neightLayout.setVisibility(View.VISIBLE);
                    neighborhoodRecy.setLayoutManager(new LinearLayoutManager(getContext()));
                    neighborhoodRecy.setNestedScrollingEnabled(true);
                    NeightHoodRecyAdapter recyAdapter = new NeightHoodRecyAdapter(nCellsArray, getContext(),op);

                    neighborhoodRecy.setAdapter(recyAdapter);
                }else {
                    neightLayout.setVisibility(View.GONE);
                }
            }else {
                neightLayout.setVisibility(View.GONE);
            }

                setTextContent(operator,op,"运营商: ");
                // Only the part before the first space is shown, so a value with a date and a time
                // shows only the date.
                if ( !(TextUtils.isEmpty(collectTime)) && !(TextUtils.isEmpty(collectTime)) && collectTime.contains(" ") ) {
                String[] times = collectTime.split(" ");
                setTextContent(time,times[0],"最新采集时间: ");
                }
            location.setText(TextUtils.isEmpty(address) ? "--" : address);
                if (lonStr.length() > 8){
                    lonStr = DoubleUtils.keepEightValue(Double.parseDouble(lonStr));
                }
                if (latStr.length() > 8){
                    latStr = DoubleUtils.keepEightValue(Double.parseDouble(latStr));
                }
                // Coordinate markers hide the neighbour list. Other types show the code fields,
                // and for the operator the code checks, SID, NID and BID are shown in place of LAC
                // and CID.
                if (type.equals(EventBusConfig.QUERYJD)) {
                    neightLayout.setVisibility(View.GONE);
                }else {
                    if (op.equals("中国电信")) {
                        bid.setVisibility(View.VISIBLE);
                        setTextContent(lac,lacOrSid,"SID: ");
                        setTextContent(cid,nid,"NID: ");
                        setTextContent(bid,cidOrBid,"BID: ");
                    } else {
                        bid.setVisibility(View.GONE);
                        setTextContent(lac,lacOrSid,"LAC: ");
                        setTextContent(cid,cidOrBid,"CID: ");
                    }
                    // For single or batch station results, form selects either the LAC/CID block
                    // or one ECGI or BSID line that shows cellorbid.
                    if (type.equals(EventBusConfig.QUERYJZ) || type.equals(EventBusConfig.ADVANCEQUERY)){
                        if (form.equals("LAC/CID")){
                            normalLayout.setVisibility(View.VISIBLE);
                            ecgiBsid.setVisibility(View.GONE);
                        }else if (form.equals("eCGI")){
                            normalLayout.setVisibility(View.GONE);
                            ecgiBsid.setVisibility(View.VISIBLE);
                            setTextContent(ecgiBsid,TextUtils.isEmpty(cidOrBid) ? "--" : cidOrBid,"ECGI: ");
                        }else if (form.equals("BSID")){
                            normalLayout.setVisibility(View.GONE);
                            ecgiBsid.setVisibility(View.VISIBLE);
                            setTextContent(ecgiBsid,TextUtils.isEmpty(cidOrBid) ? "--" : cidOrBid,"BSID: ");
                        }
                    }
                    if (type.equals(EventBusConfig.QUERYWIFI)){
                    setTextContent(lac,lacOrSid,"Mac: ");
                    setTextContent(cid,cidOrBid,"名称: ");
                    List<WifiInfoJz> wifiInfoJzs = JSON.parseArray(bean.getString("collectData"), WifiInfoJz.class);
                        // The TreeSet, ordered by MAC, keeps only the first entry for each MAC.
                        // The list is therefore free of duplicate MACs and sorted by MAC.
                        List<WifiInfoJz> wifiList = wifiInfoJzs.stream()
                                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(WifiInfoJz::getMac))), ArrayList::new));
                    collectList.setNestedScrollingEnabled(true);
                    CollectListAdapter collectListAdapter = new CollectListAdapter(getContext(), wifiList);
                    collectList.setAdapter(collectListAdapter);
                    }
                }
                noticeContentLayout.setVisibility(TextUtils.isEmpty(casrRemark) ? View.GONE : View.VISIBLE);
                noticeContent.setText(casrRemark);
                setTextContent(latitude,latStr,"纬度: ");
                setTextContent(nnc,mnc,"MNC: ");
                setTextContent(longitude,lonStr,"经度: ");
                setTextContent(frequency,arfcn,"频点: ");
                setTextContent(pci,pciStr,"pci: ");
                // The log id is copied to a final local so the notice button's lambda can use it.
                String finalLogId = logId;
                noticeLayout.setOnClickListener((view1)->{
                    AlertDialogs alertDialogs = new AlertDialogs(getContext());
                    alertDialogs.addNotice(getContext(), finalLogId,noticeContent.getText().toString());
                });
            } catch (Exception exception){
            }
        }
        // Coordinate markers hide the important, detail and tips sections.
        importantLayout.setVisibility(type.equals(EventBusConfig.QUERYJD) ? View.GONE : View.VISIBLE);
        detailLayout.setVisibility(type.equals(EventBusConfig.QUERYJD) ? View.GONE : View.VISIBLE);
        tips.setVisibility(type.equals(EventBusConfig.QUERYJD) ? View.GONE : View.VISIBLE);
        // Strength and coverage buttons appear only for station types other than around and area.
        // Coordinate and WiFi markers get the placeholder instead.
        if (type.equals(EventBusConfig.AROUNDQUERY) || type.equals(EventBusConfig.QUERYJD) || type.equals(EventBusConfig.AREAQUERY)){
            hot.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }else if (type.equals(EventBusConfig.QUERYWIFI)){
            hot.setVisibility(View.GONE);
            cover.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }else {
            hot.setVisibility(View.VISIBLE);
            cover.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            // When neither a circle nor a polygon is shown, the button offers to draw the
            // coverage. A radius of exactly "0" means no coverage is known.
            if (!mIsCircle && !mIsLineShow){
                cover.setText("显示覆盖区域");
                String finalRadius = radius;
                CircleOptions finalCircle = circleOptions;
                cover.setOnClickListener((view1)->{
                        if (finalRadius.equals("0")){
                            Xtoastutils.info("未获取到覆盖范围，暂无法显示");
                            markerInfoDialog.dismiss();
                            return;
                        }
                    // Markers with collection points draw their convex polygon, and the others
                    // draw their circle. The stored bundle marks the shape as shown and records
                    // its key, so the next dialog for this marker offers to hide it.
                    if (containCollect){
                        if (lineList.size() > 0){
                            Overlay mPolygon = mBaiduMap.addOverlay(overlayOptions);
                            mMarkerList.add(mPolygon);
                            deleteOverlay.add(mPolygon);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("mOverlayOptions",true);
                            bundle.putString("overlay",mPolygon.toString());
                            overlayOptions.extraInfo(bundle);
                            mMarkerMap.put(mPolygon.toString(), mPolygon);
                        }else {
                            Xtoastutils.info("无外围点，无法刻画外围点区域");
                        }
                    }else {
                        Overlay circleOverlay = mBaiduMap.addOverlay(finalCircle);
                        mCircleList.add(circleOverlay);
                        deleteOverlay.add(circleOverlay);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("mCircleOptions",true);
                        bundle.putString("overlay",circleOverlay.toString());
                        finalCircle.extraInfo(bundle);
                        mMarkerMap.put(circleOverlay.toString(), circleOverlay);
                    }
                    markerInfoDialog.dismiss();
                });
            }else {
                // Removes the shape through the key saved in its bundle and writes a false flag
                // back, so the next dialog offers to show the shape again.
                cover.setText("隐藏覆盖区域");
                Bundle finalOverlayExtraInfo = overlayExtraInfo;
                cover.setOnClickListener((view1)->{
                    if (mIsCircle){
                        if (null != mCircleList && !mCircleList.isEmpty()){
                            try {
                                String overlay = extraInfo.getString("overlay");
                                mMarkerMap.get(overlay).remove();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("mCircleOptions",false);
                                circleOptions.extraInfo(bundle);
                            } catch (Exception e){
                            }
                        }
                    }
                    if (mIsLineShow){
                        if (null != mMarkerList && !mMarkerList.isEmpty()){
                            try {
                                String overlay = finalOverlayExtraInfo.getString("overlay");
                                mMarkerMap.get(overlay).remove();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("mOverlayOptions",false);
                                overlayOptions.extraInfo(bundle);
                            } catch (Exception e){
                            }
                        }
                    }
                    markerInfoDialog.dismiss();
                });
            }
            // Toggles the colour-coded strength view. The current state comes from mHeatMap under
            // the collection points' text.
            if (mHeatMap != null){
                String lacOrSid2 = bean.getString("lacorsid");
                Boolean isShow = mHeatMap.get(collectPointsArray != null  ? collectPointsArray.toString() : null);
                if (isShow == null){
                    isShow = false;
                }
                hot.setText(isShow ? "隐藏场强分布" : "显示场强分布");
                Boolean finalIsShow = isShow;
                // Both directions first remove the overlays drawn for these points, then redraw
                // them plain or coloured and record the new state. Markers without collection
                // points only get a toast.
                hot.setOnClickListener((view1)->{
                    if (finalIsShow){
                        List<Overlay> overlays = mMarkerHotMap.get(collectPointsArray.toString());
                        if (overlays != null && overlays.size() > 0){
                            mBaiduMap.removeOverLays(overlays);
                        }
                        List<Overlay> markerHotList = setCollectPoints(collectPointsArray,false,EventBusConfig.QUERYJZ,lacOrSid2);
                            mMarkerHotMap.put(collectPointsArray.toString(),markerHotList);
                            mHeatMap.put(collectPointsArray.toString(),false);
                        hotTip.setVisibility(View.GONE);
                    } else if (!containCollect){
                        Xtoastutils.info("无实采点数据，无法绘制场强分布");
                    } else {
                        hot.setText("隐藏场强分布");
                        List<Overlay> overlays = mMarkerHotMap.get(collectPointsArray.toString());
                        if (overlays != null && overlays.size() > 0){
                            mBaiduMap.removeOverLays(overlays);
                        }
                        List<Overlay> markerHotList = setCollectPoints(collectPointsArray,true,EventBusConfig.QUERYJZ,lacOrSid2);
                            mMarkerHotMap.put(collectPointsArray.toString(),markerHotList);
                            mHeatMap.put(collectPointsArray.toString(),true);
                        hotTip.setVisibility(View.VISIBLE);
                        setHotTipMargen();
                    }
                    markerInfoDialog.dismiss();
                });
            }
        }
        // The time and detail rows are shown only for markers that have collection points.
        time.setVisibility(containCollect ? View.VISIBLE: View.GONE);
        detailLayout.setVisibility(containCollect ? View.VISIBLE: View.GONE);
        String finalAddress = address;
        String finalLatStr = latStr;
        String finalLonStr = lonStr;
        // Coordinate markers navigate to lon_changed and lat_changed when both are present, and to
        // lon and lat otherwise, the same choice makeMarker made when drawing them.
        navigation.setOnClickListener((view1)->{
            markerInfoDialog.dismiss();
            ShowSelectPop util = new ShowSelectPop(getActivity());
            String lon;
            String lat;
            if (type.equals(EventBusConfig.QUERYJD)){
                lon = bean.getString("lon_changed");
                lat = bean.getString("lat_changed");
                if (lon == null || lat == null){
                    lon = bean.getString("lon");
                    lat = bean.getString("lat");
                }
            }else {
                lon = bean.getString("lon");
                lat = bean.getString("lat");
            }
            util.selectMap(String.valueOf(lon),String.valueOf(lat), finalAddress);
        });
        // The shown coordinates are converted from WGS-84 to map coordinates before street view is
        // looked up, and FullMapActivity is opened only when a street panorama exists.
        streetView.setOnClickListener((view1)->{
            markerInfoDialog.dismiss();
            getActivity().runOnUiThread(()->{
                Point point = new Point(Double.parseDouble(finalLonStr), Double.parseDouble(finalLatStr));
                Point convert1 = CoordinateConverter.converter(CoordinateConverter.COOR_TYPE.COOR_TYPE_WGS84, point);
                if (PanoramaRequest.getInstance(getContext()).getPanoramaInfoByLatLon(convert1.x,convert1.y).hasStreetPano()){
                    Intent intent = new Intent(getActivity(), FullMapActivity.class);
                    intent.putExtra("lont",convert1.x);
                    intent.putExtra("lat",convert1.y);
                    startActivity(intent);
                }else {
                    Xtoastutils.info("该地点暂无街景信息");
                }
            });
        });
        // Deleting a marker removes it from the map. For station types other than coordinate,
        // around and area, it also removes every drawn coverage shape and collection point and
        // resets the strength state for its points.
        delete.setOnClickListener((view1)->{
            marker.remove();
            if (!type.equals(EventBusConfig.QUERYJD) && !type.equals(EventBusConfig.AROUNDQUERY) && !type.equals(EventBusConfig.AREAQUERY)) {
            mMarkerLatLonList.remove(mapKey);
            hotTip.setVisibility(View.GONE);
                if (deleteOverlay.size() > 0){
                    mBaiduMap.removeOverLays(deleteOverlay);
                    deleteOverlay.clear();
                }
                if (mCollectList.size() > 0){
                    mBaiduMap.removeOverLays(mCollectList);
                }
                try {
                    mHeatMap.put(collectPointsArray.toString(),false);

                } catch (Exception e){}
            if (mCustomHeatMap != null){
                mCustomHeatMap.removeHeatMap();
            }
            }
            markerInfoDialog.dismiss();
            Xtoastutils.success("已删除");
        });
        markerInfoDialog.setContentView(view);
        Window window = markerInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The dialog closes only through its own buttons, never by a back press or an outside
        // touch.
        markerInfoDialog.setCanceledOnTouchOutside(false);
        markerInfoDialog.setCancelable(false);
        markerInfoDialog.show();
    }


    /**
     * Moves the strength legend down: 12 dp when the VIP banner is hidden, otherwise 15 raw
     * pixels, with the other margins unchanged.
     */
    private void setHotTipMargen() {
        if (hotShow == null){
            return;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hotShow.getLayoutParams();
        int topMargen;
        if (vipLayout.getVisibility() == View.GONE){
            topMargen = DensityUtil.dip2px(getContext(),12);
        }else {
            topMargen = 15;
        }
        layoutParams.setMargins(layoutParams.leftMargin,       // left
                topMargen,       // top
                layoutParams.rightMargin,      // right
                layoutParams.bottomMargin);    // bottom
        hotShow.setLayoutParams(layoutParams);
    }

    /**
     * 在锚点处弹出查询功能菜单
     */
    private void setPop(View anchor) {
        // Menu entries in item order. The click handler switches on the same indices: batch query,
        // coordinate query, region drawing, parameter import and help.
        String[] listItems = new String[]{
                "高级查询",
                "经纬度查询",
                "大区刻画",
                "工参导入",
                "帮助文档"
        };
        XUISimpleAdapter simpleAdapter = XUISimpleAdapter.create(getContext(), listItems);
        mListPopup = new XUIListPopup<>(getContext(), simpleAdapter);

        // The popup is 150 dp wide and at most 550 dp high, and it closes after any item is
        // chosen.
        mListPopup.create(DensityUtils.dp2px(150), DensityUtils.dp2px(550), (adapterView, view, i, l) -> {
            switch (i) {
                case 0:
                    if (advanceDialog != null){
                    advanceDialog.show();
                    }
                    break;
                case 1:
                    AlertDialogs alertDialogs = new AlertDialogs(getContext());
                    alertDialogs.convertLatLon(getContext());
                    break;
                case 2:
                    AlertDialogs alertDialogs1 = new AlertDialogs(getContext());
                    alertDialogs1.regionalCharacterization(getContext());
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), ImportDataActivity.class));
                    break;
                case 4:
                    String urlStr = Constant.HELPDOC+"jz";
                    Utils.goWeb(getContext(),urlStr,"帮助文档");
                    break;

            }
            mListPopup.dismiss();
        });
        //监听弹窗消失
        mListPopup.setOnDismissListener(() -> {
        });
        //设置动画
        mListPopup.setAnimStyle(XUIPopup.ANIM_GROW_FROM_CENTER);
        //设置弹窗的方向
        mListPopup.setPreferredDirection(XUIPopup.DIRECTION_BOTTOM);
        //显示弹窗
        mListPopup.show(anchor);
    }

    /**
     * 给控件赋值，如果为空设置--
     */
    private void setTextContent(TextView textView, String str, String title){
        // A value that is empty or null is shown as " -- ", so every row keeps its title.
        if (TextUtils.isEmpty(str)){
            str = " -- ";
        }
        // Two spans: the title in grey and the value in black.
        SpanUtils.with(textView)
                .append(title+"")
                .setForegroundColor(getContext().getColor(R.color.text_color_666))
                .append(str)
                .setForegroundColor(getContext().getColor(R.color.black))
                .create();
    }

    /**
     * Needs at least two points to draw anything. It draws the path through all points collected
     * so far, plus a label at the newest point with the length of the last segment only. For
     * example, a 120.456 m segment gives "此段距离120.46米".
     */
    private void makeLineMaker(List<LatLng> overlayOptions){
        LatLng startLatLng = null;
        LatLng currentLatLnt = null;
        if ((overlayOptions != null && overlayOptions.size() > 1)) {
            currentLatLnt = overlayOptions.get(overlayOptions.size() - 1);
            startLatLng = overlayOptions.get(overlayOptions.size() - 2);
        }else {
            currentLatLnt = overlayOptions.get(overlayOptions.size() - 1);
        }
        if (startLatLng != null){
            // DistanceUtil returns metres, which df formats with two decimals.
            String format = df.format(DistanceUtil.getDistance(startLatLng, currentLatLnt));
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.layout_map_points, (ViewGroup) parent, false);
            TextView markerTv = view.findViewById(R.id.markerTv);
            //对marker进行添加
            markerTv.setText("此段距离"+format+"米");
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            OverlayOptions mMarkerOptions = new MarkerOptions()
                    .position(currentLatLnt)
                    .icon(bitmap)
                    .draggable(false)
                    .perspective(true)
                    .clickable(false)
                    .anchor(0.5f, 0.5f)
                    .flat(false)
                    .alpha(1);

            // Each tap adds a new polyline through the full point list on top of the earlier ones,
            // and all of them go into mMarkerList for cleanMap.
            OverlayOptions polylineOption = new PolylineOptions()
                    .width(10)
                    .color(0xAAFF0000)
                    .points(overlayOptions);
            Overlay polylineOverLay = mBaiduMap.addOverlay(polylineOption);
            Overlay pointOverlay = mBaiduMap.addOverlay(mMarkerOptions);
            mMarkerList.add(polylineOverLay);
            mMarkerList.add(pointOverlay);
        }
    }

    /**
     * Encodes the stored request status as a "confirm" request and passes it to LoginUtils to
     * check the registration status.
     */
    private void checkCerStatus(){
        String entryStatus = Sputils.get("requestStatus", "");
        List<String> list = Utils.registerDataEncode(getActivity(), entryStatus, null, "confirm");
        LoginUtils.getRegisterStatus( getActivity(),list);
    }

    /**
     * Maps an operator radio button id to the server code "0", "1", "11" or "15". Any other id
     * returns null.
     */
    private String getMncStr(int id){
        String mnc = null;
        switch (id) {
            case R.id.mobile:
                mnc = "0";
                break;
            case R.id.unicome:
                mnc = "1";
                break;
            case R.id.dianxin:
                mnc = "11";
                break;
            case R.id.television:
                mnc = "15";
                break;
        }
        return mnc;
    }

}
