package com.zalderix.police.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zalderix.police.Activity.pointsmall.Pointsmallpage;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Moudle.BaseConstant;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Root;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.Webview.TBSH5Activity;
import com.zalderix.police.demon.service.DaemonService;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.GlobalFun;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shared helpers of the police half: the a/b request envelope, the login and device check, web
 * pages, VIP state, cell-network names, the walkie-talkie's sign-in day keys and a few device
 * settings. State of a running collection task is kept in the static task fields.
 *
 * <p>Envelope: a request's JSON is AES-encrypted with a random 16-character key; the key is
 * RSA-encrypted with the public key. The encoders return {AES data, RSA key} (both one line of
 * Base64), which go out as form fields b and a. A reply is {"a": key sealed by the server,
 * "b": AES data} and opens to {"code": ..., ...}.
 */
public class Utils {

    /** Set while a certification re-check started from a menu is waiting for its login result. */
    public static boolean checkRZ = false;
    /** Set after the avatar is changed so that the "mine" pages reload it. */
    public static boolean changeHead = false;
    /** A cell/Wi-Fi collection task is running. */
    public static boolean isInTask = false;
    /** Name of the running (or last) collection task. */
    public static String taskName = "";
    /** Start time of the running collection task, "yyyy-MM-dd HH:mm:ss". */
    public static String taskStartTime = "";

    private static final long MIN_CLICK_INTERVAL = 1000;
    /** Time of the last accepted click; starts one interval back so the first click counts. */
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    // ------------------------------------------------------------------ clicks

    /** True when this click comes within one second of the last accepted one (and is to be ignored). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ------------------------------------------------------------------ envelope

    /** Seals a ready JSON text: {AES data, RSA key}. */
    public static List<String> commitDataEncode(Context context, String json) {
        return encode(json);
    }

