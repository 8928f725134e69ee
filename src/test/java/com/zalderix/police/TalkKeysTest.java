package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;

import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg;
import com.zalderix.walkietalkie.base.service.BtLisService;
import com.zalderix.walkietalkie.base.service.CreateNotification;
import com.zalderix.walkietalkie.base.service.MediaButtonReceiver;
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

import java.util.function.Predicate;

import server.TalkFixture;

/**
 * The headset key, and the volume keys on the locked screen, as push-to-talk in a joined room: a
 * press starts a talk that the room's other member hears (the speaking notification says who
 * speaks), the next press ends it into the voice history.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkKeysTest extends TalkBase {
    private static final String ME = "13900000121";
    private static final String BOB = "13900000122";

    private static final Predicate<UdpTurnMsg> VOICE = m -> m.getA() == null && m.getF() != null;
    private ActivityController<PushTalkRoomActivity> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    /** The service the app started of that class (its intent). */
    private static Intent started(Application app, Class<?> cls) {
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    private static Intent volumeAt(int value) {
        return new Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", value);
    }

    @Test
    public void aHeadsetOrVolumeKeyStartsATalkAndTheNextEndsIt() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        TalkFixture.user(server, ME, "Dave");
        TalkFixture.user(server, BOB, "Bob");
        String room = TalkFixture.room(server, "Night", BOB, BOB, ME);
        // the join opens the room screen, which makes the room the current one
        screen = Robolectric.buildActivity(PushTalkRoomActivity.class, joinedRoom(room, ME, "Dave")).setup();
        try (Peer bob = new Peer(BOB, "Bob")) {
            bob.command("1001", room, "1");
            assertNotNull("the relay did not take Bob in", bob.await(a("1001")));

            // the headset service (the talk service starts it) holds the media session whose key goes to the receiver
            // the manifest declares. Its player is started without a sound: the device reports that as an error, as
            // Robolectric then does
            ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
            ServiceController<BtLisService> headset = Robolectric.buildService(BtLisService.class, started(app, BtLisService.class)).create();
            ServiceController<VolumeChangeService> volume = Robolectric.buildService(VolumeChangeService.class,
                    started(app, VolumeChangeService.class)).create().startCommand(0, 1);
            Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(new ComponentName(app, MediaButtonReceiver.class))
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
            assertEquals(1, app.getPackageManager().queryBroadcastReceivers(key, 0).size());
            // the system hands each key to that receiver once (Robolectric's broadcast would also hand it to the
            // service's own receiver of the same class)
            new MediaButtonReceiver().onReceive(app, key);
            UdpTurnMsg frame = bob.await(VOICE);
            assertNotNull("the headset key started no talk", frame);
            assertEquals(ME + "#Dave", frame.getF());
            // the speaking notification tells who speaks
            NotificationManager notifications = app.getSystemService(NotificationManager.class);
            assertTrue("no speaking notification", settle(() -> {
                Notification shown = shadowOf(notifications).getNotification(CreateNotification.INSTANCE.getNotificationId());
                return shown != null && "Dave正在讲话".equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
            }));
            new MediaButtonReceiver().onReceive(app, key);
            assertNotNull("the second press did not end the talk", bob.await(a("1004")));

            // on the locked screen the volume keys do the same (a second press counts a second of the wall clock later)
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            app.sendBroadcast(volumeAt(5));
            assertNotNull("the volume key started no talk", bob.await(VOICE));
            Thread.sleep(1000);
            app.sendBroadcast(volumeAt(4));
            assertNotNull("the second volume key did not end the talk", bob.await(a("1004")));
            volume.destroy();
            headset.destroy();
        }
    }

    @Test
    public void theVolumeKeyServiceStopsWithoutTheScreenEverLocking() {
        // a device throws for stop() on a player that never played, as Robolectric then does
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Robolectric.buildService(VolumeChangeService.class).create().startCommand(0, 1).destroy();
    }
}
