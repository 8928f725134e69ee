package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.walkietalkie.base.audio.AudioRecordClient;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.mainpage.LoginActivity;
import com.zalderix.walkietalkie.mainpage.bean.PlistBean;
import com.zalderix.walkietalkie.talkpage.fragment.PListFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.StandInServer;
import server.TalkFixture;

/**
 * The walkie-talkie tests' common ground: the app joined to a room as the login's last step does it,
 * a scripted second client on the stand-in server's UDP relay, and the main looper run without
 * moving its clock.
 */
public abstract class TalkBase {
    protected static StandInServer server;
    protected ServiceController<GlobalService> service;
    /** The screens a test opened, taken down (paused, stopped, destroyed) after it. */
    protected final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void serve() throws Exception {
        server = StandIn.server();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
    }

    /** A second talk client on its own UDP socket, speaking the app's own message format. */
    protected static final class Peer implements AutoCloseable {
        final String phone;
        final String name;
        final DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final LinkedBlockingQueue<UdpTurnMsg> inbox = new LinkedBlockingQueue<>();
        final AudioRecordClient codec = new AudioRecordClient();
        int voicePort;

        Peer(String phone, String name) throws Exception {
            this.phone = phone;
            this.name = name;
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[2048];
                while (!socket.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        socket.receive(packet);
                        byte[] bytes = new byte[packet.getLength()];
                        System.arraycopy(buffer, 0, bytes, 0, bytes.length);
                        inbox.add(codec.decoder(bytes));
                    } catch (Exception e) {
                        // closed
                    }
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        void send(int port, UdpTurnMsg msg) throws Exception {
            byte[] bytes = AudioRecordClient.encode(msg);
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), port));
        }

        UdpTurnMsg command(String a, String room, String r) throws Exception {
            return command(a, room, phone, r);
        }

        /** A command about the member target (itself, or whom it mutes or puts out). */
        UdpTurnMsg command(String a, String room, String target, String r) throws Exception {
            UdpTurnMsg msg = new UdpTurnMsg();
            msg.setA(a);
            msg.setDeviceID(target);
            msg.setChannel(room);
            msg.setPetname(name);
            msg.setR(r);
            send(server.getUdpPort(), msg);
            return msg;
        }

        /** The next message (the app's steps run meanwhile) that matches, or null after 10 s. */
        UdpTurnMsg await(Predicate<UdpTurnMsg> match) throws Exception {
            return await(match, 10_000);
        }

        UdpTurnMsg await(Predicate<UdpTurnMsg> match, long millis) throws Exception {
            long end = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                UdpTurnMsg msg = inbox.poll(20, TimeUnit.MILLISECONDS);
                if (msg != null && match.test(msg)) {
                    return msg;
                }
            }
            return null;
        }

        @Override
        public void close() {
            socket.close();
        }
    }

    protected static Predicate<UdpTurnMsg> a(String a) {
        return m -> a.equals(m.getA());
    }

    protected static boolean online(String phone) {
        List<PlistBean> members = GlobalViewModel.INSTANCE.getPlistBeans().getValue();
        if (members == null) {
            return false;
        }
        for (PlistBean member : members) {
            if (phone.equals(member.getPhone()) && Integer.valueOf(2).equals(member.getStatus())) {
                return true;
            }
        }
        return false;
    }

    /** The text of the latest toast (the app's toasts show it in a view of their own). */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<View> views = new ArrayList<>(Collections.singletonList(view));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof TextView) {
                return ((TextView) views.get(i)).getText().toString();
            }
            if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        return null;
    }

    /** The device lets the app use its location, camera and storage, and knows where it is. */
    protected static void deviceAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** The view below view (itself included) that is wanted, or null. */
    protected static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps "确定" on the dialog shown. */
    protected static void confirm() throws InterruptedException {
        View ok = null;
        for (int i = 0; i < 100 && ok == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                View found = dialog.isShowing() ? find(dialog.getWindow().getDecorView(),
                        v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) : null;
                ok = found != null ? found : ok;
            }
            Thread.sleep(20);
        }
        assertTrue("no dialog to confirm", ok != null);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The login screen's SMS-code login of a phone whose guard-post registration puts it in the room
     * (then the talk login, room, service and join); the intent of the room screen it opens.
     */
    protected Intent joinedRoom(String room, String phone, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TalkFixture.guardPost(server, phone, name, room);
        // the name the talk login gives the user, kept as the guard-post registration keeps it
        App.mmkv.putString("petname", name);
        ActivityController<LoginActivity> login = LoginFlowTest.codeSent(new Intent(app, LoginActivity.class), phone);
        ((EditText) login.get().findViewById(R.id.code)).setText(server.lastCode(phone));
        login.get().findViewById(R.id.loginbtn).performClick();
        Intent[] started = new Intent[1];
        assertTrue("the talk service was not started",
                settle(() -> (started[0] = shadowOf(app).getNextStartedService()) != null));
        // the login screen finished as it opened the main screen: it goes as Android takes a finished screen down
        assertTrue("the login screen stayed", login.get().isFinishing());
        login.pause().stop().destroy();
        assertEquals(GlobalService.class.getName(), started[0].getComponent().getClassName());
        // a service that runs already (a login before in this process) is started again, not made anew
        service = (service != null ? service.withIntent(started[0]) : Robolectric.buildService(GlobalService.class, started[0]).create()).startCommand(0, 1);
        // the join was posted before the service listened: the join request posts it again a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the join reply opened no room screen", settle(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (room.equals(next.getStringExtra("roomids"))) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return started[0];
    }

    /** The next screen of the class that the app started (what it started before is dropped). */
    protected static Intent next(Application app, Class<?> cls) throws InterruptedException {
        Intent[] found = new Intent[1];
        assertTrue("nothing opened " + cls.getSimpleName(), settle(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /** The list of the screen's members page, or null while the page has no view. */
    protected static RecyclerView memberList(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PListFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rv_list);
            }
        }
        return null;
    }

    /**
     * Whether, of the room screen's tabs 成员列表 (shouye) and 语音历史 (message), only tab is lit: its
     * title's colour is not the plain one that 实时位置 (goods) shows. A TabView holds its icons, then
     * its title.
     */
    protected static boolean onlyLit(FragmentActivity screen, int tab) {
        int plain = title(screen, R.id.goods);
        for (int other : new int[]{R.id.shouye, R.id.message}) {
            if ((title(screen, other) != plain) != (other == tab)) {
                return false;
            }
        }
        return true;
    }

    private static int title(FragmentActivity screen, int tab) {
        return ((TextView) ((ViewGroup) screen.findViewById(tab)).getChildAt(1)).getCurrentTextColor();
    }

    /**
     * Runs the main looper without moving its clock until the condition holds: the room screen's
     * looping media player would otherwise run without end on the device's zero-length sounds.
     */
    protected static boolean settle(BooleanSupplier condition) throws InterruptedException {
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
