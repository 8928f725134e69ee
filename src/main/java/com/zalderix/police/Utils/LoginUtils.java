package com.zalderix.police.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;
import com.zalderix.walkietalkie.base.global.GlobalViewModel;
import com.zalderix.walkietalkie.base.service.GlobalService;
import com.zalderix.walkietalkie.mainpage.bean.CodeBackBean;
import com.zalderix.walkietalkie.mainpage.bean.RoomItem;
import com.zalderix.walkietalkie.mainpage.bean.UserInfo;
import com.zalderix.walkietalkie.mainpage.fragment.RoomListFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Login, registration and update calls of the police half, and the walkie-talkie (护学岗) session:
 * who is logged in, the room joined, and the steps from the walkie login into that room.
 *
 * <p>The police calls post sealed requests (form fields a = RSA key, b = AES data, from the
 * Utils encoders) and hand the opened reply JSON to the screens on EventBus.
 */
public class LoginUtils {

    // ------------------------------------------------------------------ walkie-talkie session

    /** Phone of the walkie-talkie user (set when the SMS code is sent, or by a police login). */
    public static String userPhone;
    /** Server id of the walkie-talkie user. */
    public static String userid;
    /** Display name of the walkie-talkie user. */
    public static String userName;
    /** Role name (label) of the guard-post user, sent with each join. */
    public static String label;
    /** Unit (school) of the guard-post user. */
    public static String orgName;
    /** Room the user is in. */
    public static String roomid;
    public static String roomname;
    /** Reply of the last SMS-code request of the walkie login. */
    public static CodeBackBean codeBackBean;
    /** When that SMS code was requested (ms). */
    public static long cacheCodeTime;
    /** Login tab the pending walkie login belongs to (1 or 2); 0 when none. */
    public static int isLoingTab;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    // ------------------------------------------------------------------ police login

