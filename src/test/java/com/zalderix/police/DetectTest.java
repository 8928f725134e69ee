package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.DetectActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.OpenPhoneDetectActivity;
import com.zalderix.police.Fragment.DetectFragment;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.DetectFixtures;
import server.StandInServer;

import java.util.ArrayList;
import java.util.List;

/** Detection: the phone-status menu, the silent tab's quota and detections, and the batch screen. */
@RunWith(RobolectricTestRunner.class)
public class DetectTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = StandIn.server();
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (main != null) {
            main.destroy();
        }
    }

    /** A logged-in user: the server knows the phone and its token, the app keeps both as the login does. */
    private void login(String phone) {
        MMKVUtil.put("singletoken", DetectFixtures.userWithToken(server, phone));
        Sputils.put("phone", phone);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static boolean toasted(String text) throws InterruptedException {
        return StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the detection screen on its silent tab and waits for the quota. */
    private DetectFragment silentTab(String phone) throws InterruptedException {
        DetectActivity detect = open(DetectActivity.class, new Intent().putExtra("dectetUrl", "about:blank"));
        ((ViewPager) detect.findViewById(com.zalderix.safety.R.id.view_pager)).setCurrentItem(1);
        DetectFragment tab = null;
        for (Fragment f : detect.getSupportFragmentManager().getFragments()) {
            tab = f instanceof DetectFragment ? (DetectFragment) f : tab;
        }
        assertNotNull(tab);
        TextView useTimes = tab.getView().findViewById(R.id.useTimes);
        assertTrue(StandIn.await(() -> useTimes.getText().toString().startsWith("剩余查询次数")));
        return tab;
    }

    private void giveQueries(Activity activity) throws InterruptedException {
        JSONObject festival = new JSONObject();
        festival.put("status", "festival");
        festival.put("numberAdd", "10");
        boolean[] done = new boolean[1];
        DetectFragment.detectSend(activity, festival, bean -> done[0] = true);
        assertTrue(StandIn.await(() -> done[0]));
    }

    @Test
    public void thePhoneStatusMenuOpensDetectionWhichDetectsAPhoneOnlyWithinTheQuota() throws Exception {
        String phone = "13900000091";
        login(phone);
        // the main screen as created (its tabs are laid out later): it routes the home menu's events
        main = Robolectric.buildActivity(MainActivity.class).create();
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.OPEN_WEB, "about:blank", "手机状态查询", "", "手机状态查询"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("about:blank", next.getStringExtra("dectetUrl"));

        DetectFragment tab = silentTab(phone);
        assertEquals("剩余查询次数：0", ((TextView) tab.getView().findViewById(R.id.useTimes)).getText().toString());
        ((EditText) tab.getView().findViewById(R.id.phone)).setText("13700000001");
        tab.getView().findViewById(R.id.btn_login).performClick();
        assertTrue("no quota, yet no refusal", toasted("查询次数不足，请开通云警会员或去积分商城兑换"));
        assertTrue(DetectFixtures.detectRecord(server, phone).getJSONArray("phones").isEmpty());

        giveQueries(tab.requireActivity());
        tab.getView().findViewById(R.id.btn_login).performClick();
        TextView info = tab.getView().findViewById(R.id.info);
        assertTrue(StandIn.await(() -> info.getText().toString().startsWith("13700000001 已提交探测")));
        assertEquals(9, DetectFixtures.detectRecord(server, phone).getIntValue("remain"));

        tab.getView().findViewById(R.id.tvHistory).performClick();
        RecyclerView history = tab.getView().findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> history.getAdapter().getItemCount() == 1));
    }

    @Test
    public void aMalformedPhoneIsRefusedWithoutUsingAQuery() throws Exception {
        String phone = "13900000092";
        login(phone);
        DetectFragment tab = silentTab(phone);
        giveQueries(tab.requireActivity());
        ((EditText) tab.getView().findViewById(R.id.phone)).setText("1370000");
        tab.getView().findViewById(R.id.btn_login).performClick();
        assertTrue(toasted("请输入正确的手机号"));
        assertEquals(10, DetectFixtures.detectRecord(server, phone).getIntValue("remain"));
    }

    @Test
    public void theBatchScreenStopsWithoutQueriesAndAddsAPhoneWithThem() throws Exception {
        String phone = "13900000093";
        login(phone);
        Activity blocked = open(OpenPhoneDetectActivity.class, new Intent().putExtra("remain", 0));
        Dialog limit = ShadowDialog.getLatestDialog();
        assertTrue(limit.isShowing());
        assertEquals("您的查询次数不足，您可以去积分商城进行兑换查询次数，也可以开通云警会员查询",
                ((TextView) limit.findViewById(R.id.tips)).getText().toString());

        giveQueries(blocked);
        DetectFragment tab = silentTab(phone);
        tab.getView().findViewById(R.id.btn1).performClick();
        Intent batch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenPhoneDetectActivity.class.getName(), batch.getComponent().getClassName());
        FragmentActivity screen = open(OpenPhoneDetectActivity.class, batch);
        screen.findViewById(R.id.add).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.phone)).setText("13700000002");
        add.findViewById(R.id.confirm).performClick();
        RecyclerView list = screen.findViewById(R.id.startRecy);
        assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(9, DetectFixtures.detectRecord(server, phone).getIntValue("remain"));
    }
}
