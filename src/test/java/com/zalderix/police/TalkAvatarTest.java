package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalderix.walkietalkie.talkpage.fragment.FragmentNewMore;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.TalkFixture;

/** An avatar picked on the room screen's "me" page goes through the cropper to the server, and the app keeps its address. */
@RunWith(RobolectricTestRunner.class)
public class TalkAvatarTest extends TalkBase {
    private static final String ME = "13900000151";
    private ActivityController<PushTalkRoomActivity> screen;

    @After
    public void close() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static String avatar() {
        return TalkFixture.table(server, "users").getJSONObject(ME).getString("touxiang");
    }

    @Test
    public void anAvatarPickedOnTheRoomScreenIsKeptByTheServer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        deviceAt(34.7466, 113.6253);
        TalkFixture.user(server, ME, "Hal");
        String room = TalkFixture.room(server, "Yard", ME, ME);
        screen = Robolectric.buildActivity(PushTalkRoomActivity.class, joinedRoom(room, ME, "Hal")).setup();
        PushTalkRoomActivity activity = screen.get();
        Fragment me = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            me = fragment instanceof FragmentNewMore ? fragment : me;
        }
        assertNotNull("no \"me\" page", me);
        Thread.sleep(1100);
        me.getView().findViewById(R.id.getPhoto).performClick();
        assertTrue("no avatar source to choose", settle(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "从相册选择".contentEquals(((TextView) v).getText())) != null));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "从相册选择".contentEquals(((TextView) v).getText())).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the album did not open", picker);
        File photo = new File(activity.getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // the album answers with the picked path; the cropper hands the picture back, and it is uploaded
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", picked));
        assertTrue("the server kept no avatar", settle(() -> avatar() != null));
        String kept = avatar();
        assertTrue(settle(() -> kept.equals(App.mmkv.getString("touPic", ""))));
    }
}
