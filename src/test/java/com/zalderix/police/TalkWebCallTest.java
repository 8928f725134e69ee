package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.talkpage.ui.PushRootEncodeActivity;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.TalkFixture;

/** A web console's video call to a member: the room screen shows the caller, answering opens the push screen, the console's hang-up closes it. */
@RunWith(RobolectricTestRunner.class)
public class TalkWebCallTest extends TalkBase {
    private static final String ME = "13900000161";
    private ActivityController<PushTalkRoomActivity> screen;
    private ActivityController<PushRootEncodeActivity> push;

    @After
    public void close() {
        if (push != null) {
            push.pause().stop().destroy();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static String web(String path) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(Constant.HOST + path).build()).execute().body().string();
    }

    @Test
    public void aWebCallIsShownAnsweredAndHungUpByTheConsole() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        deviceAt(34.7466, 113.6253);
        TalkFixture.user(server, ME, "Ivy");
        String room = TalkFixture.room(server, "Desk", ME, ME);
        screen = Robolectric.buildActivity(PushTalkRoomActivity.class, joinedRoom(room, ME, "Ivy")).setup();
        assertTrue(web("/web/callPhone?phone=13900000999&webUserId=w1&petname=x").contains("201"));

        assertTrue(web("/web/callPhone?phone=" + ME + "&webUserId=w7&petname=Ann,Desk%20One,Control&tx=").contains("200"));
        // the room screen is in front: the call comes as its dialog
        assertTrue("the call is not shown", settle(() -> screen.get().getWebtophonedialog() != null));
        View call = screen.get().getWebtophonedialog().findViewById(R.id.answer).getRootView();
        assertEquals("Ann", ((TextView) call.findViewById(R.id.name)).getText().toString());
        assertEquals("Control\n\nDesk One", ((TextView) call.findViewById(R.id.fromname)).getText().toString());
        assertNull(screen.get().getFloatingView$police());
        call.findViewById(R.id.answer).performClick();
        Intent answered = shadowOf(app).getNextStartedActivity();
        assertEquals(PushRootEncodeActivity.class.getName(), answered.getComponent().getClassName());
        assertEquals(room, answered.getStringExtra("roomids"));

        push = Robolectric.buildActivity(PushRootEncodeActivity.class, answered).setup();
        assertEquals("挂断", ((TextView) push.get().findViewById(R.id.exitpush)).getText().toString());
        assertTrue(web("/web/handup?phone=" + ME).contains("200"));
        // the push screen closes a moment after the console hangs up
        assertTrue("the hang-up did not close the call", settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return push.get().isFinishing();
        }));

        // with the app in the background a call comes as a notification and an overlay
        push.pause().stop().destroy();
        push = null;
        screen.pause().stop();
        assertTrue(web("/web/callPhone?phone=" + ME + "&webUserId=w7&petname=Ann,Desk%20One,Control&tx=").contains("200"));
        assertTrue("the call is not shown", settle(() -> screen.get().getFloatingView$police() != null));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "webtovideo".equals(n.getChannelId())).count());
        screen.destroy();
        screen = null;
    }
}
