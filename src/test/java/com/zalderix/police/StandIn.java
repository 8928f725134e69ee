package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server once on free loopback ports and points the app's hosts at it. */
final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    static synchronized StandInServer server() throws Exception {
        if (server == null) {
            // App reads the walkie-talkie's hosts once, when it is first used: name free loopback ports before
            // that, then serve where App points (also when an earlier test had already started the app)
            if (System.getProperty("walkie.server") == null) {
                try (ServerSocket http = new ServerSocket(0); DatagramSocket udp = new DatagramSocket(0)) {
                    System.setProperty("walkie.server", "http://127.0.0.1:" + http.getLocalPort() + "/");
                    System.setProperty("walkie.udp.port", String.valueOf(udp.getLocalPort()));
                }
                System.setProperty("walkie.udp.host", "127.0.0.1");
            }
            System.setProperty("walkie.udp.port", String.valueOf(App.appDetailInfo.getUdpPort()));
            server = StandInServer.start(URI.create(App.appDetailInfo.getBaseURL()).getPort());
            System.setProperty("police.server", "http://127.0.0.1:" + server.getPort());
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
