package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.EditMenuActivity3;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.WxH5Activity;
import com.zalderix.police.Fragment.FragmentPointmall;
import com.zalderix.police.Fragment.FragmentServer;
import com.zalderix.police.mine.QuestionfeedbackHome;
import com.zalderix.police.Activity.CustomCaptureActivity;
import com.zalderix.police.Fragment.FragmentProduct;
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.Webview.ShowSelectPop;
import com.zalderix.police.Activity.DetectActivity;
import com.zalderix.police.Activity.JzQueryActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.SensitivePersonActivity;
import com.zalderix.police.mine.HomepageSearch;
import com.zalderix.police.mine.Lockpage;
import com.zalderix.police.editmenu.ui.MenuManageActivity;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalderix.police.Webview.AgentWebActivity;
import com.zalderix.police.Webview.TBSH5Activity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.IntentUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.Constant.SpConstant;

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

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.CellStore;
import server.DetectFixtures;
import server.HomeConfig;
import server.MineRoutes;
import server.StandInServer;

/** The main screen's home, services, products and points-mall tabs, menus, plugins and web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        StandIn.freshEventBus();
    }

    @After
    public void close() throws InterruptedException {
        // let the pages' replies land and their main-thread events be delivered: EventBus' main
        // poster would otherwise stay waiting on a message the next test's looper never runs
        drain();
        if (main != null) {
            main.pause().stop().destroy();
        }
        drain();
    }

    private static void drain() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /** Registers phone on the server (a certified one logs in with a code) and stores the login as the login screen does. */
    private JSONObject signIn(String phone) throws Exception {
        boolean certified = MineRoutes.status(server, phone) == 200;
        open(Constant.SENDSMS, Utils.sendSms(null, phone, null, certified ? "1" : "2"));
        JSONObject reply = certified ? open(Constant.LOGIN, Utils.dataencode(RuntimeEnvironment.getApplication(), phone, server.lastCode(phone), "login"))
                : open(Constant.REGISTER, Utils.registerDataEncode(null, phone, server.lastCode(phone), "register"));
        Sputils.put("phone", phone);
        Sputils.put("openid", reply.getString("wxid"));
        Sputils.put("finalresult", reply.getString("menu"));
        Sputils.put("requestCode", reply.getIntValue("code"));
        Sputils.put("requestStatus", phone);
        Sputils.put("offlineLogin", false);
        App.mmkv.putString("singletoken", reply.getString("token"));
        App.mmkv.putString("phone", phone);
        return reply;
    }

    private static JSONObject open(String url, List<String> ab) throws Exception {
        FormBody body = new FormBody.Builder().add("a", ab.get(1)).add("b", ab.get(0)).build();
        String text = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute().body().string();
        JSONObject sealed = JSON.parseObject(text);
        return JSON.parseObject(Aes.desEncrypt(sealed.getString("b").trim(), Rsautils.decryptByPublicKey(sealed.getString("a"))).trim());
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("finalresult", Sputils.get("finalresult", ""))).setup();
        return main.get();
    }

    /** The grid cell (its clickable item) that shows label, once the grid is laid out. */
    static View cell(RecyclerView grid, String label) throws InterruptedException {
        View[] found = new View[1];
        StandIn.await(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                TextView text = child.findViewById(R.id.text);
                if (text != null && label.equals(text.getText().toString())) {
                    found[0] = child.findViewById(R.id.item);
                }
            }
            return found[0] != null;
        });
        assertNotNull("no cell " + label, found[0]);
        return found[0];
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    @Config(qualifiers = "w411dp-h914dp-xxhdpi")   // a phone's screen
    public void theHomeGridShowsTheServersMenuAndATapOpensItsPage() throws Exception {
        signIn("13800000041");
        MainActivity activity = openMain();
        // the home tab reports its visit to the server
        assertTrue(StandIn.await(() -> HomeConfig.clicks(server, "云警首页") > 0));
        RecyclerView grid = activity.findViewById(R.id.editmenu);
        assertTrue("the grid's last entry is not on the screen", StandIn.await(() -> lastNameShows(grid)));
        WebView home = webOf(activity, com.zalderix.police.Fragment.FragmentHomeLast.class, R.id.homeWebView);
        assertOutsideLinkOpensInTheBrowser(home, shadowOf(home).getLastLoadedUrl());
        cell(grid, "警情查询").performClick();
        Intent web = opened();
        assertNotNull("the menu opened nothing", web);
        assertEquals(TBSH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.HOST + "/web/page", web.getStringExtra("key_url"));
        // the in-app browser loads that page and holds the bridges the page calls
        ActivityController<TBSH5Activity> browser = Robolectric.buildActivity(TBSH5Activity.class, web).setup();
        try {
            com.tencent.smtt.sdk.WebView view = browser.get().findViewById(R.id.webview);
            assertEquals(Constant.HOST + "/web/page", view.getUrl());
            // the page's ordinary file input picks any file, and a picked document goes to the page as it is
            android.webkit.WebView page = (android.webkit.WebView) view.getView();
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
            org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);   // as a device decodes no document
            android.net.Uri[][] handed = new android.net.Uri[1][];
            shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> handed[0] = uris, new android.webkit.WebChromeClient.FileChooserParams() {
                public int getMode() { return MODE_OPEN; }
                public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
                public boolean isCaptureEnabled() { return false; }
                public CharSequence getTitle() { return null; }
                public String getFilenameHint() { return null; }
                public Intent createIntent() { return null; }
            });
            Intent pick = shadowOf(browser.get()).getNextStartedActivity();
            assertEquals("*/*", String.join(",", pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
            java.io.File document = java.io.File.createTempFile("report", ".pdf");
            java.nio.file.Files.write(document.toPath(), "%PDF-1.4".getBytes());
            shadowOf(browser.get()).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(document)));
            assertEquals(android.net.Uri.fromFile(document), handed[0][0]);
        } finally {
            browser.pause().stop().destroy();
        }
        // and on a 1080×2400 screen
        main.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xxhdpi");
        RecyclerView smaller = openMain().findViewById(R.id.editmenu);
        assertTrue("the grid's last entry is not on the 1080×2400 screen", StandIn.await(() -> lastNameShows(smaller)));
    }

    /** Whether the name of the grid's last entry shows whole within the window. */
    private static boolean lastNameShows(RecyclerView grid) {
        RecyclerView.ViewHolder last = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        TextView name = last == null ? null : last.itemView.findViewById(R.id.text);
        android.graphics.Rect seen = new android.graphics.Rect();
        return name != null && name.isShown() && name.getGlobalVisibleRect(seen)
                && seen.width() == name.getWidth() && seen.height() == name.getHeight() && name.getHeight() > 0;
    }

    @Test
    public void theMenuEditorsSaveKeepsTheOrderForTheNextLogin() throws Exception {
        String phone = "13800000042";
        signIn(phone);
        MainActivity activity = openMain();
        cell(activity.findViewById(R.id.editmenu), "更多").performClick();
        Intent edit = opened();
        assertNotNull("更多 opened nothing", edit);
        assertEquals(EditMenuActivity3.class.getName(), edit.getComponent().getClassName());
        ActivityController<EditMenuActivity3> editor = Robolectric.buildActivity(EditMenuActivity3.class, edit).setup();
        try {
            TitleBar bar = editor.get().findViewById(R.id.titlebar);
            clickText(bar, "保存");
            assertTrue("the order did not reach the server", StandIn.await(() -> HomeConfig.savedMenu(server, phone) != null));
            assertEquals("[1, 2, 3, 4, 5, 6]", HomeConfig.savedMenu(server, phone));
            // the next login hands out the menu in that order
            assertEquals("[1, 2, 3, 4, 5, 6]", JSON.parseObject(signIn(phone).getString("menu")).getString("numberList"));
        } finally {
            editor.pause().stop().destroy();
        }
    }

    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void theServicesTabLoadsTheServersPageAndItsBridgeOpensAWebPage() throws Exception {
        String phone = "13800000043";
        JSONObject login = signIn(phone);
        MainActivity activity = openMain();
        activity.findViewById(R.id.servel).performClick();
        WebView web = webOf(activity, FragmentServer.class, R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Constant.SERVELINFO + "?wxid=" + login.getString("wxid") + "&phone=" + phone, url);
        assertOutsideLinkOpensInTheBrowser(web, url);
        // WeChat's H5 pay page still loads in place
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1");
        assertEquals("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=1", shadowOf(web).getLastLoadedUrl());
        // the served page offers the bridge the web view registered; the page calls it
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("AndroidWx.intentWxH5"));
        ((IntentWxH5) shadowOf(web).getJavascriptInterface("AndroidWx")).intentWxH5(Constant.HOST + "/web/page", "页面");
        Intent next = opened();
        assertNotNull(next);
        assertEquals(WxH5Activity.class.getName(), next.getComponent().getClassName());
        // the page's selectMap comes on the web view's JavaBridge thread: the choice of map apps opens
        Dialog before = ShadowDialog.getLatestDialog();
        Thread bridge = new Thread(() -> ((ShowSelectPop) shadowOf(web).getJavascriptInterface("Android3")).selectMap("116.40", "39.90", "网点"));
        bridge.start();
        bridge.join();
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theShippedToolsOpenTheirScreensAndThoseNeedingCertificationOnlyForACertifiedAccount() throws Exception {
        String phone = "13800000053";
        signIn(phone);
        MainActivity activity = openMain();
        cell(activity.findViewById(R.id.editmenu), "移动终端管控").performClick();
        drain();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(SensitivePersonActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        // certified, the next login hands this account the tools as usable
        CellStore.certify(server, phone);
        main.pause().stop().destroy();
        signIn(phone);
        activity = openMain();
        Object[][] tools = {{"移动终端管控", SensitivePersonActivity.class}, {"基站查询", JzQueryActivity.class}, {"手机状态查询", DetectActivity.class},
                {"账单分析", OrderAnalyseActivity.class}};
        for (Object[] tool : tools) {
            Thread.sleep(1100);
            cell(activity.findViewById(R.id.editmenu), (String) tool[0]).performClick();
            assertEquals(((Class<?>) tool[1]).getName(), opened().getComponent().getClassName());
        }
    }

    @Test
    public void aPluginMenuDownloadsInstallsAndOpensThePluginAndLaterOpensItWithoutFetching() throws Exception {
        // the shipped plugin (stubs/server/plugins): package com.example.ceju, plugin name "ceju" (its meta-data), versionCode 3
        signIn("13800000044");
        // the user has allowed the app to store files
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the host binds the downloader's service (its library declares it) as Android would
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), service.onBind(bind));
        MainActivity activity = openMain();
        cell(activity.findViewById(R.id.editmenu), "测距").performClick();
        assertTrue("the plugin was not fetched", StandIn.await(() -> HomeConfig.downloads(server, "ceju") > 0));
        // installed under its plugin name, then its screen is opened
        Intent open = opened();
        assertNotNull("the installed plugin was not opened", open);
        assertEquals(new android.content.ComponentName("ceju", "com.example.ceju.Main"), open.getComponent());
        assertEquals(3, com.qihoo360.replugin.RePlugin.getPluginInfo("ceju").getVersion());
        int fetched = HomeConfig.downloads(server, "ceju");
        // the menu asks for version 1: the installed one opens without another download
        Thread.sleep(1100);
        cell(activity.findViewById(R.id.editmenu), "测距").performClick();
        assertEquals(new android.content.ComponentName("ceju", "com.example.ceju.Main"), opened().getComponent());
        assertEquals(fetched, HomeConfig.downloads(server, "ceju"));
        // the plugin's screen announces itself; the main screen's back-to-plugin button returns to it
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("HAO_PENG1").setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("name", "测距").putExtra("pak", "ceju").putExtra("activity", "com.example.ceju.Main"));
        View back = activity.findViewById(R.id.chajianback);
        assertTrue(StandIn.await(() -> back.getVisibility() == View.VISIBLE));
        back.performClick();
        assertEquals(new android.content.ComponentName("ceju", "com.example.ceju.Main"), opened().getComponent());
        assertEquals(View.GONE, back.getVisibility());
        // a login the plugin asked for ("pluginName"/"activityName" kept by the plugin) leads back into it
        Sputils.put("pluginName", "ceju");
        Sputils.put("activityName", "com.example.ceju.Main");
        try {
            IntentUtils.activitychoose(activity);
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, opened()).setup();
            assertEquals(new android.content.ComponentName("ceju", "com.example.ceju.Main"), opened().getComponent());
            again.pause().stop().destroy();
        } finally {
            Sputils.preferences.edit().remove("pluginName").remove("activityName").commit();
        }
    }

    @Test
    public void theHomePageChecksForUpdatesAndDownloadsANewerReleaseToInstall() throws Exception {
        // the operator published a release newer than the installed one
        byte[] newer = "a newer release".getBytes();
        MineRoutes.publish(server, App.appDetailInfo.getAppUploadType(), com.blankj.utilcode.util.AppUtils.getAppVersionCode() + 1, "9.9", "0", newer);
        try {
            signIn("13800000048");
            MainActivity activity = openMain();
            java.io.File apk = new java.io.File(FileUtils.getsdcardpath(activity) + "YJZSAPP", "ESFileExplorer.apk");
            assertTrue("the release was not downloaded", StandIn.await(() -> apk.isFile() && apk.length() == newer.length));
            assertEquals(Intent.ACTION_VIEW, opened().getAction());
        } finally {
            HomeConfig.set(server, "releases", null);
        }
    }

    @Test
    public void theHomeSearchListsItsEntriesAndClearsTheKey() throws Exception {
        ActivityController<HomepageSearch> search = Robolectric.buildActivity(HomepageSearch.class,
                new Intent("android.intent.action.MAIN").setClassName(RuntimeEnvironment.getApplication(), HomepageSearch.class.getName())).setup();
        try {
            RecyclerView list = search.get().findViewById(R.id.searchrecyclerview);
            assertEquals(5, list.getAdapter().getItemCount());
            EditText key = search.get().findViewById(R.id.searchkey);
            key.setText("第一");
            assertEquals(View.VISIBLE, search.get().findViewById(R.id.clearsearch).getVisibility());
            search.get().findViewById(R.id.clearsearch).performClick();
            assertEquals("", key.getText().toString());
            assertEquals(View.INVISIBLE, search.get().findViewById(R.id.clearsearch).getVisibility());
        } finally {
            search.pause().stop().destroy();
        }
    }

    @Test
    public void theLockPageTalksOnlyWhileTheRoomFlagIsSetAndAlternatesPressAndRelease() throws Exception {
        List<Object> states = new java.util.ArrayList<>();
        androidx.lifecycle.Observer<Object> observer = states::add;
        LiveEventBus.get("FABstate").observeForever(observer);
        ActivityController<Lockpage> lock = Robolectric.buildActivity(Lockpage.class).setup();
        try {
            GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
            StandIn.await(() -> !GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
            lock.get().findViewById(R.id.talkimg).performClick();
            GlobalViewModel.INSTANCE.setLeaveTheRoom(true);
            StandIn.await(() -> GlobalViewModel.INSTANCE.getLeaveTheRoom().getValue());
            lock.get().findViewById(R.id.talkimg).performClick();
            Thread.sleep(1100);   // taps within a second of the last are dropped
            lock.get().findViewById(R.id.talkimg).performClick();
            StandIn.await(() -> states.size() >= 2);
            assertEquals(java.util.Arrays.asList("Touch_DOWN2", "Touch_UP"), states);
            lock.get().findViewById(R.id.talk).performClick();
            assertTrue(lock.get().isFinishing());
        } finally {
            GlobalViewModel.INSTANCE.setLeaveTheRoom(false);
            LiveEventBus.get("FABstate").removeObserver(observer);
            lock.pause().stop().destroy();
        }
    }

    @Test
    public void theHomeKeepsTheServersNoticesAndBanners() throws Exception {
        signIn("13800000045");
        Sputils.put(SpConstant.notifyInfo, "");
        openMain();
        // what settings.json ships
        assertTrue(StandIn.await(() -> Sputils.get(SpConstant.notifyInfo, "").contains("欢迎使用警务通")));
        assertTrue(StandIn.await(() -> Sputils.get(SpConstant.bannerInfo, "").contains("警务通")));
    }

    @Test
    public void theDetectPromoGivesACertifiedUserTheQueries() throws Exception {
        String phone = "13800000046";
        signIn(phone);
        // certified (status 200, which the start's status check records): the server offers it the gift
        CellStore.certify(server, phone);
        openMain();
        assertTrue(StandIn.await(() -> Sputils.get("requestCode", 0) == 200));
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.receive) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.receive).performClick();
        assertTrue("the gift was not received", StandIn.await(() -> HomeConfig.receivedPromo(server, phone)));
        assertEquals(10, DetectFixtures.detectRecord(server, phone).getIntValue("remain"));
    }

    @Test
    public void thePointsMallTabLoadsTheMallTheHomeConfigNames() throws Exception {
        String phone = "13800000047";
        JSONObject login = signIn(phone);
        MainActivity activity = openMain();
        activity.findViewById(R.id.goods).performClick();
        WebView mall = webOf(activity, FragmentPointmall.class, R.id.wv);
        String url = shadowOf(mall).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.HOST + "/web/pointCenter?wxid=" + login.getString("wxid") + "&phoneNum=" + phone + "&r="));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("AndroidWx.intentWxH5"));
        assertOutsideLinkOpensInTheBrowser(mall, url);
    }

    @Test
    public void theProductsTabLoadsTheAccountsOwnMenuPageAndTheServerRefusesAnyOther() throws Exception {
        signIn("13800000049");
        MainActivity activity = openMain();
        activity.findViewById(R.id.product).performClick();
        WebView web = webOf(activity, FragmentProduct.class, R.id.wv);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.menuUrl + "?a="));
        assertNotNull(shadowOf(web).getJavascriptInterface("AndroidWx"));
        okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertEquals(200, page.code());
        assertTrue(page.body().string().contains("AndroidWx.intentWxH5"));
        // an address that does not open to an account is refused
        assertEquals(403, new OkHttpClient().newCall(new Request.Builder().url(url.replaceFirst("a=[^&]+", "a=x")).build()).execute().code());
        // a link to another site opens in the browser, away from the page's bridges; one of the page's own site loads in place
        assertOutsideLinkOpensInTheBrowser(web, url);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constant.HOST + "/web/page");
        assertEquals(Constant.HOST + "/web/page", shadowOf(web).getLastLoadedUrl());
        // the closed main screen lets go of the page
        Object product = webPage(activity, FragmentProduct.class);
        main.pause().stop().destroy();
        main = null;
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(product));
    }

    private static void assertOutsideLinkOpensInTheBrowser(WebView web, String shown) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://outside.example/page"));
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
        Intent browser = opened();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://outside.example/page", browser.getDataString());
    }

    @Test
    public void aPopUpAdFromTheCachedBannersOpensItsPageAndCountsTheTap() throws Exception {
        HomeConfig.set(server, "banners", "[{\"type\":\"popup\",\"picUrl\":\"\",\"linkUrl\":\"" + Constant.HOST + "/web/page\","
                + "\"showUrl\":\"" + Constant.HOST + "/home/adShow\","
                + "\"checkFlag\":0,\"isAndroid\":0,\"activityName\":\"活动\",\"activityId\":7}]");
        try {
            // not certified: no detection promo takes the ad's place
            signIn("13800000050");
            Sputils.put(SpConstant.bannerInfo, "");
            // the first start fetches the banners; the next one shows the pop-up
            openMain();
            assertTrue(StandIn.await(() -> Sputils.get(SpConstant.bannerInfo, "").contains("popup")));
            drain();
            main.pause().stop().destroy();
            openMain();
            assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.notShow) != null));
            Dialog ad = ShadowDialog.getLatestDialog();
            ad.findViewById(com.zalderix.safety.R.id.iv).performClick();
            assertFalse(ad.isShowing());
            Intent web = opened();
            assertEquals(TBSH5Activity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("key_url"), web.getStringExtra("key_url").startsWith(Constant.HOST + "/web/page?wxid="));
            assertTrue("the tap was not counted", StandIn.await(() -> HomeConfig.adClicks(server, 7, "2") == 1));
        } finally {
            HomeConfig.set(server, "banners", null);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void theScanSearchGiftAndFeedbackButtonsOpenTheirScreens() throws Exception {
        signIn("13800000051");
        // the login keeps the menu's gift page (Tcgg) as the login screen does
        App.mmkv.putString("newyearurl", Constant.HOST + "/web/page");
        MainActivity activity = openMain();
        activity.findViewById(R.id.saoyisao).performClick();
        assertEquals(CustomCaptureActivity.class.getName(), opened().getComponent().getClassName());
        activity.findViewById(R.id.inlayout).performClick();
        assertEquals(com.zalderix.police.mine.UseSearchPage.class.getName(), opened().getComponent().getClassName());
        // a finger on the window taps 问题反馈 where it shows
        TextView feedback = (TextView) ((android.view.ViewGroup) activity.findViewById(com.lihang.R.id.line1)).getChildAt(0);
        assertEquals("问题反馈", feedback.getText().toString());
        assertTrue("问题反馈 is not on the screen", ControlBase.onScreen(activity.getWindow().getDecorView(), feedback));
        ControlBase.tap(activity.getWindow().getDecorView(), feedback);
        assertEquals(QuestionfeedbackHome.class.getName(), opened().getComponent().getClassName());
        activity.findViewById(R.id.newYearPack).performClick();
        assertTrue("the gift tap was not counted", StandIn.await(() -> HomeConfig.adClicks(server, 266, "1") == 1));
        // the gift page in a floating window, for this user
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        WebView page = webViewIn(gift.getWindow().getDecorView());
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Constant.HOST + "/web/page?wxid="));
    }

    /** The web view (id) of the main screen's page of that class. */
    private static WebView webOf(MainActivity activity, Class<?> page, int id) {
        return webPage(activity, page).getView().findViewById(id);
    }

    private static androidx.fragment.app.Fragment webPage(MainActivity activity, Class<?> page) {
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theMenuManagerStartedByItsIntentDeletesAndAddsItemsAndKeepsTheNewOrder() throws Exception {
        String phone = "13800000052";
        signIn(phone);
        openMain();   // the main screen holds the menu store the manager edits
        ActivityController<MenuManageActivity> manager = Robolectric.buildActivity(MenuManageActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), MenuManageActivity.class.getName())).setup();
        try {
            android.widget.GridView chosen = manager.get().findViewById(R.id.chosen_menu);
            android.widget.GridView all = manager.get().findViewById(R.id.all_menu);
            assertEquals(6, chosen.getAdapter().getCount());
            // the first chosen item is deleted: the list of all items offers it again
            chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.delete_img).performClick();
            assertEquals(5, chosen.getAdapter().getCount());
            View again = itemView(all, "警情查询");
            assertEquals(View.VISIBLE, again.findViewById(R.id.delete_img).getVisibility());
            assertEquals(View.GONE, itemView(all, "测距").findViewById(R.id.delete_img).getVisibility());
            // added back, it goes last
            again.findViewById(R.id.delete_img).performClick();
            assertEquals(View.GONE, itemView(all, "警情查询").findViewById(R.id.delete_img).getVisibility());
            assertEquals("警情查询", ((com.zalderix.police.View.editmenu.FunctionItem) chosen.getAdapter().getItem(5)).name);
            clickText(manager.get().findViewById(R.id.titlebar), "保存");
            StandIn.await(() -> "[2, 3, 4, 5, 6, 1]".equals(HomeConfig.savedMenu(server, phone)));
            assertEquals("[2, 3, 4, 5, 6, 1]", HomeConfig.savedMenu(server, phone));
            // and the home grid shows them in that order
            assertEquals("测距", GlobalViewModel.INSTANCE.getHomeMenu().getValue().get(0).name);
        } finally {
            manager.pause().stop().destroy();
        }
    }

    @Test
    public void theAgentWebPageShowsTheAddressItIsGivenAndClosesWithoutOne() throws Exception {
        signIn("13800000054");
        String url = Constant.HOST + "/web/page";
        ActivityController<AgentWebActivity> page = Robolectric.buildActivity(AgentWebActivity.class,
                new Intent().putExtra("com.xuexiang.xui.widget.preview.KEY_URL", url).putExtra("name", "IP查询")).setup();
        try {
            WebView web = webViewIn(page.get().getWindow().getDecorView());
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
        } finally {
            page.pause().stop().destroy();
        }
        assertTrue(Robolectric.buildActivity(AgentWebActivity.class, new Intent().putExtra("name", "IP查询")).setup().get().isFinishing());
    }

    /** The view the grid's adapter makes for the item of that name. */
    private static View itemView(android.widget.GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((com.zalderix.police.View.editmenu.FunctionItem) grid.getAdapter().getItem(i)).name)) {
                return grid.getAdapter().getView(i, null, grid);
            }
        }
        throw new AssertionError("no item " + name);
    }
}
