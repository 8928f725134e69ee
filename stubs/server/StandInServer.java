// Stand-in for the app's servers (police account service, walkie-talkie login/registration and manage/ API),
// serving on loopback what the app's login and registration flow calls. Start: see main().
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 that answers the app's calls with real work on what it is sent:
 * accounts kept in a {@link Store}, SMS codes (the "SMS gateway" prints them: "SMS to phone: code"),
 * session tokens, device binding, certification status, guard-post registrations and rooms.
 *
 * <p>Police endpoints take the a/b envelope (form or query fields) and answer {"a","b"} sealed with
 * the private key ({@link Envelope}). Paths are those of com.zalderix.police.okhttp.Constant on
 * Constant.HOST; the walkie-talkie's login service is Constant.SIGNHOST + "/login/", its manage/
 * API App.appDetailInfo.baseURL + "manage/" (the same host by default).
 *
 * <p>Settings: -Dpolice.server.port (default 19752), -Dpolice.server.key (private key file, default
 * stubs/server/keys/private_key.txt from the working directory), -Dpolice.server.store (JSON file
 * to keep the data in; memory only without it).
 */
public final class StandInServer {

    /** One endpoint: the request in, the reply out. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** A received request: its path, query + form fields, body (as text and as sent) and token header. */
    static final class Call {
        final String path;
        final Map<String, String> params;
        final String body;
        final byte[] raw;
        final String token;

