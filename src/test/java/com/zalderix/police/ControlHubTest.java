package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.zalderix.police.Activity.ArchiveManagerActivity;
import com.zalderix.police.Activity.SensitiveMapsPopActivity2;
import com.zalderix.police.Activity.SensitivePersonActivity;
import com.zalderix.police.Activity.SensitiveSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.ControlSeed;

/** The control hub with its warning and sign-in tabs, and the monitored-persons map. */
@RunWith(RobolectricTestRunner.class)
public class ControlHubTest extends ControlBase {

    @Test
    public void theHubCountsWarningsAndSignInsAndOpensTheMapAndTheRuleForm() throws Exception {
        String personPhone = phone();
        String person = ControlSeed.person(server, user, "赵六", personPhone, "Android");
        assertEquals(200, addRule(person, "o", "area", "", "0", "上海市"));
        report(personPhone, 116.4, 39.9, "北京市", minutesAgo(5));    // out of the province: a warning
        report(personPhone, 121.47, 31.23, "上海市", minutesAgo(4));  // in it: none

        Activity hub = open(SensitivePersonActivity.class, new Intent(app, SensitivePersonActivity.class).putExtra("intentFlag", "normal"));
        TextView warnings = hub.findViewById(R.id.message);
        TextView signIns = hub.findViewById(R.id.message1);
        assertTrue(StandIn.await(() -> "1".equals(warnings.getText().toString()) && "2".equals(signIns.getText().toString())));

        hub.findViewById(R.id.goMap).performClick();
        assertEquals(SensitiveMapsPopActivity2.class.getName(), started().getComponent().getClassName());
        hub.findViewById(R.id.payRecode).performClick();
        Intent toForm = started();
        assertEquals(SensitiveSettingActivity.class.getName(), toForm.getComponent().getClassName());
        assertEquals("normal", toForm.getStringExtra("intentFlag"));
    }

    @Test
    public void theArchiveListCountsEachPersonsUnreadWarnings() throws Exception {
        String personPhone = phone();
        String person = ControlSeed.person(server, user, "周八", personPhone, "Android");
        assertEquals(200, addRule(person, "o", "area", "", "0", "上海市"));
        report(personPhone, 116.4, 39.9, "北京市", minutesAgo(5));   // out of the province: two warnings
        report(personPhone, 116.5, 39.9, "北京市", minutesAgo(4));
        Activity archives = open(ArchiveManagerActivity.class, new Intent(app, ArchiveManagerActivity.class));
        RecyclerView list = archives.findViewById(R.id.recyclerView);
        assertTrue(StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.warn)).getText().toString());
    }

    static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    static TextView textIn(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPersonsReportedPositionsShowOnTheMapAndAsATrajectory() throws Exception {
        String personPhone = phone();
        ControlSeed.person(server, user, "孙七", personPhone, "Android");
        report(personPhone, 116.30, 39.90, "北京市", minutesAgo(30));
        report(personPhone, 116.35, 39.92, "北京市", minutesAgo(20));
        report(personPhone, 116.40, 39.95, "北京市", minutesAgo(10));

        Activity map = open(SensitiveMapsPopActivity2.class, new Intent(app, SensitiveMapsPopActivity2.class).putExtra("intentFlag", "Activity"));
        MapView mapView = map.findViewById(R.id.mMapView);
        map.findViewById(com.zalderix.safety.R.id.payRecode).performClick();
        Dialog panel = dialogWith(R.id.notice_list_recycle);
        RecyclerView persons = panel.findViewById(R.id.notice_list_recycle);
        assertTrue(StandIn.await(() -> persons.getAdapter().getItemCount() == 1));

        Thread.sleep(1100);
        row(persons, 0).findViewById(R.id.nowloco).performClick();
        assertTrue(StandIn.await(() -> textIn(mapView, R.id.address) != null));
        assertTrue(textIn(mapView, R.id.address).getText().toString().contains("北京市中路1号"));

        map.findViewById(com.zalderix.safety.R.id.payRecode).performClick();
        Thread.sleep(1100);
        row(persons, 0).findViewById(R.id.locoinfo).performClick();
        dialogWith(R.id.positive).findViewById(R.id.positive).performClick();
        assertTrue(StandIn.await(() -> overlays(mapView, Polyline.class).size() == 1));
        assertEquals(3, overlays(mapView, Marker.class).size());
    }
}
