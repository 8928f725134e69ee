package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.widget.BottomNavigationBarRoom;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.List;

import server.TalkFixture;

/** Put out of the room the login joined, the app joins another from my rooms: the room screen and the voice are that room's. */
@RunWith(RobolectricTestRunner.class)
public class TalkRoomSwitchTest extends TalkBase {
    private static final String ME = "13900000171";
    private static final String BOB = "13900000172";
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        // the device reports its network to the callbacks the screen registered
        ConnectivityManager cm = controller.get().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        return controller.get();
    }

    @Test
    public void aRoomJoinedFromMyRoomsIsTheRoomScreensAndTheVoicesRoom() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Gus");
        TalkFixture.user(server, BOB, "Bob");
        String first = TalkFixture.room(server, "Pier", BOB, BOB, ME);
        String second = TalkFixture.room(server, "Lock", BOB, BOB, ME);
        PushTalkRoomActivity old = open(PushTalkRoomActivity.class, joinedRoom(first, ME, "Gus"));
        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", first, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));
            bob.command("1007", first, ME, null);
            assertNotNull(bob.await(a("1010")));
            assertTrue("the app stayed in the room", settle(old::isFinishing));
            bob.command("1001", second, "1");
            assertNotNull(bob.await(a("1001")));

            // the main screen's rooms tab: a tap on the other room joins it
            MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class)
                    .putExtra("finalresult", Sputils.get("finalresult", "")));
            main.findViewById(R.id.message).performClick();
            View[] page = new View[1];
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                page[0] = fragment instanceof RoomListFragment && fragment.getView() != null ? fragment.getView() : page[0];
            }
            RecyclerView list = page[0].findViewById(R.id.rv_list);
            View[] row = new View[1];
            assertTrue("my rooms do not list the room", settle(() -> {
                list.measure(0, 0);
                list.layout(0, 0, 1000, 4000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    TextView name = list.getChildAt(i).findViewById(R.id.room_name);
                    row[0] = name != null && "Lock".contentEquals(name.getText()) ? list.getChildAt(i) : row[0];
                }
                return row[0] != null;
            }));
            while (shadowOf(app).getNextStartedActivity() != null) {
                // drop what the main screen started
            }
            row[0].performClick();
            Intent[] opened = new Intent[1];
            assertTrue("the join opened no room screen", settle(() -> {
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    opened[0] = second.equals(next.getStringExtra("roomids")) ? next : opened[0];
                }
                return opened[0] != null;
            }));

            PushTalkRoomActivity screen = open(PushTalkRoomActivity.class, opened[0]);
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
