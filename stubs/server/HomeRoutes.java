// Stand-in for the home side of the app's server: banners, notices, menu clicks and saved menus,
// advert taps, the in-app web pages and the plugin files.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Settings read (the operator's home configuration, shipped in settings.json): "menu" (the Root
 * JSON handed out at login; entries marked "needCert" only for certified accounts), "banners" and
 * "notices" (lists); their values that begin with "/" are paths on this server. Tables kept:
 * "menuNumbers" {phone: numberList} (the menu order each user saved), "menuClicks" {moduleName:
 * count}, "pluginDownloads" {plugin: count}, "adClicks" {"activityId/type": count}.
 * Plugin files are read from the folder -Dpolice.server.plugins (default stubs/server/plugins).
 */
final class HomeRoutes {

    /**
     * Every JS bridge the app's web views register ("name.method(args)"): the served pages offer a
     * button for each one the page's web view holds.
     */
    private static final String[] BRIDGES = {
            "Android.closePage()", "Android.publishData()", "Android.showDialog('1')",
            "Android1.closePage()", "Android3.selectMap('116.40','39.90','网点')",
            "Android4.callPhone()", "Android4.showNoDialog('提示','暂未开通','110')",
            "Android5.intentData()", "Android5.selectMap('116.40','39.90','网点')",
            "Android6.refreshVip()", "Android7.intentData()", "AndroidCall.callPhone()",
            "AndroidCer.showCerDialog()", "AndroidCer.intentCerActivity('1')",
            "AndroidClass.classPage('1','课程')", "AndroidData.androidData('1','{}')",
            "AndroidEVERY.intentEverywhere('')", "AndroidInvite.invitePage()",
            "AndroidOpenID.getopenid()", "AndroidQFB.intentQuestionFBPage()", "AndroidScan.intentScan()",
            "AndroidShare.intentShare(document.title,location.href)", "AndroidShareString.intentShareString(location.href)",
            "AndroidShareBase64img.intentShareBase64img(document.createElement('canvas').toDataURL())",
            "AndroidTitle.intentTitle(document.title)", "AndroidTab.tabWeb()",
            "AndroidWeb.intentWeb(location.origin+'/web/page','页面')",
            "AndroidWx.intentWxH5(location.origin+'/web/page','页面')",
    };

