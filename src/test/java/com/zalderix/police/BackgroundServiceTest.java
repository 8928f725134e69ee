package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.databack.DBHelper;
import com.zalderix.police.Activity.WelcomeActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.demon.receiver.BatteryReceiver;
import com.zalderix.police.demon.service.CoreService;
import com.zalderix.police.demon.service.DaemonService;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.base.service.LocService;
import com.zalderix.walkietalkie.mainpage.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CellStore;
import server.StandInServer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The background services: a network change brings up the keep-alive service, which starts the core
 * service; the core service sends the device's positions to the account's data queue, keeping what
 * fails for later.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    @Test
    public void positionsReachTheQueueAndOneThatFailedIsSentWhenTheQueueIsSetAgain() throws Exception {
        StandInServer server = StandIn.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.7466);
        here.setLongitude(113.6253);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // the process keeps one location client; an earlier test's one would read that test's device
        Field client = LocService.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        Robolectric.buildService(CoreService.class).create();

        // the login hands the service the account's phone and data queue
        Intent queue = new Intent(CoreService.ACTION_QUEUE)
                .putExtra("phone", "13800000031")
                .putExtra("queue", "{\"queue\":{\"topic\":\"CORETEST\",\"consumer\":\"CORE\",\"ip\":\"queue\",\"port\":\"9092\"}}");
        app.sendBroadcast(queue);
        assertTrue("no position reached the queue", StandIn.await(() -> server.received("CORETEST").size() == 1));
        assertEquals("13800000031", server.received("CORETEST").getJSONObject(0).getString("phone"));
        assertEquals(34.7466, server.received("CORETEST").getJSONObject(0).getDoubleValue("lat"), 0.001);
        // unasked, the next fix comes at the location option's scan span (a minute) and goes out too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue("no fix came at the scan span", StandIn.await(() -> server.received("CORETEST").size() == 2));

        // the queue cannot be reached: the next fix is kept in the service's database
        String url = System.getProperty("police.server");
        System.setProperty("police.server", "http://127.0.0.1:1");
        try {
            app.sendBroadcast(new Intent(CoreService.ACTION_START_LOCATION));
            assertTrue("the failed position was not kept", StandIn.await(() -> DatabaseUtils.queryNumEntries(
                    DBHelper.getInstance(app, "corelococj.db").getReadableDatabase(), "databackbean") == 1));
        } finally {
            System.setProperty("police.server", url);
        }
        // the queue is set again (next login): what was kept goes out and leaves the database
        app.sendBroadcast(queue);
        assertTrue("the kept position was not sent", StandIn.await(() -> DatabaseUtils.queryNumEntries(
                DBHelper.getInstance(app, "corelococj.db").getReadableDatabase(), "databackbean") == 0));
        assertEquals(3, server.received("CORETEST").size());
    }

    @Test
    public void aCertifiedAccountLoggingInOnAFreshDeviceSendsItsPositionsToTheQueueItsLoginGives() throws Exception {
        StandInServer server = StandIn.server();
        String phone = "13800000032";
        // the phone signed up with a code login, and its certification passed since
        codeLogin(phone);
        CellStore.certify(server, phone);
        // a fresh device: empty stores, the code login again
        Sputils.preferences = null;
        MMKVUtil.mv = null;
        MMKVUtil.init();
        App.mmkv = MMKVUtil.mv;
        codeLogin(phone);
        // the shipped "queue" setting's topic
        assertTrue("no position reached the queue", positionReaches(server, "YJJLCERT", phone));
    }

    /** The core service, started on a device that knows its place, sends a position of phone to the topic. */
    static boolean positionReaches(StandInServer server, String topic, String phone) throws Exception {
        TalkBase.deviceAt(34.7466, 113.6253);
        // the process keeps one location client; an earlier test's one would read that test's device
        Field client = LocService.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        Robolectric.buildService(CoreService.class).create();
        return StandIn.await(() -> server.received(topic).stream().anyMatch(position -> phone.equals(((JSONObject) position).getString("phone"))));
    }

    /** Logs phone in with a code on the login screen; returns once the login has opened its next screen. */
    private static void codeLogin(String phone) throws Exception {
        Activity login = LoginFlowTest.codeSent(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone).get();
        ((EditText) login.findViewById(R.id.code)).setText(StandIn.server().lastCode(phone));
        login.findViewById(R.id.loginbtn).performClick();
        assertTrue(StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null));
    }

    @Test
    public void aNetworkChangeStartsTheKeepAliveServiceWhichStartsTheCoreService() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent keepAlive = shadowOf(app).getNextStartedService();
        assertEquals(DaemonService.class.getName(), keepAlive.getComponent().getClassName());
        Robolectric.buildService(DaemonService.class, keepAlive).create().startCommand(0, 1);
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theCoreServicesNotificationOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CoreService service = Robolectric.buildService(CoreService.class).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("核心服务", shadowOf(shown).getContentTitle().toString());
        assertTrue(shown.getSmallIcon() != null);
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCoreServiceKeepsTheBatteryReadingsTheDevicePageShows() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200));
        Robolectric.buildService(CoreService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(80f, BatteryReceiver.batteryPercent, 0.01);
        assertEquals(4.2f, BatteryReceiver.voltage, 0.01);
        assertEquals(app.getString(R.string.CHARGING), BatteryReceiver.batteryStatus);
        // a later change of the device reaches it too
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 79)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(79f, BatteryReceiver.batteryPercent, 0.01);
        assertEquals(app.getString(R.string.DISCHARGING), BatteryReceiver.batteryStatus);
    }
}
