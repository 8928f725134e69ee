package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.service.VolumeChangeService;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.TalkFixture;

/**
 * The volume keys as push-to-talk while the screen is locked: a press starts a talk the room's
 * other member hears, the next press ends it into the voice history.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkVolumeTest extends TalkBase {
    private static final String ME = "13900000131";
    private static final String BOB = "13900000132";

    private ActivityController<PushTalkRoomActivity> screen;
    private ServiceController<VolumeChangeService> keys;

    @After
    public void close() {
        if (keys != null) {
            keys.destroy();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aVolumeKeyOnTheLockedScreenStartsATalkAndTheNextEndsIt() throws Exception {
        // the locked screen's keep-alive sound loops: give sounds a length, as the receiver's pause moves the looper's clock
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Erin");
        TalkFixture.user(server, BOB, "Bob");
        String room = TalkFixture.room(server, "Gate", BOB, BOB, ME);
        screen = Robolectric.buildActivity(PushTalkRoomActivity.class, joinedRoom(room, ME, "Erin")).setup();
        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", room, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));

            // the service (started by its intent) counts the volume keys once the screen is off
            keys = Robolectric.buildService(VolumeChangeService.class).create().startCommand(0, 1);
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            app.sendBroadcast(volume(5));
            UdpTurnMsg frame = bob.await(m -> m.getA() == null && m.getF() != null);
            assertNotNull("the volume key started no talk", frame);
            assertEquals(ME + "#Erin", frame.getF());
            // a second press counts a second (of the wall clock, as the receiver reads it) after the first
            Thread.sleep(1000);
            app.sendBroadcast(volume(4));
            assertNotNull("the second press did not end the talk", bob.await(a("1004")));
        }
    }

    private static Intent volume(int value) {
        return new Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", value);
    }
}
