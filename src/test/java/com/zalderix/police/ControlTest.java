package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polygon;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.zalderix.police.Activity.FullMapActivity;
import com.zalderix.police.Activity.SensitiveListActivity;
import com.zalderix.police.Activity.SensitiveMapsActivity;
import com.zalderix.police.Activity.SensitiveOnePersonWarnActivity;
import com.zalderix.police.Activity.SensitiveSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ControlSeed;

/** Mobile-terminal control: one person's warnings and sign-ins, geo-fence rules through the form and map, street panorama. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest extends ControlBase {

    @Test
    public void onePersonsWarningsAndSignInsListWithCountsAndAWarningOpensItsPlaceMarkedRead() throws Exception {
        String personPhone = phone();
        String person = ControlSeed.person(server, user, "张三", personPhone, "Android");
        assertEquals(200, addRule(person, "o", "circle", "116.0,39.0", "1000", ""));
        report(personPhone, 116.0, 39.0, "北京市", minutesAgo(3));        // inside the circle: no warning
        String outside = minutesAgo(2);
        report(personPhone, 116.1, 39.0, "北京市", outside);               // about 8.6 km away: left the area

        Activity screen = open(SensitiveOnePersonWarnActivity.class, new Intent(app, SensitiveOnePersonWarnActivity.class)
                .putExtra("intentFlag", "warning").putExtra("name", "张三").putExtra("phone", personPhone).putExtra("id", person));
        TextView warnings = screen.findViewById(R.id.message);
        assertTrue(StandIn.await(() -> "1".equals(warnings.getText().toString())));
        RecyclerView list = screen.findViewById(R.id.rv11);
        assertEquals(personPhone, ((TextView) row(list, 0).findViewById(R.id.itemCall)).getText().toString());

        screen.findViewById(R.id.tips3).performClick();
        TextView signIns = screen.findViewById(R.id.message1);
        assertTrue(StandIn.await(() -> "2".equals(signIns.getText().toString())));

        screen.findViewById(R.id.tips2).performClick();
        assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() == 1));
        Thread.sleep(1100);   // the row refuses a tap within a second of the last one
        row(list, 0).findViewById(R.id.see).performClick();
        Intent toMap = started();
        assertEquals(SensitiveMapsActivity.class.getName(), toMap.getComponent().getClassName());
        String warningId = ControlSeed.rules(server, user).get(0).getString("id") + "-" + outside;
        assertTrue(StandIn.await(() -> ControlSeed.isRead(server, warningId)));
        assertTrue(toMap.getStringExtra("makeArray").contains("北京市中路1号"));

        MapView map = open(SensitiveMapsActivity.class, toMap).findViewById(R.id.mMapView);
        assertEquals(1, overlays(map, Marker.class).size());
        assertEquals(1000, overlays(map, Circle.class).get(0).getRadius());
    }

    /** The rule form with the account's one person picked, a warning kind (ins: in, go: out), today to tomorrow and an area kind (ins: map, go: region). */
    private Activity ruleForm(int warnKind, int areaKind) throws Exception {
        Activity form = open(SensitiveSettingActivity.class, new Intent(app, SensitiveSettingActivity.class).putExtra("intentFlag", "normal"));
        form.findViewById(R.id.senPerson).performClick();
        RecyclerView persons = popup().findViewById(R.id.personRecy);
        assertTrue(StandIn.await(() -> persons.getAdapter().getItemCount() == 1));
        row(persons, 0).findViewById(R.id.itemName).performClick();
        form.findViewById(R.id.warningPerson).performClick();
        popup().findViewById(warnKind).performClick();
        ((TextView) form.findViewById(R.id.showStartTime)).setText(day(0));
        ((TextView) form.findViewById(R.id.showEndTime)).setText(day(1));
        form.findViewById(R.id.clickSelect).performClick();
        popup().findViewById(areaKind).performClick();
        return form;
    }

    @Test
    public void aRuleDrawnOnTheMapIsStoredListedAndRedrawn() throws Exception {
        String personPhone = phone();
        String person = ControlSeed.person(server, user, "李四", personPhone, "Android");
        Activity form = ruleForm(R.id.ins, R.id.ins);

        // drag a rectangle on the area map and name it
        form.findViewById(R.id.mapClick).performClick();
        Activity areaMap = open(SensitiveMapsActivity.class, started());
        areaMap.findViewById(R.id.square).performClick();
        MapView mapView = areaMap.findViewById(R.id.mMapView);
        touch(mapView, MotionEvent.ACTION_DOWN, 40, 40);
        touch(mapView, MotionEvent.ACTION_MOVE, 200, 220);
        touch(mapView, MotionEvent.ACTION_UP, 200, 220);
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.area_name_et)).setText("东门");
        naming.findViewById(R.id.area_ok_tv).performClick();
        assertTrue(areaMap.isFinishing());
        assertEquals("东门", ((TextView) form.findViewById(R.id.tips8)).getText().toString());

        form.findViewById(R.id.confrim).performClick();
        assertTrue(StandIn.await(() -> ControlSeed.rules(server, user).size() == 1));
        JSONObject rule = ControlSeed.rules(server, user).get(0);
        assertEquals(person, rule.getString("warnUserId"));
        assertEquals("i", rule.getString("warnType"));
        assertEquals("rectangle", rule.getString("geomType"));
        assertEquals(4, rule.getString("geom").split(";").length);
        assertTrue(StandIn.await(form::isFinishing));

        // listed; a tap opens it in the form's edit mode, whose area redraws on the map
        form.findViewById(R.id.payRecode).performClick();
        Activity rules = open(SensitiveListActivity.class, started());
        RecyclerView ruleList = rules.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> ruleList.getAdapter().getItemCount() == 1));
        TextView ruleRow = row(ruleList, 0).findViewById(R.id.itemName);
        assertTrue(ruleRow.getText().toString().startsWith("李四 入区预警 " + day(0)));
        ruleRow.performClick();
        Activity edit = open(SensitiveSettingActivity.class, started());
        assertEquals("李四", ((TextView) edit.findViewById(R.id.senPerson)).getText().toString());
        edit.findViewById(R.id.seeMap).performClick();
        MapView redrawn = open(SensitiveMapsActivity.class, started()).findViewById(R.id.mMapView);
        assertEquals(4, overlays(redrawn, Polygon.class).get(0).getPoints().size());
        edit.findViewById(R.id.warningPerson).performClick();
        popup().findViewById(R.id.go).performClick();
        edit.findViewById(R.id.confrim).performClick();
        assertTrue(StandIn.await(() -> "o".equals(ControlSeed.rules(server, user).get(0).getString("warnType"))));
        assertEquals(1, ControlSeed.rules(server, user).size());
    }

    @Test
    public void aRuleByProvinceCityAndCountyIsPickedFromTheServersRegionsAndStored() throws Exception {
        String person = ControlSeed.person(server, user, "赵六", phone(), "Android");
        Activity form = ruleForm(R.id.go, R.id.go);   // out of an area given by region
        // the picker walks the server's region tree: province, then its cities, then their districts
        form.findViewById(R.id.cityClick).performClick();
        pickFirstRegion();
        assertEquals("河南省郑州市金水区", ((TextView) form.findViewById(R.id.cityClick)).getText().toString());

        form.findViewById(R.id.confrim).performClick();
        assertTrue(StandIn.await(() -> ControlSeed.rules(server, user).size() == 1));
        JSONObject rule = ControlSeed.rules(server, user).get(0);
        assertEquals(person, rule.getString("warnUserId"));
        assertEquals("area", rule.getString("geomType"));
        assertEquals("河南省郑州市金水区", rule.getString("province") + rule.getString("city") + rule.getString("county"));
    }

    @Test
    public void aRuleWithoutAPersonOrAnAreaIsRefusedBeforeItIsSent() throws Exception {
        ControlSeed.person(server, user, "王五", phone(), "Android");
        Activity form = open(SensitiveSettingActivity.class, new Intent(app, SensitiveSettingActivity.class).putExtra("intentFlag", "normal"));
        ((TextView) form.findViewById(R.id.showStartTime)).setText(day(0));
        ((TextView) form.findViewById(R.id.showEndTime)).setText(day(1));
        form.findViewById(R.id.warningPerson).performClick();
        popup().findViewById(R.id.go).performClick();
        form.findViewById(R.id.confrim).performClick();
        assertEquals("请选择目标人员", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.senPerson).performClick();
        RecyclerView persons = popup().findViewById(R.id.personRecy);
        assertTrue(StandIn.await(() -> persons.getAdapter().getItemCount() == 1));
        row(persons, 0).findViewById(R.id.itemName).performClick();
        form.findViewById(R.id.confrim).performClick();
        assertEquals("请点击选择行政区划", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.clickSelect).performClick();
        popup().findViewById(R.id.ins).performClick();
        form.findViewById(R.id.confrim).performClick();
        assertEquals("请在地图选区", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertTrue(ControlSeed.rules(server, user).isEmpty());
    }

    @Test
    public void backFromTheLocationSettingsWithoutGpsTheMapAsksAgain() throws Exception {
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity map = open(SensitiveMapsActivity.class, new Intent(app, SensitiveMapsActivity.class).putExtra("intentFlag", "normal"));
        Dialog asked = ShadowDialog.getLatestDialog();
        TalkBase.find(asked.getWindow().getDecorView(), view -> view instanceof TextView && "去开启".contentEquals(((TextView) view).getText())).performClick();
        Intent settings = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(map).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame("the map did not check the GPS again", asked, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void streetPanoramaOpensAtTheGivenPlace() {
        Activity panorama = open(FullMapActivity.class, new Intent(app, FullMapActivity.class).putExtra("lont", 116.404).putExtra("lat", 39.915));
        double[] at = ((PanoramaView) panorama.findViewById(R.id.panorama)).getPanoramaPosition();
        assertEquals(116.404, at[0], 1e-9);
        assertEquals(39.915, at[1], 1e-9);
    }
}
