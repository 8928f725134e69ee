package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.mainpage.adapter.TalkRecyclerViewAdapter;
import com.zalderix.walkietalkie.mainpage.bean.PlistBean;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;
import com.zalderix.walkietalkie.talkpage.adapter.PlistAdapter;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;
import com.zalderix.walkietalkie.talkpage.ui.RoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.TalkFixture;

/**
 * Put out of the login's room, the app joins another from my rooms and leaves its room screen: the
 * room screen RoomActivity, opened from all rooms, lists that room's members and one who joins later.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkRoomMembersTest extends TalkBase {
    private static final String ME = "13900000191";
    private static final String BOB = "13900000192";
    private static final String CAT = "13900000193";
    private static final String DAN = "13900000194";
    /** The phones the screen's members page lists. */
    private static Set<String> members(FragmentActivity screen) {
        Set<String> phones = new HashSet<>();
        RecyclerView list = memberList(screen);
        for (PlistBean member : list == null ? new ArrayList<PlistBean>() : ((PlistAdapter) list.getAdapter()).getAllData()) {
            phones.add(member.getPhone());
        }
        return phones;
    }

    @Test
    public void theRoomScreenOfTheJoinedRoomListsItsMembersAfterTheTalkScreenWasLeft() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Lee");
        TalkFixture.user(server, BOB, "Bob");
        TalkFixture.user(server, CAT, "Cat");
        TalkFixture.user(server, DAN, "Dan");
        // the login enters the newest of my rooms
        String second = TalkFixture.room(server, "Lock", CAT, CAT, ME);
        String first = TalkFixture.room(server, "Pier", BOB, BOB, ME);
        PushTalkRoomActivity old = RoomsTest.open(screens, PushTalkRoomActivity.class, joinedRoom(first, ME, "Lee"));
        try (Peer bob = new Peer(BOB, "Bob"); Peer cat = new Peer(CAT, "Cat"); Peer dan = new Peer(DAN, "Dan")) {
            bob.command("1001", first, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));
            bob.command("1007", first, ME, null);
            assertTrue("the app stayed in the room", settle(old::isFinishing));
            cat.command("1001", second, "1");
            assertNotNull("the relay did not take Cat in", cat.await(a("1001")));

            // my rooms: the room counts Cat, who is in its talk, as online; a tap joins it
            RecyclerView list = RoomsTest.myRooms(screens).findViewById(R.id.rv_list);
            assertTrue("my rooms do not list the room", settle(() -> RoomsTest.names(list).contains("Lock")));
            RoomItem lock = ((TalkRecyclerViewAdapter) list.getAdapter()).getItem(RoomsTest.names(list).indexOf("Lock"));
            assertEquals("1", lock.getOnlinenum());
            list.getChildAt(RoomsTest.names(list).indexOf("Lock")).performClick();
            Intent joined = next(app, PushTalkRoomActivity.class);
            assertEquals(second, joined.getStringExtra("roomids"));

            // the room screen is left with 确定 (overlays allowed), the app staying in the room
            PushTalkRoomActivity talk = RoomsTest.open(screens, PushTalkRoomActivity.class, joined);
            ShadowSettings.setCanDrawOverlays(true);
            talk.onBackPressed();
            talk.onBackPressed();
            confirm();
            assertTrue("the room screen stayed", talk.isFinishing());

            // all rooms: the room the app is in opens its room screen, which lists the room's members
            Activity all = RoomsTest.open(screens, AllRoomActivity.class, new Intent(app, AllRoomActivity.class).putExtra("type", "0"));
            RecyclerView rooms = all.findViewById(R.id.rv_list);
            assertTrue("the room is not listed", settle(() -> RoomsTest.names(rooms).contains("Lock")));
            rooms.getChildAt(RoomsTest.names(rooms).indexOf("Lock")).performClick();
            Intent roomScreen = next(app, RoomActivity.class);
            RoomActivity screen = RoomsTest.open(screens, RoomActivity.class, roomScreen);
            assertTrue("the room screen lists " + members(screen),
                    settle(() -> members(screen).equals(new HashSet<>(Arrays.asList(ME, CAT)))));

            // one who joins the room later is listed
            dan.command("1001", second, "1");
            assertNotNull("the relay did not take Dan in", dan.await(a("1001")));
            assertTrue("Dan is not listed: " + members(screen), settle(() -> members(screen).contains(DAN)));
        }
    }
}
