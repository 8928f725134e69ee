package com.zalderix.walkietalkie.base.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.databack.Producer;
import com.zalderix.police.App;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.demon.service.MyDataBackUtil;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.utils.CoordinateUtil;
import com.zalderix.walkietalkie.base.utils.Rsautils;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one static LocationClient shared by every instance. LAT and LON keep the coordinates of
 * the last fix accepted by mListener, which may be a fix that sendLocData later refuses to upload.
 */
public class LocService {
    private static LocationClient client = null;
    public static double LAT;
    public static double LON;

    /**
     * The constructor never registers this listener. Callers must pass it to registerListener, or
     * no fix is logged, posted or uploaded.
     */
    public BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only a null result or TypeServerError is dropped here. Other failure types still get
            // logged, posted on the bus and handed to sendLocData, which filters them by latitude.
            LogUtils.e("LocService", "onReceiveLocation-2---" + (location != null && (location.getLocType() != BDLocation.TypeServerError)));
            // 定位请求回调通知
            if (location != null && (location.getLocType() != BDLocation.TypeServerError)) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                sb.append(location.getTime());     //获取定位时间
                sb.append("\nsysTime : ");
                sb.append(SystemClock.elapsedRealtime());    //系统运行时间
                sb.append("\nlocType : ");
                sb.append(location.getLocType());    //获取定位类型
                sb.append("\nlocType description : ");
                sb.append(location.getLocTypeDescription());    //获取定位类型
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());   //获取纬度信息
                // Overwritten on every accepted callback, before any upload check, so these can
                // hold the coordinates of a failed fix.
                LAT = location.getLatitude();
                sb.append("\nlongtitude : ");
                sb.append(location.getLongitude());   //获取经度信息
                LON = location.getLongitude();
                sb.append("\nradius : ");
                sb.append(location.getRadius());    //获取定位精准度

                sb.append("\nCountryCode : ");
                sb.append(location.getCountryCode());    //获取国家码
                sb.append("\nProvince : ");
                sb.append(location.getProvince());    //获取省信息
                sb.append("\nCountry : ");
                sb.append(location.getCountry());    //获取国家信息
                sb.append("\ncitycode : ");
                sb.append(location.getCityCode());    //获取城市码
                sb.append("\ncity : ");
                sb.append(location.getCity());    //获取城市信息
                sb.append("\nDistrict : ");
                sb.append(location.getDistrict());    //获取区县信息
                sb.append("\nTown : ");
                sb.append(location.getTown());    //获取镇信息
                sb.append("\nStreet : ");
                sb.append(location.getStreet());    //获取街道信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());    //获取地址信息
                sb.append("\nStreetNumber : ");
                sb.append(location.getStreetNumber());    //获取街道码
                sb.append("\nUserIndoorState: ");
                sb.append(location.getUserIndoorState());    //获取用户室内外状态
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());    //获取方向信息
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());    //获取位置描述信息
                sb.append("\nPoi: ");    //POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append("poiName:");
                        sb.append(poi.getName() + ", ");
                        sb.append("poiTag:");
                        sb.append(poi.getTags() + "\n");
                    }
                }
                if (location.getPoiRegion() != null) {
                    sb.append("PoiRegion: ");    //返回定位位置对应的POI父子关系
                    PoiRegion poiRegion = location.getPoiRegion();
                    sb.append("DerectionDesc:");
                    sb.append(poiRegion.getDerectionDesc() + "; ");
                    sb.append("Name:");
                    sb.append(poiRegion.getName() + "; ");
                    sb.append("Tags:");
                    sb.append(poiRegion.getTags() + "; ");
                    sb.append("\nSDK版本: ");
                }

                // Logs 1 when the permission is granted or when the check throws, and 0 only on an
                // explicit denial.
                sb.append("\npermsission: " + checkPermission(GlobalFun.INSTANCE.getContext(), Manifest.permission.ACCESS_FINE_LOCATION));
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());    // 单位：公里每小时
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());    //获取卫星数
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());    //获取海拔高度信息，单位米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());    //获取GPS服务的状态
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    // 运营商信息
                    if (location.hasAltitude()) {    // *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());    // 单位：米
                    }
                    sb.append("\noperationers : ");    //获取运营商信息
                    sb.append(location.getOperators());    //获取运营商信息
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                LogUtils.e("LocService", sb.toString());
                // Subscribers get the fix before the upload starts. sendLocData catches its own
                // exceptions, so an upload failure never reaches the SDK callback.
                LiveEventBus.get("receiveDwinfo").post(location);
                sendLocData(location);

            }
        }

        /**
         * 请求wifi热点状态时回调函数
         */
        @Override
        public void onConnectHotSpotMessage(String hotSpotState, int hotSpotType) {
            super.onConnectHotSpotMessage(hotSpotState, hotSpotType);
        }

        /**
         * 定位诊断回调，根据结果码输出定位失败的具体原因
         *
         * @param locType     定位结果码
         * @param diagnosticType 诊断结果码
         * @param diagnostic  诊断描述信息
         */
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnostic) {
            // Only builds a log line. A code pair not listed below logs just the "诊断结果: " prefix.
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnostic);
            StringBuffer errorMsg = new StringBuffer(256);
            errorMsg.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    errorMsg.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    errorMsg.append("\n" + diagnostic);
                } else if (diagnosticType == 2) {
                    errorMsg.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    errorMsg.append("\n" + diagnostic);
                }
            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    errorMsg.append("定位失败，请您检查您的网络状态");
                    errorMsg.append("\n" + diagnostic);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    errorMsg.append("定位失败，无法获取任何有效定位依据");
                    errorMsg.append("\n" + diagnostic);
                } else if (diagnosticType == 5) {
                    errorMsg.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    errorMsg.append(diagnostic);
                } else if (diagnosticType == 6) {
                    errorMsg.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    errorMsg.append("\n" + diagnostic);
                } else if (diagnosticType == 7) {
                    errorMsg.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    errorMsg.append("\n" + diagnostic);
                } else if (diagnosticType == 9) {
                    errorMsg.append("定位失败，无法获取任何有效定位依据");
                    errorMsg.append("\n" + diagnostic);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    errorMsg.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    errorMsg.append("\n" + diagnostic);
                }
            }
            LogUtils.e("LocService", errorMsg.toString());
        }
    };


    private MyDataBackUtil dataBackUtils;

    private static LocationClientOption DIYoption = null;
    private static LocationClientOption mOption = null;
    /**
     * Lock belongs to this instance while client is static, so it orders constructor, start and
     * stop only for calls made through the same LocService.
     */
    private Object objLock = new Object();

    /**
     * The first construction creates the shared client. Later ones reuse it but reapply the
     * default option, replacing any option set through setLocationOption. If creation throws,
     * client stays null and every other method does nothing or returns false.
     */
    public LocService(Context locationContext) {
        synchronized (objLock) {
            if (client == null) {
                try {
                    // Set before the LocationClient is constructed.
                    LocationClient.setAgreePrivacy(true);
                    client = new LocationClient(locationContext);
                    //此处为前台定位服务的开启代码，若需要后台仍然保持定位，可参考该段代码
                    client.enableLocInForeground(2001, null);
                    LogUtils.d("LocService", "init LocationClient ");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs on every construction, not only the first.
            if (client != null)
                client.setLocOption(getDefaultLocationClientOption());
        }
    }

    /***
     * @param listener 注册监听函数
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // Returns false when the client was never created or the listener is null.
        boolean isSuccess = false;
        if (client != null && listener != null) {
            client.registerLocationListener(listener);
            isSuccess = true;
        }
        return isSuccess;
    }

    /***
     * 注销监听函数
     */
    public void unregisterListener(BDAbstractLocationListener listener) {
        if (client != null && listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /***
     * @return 定位SDK版本，未初始化时为null
     */
    public String getSDKVersion() {
        String version = null;
        if (client != null) {
            version = client.getVersion();
        }
        return version;
    }

    /***
     * @param option 设置定位参数
     */
    public boolean setLocationOption(LocationClientOption option) {
        // A running client is stopped before the new option is applied and is not restarted; call
        // start() afterwards. The option is also kept in DIYoption for getOption().
        boolean isSuccess = false;
        if (option != null) {
            if (client != null) {
                if (client.isStarted()) {
                    client.stop();
                }
                DIYoption = option;
                client.setLocOption(option);
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * 获取默认定位参数配置
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and cached in a static field, so every instance and caller gets the same
        // object; changing it changes the defaults for all. It takes effect only through
        // setLocOption.
        if (mOption == null) {
            mOption = new LocationClientOption();
            // sendLocData converts from bd09 to WGS84, so it depends on this coordinate type.
            mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
            /**
             * 设置发起定位请求的间隔时间为60000ms
             */
            mOption.setScanSpan(60000);
            /**
             * 设置定位结果包含地址信息
             */
            mOption.setIsNeedAddress(true);
            /**
             * 设置定位结果包含位置描述
             */
            mOption.setIsNeedLocationDescribe(true);
            /**
             * 设置是否需要返回手机的方向信息(适用于导航场景)，根据设备的android系统的方向传感器返回数字
             *  正北向为0°，顺时针转动0~360°。尤其适合于室外步行、骑车的场景，对于车辆行驶场景不准确。
             */
            mOption.setNeedDeviceDirect(true);
            /**
             * 设置是否打开gps进行定位
             */
            mOption.setOpenGps(true);
            /**
             * 设置是否当GPS有效时按照1S/1次频率输出GPS结果
             */
            mOption.setLocationNotify(false);
            /**
             * 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
             */
            mOption.setIgnoreKillProcess(true);
            /**
             * 设置定位结果包含位置描述，不需要POI列表
             */
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(false);
            /**
             * 设置是否收集Crash信息，默认收集，即参数为false
             */
            mOption.SetIgnoreCacheException(false);
            /**
             * 可选，设置定位模式，
            LocationClientOption.LocationMode.Hight_Accuracy 高精度模式
            LocationClientOption.LocationMode. Battery_Saving 低功耗模式
            LocationClientOption.LocationMode. Device_Sensors 仅设备模式
            默认为高精度模式
             */
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            /**
             * 设置不需要返回海拔信息
             */
            mOption.setIsNeedAltitude(false);

            /**
             * 设置开启gnss定位
             */
            mOption.setOpenGnss(true);

            mOption.setFirstLocType(LocationClientOption.FirstLocType.ACCURACY_IN_FIRST_LOC);
        }

        return mOption;
    }

    /**
     * 获取用户当前有效的定位参数设置
     */
    public LocationClientOption getOption() {
        // Returns the last option passed to setLocationOption. If none was set, it returns a new
        // blank option, not the defaults, and it never applies that option to the client.
        if (DIYoption == null) {
            DIYoption = new LocationClientOption();
        }
        return DIYoption;
    }

    /***
     * 开始定位
     */
    public void start() {
        synchronized (objLock) {
            if (client != null) {
                if (!client.isStarted()) {
                    client.start();
                    LogUtils.d("LocService", "定位服务启动");
                }
            }
        }
    }

    /**
     * 主动请求定位
     */
    public void requestLocation() {
        // The result arrives through the registered listeners, not as a return value.
        if (client != null) {
            client.requestLocation();
        }
    }

    /**
     * 停止定位
     */
    public void stop() {
        synchronized (objLock) {
            if (client != null) {
                if (client.isStarted()) {
                    client.stop();
                    LogUtils.d("LocService", "定位服务stop");
                }
            }

        }
    }

    /**
     * @return BDLocationClient是否正在定位
     */
    public boolean isStart() {
        if (client == null) {
            return false;
        }
        return client.isStarted();
    }

    /**
     * 主动请求wifi热点状态
     */
    public boolean requestHotSpotState() {
        if (client == null) {
            return false;
        }

        return client.requestHotSpotState();
    }

    /**
     * 检查权限：已授予（或检查时出错）返回1，未授予返回0
     */
    public int checkPermission(Context context, String permission) {
        // A check that throws counts as granted, so only an explicit denial returns 0.
        boolean result;
        try {
            result = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            result = true;
        }

        return result ? 1 : 0;
    }

    /**
     * Called lazily by the first upload that passes sendLocData's checks. The queue is rebuilt
     * from the "upLoadGps" JSON array held in mmkv.
     */
    private void initdataback() {
        dataBackUtils = new MyDataBackUtil(GlobalFun.INSTANCE.getContext(), "djlococj.db");
        dataBackUtils.map = new ArrayMap<>();


        //上传队列
        String upLoadGps = App.mmkv.getString("upLoadGps", "");
        if (TextUtils.isEmpty(upLoadGps)) {
            LogUtils.e("upLoadGps", "对讲位置上传队列为空" + "=" + upLoadGps);
        }
        LogUtils.e("上传数据队列：", upLoadGps);
        //解析upLoadGps
        try {
            JSONArray jsonArray = JSON.parseArray(upLoadGps);
            if (jsonArray != null) {
                // An entry without "topic" is skipped. For a duplicate topic the first entry wins.
                // A parse error abandons the remaining entries, but the PAY_APP channel and the
                // offline flush below still run.
                for (Object o : jsonArray) {
                    JSONObject jsonObject = JSON.parseObject(String.valueOf(o));
                    if (jsonObject != null) {
                        try {
                            if (jsonObject.getString("topic") != null) {
                                if (!dataBackUtils.map.containsKey(jsonObject.getString("topic"))) {
                                    dataBackUtils.map.put(jsonObject.getString("topic"), new Producer(jsonObject.getString("topic"), jsonObject.getString("ip"), jsonObject.getString("port"), false));
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            LogUtils.e("ArrayMapError", "Error adding to ArrayMap", e);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //启用推送时追加PAY_APP通道
        if (App.canpush) {
            // put replaces any queued entry that used the same "PAY_APP" topic.
            dataBackUtils.map.put("PAY_APP", new Producer("PAY_APP", "databack.example", "9094", false));
        }
        if (dataBackUtils != null) {
            // Stored offline data is flushed once, when the uploader is first created.
            dataBackUtils.sendOfflineData();
        }

    }

    private void sendLocData(BDLocation location) {
        try {
            // Any latitude at or below 10.0 counts as a failed fix, so only positions north of 10°
            // are ever uploaded.
            if (location.getLatitude() <= 10.0) {
                LogUtils.d("sendlocodata", "定位失败，不上传位置");
                return;
            }
            String phone = LoginUtils.userPhone;
            String ptname = LoginUtils.userName;
            // A null phone or name throws here and ends in the catch below, which only logs it.
            if (phone.isEmpty() || ptname.isEmpty()) {
                LogUtils.e("sendlocodata", "手机号或者人员名称为空");
                return;
            }
            // Upload needs a current room with a non-empty id and name; otherwise the fix is
            // dropped.
            RoomItem roomtem = GlobalViewModel.INSTANCE.getRoomItem().getValue();
            if (roomtem != null) {
                if (TextUtils.isEmpty(roomtem.getName()) || TextUtils.isEmpty(roomtem.getId())) {
                    LogUtils.e("sendlocodata", "房间信息或者房间名称或房间id为空");
                    return;
                }
            } else {
                LogUtils.e("sendlocodata", "房间信息或者房间名称或房间id为空");
                return;
            }
            org.json.JSONObject LocationObject = new org.json.JSONObject();
            LocationObject.put("phone", phone);
            LocationObject.put("username", ptname);
            LocationObject.put("roomid", roomtem.getId());
            LocationObject.put("roomName", roomtem.getName());
            LocationObject.put("department", App.mmkv.getString("department",""));
            // 百度坐标 -> 国测局坐标 -> WGS84
            double[] gcj02 = CoordinateUtil.bd09togcj02(location.getLongitude(), location.getLatitude());
            double[] wgs84 = CoordinateUtil.gcj02towgs84(gcj02[0], gcj02[1]);
            // Truncates to 6 decimals instead of rounding, so 39.1234567 is sent as 39.123456.
            // ROUND_DOWN moves toward zero, so negative values truncate upward.
            BigDecimal lat = new BigDecimal(wgs84[1]).setScale(6, BigDecimal.ROUND_DOWN);
            LocationObject.put("lat", lat.doubleValue());
            BigDecimal lon = new BigDecimal(wgs84[0]).setScale(6, BigDecimal.ROUND_DOWN);
            LocationObject.put("lon", lon.doubleValue());
            // org.json drops a key whose value is null, so a missing province, city or district
            // leaves that field out of the payload.
            LocationObject.put("province", location.getAddress().province);
            LocationObject.put("city", location.getAddress().city);
            LocationObject.put("county", location.getAddress().district);
            // Falls back to town when street is null or empty.
            LocationObject.put("street", TextUtils.isEmpty(location.getAddress().street) ? location.getAddress().town : location.getAddress().street);
            // String concatenation turns a null part into the text "null", e.g. an address "X"
            // with no description becomes "Xnull".
            LocationObject.put("address", location.getAddress().address + location.getLocationDescribe());
            // Device local time at upload, not location.getTime().
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = sdf.format(new Date());
            LocationObject.put("time", formattedDate);
            String locationJson = LocationObject.toString();
            LogUtils.e("sendlocodata", locationJson);
            List<String> list = Rsautils.djlocoEncode(GlobalFun.INSTANCE.getContext(), locationJson);
            LogUtils.e("sendlocodata", locationJson);
            // Element 0 is the encoded data and element 1 is the key. A list with fewer than two
            // elements throws and is only logged.
            String data = list.get(0);
            String key = list.get(1);
            Map<String, String> sendMap = new HashMap<>(2);
            sendMap.put("data", data);
            sendMap.put("key", key);
            // Sent as a JSON object with exactly the two fields "data" and "key".
            String sendData = GsonUtils.toJson(sendMap);
            if (dataBackUtils == null) {
                initdataback();
            }
            dataBackUtils.sendDjData(sendData);
        } catch (Exception e) {
            // Any failure is only logged; this fix is not retried here.
            LogUtils.e("sendlocodata", ("上传error=" + e.getMessage()));
            e.printStackTrace();
        }

    }
}
