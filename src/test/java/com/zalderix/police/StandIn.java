package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server once on free loopback ports and points the app's hosts at it. */
final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    static synchronized StandInServer server() throws Exception {
        if (server == null) {
            System.setProperty("walkie.udp.port", "0");   // the relay on any free port
            server = StandInServer.start(0);
            String url = "http://127.0.0.1:" + server.getPort();
            System.setProperty("police.server", url);
            System.setProperty("walkie.server", url + "/");
            System.setProperty("walkie.udp.host", "127.0.0.1");
            System.setProperty("walkie.udp.port", String.valueOf(server.getUdpPort()));
            // the app read its walkie-talkie settings when it started, before this server
            App.appDetailInfo.setBaseURL(url + "/");
            App.appDetailInfo.setUdpServiceIP("127.0.0.1");
            App.appDetailInfo.setUdpPort(server.getUdpPort());
        }
        return server;
    }

    /**
     * Runs the main looper, its clock going on 20 ms a turn, until the condition holds (network
     * replies arrive on other threads; the screens post delayed steps).
     */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** A fresh process holds no talk user until a login sets one (GlobalFun keeps it in memory only). */
    static void freshTalkUser() throws ReflectiveOperationException {
        java.lang.reflect.Field user = com.zalderix.walkietalkie.base.global.GlobalFun.class.getDeclaredField("currentUserInfo");
        user.setAccessible(true);
        user.set(null, null);
    }

    /**
     * A fresh process has a fresh EventBus: a main-thread delivery still queued when the last test's
     * looper was reset would otherwise hold back every later one.
     */
    static void freshEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
