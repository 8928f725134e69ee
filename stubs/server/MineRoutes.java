// Stand-in server endpoints of the "mine" tab: real-name certification, its step-4 sample picture and template, and its review, police types, account deletion, avatar and nickname, published app releases and patches.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Certification: an account submits its real name, unit, job, police type, address and ID photos
 * (renzheng, status 204/206 → 205 "under review"); a reviewer passes (200) or refuses it (206 with a
 * reason, which verifyReason gives back). Settings the store file may give: "policeTypes" (the police
 * types of step 2; the common ones when absent) and "reviewer" ({reviewer, qrCode, phone}: how an
 * account under review reaches its reviewer; settings.json ships one).
 */
public final class MineRoutes {

    /** The police types offered when the store gives none ("其他" lets the user type one in). */
    private static final String[] POLICE_TYPES = {"治安", "刑侦", "交警", "巡警", "户籍", "网安", "经侦", "禁毒", "特警", "社区民警", "其他"};

    private MineRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/user/getPoliceType", call -> StandInServer.Reply.ok(policeTypes(s)));
        s.routes.put("/cert/renzheng", s.sealed((req, call) -> renzheng(s, req, call)));
        s.routes.put("/cert/prePoliceInfo", call -> StandInServer.Reply.ok(prePoliceInfo(s, call)));
        s.routes.put("/cert/verification", s.sealed((req, call) -> verification(s, req)));
        s.routes.put("/cert/verifyReason", call -> StandInServer.Reply.ok(verifyReason(s, call)));
        s.routes.put("/file/ktqxsm.png", call -> samplePicture());
        s.routes.put("/file/ktqxsm.pdf", call -> StandInServer.Reply.file(templatePdf()));
        s.routes.put("/user/logout", call -> StandInServer.Reply.ok(logout(s, call)));
        s.routes.put("/app/userInfo", call -> StandInServer.Reply.ok(userInfo(s, call)));
        s.routes.put("/rel/hxg/avatar", call -> StandInServer.Reply.ok(hxgAvatar(s, call)));
        s.routes.put("/app/historyVersions", s.sealed((req, call) -> historyVersions(s, req)));
        PointsRoutes.add(s);
        synchronized (s.store) {
            for (String path : s.store.table("files").keySet()) {
                serve(s, path, java.util.Base64.getDecoder().decode(s.store.table("files").getString(path)));
            }
        }
    }

    /** Certification step 4's sample picture: a plain placeholder, one solid light grey block. */
    private static StandInServer.Reply samplePicture() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xCFD8DC));
        g.fillRect(0, 0, 600, 400);
        g.dispose();
        return StandInServer.Reply.png(image);
    }

    /** Certification step 4's template (下载模板): a one-page PDF, its page blank, made with Apache PDFBox. */
    private static byte[] templatePdf() throws java.io.IOException {
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = new org.apache.pdfbox.pdmodel.PDDocument()) {
            pdf.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            pdf.save(out);
            return out.toByteArray();
        }
    }

    private static JSONObject policeTypes(StandInServer s) {
        JSONArray types = s.store.setting("policeTypes");
        if (types.isEmpty()) {
            types = new JSONArray();
            types.addAll(java.util.Arrays.asList(POLICE_TYPES));
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", types.toJSONString());
        return reply;
    }

    /** The account of the session token, or null. */
    private static JSONObject caller(StandInServer s, StandInServer.Call call) {
        return s.store.user(s.store.phoneOf(call.token));
    }

    /** The account whose user id (wxid) this is, or null. */
    static JSONObject byWxid(StandInServer s, String wxid) {
        synchronized (s.store) {
            JSONObject users = s.store.table("users");
            for (String phone : users.keySet()) {
                if (users.getJSONObject(phone).getString("wxid").equals(wxid)) {
                    return users.getJSONObject(phone);
                }
            }
        }
        return null;
    }

    /**
     * {name, phoneNumber, unit, position, area, pictures (a JSON array of data URIs), policeType} from
     * the session's own account, not yet certified nor under review: kept for review, status 205.
     */
    private static JSONObject renzheng(StandInServer s, JSONObject req, StandInServer.Call call) {
        JSONObject user = caller(s, call);
        if (user == null) {
            return StandInServer.result(203, "登录已失效，请重新登录");
        }
        JSONArray pictures = JSON.parseArray(req.getString("pictures") == null ? "[]" : req.getString("pictures"));
        for (String key : new String[]{"name", "unit", "position", "area", "policeType"}) {
            if (req.getString(key) == null || req.getString(key).trim().isEmpty()) {
                return StandInServer.result(201, "认证信息不完整");
            }
        }
        if (pictures.isEmpty()) {
            return StandInServer.result(201, "请上传证件照片");
        }
        synchronized (s.store) {
            int status = user.getIntValue("status");
            if (status == 200 || status == 205) {
                return StandInServer.result(201, status == 200 ? "您已通过认证" : "认证审核中，请耐心等待");
            }
            JSONObject cert = new JSONObject(new LinkedHashMap<>());
            for (String key : new String[]{"name", "phoneNumber", "unit", "position", "area", "policeType"}) {
                cert.put(key, req.getString(key));
            }
            cert.put("pictures", pictures);
            cert.put("intime", now());
            s.store.table("certifications").put(user.getString("phone"), cert);
            user.put("status", 205);
            s.store.save();
        }
        return StandInServer.result(200, "提交成功，请等待审核");
    }

    /** Form {userId, imgs}: the pre-police account's supplementary ID photos, kept with its record. */
    private static JSONObject prePoliceInfo(StandInServer s, StandInServer.Call call) {
        JSONObject user = caller(s, call);
        if (user == null || !user.getString("wxid").equals(call.param("userId"))) {
            return StandInServer.result(203, "登录已失效，请重新登录");
        }
        JSONArray imgs = JSON.parseArray(call.param("imgs").isEmpty() ? "[]" : call.param("imgs"));
        if (imgs.isEmpty()) {
            return StandInServer.result(201, "请上传证件照片");
        }
        synchronized (s.store) {
            JSONObject record = new JSONObject(new LinkedHashMap<>());
            record.put("imgs", imgs);
            record.put("intime", now());
            s.store.table("prePolice").put(user.getString("phone"), record);
            s.store.save();
        }
        return StandInServer.result(200, "提交成功，请等待审核");
    }

    /** {wxid} → content = how to reach the reviewer ({reviewer, qrCode, phone}, the "reviewer" setting; paths as full addresses). */
    private static JSONObject verification(StandInServer s, JSONObject req) {
        if (byWxid(s, req.getString("wxid")) == null) {
            return StandInServer.result(201, "用户不存在");
        }
        Object reviewer = s.store.settingValue("reviewer");
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("content", reviewer == null ? "{}" : JSON.toJSONString(HomeRoutes.local(s, JSON.parse(JSON.toJSONString(reviewer)))));
        return reply;
    }

    /** ?userId=wxid → data = {reason, intime} of the refused certification; 201 when it was not refused. */
    private static JSONObject verifyReason(StandInServer s, StandInServer.Call call) {
        JSONObject user = byWxid(s, call.param("userId"));
        JSONObject cert = user == null ? null : s.store.table("certifications").getJSONObject(user.getString("phone"));
        if (cert == null || user.getIntValue("status") != 206) {
            return StandInServer.result(201, "未查询到审核记录");
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("reason", cert.getString("reason"));
        data.put("intime", cert.getString("reviewTime"));
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", data.toJSONString());
        return reply;
    }

    /**
     * Form ids = [[wxid, wxid]]: deletes the session's own account (its record, certification and
     * sessions); any other id is refused.
     */
    private static JSONObject logout(StandInServer s, StandInServer.Call call) {
        JSONObject user = caller(s, call);
        JSONObject reply;
        if (user == null) {
            reply = StandInServer.result(203, "登录已失效，请重新登录");
        } else {
            JSONArray ids = JSON.parseArray(call.param("ids").isEmpty() ? "[]" : call.param("ids"));
            boolean own = !ids.isEmpty();
            for (Object pair : ids) {
                for (Object id : (JSONArray) pair) {
                    own &= user.getString("wxid").equals(id);
                }
            }
            if (!own) {
                reply = StandInServer.result(201, "只能注销自己的账号");
            } else {
                synchronized (s.store) {
                    String phone = user.getString("phone");
                    s.store.table("users").remove(phone);
                    s.store.table("certifications").remove(phone);
                    s.store.table("tokens").values().removeIf(phone::equals);
                    s.store.save();
                }
                reply = StandInServer.result(200, "注销成功");
            }
        }
        reply.put("content", reply.getString("msg"));
        return reply;
    }

    /**
     * The reviewer's decision on the certification the account submitted: passed (status 200, the
     * submitted name becomes the account's) or refused with a reason (206). False when there is none
     * under review.
     */
    public static boolean review(StandInServer s, String phone, boolean pass, String reason) {
        synchronized (s.store) {
            JSONObject user = s.store.user(phone);
            JSONObject cert = s.store.table("certifications").getJSONObject(phone);
            if (user == null || cert == null || user.getIntValue("status") != 205) {
                return false;
            }
            cert.put("reason", pass ? "" : reason);
            cert.put("reviewTime", now());
            user.put("status", pass ? 200 : 206);
            if (pass) {
                user.put("name", cert.getString("name"));
                user.put("area", cert.getString("area"));
                PointsRoutes.invitationCompleted(s, phone);
            }
            s.store.save();
            return true;
        }
    }

    /**
     * Publishes a release of the app type (what the server's operator uploads): the APK is served at
     * /apk/{appType}-{versionCode}.apk, and for each earlier release of that type a bsdiff patch from
     * it is made and served beside it as yjjl-patch{earlier versionCode}.apk (the updater's name).
     * /app/update then offers it to older versions.
     */
    public static void publish(StandInServer s, String appType, int versionCode, String versionName, String updateFlag, byte[] apk) throws Exception {
        synchronized (s.store) {
            JSONObject files = s.store.table("files");
            JSONArray releases = s.store.setting("releases");
            String folder = "/apk/" + appType + "/" + versionCode + "/";
            for (int i = 0; i < releases.size(); i++) {
                JSONObject earlier = releases.getJSONObject(i);
                if (appType.equals(earlier.getString("appType")) && earlier.getIntValue("versionCode") < versionCode) {
                    byte[] old = java.util.Base64.getDecoder().decode(files.getString(earlier.getString("path")));
                    java.io.ByteArrayOutputStream patch = new java.io.ByteArrayOutputStream();
                    io.sigpipe.jbsdiff.Diff.diff(old, apk, patch);
                    serve(s, folder + "yjjl-patch" + earlier.getIntValue("versionCode") + ".apk", patch.toByteArray());
                }
            }
            String path = folder + appType + "-" + versionCode + ".apk";
            serve(s, path, apk);
            JSONObject release = new JSONObject(new LinkedHashMap<>());
            release.put("appType", appType);
            release.put("versionCode", versionCode);
            release.put("versionName", versionName);
            release.put("appUrl", "http://127.0.0.1:" + s.getPort() + path);
            release.put("path", path);
            release.put("appSize", String.format("%.2fM", apk.length / 1048576.0));
            release.put("appDescription", "版本 " + versionName);
            release.put("appMd5", md5(apk));
            release.put("updateFlag", updateFlag);
            releases.add(release);
            s.store.putSetting("releases", releases);
        }
    }

    /** {type} → data = the releases published for that app type, newest first ({version_name, app_description, app_url, app_size}). */
    private static JSONObject historyVersions(StandInServer s, JSONObject req) {
        JSONArray data = new JSONArray();
        JSONArray releases = s.store.setting("releases");
        for (int i = releases.size() - 1; i >= 0; i--) {
            JSONObject release = releases.getJSONObject(i);
            if (release.getString("appType").equals(req.getString("type"))) {
                JSONObject version = new JSONObject(new LinkedHashMap<>());
                version.put("version_name", release.getString("versionName"));
                version.put("app_description", release.getString("appDescription"));
                version.put("app_url", release.getString("appUrl"));
                version.put("app_size", release.getString("appSize"));
                data.add(version);
            }
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", data);
        return reply;
    }

    /** Keeps the file and serves it at the path. */
    private static void serve(StandInServer s, String path, byte[] bytes) {
        s.store.table("files").put(path, java.util.Base64.getEncoder().encodeToString(bytes));
        s.routes.put(path, call -> StandInServer.Reply.file(java.util.Base64.getDecoder().decode(s.store.table("files").getString(path))));
    }

    /**
     * ?userId=wxid&appName: a multipart "touxiang" part is the account's new avatar, kept and served
     * at /app/avatar/{wxid}/{id}.jpeg (data = {touxiang: its URL}); without one, ?nickname is its new
     * nickname (data = {nickname}). 201 for an unknown account or nothing to change.
     */
    private static JSONObject userInfo(StandInServer s, StandInServer.Call call) {
        JSONObject user = byWxid(s, call.param("userId"));
        byte[] avatar = part(call, "touxiang");
        if (user == null || (avatar == null && call.param("nickname").trim().isEmpty())) {
            return StandInServer.base(201, null, user == null ? "用户不存在" : "参数为空");
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        synchronized (s.store) {
            if (avatar != null) {
                data.put("touxiang", keepAvatar(s, user, avatar));
            } else {
                user.put("nickname", call.param("nickname").trim());
                data.put("nickname", user.getString("nickname"));
            }
            s.store.save();
        }
        return StandInServer.base(200, data, "修改成功");
    }

    /** Keeps the account's new avatar, served at /app/avatar/{wxid}/{id}.jpeg; its URL. */
    private static String keepAvatar(StandInServer s, JSONObject user, byte[] avatar) {
        String path = "/app/avatar/" + user.getString("wxid") + "/" + s.store.nextId() + ".jpeg";
        serve(s, path, avatar);
        user.put("touxiang", "http://127.0.0.1:" + s.getPort() + path);
        return user.getString("touxiang");
    }

    /**
     * The walkie-talkie's avatar upload, ?phoneNum with a multipart "avatar" part: kept as userInfo
     * keeps one (data = {avatar: its URL}); 201 for an unknown phone or no image.
     */
    private static JSONObject hxgAvatar(StandInServer s, StandInServer.Call call) {
        JSONObject user = s.store.user(call.param("phoneNum"));
        byte[] avatar = part(call, "avatar");
        if (user == null || avatar == null) {
            return StandInServer.base(201, null, user == null ? "用户不存在" : "参数为空");
        }
        JSONObject data = new JSONObject();
        synchronized (s.store) {
            data.put("avatar", keepAvatar(s, user, avatar));
            s.store.save();
        }
        return StandInServer.base(200, data, "上传成功");
    }

    /** The content of the multipart body's file part of that name, as sent; null when there is none. */
    private static byte[] part(StandInServer.Call call, String name) {
        String body = new String(call.raw, java.nio.charset.StandardCharsets.ISO_8859_1);
        int header = body.indexOf("name=\"" + name + "\"; filename=");
        int start = header < 0 ? -1 : body.indexOf("\r\n\r\n", header);
        if (start < 0) {
            return null;
        }
        String boundary = body.substring(0, body.indexOf("\r\n"));
        int end = body.indexOf("\r\n" + boundary, start + 4);
        return body.substring(start + 4, end).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The account's certification status; 0 when there is no such account. */
    public static int status(StandInServer s, String phone) {
        JSONObject user = s.store.user(phone);
        return user == null ? 0 : user.getIntValue("status");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
