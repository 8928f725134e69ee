package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.talkpage.fragment.DwFragment;
import com.zalderix.walkietalkie.talkpage.fragment.FragmentNewMore;
import com.zalderix.walkietalkie.talkpage.fragment.PListFragmentB;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivityB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.TalkFixture;

/**
 * The room screen in its large mode (PushTalkRoomActivityB, the "old" setting): the members page
 * lists the room, the map gets the other member's position from the relay's heartbeat, the "me"
 * page shows the account, and the alarm pushes video (NodeMedia) where the server is told.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkLargeTest extends TalkBase {
    private static final String ME = "13900000141";
    private static final String BOB = "13900000142";
    private ActivityController<PushTalkRoomActivityB> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Fragment> T page(Class<T> cls) {
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void theLargeRoomScreenListsMapsShowsTheAccountAndAlarms() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        deviceAt(34.7466, 113.6253);
        TalkFixture.user(server, ME, "Gil");
        TalkFixture.user(server, BOB, "Bob");
        String room = TalkFixture.room(server, "Tower", BOB, BOB, ME);
        App.mmkv.putBoolean("old", true);   // the large mode
        Intent roomScreen = joinedRoom(room, ME, "Gil");
        assertEquals(PushTalkRoomActivityB.class.getName(), roomScreen.getComponent().getClassName());

        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", room, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));
            UdpTurnMsg beat = new UdpTurnMsg();   // Bob's heartbeat with his position
            beat.setA("1005");
            beat.setDeviceID(BOB);
            beat.setChannel(room);
            beat.setLatlon("34.75,113.63");
            bob.send(server.getUdpPort(), beat);
            assertNotNull(bob.await(a("1005")));
            screen = Robolectric.buildActivity(PushTalkRoomActivityB.class, roomScreen).setup();

            // members (PListFragmentB): both, Bob in the room now
            assertNotNull(page(PListFragmentB.class).getView());
            assertTrue("Bob is not shown in the room", settle(() -> online(BOB) && online(ME)));
            // the tab bar lights the page shown: 成员列表 on entering, 语音历史 once tapped
            assertTrue(onlyLit(screen.get(), R.id.shouye));
            screen.get().findViewById(R.id.message).performClick();
            assertTrue("the tapped tab is not the one lit", onlyLit(screen.get(), R.id.message));

            // the "me" page: the account's phone, masked
            TextView phone = page(FragmentNewMore.class).getView().findViewById(R.id.tv_in_days);
            assertTrue(settle(() -> "139****0141".contentEquals(phone.getText())));

            // the map: the app's own fix, and Bob's position from the reply to the app's heartbeat (half a
            // second in); his marker is drawn from his avatar, which Glide does not finish loading under Robolectric
            List<String> positions = new CopyOnWriteArrayList<>();
            LiveEventBus.get("Show_locations", String.class).observeForever(positions::add);
            assertTrue("no fix of the app's own", settle(() -> GlobalViewModel.INSTANCE.getLatLng().getValue() != null));
            assertNotNull(page(DwFragment.class).getView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertTrue("Bob's position did not reach the map", settle(() -> positions.stream().anyMatch(p -> p.contains(BOB + ",34.75,113.63"))));

            // the alarm: its message, the video push, and the server told where it goes
            screen.get().findViewById(R.id.room_share).performClick();
            assertTrue(settle(() -> ShadowDialog.getLatestDialog() != null
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText) != null));
            ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText("门口打架");
            confirm();
            assertTrue("the server was told of no alarm", settle(() -> TalkFixture.table(server, "alarms").size() == 1));
            JSONObject told = (JSONObject) TalkFixture.table(server, "alarms").values().iterator().next();
            assertEquals("门口打架", told.getString("msg"));
            assertEquals(GlobalFun.INSTANCE.getNodePublisher().getOutputUrl(), told.getString("streamUrl"));
            assertEquals(ME, told.getString("phone"));
        }
    }
}
