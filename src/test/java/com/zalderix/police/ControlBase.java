package com.zalderix.police;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.zalderix.databack.Producer;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.utils.Rsautils;
import com.zalderix.walkietalkie.mainpage.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StandInServer;

/** What the control tests share: the stand-in server, a fresh account, its monitored persons' reports, screens and map state. */
abstract class ControlBase {
    StandInServer server;
    Application app;
    String user;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        // each test has a fresh application: the preferences Sputils holds are the last test's
        Sputils.preferences = null;
        user = phone();
        logIn(user);
    }

    /**
     * Signs the phone up and logs it in with a new SMS code on the login screen, as a new user does;
     * the login keeps the account's phone as its userId.
     */
    private void logIn(String phone) throws Exception {
        Activity register = open(RegisterActivity.class, null);
        ((EditText) register.findViewById(R.id.mobile)).setText(phone);
        Thread.sleep(1100);   // the screen refuses a tap within a second of the last one
        register.findViewById(R.id.getCode).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) register.findViewById(R.id.tv_upper)).setChecked(true);
        ((EditText) register.findViewById(R.id.code)).setText(server.lastCode(phone));
        Thread.sleep(1100);
        register.findViewById(R.id.btn_register).performClick();
        assertNotNull(started());
        String used = server.lastCode(phone);

        Activity login = open(LoginActivity.class, null);
        ConnectivityManager cm = login.getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        ((CheckBox) login.findViewById(R.id.chexkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.phoneNum)).setText(phone);
        login.findViewById(R.id.getCodeButton).performClick();
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(used)));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastCode(phone));
        login.findViewById(R.id.loginbtn).performClick();
        // a new phone is then asked for its guard-post registration
        assertNotNull("the login went nowhere", started());
    }

    @After
    public void close() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    static String phone() {
        return "13" + String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1);
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    Intent started() throws InterruptedException {
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static String minutesAgo(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    /** The person's phone reports a position to the data queue, sealed as the location service does. */
    static void report(String phone, double lon, double lat, String province, String time) throws Exception {
        JSONObject position = new JSONObject();
        position.put("phone", phone);
        position.put("lon", lon);
        position.put("lat", lat);
        position.put("province", province);
        position.put("address", province + "中路1号");
        position.put("time", time);
        List<String> sealed = Rsautils.djlocoEncode(RuntimeEnvironment.getApplication(), position.toJSONString());
        JSONObject message = new JSONObject();
        message.put("data", sealed.get(0));
        message.put("key", sealed.get(1));
        assertTrue(new Producer("control", "", "", false).sendMessages(Collections.singletonList(message.toJSONString())));
    }

    /** Posts a rule to addList as the rule form does; returns the reply's code. */
    int addRule(String personId, String warnType, String geomType, String geom, String radius, String province) throws Exception {
        FormBody form = new FormBody.Builder().add("userId", user).add("userName", "").add("warnUserId", personId)
                .add("startTime", day(0)).add("endTime", day(1)).add("warnType", warnType).add("geomType", geomType)
                .add("geom", geom).add("id", "").add("radius", radius).add("province", province).add("city", "")
                .add("county", "").add("sourceType", "app").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(Constant.addList).post(form).build()).execute()) {
            return JSON.parseObject(response.body().string()).getIntValue("code");
        }
    }

    /** The row view at the position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Overlay> List<T> overlays(MapView map, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (kind.isInstance(overlay)) {
                found.add(kind.cast(overlay));
            }
        }
        return found;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Whether view shows, with a size, its middle within root's height: where a finger can tap it. */
    static boolean onScreen(View root, View view) {
        int[] at = new int[2], in = new int[2];
        root.getLocationInWindow(at);
        view.getLocationInWindow(in);
        return view.isShown() && view.getHeight() > 0 && in[1] - at[1] + view.getHeight() / 2f < root.getHeight();
    }

    /** A finger's tap at the middle of view, given to root, which holds it. */
    static void tap(View root, View view) {
        int[] at = new int[2], in = new int[2];
        root.getLocationInWindow(at);
        view.getLocationInWindow(in);
        float x = in[0] - at[0] + view.getWidth() / 2f, y = in[1] - at[1] + view.getHeight() / 2f;
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        touch(root, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the view posts its click, the pager lays out its pages
    }

    /** Picks the first province, its first city and that city's first district in the open region picker (layout_city_picker_popwin1). */
    static void pickFirstRegion() throws InterruptedException {
        View picker = popup();
        for (int level : new int[]{R.id.provinceRecy, R.id.cityRecy, R.id.areaRecy}) {
            RecyclerView list = picker.findViewById(level);
            assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() > 0));
            row(list, 0).findViewById(R.id.itemName).performClick();
        }
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }
}
