package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;


import server.TalkFixture;

/** Put out of the room the login joined, the app joins another from my rooms: the room screen and the voice are that room's. */
@RunWith(RobolectricTestRunner.class)
public class TalkRoomSwitchTest extends TalkBase {
    private static final String ME = "13900000171";
    private static final String BOB = "13900000172";
    @Test
    public void aRoomJoinedFromMyRoomsIsTheRoomScreensAndTheVoicesRoom() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Gus");
        TalkFixture.user(server, BOB, "Bob");
        // the login enters the newest of my rooms
        String second = TalkFixture.room(server, "Lock", BOB, BOB, ME);
        String first = TalkFixture.room(server, "Pier", BOB, BOB, ME);
        PushTalkRoomActivity old = RoomsTest.open(screens, PushTalkRoomActivity.class, joinedRoom(first, ME, "Gus"));
        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", first, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));
            bob.command("1007", first, ME, null);
            assertNotNull(bob.await(a("1010")));
            assertTrue("the app stayed in the room", settle(old::isFinishing));
            bob.command("1001", second, "1");
            assertNotNull(bob.await(a("1001")));

            // the main screen's rooms tab: a tap on the other room joins it
            RecyclerView list = RoomsTest.myRooms(screens).findViewById(R.id.rv_list);
            assertTrue("my rooms do not list the room", settle(() -> RoomsTest.names(list).contains("Lock")));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // drop what the main screen started
            }
            list.getChildAt(RoomsTest.names(list).indexOf("Lock")).performClick();
            Intent[] opened = new Intent[1];
            assertTrue("the join opened no room screen", settle(() -> {
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    opened[0] = second.equals(next.getStringExtra("roomids")) ? next : opened[0];
                }
                return opened[0] != null;
            }));

            PushTalkRoomActivity screen = RoomsTest.open(screens, PushTalkRoomActivity.class, opened[0]);
            assertEquals("Lock", ((TextView) screen.findViewById(R.id.room_title)).getText().toString());
            assertEquals(second, GlobalViewModel.INSTANCE.getCurrentRoomid());
            BottomNavigationBarRoom bar = screen.findViewById(R.id.bnv_main_room);
            bar.middle_layout.performLongClick();
            UdpTurnMsg frame = bob.await(m -> m.getA() == null && m.getF() != null);
            assertNotNull("no voice reached Bob in the new room", frame);
            assertEquals(ME + "#Gus", frame.getF());
            bar.middle_layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
    }
}
