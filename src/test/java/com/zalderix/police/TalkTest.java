package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.walkietalkie.base.audio.AudioRecordClient;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom;
import com.zalderix.walkietalkie.mainpage.bean.PlistBean;
import com.zalderix.walkietalkie.talkpage.fragment.ChatHistoryFragment;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

import org.apache.commons.net.util.Base64;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import server.StandInServer;
import server.TalkFixture;

/**
 * The walkie-talkie in a joined room: the app (the login's last step starts the talk service and
 * joins) and a scripted second client on the stand-in server's UDP relay. Robolectric's audio
 * shadows are the microphone and the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkTest extends TalkBase {
    private static final String ME = "13900000101";
    private static final String BOB = "13900000102";
    private ActivityController<PushTalkRoomActivity> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** 60 ms of a 440 Hz tone, Opus-encoded as the app's sender does. */
    private static byte[] toneFrame(OpusEncoder encoder) throws Exception {
        short[] pcm = new short[960];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
        }
        byte[] packet = new byte[1920];
        int length = encoder.encode(pcm, 0, pcm.length, packet, 0, packet.length);
        byte[] out = new byte[length];
        System.arraycopy(packet, 0, out, 0, length);
        return out;
    }

    private int historyRows() {
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatHistoryFragment && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
                return list.getAdapter().getItemCount();
            }
        }
        return -1;
    }

    /**
     * Bob owns a room the app (Alice) is in: both see each other, talk both ways into the history;
     * Bob mutes Alice (her press to talk is refused), puts her out and dissolves the room.
     */
    @Test
    public void twoClientsInOneRoomTalkAndTheOwnerMutesKicksAndDissolves() throws Exception {
        // the device's sounds last ten minutes (the service's looping silent sound would otherwise replay without end in the looper)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        TalkFixture.user(server, ME, "Alice");
        TalkFixture.user(server, BOB, "Bob");
        String room = TalkFixture.room(server, "Patrol", BOB, BOB, ME);
        List<byte[]> played = new CopyOnWriteArrayList<>();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        Intent roomScreen = joinedRoom(room, ME, "Alice");
        assertEquals(PushTalkRoomActivity.class.getName(), roomScreen.getComponent().getClassName());

        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", room, "1");
            UdpTurnMsg joined = bob.await(a("1001"));
            assertNotNull("the relay did not take Bob in", joined);
            bob.voicePort = Integer.parseInt(joined.getR());

            // the members page lists both, Bob in the room now
            screen = Robolectric.buildActivity(PushTalkRoomActivity.class, roomScreen).setup();
            assertTrue("Bob is not shown in the room", settle(() -> online(BOB) && online(ME)));
            // the tab bar lights the page shown: 成员列表 on entering, 语音历史 once tapped
            assertTrue(onlyLit(screen.get(), R.id.shouye));
            screen.get().findViewById(R.id.message).performClick();
            assertTrue("the tapped tab is not the one lit", onlyLit(screen.get(), R.id.message));

            // hold to talk: Bob receives the app's frames, relabelled phone#name
            BottomNavigationBarRoom bar = screen.get().findViewById(R.id.bnv_main_room);
            bar.middle_layout.performLongClick();
            UdpTurnMsg frame = bob.await(m -> m.getA() == null && m.getF() != null);
            assertNotNull("no voice reached Bob", frame);
            assertEquals(ME + "#Alice", frame.getF());
            assertTrue(frame.getByts().length > 0);
            bar.middle_layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            UdpTurnMsg row = bob.await(a("1004"));
            assertNotNull("the talk left no history row", row);
            JSONObject history = JSON.parseObject(new String(Base64.decodeBase64(row.getR()), StandardCharsets.UTF_8));
            assertEquals(ME, history.getString("phone"));
            assertEquals("-1", history.getString("messagetype"));
            assertTrue("the app's history does not show its own talk", settle(() -> historyRows() >= 1));

            // Bob talks: the app plays his voice and shows who speaks
            bob.command("1000", room, "0");
            UdpTurnMsg grant = bob.await(a("1000"));
            assertEquals("ok", grant.getR());
            OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
            List<String> speakers = new CopyOnWriteArrayList<>();   // who the app shows speaking, as it changes
            GlobalViewModel.INSTANCE.getCurrentReceiveSpeackPhone().observeForever(speakers::add);
            for (int i = 0; i < 10; i++) {
                UdpTurnMsg voice = new UdpTurnMsg();
                voice.setForward(true);
                voice.setF(BOB + "," + room + ",Bob,1");
                voice.setByts(toneFrame(encoder));
                bob.send(bob.voicePort, voice);
                Thread.sleep(60);
            }
            assertTrue("the app played nothing", settle(() -> played.stream().anyMatch(d -> d.length > 0 && d[100] != 0)));
            assertTrue("the app did not show who speaks", speakers.contains(BOB));
            bob.command("1000", room, "1");
            assertTrue("Bob's talk is not in the app's history", settle(() -> historyRows() >= 2));

            // the room screen is left with 确定 (overlays allowed), the app staying in the room; with the app in the
            // background (the main screen the login opened, beneath it, not started) a tap on the floating button reopens it,
            // which shows the room's history and talks to the room
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
            ShadowSettings.setCanDrawOverlays(true);
            screen.get().onBackPressed();
            screen.get().onBackPressed();
            confirm();
            screen.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowWindowManagerImpl windows = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
            // a finger on the button's centre (the avatar inside its frame), dispatched to the button's window
            View window = windows.getViews().stream().filter(v -> v.findViewById(R.id.iv_avatarfram) != null).findFirst().get();
            View button = window.findViewById(R.id.iv_avatarfram);
            assertTrue("the floating button has no size", button.getWidth() > 0 && button.getHeight() > 0);
            ControlBase.tap(window, button);
            ShadowSettings.setCanDrawOverlays(false);   // the app's toasts are the system's again, as toastText reads them
            screen = Robolectric.buildActivity(PushTalkRoomActivity.class, next(RuntimeEnvironment.getApplication(), PushTalkRoomActivity.class)).setup();
            main.destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the history page asks half a second on
            assertTrue("the reopened room screen shows no history", settle(() -> historyRows() >= 2));
            bar = screen.get().findViewById(R.id.bnv_main_room);
            bar.middle_layout.performLongClick();
            assertNotNull("the reopened room screen's talk did not reach Bob", bob.await(m -> m.getA() == null && m.getF() != null));
            bar.middle_layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertNotNull(bob.await(a("1004")));

            // Bob owns the room: he mutes the app, whose press to talk is then refused and relays nothing
            bob.command("1002", room, ME, "0");
            assertTrue("the app was not told it is muted", settle(() -> GlobalViewModel.INSTANCE.getJy_list().contains(ME)));
            bar.middle_layout.performLongClick();
            assertTrue(settle(() -> "您已被禁言...".equals(toastText())));
            bar.middle_layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertNull("a muted member's voice was relayed", bob.await(m -> m.getA() == null && m.getF() != null, 1000));

            // he puts the app out of the room, then dissolves it
            bob.command("1007", room, ME, null);
            UdpTurnMsg out = bob.await(a("1010"));
            assertEquals("0", out.getNumber());
            assertEquals(ME, out.getR());
            assertTrue("the app stayed in the room", settle(() -> screen.get().isFinishing()));
            assertEquals(Boolean.FALSE, GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
            assertFalse(TalkFixture.storedRoom(server, room).getJSONArray("members").contains(ME));
            bob.command("1008", room, null);
            assertNotNull(bob.await(a("1008")));
            assertTrue("the room was not dissolved", settle(() -> TalkFixture.storedRoom(server, room) == null));
        }
    }
}
