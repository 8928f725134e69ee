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
import com.zalderix.police.Webview.IntentWxH5;
import com.zalderix.police.mine.HomepageSearch;
import com.zalderix.police.mine.Lockpage;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalderix.police.Webview.TBSH5Activity;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.Rsautils;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.HomeConfig;
import server.StandInServer;

/** The main screen's home, services, products and points-mall tabs, menus, plugins and web pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StandInServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        HomeConfig.menu(server, "{\"numberList\":\"\",\"MenuList\":["
                + "{\"number\":\"1\",\"name\":\"警情查询\",\"showName\":\"警情查询\",\"kind\":\"shebeilei\",\"available\":\"1\",\"endTime\":\"\",\"callUrl\":\"" + Constant.HOST + "/web/page/jq\",\"url\":\"\"},"
                + "{\"number\":\"2\",\"name\":\"测距\",\"showName\":\"测距\",\"kind\":\"chajian\",\"available\":\"1\",\"endTime\":\"\",\"pluginName\":\"ceju\",\"pluginVer\":\"1\",\"activityName\":\"com.example.ceju.Main\",\"apkurl\":\"" + Constant.HOST + "/plugin/download?name=ceju\",\"url\":\"\"}]}");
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
        HomeConfig.menu(server, null);
    }

    private static void drain() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /** Registers phone on the server and stores the login as the login screen does. */
    private JSONObject signIn(String phone) throws Exception {
        open(Constant.SENDSMS, Utils.sendSms(null, phone, null, "2"));
        JSONObject reply = open(Constant.REGISTER, Utils.registerDataEncode(null, phone, server.lastCode(phone), "register"));
        Sputils.put("phone", phone);
        Sputils.put("openid", reply.getString("wxid"));
        Sputils.put("finalresult", reply.getString("menu"));
        Sputils.put("requestCode", reply.getIntValue("code"));
        Sputils.put("offlineLogin", false);
        App.mmkv.putString("singletoken", reply.getString("token"));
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
            // lay the grid out on its own (the page's flat layout leaves it no room on the test screen)
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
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
    public void theHomeGridShowsTheServersMenuAndATapOpensItsPage() throws Exception {
        signIn("13800000041");
        MainActivity activity = openMain();
        // the home tab reports its visit to the server
        assertTrue(StandIn.await(() -> HomeConfig.clicks(server, "云警首页") > 0));
        RecyclerView grid = activity.findViewById(R.id.editmenu);
        cell(grid, "警情查询").performClick();
        Intent web = opened();
        assertNotNull("the menu opened nothing", web);
        assertEquals(TBSH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.HOST + "/web/page/jq", web.getStringExtra("key_url"));
        // the in-app browser loads that page and holds the bridges the page calls
        ActivityController<TBSH5Activity> browser = Robolectric.buildActivity(TBSH5Activity.class, web).setup();
        try {
            com.tencent.smtt.sdk.WebView view = browser.get().findViewById(R.id.webview);
            assertEquals(Constant.HOST + "/web/page/jq", view.getUrl());
        } finally {
            browser.pause().stop().destroy();
        }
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
            assertEquals("[1, 2]", HomeConfig.savedMenu(server, phone));
            // the next login hands out the menu in that order
            assertEquals("[1, 2]", JSON.parseObject(signIn(phone).getString("menu")).getString("numberList"));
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
        WebView web = null;
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentServer) {
                web = page.getView().findViewById(R.id.webview);
            }
        }
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Constant.SERVELINFO + "?wxid=" + login.getString("wxid") + "&phone=" + phone, url);
        // the served page offers the bridge the web view registered; the page calls it
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("AndroidWx.intentWxH5"));
        ((IntentWxH5) shadowOf(web).getJavascriptInterface("AndroidWx")).intentWxH5(Constant.HOST + "/web/page", "页面");
        Intent next = opened();
        assertNotNull(next);
        assertEquals(WxH5Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPluginMenuDownloadsThePluginFromTheServer() throws Exception {
        java.nio.file.Path plugins = java.nio.file.Files.createTempDirectory("plugins");
        java.nio.file.Files.write(plugins.resolve("ceju.apk"), new byte[]{'P', 'K', 3, 4});
        System.setProperty("police.server.plugins", plugins.toString());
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
        HomeConfig.set(server, "notices", "[{\"content\":\"今晚系统维护\"}]");
        HomeConfig.set(server, "banners", "[{\"type\":\"banner\",\"picUrl\":\"\",\"linkUrl\":\"\",\"checkFlag\":0,\"activityName\":\"活动\"}]");
        try {
            signIn("13800000045");
            Sputils.put(SpConstant.notifyInfo, "");
            openMain();
            assertTrue(StandIn.await(() -> Sputils.get(SpConstant.notifyInfo, "").contains("今晚系统维护")));
            assertTrue(StandIn.await(() -> Sputils.get(SpConstant.bannerInfo, "").contains("活动")));
        } finally {
            HomeConfig.set(server, "notices", null);
            HomeConfig.set(server, "banners", null);
        }
    }

    @Test
    public void theDetectPromoIsOfferedButAnUncertifiedUserIsSentToCertificationFirst() throws Exception {
        String phone = "13800000046";
        signIn(phone);
        openMain();
        // the server says the promo can still be received: the home page offers it
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.receive) != null));
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.receive).performClick();
        assertFalse(promo.isShowing());
        // status 204: the certification dialog instead of the gift
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != promo));
        assertFalse(HomeConfig.receivedPromo(server, phone));
    }

    @Test
    public void thePointsMallTabLoadsTheMallTheHomeConfigNames() throws Exception {
        HomeConfig.menu(server, "{\"MenuList\":[],\"YBgg\":[{\"count\":1,\"type\":1,\"name\":\"积分商城\",\"showName\":\"积分商城\","
                + "\"isAndroid\":false,\"url\":\"\",\"callUrl\":\"" + Constant.POINTCENTER.replace("?wxid=", "?") + "\"}]}");
        String phone = "13800000047";
        JSONObject login = signIn(phone);
        MainActivity activity = openMain();
        activity.findViewById(R.id.goods).performClick();
        WebView mall = null;
        for (androidx.fragment.app.Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentPointmall) {
                mall = page.getView().findViewById(R.id.wv);
            }
        }
        String url = shadowOf(mall).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Constant.HOST + "/web/pointCenter?wxid=" + login.getString("wxid") + "&phoneNum=" + phone + "&r="));
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("AndroidWx.intentWxH5"));
    }
}
