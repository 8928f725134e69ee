package com.zalderix.police;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zalderix.police.Moudle.NewInfo;
import com.zalderix.police.demon.alivedemo.push.PushConstants;
import com.zalderix.walkietalkie.base.audio.bean.AppDetailInfo;
import com.zalderix.walkietalkie.base.global.KoinStartConfig;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import org.koin.core.context.DefaultContextExtKt;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The real Application (SophixStubApplication's @SophixEntry): process-wide state of both halves
 * and the start-up of the stores, Koin and the WeChat API.
 */
public class App extends Application {

    private static App instance;

    /** The "CoreServiceGps" store, the same instance as MMKVUtil's. */
    public static MMKV mmkv;

    /** Product flavour of this build (应急助手, AppDetailInfo's defaults are its values). */
    public static boolean isyjzs = true;
    public static boolean isPAY = false;
    public static boolean isPOSTHOSE = false;

    /** Video/alarm push and joining rooms through the UDP service. */
    public static boolean canpush = true;

    public static AppDetailInfo appDetailInfo = new AppDetailInfo();

    /**
     * The walkie-talkie server: HTTP base from -Dwalkie.server, UDP host and port from
     * -Dwalkie.udp.host and -Dwalkie.udp.port;
     * by default the police server (the "police.server" setting behind Constant.HOST, read
     * here directly so that App does not depend on Constant), never the built-in address.
     * Read at each start, so a new Application in the same JVM follows the current settings.
     */
    private static void readHosts() {
        String host = System.getProperty("police.server", "http://127.0.0.1:19752");
        String base = System.getProperty("walkie.server", host + "/");
        appDetailInfo.setBaseURL(base.endsWith("/") ? base : base + "/");
        appDetailInfo.setUdpServiceIP(System.getProperty("walkie.udp.host", URI.create(host).getHost()));
        appDetailInfo.setUdpPort(Integer.getInteger("walkie.udp.port", appDetailInfo.getUdpPort()));
    }

    public static IWXAPI mWxApi;

    /** Menu edit mode of the home-page function grids. */
    public static boolean isShow = false;
    /** Current alpha of the home title bar. */
    public static int alpha;
    /** Notices shown by FistViewUtils.initMsg. */
    public static List<NewInfo> temp_list_new = new ArrayList<>();

    public static String UserName;
    /** Where the camera writes the photo that is then cropped. */
    public static Uri imageUri;
    /** Last SMS code opened from a code reply. */
    public static String tempCode;

    /** Room id last joined, sent with the next join (1001). */
    public static String lastChannel = "";
    /** Time of the last join reply (1001). */
    public static long rec1001Time;
    /** Set by a 1007 message; makes the next leave (1011) send "0". */
    public static boolean IsA1007 = false;
    public static boolean islogindj = false;

    /** Baidu panorama manager, created by the first panorama screen. */
    public BMapManager mBMapManager;

    private static int startedActivities = 0;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        readHosts();

        MMKVUtil.init();
        mmkv = MMKVUtil.mv;

        // A no-op in a fresh process; lets a new Application start Koin again in the same JVM.
        DefaultContextExtKt.stopKoin();
        DefaultContextExtKt.startKoin(new KoinStartConfig(this));

        mWxApi = WXAPIFactory.createWXAPI(this, PushConstants.WEIXIN_APP_ID, true);
        mWxApi.registerApp(PushConstants.WEIXIN_APP_ID);

        FileDownloader.setup(this);
        // blankj utilcode starts from its own manifest provider, which this build's manifest does not merge;
        // its LogUtils must first load on the main thread (the network callbacks log from worker threads)
        com.blankj.utilcode.util.Utils.init(this);
        com.blankj.utilcode.util.LogUtils.getConfig();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True while none of the app's activities is started (visible). */
    public static boolean inAppBackGround() {
        return startedActivities <= 0;
    }

    /** True when the system ranks this process as the foreground one. */
    public static boolean isAppInForeground() {
        if (instance == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) instance.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(instance.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Called after every successful SMS-code reply of the walkie-talkie login. Nothing in the tree
     * shows what it refreshed, so it does nothing.
     */
    public static void updatependingarr() {
    }

    /** Result of the Baidu panorama key check. */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int error) {
            if (error != 0) {
                LogUtils.eTag("BMapManager", "key check failed: " + error);
                ToastUtils.showLong("全景地图授权失败，错误码：" + error);
            }
        }
    }
}
