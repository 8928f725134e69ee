package com.zalderix.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.mainpage.LoginActivity;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;
import com.zalderix.walkietalkie.talkpage.ui.CreateRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.StandInServer;

/** The walkie-talkie's rooms: create, list, search, join with a password, rename, change the password, delete. */
@RunWith(RobolectricTestRunner.class)
public class RoomsTest {
    private StandInServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Before the first Application, which reads the server's address at its start. */
    @BeforeClass
    public static void serve() throws Exception {
        StandIn.server();
    }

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
        // the device reports its network to the callbacks the screen registered
        ConnectivityManager cm = controller.get().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        return controller.get();
    }

    private void tap(View view) throws InterruptedException {
        Thread.sleep(1100);   // the screens refuse a tap within a second of the last one
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the phone up (register screen) and logs it in with an SMS code (walkie-talkie login screen). */
    private void logIn(String phone) throws Exception {
        Activity register = open(RegisterActivity.class, null);
        ((EditText) register.findViewById(R.id.mobile)).setText(phone);
        tap(register.findViewById(R.id.getCode));
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null));
        ((CheckBox) register.findViewById(R.id.tv_upper)).setChecked(true);
        ((EditText) register.findViewById(R.id.code)).setText(server.lastCode(phone));
        tap(register.findViewById(R.id.btn_register));

        Activity login = open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.chexkbox)).setChecked(true);
        ((EditText) login.findViewById(R.id.phoneNum)).setText(phone);
        String before = server.lastCode(phone);
        tap(login.findViewById(R.id.getCodeButton));
        assertTrue(StandIn.await(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before)));
        ((EditText) login.findViewById(R.id.code)).setText(server.lastCode(phone));
        tap(login.findViewById(R.id.loginbtn));
        assertTrue("not logged in", StandIn.await(() -> phone.equals(GlobalFun.INSTANCE.phoneValue())));
    }

    /** Creates a room on the create-room screen, as the "create a room" menu opens it. */
    private void createRoom(String name, String password) throws Exception {
        Activity create = open(CreateRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class));
        if (password != null) {
            tap(create.findViewById(R.id.create_romm_state));   // the lock switch
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((EditText) create.findViewById(R.id.create_room_set_key)).setText(password);
        }
        ((EditText) create.findViewById(R.id.create_room_set_name)).setText(name);
        tap(create.findViewById(R.id.createroombtn));
        assertTrue("the room was not created", StandIn.await(create::isFinishing));
    }

    /** Types into the input dialog shown last and confirms it. */
    private static void answer(String text) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        View panel = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), v -> v instanceof EditText) != null) {
                panel = dialog.getWindow().getDecorView();
            }
        }
        assertNotNull("no input dialog", panel);
        ((EditText) find(panel, v -> v instanceof EditText)).setText(text);
        find(panel, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the last toast shows the text (a plain toast, or one with its own view). */
    private static boolean toasted(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || (toast.getView() != null
                && find(toast.getView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null));
    }

    /** The room names a list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.room_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void aCreatedRoomListsInMyRoomsAndIsFoundBySearch() throws Exception {
        logIn("13800000111");
        createRoom("Harbour watch", null);

        // the main screen's rooms tab (MainActivity page 3); hosted alone while the home tab does not start
        // the main screen's rooms tab (MainActivity page 3); hosted alone while the home tab does not start
        AppCompatActivity main = open(AppCompatActivity.class, null);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RoomListFragment()).commitNow();
        View rooms = main.findViewById(R.id.refresh_layout).getRootView();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        assertTrue("my rooms do not list the new room", StandIn.await(() -> names(list).contains("Harbour watch")));

        ((EditText) rooms.findViewById(R.id.search_text)).setText("Harbour");
        assertTrue(StandIn.await(() -> names(list).equals(List.of("Harbour watch"))));
    }

    @Test
    public void aPasswordRoomIsJoinedWithItsPasswordOnlyFromAllRooms() throws Exception {
        logIn("13800000112");
        createRoom("Gate 7", "246810");
        logIn("13800000113");

        List<Object> joined = new ArrayList<>();
        LiveEventBus.get("search_join_room").observeForever(joined::add);
        // the "join a room" menu opens all rooms without a type
        Activity all = open(AllRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRoomActivity.class));
        RecyclerView list = all.findViewById(R.id.rv_list);
        assertTrue(StandIn.await(() -> names(list).contains("Gate 7")));
        list.getChildAt(names(list).indexOf("Gate 7")).performClick();
        answer("111111");
        assertTrue("no refusal shown", StandIn.await(() -> toasted("密码错误！")));
        assertTrue("a wrong password joined", joined.isEmpty());

        list.getChildAt(names(list).indexOf("Gate 7")).performClick();
        answer("246810");
        assertTrue(StandIn.await(() -> !joined.isEmpty()));
        assertTrue(all.isFinishing());
    }
}
