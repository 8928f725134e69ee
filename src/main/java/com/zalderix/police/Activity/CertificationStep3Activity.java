/*
 * Runs the third registration step, where the user gives a region and a detailed address. A Baidu
 * LocationClient set up for a single fix fills the region label and the detail field through
 * oneLocationListener. That fix is started when the client is created, again once the location
 * permission is granted, and again on return from the GPS settings screen. Tapping the region
 * label opens a JDCityPicker whose choice replaces the located region and sets isshowcitpicker.
 * judgeData reads that flag to decide which values it stores under registerAddress before it opens
 * step four.
 */
package com.zalderix.police.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 注册第三步，地址、位置
 */
public class CertificationStep3Activity extends BaseActivity {
    /**
     * Progress indicator for the four steps: initView colors the first two connectors blue, marks
     * dot two complete and highlights dot three.
     */
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.tips2)
    TextView tips2;
    /**
     * Region label: shows the located or picked province, city and district, or the placeholder
     * text while a fix is pending; tapping it opens the city picker.
     */
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tips3)
    TextView tips3;
    /**
     * Detailed address input: filled from the fix's full address and cleared after a picker
     * choice.
     */
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.titlebar)
    TitleBar titlebar;

    /**
     * Set by the location listener; these feed registerAddress whenever no picker choice is
     * active.
     */
    private String mAddress;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private LocationClient locClientOne;
    private LocationClientOption locationOption = null;
    private String mLocation;
    /**
     * Names from the last picker choice, used for registerAddress only while isshowcitpicker is
     * true.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private JDCityPicker cityPicker;
    /**
     * True after a picker choice and reset to false by any later fix, so the newest source decides
     * what judgeData stores.
     */
    private Boolean isshowcitpicker = false;
    private String detailsAddress;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRegisteredEventBus(false);
        line1.setBackgroundColor(getResources().getColor(R.color.line_blue));
        line2.setBackgroundColor(getResources().getColor(R.color.line_blue));
        dot2.setImageResource(R.mipmap.complete);
        dot3.setImageResource(R.mipmap.three_blue);
        // Focuses the detail field so it is ready for typing when the screen opens.
        location.setFocusable(true);
        location.setFocusableInTouchMode(true);
        location.requestFocus();
        cityPicker = new JDCityPicker();
        // Three-level province/city/district mode, matching the three beans that onSelected
        // receives.
        JDCityConfig cityConfig = new JDCityConfig.Builder().build();
        cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(cityConfig);

    }

    @Override
    protected void initDatas() {
        // Creates and starts the client first, then checks GPS, then asks for permission; a grant
        // restarts the fix.
        initOnceLocation();
        isOpenGps();
        checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED for GPSCODE means the user came back from the GPS
        // settings screen, so one new one-shot fix is started with the same option and listener.
        if (resultCode == RESULT_CANCELED && requestCode == FragmentJzQuery.GPSCODE) {   //GPS设置界面
            // The client is null if its constructor threw in initOnceLocation, so no fix is
            // attempted then.
            if (locClientOne != null) {
                address.setText("正在定位中····");
                locClientOne.setLocOption(locationOption);
                locClientOne.registerLocationListener(oneLocationListener);
                locClientOne.start();
            }

        }
    }
    /**
     * When FragmentJzQuery.isOPen returns false, shows the AlertDialogs GPS prompt with GPSCODE;
     * the return from settings arrives in onActivityResult.
     */
    private void isOpenGps() {
        if (!FragmentJzQuery.isOPen(this)) {
            AlertDialogs gpsDialog = new AlertDialogs(this);
            gpsDialog.showGpsPopWindow(this, FragmentJzQuery.GPSCODE);
        }
    }

    /**
     * 只定位一次
     */
    private void initOnceLocation() {
        // A failing constructor is only logged, and locClientOne stays null; every later start,
        // and the teardown in onDestroy, is skipped by null checks.
        try {
            locClientOne = new LocationClient(App.getInstance().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationOption = getDefaultOption();
        if (null != locClientOne) {
            locClientOne.setLocOption(locationOption);
            // Foreground location with id 2001; onDestroy calls disableLocInForeground to undo it.
            locClientOne.enableLocInForeground(2001, null);
            locClientOne.registerLocationListener(oneLocationListener);
            locClientOne.start();
        }
    }

    /**
     * Shared by every start call: it writes the located fields, resets the picker flag and fills
     * both views.
     */
    private BDAbstractLocationListener oneLocationListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix leaves all fields unchanged and only asks the user, through the hint, to
            // enter the address by hand.
            if (bdLocation == null) {
                address.setHint("获取位置失败，请输入地址");
                return;
            }
            mAddress = bdLocation.getAddress().address;
            province = bdLocation.getProvince();
            String country = bdLocation.getCountry();
            district = bdLocation.getDistrict();
            street = bdLocation.getStreet();
            city = bdLocation.getCity();
            // Defaults to an empty string so that registerAddress never gains a literal "null"
            // suffix from a missing street number.
            streetNum = TextUtils.isEmpty(bdLocation.getStreetNumber()) ? "" : bdLocation.getStreetNumber();
            // When city equals province, for example both "X", city is replaced by the fixed label
            // that onBackPressed later checks for.
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(province) && city.equals(province)) {
                city = "省直辖县级行政区划";
            }
            isshowcitpicker = false;
            // Concatenating a null part yields the text "null", for example province "A" and city
            // null give "Anull…", so that result is never shown.
            detailsAddress = province + city + district + street;
            if (!TextUtils.isEmpty(detailsAddress) && !detailsAddress.contains("null")) {
                address.setText(detailsAddress);
            }
            // Always overwrites the detail field, which also discards any text typed after a
            // picker choice.
            location.setText(mAddress);
            LogUtils.eTag("定位", "country=" + country + "province=" + province + "city=" + city + "district=" + district + "street=" + street + "description=");
        }
    };

    /**
     * 默认的定位参数
     */
    private LocationClientOption getDefaultOption() {
        // Only one fix (once-location, scan span 0), with address data turned on, because the
        // listener reads the address fields.
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setOnceLocation(true);
        mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
        mOption.setScanSpan(0);//设置发起定位请求的间隔，单位ms
        mOption.setIsNeedAddress(true);//设置是否需要地址信息
        mOption.setNeedDeviceDirect(false);//设置是否需要设备方向结果
        mOption.setEnableSimulateGps(false);
        mOption.setLocationNotify(false);//设置是否当GPS有效时按照1S1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);//设置stop的时候是否不杀死定位进程
        mOption.setIsNeedLocationDescribe(false);//设置是否需要位置语义化结果
        mOption.setIsNeedLocationPoiList(false);//设置是否需要POI结果
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);//设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);//设置定位时是否需要海拔信息

        return mOption;
    }

    @SuppressLint("CheckResult")
    private void checkPermission() {
        //申请定位权限，获准后开始定位
        RxPermissions rxPermission = new RxPermissions(this);
        // Each grant starts another fix with the same option and listener, after the one that
        // initOnceLocation has already started.
        rxPermission
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        address.setText("正在定位中····");
                        if (locClientOne != null) {
                            locClientOne.setLocOption(locationOption);
                            locClientOne.registerLocationListener(oneLocationListener);
                            locClientOne.start();
                        }
                    } else {
                        // On denial only a toast is shown; the label keeps whatever text it had.
                        Xtoastutils.error("请允许定位权限，以便程序运行");
                    }
                });
    }
    private void showCityPicker(){

        // The listener is set again on each call before the picker is shown.
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                provinceName=province.getName();
                cityName=city.getName();
                // Picker city names containing the marker are rewritten to the "区划" wording that
                // the location listener's fixed label uses.
                if(cityName.contains("行政单位")){
                    cityName=cityName.replace("单位", "区划");
                }
                districtName=district.getName();
                address.setText(provinceName+cityName+districtName);
                isshowcitpicker=true;
                // The located detail belongs to the replaced region, so it is cleared and the user
                // must type a new one.
                location.setText("");
                location.setHint("请输入详细地址");
            }

            @Override
            public void onCancel() {

            }
        });
        cityPicker.showCityPicker();
    }

    @Override
    protected void initListener() {
        next.setOnClickListener(v -> {
            judgeData();
        });
        titlebar.setLeftClickListener(v -> {
            onBackPressed();
        });
        address.setOnClickListener(v -> {
            // Hides the keyboard opened by the focused detail field before the picker appears.
            if(KeyboardUtils.isSoftInputVisible(this)){
                KeyboardUtils.hideSoftInput(this);
            }
            showCityPicker();
        });

    }


    /**
     * 判断规则
     */
    private void judgeData() {
        // The detail field is checked first, so an empty detail is reported even when the region
        // is also missing.
        mLocation = location.getText().toString().trim();
        if (TextUtils.isEmpty(mLocation)) {
            Xtoastutils.error("请输入详细地址");
            return;
        }
        String address1 = address.getText().toString().trim();
        // Rejects the placeholder text, which stays in place while a started fix has not yet
        // answered.
        if (TextUtils.isEmpty(address1) || address1.equals("正在定位中····")) {
            Xtoastutils.error("请选择所在地址");
            return;
        }
        String loc = location.getText().toString().trim();
        Sputils.put("registerAddress",province+","+city+","+district+street+streetNum );

        if(isshowcitpicker){
            String detailLocation=location.getText().toString().trim();
            Sputils.put("registerAddress",provinceName+","+cityName+","+districtName+detailLocation );
        }
        // Stored under the key spelled exactly "registerLoaction", which readers must use as it
        // is.
        Sputils.put("registerLoaction", loc);
        startActivity(new Intent(this,CertificationStep4Activity.class));
    }

    @Override
    public void onBackPressed() {
        // Blanks the label when it holds the fixed label that the listener assigns when city
        // equals province.
        String addressText = address.getText().toString();
        if(addressText.equals("省直辖县级行政区划")){
            address.setText(" ");
        }

        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Sends the back key through onBackPressed and consumes it, so the label reset always
            // runs.
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the shared listener and undoes foreground mode before stopping the client.
        if (locClientOne != null) {
            locClientOne.unRegisterLocationListener(oneLocationListener);
            locClientOne.disableLocInForeground(true);
            locClientOne.stop();
        }
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_certification_step3;
    }
}
