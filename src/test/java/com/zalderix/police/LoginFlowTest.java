package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.CertificationActivity;
import com.zalderix.police.Activity.HxgUserRegisterActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.Activity.SplashActivity;
import com.zalderix.police.Activity.WelcomeActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.global.MMKVUtil;
import com.zalderix.walkietalkie.mainpage.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import server.StandInServer;

import java.util.ArrayList;
import java.util.List;

/** Logging in (a new phone signing up) with a phone and its SMS code on the login screen the splash opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
        screens.add(controller);
        return controller.get();
    }

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        // a fresh process: the stores Sputils and App.mmkv hold, and the home menu, are the last test's
        Sputils.preferences = null;
        MMKVUtil.mv = null;
        MMKVUtil.init();
        App.mmkv = MMKVUtil.mv;
        GlobalViewModel.INSTANCE.setHomeMenu(new ArrayList<>());
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Registers the phone on the register screen; the certification screen's intent it opens. */
    private Intent register(String phone) throws Exception {
        Activity activity = open(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.mobile)).setText(phone);
        Thread.sleep(1100);   // the screen refuses a tap within a second of the last one
        activity.findViewById(R.id.getCode).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) activity.findViewById(R.id.tv_upper)).setChecked(true);
        ((EditText) activity.findViewById(R.id.code)).setText(server.lastCode(phone));
        Thread.sleep(1100);
        activity.findViewById(R.id.btn_register).performClick();
        Intent certification = opened();
        assertNotNull(certification);
        return certification;
    }

    private Activity loginScreen(String phone) throws Exception {
        return loginScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone);
    }

    private Activity loginScreen(Intent intent, String phone) throws Exception {
        ActivityController<LoginActivity> controller = codeSent(intent, phone);
        screens.add(controller);
        return controller.get();
    }

    /** The login screen the intent opens, a new code asked for the phone there and sent; its controller. */
    static ActivityController<LoginActivity> codeSent(Intent intent, String phone) throws Exception {
        StandInServer server = StandIn.server();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        Activity login = controller.get();
        // the device reports its network to the callbacks the screen registered
        ConnectivityManager cm = login.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        ((CheckBox) login.findViewById(R.id.chexkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.phoneNum)).setText(phone);
        String before = server.lastCode(phone);
        login.findViewById(R.id.getCodeButton).performClick();
        assertTrue("no login code was sent", StandIn.await(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before)));
        return controller;
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String phone = "13800000021";
        register(phone);
        Activity login = loginScreen(phone);
        String wrong = server.lastCode(phone).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.code)).setText(wrong);
        login.findViewById(R.id.loginbtn).performClick();
        assertNull("a wrong code logged in", opened());
    }

    /** Logs a registered phone in with its code; the app asks a new user for the guard-post registration. */
    private Intent logIn(String phone) throws Exception {
        register(phone);
        Activity login = loginScreen(phone);
        ((EditText) login.findViewById(R.id.code)).setText(server.lastCode(phone));
        login.findViewById(R.id.loginbtn).performClick();
        Intent next = opened();
        assertNotNull("login opened nothing", next);
        return next;
    }

    /** Fills in the guard-post registration (district, role, unit, name "张三") and sends it; its screen. */
    static ActivityController<HxgUserRegisterActivity> registerGuardPost(Intent intent) throws Exception {
        ActivityController<HxgUserRegisterActivity> controller = Robolectric.buildActivity(HxgUserRegisterActivity.class, intent).setup();
        Activity post = controller.get();
        // its own loading dialog (another screen's, such as a certification's reply, may show later)
        assertTrue("the unit tree did not load", StandIn.await(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.isShowing() && dialog.getContext() instanceof ContextWrapper
                        && ((ContextWrapper) dialog.getContext()).getBaseContext() == post)));
        post.findViewById(R.id.set_city_layout).performClick();
        RecyclerView districts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.districtRecy);
        RecyclerView.ViewHolder row = districts.getAdapter().createViewHolder(districts, 0);
        districts.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.itemName).performClick();
        post.findViewById(R.id.set_role).performClick();
        ListView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        roles.performItemClick(null, 0, 0);
        post.findViewById(R.id.set_school).performClick();
        ListView units = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
        units.performItemClick(null, 0, 0);
        ((EditText) post.findViewById(R.id.set_name)).setText("张三");
        post.findViewById(R.id.registerUser).performClick();
        return controller;
    }

    private MainActivity mainScreen(Intent intent) {
        assertNotNull("the main screen was not opened", intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void aNewPhoneSignsUpFromTheStartWithTheLoginCodeAndAfterTheGuardPostRegistrationReachesTheMainScreen() throws Exception {
        String phone = "13800000022";
        open(WelcomeActivity.class);
        screens.add(Robolectric.buildActivity(SplashActivity.class, opened()).setup());
        Activity login = loginScreen(opened(), phone);
        ((EditText) login.findViewById(R.id.code)).setText(server.lastCode(phone));
        login.findViewById(R.id.loginbtn).performClick();
        Intent next = opened();
        assertNotNull("the code login opened nothing", next);
        // registerInfo finds no guard-post registration for a new phone, so the app opens that registration
        assertEquals(HxgUserRegisterActivity.class.getName(), next.getComponent().getClassName());
        screens.add(registerGuardPost(next));
        MainActivity main = mainScreen(opened());
        ViewPager tabs = main.findViewById(com.zalderix.safety.R.id.view_pager);
        assertEquals(6, tabs.getAdapter().getCount());
        // without a restart: the home grid shows the account's menu, and the core service (the
        // keep-alive service starts it) sends this device's positions to the queue the login kept
        HomeTest.cell(main.findViewById(R.id.editmenu), "警情查询");
        assertTrue("no position reached the account's queue", BackgroundServiceTest.positionReaches(server, "YJJLAPK", phone));
    }

    /** Starts the app again from the launcher with the saved account; the main screen the splash opens. */
    private MainActivity silentStart() throws Exception {
        close();
        screens.clear();
        open(WelcomeActivity.class);
        Intent splash = opened();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        screens.add(Robolectric.buildActivity(SplashActivity.class, splash).setup());
        return mainScreen(opened());
    }

    @Test
    public void aSecondStartWithTheSavedAccountLogsInSilently() throws Exception {
        screens.add(registerGuardPost(logIn("13800000023")));
        mainScreen(opened());
        silentStart();
    }

    @Test
    public void thePoliceLoginGoesOnWithTheGuardPostRegistrationAndTheTalkLoginOfItsOwnUser() throws Exception {
        String phone = "13800000024";
        register(phone);
        // the police login screen (the one account deletion opens) logs in with a code
        Activity login = open(com.zalderix.police.Activity.LoginActivity.class);
        login.findViewById(R.id.qtdlfs).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();   // ButterKnife takes the next click once the frame has passed
        ((EditText) login.findViewById(R.id.et_input_account)).setText(phone);
        String before = server.lastCode(phone);
        Thread.sleep(1100);
        login.findViewById(R.id.bt_countdown1).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before)));
        ((EditText) login.findViewById(R.id.et_input_password)).setText(server.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.tv_upper)).setChecked(true);
        Thread.sleep(1100);
        login.findViewById(R.id.btn_login).performClick();
        // as after the code login: the guard-post registration, then the talk login opens the main screen
        Intent next = opened();
        assertNotNull("the police login opened nothing", next);
        assertEquals(HxgUserRegisterActivity.class.getName(), next.getComponent().getClassName());
        screens.add(registerGuardPost(next));
        mainScreen(opened());
        assertTrue("the talk user is not the phone's", StandIn.await(() -> GlobalFun.INSTANCE.getUserInfo() != null
                && phone.equals(GlobalFun.INSTANCE.getUserInfo().getPhone())));
        // account and safety shows it
        Activity safe = open(AccountsSafeActivity.class);
        assertTrue(StandIn.await(() -> MineTest.showing(safe.findViewById(R.id.usernickname), "张三") != null));

        // the account deletion closes every screen for the police login screen, whose 注册 registers another phone:
        // its 回首页 goes on as the police login does, to the guard-post registration and that phone's own talk user
        close();
        screens.clear();
        String other = "13800000025";
        open(com.zalderix.police.Activity.LoginActivity.class).findViewById(R.id.register).performClick();
        assertEquals(RegisterActivity.class.getName(), opened().getComponent().getClassName());
        ActivityController<CertificationActivity> certification = Robolectric.buildActivity(CertificationActivity.class, register(other)).setup();
        screens.add(certification);
        certification.get().findViewById(R.id.goHome).performClick();
        next = opened();
        assertEquals(HxgUserRegisterActivity.class.getName(), next.getComponent().getClassName());
        screens.add(registerGuardPost(next));
        mainScreen(opened());
        assertTrue("the registered phone's talk user is not its own", StandIn.await(() -> other.equals(GlobalFun.INSTANCE.getUserInfo().getPhone())));
    }
}
