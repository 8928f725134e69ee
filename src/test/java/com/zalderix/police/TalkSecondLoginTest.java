package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.walkietalkie.mainpage.LoginActivity;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.TalkFixture;

/** Logged out on the room screen's "me" page, a second account logs in in the same process: its members page shows its room's members by name. */
@RunWith(RobolectricTestRunner.class)
public class TalkSecondLoginTest extends TalkBase {
    private static final String ME = "13900000181";
    private static final String NEXT = "13900000182";
    private static final String BOB = "13900000183";
    /** The names the room screen's members page shows. */
    private static List<String> names(PushTalkRoomActivity screen) {
        RecyclerView list = memberList(screen);
        return list == null ? new ArrayList<>() : RoomsTest.names(list, R.id.user_name);
    }

    @Test
    public void afterALogoutTheNextAccountsMembersShowByName() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Joy");
        TalkFixture.user(server, NEXT, "Kit");
        TalkFixture.user(server, BOB, "Bob");
        String first = TalkFixture.room(server, "Quay", ME, ME);
        String second = TalkFixture.room(server, "Mill", BOB, BOB, NEXT);
        PushTalkRoomActivity screen = RoomsTest.open(screens, PushTalkRoomActivity.class, joinedRoom(first, ME, "Joy"));
        assertTrue("the first account's members page shows no name", settle(() -> names(screen).contains("Joy")));

        // the "me" page's switch-account row, confirmed, opens the login screen in a new task
        Thread.sleep(1100);
        screen.findViewById(R.id.tcrj).performClick();
        confirm();
        next(app, LoginActivity.class);
        // the new task takes the room screen down
        closeScreens();
        while (shadowOf(app).getNextStartedService() != null) {
            // drop what the first session started
        }

        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", second, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));
            PushTalkRoomActivity next = RoomsTest.open(screens, PushTalkRoomActivity.class, joinedRoom(second, NEXT, "Kit"));
            assertTrue("the second account's members show no names: " + names(next),
                    settle(() -> names(next).containsAll(Arrays.asList("Kit", "Bob"))));
            assertEquals(2, names(next).size());
        }
    }
}
