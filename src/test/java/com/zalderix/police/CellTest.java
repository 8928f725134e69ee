package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.zalderix.police.Activity.FullMapActivity;
import com.zalderix.police.Activity.ImportDataActivity;
import com.zalderix.police.Activity.JzDetailActivity;
import com.zalderix.police.Activity.JzHistoryActivity;
import com.zalderix.police.Activity.JzQueryActivity;
import com.zalderix.police.Activity.JzTaskActivity;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.DB.Dbqhelper;
import com.zalderix.police.DB.dao.JzInfoDaoImpl;
import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.dao.WifiInfoDaoImpl;
import com.zalderix.police.DB.model.JzInfo;
import com.zalderix.police.DB.model.WifiInfoJz;
import com.zalderix.police.Fragment.FragmentJzQuery;
import com.zalderix.police.Fragment.FragmentJzcjnr;
import com.zalderix.police.Fragment.FragmentPopMobile;
import com.zalderix.police.Fragment.FragmentPopTelecom;
import com.zalderix.police.Fragment.FragmentWifi;
import com.zalderix.police.Fragment.JzHistoryFragment;
import com.zalderix.police.Utils.ExcelUtils;
import com.zalderix.police.Utils.FileUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.View.cellzview.CsvFormView;
import com.zalderix.police.demon.service.CoreService;
import com.zalderix.walkietalkie.base.service.LocService;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.WifiScanResultBuilder;

