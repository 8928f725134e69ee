package com.zalderix.police;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderix.police.Activity.AboutActivity;
import com.zalderix.police.Activity.AccountsSafeActivity;
import com.zalderix.police.Activity.HelpActivity;
import com.zalderix.police.Activity.HxgUserRegisterActivity;
import com.zalderix.police.Activity.HistoryApksActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.CertificationActivity;
import com.zalderix.police.Activity.CertificationStep1Activity;
import com.zalderix.police.Activity.CertificationStep4Activity;
import com.zalderix.police.Activity.InviteCerActivity;
import com.zalderix.police.Activity.LogoutActivity;
import com.zalderix.police.Activity.MyInviteActivity;
import com.zalderix.police.Activity.PayActivity;
import com.zalderix.police.Activity.SettingActivity;
import com.zalderix.police.Activity.SplashActivity;
import com.zalderix.police.Activity.WelcomeActivity;
import com.zalderix.police.Activity.pointsmall.Pointsmallpage;
import com.blankj.utilcode.util.AppUtils;
import com.zalderix.police.mine.FragmentNewMore;
import com.zalderix.police.mine.Questionfeedback;
import com.zalderix.police.mine.QuestionfeedbackHome;
import com.zalderix.police.mine.QuestionfeedbackSearch;
import com.zalderix.police.mine.Questionfeedbackcommon;
import com.zalderix.police.mine.UseHistoryPage;
import com.zalderix.police.mine.UseSearchPage;
import com.zalderix.police.walletpage.ui.ContactUsActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Webview.TBSH5Activity;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.mainpage.LoginActivity;