    /**
     * Logs in with a Utils.dataencode list ({phone, password, type, deviceId}) at
     * {@link Constant#LOGIN}. The opened reply goes out as LOGIN_RESULT (num 5, the certification
     * re-check of a menu: LOGIN_RESULT_EDIT); a request that fails or cannot be opened as
     * LOGIN_RESULT_F with a message. The session token of a reply is kept under "singletoken".
     */
    public static void startlogin(Context context, List<String> data, int num) {
        final EventBusConfig result = num == 5 ? EventBusConfig.LOGIN_RESULT_EDIT : EventBusConfig.LOGIN_RESULT;
        postSealed(Constant.LOGIN, data, new Reply() {
            @Override
            public void onReply(JSONObject json) {
                keepToken(json);
                int code = json.getIntValue("code");
                if (code == 200 || code == 204 || code == 205 || code == 206) {
                    userPhone = json.getString("phone");
                }
                EventBus.getDefault().post(new EventBusModel(result, json.toJSONString()));
            }

            @Override
            public void onError(String msg) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.LOGIN_RESULT_F, msg));
            }
        });
    }

    /** The data queue SplashActivity hands an account not yet certified (offline mode). */
    public static final String OFFLINE_QUEUE = "{\"queue\":{\"port\":\"19092\",\"ip\":\"mq.example\",\"topic\":\"YJJLAPK\",\"consumer\":\"YJJL\",\"province\":\"null\",\"city\":\"null\",\"county\":\"null\",\"type\":\"company\"}}";

    /**
     * Keeps a login reply's profile as SplashActivity keeps it, in App.mmkv (where the next start
     * reads it) and in Sputils (where the police screens read it), and hands CoreService the phone
     * and data queue. code is the account's certification status: 200, or 204/205/206 (not
     * certified: offline mode, with the splash's fixed queue).
     */
    public static void keepLogin(Context context, JSONObject data, int code) {
        boolean certified = code == 200;
        String phone = data.getString("phone");
        String openid = data.getString("wxid");
        if (TextUtils.isEmpty(openid)) {
            openid = phone;
        }
        String level = data.getString("level");
        if (level == null) {
            level = "0";
        }
        putBoth("requestCode", code);
        putBoth("requestStatus", phone);
        putBoth("register_phone", phone);
        putBoth("phone", phone);
        putBoth("openid", openid);
        putBoth("level", level);
        putBoth("role", data.getIntValue("sf"));
        putBoth("name", certified ? data.getString("name") : "未认证");
        putBoth("finalresult", data.getString("menu"));
        if (data.getString("area") != null) {
            putBoth("area", data.getString("area"));
        }
        putBoth("userId", phone);
        String queue = certified ? data.getString("queue") : OFFLINE_QUEUE;
        if (!TextUtils.isEmpty(queue)) {
            putBoth("queue", queue);
            Intent intent = new Intent();
            intent.setAction("com.zalderix.police.LocatiopnBroadcast");
            intent.putExtra("phone", phone);
            intent.putExtra("queue", queue);
            context.sendBroadcast(intent);
            LogUtils.eTag("jizhan", phone + "-**---##--" + queue);
        }
        putBoth("loginTime", DateUtil.parseDate2(new Date()));
    }

    /** App.mmkv for SplashActivity, Sputils for the police screens. */
    private static void putBoth(String key, Object value) {
        if (value instanceof Integer) {
            App.mmkv.putInt(key, (Integer) value);
        } else {
            App.mmkv.putString(key, (String) value);
        }
        Sputils.put(key, value);
    }

    // ------------------------------------------------------------------ registration

    /**
     * Sends a Utils.registerDataEncode list ({phone, yzm, type}) to {@link Constant#REGISTER}:
     * num 2 asks whether the phone may register (CHECK_PHONE_NUM), num 1 registers with the SMS
     * code (REGISTER_RESULT). The event carries the opened reply; a failed request carries
     * {"code": 500, "content": message}.
     */
    public static void startRegister(Activity activity, List<String> data, int num) {
        final EventBusConfig result = num == 2 ? EventBusConfig.CHECK_PHONE_NUM : EventBusConfig.REGISTER_RESULT;
        postSealed(Constant.REGISTER, data, new Reply() {
            @Override
            public void onReply(JSONObject json) {
                keepToken(json);
                EventBus.getDefault().post(new EventBusModel(result, json.toJSONString()));
            }

            @Override
            public void onError(String msg) {
                EventBus.getDefault().post(new EventBusModel(result, failure(msg)));
            }
        });
    }

    /**
     * Asks for the certification status of the phone in a registerDataEncode("confirm") list and
     * posts the opened reply (code 200/204/205/206, phone, name, wxid and the VIP fields) as
     * GETCERFICATIONSTATUS. Nothing is posted when the request fails.
     */
    public static void getRegisterStatus(Context context, List<String> data) {
        postSealed(Constant.REGISTER, data, new Reply() {
            @Override
            public void onReply(JSONObject json) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.GETCERFICATIONSTATUS, json.toJSONString()));
            }

            @Override
            public void onError(String msg) {
                LogUtils.eTag("getRegisterStatus", msg);
            }
        });
    }

    // ------------------------------------------------------------------ New Year pack

    /**
     * The New Year gift pack of the logged-in user: type "0" asks whether it was received, "1"
     * receives it. The opened reply is posted as RECEIVEPACK.
     */
    public static void receiveRequest(Context context, String type) {
        JSONObject json = new JSONObject();
        json.put("wxid", Sputils.get("openid", ""));
        json.put("phone", Sputils.get("phone", ""));
        json.put("type", type);
        postSealed(Constant.newYearReceive, Utils.commitDataEncode(context, json.toJSONString()), new Reply() {
            @Override
            public void onReply(JSONObject reply) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.RECEIVEPACK, reply.toJSONString()));
            }

            @Override
            public void onError(String msg) {
                LogUtils.eTag("receiveRequest", msg);
            }
        });
    }

    /**
     * The "don't show again" choice of the home advert, per phone, kept as a JSON map under
     * {@link SpConstant#ISNOTSHOW}. With save set, the current phone's entry becomes notShow.
     * Returns the map.
     */
    public static Map<String, Boolean> getNotShow(boolean save, boolean notShow) {
        Map<String, Boolean> map = new HashMap<>();
        JSONObject stored = JSON.parseObject(Sputils.get(SpConstant.ISNOTSHOW, "{}"));
        if (stored != null) {
            for (String key : stored.keySet()) {
                map.put(key, stored.getBooleanValue(key));
            }
        }
        if (save) {
            map.put(Sputils.get("phone", ""), notShow);
            Sputils.put(SpConstant.ISNOTSHOW, JSON.toJSONString(map));
        }
        return map;
    }

    // ------------------------------------------------------------------ update

    /** This build's version code. */
    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * Asks {@link Constant#UPDATE} for a newer release of this app. A newer one is posted with the
     * release list (a JSON array of UpdateInfo) as UPDATE2 when the user asked (type "update"), else
     * as UPDATE3 (the check when the app starts); only the user's check hears TOAST ("已经是最新版").
     */
    public void postupdate1(Context context, String type) {
        final int current = getVersionCode();
        JSONObject json = new JSONObject();
        json.put("phone", App.mmkv.getString("phone", ""));
        json.put("appType", App.appDetailInfo.getAppUploadType());
        json.put("versionCode", current);
        json.put("versionName", AppUtils.getAppVersionName());
        json.put("type", type);
        postSealed(Constant.UPDATE, Utils.commitDataEncode(context, json.toJSONString()), new Reply() {
            @Override
            public void onReply(JSONObject reply) {
                JSONArray list = reply.getJSONArray("data");
                if (reply.getIntValue("code") == 200 && list != null && !list.isEmpty()
                        && list.getJSONObject(0).getIntValue("versionCode") > current) {
                    EventBus.getDefault().post(new EventBusModel("update".equals(type) ? EventBusConfig.UPDATE2 : EventBusConfig.UPDATE3, list.toJSONString()));
                } else if ("update".equals(type)) {
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.TOAST, "已经是最新版"));
                }
            }

            @Override
            public void onError(String msg) {
                LogUtils.eTag("postupdate1", msg);
            }
        });
    }

    // ------------------------------------------------------------------ walkie-talkie login

    /** Where the alarm / video-call push is streamed: + phone. */
    public static String getRTMPaddress() {
        return "rtmp://" + App.appDetailInfo.getUdpServiceIP() + ":1935/live/";
    }

    /**
     * Goes on with the walkie-talkie login of {@link #userPhone} once the SMS login is through: the
     * server's registration check (MainViewModel.loginDj), which leads into the room.
     */
    public static void hxglogin(Activity activity) {
        GlobalFun.INSTANCE.getMainViewModel().loginDj(userPhone, codeBackBean, 0,
                App.mmkv.getString("touPic", ""), "", activity);
    }

    /**
     * Keeps the pending walkie login for login tab 1: phone, SMS-code reply, avatar and name.
     */
    public static void loginjsondatato1(String phone, CodeBackBean bean, int type, String imagesrc, String name) {
        keepPendingLogin(1, phone, bean, imagesrc, name);
    }

    /** As {@link #loginjsondatato1}, for login tab 2. */
    public static void loginjsondatato2(String phone, CodeBackBean bean, int type, String imagesrc, String name) {
        keepPendingLogin(2, phone, bean, imagesrc, name);
    }

    private static void keepPendingLogin(int tab, String phone, CodeBackBean bean, String imagesrc, String name) {
        isLoingTab = tab;
        userPhone = phone;
        codeBackBean = bean;
        userName = name;
        App.mmkv.putString("touPic", imagesrc);
    }

    /** Forgets the walkie session of the last login (user, unit, role, room); the login screen calls it. */
    public static void resethxglogininfo() {
        userid = "";
        userName = "";
        label = "";
        orgName = "";
        roomid = "";
        roomname = "";
    }

    /**
     * The walkie user is checked: logs them in on the walkie server (manage/loginAndCreate, which
     * creates the walkie account on first use), reads their room (manage/getMyRoomAndJoined), then
     * opens the main screen, starts the talk service and joins the room; the service opens the
     * room screen once the join is confirmed.
     */
    public static void hxgstartandjoinroom(Context context) {
        final String phone = TextUtils.isEmpty(userPhone) ? App.mmkv.getString("phone", "") : userPhone;
        final String manage = App.appDetailInfo.getBaseURL() + "manage/";
        String petName = !App.isyjzs && !App.isPAY ? "null" : App.mmkv.getString("petname", "petname");
        FormBody login = new FormBody.Builder()
                .add("phone", phone)
                .add("yjzsName", petName)
                .add("usertype", String.valueOf(App.appDetailInfo.getDJusertype()))
                .add("tx", App.mmkv.getString("touPic", ""))
                .build();
        CLIENT.newCall(request(manage + "loginAndCreate", login)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("hxgstartandjoinroom", e.getMessage());
                ThreadUtils.runOnUiThread(() -> Xtoastutils.error("登录失败，请稍后再试"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject reply = JSON.parseObject(response.body().string());
                    if (reply == null || reply.getIntValue("code") != 200) {
                        String msg = reply == null ? null : reply.getString("message");
                        ThreadUtils.runOnUiThread(() -> Xtoastutils.error(TextUtils.isEmpty(msg) ? "登录失败，请稍后再试" : msg));
                        return;
                    }
                    JSONObject user = reply.getJSONObject("data");
                    userPhone = phone;
                    userid = user.getString("id");
                    userName = TextUtils.isEmpty(user.getString("userName")) ? user.getString("ptname") : user.getString("userName");
                    label = user.getString("label");
                    orgName = user.getString("orgName");
                    // the talk user the screens show (account and safety, the mine page, the members list)
                    GlobalViewModel.INSTANCE.setUserInfo(new Gson().fromJson(user.toJSONString(), UserInfo.class));

                    FormBody rooms = new FormBody.Builder()
                            .add("ownerid", phone)
                            .add("page", "1")
                            .add("size", "1")
                            .add("usertype", String.valueOf(App.appDetailInfo.getDJusertype()))
                            .build();
                    JSONObject roomReply;
                    try (Response roomResponse = CLIENT.newCall(request(manage + "getMyRoomAndJoined", rooms)).execute()) {
                        roomReply = JSON.parseObject(roomResponse.body().string());
                    }
                    JSONArray list = roomReply == null || roomReply.getIntValue("code") != 200 ? null : roomReply.getJSONArray("data");
                    final RoomItem room = list == null || list.isEmpty() ? null : roomItem(list.getJSONObject(0));
                    ThreadUtils.runOnUiThread(() -> enterRoom(context, room));
                } catch (Exception e) {
                    LogUtils.eTag("hxgstartandjoinroom", e.getMessage());
                    ThreadUtils.runOnUiThread(() -> Xtoastutils.error("登录失败，请稍后再试"));
                }
            }
        });
    }

    private static void enterRoom(Context context, RoomItem room) {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        if (activity != null) {
            IntentUtils.activitychoose(activity);
        }
        // the talk service also takes a later join from a room list
        Context app = context.getApplicationContext();
        app.startService(new Intent(app, GlobalService.class));
        if (room == null) {
            Xtoastutils.info("您当前还未加入任何房间！");
            return;
        }
        roomid = room.getId();
        roomname = room.getName();
        App.mmkv.putString("roomid", roomid);
        RoomListFragment.Companion.setCurrentRoomItem(room);
        App.mmkv.putBoolean("receive1001ok", false);
        GlobalFun.INSTANCE.getMainViewModel().joinRoom(room);
    }

    private static RoomItem roomItem(JSONObject r) {
        return new RoomItem(r.getString("id"), r.getString("name"), r.getString("createtime"),
                r.getString("type"), r.getString("owner"), r.getString("password"),
                r.getString("ownerid"), r.getString("anothername"), null, r.getString("roomnum"),
                r.getString("onlinenum"), r.getIntValue("role"), r.getIntValue("voicehis"),
                r.getIntValue("roomtype"));
    }

    // ------------------------------------------------------------------ requests

    private interface Reply {
        /** The opened reply JSON (on an OkHttp thread). */
        void onReply(JSONObject json);

        /** The request failed or its reply could not be opened. */
        void onError(String msg);
    }

    private static Request request(String url, FormBody body) {
        return new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(url)
                .post(body)
                .build();
    }

    /** Posts data ({AES data, RSA key}) as a = [1], b = [0] and opens the {"a","b"} reply. */
    private static void postSealed(String url, List<String> data, final Reply reply) {
        String lineSeparator = System.getProperty("line.separator");
        FormBody body = new FormBody.Builder()
                .add("a", data.get(1).replaceAll(lineSeparator, ""))
                .add("b", data.get(0).replaceAll(lineSeparator, ""))
                .build();
        CLIENT.newCall(request(url, body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.onError("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try {
                    JSONObject sealed = JSON.parseObject(response.body().string());
                    String key = Rsautils.decryptByPublicKey(sealed.getString("a").replaceAll(lineSeparator, ""));
                    String text = Aes.desEncrypt(sealed.getString("b").trim().replaceAll(lineSeparator, ""), key);
                    json = JSON.parseObject(text.trim());
                } catch (Exception e) {
                    LogUtils.eTag("LoginUtils", url + " " + e.getMessage());
                    reply.onError("请求失败，请稍后重试");
                    return;
                }
                if (json == null) {
                    reply.onError("请求失败，请稍后重试");
                    return;
                }
                reply.onReply(json);
            }
        });
    }

    /** Keeps the session token a login or registration reply carries. */
    private static void keepToken(JSONObject json) {
        String token = json.getString("token");
        if (!TextUtils.isEmpty(token)) {
            App.mmkv.putString("singletoken", token);
        }
    }

    private static String failure(String msg) {
        JSONObject json = new JSONObject();
        json.put("code", 500);
        json.put("content", msg);
        return json.toJSONString();
    }
}