import server.CellStore;
import server.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cell-station survey tools against the stand-in server, with Robolectric's telephony and Wi-Fi as the device. */
@RunWith(RobolectricTestRunner.class)
public class CellTest {
    /** The first line of the server's import template. */
    private static final String HEADER = "运营商\tLAC/TAC/SID\tNID\tCI/ECGI/BID\t经度\t纬度\t覆盖半径\t地址\n";
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        StandIn.freshEventBus();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // a device in no cell's reach reports an empty list (an ArrayList, as Android's does)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setAllCellInfo(new ArrayList<>());
    }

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

    /** A new account made on the register screen with the code the server sent: logged in, certified when asked. */
    private void account(String phone, boolean certified) throws Exception {
        Activity activity = open(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.mobile)).setText(phone);
        Thread.sleep(1100);   // the screen refuses a tap within a second of the last one
        activity.findViewById(R.id.getCode).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) activity.findViewById(R.id.tv_upper)).setChecked(true);
        ((EditText) activity.findViewById(R.id.code)).setText(server.lastCode(phone));
        Thread.sleep(1100);
        activity.findViewById(R.id.btn_register).performClick();
        assertTrue(StandIn.await(() -> phone.equals(Sputils.get("phone", ""))));
        if (certified) {
            CellStore.certify(server, phone);
        }
    }

    /** Imports a LAC/TAC text file through the import screen: picked from JZData/Import/, then uploaded. */
    private void importFile(String name, String text) throws Exception {
        File dir = new File(FileUtils.getsdcardpath(RuntimeEnvironment.getApplication()) + "JZData/Import/");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        upload(name, R.id.textView, R.id.lac_tac);
    }

    /** Picks the file name of JZData/Import/ with the screen's picker button (text or Excel) into its field, then uploads it. */
    private void upload(String name, int picker, int field) throws Exception {
        int before = CellStore.imports(server).size();
        Activity screen = open(ImportDataActivity.class);
        Thread.sleep(1100);
        screen.findViewById(picker).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name);
        assertEquals(name, ((TextView) screen.findViewById(field)).getText().toString());
        screen.findViewById(R.id.confirm).performClick();
        assertTrue("the upload did not reach the server", StandIn.await(() -> CellStore.imports(server).size() > before));
    }

    private static boolean click(View view, String text) {
        View found = find(view, text);
        return found != null && found.performClick();
    }

    /** The view below view that shows exactly text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return fragment(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            T found = f.getClass() == cls ? cls.cast(f) : fragment(f.getChildFragmentManager().getFragments(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types LAC and CI into the China Mobile tab of the query screen and taps query where it shows. */
    private JzQueryActivity query(String lac, String ci) {
        return query(0, FragmentPopMobile.class, new int[]{R.id.lac_tac, R.id.ci_ecgi}, lac, ci);
    }

    /** Taps the operator's tab (0 移动, 2 电信) of the query screen, types the codes into its page's fields and taps query where it shows. */
    private JzQueryActivity query(int operator, Class<? extends Fragment> page, int[] fields, String... codes) {
        JzQueryActivity screen = open(JzQueryActivity.class);
        ViewGroup tabs = screen.findViewById(R.id.easy_indicator);
        ControlBase.tap(tabs, ((ViewGroup) tabs.getChildAt(0)).getChildAt(operator));
        View tab = fragment(screen, page).getView();
        for (int i = 0; i < fields.length; i++) {
            ((EditText) tab.findViewById(fields[i])).setText(codes[i]);
        }
        for (int i = 0; i < ((ViewGroup) tab).getChildCount(); i++) {   // the query button and the fields' clear marks among them
            assertTrue("the pager cuts its page", ((ViewGroup) tab).getChildAt(i).getHeight() > 0);
        }
        ControlBase.tap(tab, tab.findViewById(R.id.query));
        return screen;
    }

    @Test
    public void anImportedFileUploadsItsStations() throws Exception {
        account("13800000081", false);
        importFile("stations81.txt", HEADER + "0\t4101\t\t81001\t113.65\t34.76\t300\t郑州\n");
        JSONObject record = (JSONObject) CellStore.imports(server).values().stream()
                .filter(r -> "stations81.txt".equals(((JSONObject) r).getString("name"))).findFirst().orElse(null);
        assertNotNull(record);
        assertEquals(1, record.getIntValue("stations"));
        assertEquals("13800000081", record.getString("phone"));
        // the template the rows follow downloads to JZData/DownLoad/
        Activity screen = open(ImportDataActivity.class);
        screen.findViewById(R.id.download).performClick();
        File template = new File(FileUtils.getsdcardpath(screen) + "JZData/DownLoad/template.txt");
        assertTrue("no template", StandIn.await(() -> template.length() > 0));
        assertTrue(new String(Files.readAllBytes(template.toPath()), StandardCharsets.UTF_8).startsWith("运营商"));
    }

    @Test
    public void theExcelTemplateFilledInAndImportedGivesItsStations() throws Exception {
        account("13800000089", true);
        Activity screen = open(ImportDataActivity.class);
        ((RadioButton) screen.findViewById(R.id.unicome)).setChecked(true);
        screen.findViewById(R.id.download).performClick();
        File template = new File(FileUtils.getsdcardpath(screen) + "JZData/DownLoad/template.xlsx");
        assertTrue("no Excel template", StandIn.await(() -> template.length() > 0));
        File filled = new File(FileUtils.getsdcardpath(screen) + "JZData/Import/stations89.xlsx");
        filled.getParentFile().mkdirs();
        try (InputStream in = Files.newInputStream(template.toPath()); Workbook book = WorkbookFactory.create(in);
             OutputStream out = Files.newOutputStream(filled.toPath())) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("LAC/TAC/SID", sheet.getRow(0).getCell(1).getStringCellValue());
            Row row = sheet.createRow(1);
            double[] numbers = {0, 4109, 0, 89001, 113.68, 34.79, 300};
            for (int i = 0; i < numbers.length; i++) {
                row.createCell(i).setCellValue(numbers[i]);
            }
            row.createCell(7).setCellValue("郑州北");
            book.write(out);
        }
        upload("stations89.xlsx", R.id.textView_excel, R.id.excel);
        ShadowToast.reset();
        query("4109", "89001");
        // shown, though maybe not last: the download's second toast comes a second after its first
        assertTrue("no station shown", StandIn.await(() -> ShadowToast.showedToast("查询成功，已为您展示")));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    public void aQueryTypedInShowsTheStandInsStation() throws Exception {
        account("13800000082", true);
        importFile("stations82.txt", HEADER + "0\t4102\t\t82001\t113.66\t34.77\t500\t郑州东\n11\t13824\t5\t82002\t113.67\t34.78\t500\t郑州南\n");
        ShadowToast.reset();
        query("4102", "82001");
        assertTrue("no station shown", StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
        // China Telecom's tab: SID, NID and BID, its query button below the three fields
        ShadowToast.reset();
        query(2, FragmentPopTelecom.class, new int[]{R.id.sid_tac, R.id.Nid, R.id.bid}, "13824", "5", "82002");
        assertTrue("no CDMA station shown", StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aFoundStationIsKeptInTheQueryHistory() throws Exception {
        account("13800000086", true);
        importFile("stations86.txt", HEADER + "0\t4106\t\t86001\t113.67\t34.78\t400\t郑州西\n");
        JzQueryActivity screen = query("4106", "86001");
        assertTrue(StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
        screen.findViewById(R.id.history).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JzHistoryActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<JzHistoryActivity> history = Robolectric.buildActivity(JzHistoryActivity.class, next).setup();
        screens.add(history);
        RecyclerView days = fragment(history.get(), JzHistoryFragment.class).getView().findViewById(R.id.rv);
        assertTrue("the query is not in the history", StandIn.await(() -> days.getAdapter().getItemCount() == 1));
    }

    @Test
    public void theDriveTestPageShowsTheServingCellAndTheWifiAround() throws Exception {
        List<CellInfo> cells = new ArrayList<>();
        cells.add(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4107).setCi(87001).setPci(7).setEarfcn(1300).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).setRsrq(-10).build()).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setAllCellInfo(cells);
        List<android.net.wifi.ScanResult> spots = new ArrayList<>();
        spots.add(new WifiScanResultBuilder().setSsid("\"survey-ap\"").setBssid("aa:bb:cc:00:00:07").setRssi(-55).setFrequency(2412).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(spots);
        JzQueryActivity screen = open(JzQueryActivity.class);
        ((CheckBox) screen.findViewById(R.id.bjQuery)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the pages scan a second after they open
        assertNotNull("serving cell not shown", find(fragment(screen, FragmentJzcjnr.class).getView(), "tac:  4107"));
        assertTrue("Wi-Fi not listed", cells(fragment(screen, FragmentWifi.class).getView().findViewById(R.id.csv_form_wifi_list)).contains("survey-ap"));
    }

    @Test
    public void aCoordinateLookupFromTheQueryMenuShowsThePoint() throws Exception {
        account("13800000087", true);
        JzQueryActivity screen = open(JzQueryActivity.class);
        screen.findViewById(R.id.advanceQuery).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 1, 1);   // 经纬度查询
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<EditText> inputs = new ArrayList<>();
        collectEditTexts(form, inputs);
        inputs.get(0).setText("113.65");
        inputs.get(1).setText("34.76");
        ShadowToast.reset();
        click(form, "查询");
        assertTrue("no point shown", StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aQueryIsRefusedWithoutLacOrCertificationOrForAnUnknownStation() throws Exception {
        account("13800000083", false);
        ShadowToast.reset();
        query("", "83001");
        assertEquals("请输入查询条件", ShadowToast.getTextOfLatestToast());
        // not certified: the server answers 202 and the certification dialog opens
        query("4103", "83001");
        assertTrue(StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // a LAC outline is refused the same way, with the server's message
        JzQueryActivity outlined = outline("4103");
        assertTrue(StandIn.await(() -> "请先完成实名认证后再查询基站".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(drawn(outlined, Polygon.class).isEmpty());
        CellStore.certify(server, "13800000083");
        query("4103", "83001");
        assertTrue(StandIn.await(() -> "未查询到采集点信息，请确认该基站所属运营商".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The device's last known position (WGS84), as the location service reads it. */
    private static void here(double lon, double lat) throws Exception {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // the process keeps one location client; an earlier test's one would read that test's device
        Field client = LocService.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
    }

    /** The overlays of a kind on the query screen's map. */
    private static <T extends Overlay> List<T> drawn(JzQueryActivity screen, Class<T> kind) {
        return ControlBase.overlays(fragment(screen, FragmentJzQuery.class).getView().findViewById(R.id.map), kind);
    }

    @Test
    public void aSurroundingAreaQueryShowsTheOperatorsStationsWithinTheDistance() throws Exception {
        account("13800000091", true);
        importFile("stations91.txt", HEADER + "0\t4111\t\t91001\t114.3000\t30.6000\t300\t武汉\n"
                + "0\t4111\t\t91002\t114.3800\t30.6500\t300\t武汉东\n1\t4111\t\t91003\t114.3000\t30.6000\t300\t武汉\n");
        here(114.3000, 30.6000);
        JzQueryActivity screen = open(JzQueryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();   // the first fix is the query's centre
        screen.findViewById(R.id.around).performClick();
        View form = ControlBase.popup();
        ((EditText) form.findViewById(R.id.input)).setText("郑州");
        SeekBar distance = form.findViewById(R.id.seekBar);
        distance.setProgress(distance.getMax());
        form.findViewById(R.id.query).performClick();
        // China Mobile's station at the spot; the one 9 km away and China Unicom's are left out
        assertTrue("no station shown", StandIn.await(() -> drawn(screen, Marker.class).size() == 1));
        Thread.sleep(300);
        assertEquals(1, drawn(screen, Marker.class).size());
    }

    @Test
    public void anAreaQueryFindsTheCellInThePickedDistrictOnly() throws Exception {
        account("13800000092", true);
        importFile("stations92.txt", HEADER + "0\t4112\t\t92001\t113.66\t34.77\t300\t河南省郑州市金水区花园路\n"
                + "0\t4113\t\t92001\t113.60\t34.72\t300\t河南省郑州市二七区大学路\n");
        JzQueryActivity screen = open(JzQueryActivity.class);
        screen.findViewById(R.id.areaQuery).performClick();
        View form = ControlBase.popup();
        form.findViewById(R.id.ecgi).performClick();
        ControlBase.pickFirstRegion();
        assertEquals("河南省郑州市金水区", ((TextView) form.findViewById(R.id.ecgi)).getText().toString());
        ((EditText) form.findViewById(R.id.address)).setText("92001");
        form.findViewById(R.id.query).performClick();
        assertTrue("no station shown", StandIn.await(() -> drawn(screen, Marker.class).size() == 1));
        Thread.sleep(300);
        assertEquals(1, drawn(screen, Marker.class).size());
    }

    @Test
    public void anAdvancedQueryAnswersEachLineInOrder() throws Exception {
        account("13800000093", true);
        importFile("stations93.txt", HEADER + "0\t4114\t\t93001\t113.66\t34.77\t300\t郑州\n");
        JzQueryActivity screen = open(JzQueryActivity.class);
        screen.findViewById(R.id.advanceQuery).performClick();
        ((ListView) ControlBase.popup()).performItemClick(null, 0, 0);   // 高级查询
        Dialog form = ShadowDialog.getLatestDialog();
        EditText lines = form.findViewById(R.id.edit);
        // a station, the same cell without its LAC (4G), and a cell the server does not hold
        lines.setText("4114,93001\n,93001\n4114,93009");
        form.findViewById(R.id.query).performClick();
        assertTrue(StandIn.await(() -> "4114,93001@查询成功\n,93001@查询成功\n4114,93009@查询失败".equals(lines.getText().toString())));
        assertEquals(2, CellStore.history(server, "13800000093").size());
    }

    @Test
    public void aLacIsOutlinedFromItsStations() throws Exception {
        account("13800000094", true);
        importFile("stations94.txt", HEADER + "0\t4115\t\t94001\t113.60\t34.70\t300\t河南省郑州市金水区\n"
                + "0\t4115\t\t94002\t113.70\t34.70\t300\t河南省郑州市金水区\n0\t4115\t\t94003\t113.65\t34.80\t300\t河南省郑州市二七区\n"
                + "0\t4115\t\t94004\t113.65\t34.75\t300\t河南省郑州市二七区\n0\t4116\t\t94005\t113.00\t34.00\t300\t河南省郑州市\n");
        JzQueryActivity screen = outline("4115");
        // the LAC's outline: the three outer stations of 4115; the inner one and LAC 4116 are not on it
        assertTrue("no outline", StandIn.await(() -> drawn(screen, Polygon.class).size() == 1));
        assertEquals(3, drawn(screen, Polygon.class).get(0).getPoints().size());
    }

    /** Asks for the outline of a LAC from the query screen's menu (大区刻画). */
    private JzQueryActivity outline(String lac) {
        JzQueryActivity screen = open(JzQueryActivity.class);
        screen.findViewById(R.id.advanceQuery).performClick();
        ((ListView) ControlBase.popup()).performItemClick(null, 2, 2);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<EditText> inputs = new ArrayList<>();
        collectEditTexts(form, inputs);
        inputs.get(0).setText(lac);
        click(form, "查询");
        return screen;
    }

    @Test
    public void aHistoryRowIsShownAgainAsTheServerNowHoldsItAndDeleted() throws Exception {
        String phone = "13800000095";
        account(phone, true);
        importFile("stations95.txt", HEADER + "0\t4117\t\t95001\t113.67\t34.78\t400\t郑州西\n");
        query("4117", "95001");
        assertTrue(StandIn.await(() -> CellStore.history(server, phone).size() == 1));
        // the station moves; showing the row on the map again fetches it as it is now
        importFile("stations95b.txt", HEADER + "0\t4117\t\t95001\t113.68\t34.79\t400\t郑州西新址\n");
        ActivityController<JzHistoryActivity> history = Robolectric.buildActivity(JzHistoryActivity.class).setup();
        screens.add(history);
        View row = historyRow(history.get());
        row.findViewById(R.id.gotoMap).performClick();
        assertTrue(StandIn.await(() -> history.get().isFinishing()));
        assertEquals("郑州西新址", CellStore.history(server, phone).get(0).getString("address"));

        ActivityController<JzHistoryActivity> again = Robolectric.buildActivity(JzHistoryActivity.class).setup();
        screens.add(again);
        historyRow(again.get()).findViewById(R.id.delete).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(StandIn.await(() -> CellStore.history(server, phone).isEmpty()));
        assertTrue(StandIn.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the map at its centre, where the screen moved it for its last result; → the dialog that opens. */
    private static View tapMap(JzQueryActivity screen) {
        View map = fragment(screen, FragmentJzQuery.class).getView().findViewById(R.id.map);
        ControlBase.touch(map, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f);
        ControlBase.touch(map, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A certified account imports the rows and queries the station lac, ci; → the query screen showing it. */
    private JzQueryActivity shown(String phone, String rows, String lac, String ci) throws Exception {
        account(phone, true);
        importFile("stations" + ci + ".txt", HEADER + rows);
        JzQueryActivity screen = query(lac, ci);
        assertTrue(StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
        return screen;
    }

    @Test
    public void aNoteOnAFoundStationIsKeptWithThatQuery() throws Exception {
        String phone = "13800000096";
        JzQueryActivity screen = shown(phone, "0\t4118\t\t96001\t113.69\t34.80\t300\t郑州北\n", "4118", "96001");
        tapMap(screen).findViewById(R.id.noticeLayout).performClick();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<EditText> inputs = new ArrayList<>();
        collectEditTexts(card, inputs);
        inputs.get(0).setText("东门旁");
        click(card, "保存");
        assertTrue(StandIn.await(() -> "备注已保存".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("东门旁", CellStore.history(server, phone).get(0).getString("casrRemark"));
    }

    @Test
    public void aStationInChinaOpensItsStreetViewAndOneAbroadHasNone() throws Exception {
        JzQueryActivity screen = shown("13800000097", "0\t4119\t\t97001\t113.70\t34.81\t300\t郑州\n0\t4119\t\t97002\t2.35\t48.85\t300\t巴黎\n",
                "4119", "97001");
        tapMap(screen).findViewById(R.id.streetView).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullMapActivity.class.getName(), next.getComponent().getClassName());
        screens.add(Robolectric.buildActivity(FullMapActivity.class, next).setup());
        ShadowToast.reset();
        JzQueryActivity abroad = query("4119", "97002");
        assertTrue(StandIn.await(() -> "查询成功，已为您展示".equals(ShadowToast.getTextOfLatestToast())));
        tapMap(abroad).findViewById(R.id.streetView).performClick();
        assertEquals("该地点暂无街景信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapSwitchesToSatelliteAndMeasuresBetweenTwoTaps() throws Exception {
        JzQueryActivity screen = open(JzQueryActivity.class);
        View page = fragment(screen, FragmentJzQuery.class).getView();
        page.findViewById(R.id.satellite).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the buttons take the next tap once the looper has run
        assertEquals("标准", ((TextView) page.findViewById(R.id.mapType)).getText().toString());
        page.findViewById(R.id.distance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请在地图上点击起止点", ShadowToast.getTextOfLatestToast());
        View map = page.findViewById(R.id.map);
        for (float x : new float[]{map.getWidth() / 4f, map.getWidth() * 3 / 4f}) {
            ControlBase.touch(map, MotionEvent.ACTION_DOWN, x, map.getHeight() / 2f);
            ControlBase.touch(map, MotionEvent.ACTION_UP, x, map.getHeight() / 2f);
        }
        assertEquals(1, drawn(screen, Polyline.class).size());
    }

    @Test
    public void theHistoryReloadsOnAPullAndShowsTheTickedRowsOnTheMap() throws Exception {
        String phone = "13800000098";
        JzQueryActivity screen = shown(phone, "0\t4120\t\t98001\t113.61\t34.71\t300\t郑州\n0\t4120\t\t98002\t113.62\t34.72\t300\t郑州\n",
                "4120", "98001");
        screen.findViewById(R.id.history).performClick();
        ActivityController<JzHistoryActivity> history = Robolectric.buildActivity(JzHistoryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        screens.add(history);
        View page = fragment(history.get(), JzHistoryFragment.class).getView();
        RecyclerView days = page.findViewById(R.id.rv);
        assertTrue(StandIn.await(() -> days.getAdapter().getItemCount() == 1));
        // a second query meanwhile; pulling the list down loads it too
        query("4120", "98002");
        assertTrue(StandIn.await(() -> CellStore.history(server, phone).size() == 2));
        View pull = page.findViewById(R.id.refreshLayout);
        ControlBase.touch(pull, MotionEvent.ACTION_DOWN, 100, 10);
        ControlBase.touch(pull, MotionEvent.ACTION_MOVE, 100, 300);
        ControlBase.touch(pull, MotionEvent.ACTION_UP, 100, 300);
        assertTrue("not reloaded", StandIn.await(() -> ((RecyclerView) ControlBase.row(days, 0).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2));
        // batch: tick both rows and show them on the map together
        int before = drawn(screen, Marker.class).size();
        page.findViewById(R.id.batchOperation).performClick();
        for (int i = 0; i < 2; i++) {
            ControlBase.row(ControlBase.row(days, 0).findViewById(R.id.recycler_view), i).findViewById(R.id.checkImage).performClick();
        }
        page.findViewById(R.id.confirm).performClick();
        assertTrue(history.get().isFinishing());
        assertEquals(before + 2, drawn(screen, Marker.class).size());
    }

    /** The first query row of the history screen's first day. */
    private static View historyRow(JzHistoryActivity screen) throws Exception {
        RecyclerView days = fragment(screen, JzHistoryFragment.class).getView().findViewById(R.id.rv);
        assertTrue(StandIn.await(() -> days.getAdapter().getItemCount() == 1));
        RecyclerView rows = ControlBase.row(days, 0).findViewById(R.id.recycler_view);
        return ControlBase.row(rows, 0);
    }

    /** Starts and then stops a collection task named name on the task screen. */
    private static void runTask(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.task_name)).setText(name);
        screen.findViewById(R.id.bt_task_start).performClick();
        assertTrue(Utils.isInTask);
        assertEquals(name, Utils.taskName);
        screen.findViewById(R.id.bt_task_start).performClick();
        assertTrue(!Utils.isInTask);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));   // the button comes back after a second
    }

    /** One pass of the survey for a task, as the collector writes it into queue.db: a cell and a Wi-Fi. */
    private static void record(String task, String phone, String lac, String ci, String bssid) {
        SQLiteDatabase db = new Dbqhelper(RuntimeEnvironment.getApplication(), "queue.db").getWritableDatabase();
        JzInfoDaoImpl.getInstance().insert(db, new JzInfo(lac, ci, "", "4G", "中国移动", "-85", "1300", "7", 113.6, 34.7,
                "2026-12-15 10:00:00", task, phone, "460", "00", "0", "郑州", "-10", "12", "B3", "LTE", "手机卡1"));
        WifiInfoDaoImpl.getInstance().insert(db, new WifiInfoJz(0, bssid, "wifi-" + ci, "-60db", "2412 ", "1 ",
                113.6, 34.7, "2026-12-15 10:00:00", task, phone, "郑州", "[WPA2-PSK]", "其他厂商"));
        db.close();
    }

    private static int stations(String task, String phone) {
        SQLiteDatabase db = new Dbqhelper(RuntimeEnvironment.getApplication(), "queue.db").getReadableDatabase();
        int n = JzInfoDaoImpl.getInstance().getCountByTask(db, task, phone) + WifiInfoDaoImpl.getInstance().getCountByTask(db, task, phone);
        int tasks = TaskInfoDaoImpl.getInstance().checkAdd(db, task, phone) ? 1 : 0;
        db.close();
        return n + 100 * tasks;
    }

    @Test
    public void aTaskIsCreatedStartedStoppedAndDeletedWithItsOwnData() throws Exception {
        String phone = "13800000084";
        account(phone, false);
        Activity screen = open(JzTaskActivity.class);
        runTask(screen, "巡检一");
        runTask(screen, "巡检二");
        record("巡检一", phone, "4104", "84001", "aa:bb:cc:00:00:01");
        record("巡检二", phone, "4104", "84002", "aa:bb:cc:00:00:02");
        // the list holds the earlier tasks; a long press on 巡检一 deletes it with its data only
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the screen reloads its list
        ListView list = screen.findViewById(R.id.task_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, stations("巡检一", phone));
        assertEquals(102, stations("巡检二", phone));
    }

    @Test
    public void aRunningTaskRecordsTheServingCellAtTheDevicesPosition() throws Exception {
        String phone = "13800000088";
        account(phone, false);
        List<CellInfo> cells = new ArrayList<>();
        cells.add(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00").setTac(4108).setCi(88001).setPci(8).setEarfcn(1300).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-85).setRsrq(-10).build()).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setAllCellInfo(cells);
        List<android.net.wifi.ScanResult> spots = new ArrayList<>();   // an access point of a maker oui.db knows
        spots.add(new WifiScanResultBuilder().setSsid("\"survey-88\"").setBssid("00:e0:fc:00:00:88").setRssi(-60).setFrequency(2412).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setScanResults(spots);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(34.7466);
        here.setLongitude(113.6253);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // the process keeps one location client; an earlier test's one would read that test's device
        Field client = LocService.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        // the main screen (its home page runs the survey passes) and the core service (positions)
        screens.add(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("finalresult", Sputils.get("finalresult", ""))).setup());
        Robolectric.buildService(CoreService.class).create();

        Activity tasks = open(JzTaskActivity.class);
        ((EditText) tasks.findViewById(R.id.task_name)).setText("路测二");
        tasks.findViewById(R.id.bt_task_start).performClick();
        assertTrue("the running task recorded nothing", StandIn.await(() -> stations("路测二", phone) == 102));
        SQLiteDatabase db = new Dbqhelper(RuntimeEnvironment.getApplication(), "queue.db").getReadableDatabase();
        // at the device's own (WGS-84) position, within a few metres
        try (Cursor row = db.rawQuery("SELECT cid, lon, lat FROM station WHERE task = ?", new String[]{"路测二"})) {
            assertTrue(row.moveToFirst());
            assertEquals("88001", row.getString(0));
            assertEquals(113.6253, row.getDouble(1), 0.0001);
            assertEquals(34.7466, row.getDouble(2), 0.0001);
        }
        try (Cursor row = db.rawQuery("SELECT operator FROM wifi WHERE task = ?", new String[]{"路测二"})) {
            assertTrue(row.moveToFirst());
            assertEquals("华为", row.getString(0));
        }
        db.close();
        tasks.findViewById(R.id.bt_task_start).performClick();   // stops the task
        assertTrue(!Utils.isInTask);
    }

    @Test
    public void aTasksDetailShowsItsRecordsExportsThemAndPutsThemOnTheMap() throws Exception {
        String phone = "13800000085";
        account(phone, false);
        Activity tasks = open(JzTaskActivity.class);
        runTask(tasks, "路测一");
        runTask(tasks, "路测二");
        record("路测一", phone, "4105", "85001", "aa:bb:cc:00:00:03");
        record("路测一", phone, "4105", "85002", "aa:bb:cc:00:00:04");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ListView list = tasks.findViewById(R.id.task_list);
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<JzDetailActivity> controller = Robolectric.buildActivity(JzDetailActivity.class, next).setup();
        screens.add(controller);
        JzDetailActivity detail = controller.get();
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycle_jz)).getAdapter().getItemCount());
        detail.findViewById(R.id.export).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<EditText> inputs = new ArrayList<>();
        collectEditTexts(dialog.getWindow().getDecorView(), inputs);
        inputs.get(0).setText("export85");
        click(dialog.getWindow().getDecorView(), "导出");
        File[] files = new File(FileUtils.getsdcardpath(detail) + ExcelUtils.EXPORT_DIR).listFiles((d, n) -> n.startsWith("export85_基站_"));
        assertEquals(1, files.length);
        List<String> rows = Files.readAllLines(files[0].toPath(), StandardCharsets.UTF_8);
        assertEquals(3, rows.size());
        assertTrue(rows.get(1).startsWith("4105\t85001\t"));
        assertTrue(rows.get(2).startsWith("4105\t85002\t"));
        // show on map: the query screen opens and draws the task's stations
        ShadowToast.reset();
        detail.findViewById(R.id.bt_add_to_map).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screens.add(Robolectric.buildActivity(JzQueryActivity.class, map).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("查询成功，已为您展示", ShadowToast.getTextOfLatestToast());
    }

    /** The texts of the cells a table view draws. */
    @SuppressWarnings("unchecked")
    private static List<String> cells(CsvFormView table) throws Exception {
        java.lang.reflect.Field field = CsvFormView.class.getDeclaredField("contentLayouts");
        field.setAccessible(true);
        List<String> texts = new ArrayList<>();
        for (android.text.StaticLayout cell : (List<android.text.StaticLayout>) field.get(table)) {
            texts.add(cell.getText().toString());
        }
        return texts;
    }

    private static void collectEditTexts(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectEditTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
