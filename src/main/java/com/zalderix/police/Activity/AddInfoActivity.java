/*
 * Runs a form where the user completes a profile: name, phone, unit, job title, area, detailed
 * address and a type picked from a server list. initDatas fills the form from a JSON object passed
 * in the "addData" intent extra. It starts a one-shot location fix when no stored area exists,
 * sets up a province/city/district picker and loads the type list in the background. Submitting
 * validates the fields and posts them as JSON. The reply comes back through EventBus to
 * onEventMainThread, which also receives the type chosen in the type dialog. policeTypeSt holds
 * the current type for validation and submission.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalderix.police.App;
import com.zalderix.police.Base.BaseActivity;
import com.zalderix.police.Fragment.FragmentJzQuery;
import com.zalderix.police.R;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.NetWorkUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddInfoActivity extends BaseActivity {

    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.realPhone)
    EditText realPhone;
    @BindView(R.id.job)
    EditText job;
    @BindView(R.id.jobTitle)
    EditText jobTitle;
    @BindView(R.id.address)
    TextView address;
    @BindView(com.zalderix.safety.R.id.titlebar)
    TitleBar titlebar;
    @BindView(com.zalderix.safety.R.id.complete)
    Button complete;
    @BindView(com.zalderix.safety.R.id.tips2)
    TextView tips2;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.policeType)
    EditText policeType;
    @BindView(R.id.policeTypeT)
    TextView policeTypeT;
    /**
     * Created in initDatas, so showCityPicker assumes initDatas has already run.
     */
    private JDCityPicker cityPicker;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Type that judgeInput checks and commitInfo sends. An empty string means none is chosen. It
     * is set from the intent, from a POSTPOLICETYPE event, or by the manual-entry text watcher.
     */
    private String policeTypeSt ="";
    /**
     * Kept so the previous watcher can be removed before a new one is attached, leaving one active
     * watcher however often manual entry is entered.
     */
    private TextWatcher policeTypeWatcher;
    /**
     * Set true when the address comes from the city picker and false when it comes from a location
     * fix.
     */
    private Boolean isshowcitpicker = false;
    private String mAddress;
    private String detailsAddress;
    private String mLocation;
    /**
     * Stays null if construction in initOnceLocation throws; every later use checks for null
     * first.
     */
    private LocationClient locClientOne;
    private LocationClientOption locationClientOption;
    /**
     * Assigned together with locationClientOption in initOnceLocation, so both refer to the same
     * option object.
     */
    private LocationClientOption locationOption = null;


    //获取省市区信息
    private String province;
    private String district;
    private String street;
    private String streetNum;
    private String city;
    /**
     * Area read from the intent; when it is empty, initDatas and checkPermission start locating.
     */
    private String area;
    /**
     * Filled asynchronously by getPoliceData and null until a successful reply; getPoliceType
     * checks it before opening the dialog.
     */
    private JSONArray policeTypeList;


    @Override
    protected int initLayout() {
        return R.layout.activity_addinfo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(true);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .transparentStatusBar()     //透明状态栏
                .statusBarDarkFont(true)    //状态栏字体是深色
                .init();

        titlebar.setTitle("\u8865\u5168\u4fe1\u606f");
        // The title bar's back action closes the screen without submitting.
        titlebar.setLeftClickListener(v -> finish());

        //如果定位未开启，提示用户去开启
        isOpenGps();


    }
    /**
     * Creates, configures and starts the location client. Construction sits in a try block; on
     * failure the client stays null and the null check skips the setup, so the form still works
     * with manual address entry.
     */
    private void initOnceLocation() {
        try {
            // 初始化定位
            locClientOne = new LocationClient(App.getInstance().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationClientOption = locationOption = getDefaultOption();
        if (null != locClientOne) {
            locClientOne.setLocOption(locationOption);
            locClientOne.enableLocInForeground(2001, null);

            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }

    }
    /**
     * 配置定位参数
     */
    private LocationClientOption getDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        // One fix per start and a scan span of 0: each start delivers a single result, and later
        // starts from initDatas, checkPermission or onActivityResult ask for a fresh one.
        option.setOnceLocation(true);
//        设置返回经纬度坐标类型：
//        gcj02：国测局坐标；
//        bd09ll：百度经纬度坐标；
//        bd09：百度墨卡托坐标；
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
//        返回的定位结果包含地址信息
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(false);
        option.setEnableSimulateGps(false);
        option.setLocationNotify(false);
//        stop的时候不杀死定位进程
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(false);
//        不需要周边poi信息
        option.setIsNeedLocationPoiList(false);
        option.SetIgnoreCacheException(false);
//开启GPS
        option.setOpenGps(true);
//不需要海拔高度信息
        option.setIsNeedAltitude(false);
        return option;
    }
    /**
     * 定位监听
     */
    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // With no location, no address object or empty address text, only the hint changes, so
            // values already seeded from the intent stay in place.
            if (location == null || location.getAddress() == null || TextUtils.isEmpty(location.getAddress().address)) {
                address.setHint("\u83b7\u53d6\u4f4d\u7f6e\u5931\u8d25\uff0c\u8bf7\u8f93\u5165\u5730\u5740");
                return;
            }
            mAddress = location.getAddress().address;
            province = location.getProvince();
            String country = location.getCountry();
            district = location.getDistrict();
            street = location.getStreet();
            city = location.getCity();
            streetNum = location.getStreetNumber();
            //如果当前城市名字与省份名字相同，那么就将其变成一个合法的地址
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && city.equals(province)){
                city="\u7701\u76f4\u8f96\u53bf\u7ea7\u884c\u653f\u533a\u5212";
            }
            isshowcitpicker = false;
            // The address view shows province, city, district and street joined with no separator,
            // while the location field below receives the SDK's full address line.
            detailsAddress = province + city + district + street;
            address.setText(detailsAddress);
            AddInfoActivity.this.location.setText(mAddress);
            LogUtils.eTag("\u5b9a\u4f4d", "country=" + country +
                            "province=" + province +
                            "city=" + city +
                            "district=" + district +
                            "street" + street +
                            "description=");
        }
    };

    /**
     * GPS是否开启
     */
    private void isOpenGps() {
        // FragmentJzQuery.GPSCODE is passed as the request code, and onActivityResult matches on
        // it to restart locating.
        boolean isOPen = FragmentJzQuery.isOPen(this);
        if (!isOPen) {
            AlertDialogs mAlertDialogs = new AlertDialogs(this);
            mAlertDialogs.showGpsPopWindow(this,FragmentJzQuery.GPSCODE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CANCELED restarts location here.
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                case FragmentJzQuery.GPSCODE:
                    if (locClientOne != null) {
                        address.setText("\u6b63\u5728\u5b9a\u4f4d\u4e2d\u00b7\u00b7\u00b7\u00b7");
                        locClientOne.setLocOption(locationClientOption);
                        locClientOne.registerLocationListener(oneLocationListener);
                        locClientOne.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * initOnceLocation runs first so locClientOne exists before the null checks below and in
     * checkPermission.
     */
    @Override
    protected void initDatas() {
        //地址有关的
        initOnceLocation();

        //读取传入的用户信息
        String addData = getIntent().getStringExtra("addData");
        // The intent must carry a JSON object under addData, because the following reads call
        // methods on the result without a null check.
        JSONObject jsonObject = JSONObject.parseObject(addData);
        String phone = jsonObject.getString("phone")   ;
        String dw = jsonObject.getString("dw") ;
        String zhiwu = jsonObject.getString("zhiwu");
        String name = jsonObject.getString("name");
        String policeType = jsonObject.getString("police_type");
        area = jsonObject.getString("area");
        // Concatenating with an empty string turns a null value into the text "null" rather than
        // an empty field.
        realName.setText(""+name);
        realPhone.setText(""+phone);
        job.setText(""+dw);
        jobTitle.setText(""+zhiwu);

        // The stored area seeds both the address view and the detailed-address field.
        address.setText(""+area);
        location.setText(""+area);
        policeTypeT.setText(""+policeType);
        //如果是非空，那么警种就是已知的
        if (!TextUtils.isEmpty(policeType)){
            policeTypeSt = policeType;
        }

        //如果定位客户端已创建，且没有已存的地区，则开始定位
        if (null != locClientOne && TextUtils.isEmpty(area)) {
            locClientOne.setLocOption(locationClientOption);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }

        //地址有关的
        checkPermission();

        cityPicker = new JDCityPicker();
        JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
        // Three levels are requested so onSelected receives province, city and district objects.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);

        // Loads in the background; until it succeeds, tapping the type label only shows an error
        // toast.
        getPoliceData();



    }

    private void checkPermission() {
        RxPermissions rxpermission = new RxPermissions(this);

        // Emits true when fine location is granted. Locating then restarts only if no stored area
        // exists; a denial just shows a toast.
        rxpermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (TextUtils.isEmpty(area)){
                            // Placeholder text shown until the location listener overwrites it.
                            address.setText("\u6b63\u5728\u5b9a\u4f4d\u4e2d\u00b7\u00b7\u00b7\u00b7");
                            if (null != locClientOne) {
                                locClientOne.setLocOption(locationClientOption);
                                locClientOne.registerLocationListener(oneLocationListener);
                                locClientOne.start();
                            }
                        }

                    } else {
                        Xtoastutils.error("\u8bf7\u5141\u8bb8\u5b9a\u4f4d\u6743\u9650\uff0c\u4ee5\u4fbf\u7a0b\u5e8f\u8fd0\u884c");
                    }
                });
    }
    /**
     * Fetches the type list with the stored "singletoken" header. The reply is parsed,
     * re-serialised, and parsed again on the UI thread. A network failure or any exception is
     * ignored, leaving policeTypeList unchanged.
     */
    private void getPoliceData() {
        //加载警种化的数据
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .addHeader("token",MMKVUtil.get("singletoken",""))
                .url(Constant.getPoliceType)
                .get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject parseObject1 = JSON.parseObject(response.body().string());
                    // Captured as a String so the UI-thread lambda below can parse its own copy.
                    String parseRespons = parseObject1.toString();

                    if (!TextUtils.isEmpty(parseRespons)){
                        //有数据了,刷新列表
                        runOnUiThread(()->{
                            //返回格式如 {"code":200,"msg":"操作成功","data":["交通警察","刑侦警察","经侦警察","治安联防","其他"]}
                            JSONObject jsonObject = JSON.parseObject(parseRespons);
                            Integer code = jsonObject.getInteger("code");
                            String msg = jsonObject.getString("msg");
                            //如果请求成功，那么解析数据
                            if (code == 200){
                                String data = jsonObject.getString("data");
                                if (!TextUtils.isEmpty(data)){
                                    //不为空，有数据
                                    policeTypeList = JSON.parseArray(data);
                                }
                            }else {
                                Xtoastutils.info(""+msg);
                            }
                        });
                    }

                    LogUtils.iTag("\u7b2c\u4e09\u5b63\u5ea6\u65e5\u5fd7",parseRespons);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Taps are ignored when Utils.isFastClick returns true.
        policeTypeT.setOnClickListener(view->{
            if (Utils.isFastClick()){
                return;
            }
            getPoliceType();
        });
        address.setOnClickListener(view -> {
            //展示城市选择控件
            if (KeyboardUtils.isSoftInputVisible(this)) {
                KeyboardUtils.hideSoftInput(this);
            }
            showCityPicker();
        });

        complete.setOnClickListener(view -> {
            judgeInput();
        });
    }

    /**
     * Checks name, phone, unit, job title, detailed address and type in that order, stopping at
     * the first empty one with its own toast. Only emptiness after trimming is tested. The local
     * mAddress reads the location field and hides the field of the same name.
     */
    private void judgeInput() {

        String mRealName = realName.getText().toString().trim();
        String mRealPhone = realPhone.getText().toString().trim();
        String mJob = job.getText().toString().trim();
        String mJobTitle = jobTitle.getText().toString().trim();
        String mAddress = location.getText().toString().trim();

        if (TextUtils.isEmpty(mRealName)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u771f\u5b9e\u59d3\u540d");
            return;
        }
        if (TextUtils.isEmpty(mRealPhone)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u624b\u673a\u53f7\u7801");
            return;
        }
        if (TextUtils.isEmpty(mJob)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u5355\u4f4d\u4fe1\u606f");
            return;
        }
        if (TextUtils.isEmpty(mJobTitle)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u804c\u52a1\u4fe1\u606f");
            return;
        }
        if (TextUtils.isEmpty(mAddress)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u5730\u5740\u4fe1\u606f");
            return;
        }
        // Both tests accept the same values, so an empty or null type stops submission.
        if (policeTypeSt.equals("")||TextUtils.isEmpty(policeTypeSt)){
            Xtoastutils.info("\u8bf7\u8865\u5168\u60a8\u7684\u8b66\u79cd\u4fe1\u606f");
            return;
        }
        //可以提交了
        commitInfo(mRealName,mRealPhone,mJob,mJobTitle,mAddress,policeTypeSt);


    }

    /**
     * Shows the wait dialog, checks connectivity, then posts the form as JSON with the token
     * header and the stored "openid" as userId. The reply body goes to onEventMainThread as an
     * ADDINFO event, which closes the dialog and judges success by the body's code field, not the
     * HTTP status.
     */
    private void commitInfo(String mRealName, String mRealPhone, String mJob, String mJobTitle, String mAddress,String policeTypeSt) {
        //UI
        waitDialog.show();
        // The request is sent only when both network checks pass; otherwise the dialog is closed
        // here because no event will arrive.
        if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == 0) {
            Xtoastutils.toast("\u7f51\u7edc\u5df2\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\uff01");
            waitDialog.dismiss();
            return;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        JSONObject addinfo= new JSONObject();
        addinfo.put("userId",Sputils.get("openid",""));
        addinfo.put("name",mRealName);
        addinfo.put("phoneNum",mRealPhone);
        addinfo.put("dw",mJob);
        addinfo.put("zhiwu",mJobTitle);
        addinfo.put("area",mAddress);
        addinfo.put("policeType",policeTypeSt);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(addinfo));
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(Constant.addInfo)
                .post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs off the main thread, so dialog and toast work is posted to the UI thread;
                // timeouts get their own message.
                try {
                    //请求失败，关闭等待框
                    runOnUiThread(()->{
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        if (e != null) {
                            if (e instanceof SocketTimeoutException) {
                                Xtoastutils.info("\u7f51\u7edc\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
                            }
                        } else {
                            Xtoastutils.info("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5)");
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Called on an OkHttp worker thread; posting through EventBus hands the body to
                // the main-thread subscriber. If reading the body throws, only the dialog is
                // closed.
                try {
                    //通过eventbus发送返回结果
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.ADDINFO,response.body().string()));

                } catch (Exception e) {
                    runOnUiThread(()->{
                        if (waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Replaces the picker listener on every call, then opens the picker. A selection writes
     * province, city and district to the address view and clears the detailed-address field so the
     * user types it fresh.
     */
    private void showCityPicker() {

        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceName = province.getName();
                cityName = city.getName();


                // City names containing one fixed literal have a fixed substring replaced before
                // they are shown.
                if (cityName.contains("\u884c\u653f\u5355\u4f4d")){
                    cityName = cityName.replace("\u5355\u4f4d", "\u533a\u5212");
                }
                districtName = district.getName();
                address.setText(provinceName + cityName + districtName);
                isshowcitpicker = true;
                location.setText("");
                location.setHint("\u8bf7\u8f93\u5165\u8be6\u7ec6\u5730\u5740");
            }

            @Override
            public void onCancel() {

            }
        });
        //显示
        cityPicker.showCityPicker();
    }

    /**
     * Converts each JSON array element to its string form and hands the list to the type dialog.
     */
    private void getPoliceType() {
        if (policeTypeList != null && policeTypeList.size() > 0){
            //转换成List<String>
            List<String> policeTypeStList = new ArrayList<>();
            for (int i = 0; i < policeTypeList.size(); i++) {
                policeTypeStList.add(""+policeTypeList.get(i));
            }

            AlertDialogs ad =  new AlertDialogs(this);
            ad.PoliceTypeDialog(this,policeTypeStList);
        }else {
            Xtoastutils.info("\u83b7\u53d6\u8b66\u79cd\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u9875\u9762\u91cd\u8bd5");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusModel eventbusModel) {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                try {
                    new Handler().postDelayed(()->  waitDialog.dismiss(),200);
                } catch (Exception e) {

                }
            }
        }
        switch (eventbusModel.getType()) {
            case ADDINFO:
                String content = eventbusModel.getContent();
                if (!TextUtils.isEmpty(content)){
                    //解析提交结果
                    Integer code = null;
                    try {
                        code = JSONObject.parseObject(content).getInteger("code");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (code != null && code == 200){
                        Xtoastutils.info("\u63d0\u4ea4\u6210\u529f");
                        finish();
                    }else {
                        Xtoastutils.info("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                }
                break;
            case POSTPOLICETYPE:
                // Any value other than one fixed literal is taken as the chosen type and shown in
                // the label.
                String chosenType = eventbusModel.getContent();
                if (!chosenType.equals("\u5176\u4ed6")){
                    policeType.setVisibility(View.INVISIBLE);
                    policeTypeT.setVisibility(View.VISIBLE);
                    policeTypeT.setText(chosenType);
                    policeTypeSt = chosenType;
                }else {
                    // The fixed literal switches to manual entry: the label is removed, the text
                    // field is shown, and the type is cleared so judgeInput rejects the form until
                    // text is typed.
                    Xtoastutils.info("\u8bf7\u60a8\u624b\u52a8\u8f93\u5165\u6240\u5c5e\u8b66\u79cd");
                     policeTypeSt = "";
                    policeType.setVisibility(View.VISIBLE);
                    policeTypeT.setVisibility(View.GONE);

                    // Removing first keeps a single watcher even when this branch runs repeatedly.
                    policeType.removeTextChangedListener(policeTypeWatcher);
                    policeType.addTextChangedListener(policeTypeWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            //如果为空，切回选择模式
                            if (s.toString().equals("")){
                                policeTypeSt = "";
                                policeType.setVisibility(View.INVISIBLE);
                                Xtoastutils.info("\u5df2\u5207\u6362\u5230\u9009\u62e9\u6a21\u5f0f\uff0c\u8bf7\u9009\u62e9\u8b66\u79cd");
                                policeTypeT.setVisibility(View.VISIBLE);
                                if(KeyboardUtils.isSoftInputVisible(AddInfoActivity.this)){
                                    KeyboardUtils.hideSoftInput(AddInfoActivity.this);
                                }
                            }else {
                                // Trimmed text becomes the type, so whitespace alone gives "" and
                                // fails validation.
                                policeTypeSt = s.toString().trim();
                            }
                        }
                    });
                }


                break;
        }

    }
    @Override
    public void onBackPressed() {
        //点击左侧退回键时，判断当前位置是合法位置还是不合法位置
        String s = address.getText().toString();
        // An address that equals exactly the fixed city literal from the location listener is
        // blanked to a single space before closing.
        if (s.equals("\u7701\u76f4\u8f96\u53bf\u7ea7\u884c\u653f\u533a\u5212")){
            address.setText(" ");
        }
        finish();

        super.onBackPressed();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed and consumed, so the base handling below
        // never sees it.
        if (event.KEYCODE_BACK == keyCode) {
            // 点击的是返回键
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }

    @Override
    protected void onDestroy() {
        //注销订阅者
        EventBus.getDefault().unregister(this);
        if (locClientOne != null) {
            locClientOne.unRegisterLocationListener(oneLocationListener);
            locClientOne.stop();
        }
        super.onDestroy();
    }
}
