package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom;
import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.RoomDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;


import server.TalkFixture;

/**
 * The room screen RoomActivity, opened from the all-rooms list on the room the app is in: hold to
 * talk reaches the room's other member, the details open, and leaving the room tells the relay.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkRoomActivityTest extends TalkBase {
    private static final String ME = "13900000131";
    private static final String BOB = "13900000132";
    @Test
    public void theRoomAppIsInOpensItsRoomScreenWhichTalksAndLeaves() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Fay");
        TalkFixture.user(server, BOB, "Bob");
        String room = TalkFixture.room(server, "Harbour", BOB, BOB, ME);
        // the join opens the room screen, which makes the room the current one
        ActivityController<PushTalkRoomActivity> talk = Robolectric.buildActivity(PushTalkRoomActivity.class, joinedRoom(room, ME, "Fay")).setup();
        screens.add(talk);
        // on entering, the members list shows the room's two members
        assertTrue("the members list stayed empty",
                settle(() -> memberList(talk.get()) != null && memberList(talk.get()).getAdapter().getItemCount() == 2));
        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", room, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));

            // all rooms: the room the app is in opens its room screen
            ActivityController<AllRoomActivity> all = Robolectric.buildActivity(AllRoomActivity.class,
                    new Intent(app, AllRoomActivity.class).putExtra("type", "0")).setup();
            screens.add(all);
            RecyclerView list = all.get().findViewById(R.id.rv_list);
            assertTrue("the room is not listed", settle(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 4000);
                return list.getChildCount() > 0;
            }));
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.room_name);
                if ("Harbour".contentEquals(name.getText())) {
                    list.getChildAt(i).performClick();
                }
            }
            Intent roomScreen = next(app, RoomActivity.class);
            assertEquals(room, roomScreen.getStringExtra("roomids"));
            ActivityController<RoomActivity> controller = Robolectric.buildActivity(RoomActivity.class, roomScreen).setup();
            screens.add(controller);
            RoomActivity screen = controller.get();

            // hold to talk: Bob hears the app; the release ends the talk into the history
            BottomNavigationBarRoom bar = screen.findViewById(R.id.bnv_main_room);
            bar.middle_layout.performLongClick();
            UdpTurnMsg frame = bob.await(m -> m.getA() == null && m.getF() != null);
            assertNotNull("no voice reached Bob", frame);
            assertEquals(ME + "#Fay", frame.getF());
            bar.middle_layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertNotNull("the talk did not end", bob.await(a("1004")));

            // the details page of this room
            screen.findViewById(R.id.room_details).performClick();
            assertEquals(room, next(app, RoomDetailsActivity.class).getStringExtra("roomids"));

            // leaving: the relay tells Bob the app left, and the screen closes
            bar.findViewById(R.id.fore_layout).performClick();
            confirm();
            UdpTurnMsg left = bob.await(m -> "1010".equals(m.getA()) && ME.equals(m.getR()));
            assertNotNull("the relay was not told the app left", left);
            assertEquals("1", left.getNumber());
            assertTrue(screen.isFinishing());
            assertEquals(Boolean.FALSE, GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
        }
    }
}
