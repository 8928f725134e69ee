package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.police.Activity.HdzdCountActivity;
import com.zalderix.police.Activity.OrderAnalyseActivity;
import com.zalderix.police.Activity.QueryAnalyseActivity;
import com.zalderix.police.Fragment.HdzdAnalysisFragment;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.View.FistViewUtils;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Bill analysis: the menu's permission gate, uploading a bill, its counterparties, analysis and trades. */
@RunWith(RobolectricTestRunner.class)
public class BillAnalysisTest {
    private static final String BILL = "name: 张三\nidNum: 110101199001011234\nbillType: wx\nbfAccount: wx_zhangsan\n"
            + "2024-03-01 10:00:00,李四,支出,120.50,零钱,转账,T001\n"
            + "2024-03-02 11:00:00,李四,收入,20.00,零钱,转账,T002\n"
            + "2024-03-05 09:30:00,超市,支出,35.00,银行卡,商户消费,T003\n";
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    private void login(String phone) {
        MMKVUtil.put("singletoken", DetectFixtures.userWithToken(server, phone));
        Sputils.put("phone", phone);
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
        File file = File.createTempFile("bill", ".pdf");
        Files.write(file.toPath(), BILL.getBytes(StandardCharsets.UTF_8));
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

        DetectFixtures.grantBillCode(server, phone, "QX-191");
        openBillMenu(home);
        assertEquals(OrderAnalyseActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("QX-191", Sputils.get("qxm", ""));
    }

    @Test
    public void anUploadedBillIsListedAndAnalysedDownToItsTrades() throws Exception {
        String phone = "13900000192";
        login(phone);
        DetectFixtures.grantBillCode(server, phone, "QX-192");
        Sputils.put("qxm", "QX-192");
        OrderAnalyseActivity bills = open(OrderAnalyseActivity.class, new Intent());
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
    }

    @Test
    public void aBillWithoutAFileNameIsNotSent() throws Exception {
        String phone = "13900000193";
        login(phone);
        DetectFixtures.grantBillCode(server, phone, "QX-193");
        Sputils.put("qxm", "QX-193");
        Dialog popup = pickBill(open(OrderAnalyseActivity.class, new Intent()));
        popup.findViewById(R.id.upload).performClick();
        assertEquals("请输入文件名字后继续", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        Thread.sleep(300);
        for (Object bill : DetectFixtures.bills(server).values()) {
            assertTrue(!phone.equals(((com.alibaba.fastjson.JSONObject) bill).getString("phone")));
        }
    }
}
