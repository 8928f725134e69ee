package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: the launcher leads a first-time user through the splash to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    @Before
    public void server() throws Exception {
        StandIn.server();
    }

    private static Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 40 && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void firstStartWithoutAccountReachesLogin() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        assertEquals("com.zalderix.police.Activity.WelcomeActivity", launch.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent splash = next();
        assertEquals("com.zalderix.police.Activity.SplashActivity", splash.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(splash.getComponent().getClassName()).asSubclass(Activity.class), splash).setup();
        Intent login = next();
        assertNotNull("the splash opened nothing", login);
        assertEquals(com.zalderix.walkietalkie.base.global.GlobalFun.INSTANCE.loginClass().getName(), login.getComponent().getClassName());
    }
}