import com.alibaba.fastjson.JSONObject;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zalderix.police.okhttp.Constant;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.ArchiveRoutes;
import server.HomeConfig;
import server.MineRoutes;
import server.PointsRoutes;
import server.StandInServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** The "mine" tab's screens: its rows, certification, account and safety (avatar, nickname), settings, account deletion, about and updates, feedback, recent use and search. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        StandIn.freshEventBus();
        // each test has a fresh application: the preferences Sputils holds are the last test's
        Sputils.preferences = null;
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls), cls);
    }

    private <T extends Activity> T open(Intent intent, Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String classOf(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The phone last logged in and what its login opened (the guard-post registration of a phone without one). */
    private String loginPhone;
    private Intent loginOpened;

    /** Signs the phone up with a fresh code on the login screen's code login, as LoginFlowTest does through the screens. */
    private void loggedIn(String phone) throws Exception {
        ActivityController<LoginActivity> login = LoginFlowTest.codeSent(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), phone);
        screens.add(login);
        ((EditText) login.get().findViewById(R.id.code)).setText(server.lastCode(phone));
        login.get().findViewById(R.id.loginbtn).performClick();
        loginPhone = phone;
        loginOpened = opened();
        assertNotNull("login opened nothing", loginOpened);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the login opened
        }
    }

    /** Steps 2 and 3 leave their answers in the preferences; step 4 sends them with the ID photo. */
    private void submitCertification(String name) throws Exception {
        Sputils.put("register_name", name);
        Sputils.put("department", "城关派出所");
        Sputils.put("job", "民警");
        Sputils.put("policeType", "治安");
        Sputils.put("registerAddress", "甘肃省,兰州市,城关区东岗路1号");
        CertificationStep4Activity step4 = open(CertificationStep4Activity.class);
        shadowOf(step4.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // a finger on the window taps the grid's add tile where it shows (the grid's listener reads the touches): it opens the album
        View add = ((RecyclerView) step4.findViewById(R.id.recycler)).getChildAt(0);
        View window = step4.getWindow().getDecorView();
        assertTrue("the add tile is not on the screen", ControlBase.onScreen(window, add));
        ControlBase.tap(window, add);
        albumPicks(step4, 40, 30);
        Thread.sleep(1100);
        step4.findViewById(R.id.complete).performClick();
    }

    /** The guard-post registration the login opened, filled in; the talk login after it sets the user. */
    private void guardPostRegistered() throws Exception {
        assertEquals(HxgUserRegisterActivity.class.getName(), classOf(loginOpened));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the steps before opened
        }
        screens.add(LoginFlowTest.registerGuardPost(loginOpened));
        assertEquals(MainActivity.class.getName(), classOf(opened()));
        assertTrue("the talk user was not set", StandIn.await(() -> GlobalFun.INSTANCE.getUserInfo() != null
                && loginPhone.equals(GlobalFun.INSTANCE.getUserInfo().getPhone())));
    }

    /**
     * The album the screen opened (the image picker) picks a new w x h picture from the gallery, which
     * answers with its content address; the picker hands the screen its result.
     */
    private static void albumPicks(Activity screen, int w, int h) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the album did not open", picker);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(screen.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        Activity album = Robolectric.buildActivity(ImagePickerActivity.class, picker.intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(album).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(album.isFinishing());
        shadowOf(screen).receiveResult(picker.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /** The status the server answers the page's address with. */
    private static int served(String url) throws Exception {
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return page.code();
        }
    }

    /** The main screen with the menu the login handed out. */
    private MainActivity mainScreen() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("finalresult", Sputils.get("finalresult", "")), MainActivity.class);
    }

    /** The main screen's "more" tab: the "mine" page. */
    private View minePage() throws Exception {
        return minePage(mainScreen());
    }

    private View minePage(MainActivity main) throws Exception {
        main.findViewById(R.id.more).performClick();
        View[] page = new View[1];
        assertTrue(StandIn.await(() -> {
            for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FragmentNewMore && fragment.getView() != null) {
                    page[0] = fragment.getView();
                }
            }
            return page[0] != null;
        }));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the main screen started
        }
        return page[0];
    }

    /** The walkie-talkie account of the phone as the server keeps it. */
    private JSONObject talkAccount(String phone) {
        return ArchiveRoutes.profile(server, phone).getJSONObject("talk");
    }

    /** The view under root showing text. */
    static View showing(View root, String text) {
        return TalkBase.find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    private static EditText input(View root) {
        return (EditText) TalkBase.find(root, view -> view instanceof EditText);
    }

    @Test
    public void theMinePagesRowsOpenTheirScreensAndThePointsRowKeepsTheCertificationGate() throws Exception {
        loggedIn("13800000058");
        View mine = minePage();
        Object[][] rows = {{R.id.zhaq, AccountsSafeActivity.class}, {R.id.szzx, SettingActivity.class},
                {R.id.cjwt, QuestionfeedbackHome.class}, {R.id.about, AboutActivity.class}, {R.id.setting, SettingActivity.class}};
        for (Object[] row : rows) {
            View entry = mine.findViewById((Integer) row[0]);
            assertTrue("a row with no size can't be tapped", entry.getHeight() > 0);
            // a settings row shows its label
            assertTrue(!(entry instanceof SuperTextView) || TalkBase.find(entry, view -> view instanceof TextView && ((TextView) view).length() > 0) != null);
            Thread.sleep(1100);
            entry.performClick();
            assertEquals(((Class<?>) row[1]).getName(), classOf(opened()));
        }
        // 邀请好友 opens the invitation page the home configuration's cloud part names, for this account
        Thread.sleep(1100);
        mine.findViewById(R.id.invite).performClick();
        Intent invite = opened();
        assertEquals(TBSH5Activity.class.getName(), classOf(invite));
        String url = invite.getStringExtra("key_url");
        assertTrue(url, url.contains("/web/invite?wxid=" + Sputils.get("openid", "") + "&"));
        assertEquals(200, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().code());
        // an account not yet certified is asked to certify instead of reaching the points centre
        Thread.sleep(1100);
        mine.findViewById(R.id.jfsc).performClick();
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertNotNull(showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anAvatarPickedOnTheMinePageIsUploadedAndShown() throws Exception {
        String phone = "13800000059";
        loggedIn(phone);
        guardPostRegistered();
        View mine = minePage();
        TextView name = mine.findViewById(R.id.showname);
        assertTrue("the page does not show the user", StandIn.await(() -> "张三".contentEquals(name.getText())));
        TextView state = mine.findViewById(R.id.statusShape);
        assertTrue(StandIn.await(() -> "未认证".contentEquals(state.getText())));
        Thread.sleep(1100);
        mine.findViewById(R.id.getPhoto).performClick();
        showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        albumPicks((MainActivity) mine.getContext(), 64, 64);

        // the server keeps the picture, serves it and gives it to the talk account; the app shows it
        assertTrue("the avatar never reached the account", StandIn.await(() ->
                String.valueOf(talkAccount(phone).getString("imagesrc")).startsWith(Constant.HOST + "/app/avatar/")));
        String url = talkAccount(phone).getString("imagesrc");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(served, 0, served.length));
        assertTrue(StandIn.await(() -> url.equals(GlobalFun.INSTANCE.getUserInfo().getImagesrc())));
    }

    @Test
    public void aNicknameEditedInAccountAndSafetyIsStoredAndShownAndAnEmptyOneIsRefused() throws Exception {
        String phone = "13800000060";
        loggedIn(phone);
        guardPostRegistered();
        // the nickname row is live in the app's edition without real-name certification (App.isyjzs false)
        App.isyjzs = false;
        try {
            AccountsSafeActivity safe = open(AccountsSafeActivity.class);
            View row = safe.findViewById(R.id.usernickname);
            Thread.sleep(1100);
            row.performClick();
            assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                    && input(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            EditText name = input(dialog);
            name.setText("");
            showing(dialog, "确定").performClick();
            assertEquals("输入不能为空", String.valueOf(name.getError()));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            name.setText("老王");
            showing(dialog, "确定").performClick();
            assertTrue("the nickname never reached the account", StandIn.await(() -> "老王".equals(talkAccount(phone).getString("ptname"))));
            assertTrue(StandIn.await(() -> showing(row, "老王") != null));
        } finally {
            App.isyjzs = true;
        }
    }

    @Test
    public void afterASilentStartAccountAndSafetyAndTheMinePageShowTheTalkUser() throws Exception {
        String phone = "13800000066";
        loggedIn(phone);
        guardPostRegistered();
        // the app starts again from the launcher, in a new process that holds no talk user yet
        close();
        screens.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // drop what the first login started
        }
        StandIn.freshTalkUser();
        open(WelcomeActivity.class);
        Intent splash = opened();
        assertEquals(SplashActivity.class.getName(), classOf(splash));
        open(splash, SplashActivity.class);
        Intent main = opened();
        assertEquals(MainActivity.class.getName(), classOf(main));
        // the talk login went on: the talk service was started for the room it entered
        assertEquals(GlobalService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        View mine = minePage(open(main, MainActivity.class));
        // the talk account keeps the name of its first login (the guard-post registration's)
        String name = "张三";
        TextView shown = mine.findViewById(R.id.showname);
        assertTrue("the mine page does not show the user", StandIn.await(() -> name.contentEquals(shown.getText())));
        Thread.sleep(1100);
        mine.findViewById(R.id.zhaq).performClick();
        Intent next = opened();
        assertEquals(AccountsSafeActivity.class.getName(), classOf(next));
        AccountsSafeActivity safe = open(next, AccountsSafeActivity.class);
        assertNotNull(showing(safe.findViewById(R.id.phone), phone.substring(0, 3) + "****" + phone.substring(7)));
        assertTrue(StandIn.await(() -> showing(safe.findViewById(R.id.usernickname), name) != null));
    }

    @Test
    public void feedbackOpensTheFormWhichChecksTitleContentAndPhoneBeforeItCloses() throws Exception {
        Activity home = open(QuestionfeedbackHome.class);
        assertTrue(home.isFinishing());
        Intent next = opened();
        assertEquals(Questionfeedback.class.getName(), classOf(next));
        Questionfeedback form = open(next, Questionfeedback.class);
        String[][] steps = {{"", "", "", "请填写标题"}, {"无法登录", "", "", "请填写反馈内容"},
                {"无法登录", "收不到验证码", "12345", "请填写正确的手机号"}};
        for (String[] step : steps) {
            ((EditText) form.findViewById(R.id.qtitle)).setText(step[0]);
            ((EditText) form.findViewById(R.id.question)).setText(step[1]);
            ((EditText) form.findViewById(R.id.questionphone)).setText(step[2]);
            form.findViewById(R.id.applyquestion).performClick();
            assertTrue(StandIn.await(() -> step[3].equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
            assertTrue(!form.isFinishing());
        }
        ((EditText) form.findViewById(R.id.questionphone)).setText("13800000062");
        form.findViewById(R.id.applyquestion).performClick();
        assertTrue("the form did not close", StandIn.await(form::isFinishing));
    }

    @Test
    public void theFeedbackSearchListsTheCommonQuestionsAndOneOpensItsAnswer() throws Exception {
        // QuestionfeedbackHome closes at once for the form, so nothing a user taps reaches the search: started by its intent
        Activity search = open(QuestionfeedbackSearch.class);
        RecyclerView questions = search.findViewById(R.id.searchrecyclerview);
        assertEquals(5, questions.getAdapter().getItemCount());
        row(questions, 0).performClick();
        Intent next = opened();
        assertEquals(Questionfeedbackcommon.class.getName(), classOf(next));
        TextView answer = open(next, Questionfeedbackcommon.class).findViewById(R.id.question);
        assertEquals("从搜索进来", answer.getText().toString());
    }

    /** The row at position of a list, once laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")   // the certification photo is added by a finger on a phone's screen
    public void recentUseListsAnOpenedMenuBehindTheGateAndTheSearchOpensAboutOnceCertified() throws Exception {
        String phone = "13800000061";
        loggedIn(phone);
        guardPostRegistered();
        submitCertification("赵六");
        assertTrue(StandIn.await(() -> MineRoutes.status(server, phone) == 205));
        MainActivity main = mainScreen();
        HomeTest.cell(main.findViewById(R.id.editmenu), "警情查询").performClick();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the menu's web page
        }
        main.findViewById(R.id.allsearchresultlayout).performClick();
        UseHistoryPage recent = open(opened(), UseHistoryPage.class);
        RecyclerView used = recent.findViewById(R.id.searchrecyclerview);
        assertEquals(1, used.getAdapter().getItemCount());
        // under review: the menu stays closed
        row(used, 0).performClick();
        assertTrue(StandIn.await(() -> "请完成认证后使用！".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(!recent.isFinishing());

        assertTrue(MineRoutes.review(server, phone, true, ""));
        // account and safety asks for the state it shows
        open(AccountsSafeActivity.class);
        assertTrue(StandIn.await(() -> Sputils.get("requestCode", 0) == 200));
        main.findViewById(R.id.inlayout).performClick();
        UseSearchPage search = open(opened(), UseSearchPage.class);
        ((EditText) search.findViewById(R.id.searchkey)).setText("关于");
        RecyclerView found = search.findViewById(R.id.searchrecyclerview);
        assertEquals(1, found.getAdapter().getItemCount());
        Thread.sleep(1100);
        row(found, 0).performClick();
        assertEquals(AboutActivity.class.getName(), classOf(opened()));
    }

    @Test
    public void aboutSaysWhenTheAppIsNewestAndOtherwiseDownloadsTheNewRelease() throws Exception {
        HomeConfig.set(server, "releases", null);
        try {
            AboutActivity about = open(AboutActivity.class);
            assertEquals("当前版本:2.7.0.1", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
            about.findViewById(R.id.next).performClick();
            assertTrue(StandIn.await(() -> "已经是最新版".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

            byte[] newer = "a newer release".getBytes();
            MineRoutes.publish(server, App.appDetailInfo.getAppUploadType(), AppUtils.getAppVersionCode() + 1, "1.1", "0", newer);
            about.findViewById(R.id.next).performClick();
            File dir = about.getExternalCacheDir() != null ? about.getExternalCacheDir() : about.getCacheDir();
            File apk = new File(dir, "ESFileExplorer.apk");
            assertTrue("the release was not downloaded", StandIn.await(() -> apk.isFile() && apk.length() == newer.length));
            assertArrayEquals(newer, Files.readAllBytes(apk.toPath()));
        } finally {
            HomeConfig.set(server, "releases", null);
        }
    }

    @Test
    public void theMinePageFetchesTheEarlierReleasesThatHistoryApksLists() throws Exception {
        HomeConfig.set(server, "releases", null);
        try {
            String type = App.appDetailInfo.getAppUploadType();
            MineRoutes.publish(server, type, 1, "1.0", "0", "first".getBytes());
            MineRoutes.publish(server, type, 2, "1.1", "0", "second".getBytes());
            loggedIn("13800000063");
            minePage();
            assertTrue(StandIn.await(() -> Sputils.get("historyVersions", "").contains("\"1.0\"")));
            // nothing on the shown "mine" page opens the list (FragmentMore's row did): started by its intent
            RecyclerView versions = open(HistoryApksActivity.class).findViewById(R.id.recycler_view);
            assertEquals(2, versions.getAdapter().getItemCount());
        } finally {
            HomeConfig.set(server, "releases", null);
        }
    }

    @Test
    public void helpGoesBackToThePointsMall() throws Exception {
        Activity help = open(HelpActivity.class);
        help.findViewById(R.id.backJ).performClick();
        assertTrue(help.isFinishing());
        assertEquals(Pointsmallpage.class.getName(), classOf(opened()));
    }

    @Test
    public void settingsCleanTheCacheKeepTheLockScreenTalkSwitchOpenThePrivacyPageAndTakeFeedback() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.bin");
        Files.write(cached.toPath(), new byte[3072]);
        SettingActivity settings = open(SettingActivity.class);
        View clean = settings.findViewById(R.id.clean);
        assertNull("the cache looks empty", showing(clean, "0B"));
        clean.performClick();
        showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(StandIn.await(() -> showing(clean, "已清理") != null));
        assertTrue(!cached.exists());

        ((android.widget.CompoundButton) TalkBase.find(settings.findViewById(R.id.super_switch_hiddj),
                view -> view instanceof android.widget.CompoundButton)).performClick();
        assertTrue(!App.mmkv.getBoolean("openYljSwitch", true));

        settings.findViewById(R.id.policy).performClick();
        String policy = opened().getStringExtra("key_url");
        assertEquals(Constant.PRIVACY_POLICY_URL, policy);
        assertEquals(200, served(policy));
        // its feedback mode (nothing in the app asks for it: started by its intent) takes a text and clears it once sent
        SettingActivity suggest = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra("showSuggest", true), SettingActivity.class);
        assertEquals(View.VISIBLE, suggest.findViewById(R.id.suggestLayout).getVisibility());
        EditText text = suggest.findViewById(R.id.question);
        text.setText("   ");
        suggest.findViewById(R.id.applyquestion).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("an empty text was sent", "   ", text.getText().toString());
        text.setText("地图加载慢");
        suggest.findViewById(R.id.applyquestion).performClick();
        assertTrue(StandIn.await(() -> text.getText().length() == 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")   // the certification photo is added by a finger on a phone's screen
    public void certificationRefusesAnEmptyNameThenSubmitsTheStepsForReview() throws Exception {
        String phone = "13800000051";
        loggedIn(phone);
        open(CertificationActivity.class).findViewById(R.id.nowCer).performClick();
        assertEquals(CertificationStep1Activity.class.getName(), classOf(opened()));

        Activity step1 = open(CertificationStep1Activity.class);
        ((EditText) step1.findViewById(R.id.realName)).setText("  ");
        step1.findViewById(R.id.next).performClick();
        assertNull("an empty name went on to step 2", opened());
        ((EditText) step1.findViewById(R.id.realName)).setText("张三");
        step1.findViewById(R.id.next).performClick();
        assertEquals("com.zalderix.police.Activity.CertificationStep2Activity", classOf(opened()));
        assertEquals(phone, Sputils.get("register_phone", ""));

        submitCertification("张三");
        assertTrue("the certification never reached the server",
                StandIn.await(() -> MineRoutes.status(server, phone) == 205));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")   // the certification photo is added by a finger on a phone's screen
    public void accountAndSafetyLeadsARefusedCertificationToItsReasonAndLogsOut() throws Exception {
        String phone = "13800000052";
        loggedIn(phone);
        submitCertification("李四");
        assertTrue(StandIn.await(() -> MineRoutes.status(server, phone) == 205));
        assertTrue(MineRoutes.review(server, phone, false, "证件照片不清晰"));

        guardPostRegistered();
        AccountsSafeActivity safe = open(AccountsSafeActivity.class);
        assertTrue("the status never arrived", StandIn.await(() -> Sputils.get("requestCode", 0) == 206));
        safe.findViewById(R.id.smrz).performClick();
        Intent next = opened();
        assertEquals(InviteCerActivity.class.getName(), classOf(next));
        InviteCerActivity invite = open(next, InviteCerActivity.class);
        TextView reason = invite.findViewById(R.id.reason);
        assertTrue(StandIn.await(() -> reason.getText().toString().contains("证件照片不清晰")));

        // the phone shows masked; leaving the account ends the session for the login screen
        assertNotNull(showing(safe.findViewById(R.id.phone), "138****0052"));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the reason page started
        }
        Thread.sleep(1100);
        safe.findViewById(R.id.btn_loginout).performClick();
        showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(GlobalFun.INSTANCE.loginClass().getName(), classOf(opened()));
        assertEquals("", App.mmkv.getString("singletoken", ""));
    }

    @Test
    public void theSettingsLogoutRowDeletesTheAccount() throws Exception {
        String phone = "13800000053";
        loggedIn(phone);
        open(SettingActivity.class).findViewById(R.id.logout).performClick();
        Intent next = opened();
        assertEquals(LogoutActivity.class.getName(), classOf(next));
        LogoutActivity logout = open(next, LogoutActivity.class);
        logout.findViewById(R.id.save).performClick();
        // the dialog's proceed button is the one with id "cancel" ("去意已决")
        ShadowDialog.getLatestDialog().findViewById(com.zalderix.safety.R.id.cancel).performClick();
        assertTrue("the account was not deleted", StandIn.await(() -> MineRoutes.status(server, phone) == 0));
        assertEquals(com.zalderix.police.Activity.LoginActivity.class.getName(), classOf(opened()));
    }

    @Test
    public void contactUsShowsTheVersionAndAgreementsAndUpdatesByPatchingTheInstalledApk() throws Exception {
        Activity about = open(ContactUsActivity.class);
        assertEquals("当前版本:2.7.0.1", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        about.findViewById(R.id.yhxy).performClick();
        String agreement = opened().getStringExtra("key_url");
        assertEquals(Constant.USER_PRIVACY_URL, agreement);
        assertEquals(200, served(agreement));
        // the operator published the installed package and a newer one
        byte[] installed = Files.readAllBytes(Paths.get(about.getApplicationInfo().sourceDir));
        byte[] newer = Arrays.copyOf(installed, installed.length + 15);
        System.arraycopy("a newer release".getBytes(), 0, newer, installed.length, 15);
        int current = AppUtils.getAppVersionCode();
        String type = App.appDetailInfo.getAppUploadType();
        MineRoutes.publish(server, type, current, "1.0", "0", installed);
        MineRoutes.publish(server, type, current + 1, "1.1", "0", newer);

        about.findViewById(R.id.next).performClick();
        File merged = new File(about.getCacheDir(), "hebing.apk");
        assertTrue("the patched package was not made", StandIn.await(() -> merged.isFile() && merged.length() == newer.length));
        assertArrayEquals(newer, Files.readAllBytes(merged.toPath()));
        Intent install = opened();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
    }

    @Test
    public void aTopUpReachesTheWeChatPayStepAndStaysUnpaid() throws Exception {
        String phone = "13800000056";
        loggedIn(phone);
        PointsRoutes.putPayRules(server, 30, 300, 50, 520);
        // the phone has WeChat
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        Activity pay = open(PayActivity.class);
        RecyclerView packages = pay.findViewById(R.id.payList);
        assertTrue(StandIn.await(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() == 2));
        ((CheckBox) pay.findViewById(R.id.weChatPay)).setChecked(true);
        pay.findViewById(R.id.pay).performClick();
        assertTrue(StandIn.await(() -> PointsRoutes.payOrders(server, phone).size() == 1));
        JSONObject order = PointsRoutes.payOrders(server, phone).getJSONObject(0);
        assertEquals(3000, order.getIntValue("totalFee"));
        assertEquals("300", order.getString("amount"));
        // nothing reports a payment: the order stays unpaid and no success screen opens
        assertEquals("unpaid", PointsRoutes.payOrders(server, phone).getJSONObject(0).getString("state"));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("PaySuccessActivity"));
        }
    }

    @Test
    public void invitationsShowTheInviteCodeAndEmptyTabsForANewAccount() throws Exception {
        String phone = "13800000057";
        loggedIn(phone);
        Activity invite = open(MyInviteActivity.class);
        TabLayout tabs = invite.findViewById(R.id.tab_layout);
        assertTrue(StandIn.await(() -> tabs.getTabCount() == 2));
        assertEquals("已完成/0", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("已邀请/0", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(Sputils.get("openid", ""), Sputils.get("inviteCode", ""));
    }
}
