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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.Activity.MainActivity;
import com.zalderix.police.Activity.RegisterActivity;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.mainpage.AllRoomActivity;
import com.zalderix.walkietalkie.mainpage.LoginActivity;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.mainpage.adapter.TalkRecyclerViewAdapter;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;
import com.zalderix.walkietalkie.talkpage.ui.RoomDetailsActivity;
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
        return open(screens, cls, intent);
    }

    /** Opens the screen, kept in screens to be closed. */
    static <T extends Activity> T open(List<ActivityController<?>> screens, Class<T> cls, Intent intent) {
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

    private View myRooms() {
        return myRooms(screens);
    }

    /** The main screen's rooms tab (MainActivity page 3), opened as the login opens the main screen and tapped. */
    static View myRooms(List<ActivityController<?>> screens) {
        MainActivity main = open(screens, MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("finalresult", Sputils.get("finalresult", "")));
        main.findViewById(R.id.message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] page = new View[1];
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            page[0] = fragment instanceof RoomListFragment && fragment.getView() != null ? fragment.getView() : page[0];
        }
        assertNotNull("the rooms tab shows no room list", page[0]);
        return page[0];
    }

    /** Types into the input dialog shown and confirms it. */
    private static void answer(String text) throws InterruptedException {
        ((EditText) TalkBase.find(dialog(), v -> v instanceof EditText)).setText(text);
        confirm();
    }

    /** Taps "确定" on the dialog shown. */
    private static void confirm() throws InterruptedException {
        TalkBase.find(dialog(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        View panel = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && TalkBase.find(view, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) != null) {
                panel = view;
            }
        }
        assertNotNull("no dialog", panel);
        return panel;
    }

    /** Whether the last toast shows the text (a plain toast, or one with its own view). */
    private static boolean toasted(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || (toast.getView() != null
                && TalkBase.find(toast.getView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) != null));
    }

    /** The room names a list shows. */
    static List<String> names(RecyclerView list) {
        return names(list, R.id.room_name);
    }

    /** The texts of the list's rows in the row view textId, once the list is laid out. */
    static List<String> names(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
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
        createRoom("Quay patrol", null);

        View rooms = myRooms();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        assertTrue("my rooms do not list every room of mine",
                StandIn.await(() -> names(list).containsAll(List.of("Harbour watch", "Quay patrol"))));

        ((EditText) rooms.findViewById(R.id.search_text)).setText("Harbour");
        assertTrue(StandIn.await(() -> names(list).equals(List.of("Harbour watch"))));
    }

    @Test
    public void aPasswordRoomIsJoinedWithItsPasswordOnlyFromAllRooms() throws Exception {
        logIn("13800000112");
        createRoom("Gate 7", "246810");
        logIn("13800000113");

        List<RoomItem> joined = new ArrayList<>();
        LiveEventBus.get("join_room", RoomItem.class).observeForever(joined::add);
        myRooms();
        // the "join a room" menu opens all rooms without a type
        Activity all = open(AllRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllRoomActivity.class));
        RecyclerView list = all.findViewById(R.id.rv_list);
        assertTrue(StandIn.await(() -> names(list).contains("Gate 7")));
        ((EditText) all.findViewById(R.id.search_text)).setText("Gate 7");
        assertTrue(StandIn.await(() -> names(list).equals(List.of("Gate 7"))));
        list.getChildAt(0).performClick();
        // the password is typed in the dialog's own white
        EditText input = (EditText) TalkBase.find(dialog(), v -> v instanceof EditText);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.white95), input.getCurrentTextColor());
        answer("111111");
        assertTrue("no refusal shown", StandIn.await(() -> toasted("密码错误！")));
        assertTrue("a wrong password joined", joined.isEmpty());

        list.getChildAt(0).performClick();
        answer("246810");
        assertTrue(StandIn.await(() -> !joined.isEmpty()));
        assertTrue(all.isFinishing());
        assertEquals("Gate 7", joined.get(0).getName());   // my rooms hand the room found to the talk service
    }

    @Test
    public void theOwnerRenamesChangesThePasswordAndDeletesTheRoom() throws Exception {
        logIn("13800000114");
        createRoom("Dock 3", "112233");
        View rooms = myRooms();
        RecyclerView list = rooms.findViewById(R.id.rv_list);
        assertTrue(StandIn.await(() -> names(list).contains("Dock 3")));

        // the room screen (RoomActivity, for the room one is in) sets the room and its card and opens the details
        RoomItem room = ((TalkRecyclerViewAdapter) list.getAdapter()).getItem(names(list).indexOf("Dock 3"));
        GlobalViewModel.INSTANCE.setRoomItem(room);
        GlobalFun.INSTANCE.getTalkViewModel().setCardOneInfoDefault();
        Activity details = open(RoomDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RoomDetailsActivity.class).putExtra("roomids", room.getId()));
        tap(details.findViewById(R.id.updateRoomName));
        answer("Dock 4");
        TextView name = details.findViewById(R.id.room_details_name);
        assertTrue(StandIn.await(() -> "Dock 4".contentEquals(name.getText())));
        tap(details.findViewById(R.id.updatePassword));
        answer("445566");
        TextView password = details.findViewById(R.id.room_details_mima);
        assertTrue(StandIn.await(() -> "445566".contentEquals(password.getText())));
        List<Object> dissolved = new ArrayList<>();
        LiveEventBus.get("ldissolution_room_1008").observeForever(dissolved::add);
        tap(details.findViewById(R.id.dissolution));
        confirm();
        assertEquals(List.of(room.getId()), dissolved);   // the talk service sends it to the relay (1008)

        // the server keeps both: the list, loaded again, shows them
        View again = myRooms();
        RecyclerView reloaded = again.findViewById(R.id.rv_list);
        assertTrue(StandIn.await(() -> names(reloaded).contains("Dock 4")));
        RoomItem renamed = ((TalkRecyclerViewAdapter) reloaded.getAdapter()).getItem(names(reloaded).indexOf("Dock 4"));
        assertEquals("445566", renamed.getPassword());

        // a long press removes it
        reloaded.getChildAt(names(reloaded).indexOf("Dock 4")).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        assertTrue("the server did not remove it", StandIn.await(() -> !names(reloaded).contains("Dock 4")));
    }

    @Test
    public void theRoomScreensOpenHelpAndReportPagesByType() throws InterruptedException {
        AppCompatActivity all = null;
        for (String[] page : new String[][]{{"1", "HelpFragment"}, {"2", "CallPoliceFragment"}}) {
            all = open(AllRoomActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AllRoomActivity.class).putExtra("type", page[0]));
            assertEquals(page[1], all.getSupportFragmentManager().findFragmentById(R.id.my_frame_layout).getClass().getSimpleName());
        }
        // a report sent, and its page left with back at once: the screen is gone when the page would close it a second on
        tap(all.findViewById(R.id.jubao1));
        ((EditText) all.findViewById(R.id.inputdetail)).setText("骚扰");
        tap(all.findViewById(R.id.upload));
        all.onBackPressed();
        screens.remove(screens.size() - 1).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aScannedRoomCodeJoinsThatRoom() {
        myRooms();
        List<RoomItem> joined = new ArrayList<>();
        LiveEventBus.get("join_room", RoomItem.class).observeForever(joined::add);
        // what the main screen's scanner hands on: a room's share code (GlobalFun.certificate)
        JSONObject code = new JSONObject();
        code.put("roomId", "77");
        code.put("roomName", "Pier 2");
        code.put("creatTi", "0");
        code.put("type", "1");
        code.put("owner", "o");
        code.put("pa", "778899");
        code.put("ownerid", "13800000115");
        code.put("roomothid", "");
        code.put("rNum", "1");
        code.put("role", 0);
        code.put("voicehis", 1);
        code.put("roomtype", 1);
        LiveEventBus.get("scanResult").post(code.toJSONString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", joined.get(0).getId());
    }
}