    private HomeRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/home/banner", call -> StandInServer.Reply.ok(list(s, "banners")));
        s.routes.put("/home/notify", call -> StandInServer.Reply.ok(list(s, "notices")));
        s.routes.put("/menu/click", s.sealed((req, call) -> menuClick(s, req)));
        s.routes.put("/menu/save", s.sealed((req, call) -> saveMenu(s, req, call)));
        s.routes.put("/menu/collectClick", s.sealed((req, call) -> collectClick(s, req)));
        // a pop-up ad's show check (a banner's "showUrl", ?wxid&phoneNum): shown (data 1) to known accounts only
        s.routes.put("/home/adShow", call -> {
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", MineRoutes.byWxid(s, call.param("wxid")) == null ? 0 : 1);
            return StandInServer.Reply.ok(reply);
        });
        for (String page : new String[]{"home", "service", "openVip", "pointCenter", "page", "privacypolicy",
                "useragreement", "help/jz", "help/sjzt", "warningCenter", "yjdjt", "sensitiveApp", "lyb", "detect"}) {
            s.routes.put("/web/" + page, call -> page(call.path));
        }
        // the share texts' download pages of each product (Constant.shareapk, shareapkP, shareapkPayin)
        for (String page : new String[]{"yjzs", "pay", "posthose"}) {
            s.routes.put("/download/" + page, call -> page(call.path));
        }
        // the products page is the account's own: ?a&b seal {wxid, type}
        s.routes.put("/web/menu", call -> {
            JSONObject query = s.openRequest(call);
            if (query == null || MineRoutes.byWxid(s, query.getString("wxid")) == null) {
                return new StandInServer.Reply(403, StandInServer.result(403, "登录已失效").toJSONString());
            }
            return page(call.path);
        });
        s.routes.put("/plugin/download", call -> plugin(s, call));
    }

    /**
     * The menu a login hands out to phone: the configured one, in the order the user saved. An entry
     * the configuration marks "needCert" is usable ("available" "1") only by a certified account
     * (status 200); any other account gets it as "2" (certify first).
     */
    static Object menuOf(StandInServer s, String phone) {
        Object menu = s.store.settingValue("menu");
        if (menu == null) {
            return null;
        }
        String numbers;
        boolean certified;
        synchronized (s.store) {
            numbers = s.store.table("menuNumbers").getString(phone);
            certified = s.store.user(phone) != null && s.store.user(phone).getIntValue("status") == 200;
        }
        JSONObject root = JSON.parseObject(menu instanceof String ? (String) menu : JSON.toJSONString(menu));
        JSONArray entries = root.getJSONArray("MenuList");
        for (int i = 0; entries != null && i < entries.size(); i++) {
            if (entries.getJSONObject(i).getBooleanValue("needCert") && !certified) {
                entries.getJSONObject(i).put("available", "2");
            }
        }
        if (numbers != null) {
            root.put("numberList", numbers);
        }
        return local(s, root).toJSONString();
    }

    private static JSONObject list(StandInServer s, String key) {
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", local(s, JSON.parseArray(s.store.setting(key).toJSONString())));
        return reply;
    }

    /** The configuration's paths on this server ("/web/page") as the addresses the app opens. */
    static <T> T local(StandInServer s, T value) {
        if (value instanceof JSONObject) {
            ((JSONObject) value).entrySet().forEach(entry -> entry.setValue(local(s, entry.getValue())));
        } else if (value instanceof JSONArray) {
            JSONArray list = (JSONArray) value;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, local(s, list.get(i)));
            }
        } else if (value instanceof String && ((String) value).startsWith("/")) {
            @SuppressWarnings("unchecked")
            T url = (T) ("http://127.0.0.1:" + s.getPort() + value);
            return url;
        }
        return value;
    }

    /** {userId, moduleName, source}: counts one visit of the module. */
    private static JSONObject menuClick(StandInServer s, JSONObject req) {
        String module = req.getString("moduleName");
        if (module == null || module.isEmpty()) {
            return StandInServer.result(201, "参数错误");
        }
        int count;
        synchronized (s.store) {
            JSONObject clicks = s.store.table("menuClicks");
            count = clicks.getIntValue(module) + 1;
            clicks.put(module, count);
            s.store.save();
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", count);
        return reply;
    }

    /** {userId, phone, type, activityId}: counts one tap on the activity's advert ("2": the pop-up ad). */
    private static JSONObject collectClick(StandInServer s, JSONObject req) {
        int activity = req.getIntValue("activityId");
        if (activity == 0 || MineRoutes.byWxid(s, req.getString("userId")) == null) {
            return StandInServer.result(201, "参数错误");
        }
        synchronized (s.store) {
            JSONObject clicks = s.store.table("adClicks");
            String key = activity + "/" + req.getString("type");
            clicks.put(key, clicks.getIntValue(key) + 1);
            s.store.save();
        }
        return StandInServer.result(200, "ok");
    }

    /** {phone, menu, appName, userId}: keeps the user's menu order ("[1, 2]"); only in the phone's own session. */
    private static JSONObject saveMenu(StandInServer s, JSONObject req, StandInServer.Call call) {
        String phone = req.getString("phone");
        String menu = req.getString("menu");
        if (phone == null || !phone.equals(s.store.phoneOf(call.token))) {
            return StandInServer.result(203, "登录已失效，请重新登录");
        }
        try {
            JSON.parseArray(menu);
        } catch (Exception e) {
            return StandInServer.result(201, "菜单格式错误");
        }
        synchronized (s.store) {
            s.store.table("menuNumbers").put(phone, menu);
            s.store.save();
        }
        return StandInServer.result(200, "保存成功");
    }

    /** A plain page that offers every JS bridge the web view holding it has registered. */
    private static StandInServer.Reply page(String path) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(path).append("</title></head><body><h3>").append(path).append("</h3><div id=\"bridges\"></div><script>\n")
                .append("function getAppPos(lng, lat, city) { document.title = city; }\n")
                .append("function backFun() { history.back(); }\n")
                .append("var calls = ").append(JSON.toJSONString(BRIDGES)).append(";\n")
                .append("calls.forEach(function (c) {\n")
                .append("  var name = c.substring(0, c.indexOf('.')), method = c.substring(c.indexOf('.') + 1, c.indexOf('('));\n")
                .append("  if (window[name] && typeof window[name][method] === 'function') {\n")
                .append("    var b = document.createElement('button'); b.textContent = c;\n")
                .append("    b.onclick = function () { eval(c); };\n")
                .append("    document.getElementById('bridges').appendChild(b);\n")
                .append("  }\n});\n</script></body></html>");
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** ?name=plugin: the plugin's APK from the plugin folder; 404 when there is none. */
    private static StandInServer.Reply plugin(StandInServer s, StandInServer.Call call) throws Exception {
        String name = call.param("name");
        Path dir = Paths.get(System.getProperty("police.server.plugins", "stubs/server/plugins"));
        Path file = dir.resolve(name + ".apk").normalize();
        if (name.isEmpty() || !file.startsWith(dir) || !Files.isRegularFile(file)) {
            return new StandInServer.Reply(404, StandInServer.result(404, "插件不存在").toJSONString());
        }
        byte[] apk = Files.readAllBytes(file);
        synchronized (s.store) {
            JSONObject downloads = s.store.table("pluginDownloads");
            downloads.put(name, downloads.getIntValue(name) + 1);
            s.store.save();
        }
        return new StandInServer.Reply(200, "application/vnd.android.package-archive", apk);
    }
}
