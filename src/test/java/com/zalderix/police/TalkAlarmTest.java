package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pedro.rtplibrary.rtmp.RtmpCamera1;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.talkpage.ui.PushActivity;
import com.zalderix.walkietalkie.talkpage.ui.PushRootEncodeActivity;
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.LocalDate;

import server.TalkFixture;

/**
 * The guard in a joined room: the room's location service sends the position to the data queue,
 * the daily sign-in is taken once a day, and the one-key alarm opens the push screen, which pushes
 * video to the address the server is told with the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkAlarmTest extends TalkBase {
    private static final String ME = "13900000111";
    private ActivityController<PushTalkRoomActivity> screen;
    private ActivityController<PushRootEncodeActivity> push;
    private ActivityController<PushActivity> call;

    @After
    public void close() {
        if (call != null) {
            call.pause().stop().destroy();
        }
        if (push != null) {
            push.pause().stop().destroy();
        }
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static JSONObject alarmOf(String phone) {
        for (Object alarm : TalkFixture.table(server, "alarms").values()) {
            if (phone.equals(((JSONObject) alarm).getString("phone"))) {
                return (JSONObject) alarm;
            }
        }
        return null;
    }

    private static String videoCall() {
        JSONObject call = TalkFixture.table(server, "videoCalls").getJSONObject(ME);
        return call == null ? null : call.getString("state");
    }

    @Test
    public void theGuardSignsInOnceADayAndTheAlarmPushesVideoWhereTheServerIsTold() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        deviceAt(34.7466, 113.6253);
        TalkFixture.user(server, ME, "Carol");
        String room = TalkFixture.room(server, "Gate", ME, ME);
        App.mmkv.putString("singletoken", TalkFixture.token(server, ME));   // what the SMS login keeps
        Intent roomScreen = joinedRoom(room, ME, "Carol");
        screen = Robolectric.buildActivity(PushTalkRoomActivity.class, roomScreen).setup();

        // the map page starts the room's location service: its fix goes to the data queue
        screen.get().findViewById(R.id.three_layout).performClick();
        assertTrue("no position reached the queue", settle(() -> server.queueMessages("PAY_APP").size() > 0));
        JSONObject position = server.queueMessages("PAY_APP").getJSONObject(0);
        assertEquals(ME, position.getString("phone"));
        assertEquals(room, position.getString("roomid"));
        assertEquals(34.7466, position.getDoubleValue("lat"), 0.01);

        // sign-in: the server records today's sign-in, the button says so; a second one is refused
        TextView sign = screen.get().findViewById(R.id.hxgsign);
        assertTrue(settle(() -> "签到".contentEquals(sign.getText())));
        sign.performClick();
        assertTrue("not signed in", settle(() -> "已签到".contentEquals(sign.getText())));
        JSONObject today = TalkFixture.table(server, "hxgSign").getJSONObject(LocalDate.now().toString());
        assertEquals(34.7466, today.getJSONObject(ME).getDoubleValue("lat"), 0.01);
        Thread.sleep(1100);
        sign.performClick();
        assertTrue(settle(() -> toastText() != null && toastText().contains("今日已签到")));
        assertEquals("已签到", sign.getText().toString());
        assertEquals(1, TalkFixture.table(server, "hxgSign").getJSONObject(LocalDate.now().toString()).size());

        // one-key alarm: the message opens the push screen, which pushes where the server is told
        screen.get().findViewById(R.id.roomsharelayout).performClick();
        Dialog alarm = ShadowDialog.getLatestDialog();
        ((EditText) alarm.findViewById(R.id.question)).setText("有人翻墙");
        alarm.findViewById(R.id.applyquestion).performClick();
        Intent[] started = new Intent[1];
        assertTrue("the alarm opened no push screen", settle(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (PushRootEncodeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        }));
        assertEquals("有人翻墙", started[0].getStringExtra("warn"));
        push = Robolectric.buildActivity(PushRootEncodeActivity.class, started[0]).setup();
        assertTrue("the server was told of no alarm", settle(() -> alarmOf(ME) != null));
        JSONObject told = alarmOf(ME);
        assertEquals("有人翻墙", told.getString("msg"));
        assertEquals(room, told.getString("roomid"));
        Field url = RtmpCamera1.class.getDeclaredField("streamUrl");
        url.setAccessible(true);
        assertEquals(LoginUtils.getRTMPaddress() + ME, url.get(push.get().getRtmpCamera1()));
        assertEquals(url.get(push.get().getRtmpCamera1()), told.getString("streamUrl"));

        // leaving the alarm ends the push and the server's live alarm
        push.get().findViewById(R.id.exitpush).performClick();
        confirm();
        assertTrue("the alarm did not end", settle(() -> !alarmOf(ME).getBooleanValue("live")));
        assertTrue(push.get().isFinishing());

        // the video-call push screen (PushActivity, started by its intent): its NodeMedia push connects
        // to the same address and the relay is told the call is live; leaving ends it
        call = Robolectric.buildActivity(PushActivity.class).setup();
        assertTrue("the relay was not told the call is live", settle(() -> "1".equals(videoCall())));
        assertEquals(LoginUtils.getRTMPaddress() + ME, GlobalFun.INSTANCE.getNodePublisher().getOutputUrl());
        call.get().findViewById(R.id.floatingback).performClick();
        assertTrue("the relay was not told the call ended", settle(() -> "0".equals(videoCall())));
        assertTrue(call.get().isFinishing());
    }
}
