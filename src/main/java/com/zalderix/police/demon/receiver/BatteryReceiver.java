package com.zalderix.police.demon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

import com.zalderix.police.R;
import com.zalderix.police.demon.cache.MemoryCache;

import java.util.Set;

/**
 * Holds the most recent battery readings in static fields, shared by all callers; they stay at
 * their initial values until the first ACTION_BATTERY_CHANGED arrives.
 */
public class BatteryReceiver extends BroadcastReceiver {
    private static final String TAG = BatteryReceiver.class.getSimpleName();

    public static String batteryStatus = null; //充电状态
    public static String technology = null; //电池类型
    public static String health = null; //电池健康状态
    public static String plugSource = null; //充电类型
    public static float voltage = 0.0f; //电池电压
    public static float temperature = 0.0f; //电池温度
    public static float batteryPercent = 0f; //电池电量百分比
    public static double batteryCapacity = 0; //电池容量(mAh)

    public static double lastBatteryLevel = -1;//电池当前的电百分比


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        // Read before the action check, so MemoryCache gets a level for every intent delivered
        // here, and 0 when the extra is absent.
        int level = intent.getIntExtra("level", 0);//***获取当前电量
        int scale = intent.getIntExtra("scale", 100);
        MemoryCache.getInstance().setBatteryLevel(level);

        // Only the sticky battery broadcast carries the extras below; any other action updates
        // nothing but the cached level.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {

            //当前是否在充电，以及是通过什么充电
            Bundle extras = intent.getExtras();
            Set<String> ks = extras.keySet();

            // Each code is mapped to a localized string, and any code not listed, including an
            // absent one, falls back to UNKNOWN.
            int status = extras.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    batteryStatus = context.getResources().getString(R.string.CHARGING);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    batteryStatus = context.getResources().getString(R.string.DISCHARGING);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    batteryStatus = context.getResources().getString(R.string.NOT_CHARGING);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    batteryStatus = context.getResources().getString(R.string.FULL);
                    break;
                default:
                    batteryStatus = context.getResources().getString(R.string.UNKNOWN);
                    break;
            }

            //电池健康状态
            int info = extras.getInt(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            switch (info) {
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    health = context.getResources().getString(R.string.DEAD);
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    health = context.getResources().getString(R.string.GOOD);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    health = context.getResources().getString(R.string.OVERHEAT);
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    health = context.getResources().getString(R.string.OVER_VOLTAGE);
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    health = context.getResources().getString(R.string.UNSPECIFIED_FAILURE);
                    break;
                case BatteryManager.BATTERY_HEALTH_COLD:
                    health = context.getResources().getString(R.string.COLD);
                    break;
                default:
                    health = context.getResources().getString(R.string.UNKNOWN);
                    break;
            }

            //充电类型
            int pluggedId = extras.getInt(BatteryManager.EXTRA_PLUGGED, 0);
            switch (pluggedId) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    plugSource = context.getResources().getString(R.string.AC);
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    plugSource = context.getResources().getString(R.string.USB);
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    plugSource = context.getResources().getString(R.string.WIRELESS);
                    break;
                default:
                    plugSource = context.getResources().getString(R.string.BATTERY);
                    break;
            }

            //电池类型
            technology = extras.getString(BatteryManager.EXTRA_TECHNOLOGY, "-");

            //电池电压
            voltage = (float) extras.getInt(BatteryManager.EXTRA_VOLTAGE, 0) / 1000;

            //电池温度
            temperature = (float) extras.getInt(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE) / 10;

            //电池当前电量
            batteryPercent = ((float) extras.getInt(BatteryManager.EXTRA_LEVEL, Integer.MIN_VALUE) * 100) / ((float) extras.getInt(BatteryManager.EXTRA_SCALE, 100));

            //电池容量
            batteryCapacity = getBatteryCapacity(context);
        }
    }

    /** The design capacity in mAh from the system's power profile; 0 when it cannot be read. */
    private static double getBatteryCapacity(Context context) {
        try {
            Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
            Object powerProfile = powerProfileClass.getConstructor(Context.class).newInstance(context);
            return (Double) powerProfileClass.getMethod("getBatteryCapacity").invoke(powerProfile);
        } catch (Exception e) {
            return 0;
        }
    }

}
