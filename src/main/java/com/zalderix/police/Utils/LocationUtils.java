/*
 * Wraps a location client set up for high-accuracy bd09ll updates with address, description and
 * point-of-interest data, and keeps a GPS fix when one arrives. initLocationOption creates the
 * client, registers the inner listener and applies the options. Until it runs, startLocation and
 * stopLocation do nothing, because both skip a null client. The listener stops the client on a
 * GPS-type fix and stores it in mResult, which locationResult returns; before that it returns
 * null.
 */
package com.zalderix.police.Utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {

    private Context context;
    private boolean stopLocation;
    private LocationClient locationClient;
    private LocationClientOption locationOption;
    /**
     * Written from the listener callback and read by locationResult, and only ever set to GPS-type
     * fixes.
     */
    private BDLocation mResult;
    private void initLocationOption() {
        try {
            locationClient = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 声明LocationClient类实例并配置定位参数
        // 声明定位回调监听器
         LocationUtils.MyLocationListener myLocationListener = new LocationUtils.MyLocationListener();
        // 注册监听函数
        locationClient.registerLocationListener(myLocationListener);
         // Options collected on this object take effect only when they are passed to setLocOption
         // at the end.
         locationOption = new LocationClientOption();
        // 可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置返回的坐标类型
        locationOption.setCoorType("bd09ll");
        // 设置发起定位请求的间隔，单位ms
        locationOption.setScanSpan(1000);
        // 可选，设置是否需要最新版本的地址信息。默认需要，即参数为true
        locationOption.setIsNeedAddress(true);
        /**
         * 高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
         * 低功耗定位模式：这种定位模式下，不会使用GPS，只会使用网络定位（Wi-Fi和基站定位）；
         * 仅用设备定位模式：这种定位模式下，不需要连接网络，只使用GPS进行定位，这种模式下不支持室内环境的定位。
         * Sensors_Only仅用设备,需要设备自带GPS模块才可使用,wifi+基站定位不可用
         * Battery_Saving低功耗模式,GPS关闭,定位精度会降低,设备传感器不可用
         * Hight_Accuracy高精度模式,GPS和设备传感器开关状态会根据环境自适应
         */
        //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationDescribe(true);
        //可选，设置是否需要设备方向结果
        locationOption.setNeedDeviceDirect(false);
        //可选，默认false，设置是否当卫星定位有效时按照1s/1次频率输出卫星定位结果
        locationOption.setLocationNotify(true);
        //可选，设置是否在stop的时候杀死定位服务进程
        locationOption.setIgnoreKillProcess(true);
        //可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        locationOption.setIsNeedLocationDescribe(true);
        //可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        locationOption.setIsNeedLocationPoiList(true);
        //可选，设置是否收集CRASH信息，默认收集
        locationOption.SetIgnoreCacheException(false);
        //可选，默认false，设置是否开启Gps定位
        locationOption.setOpenGps(true);
        //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        locationOption.setIsNeedAltitude(false);
        //可选，设置打开自动回调位置模式，该开关打开后，期间只要定位SDK检测到位置发生变化就会主动回调给开发者，该模式下开发者无需再关心定位间隔是多少，
        locationOption.setOpenAutoNotifyMode();
        //打开自动回调模式，随着距离变化，回调频率变大
        locationOption.setOpenAutoNotifyMode(3000, 1, 1);

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.setLocOption(locationOption);
    }

    private void startLocation() {
        // 开始定位
        if (locationClient != null) {
            // Starts the repeated requests, whose results arrive on
            // MyLocationListener.onReceiveLocation.
            locationClient.start();
        }
    }

    private void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    /**
     * Returns null until a GPS fix arrives, and hands back the stored object itself rather than a
     * copy.
     */
    private BDLocation locationResult() {
        BDLocation result = mResult;
        return result;
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Called for each fix the client reports; the coordinates, radius and coordinate type are
         * read, but only the GPS case changes any state.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取纬度信息
            double latitude = location.getLatitude();
            //获取经度信息
            double longitude = location.getLongitude();
            //获取定位精度，默认值为0.0f
            float radius = location.getRadius();
            //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
            String coorType = location.getCoorType();
            //61：GPS定位结果，取到后停止定位并保存
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                // Stopping ends further callbacks, so this fix stays stored until the client is
                // started again. Network or cached fixes are ignored, so without a GPS signal
                // mResult stays null.
                locationClient.stop();
                mResult = location;
            }

        }
    }


}