    /**
     * Seals a login or account check: {"phone", "password", "type", "deviceId"} ("password" and
     * "type" left out when null). type is "login", "confirm" or "restart"; with both null it is
     * the device check of {@link Constant#CHECK_USER}.
     */
    public static List<String> dataencode(Context context, String phone, String password, String type) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("password", password);
        json.put("type", type);
        json.put("deviceId", getDeviceId(context));
        return encode(json.toJSONString());
    }

    /**
     * Seals a registration step: {"phone", "yzm", "type"}. type "register" registers with the SMS
     * code, "confirm" asks for the certification status (yzm may be null).
     */
    public static List<String> registerDataEncode(Context context, String phone, String yzm, String type) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("yzm", yzm);
        json.put("type", type);
        return encode(json.toJSONString());
    }

    /** Seals an SMS-code request: {"phone", "yzm", "type"} (type "1" login, "2" registration). */
    public static List<String> sendSms(Context context, String phone, String yzm, String type) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("yzm", yzm);
        json.put("type", type);
        return encode(json.toJSONString());
    }

    /** As {@link #sendSms}, for a paid product: adds "payType". */
    public static List<String> sendSmsPay(Context context, String phone, String yzm, String type, int payType) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("yzm", yzm);
        json.put("type", type);
        json.put("payType", payType);
        return encode(json.toJSONString());
    }

    /**
     * Seals the menu-page query {"wxid", "type"}. The two parts are URL-encoded, since the caller
     * puts them straight into the page address as ?a=[1]&amp;b=[0].
     */
    public static List<String> getMenuContest(Context context, String openid, String type) {
        JSONObject json = new JSONObject();
        json.put("wxid", openid);
        json.put("type", type);
        List<String> sealed = encode(json.toJSONString());
        List<String> list = new ArrayList<>(2);
        for (String part : sealed) {
            try {
                list.add(URLEncoder.encode(part, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                list.add(part);
            }
        }
        return list;
    }

    private static List<String> encode(String json) {
        String aesKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        List<String> list = new ArrayList<>(2);
        list.add(oneLine(Aes.encrypt(json, aesKey)));
        list.add(oneLine(Rsautils.encryptByPublicKey(aesKey)));
        return list;
    }

    /** Opens an a/b reply body to its JSON text. */
    private static String openReply(String body) {
        JSONObject reply = JSON.parseObject(body);
        String key = Rsautils.decryptByPublicKey(oneLine(reply.getString("a")));
        return Aes.desEncrypt(oneLine(reply.getString("b").trim()), key).trim();
    }

    private static String oneLine(String s) {
        return s.replace("\r", "").replace("\n", "");
    }

    private static void postEnvelope(String url, List<String> sealed, Callback callback) {
        FormBody body = new FormBody.Builder()
                .add("a", sealed.get(1))
                .add("b", sealed.get(0))
                .build();
        Request request = new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(url)
                .post(body)
                .build();
        CLIENT.newCall(request).enqueue(callback);
    }

    /** Posts a sealed request whose reply is only logged. */
    private static void postAndLog(String url, JSONObject json, String tag) {
        postEnvelope(url, encode(json.toJSONString()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag(tag, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    LogUtils.iTag(tag, openReply(body));
                } catch (Exception e) {
                    LogUtils.eTag(tag, body);
                }
            }
        });
    }

    // ------------------------------------------------------------------ login and device

    /**
     * This device's id: the one kept under App.mmkv "deviceId", or else the Android id (a random
     * id when there is none), which is then kept there. The server binds an account to the id
     * sent at login; Splash and {@link #checkIsloginUser} compare the bound id with this one.
     */
    private static String getDeviceId(Context context) {
        return com.zalderix.police.demon.utils.AppUtils.getDeviceId(context);
    }

    /**
     * Checks whether the logged-in account is still bound to this device (someone may have logged
     * in with it elsewhere). It asks {@link Constant#CHECK_USER} like the splash screen does; when
     * the server reports another device, the user is told, logged out and sent to the login screen
     * with the "restart" extra, and every police screen is closed. Without a logged-in user
     * nothing is asked; toLogin then opens the login screen (a plugin's "checkLogin" asks for that).
     */
    public static void checkIsloginUser(Context context, boolean toLogin) {
        final Context app = context.getApplicationContext();
        if (!App.mmkv.getBoolean("isLogin", false)) {
            if (toLogin) {
                Intent intent = new Intent(app, GlobalFun.INSTANCE.loginClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
            return;
        }
        String phone = App.mmkv.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        postEnvelope(Constant.CHECK_USER, dataencode(app, phone, null, null), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("checkIsloginUser", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                JSONObject data;
                try {
                    data = JSON.parseObject(openReply(body));
                } catch (Exception e) {
                    LogUtils.eTag("checkIsloginUser", body);
                    return;
                }
                if (data == null || data.getIntValue("code") != 200) {
                    return;
                }
                String bound = data.getString("deviceId");
                if (TextUtils.isEmpty(bound) || bound.equals(getDeviceId(app))) {
                    return;
                }
                MAIN.post(() -> {
                    Xtoastutils.warning("您的账号已在其他设备登录，请重新登录");
                    clearUser();
                    Intent intent = new Intent(app, GlobalFun.INSTANCE.loginClass());
                    intent.putExtra("restart", "restart");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    app.startActivity(intent);
                    ActivityCollector.finishAll();
                });
            }
        });
    }

    /** The splash screen's form of {@link #checkIsloginUser}: the same check. */
    public static void checkIsloginUsers(Context context, boolean toLogin) {
        checkIsloginUser(context, toLogin);
    }

    /** Ends the stored login session; the next start goes through login again. */
    public static void clearUser() {
        App.mmkv.putBoolean("isLogin", false);
    }

    /**
     * Registers this device for the account being registered (Sputils "requestStatus" holds its
     * phone): {"phone", "deviceId", "brand", "model", "osVersion", "appVersion"} to
     * {@link Constant#POSTDEVICE}. The reply is only logged.
     */
    public static void postDevice(Context context) {
        JSONObject json = new JSONObject();
        json.put("phone", Sputils.get("requestStatus", ""));
        json.put("deviceId", getDeviceId(context));
        json.put("brand", Build.BRAND);
        json.put("model", Build.MODEL);
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("appVersion", getVersionName(context));
        postAndLog(Constant.POSTDEVICE, json, "postDevice");
    }

    // ------------------------------------------------------------------ screens

    /** Opens a web page in the app's browser with its title bar. */
    public static void goWeb(Context context, String url, String title) {
        TBSH5Activity.startWeb(context, url, title, true);
    }

    /** Opens a web page in the app's browser, with or without its title bar. */
    public static void goTBSWeb(Context context, String url, String title, boolean showTitle) {
        TBSH5Activity.startWeb(context, url, title, showTitle);
    }

    /** Opens the points mall. */
    public static void gotoCenter(Context context) {
        Intent intent = new Intent(context, Pointsmallpage.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Keeps the app alive while the walkie-talkie room is in use: starts the keep-alive
     * DaemonService (a foreground service that starts CoreService and restarts itself).
     */
    public static void initbh(Activity activity) {
        Intent intent = new Intent(activity, DaemonService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /** True when the app may draw over other apps. */
    public static boolean checkOverlayPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    /** Opens the system page where the user grants drawing over other apps. */
    public static void requestOverlayPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        }
    }

    // ------------------------------------------------------------------ account state

    /**
     * Stores the VIP state of a code-200 account reply: booleans "isPro" and "isJzPro" and the
     * expiry texts "proEndTime" and "jzEndTime" (the SpConstant keys), then asks the pages to
     * redraw it (REFRESHVIPINFO).
     */
    public static void getVipInfo(JSONObject info) {
        Sputils.put(SpConstant.isPro, info.getBooleanValue(SpConstant.isPro));
        Sputils.put(SpConstant.isJzPro, info.getBooleanValue(SpConstant.isJzPro));
        String proEnd = info.getString(SpConstant.proEndTime);
        String jzEnd = info.getString(SpConstant.jzEndTime);
        Sputils.put(SpConstant.proEndTime, proEnd == null ? "" : proEnd);
        Sputils.put(SpConstant.jzEndTime, jzEnd == null ? "" : jzEnd);
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESHVIPINFO));
    }

    /**
     * Turns the menu of a login reply (a Root with its menuList) into the tab list the menu editor
     * reads: [{"tabName", "functionItems": [...]}], one tab per menu kind in order of appearance.
     */
    public static String initData(String menu) {
        JSONArray tabs = new JSONArray();
        if (TextUtils.isEmpty(menu)) {
            return tabs.toJSONString();
        }
        Root root = JSON.parseObject(menu, Root.class);
        if (root == null || root.getMenuList() == null) {
            return tabs.toJSONString();
        }
        Map<String, JSONArray> byKind = new LinkedHashMap<>();
        for (MenuList item : root.getMenuList()) {
            String kind = item.getKind() == null ? "" : item.getKind();
            JSONArray items = byKind.get(kind);
            if (items == null) {
                items = new JSONArray();
                byKind.put(kind, items);
            }
            items.add(new FunctionItem(item.getName(), false, item.getUrl(), "#86c751", item));
        }
        for (Map.Entry<String, JSONArray> entry : byKind.entrySet()) {
            JSONObject tab = new JSONObject();
            tab.put("tabName", kindName(entry.getKey()));
            tab.put("functionItems", entry.getValue());
            tabs.add(tab);
        }
        return JSON.toJSONString(tabs);
    }

    private static String kindName(String kind) {
        switch (kind) {
            case "chajian":
                return "插件";
            case "shebeilei":
                return "设备类";
            case "gongjulei":
                return "工具类";
            default:
                return kind;
        }
    }

    // ------------------------------------------------------------------ page helpers

    public static void initImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Greeting for the time of day followed by the name, e.g. "上午好，张三". */
    public static String getHomeHello(String name) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String hello;
        if (hour < 6) {
            hello = "凌晨好";
        } else if (hour < 9) {
            hello = "早上好";
        } else if (hour < 12) {
            hello = "上午好";
        } else if (hour < 14) {
            hello = "中午好";
        } else if (hour < 18) {
            hello = "下午好";
        } else {
            hello = "晚上好";
        }
        return TextUtils.isEmpty(name) ? hello : hello + "，" + name;
    }

    /**
     * Draws attention to a view: it pulses twice and a tip with the text shows below it until the
     * user touches the screen.
     */
    public static void focusWithCustomAnimation(Activity activity, View view, String title) {
        view.post(() -> {
            if (activity.isFinishing() || view.getWindowToken() == null) {
                return;
            }
            TextView tip = new TextView(activity);
            tip.setText(title);
            tip.setTextColor(Color.WHITE);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tip.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    activity.getResources().getDisplayMetrics());
            tip.setPadding(pad, pad, pad, pad);
            tip.setBackgroundColor(0xCC000000);
            PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popup.setOutsideTouchable(true);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setAnimationStyle(android.R.style.Animation_Toast);
            tip.setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(view);

            ScaleAnimation pulse = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            pulse.setDuration(300);
            pulse.setRepeatCount(3);
            pulse.setRepeatMode(Animation.REVERSE);
            view.startAnimation(pulse);
        });
    }

    /** Shows the customer-service QR code. */
    public void kefuDialog(Activity activity) {
        ImageView qr = new ImageView(activity);
        qr.setImageResource(App.appDetailInfo.getKefuImage());
        qr.setAdjustViewBounds(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        qr.setPadding(pad, pad, pad, pad);
        new AlertDialog.Builder(activity)
                .setTitle("联系客服")
                .setView(qr)
                .setPositiveButton("关闭", null)
                .show();
    }

    /**
     * Starts the camera for a photo written to files/output_image.jpg (App.imageUri). The result
     * comes back to the activity with request code 100.
     */
    public void takePhoto(Activity activity) {
        File outputImage = new File(activity.getFilesDir(), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            App.imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", outputImage);
        } else {
            App.imageUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, App.imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Reports a tap on a promotion: {"userId", "phone", "type" ("1" banner, "2" pop-up),
     * "activityId"} to {@link Constant#COLLECTCLICK}. The reply is only logged.
     */
    public void collectClick(String type, int activityId) {
        JSONObject json = new JSONObject();
        json.put("userId", Sputils.get("openid", ""));
        json.put("phone", Sputils.get("phone", ""));
        json.put("type", type);
        json.put("activityId", activityId);
        postAndLog(Constant.COLLECTCLICK, json, "collectClick");
    }

    /**
     * Fetches the app's earlier versions ({"type": the app's upload type} to
     * {@link Constant#HISTORYVERSIONS}) and keeps the "data" array of a code-200 reply under
     * Sputils "historyVersions" for HistoryApksActivity.
     */
    public void getHistoryList(Context context) {
        JSONObject json = new JSONObject();
        json.put("type", App.appDetailInfo.getAppUploadType());
        postEnvelope(Constant.HISTORYVERSIONS, encode(json.toJSONString()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("getHistoryList", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject data = JSON.parseObject(openReply(body));
                    if (data.getIntValue("code") == 200) {
                        JSONArray versions = data.getJSONArray("data");
                        Sputils.put("historyVersions", versions == null ? "" : versions.toJSONString());
                    }
                } catch (Exception e) {
                    LogUtils.eTag("getHistoryList", body);
                }
            }
        });
    }

    /** Appends "time message" as a line to today's log file (yyyy-MM-dd.txt) in the folder dir. */
    public void requestPrmaration(Context context, String dir, String msg) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        File file = new File(folder, getTodayDate() + ".txt");
        String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            LogUtils.eTag("requestPrmaration", e.getMessage());
        }
    }

    /**
     * Fills BaseConstant with this phone's identity: Android id, IMSI and IMEI (the text "null"
     * when the system withholds them), model, Android version and radio type.
     */
    public void getPhoneBaseInfo(Context context, TelephonyManager telephonyManager) {
        BaseConstant.AndroidID = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        try {
            BaseConstant.IMSI = String.valueOf(telephonyManager.getSubscriberId());
        } catch (Exception e) {
            BaseConstant.IMSI = "null";
        }
        try {
            BaseConstant.IMEI = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephonyManager.getImei() : telephonyManager.getDeviceId());
        } catch (Exception e) {
            BaseConstant.IMEI = "null";
        }
        BaseConstant.Phone = Build.BRAND + " " + Build.MODEL;
        BaseConstant.operatingSystem = "Android " + Build.VERSION.RELEASE;
        switch (telephonyManager.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM:
                BaseConstant.getPhoneType = "GSM";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                BaseConstant.getPhoneType = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                BaseConstant.getPhoneType = "SIP";
                break;
            default:
                BaseConstant.getPhoneType = "NONE";
                break;
        }
    }

    // ------------------------------------------------------------------ cell network

    /** Operator name for a Chinese mobile network code ("0" or "00" alike); "-" when unknown. */
    public static String getmMnc(String mnc) {
        int code;
        try {
            code = Integer.parseInt(mnc.trim());
        } catch (Exception e) {
            return "-";
        }
        switch (code) {
            case 0:
            case 2:
            case 4:
            case 7:
            case 8:
                return "中国移动";
            case 1:
            case 6:
            case 9:
                return "中国联通";
            case 3:
            case 5:
            case 11:
                return "中国电信";
            case 15:
                return "中国广电";
            default:
                return "-";
        }
    }

    private static final int[][] LTE_BANDS = {
            // {band, first downlink EARFCN, last}
            {1, 0, 599}, {2, 600, 1199}, {3, 1200, 1949}, {4, 1950, 2399}, {5, 2400, 2649},
            {6, 2650, 2749}, {7, 2750, 3449}, {8, 3450, 3799}, {9, 3800, 4149}, {10, 4150, 4749},
            {11, 4750, 4949}, {12, 5010, 5179}, {13, 5180, 5279}, {14, 5280, 5379},
            {17, 5730, 5849}, {18, 5850, 5999}, {19, 6000, 6149}, {20, 6150, 6449},
            {21, 6450, 6599}, {25, 8040, 8689}, {26, 8690, 9039}, {28, 9210, 9659},
            {33, 36000, 36199}, {34, 36200, 36349}, {35, 36350, 36949}, {36, 36950, 37549},
            {37, 37550, 37749}, {38, 37750, 38249}, {39, 38250, 38649}, {40, 38650, 39649},
            {41, 39650, 41589}, {42, 41590, 43589}, {43, 43590, 45589}, {44, 45590, 46589},
            {46, 46790, 54539},
    };

    /** LTE band number ("3", "39" ...) of a downlink EARFCN; "-" when it is no known channel. */
    public static String getband(String earfcn) {
        int fcn;
        try {
            fcn = Integer.parseInt(earfcn.trim());
        } catch (Exception e) {
            return "-";
        }
        for (int[] band : LTE_BANDS) {
            if (fcn >= band[1] && fcn <= band[2]) {
                return String.valueOf(band[0]);
            }
        }
        return "-";
    }

    private static final int[][] NR_BANDS = {
            // {band, first NR-ARFCN, last}; n78 before n77, which contains it
            {1, 422000, 434000}, {3, 361000, 376000}, {5, 173800, 178800}, {8, 185000, 192000},
            {28, 151600, 160600}, {41, 499200, 537999}, {78, 620000, 653333}, {77, 620000, 680000},
            {79, 693334, 733333},
    };

    /** NR band ("n41", "n78" ...) of an NR-ARFCN; "-" when it is no known channel. */
    public static String getBandNr(String nrarfcn) {
        int fcn;
        try {
            fcn = Integer.parseInt(nrarfcn.trim());
        } catch (Exception e) {
            return "-";
        }
        for (int[] band : NR_BANDS) {
            if (fcn >= band[1] && fcn <= band[2]) {
                return "n" + band[0];
            }
        }
        return "-";
    }

    /** Splits a 28-bit LTE cell identity into {eNodeB id, cell id}. */
    public static int[] lteCi2Short(int ci) {
        return new int[]{ci >> 8, ci & 0xFF};
    }

    /** Name of a Baidu location result type (BDLocation.getLocType()). */
    public static String bdgpsloctype2String(int locType) {
        switch (locType) {
            case 61:
                return "GPS定位";
            case 161:
                return "网络定位";
            case 66:
                return "离线定位";
            case 65:
                return "缓存定位";
            case 62:
                return "定位失败";
            case 63:
                return "网络异常";
            case 67:
                return "离线定位失败";
            case 167:
                return "服务端定位失败";
            default:
                return "未知定位(" + locType + ")";
        }
    }

    // ------------------------------------------------------------------ walkie-talkie sign-in

    /** Today as "yyyy-MM-dd"; the sign-in keys of a day start with it. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** True during the guard-post duty hours, 07:00-09:00 and 16:00-18:00. */
    public static boolean isCurrentTimeInRange() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return (minutes >= 7 * 60 && minutes < 9 * 60) || (minutes >= 16 * 60 && minutes < 18 * 60);
    }

    /** True once today's sign-in prompt has been shown to this user in this room. */
    public static boolean istodaytimeshowsigndialog() {
        String key = getTodayDate() + "hxgshowsigndialog" + LoginUtils.userPhone + LoginUtils.roomid;
        return !TextUtils.isEmpty(App.mmkv.getString(key, ""));
    }

    /** Records whether the daily sign-in of the points page is done today. */
    public static void setsigntoday(boolean signed) {
        App.mmkv.putBoolean(getTodayDate() + "signtoday", signed);
    }

    // ------------------------------------------------------------------ device

    /**
     * Notification permission: 0 when the app's notifications are off, 1 when they are on but a
     * channel of the app is blocked, 2 when everything is on.
     */
    public static int isopennotifaction(Context context) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                for (NotificationChannel channel : manager.getNotificationChannels()) {
                    if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        return 1;
                    }
                }
            }
        }
        return 2;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }
}
