package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.StaticLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Activity.DetectActivity;
import com.zalderix.police.Activity.HdzdCountActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.OpenPhoneDetectActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.QueryAnalyseActivity;
import com.zalderix.police.Fragment.DetectFragment;
import com.zalderix.police.Fragment.DirversInfoFragment;
import com.zalderix.police.Fragment.HdzdAnalysisFragment;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.police.View.cellzview.KeyValueFormView;
import com.zalderix.police.Adapter.DetectQueryBean;
import com.zalderix.police.demon.service.CoreService;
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

import server.CellStore;
import server.DetectFixtures;
import server.StandInServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Detection (the phone-status menu, the silent tab's quota and detections, the batch screen), the device
 * info page, and bill analysis (the menu's permission gate, uploading a bill, its counterparties,
 * analysis and trades).
 */
@RunWith(RobolectricTestRunner.class)
public class DetectTest {
    private static final String BILL = "name: 张三\nidNum: 110101199001011234\nbillType: wx\nbfAccount: wx_zhangsan\n"
            + "2024-03-01 10:00:00,李四,支出,120.50,零钱,转账,T001\n"
            + "2024-03-02 11:00:00,李四,收入,20.00,零钱,转账,T002\n"
            + "2024-03-05 09:30:00,超市,支出,35.00,银行卡,商户消费,T003\n";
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
        // the first tab shows the menu's detection page
        assertEquals("about:blank", shadowOf((WebView) detect.findViewById(R.id.webView)).getLastLoadedUrl());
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

    /** Asks for the holiday gift of queries as the home page does; the reply's code. */
    private static int gift(Activity activity) throws InterruptedException {
        JSONObject festival = new JSONObject();
        festival.put("status", "festival");
        festival.put("numberAdd", "500");   // the server adds the gift's size (settings: 10), whatever the app asks
        DetectQueryBean[] reply = new DetectQueryBean[1];
        DetectFragment.detectSend(activity, festival, bean -> reply[0] = bean);
        assertTrue(StandIn.await(() -> reply[0] != null));
        return reply[0].getCode();
    }

    /** The account passes certification (the gift is for certified accounts) and takes the gift. */
    private void giveQueries(Activity activity, String phone) throws InterruptedException {
        CellStore.certify(server, phone);
        assertEquals(200, gift(activity));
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
        // a link on the web tab's page opens in the browser, away from the page's bridges
        WebView page = tab.requireActivity().findViewById(R.id.webView);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://outside.example/page"));
        assertEquals("https://outside.example/page", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertEquals("剩余查询次数：0", ((TextView) tab.getView().findViewById(R.id.useTimes)).getText().toString());
        ((EditText) tab.getView().findViewById(R.id.phone)).setText("13700000001");
        tab.getView().findViewById(R.id.btn_login).performClick();
        assertTrue("no quota, yet no refusal", toasted("查询次数不足，请开通云警会员或去积分商城兑换"));
        assertTrue(DetectFixtures.detectRecord(server, phone).getJSONArray("phones").isEmpty());
        assertEquals("an uncertified account got the gift", 204, gift(tab.requireActivity()));

        giveQueries(tab.requireActivity(), phone);
        tab.getView().findViewById(R.id.btn_login).performClick();
        TextView info = tab.getView().findViewById(R.id.info);
        assertTrue(StandIn.await(() -> info.getText().toString().startsWith("13700000001 已提交探测")));
        assertEquals(9, DetectFixtures.detectRecord(server, phone).getIntValue("remain"));

        tab.getView().findViewById(R.id.tvHistory).performClick();
        RecyclerView history = tab.getView().findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> history.getAdapter().getItemCount() == 1));
        assertEquals("待探测", state(history));
        assertTrue("one record fills the list", history.getChildAt(0).getHeight() < history.getHeight());
        // the detected phone's app reports its position: the server now knows it is on
        ControlBase.report("13700000001", 113.62, 34.75, "河南省", ControlBase.minutesAgo(1));
        tab.getView().findViewById(R.id.tvHistory).performClick();
        assertTrue(StandIn.await(() -> "已开机".equals(state(history))));
        // a deleted row leaves the server's list too
        tapText(history.getChildAt(0), "删除");
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(toasted("删除成功"));
        assertTrue(DetectFixtures.detectRecord(server, phone).getJSONArray("phones").isEmpty());
    }

    private static void tapText(View view, String text) {
        TalkBase.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
    }

    private static String state(RecyclerView history) {
        history.measure(0, 0);
        history.layout(0, 0, 1000, 2000);
        return history.getChildCount() == 0 ? null : ((TextView) history.getChildAt(0).findViewById(R.id.phoneStatus)).getText().toString();
    }

    @Test
    public void aMalformedPhoneIsRefusedWithoutUsingAQuery() throws Exception {
        String phone = "13900000092";
        login(phone);
        DetectFragment tab = silentTab(phone);
        giveQueries(tab.requireActivity(), phone);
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

        giveQueries(blocked, phone);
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

    @Test
    public void theDeviceInfoPageShowsTheBatteryTheSystemReported() throws Exception {
        // the core service keeps the battery readings (the battery broadcast reaches registered receivers only)
        Robolectric.buildService(CoreService.class).create();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        FragmentActivity host = open(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DirversInfoFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Field layouts = KeyValueFormView.class.getDeclaredField("layouts");
        layouts.setAccessible(true);
        StringBuilder shown = new StringBuilder();
        for (Object cell : (List<?>) layouts.get(host.findViewById(R.id.key_value_battery))) {
            shown.append(((StaticLayout) cell).getText()).append('|');
        }
        assertTrue(shown.toString(), shown.toString().contains("|57.0 %|"));
    }

    private static Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void openBillMenu(Activity from) {
        MenuList menu = new MenuList();
        menu.setName("账单分析");
        menu.setShowName("账单分析");
        menu.setAvailable("1");
        menu.setEndTime("");
        FistViewUtils.openMenuList(from, menu);
    }

    /** Picks the bill file on the bills screen and returns the upload popup. */
    private Dialog pickBill(OrderAnalyseActivity bills) throws Exception {
        return pickBill(bills, BILL);
    }

    /** Picks a bill file holding text on the bills screen and returns the upload popup. */
    private Dialog pickBill(OrderAnalyseActivity bills, String text) throws Exception {
        File file = File.createTempFile("bill", ".pdf");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        bills.findViewById(R.id.add).performClick();
        Intent pick = shadowOf(bills).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(bills).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theMenuOpensTheUploadedBillsOnlyWithAGrantedCode() throws Exception {
        String phone = "13900000191";
        login(phone);
        Activity home = open(Activity.class, new Intent());
        openBillMenu(home);
        assertTrue(StandIn.await(() -> "您没有使用权限".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // certified, the shipped settings grant the account the bill-analysis code
        CellStore.certify(server, phone);
        openBillMenu(home);
        assertEquals(OrderAnalyseActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("QX-1", Sputils.get("qxm", ""));
    }

    /** A certified account's bills screen, opened from the menu with the code the server granted. */
    private OrderAnalyseActivity billsScreen(String phone) throws InterruptedException {
        login(phone);
        CellStore.certify(server, phone);
        openBillMenu(open(Activity.class, new Intent()));
        return open(OrderAnalyseActivity.class, started());
    }

    @Test
    public void anUploadedBillIsListedAndAnalysedDownToItsTrades() throws Exception {
        String phone = "13900000192";
        OrderAnalyseActivity bills = billsScreen(phone);
        Dialog popup = pickBill(bills);
        ((EditText) popup.findViewById(R.id.fileName)).setText("三月账单");
        popup.findViewById(R.id.upload).performClick();
        RecyclerView list = bills.findViewById(R.id.rv);
        assertTrue("the uploaded bill is not listed", StandIn.await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent analyse = started();
        assertEquals(QueryAnalyseActivity.class.getName(), analyse.getComponent().getClassName());
        assertEquals("2024-03-01", analyse.getStringExtra("minDate"));

        QueryAnalyseActivity screen = open(QueryAnalyseActivity.class, analyse);
        RecyclerView counterparties = screen.findViewById(R.id.rv);
        assertTrue(StandIn.await(() -> counterparties.getAdapter() != null && counterparties.getAdapter().getItemCount() == 2));
        TextView holder = screen.findViewById(R.id.zd_name);
        assertTrue(StandIn.await(() -> "张三".equals(holder.getText().toString())));
        View analysis = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            analysis = page instanceof HdzdAnalysisFragment ? page.getView() : analysis;
        }
        RecyclerView totals = analysis.findViewById(R.id.rv);
        assertTrue("the analysis is not shown", StandIn.await(() -> totals.getAdapter() != null));
        counterparties.measure(0, 0);
        counterparties.layout(0, 0, 1000, 2000);
        counterparties.getChildAt(0).findViewById(R.id.itemclick).performClick();
        Intent trades = started();
        assertEquals(HdzdCountActivity.class.getName(), trades.getComponent().getClassName());
        assertEquals("李四", trades.getStringExtra("df_account"));
        RecyclerView rows = open(HdzdCountActivity.class, trades).findViewById(R.id.hdzd_count_recyclerciew);
        assertTrue(StandIn.await(() -> rows.getAdapter().getItemCount() == 2));

        // a bill holding only its holder, no trade, is refused with the server's word and not kept
        Dialog headerOnly = pickBill(bills, BILL.substring(0, BILL.indexOf("2024-")));
        ((EditText) headerOnly.findViewById(R.id.fileName)).setText("空账单");
        headerOnly.findViewById(R.id.upload).performClick();
        assertTrue("the bill without trades is not refused", toasted("账单中没有交易记录"));
        assertTrue(headerOnly.isShowing());
        int kept = 0;
        for (Object bill : DetectFixtures.bills(server).values()) {
            kept += phone.equals(((com.alibaba.fastjson.JSONObject) bill).getString("phone")) ? 1 : 0;
        }
        assertEquals(1, kept);
    }

    @Test
    public void aBillWithoutAFileNameIsNotSent() throws Exception {
        String phone = "13900000193";
        Dialog popup = pickBill(billsScreen(phone));
        popup.findViewById(R.id.upload).performClick();
        assertEquals("请输入文件名字后继续", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        Thread.sleep(300);
        for (Object bill : DetectFixtures.bills(server).values()) {
            assertTrue(!phone.equals(((com.alibaba.fastjson.JSONObject) bill).getString("phone")));
        }
    }
}
