/*
 * Process-wide mutable state held in public static fields: app identity, device identifiers,
 * current positions in two coordinate forms, latest radio readings as text, screen size, hardware
 * flags and road-test recording state. Any component can read or overwrite these values at any
 * time. Nothing synchronizes them, so readers on other threads may see stale or partly updated
 * groups, such as a longitude updated before its latitude.
 */
package com.zalderix.police.Moudle;

import android.content.Context;

public class BaseConstant {
    public static String APP_PACKAGE = "com.zalderix.police";
    public static int SDK = 1;
    /**
     * Version defaults to 0 and "Unkonw" until something assigns the real values.
     */
    public static int VerCode = 0;
    public static String VerName = "Unkonw";

    public static String Channel = "ZZMCC";

    public static int NetWorkType = 0;
    public static int GPSType = 0;
    public static boolean isGPSOn = false;

    /**
     * currentLon/currentLat and the _BD pair hold the same position in two separate coordinate
     * forms; both pairs start at 0, which reads as a real position, so callers cannot tell "not
     * located yet" from these values alone.
     */
    public static double currentLon = 0;
    public static double currentLat = 0;

    public static double currentLon_BD = 0;
    public static double currentLat_BD = 0;

    public static String IMSI = "";
    public static String IMEI = "";
    public static String AndroidID = "";


    //定位状态
    public static int GPSLocType;
    /**
     * These start as the four-letter text "null", not a null reference, so a check for null will
     * not detect that they are unset.
     */
    public static String cellInfo = "null";
    public static String signalStrength = "null";
    public static String location = "null";
    public static String locationInfo = "null";
    public static String hideFunc = "null";

    public static String getPhoneType;
    public static boolean isAir = false;

    /**
     * Holds a Context for the whole process; storing an Activity here instead of the application
     * Context would keep that Activity alive.
     */
    public static Context APP;

    //分辨率信息
    public static int displayWidth = 0;
    public static int displayHeight = 0;

    public static boolean hasFlashLight = false;//手电
    public static boolean hasCamera = false;
    public static boolean hasOrientationSensor = false;//方向传感器
    public static int cameraMaxZoom = 0;


    //路测状态
    public static boolean isRoadTestRecording = false;
    public static boolean isRoadTestPaused = false;


    public static String operatingSystem = "";
    public static String Phone = "";
}
