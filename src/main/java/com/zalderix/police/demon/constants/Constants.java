package com.zalderix.police.demon.constants;

public class Constants {
    /**
     * Content type for JSON request bodies.
     */
    public static String MediaTypes = "application/json; charset=utf-8";
    public static String WeChatPkgName = "com.tencent.mm";

    //前台服务id
    public static final int DAEMON_SERVICE_ID = -5121 ;
    /**
     * Notification id used both by startForeground and by cancel in NotificationHelper.
     */
    public static final int NOTIFICATION_ID = 100836 ;

    public static final String NOTIFICATIONNAME_STR = "foreground_service_notification_name";
    /**
     * Also used as the notification channel id on API 26 and above.
     */
    public static final String NOTIFICATION_ID_STR = "foreground_service_notification_id";

    public static final long CONNECT_TIME_OUT = 60L;
    public static final long READ_TIME_OUT = 60L;
    public static final long WRITE_TIME_OUT = 60L;
}
