package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server once on a free loopback port and points the app's hosts at it. */
final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    static synchronized StandInServer server() throws Exception {
        if (server == null) {
            System.setProperty("walkie.udp.port", "0");
            server = StandInServer.start(0);
            System.setProperty("walkie.udp.port", String.valueOf(server.getUdpPort()));
            String url = "http://127.0.0.1:" + server.getPort();
            System.setProperty("police.server", url);
            System.setProperty("walkie.server", url + "/");
            System.setProperty("walkie.udp.host", "127.0.0.1");
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
