package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalderix.police.Activity.AcchiveDetailActivity;
import com.zalderix.police.Activity.ArchiveAddActivity;
import com.zalderix.police.Activity.ArchiveEditActivity;
import com.zalderix.police.Activity.ArchiveManagerActivity;
import com.zalderix.police.Activity.ArchiveOffLineQueryActivity;
import com.zalderix.police.Activity.ArchiveSelectParmsActivity;
import com.zalderix.police.Activity.BridgeActivity;
import com.zalderix.police.Activity.PersionDetailActivity;
import com.zalderix.police.Activity.PersionManagerActivity;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.Webview.AndroidDataClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ArchiveRoutes;
import server.CellStore;
import server.ControlSeed;
import server.StandInServer;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Archives: add through the form, list, search, filter, detail, edit, the licence quota, the offline check; persons. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        // each test has a fresh application: the preferences Sputils holds are the last test's
        com.zalderix.police.Utils.Sputils.preferences = null;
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

    private <T extends Activity> T open(Class<T> cls) {
        return open(cls, null);
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs the phone up on the register screen: the app keeps its profile and session. */
    private void register(String phone) throws Exception {
        Activity activity = open(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.mobile)).setText(phone);
        Thread.sleep(1100);
        activity.findViewById(R.id.getCode).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) activity.findViewById(R.id.tv_upper)).setChecked(true);
        ((EditText) activity.findViewById(R.id.code)).setText(server.lastCode(phone));
        Thread.sleep(1100);
        activity.findViewById(R.id.btn_register).performClick();
        assertNotNull(opened());
    }

    private static String inFuture(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** Fills the add form (its three lists loaded) and submits it. */
    private ArchiveAddActivity add(String name, String phone, String idCard) throws Exception {
        return add(name, phone, idCard, null);
    }

    private ArchiveAddActivity add(String name, String phone, String idCard, java.io.File photo) throws Exception {
        ArchiveAddActivity add = open(ArchiveAddActivity.class);
        Spinner type = add.findViewById(R.id.persiontype);
        Spinner admin = add.findViewById(R.id.persionadmin);
        Spinner interval = add.findViewById(R.id.interval);
        assertTrue(StandIn.await(() -> type.getCount() > 1 && admin.getCount() > 1 && interval.getCount() > 1));
        if (photo != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            RecyclerView photos = add.findViewById(R.id.recycler);
            assertTrue(StandIn.await(() -> photos.getChildCount() == 1));
            shoot(add, photos.getChildAt(0), photo);
            assertTrue(StandIn.await(() -> add.imgArray.size() == 1 && add.imgArray.get(0) != null));
            // a second picture, deleted before its upload is back (the server is held till then), is not sent
            CellStore.holding(server, () -> {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                shoot(add, photos.getChildAt(1), photo);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                photos.getChildAt(1).findViewById(R.id.ll_del).performClick();
            });
            Thread.sleep(500);
            // a third, whose upload times out (the server is held past the 5 s read timeout), leaves the grid with a notice
            CellStore.holding(server, () -> {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                shoot(add, photos.getChildAt(1), photo);
                Thread.sleep(5500);
            });
            assertTrue(StandIn.await(() -> "\u56fe\u7247\u672a\u80fd\u5b8c\u5168\u4e0a\u4f20\u6210\u529f\uff0c\u4ec5\u663e\u793a\u6210\u529f\u90e8\u5206".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(2, photos.getAdapter().getItemCount());
            assertEquals(1, add.imgArray.size());
        }
        ((EditText) add.findViewById(R.id.name)).setText(name);
        ((EditText) add.findViewById(R.id.phone)).setText(phone);
        ((EditText) add.findViewById(R.id.icard)).setText(idCard);
        type.setSelection(1);
        admin.setSelection(1);
        interval.setSelection(3);
        ((Spinner) add.findViewById(R.id.workedu)).setSelection(4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.submit).performClick();
        return add;
    }

    /** The add tile, then the camera of the upload sheet; the camera answers with the picture. */
    private static void shoot(ArchiveAddActivity add, View addTile, java.io.File photo) throws InterruptedException {
        addTile.findViewById(R.id.fiv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        shadowOf(add).receiveResult(opened(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
    }

    /** The screen showed the toast and closed itself half a second later. */
    private static boolean finished(Activity screen, String toast) throws InterruptedException {
        boolean shown = StandIn.await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return shown && screen.isFinishing();
    }

    private static int rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void anAddedArchiveIsListedFoundOpenedAndEdited() throws Exception {
        String owner = "13800000061";
        register(owner);
        ArchiveRoutes.grantLicence(server, owner, 5, inFuture(30));
        java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        ArchiveAddActivity add = add("张三", "13900000061", "", photo);
        assertTrue("the add did not succeed", finished(add, "上传成功"));

        ArchiveManagerActivity list = open(ArchiveManagerActivity.class);
        assertTrue(StandIn.await(() -> rows(list) == 1));
        String quota = ((TextView) list.findViewById(R.id.auther_content)).getText().toString();
        assertTrue(quota, quota.contains("当前可授权人数5人,已授权1人,到期日期" + inFuture(30)));

        ((EditText) list.findViewById(R.id.searchtxt)).setText("李四");
        Thread.sleep(1100);
        list.findViewById(R.id.search).performClick();
        assertTrue(StandIn.await(() -> rows(list) == 0));
        ((EditText) list.findViewById(R.id.searchtxt)).setText("张三");
        Thread.sleep(1100);
        list.findViewById(R.id.search).performClick();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> rows(list) == 1 && recycler.getChildCount() == 1));

        recycler.getChildAt(0).performClick();
        Intent detailIntent = opened();
        assertEquals(AcchiveDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("1", detailIntent.getStringExtra("permission"));
        AcchiveDetailActivity detail = open(AcchiveDetailActivity.class, detailIntent);
        assertTrue(StandIn.await(() -> "5".equals(((TextView) detail.findViewById(R.id.interval)).getText().toString())));

        // until the record has loaded, edit only says so
        Intent[] edited = new Intent[1];
        assertTrue(StandIn.await(() -> {
            detail.findViewById(R.id.edit).performClick();
            return (edited[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }));
        Intent editIntent = edited[0];
        assertEquals("13900000061", JSON.parseObject(editIntent.getStringExtra("user")).getString("phone"));
        ArchiveEditActivity edit = open(ArchiveEditActivity.class, editIntent);
        Spinner type = edit.findViewById(R.id.persiontype);
        assertTrue(StandIn.await(() -> type.getCount() > 1 && type.getSelectedItemPosition() > 0));
        assertEquals("the education was not kept", "大专", ((Spinner) edit.findViewById(R.id.workedu)).getSelectedItem());
        RecyclerView photos = edit.findViewById(R.id.recycler);
        assertTrue("the photo was not kept", StandIn.await(() -> photos.getAdapter().getItemCount() == 2));
        // the remark's counter counts the text after a typed letter in its middle; a day count replaces the one selected
        EditText remark = edit.findViewById(R.id.marker);
        remark.setText("abcde");
        remark.getText().insert(2, "x");
        assertEquals("已输入6/200", ((TextView) edit.findViewById(R.id.markertips)).getText().toString());
        EditText cycle = edit.findViewById(R.id.signcycle);
        String kept = cycle.getText().toString();
        cycle.setText("12");
        cycle.getText().replace(0, 2, "5");
        assertEquals("5", cycle.getText().toString());
        cycle.setText(kept);
        ((EditText) edit.findViewById(R.id.name)).setText("张三丰");
        edit.findViewById(R.id.submit).performClick();
        assertTrue("the edit did not succeed", finished(edit, "更新成功"));

        ArchiveManagerActivity again = open(ArchiveManagerActivity.class);
        RecyclerView shown = again.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> shown.getChildCount() == 1
                && "张三丰".equals(((TextView) shown.getChildAt(0).findViewById(R.id.name)).getText().toString())));
    }

    /** A finger drags from the list's lower part to its upper part, in the window's coordinates. */
    private static void dragUp(Activity activity, RecyclerView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        int x = at[0] + list.getWidth() / 2, from = at[1] + list.getHeight() - 100;
        ControlBase.touch(window, android.view.MotionEvent.ACTION_DOWN, x, from);
        for (int y = from - 100; y > at[1] + 100; y -= 100) {
            ControlBase.touch(window, android.view.MotionEvent.ACTION_MOVE, x, y);
        }
        ControlBase.touch(window, android.view.MotionEvent.ACTION_UP, x, at[1] + 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void aDragAtTheListsEndLoadsItsNextPage() throws Exception {
        String owner = "13800000066";
        register(owner);
        for (int i = 0; i < 16; i++) {
            ControlSeed.person(server, owner, "档案" + i, "139000001" + (10 + i), "Android");
        }
        ArchiveManagerActivity list = open(ArchiveManagerActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> rows(list) == 15));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the first page fits the window", recycler.canScrollVertically(1));
        // the finger scrolls the list to its end, where a drag asks for the next page
        for (int i = 0; i < 10 && recycler.canScrollVertically(1); i++) {
            dragUp(list, recycler);
        }
        assertFalse("the finger did not reach the list's end", recycler.canScrollVertically(1));
        dragUp(list, recycler);
        assertTrue("the second page did not load", StandIn.await(() -> rows(list) == 16));
    }

    @Test
    public void mistakesAndAFullOrLapsedLicenceAreRefused() throws Exception {
        String owner = "13800000062";
        register(owner);
        add("李四", "1390000006", "");
        assertEquals("请核对手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        add("李四", "13900000062", "41010119900101123A");
        assertEquals("请核对证件号码格式", String.valueOf(ShadowToast.getTextOfLatestToast()));
        add("李四", "13900000062", "");
        assertTrue("added without a licence", StandIn.await(() -> "授权已到期，请续期".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

        ArchiveRoutes.grantLicence(server, owner, 1, inFuture(1));
        assertTrue(finished(add("李四", "13900000062", ""), "上传成功"));
        add("王五", "13900000063", "");
        assertTrue("added past the licence", StandIn.await(() -> "可授权人数已满".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        ArchiveManagerActivity list = open(ArchiveManagerActivity.class);
        assertTrue(StandIn.await(() -> rows(list) == 1));
    }

    @Test
    public void theFilterPageNarrowsTheListByLabelAndOrganisation() throws Exception {
        String owner = "13800000063";
        register(owner);
        ArchiveRoutes.grantLicence(server, owner, 5, inFuture(30));
        assertTrue(finished(add("赵六", "13900000064", ""), "上传成功"));
        ArchiveManagerActivity list = open(ArchiveManagerActivity.class);
        assertTrue(StandIn.await(() -> rows(list) == 1));
        Thread.sleep(1100);
        list.findViewById(R.id.layout_select).performClick();
        Intent pick = opened();
        ArchiveSelectParmsActivity parms = open(ArchiveSelectParmsActivity.class, pick);
        RecyclerView grid = parms.findViewById(com.zalderix.safety.R.id.recyclerView);
        assertTrue(StandIn.await(() -> grid.getAdapter().getItemCount() > 2 && grid.getChildCount() > 2));
        Thread.sleep(1100);
        grid.getChildAt(2).performClick();
        // the organisation page hands its choice to the "AndroidData" bridge, and then clears it
        new AndroidDataClass(parms).androidData("一中队", "7");
        new AndroidDataClass(parms).clearAndroidData();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        parms.findViewById(R.id.submit).performClick();
        Intent chosen = shadowOf(parms).getResultIntent();
        assertEquals(1, shadowOf(parms).getResultCode());
        assertEquals("", chosen.getStringExtra("org"));
        shadowOf(list).receiveResult(pick, 1, chosen);
        assertEquals(View.VISIBLE, list.findViewById(R.id.parms_layout).getVisibility());
        // the list reloads with the filters at once, and on a search by name or phone
        assertTrue("the filters did not reload the list", StandIn.await(() -> rows(list) == 0));
        ((EditText) list.findViewById(R.id.searchtxt)).setText("赵六");
        Thread.sleep(1100);
        list.findViewById(R.id.search).performClick();
        assertTrue("the other label still lists the archive", StandIn.await(() -> rows(list) == 0));
        list.findViewById(R.id.close).performClick();
        assertTrue(StandIn.await(() -> rows(list) == 1));
    }

    @Test
    public void theOfflineCheckAsksForThePersonsPermissionsAndDetection() throws Exception {
        String owner = "13800000064";
        register(owner);
        ArchiveRoutes.grantLicence(server, owner, 5, inFuture(30));
        assertTrue(finished(add("孙七", "13900000065", ""), "上传成功"));
        ArchiveManagerActivity list = open(ArchiveManagerActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> rows(list) == 1 && recycler.getChildCount() == 1));
        recycler.getChildAt(0).performClick();
        AcchiveDetailActivity detail = open(AcchiveDetailActivity.class, opened());
        detail.findViewById(R.id.offline).performClick();
        ArchiveOffLineQueryActivity check = open(ArchiveOffLineQueryActivity.class, opened());
        assertEquals("目标人员: 孙七", ((TextView) check.findViewById(R.id.name)).getText().toString());
        TextView permissions = check.findViewById(R.id.phonemsg);
        // the server knows nothing of the phone yet
        assertTrue(permissions.getText().toString(), StandIn.await(() -> "无异常权限".equals(permissions.getText().toString())));
        assertEquals("暂无", ((TextView) check.findViewById(R.id.phonevalue)).getText().toString());

        // the person's phone reports its position: the next check answers from it
        String reported = ControlBase.minutesAgo(2);
        ControlBase.report("13900000065", 113.62, 34.75, "河南省", reported);
        detail.findViewById(R.id.offline).performClick();
        ArchiveOffLineQueryActivity again = open(ArchiveOffLineQueryActivity.class, opened());
        TextView shown = again.findViewById(R.id.phonemsg);
        assertTrue(shown.getText().toString(), StandIn.await(() -> "①定位权限 : 已开启\n②后台定位 : 已开启\n③账号登录 : 未开启\n".equals(shown.getText().toString())));
        assertEquals("已开机(" + reported + ")", ((TextView) again.findViewById(R.id.phonevalue)).getText().toString());
    }

    @Test
    public void personsOpenFromTheBridgeAndShowTheirTables() throws Exception {
        BridgeActivity bridge = open(BridgeActivity.class);
        bridge.findViewById(R.id.persion).performClick();
        PersionManagerActivity persons = open(PersionManagerActivity.class, opened());
        RecyclerView table = persons.findViewById(com.zalderix.safety.R.id.recyclerView);
        assertEquals(25, table.getAdapter().getItemCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        table.getChildAt(0).findViewById(R.id.operation).performClick();
        PersionDetailActivity detail = open(PersionDetailActivity.class, opened());
        RecyclerView archives = detail.findViewById(com.zalderix.safety.R.id.recyclerView);
        assertEquals(25, archives.getAdapter().getItemCount());
        detail.findViewById(com.zalderix.safety.R.id.edit).performClick();
        assertEquals(ArchiveAddActivity.class.getName(), opened().getComponent().getClassName());
        bridge.findViewById(R.id.manager).performClick();
        assertEquals(ArchiveManagerActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void theCompletedProfileReachesTheAccount() throws Exception {
        String owner = "13800000065";
        register(owner);
        Intent intent = new Intent().putExtra("addData",
                "{\"phone\":\"" + owner + "\",\"name\":\"周八\",\"dw\":\"一中队\",\"zhiwu\":\"民警\",\"area\":\"河南省郑州市\",\"police_type\":\"治安\"}");
        Activity form = open(com.zalderix.police.Activity.AddInfoActivity.class, intent);
        Thread.sleep(1100);
        form.findViewById(R.id.complete).performClick();
        assertTrue(StandIn.await(form::isFinishing));
        assertEquals("一中队", ArchiveRoutes.profile(server, owner).getString("dw"));
    }
}
