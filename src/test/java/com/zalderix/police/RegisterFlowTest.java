package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalderix.police.Activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Registering a phone: the server's SMS gateway sends a code; only that code registers the phone. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandIn.server();
    }

    private Activity askCode(String phone) throws Exception {
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(phone);
        Thread.sleep(1100);   // the screen refuses a tap within a second of the last one
        activity.findViewById(R.id.getCode).performClick();
        assertTrue("no code was sent", StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) activity.findViewById(R.id.tv_upper)).setChecked(true);
        Thread.sleep(1100);   // the screen refuses a second tap within a second
        return activity;
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theSentCodeRegistersThePhoneAndOpensCertification() throws Exception {
        String phone = "13800000011";
        Activity activity = askCode(phone);
        ((EditText) activity.findViewById(R.id.code)).setText(server.lastCode(phone));
        activity.findViewById(R.id.btn_register).performClick();
        Intent next = opened();
        assertNotNull("registration opened nothing", next);
        assertEquals("com.zalderix.police.Activity.CertificationActivity", next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = "13800000012";
        Activity activity = askCode(phone);
        String wrong = server.lastCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) activity.findViewById(R.id.code)).setText(wrong);
        activity.findViewById(R.id.btn_register).performClick();
        assertNull("a wrong code registered the phone", opened());
    }
}