        Call(String path, Map<String, String> params, byte[] raw, String token) {
            this.path = path;
            this.params = params;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.raw = raw;
            this.token = token;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A reply: HTTP status and JSON body. */
    static final class Reply {
        final int status;
        final String body;
        final String type;
        final byte[] bytes;

        Reply(int status, String body) {
            this(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        /** A reply of another content type (web pages, files). */
        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.type = type;
            this.bytes = bytes;
        }

        static Reply file(byte[] bytes) {
            return new Reply(200, "application/octet-stream", bytes);
        }

        /** A picture, as PNG. */
        static Reply png(java.awt.image.BufferedImage image) throws IOException {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return new Reply(200, "image/png", png.toByteArray());
        }

        static Reply ok(JSONObject json) {
            return new Reply(200, json.toJSONString());
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Envelope envelope;
    final Map<String, Handler> routes = new LinkedHashMap<>();
    /** The walkie-talkie's UDP relay (setting walkie.udp.port, default 11199; 0 = any free port). */
    UdpRelay relay;

    private StandInServer(HttpServer http, Store store, Envelope envelope) {
        this.http = http;
        this.store = store;
        this.envelope = envelope;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        addRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    // ------------------------------------------------------------------ public API

    /**
     * Starts the server on 127.0.0.1:port (0 = any free port) with the key and store the system
     * properties name.
     */
    public static StandInServer start(int port) throws Exception {
        Envelope envelope = Envelope.load(System.getProperty("police.server.key", "stubs/server/keys/private_key.txt"));
        Store store = Store.open(System.getProperty("police.server.store"));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, store, envelope);
        server.relay = new UdpRelay(server, Integer.getInteger("walkie.udp.port", 11199));
        http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The UDP relay's control port. */
    public int getUdpPort() {
        return relay.port();
    }

    public void stop() {
        relay.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code the SMS gateway last "sent" to the phone, or null. */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /** What the data queue received for the topic, in order (positions opened from their seal). */
    public JSONArray received(String topic) {
        return store.messages(topic);
    }

    /** java -cp ... server.StandInServer [-Dpolice.server.port=19752] */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("police.server.port", "19752"));
        StandInServer server = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getPort() + ", UDP " + server.getUdpPort());
    }

    // ------------------------------------------------------------------ routes

    private void addRoutes() {
        // police account service (Constant)
        routes.put("/user/checkUser", sealed(this::checkUser));
        routes.put("/user/sendSms", sealed(this::sendSms));
        routes.put("/user/register", sealed(this::register));
        routes.put("/user/login", sealed(this::login));
        routes.put("/user/postDevice", sealed(this::postDevice));
        routes.put("/app/update", sealed(this::update));
        // walkie-talkie login service (Constant.SIGNHOST + "/login/")
        routes.put("/login/SendVerifiCode", this::sendVerifiCode);
        routes.put("/login/2897", this::verifyCode);
        // guard-post registration (Constant.HOST + "/rel/...", "/areaCascade/...")
        routes.put("/rel/registerInfo", this::registerInfo);
        routes.put("/rel/register", this::hxgRegister);
        routes.put("/areaCascade/queryTreeAndLabel", this::queryTreeAndLabel);
        // walkie-talkie manage/ API (App.appDetailInfo.baseURL + "manage/")
        routes.put("/manage/loginAndCreate", this::loginAndCreate);
        HomeRoutes.add(this);
        DetectRoutes.add(this);
        RoomRoutes.add(this);
        ArchiveRoutes.add(this);
        ControlRoutes.add(this);
        CellRoutes.add(this);
        TalkRoutes.add(this);
        MineRoutes.add(this);
    }

    interface SealedHandler {
        JSONObject handle(JSONObject request, Call call) throws Exception;
    }

    /** An endpoint that takes and gives the a/b envelope; a request that cannot be opened gets code 199. */
    Handler sealed(SealedHandler handler) {
        return call -> {
            JSONObject reply;
            JSONObject request = openRequest(call);
            reply = request == null ? result(199, "解密失败") : handler.handle(request, call);
            return Reply.ok(sealReply(reply));
        };
    }

    JSONObject openRequest(Call call) {
        try {
            return JSON.parseObject(envelope.open(call.param("a"), call.param("b")));
        } catch (Exception e) {
            return null;
        }
    }

    JSONObject sealReply(JSONObject reply) throws Exception {
        String[] ab = envelope.seal(reply.toJSONString());
        JSONObject json = new JSONObject(new LinkedHashMap<>());
        json.put("a", ab[0]);
        json.put("b", ab[1]);
        return json;
    }

    // ------------------------------------------------------------------ police account service

    /** {phone, deviceId} → 200 with the device the account is bound to ("" when none), 201 unknown. */
    private JSONObject checkUser(JSONObject req, Call call) {
        JSONObject user = store.user(req.getString("phone"));
        if (user == null) {
            return result(201, "用户不存在");
        }
        JSONObject reply = result(200, "ok");
        reply.put("phone", user.getString("phone"));
        reply.put("deviceId", boundDevice(user));
        return reply;
    }

    /**
     * {phone, type} → a new code for the phone: type "2" (registration) for any valid phone not yet
     * registered and certified, type "1" (login) for registered phones only.
     */
    private JSONObject sendSms(JSONObject req, Call call) {
        String phone = req.getString("phone");
        String refused = smsRefusal(phone, req.getString("type"));
        if (refused != null) {
            return result(201, refused);
        }
        sendCode(phone);
        return result(200, "验证码已发送");
    }

    /** Why no code goes to this phone for this purpose, or null when one may be sent. */
    String smsRefusal(String phone, String type) {
        if (!validPhone(phone)) {
            return "手机号不合法";
        }
        JSONObject user = store.user(phone);
        if ("2".equals(type)) {
            if (user != null && user.getIntValue("status") == 200) {
                return "您已经注册过了，无需重复注册";
            }
            return null;
        }
        return user == null ? "该手机号未注册" : null;
    }

    void sendCode(String phone) {
        String code = store.newCode(phone);
        System.out.println("SMS to " + phone + ": " + code);
        System.out.flush();
    }

    /**
     * {phone, yzm, type}. "confirm": the certification status (204 for an unknown phone) with the
     * profile. "register": with the live SMS code, creates the account (status 204, not certified)
     * or returns the existing one, and opens a session; a wrong or expired code gets 201.
     */
    JSONObject register(JSONObject req, Call call) {
        String phone = req.getString("phone");
        String type = req.getString("type");
        JSONObject user = store.user(phone);
        if ("confirm".equals(type)) {
            if (user == null) {
                JSONObject reply = result(Store.NOT_CERTIFIED, "未注册");
                reply.put("phone", phone);
                return reply;
            }
            return profile(user);
        }
        if (!"register".equals(type)) {
            return result(201, "参数错误");
        }
        if (!validPhone(phone)) {
            return withContent(result(201, "手机号不合法"));
        }
        String check = store.useCode(phone, req.getString("yzm"));
        if (!"ok".equals(check)) {
            JSONObject reply = withContent(result(201, "expired".equals(check) ? "验证码已过期，请重新获取" : "验证码错误"));
            reply.put("phone", phone);
            return reply;
        }
        if (user == null) {
            user = store.createUser(phone);
        }
        JSONObject reply = profile(user);
        reply.put("token", store.newToken(phone));
        reply.put("content", user.getIntValue("status") == 200 ? "您已经注册过了，无需重复注册" : "注册成功");
        return reply;
    }

    /**
     * {phone, password, type, deviceId}. "login": the live SMS code (or the account's password)
     * logs in, binds the account to deviceId and opens a new session. "restart" / "confirm" (no
     * password): only with the session token of the phone, from the bound device. The reply is the
     * profile, its code the certification status (200, or 204/205/206); 201 unknown phone, 202 wrong
     * code or password, 203 session or device no longer valid.
     */
    private JSONObject login(JSONObject req, Call call) {
        return login(req, call, false);
    }

    /** As login; with signUp, an unknown well-formed phone whose live SMS code is right gets its account (not certified). */
    private JSONObject login(JSONObject req, Call call, boolean signUp) {
        JSONObject user = store.user(req.getString("phone"));
        String type = req.getString("type");
        String deviceId = req.getString("deviceId");
        if (user == null && signUp && "login".equals(type) && validPhone(req.getString("phone"))) {
            user = new JSONObject();   // checked as an account without a password; kept once the code is right
            user.put("phone", req.getString("phone"));
        }
        if (user == null) {
            return result(201, "用户不存在");
        }
        String phone = user.getString("phone");
        String token;
        if ("login".equals(type)) {
            String failure = checkPassword(user, req.getString("password"));
            if (failure != null) {
                return result(202, failure);
            }
            if (store.user(phone) == null) {
                user = store.createUser(phone);
            }
            if (deviceId != null && !deviceId.isEmpty()) {
                user.put("deviceId", deviceId);
                store.save();
            }
            token = store.newToken(phone);
        } else if ("restart".equals(type) || "confirm".equals(type)) {
            if (!store.tokenOf(call.token, phone) || !boundDevice(user).equals(deviceId)) {
                return result(203, "登录已失效，请重新登录");
            }
            token = call.token;
        } else {
            return result(201, "参数错误");
        }
        JSONObject reply = profile(user);
        reply.put("token", token);
        reply.put("type", type);
        return reply;
    }

    /** null when password is the phone's live SMS code (used up) or the account's own password. */
    private String checkPassword(JSONObject user, String password) {
        if (password == null || password.isEmpty()) {
            return "请输入验证码";
        }
        String own = user.getString("password");
        if (own != null && !own.isEmpty() && own.equals(password)) {
            return null;
        }
        String check = store.useCode(user.getString("phone"), password);
        if ("ok".equals(check)) {
            return null;
        }
        return "expired".equals(check) ? "验证码已过期，请重新获取" : "账号或验证码错误";
    }

    /**
     * {phone, deviceId, brand, model, osVersion, appVersion}: binds the device to an account that
     * has none, or to the caller's own account (session token); 203 otherwise.
     */
    private JSONObject postDevice(JSONObject req, Call call) {
        JSONObject user = store.user(req.getString("phone"));
        if (user == null) {
            return result(201, "用户不存在");
        }
        if (!boundDevice(user).isEmpty() && !store.tokenOf(call.token, user.getString("phone"))) {
            return result(203, "登录已失效，请重新登录");
        }
        JSONObject device = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"deviceId", "brand", "model", "osVersion", "appVersion"}) {
            device.put(key, req.getString(key));
        }
        user.put("deviceId", req.getString("deviceId") == null ? "" : req.getString("deviceId"));
        user.put("device", device);
        store.save();
        return result(200, "ok");
    }

    /**
     * {appType, versionCode} → data = [the newest release of that app type above versionCode]
     * from the "releases" setting ({appUrl, versionCode, versionName, appSize, appDescription,
     * appMd5, updateFlag, appType}), or [] when there is none.
     */
    private JSONObject update(JSONObject req, Call call) {
        int current = req.getIntValue("versionCode");
        String appType = req.getString("appType");
        JSONObject newest = null;
        for (int i = 0; i < store.setting("releases").size(); i++) {
            JSONObject release = store.setting("releases").getJSONObject(i);
            String type = release.getString("appType");
            if (type != null && appType != null && !type.equals(appType)) {
                continue;
            }
            if (release.getIntValue("versionCode") > current
                    && (newest == null || release.getIntValue("versionCode") > newest.getIntValue("versionCode"))) {
                newest = release;
            }
        }
        JSONObject reply = result(200, newest == null ? "已经是最新版" : "有新版本");
        JSONArray list = new JSONArray();
        if (newest != null) {
            list.add(newest);
        }
        reply.put("data", list);
        return reply;
    }

    /** The login/status reply of an account: code = its certification status. */
    private JSONObject profile(JSONObject user) {
        JSONObject reply = new JSONObject(new LinkedHashMap<>());
        reply.put("code", user.getIntValue("status"));
        reply.put("msg", "ok");
        for (String key : new String[]{"phone", "name", "wxid", "sf", "level", "area", "deviceId",
                "isPro", "isJzPro", "proEndTime", "jzEndTime"}) {
            reply.put(key, user.get(key));
        }
        Object menu = HomeRoutes.menuOf(this, user.getString("phone"));
        reply.put("menu", menu == null ? "{}" : menu instanceof String ? menu : JSON.toJSONString(menu));
        Object queue = store.settingValue("queue");
        if (queue != null) {
            reply.put("queue", queue instanceof String ? queue : JSON.toJSONString(queue));
        }
        return reply;
    }

    // ------------------------------------------------------------------ walkie-talkie login service

    /**
     * SendVerifiCode (query a, b: {phone, type}): sends a login code to any well-formed phone (a new
     * one signs up with it). The reply is a CodeBackBean: status "1" sent ("2" bad number), msisdn,
     * SMScode (the gateway's send report; the code itself goes only by SMS), a/b = sealed {code, msg}.
     */
    private Reply sendVerifiCode(Call call) throws Exception {
        JSONObject req = openRequest(call);
        if (req == null) {
            return codeBack(result(199, "解密失败"), "2", "", "");
        }
        String phone = req.getString("phone");
        if (!validPhone(phone)) {
            return codeBack(result(201, "手机号不合法"), "2", phone, "");
        }
        sendCode(phone);
        return codeBack(result(200, "验证码已发送"), "1", phone, "已发送");
    }

    /**
     * 2897 (query a, b: {phone, password = SMS code, type "login", deviceId}): the SMS-code login
     * of the walkie-talkie. A CodeBackBean whose a/b open to code 200 with the profile, the session
     * token and requestCode (the certification status); an unknown phone's right code creates its
     * account as the register call does (204, not certified); 202 wrong code.
     */
    private Reply verifyCode(Call call) throws Exception {
        JSONObject req = openRequest(call);
        if (req == null) {
            return codeBack(result(199, "解密失败"), null, null, null);
        }
        req.put("type", "login");
        JSONObject reply = login(req, call, true);
        int code = reply.getIntValue("code");
        if (reply.containsKey("token")) {
            reply.put("requestCode", code);
            reply.put("code", 200);
            reply.put("msg", "登录成功");
        }
        return codeBack(reply, null, null, null);
    }

    /** A CodeBackBean reply: {a, b (sealed json), code, message[, status, msisdn, SMScode, queryTime]}. */
    private Reply codeBack(JSONObject json, String status, String msisdn, String smsCode) throws Exception {
        JSONObject bean = sealReply(json);
        bean.put("code", json.getString("code"));
        bean.put("message", json.getString("msg"));
        if (status != null) {
            bean.put("status", status);
            bean.put("msisdn", msisdn);
            bean.put("SMScode", smsCode);
            bean.put("queryTime", "");
        }
        return Reply.ok(bean);
    }

    // ------------------------------------------------------------------ guard-post registration

    /**
     * registerInfo (form phoneNum, header token): the guard-post registration of the phone.
     * user_uid = its id ("0" when not registered), user_state "9" when the token is not the phone's
     * session (login again) else "1", data = {id, areaId (unit), userName, labelId, phoneNum} or null.
     */
    private Reply registerInfo(Call call) {
        String phone = call.param("phoneNum");
        JSONObject user = store.user(phone);
        JSONObject hxg = user == null ? null : user.getJSONObject("hxg");
        JSONObject reply = result(200, "ok");
        reply.put("user_uid", hxg == null ? "0" : hxg.getString("id"));
        reply.put("user_state", store.tokenOf(call.token, phone) ? "1" : "9");
        if (hxg != null) {
            JSONObject info = new JSONObject(new LinkedHashMap<>());
            info.put("id", hxg.getIntValue("id"));
            info.put("areaId", hxg.getIntValue("areaId"));
            info.put("userName", hxg.getString("userName"));
            info.put("labelId", hxg.getIntValue("labelId"));
            info.put("phoneNum", phone);
            reply.put("data", info);
        } else {
            reply.put("data", null);
        }
        return Reply.ok(reply);
    }

    /**
     * register (JSON {id?, username, phoneNum, labelId, orgId}, header token of that phone): records
     * or changes the guard-post registration: name, role label and unit (a school of the unit tree).
     * HTTP 401 without the phone's session, 400 for an unknown label or unit.
     */
    private Reply hxgRegister(Call call) {
        JSONObject req = JSON.parseObject(call.body);
        String phone = req == null ? null : req.getString("phoneNum");
        JSONObject user = store.user(phone);
        if (user == null || !store.tokenOf(call.token, phone)) {
            return new Reply(401, result(401, "登录已失效，请重新登录").toJSONString());
        }
        String username = req.getString("username");
        int labelId = req.getIntValue("labelId");
        int orgId = req.getIntValue("orgId");
        if (username == null || username.trim().isEmpty() || labelName(labelId) == null || unitName(orgId) == null) {
            return new Reply(400, result(400, "注册信息错误").toJSONString());
        }
        JSONObject hxg = user.getJSONObject("hxg");
        if (hxg == null) {
            hxg = new JSONObject(new LinkedHashMap<>());
            hxg.put("id", store.nextId());
            user.put("hxg", hxg);
        }
        hxg.put("userName", username.trim());
        hxg.put("labelId", labelId);
        hxg.put("areaId", orgId);
        store.save();
        JSONObject reply = result(200, "注册成功");
        JSONObject data = new JSONObject();
        data.put("id", hxg.getIntValue("id"));
        reply.put("data", data);
        return Reply.ok(reply);
    }

    /**
     * queryTreeAndLabel (form orgId): data = the cities of the "orgTree" setting with that id
     * (each {id, name, children: districts {id, name, children: schools {id, name}}}),
     * userLabel = the "userLabel" setting ([{id, name}]).
     */
    private Reply queryTreeAndLabel(Call call) {
        String orgId = call.param("orgId");
        JSONArray cities = new JSONArray();
        for (int i = 0; i < store.setting("orgTree").size(); i++) {
            JSONObject city = store.setting("orgTree").getJSONObject(i);
            if (orgId.isEmpty() || orgId.equals(city.getString("id"))) {
                cities.add(city);
            }
        }
        JSONObject reply = result(200, "ok");
        reply.put("data", cities);
        reply.put("userLabel", store.setting("userLabel"));
        return Reply.ok(reply);
    }

    private String labelName(int id) {
        JSONArray labels = store.setting("userLabel");
        for (int i = 0; i < labels.size(); i++) {
            if (labels.getJSONObject(i).getIntValue("id") == id) {
                return labels.getJSONObject(i).getString("name");
            }
        }
        return null;
    }

    /** Name of the school with this id in the unit tree, or null. */
    private String unitName(int id) {
        JSONArray cities = store.setting("orgTree");
        for (int c = 0; c < cities.size(); c++) {
            JSONArray districts = childrenOf(cities.getJSONObject(c));
            for (int d = 0; d < districts.size(); d++) {
                JSONArray schools = childrenOf(districts.getJSONObject(d));
                for (int s = 0; s < schools.size(); s++) {
                    if (schools.getJSONObject(s).getIntValue("id") == id) {
                        return schools.getJSONObject(s).getString("name");
                    }
                }
            }
        }
        return null;
    }

    private static JSONArray childrenOf(JSONObject node) {
        JSONArray children = node.getJSONArray("children");
        return children == null ? new JSONArray() : children;
    }

    // ------------------------------------------------------------------ walkie-talkie manage/ API

    /**
     * loginAndCreate (phone, yjzsName, usertype, tx): logs a registered phone in to the talk
     * service, creating its talk account on first use (nickname yjzsName unless "null", avatar tx).
     * A guard-post user joins the room of their unit (made on first use). data = the talk user
     * {id, createtime, imagesrc, phone, ptname, sex, updatetime, usertype, label, userName, orgName}.
     */
    private Reply loginAndCreate(Call call) {
        String phone = call.param("phone");
        JSONObject user = store.user(phone);
        if (user == null) {
            return Reply.ok(base(201, null, "用户不存在"));
        }
        JSONObject hxg = user.getJSONObject("hxg");
        String yjzsName = call.param("yjzsName");
        String tx = call.param("tx");
        int usertype = call.param("usertype").isEmpty() ? 1 : Integer.parseInt(call.param("usertype"));
        long now = System.currentTimeMillis();
        JSONObject talk = user.getJSONObject("talk");
        if (talk == null) {
            talk = new JSONObject(new LinkedHashMap<>());
            talk.put("id", store.nextId());
            talk.put("createtime", now);
            talk.put("sex", "1");
            talk.put("imagesrc", "");
            user.put("talk", talk);
        }
        if (talk.getString("ptname") == null) {
            talk.put("ptname", !yjzsName.isEmpty() && !"null".equals(yjzsName) ? yjzsName
                    : hxg != null ? hxg.getString("userName") : phone);
        }
        if (!tx.isEmpty()) {
            talk.put("imagesrc", tx);
        }
        talk.put("usertype", usertype);
        talk.put("updatetime", now);

        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("id", talk.getLongValue("id"));
        data.put("createtime", talk.getLongValue("createtime"));
        data.put("imagesrc", talk.getString("imagesrc"));
        data.put("phone", phone);
        data.put("ptname", talk.getString("ptname"));
        data.put("sex", talk.getString("sex"));
        data.put("updatetime", now);
        data.put("usertype", usertype);
        if (hxg != null) {
            int unit = hxg.getIntValue("areaId");
            data.put("label", labelName(hxg.getIntValue("labelId")));
            data.put("userName", hxg.getString("userName"));
            data.put("orgName", unitName(unit));
            joinUnitRoom(phone, unit, usertype);
        } else {
            data.put("label", "");
            data.put("userName", talk.getString("ptname"));
            data.put("orgName", "");
        }
        store.save();
        return Reply.ok(base(200, data, "登录成功"));
    }

    /** Puts the phone in the room of its unit, making the room when it is the unit's first member. */
    private void joinUnitRoom(String phone, int unit, int usertype) {
        JSONObject room = null;
        for (JSONObject r : store.rooms()) {
            if (r.getIntValue("unit") == unit) {
                room = r;
            }
        }
        if (room == null) {
            room = new JSONObject(new LinkedHashMap<>());
            room.put("id", String.valueOf(store.nextId()));
            String name = unitName(unit);
            room.put("name", name == null ? String.valueOf(unit) : name);
            room.put("createtime", String.valueOf(System.currentTimeMillis()));
            room.put("type", "0");
            room.put("owner", room.getString("name"));
            room.put("password", "");
            room.put("ownerid", "unit" + unit);
            room.put("state", "0");
            room.put("anothername", "");
            room.put("voicehis", 1);
            room.put("roomtype", usertype);
            room.put("unit", unit);
            room.put("members", new JSONArray());
        }
        JSONArray members = room.getJSONArray("members");
        if (!members.contains(phone)) {
            members.add(phone);
        }
        store.putRoom(room);
    }

    // ------------------------------------------------------------------ helpers

    static JSONObject result(int code, String msg) {
        JSONObject json = new JSONObject(new LinkedHashMap<>());
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    /** The register screen shows "content" as the message. */
    private static JSONObject withContent(JSONObject json) {
        json.put("content", json.getString("msg"));
        return json;
    }

    /** The manage/ API's BaseResponse: {code, data, message}. */
    static JSONObject base(int code, Object data, String message) {
        JSONObject json = new JSONObject(new LinkedHashMap<>());
        json.put("code", code);
        json.put("data", data);
        json.put("message", message);
        return json;
    }

    /** The device the account is bound to; "" when none. */
    private static String boundDevice(JSONObject user) {
        String id = user.getString("deviceId");
        return id == null ? "" : id;
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ------------------------------------------------------------------ data queue

    /**
     * databack/{topic} (the stand-in of the "databack" queue client, com.zalderix.databack.Producer):
     * a JSON array of messages for the topic. A sealed position {"data", "key"} is opened and kept as
     * its JSON; any other message is kept as it came. Each is stored in the order received.
     */
    private Reply databack(Call call) {
        String topic = call.path.substring("/databack/".length());
        JSONArray messages;
        try {
            messages = JSON.parseArray(call.body);
        } catch (Exception e) {
            return new Reply(400, result(400, "not a JSON array").toJSONString());
        }
        if (topic.isEmpty() || messages == null) {
            return new Reply(400, result(400, "no topic or messages").toJSONString());
        }
        for (Object message : messages) {
            store.addMessage(topic, openMessage(String.valueOf(message)));
        }
        return Reply.ok(result(200, "ok"));
    }

    private Object openMessage(String message) {
        try {
            JSONObject sealed = JSON.parseObject(message);
            if (sealed.containsKey("data") && sealed.containsKey("key")) {
                return JSON.parseObject(envelope.open(sealed.getString("key"), sealed.getString("data")));
            }
        } catch (Exception e) {
            // not a sealed JSON message: kept as text
        }
        return message;
    }

    /** The messages the queue received for the topic, oldest first (for tests). */
    public JSONArray queueMessages(String topic) {
        return store.messages(topic);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Handler handler = routes.get(path);
            if (handler == null && path.startsWith("/databack/")) {
                handler = this::databack;
            }
            Reply reply;
            if (handler == null) {
                reply = new Reply(404, result(404, "not found: " + path).toJSONString());
            } else {
                byte[] raw = readBody(exchange.getRequestBody());
                String body = new String(raw, StandardCharsets.UTF_8);
                Map<String, String> params = new HashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), params);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(body, params);
                }
                String token = exchange.getRequestHeaders().getFirst("token");
                reply = handler.handle(new Call(path, params, raw, token));
            }
            send(exchange, reply);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, new Reply(500, result(500, String.valueOf(e)).toJSONString()));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.bytes;
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.merge(name, value, (first, next) -> first + "," + next);   // a repeated field: a comma list
        }
    }
}
