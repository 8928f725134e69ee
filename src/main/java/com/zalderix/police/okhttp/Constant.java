package com.zalderix.police.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalderix.police.App;
import com.zalderix.police.Constant.SpConstant;
import com.zalderix.police.Utils.LoginUtils;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.walkietalkie.base.service.LocService;
import com.zalderix.walkietalkie.base.utils.CoordinateUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every server address of the police half, plus the few fire-and-forget calls the screens make
 * through it. All addresses hang off one base, {@link #HOST}, read from the system property
 * "police.server" (default: this machine).
 */
public class Constant {

    /** Server base, without a trailing "/". */
    public static final String HOST = System.getProperty("police.server", "http://127.0.0.1:19752");

    // ---- web pages ----
    /** Web root, sent as the Referer of in-app pages. */
    public static final String wlroot = HOST + "/";
    public static final String PRIVACY_POLICY_URL = HOST + "/web/privacypolicy";
    public static final String USER_PRIVACY_URL = HOST + "/web/useragreement";
    /** + "sjzt" or "jz". */
    public static final String HELPDOC = HOST + "/web/help/";
    /** + wxid [+ "&t=payapp"]. */
    public static final String HOMEURL = HOST + "/web/home?wxid=";
    /** + "?wxid=&phone=". */
    public static final String SERVELINFO = HOST + "/web/service";
    /** + "?wxid=&phone=[&goPro=1]"; VIP pages are recognised by "openVip" in the address. */
    public static final String VIPINFO = HOST + "/web/openVip";
    /** + "?a=&b=". */
    public static final String menuUrl = HOST + "/web/menu";
    /** + "?wxid=&uuid=". */
    public static final String sensitiveApp = HOST + "/web/sensitiveApp";
    /** + unionUser [+ "&orgs="]. */
    public static final String ORGANIZATION = HOST + "/web/organization?unionUser=";
    /** + wxid. */
    public static final String POINTCENTER = HOST + "/web/pointCenter?wxid=";
    /** + wxid. */
    public static final String warningCenter = HOST + "/web/warningCenter?wxid=";
    /** + wxid. */
    public static final String yjdjt = HOST + "/web/yjdjt?wxid=";
    /** + "wxid=...&phoneNum=...". */
    public static final String inviteUrlweb = HOST + "/web/invite?";
    /** + userName + "&user=...&setType=05&functionType=03&r=...". */
    public static final String lyb = HOST + "/web/lyb?userName=";
    /** + QR code of a mall product. */
    public static final String TESTHOST = HOST + "/mall/qrcode?code=";

    // ---- share texts (download links of each product) ----
    public static final String shareapk = HOST + "/download/yjzs";
    public static final String shareapkP = HOST + "/download/pay";
    public static final String shareapkPayin = HOST + "/download/posthose";

    // ---- files ----
    public static final String PDFFILE = HOST + "/file/ktqxsm.pdf";
    public static final String yjzsktqxsmimg = HOST + "/file/ktqxsm.png";
    public static final String TXTFILE = HOST + "/file/template.txt";
    public static final String EXCELFILE = HOST + "/file/template.xlsx";
    public static final String UPLOADFILE = HOST + "/file/upload";
    public static final String pdfUpload = HOST + "/file/pdfUpload";

    // ---- account, certification ----
    public static final String CHECK_USER = HOST + "/user/checkUser";
    public static final String POSTDEVICE = HOST + "/user/postDevice";
    public static final String COLLECTCLICK = HOST + "/menu/collectClick";
    public static final String HISTORYVERSIONS = HOST + "/app/historyVersions";
    public static final String addNotice = HOST + "/jz/addNotice";
    public static final String SENDSMS = HOST + "/user/sendSms";
    public static final String LOGIN = HOST + "/user/login";
    /** Registration with the SMS code ("register") and the certification status ("confirm"). */
    public static final String REGISTER = HOST + "/user/register";
    /** The newest release of the app. */
    public static final String UPDATE = HOST + "/app/update";
    /** New Year gift pack: received? / receive. */
    public static final String newYearReceive = HOST + "/activity/newYearReceive";
    public static final String LOGOUT = HOST + "/user/logout";
    public static final String getPoliceType = HOST + "/user/getPoliceType";
    public static final String addInfo = HOST + "/user/addInfo";
    /** + "?username=&phone=". */
    public static final String ZDQX = HOST + "/user/zdqx";
    /** + wxid. */
    public static final String addressUrl = HOST + "/user/address?wxid=";
    public static final String PREPOILCEINFO = HOST + "/cert/prePoliceInfo";
    public static final String renzheng = HOST + "/cert/renzheng";
    public static final String verification = HOST + "/cert/verification";
    /** + "?userId=". */
    public static final String verifyReason = HOST + "/cert/verifyReason";
    public static final String inviteUrl = HOST + "/invite/list";

    // ---- home, menus, detection ----
    public static final String MENUCLICK = HOST + "/menu/click";
    public static final String SAVEMENU = HOST + "/menu/save";
    public static final String detectSend = HOST + "/detect/send";
    public static final String detectStatus = HOST + "/detect/status";
    private static final String bannerInfoUrl = HOST + "/home/banner";
    private static final String notifyInfoUrl = HOST + "/home/notify";

    // ---- points, pay, sign-in ----
    public static final String getpointnumber = HOST + "/points/number";
    public static final String getpointhistory = HOST + "/points/history";
    public static final String getmalllist = HOST + "/points/mallList";
    public static final String getmallhistorylist = HOST + "/points/mallHistoryList";
    public static final String getuserReciveAdd = HOST + "/points/receiveAddress";
    public static final String applylist = HOST + "/points/apply";
    public static final String PayRule = HOST + "/pay/rule";
    public static final String preparePay = HOST + "/pay/prepare";
    public static final String orderInfo = HOST + "/pay/orderInfo";
    public static final String taskRecoder = HOST + "/record/task";
    public static final String chargeRecoder = HOST + "/record/charge";
    public static final String deleteRecoder = HOST + "/record/delete";
    public static final String deleteChargeRecoder = HOST + "/record/deleteCharge";
    public static final String signInfo = HOST + "/sign/info";
    public static final String sign = HOST + "/sign/sign";
    /** Base of the sign-in/login services and of server image paths (which start with "/"). */
    public static final String SIGNHOST = HOST;

    // ---- walkie-talkie guard post (护学岗) ----
    public static final String hxgsignUrl = HOST + "/hxg/sign";
    private static final String hxgsignStateUrl = HOST + "/hxg/signState";
    private static final String pushExitUrl = HOST + "/hxg/pushExit";
    private static final String pushWarnUrl = HOST + "/hxg/pushWarn";

    // ---- cell stations, Wi-Fi, lat/lng ----
    public static final String cityList = HOST + "/area/cityList";
    public static final String jzQuery = HOST + "/jz/query";
    public static final String jwQuery = HOST + "/jz/jwQuery";
    public static final String aroundJz = HOST + "/jz/around";
    public static final String areaQuery = HOST + "/jz/areaQuery";
    public static final String advanceQuery = HOST + "/jz/advanceQuery";
    public static final String LACRECORD = HOST + "/jz/lacRecord";
    public static final String jzQueryHistory = HOST + "/jz/history";
    public static final String jzQueryUpdata = HOST + "/jz/updateQuery";
    public static final String jdQueryHistory = HOST + "/jd/history";
    public static final String deleteHistory = HOST + "/history/delete";
    public static final String wifiWarnMgcuri = HOST + "/wifi/warnMgc";

    // ---- bills ----
    /** + "?billId=&minDate=&maxDate=". */
    public static final String HDZDANALYSIS = HOST + "/bill/analysis";
    /** + "?billId=". */
    public static final String HDZDANALYSISUSER = HOST + "/bill/analysisUser";
    public static final String HDZDANALYSISCOUNT = HOST + "/bill/count";
    /** The trades of one bill summed per counterparty (QueryFragment). */
    public static final String HDZDQUERY = HOST + "/bill/query";
    /** The bills the user uploaded (OrderAnalyseActivity). */
    public static final String HDZDLIST = HOST + "/bill/list";

    // ---- archives and monitored persons ----
    /** + "/queryList?page=&limit=&id=&sname=...". */
    public static final String HOST_ARCHIVE_LIST = HOST + "/archive";
    /** + phone. */
    public static final String HOST_ARCHIVE_INTERVAL = HOST + "/archive/getInterval?phone=";
    /** + archive id. */
    public static final String HOST_IMG_LIST = HOST + "/archive/imgList?archiveId=";
    /** + user id. */
    public static final String HOST_IMG_UPLOAD = HOST + "/archive/imgUpload?userId=";
    public static final String HOST_INTERVAL = HOST + "/archive/intervalList";
    public static final String HOST_USER_TYPE = HOST + "/archive/userType";
    /** + "/queryUserList?id=&username=". */
    public static final String HOST_USER_ADMIN = HOST + "/archive/admin";
    public static final String HOST_USER_UPLOAD = HOST + "/archive/add";
    public static final String HOST_USER_UPDATA = HOST + "/archive/update";
    /** + "/mapAnalysis/..." and "/tanceLog/queryTanCeResult". */
    public static final String SENSITIVEHOST = HOST + "/sensitive";
    public static final String HOST_MAP_QUERY_GPS = HOST + "/sensitive/queryGps";
    public static final String HOST_MAP_QUERY_LIST = HOST + "/sensitive/queryList";
    public static final String HOST_USER_UNREAD_SIGN = HOST + "/sensitive/unreadSign";
    public static final String HOST_USER_UNREAD_WARN = HOST + "/sensitive/unreadWarn";
    public static final String queryLocation = HOST + "/sensitive/queryLocation";
    public static final String getWranLocation = HOST + "/sensitive/getWarnLocation";
    public static final String setRead = HOST + "/sensitive/setRead";
    public static final String setRead1 = HOST + "/sensitive/setReadAll";
    public static final String selectorList = HOST + "/sensitive/selectorList";
    public static final String addList = HOST + "/sensitive/addRule";
    public static final String upDataList = HOST + "/sensitive/updateRule";
    /** The user's geo-fence rules (SensitiveListActivity). */
    public static final String ruleList = HOST + "/sensitive/ruleList";

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    /** Fetches the banner list and keeps it under {@link SpConstant#bannerInfo} for the home page. */
    public static void getBannerInfo() {
        fetchList(bannerInfoUrl, SpConstant.bannerInfo);
    }

    /** Fetches the notices and keeps them under {@link SpConstant#notifyInfo} for the home page. */
    public static void getnotifyInfo() {
        fetchList(notifyInfoUrl, SpConstant.notifyInfo);
    }

    /**
     * Asks for today's guard-post sign-in state of the logged-in user and posts the button text
     * the server gives ("签到", "已签到" ...) on LiveEventBus "signstate".
     */
    public static void getsignstate() {
        JSONObject json = new JSONObject();
        json.put("userPhone", text(LoginUtils.userPhone));
        json.put("userId", text(LoginUtils.userid));
        Request request = new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(hxgsignStateUrl)
                .post(RequestBody.create(json.toJSONString(), JSON_TYPE))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag("getsignstate", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.eTag("getsignstate", body);
                try {
                    JSONObject obj = JSON.parseObject(body);
                    if (obj != null && obj.getIntValue("code") == 200 && obj.getString("data") != null) {
                        LiveEventBus.get("signstate", String.class).post(obj.getString("data"));
                    }
                } catch (Exception e) {
                    LogUtils.eTag("getsignstate", e.getMessage());
                }
            }
        });
    }

    /** Tells the server that this user's video/alarm push has ended. */
    public static void sendpushexit() {
        FormBody body = new FormBody.Builder()
                .add("phone", text(LoginUtils.userPhone))
                .add("roomid", text(LoginUtils.roomid))
                .build();
        post(pushExitUrl, body, "sendpushexit");
    }

    /**
     * Reports a one-key alarm once its video push is live: who, where (WGS-84), the alarm text and
     * the stream address.
     */
    public static void sendpushwarnmsg(String msg) {
        String lon = "";
        String lat = "";
        try {
            double[] gcj02 = CoordinateUtil.bd09togcj02(LocService.LON, LocService.LAT);
            double[] wgs84 = CoordinateUtil.gcj02towgs84(gcj02[0], gcj02[1]);
            lon = String.valueOf(wgs84[0]);
            lat = String.valueOf(wgs84[1]);
        } catch (Exception e) {
            LogUtils.eTag("sendpushwarnmsg", e.getMessage());
        }
        String phone = text(LoginUtils.userPhone);
        FormBody body = new FormBody.Builder()
                .add("phone", phone)
                .add("username", text(LoginUtils.userName))
                .add("roomid", text(LoginUtils.roomid))
                .add("msg", text(msg))
                .add("lon", lon)
                .add("lat", lat)
                .add("streamUrl", LoginUtils.getRTMPaddress() + phone)
                .build();
        post(pushWarnUrl, body, "sendpushwarnmsg");
    }

    /** POSTs the user's wxid and stores the "data" array of a code-200 reply under key. */
    private static void fetchList(String url, final String key) {
        String openid = Sputils.get("openid", "");
        FormBody body = new FormBody.Builder().add("wxid", text(openid)).build();
        Request request = new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag(key, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject obj = JSON.parseObject(res);
                    if (obj != null && obj.getIntValue("code") == 200) {
                        JSONArray data = obj.getJSONArray("data");
                        Sputils.put(key, data == null ? "[]" : data.toJSONString());
                    }
                } catch (Exception e) {
                    LogUtils.eTag(key, e.getMessage());
                }
            }
        });
    }

    private static void post(String url, FormBody body, final String tag) {
        Request request = new Request.Builder()
                .addHeader("token", App.mmkv.getString("singletoken", ""))
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.eTag(tag, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.eTag(tag, response.body().string());
            }
        });
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
