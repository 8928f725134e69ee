package com.zalderix.police.demon.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.databack.Producer;
import com.zalderix.police.Utils.GpsUtils;
import com.zalderix.police.Moudle.JzData;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.listener.MyjzdataReceiver;
import com.zalderix.police.demon.helper.NotificationHelper;
import com.zalderix.police.demon.receiver.BatteryReceiver;
import com.zalderix.walkietalkie.base.service.LocService;
import com.zalderix.walkietalkie.base.utils.CoordinateUtil;
import com.zalderix.walkietalkie.base.utils.Rsautils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 核心服务: the background location and data-queue service (started by DaemonService, stopped by
 * the registration when the account has no queue). Login and registration hand it the phone and
 * the data queue with the broadcast {@link #ACTION_QUEUE} (extras "phone", "queue": the JSON
 * {"queue": {"ip", "port", "topic", "consumer", ...}}); without that broadcast it takes both from
 * Sputils, where the login keeps them. While it has a queue, every location fix is sent to it
 * (sealed like the walkie-talkie's positions: {"data", "key"}); a fix that cannot be sent is kept
 * by MyDataBackUtil and sent again when the queue is set next. The cell survey asks for a fix with
 * {@link #ACTION_START_LOCATION} and gets each one (WGS-84) with {@link #ACTION_LOCATION_JZ}. Each fix is also
 * kept in GpsUtils (Baidu coordinates).
 */
public class CoreService extends Service {

    private static final String TAG = "CoreService";

    /** Login/registration: the phone and data queue of the account. */
    public static final String ACTION_QUEUE = "com.zalderix.police.LocatiopnBroadcast";
    /** The cell survey wants a location fix. */
    public static final String ACTION_START_LOCATION = "com.zalderix.coreService.start.location";
    /** Each fix, for the cell survey (FragmentHomeLast's MyjzdataReceiver). */
    public static final String ACTION_LOCATION_JZ = "com.zalderix.police.locationjz";

    private LocService locService;
    private MyDataBackUtil dataBack;
    /** Map key (the queue's consumer) of the one producer in dataBack; null while there is no queue. */
    private String consumer;
    private String phone = "";

    private final BatteryReceiver battery = new BatteryReceiver();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_QUEUE.equals(intent.getAction())) {
                setQueue(intent.getStringExtra("phone"), intent.getStringExtra("queue"));
            } else if (ACTION_START_LOCATION.equals(intent.getAction())) {
                if (locService.isStart()) {
                    locService.requestLocation();
                } else {
                    locService.start();
                }
            }
        }
    };

    private final BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            int type = location.getLocType();
            if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                    && type != BDLocation.TypeOffLineLocation) {
                LogUtils.eTag(TAG, "no fix: " + type);
                return;
            }
            GpsUtils.longitudeBd = location.getLongitude();
            GpsUtils.latitudeBd = location.getLatitude();
            // the cell survey records its passes at this position (WGS-84, as its stations are read)
            double[] wgs = wgs84(location);
            Intent fix = new Intent(ACTION_LOCATION_JZ).setPackage(getPackageName());
            fix.putExtra(MyjzdataReceiver.EXTRA_JZDATA, new JzData(location.getAddrStr(), String.valueOf(wgs[0]),
                    String.valueOf(wgs[1]), String.valueOf(location.getRadius()), String.valueOf(type), 0));
            sendBroadcast(fix);
            upload(location);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationHelper.createNotificationChannel(this);
        NotificationHelper.startForegroundService(this);

        dataBack = new MyDataBackUtil(this, "corelococj.db");
        locService = new LocService(getApplicationContext());
        locService.registerListener(listener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_QUEUE);
        filter.addAction(ACTION_START_LOCATION);
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // the battery readings of the device page (the system's sticky broadcast: delivered at once)
        registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        setQueue(Sputils.get("phone", ""), Sputils.get("queue", ""));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    /**
     * Takes the account's phone and queue: with a queue, its producer replaces the previous one,
     * positions kept from before are sent and location is started; with none (or one that cannot
     * be read), nothing more is sent.
     */
    private void setQueue(String phone, String queue) {
        this.phone = phone == null ? "" : phone;
        dataBack.map.clear();
        consumer = null;
        if (TextUtils.isEmpty(queue)) {
            return;
        }
        JSONObject q;
        try {
            JSONObject parsed = JSON.parseObject(queue);
            q = parsed.containsKey("queue") ? parsed.getJSONObject("queue") : parsed;
        } catch (Exception e) {
            LogUtils.eTag(TAG, "queue: " + queue);
            return;
        }
        String topic = q.getString("topic");
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        consumer = TextUtils.isEmpty(q.getString("consumer")) ? topic : q.getString("consumer");
        dataBack.map.put(consumer, new Producer(topic, q.getString("ip"), q.getString("port"), false));
        dataBack.sendOfflineData();
        locService.start();
    }

    /** A Baidu (BD-09) fix as WGS-84 {lon, lat}. */
    private static double[] wgs84(BDLocation location) {
        double[] gcj = CoordinateUtil.bd09togcj02(location.getLongitude(), location.getLatitude());
        return CoordinateUtil.gcj02towgs84(gcj[0], gcj[1]);
    }

    /** Sends one fix to the queue: phone, WGS84 position (6 decimals), address parts and time. */
    private void upload(BDLocation location) {
        if (consumer == null || TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            double[] wgs = wgs84(location);
            org.json.JSONObject position = new org.json.JSONObject();
            position.put("phone", phone);
            position.put("lat", new BigDecimal(wgs[1]).setScale(6, BigDecimal.ROUND_DOWN).doubleValue());
            position.put("lon", new BigDecimal(wgs[0]).setScale(6, BigDecimal.ROUND_DOWN).doubleValue());
            position.put("province", location.getProvince());
            position.put("city", location.getCity());
            position.put("county", location.getDistrict());
            position.put("street", location.getStreet());
            position.put("address", location.getAddrStr());
            position.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            List<String> sealed = Rsautils.djlocoEncode(this, position.toString());
            Map<String, String> message = new HashMap<>(2);
            message.put("data", sealed.get(0));
            message.put("key", sealed.get(1));
            dataBack.sendData(GsonUtils.toJson(message), consumer);
        } catch (Exception e) {
            LogUtils.eTag(TAG, "upload: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        unregisterReceiver(battery);
        // The location client is shared with the walkie-talkie room: only this listener leaves it.
        locService.unregisterListener(listener);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
