// The stand-in server's archive endpoints (Constant.HOST_ARCHIVE_* / HOST_USER_* / HOST_IMG_*, cityList,
// the organisation page, the offline check of one person, and the profile completion addInfo): records are kept per owner (the phone
// of the session token) in the store's "sensitivePersons" table, whose persons the terminal-control endpoints monitor.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public final class ArchiveRoutes {
    /** Intervals (minutes) and person types offered when the store sets none ("archiveIntervals", "personTypes"). */
    private static final List<String> INTERVALS = Arrays.asList("0", "1", "5", "10", "30", "60");
    private static final List<String> TYPES = Arrays.asList("重点人员", "涉稳人员", "社区矫正人员", "刑满释放人员", "其他");
    /** The archived persons: the same table as the terminal-control endpoints' monitored persons. */
    private static final String ARCHIVES = "sensitivePersons";
    private static final String[] FIELDS = {"sname", "phone", "sex", "idcard", "passport", "birthday", "address",
            "residence", "company", "school", "education", "occupation", "type", "cycle", "sgintime", "starttime",
            "endtime", "frequency", "remark"};

    private ArchiveRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/archive/queryList", call -> list(s, call));
        s.routes.put("/archive/queryById", call -> byId(s, call));
        s.routes.put("/archive/add", call -> save(s, call, true));
        s.routes.put("/archive/update", call -> save(s, call, false));
        s.routes.put("/archive/imgUpload", call -> upload(s, call));
        s.routes.put("/archive/imgList", call -> images(s, call));
        s.routes.put("/archive/getInterval", call -> interval(s, call));
        s.routes.put("/archive/intervalList", call -> ok(options(s, "archiveIntervals", INTERVALS)));
        s.routes.put("/archive/userType", call -> types(s));
        s.routes.put("/archive/admin/queryUserList", call -> admins(s, call));
        s.routes.put("/area/cityList", call -> cities(s, call));
        s.routes.put("/web/organization", call -> organisationPage(s));
        s.routes.put("/sensitive/mapAnalysis/getDisconnectReason", call -> disconnectReason(s, call));
        s.routes.put("/sensitive/mapAnalysis/subscribe", call -> subscribed(s, call));
        s.routes.put("/sensitive/mapAnalysis/msgDetectPermission", call -> msgDetect(s, call));
        s.routes.put("/sensitive/mapAnalysis/msgSubscribe", call -> subscribed(s, call));
        s.routes.put("/sensitive/tanceLog/queryTanCeResult", call -> tanceResult(s, call));
        s.routes.put("/user/addInfo", call -> addInfo(s, call));
    }

    /** addInfo (JSON {userId, name, phoneNum, dw, zhiwu, area, policeType}): completes the session's profile. */
    private static StandInServer.Reply addInfo(StandInServer s, StandInServer.Call call) {
        JSONObject req = JSON.parseObject(call.body);
        synchronized (s.store) {
            JSONObject user = s.store.user(s.store.phoneOf(call.token));
            if (user == null || req == null) {
                return ok(StandInServer.result(401, "登录失效"));
            }
            for (String field : new String[]{"name", "phoneNum", "dw", "zhiwu", "area", "policeType"}) {
                user.put(field, req.getString(field) == null ? "" : req.getString(field));
            }
            s.store.save();
        }
        return ok(StandInServer.result(200, "提交成功"));
    }

    /**
     * The archive licence of an account (what the licence office grants): how many persons it may
     * keep and until when (yyyy-MM-dd). Without one an account may keep none.
     */
    public static void grantLicence(StandInServer s, String phone, int count, String endTime) {
        synchronized (s.store) {
            JSONObject licence = new JSONObject(new LinkedHashMap<>());
            licence.put("count", count);
            licence.put("endTime", endTime);
            s.store.table("archiveLicences").put(phone, licence);
            s.store.save();
        }
    }

    /** A copy of the account of the phone as the server keeps it (for tests), or null. */
    public static JSONObject profile(StandInServer s, String phone) {
        synchronized (s.store) {
            JSONObject user = s.store.user(phone);
            return user == null ? null : user.clone();
        }
    }

    // ------------------------------------------------------------------ records

    private static StandInServer.Reply list(StandInServer s, StandInServer.Call call) {
        String owner = s.store.phoneOf(call.token);
        if (owner == null) {
            return ok(StandInServer.result(401, "登录失效"));
        }
        String sname = call.param("sname");
        List<String> labels = split(call.param("labelArray"));
        List<String> orgs = split(call.param("orgArray"));
        List<JSONObject> found = new ArrayList<>();
        int used;
        synchronized (s.store) {
            List<JSONObject> mine = owned(s, owner);
            used = mine.size();
            for (JSONObject record : mine) {
                boolean text = sname.isEmpty() || record.getString("sname").contains(sname) || record.getString("phone").contains(sname);
                boolean label = labels.isEmpty() || labels.contains(record.getString("type"));
                boolean org = orgs.isEmpty() || orgs.contains(record.getString("glrcompany"));
                if (text && label && org) {
                    found.add(record);
                }
            }
        }
        int page = Math.max(1, StandInServer.parseInt(call.param("page"), 1));
        int limit = Math.max(1, StandInServer.parseInt(call.param("limit"), 15));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            JSONObject row = found.get(i).clone();
            row.put("readCount", ControlRoutes.unread(s, owner, row.getString("id")));
            data.add(row);
        }
        JSONObject licence = licence(s, owner);
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("count", found.size());
        reply.put("permissionCount", used);
        reply.put("userPermissionCount", licence.getIntValue("count"));
        reply.put("permissionEndTime", licence.getString("endTime"));
        reply.put("data", data);
        return ok(reply);
    }

    private static StandInServer.Reply byId(StandInServer s, StandInServer.Call call) {
        JSONObject record = record(s, call, call.param("id"));
        if (record == null) {
            return ok(StandInServer.result(201, "档案不存在"));
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", record);
        return ok(reply);
    }

    /** add / update (JSON body): the add needs a free place on a valid licence and a phone not yet archived. */
    private static StandInServer.Reply save(StandInServer s, StandInServer.Call call, boolean add) {
        String owner = s.store.phoneOf(call.token);
        JSONObject req = JSON.parseObject(call.body);
        if (owner == null || req == null) {
            return ok(StandInServer.result(401, "登录失效"));
        }
        String refusal = check(req);
        synchronized (s.store) {
            JSONObject record = add ? null : record(s, call, req.getString("id"));
            if (refusal == null && !add && record == null) {
                refusal = "档案不存在";
            }
            for (JSONObject other : owned(s, owner)) {
                if (refusal == null && other != record && other.getString("phone").equals(req.getString("phone"))) {
                    refusal = "该手机号已建档";
                }
            }
            JSONObject licence = licence(s, owner);
            String end = licence.getString("endTime");
            if (refusal == null && add && (end == null || LocalDate.parse(end).isBefore(LocalDate.now()))) {
                refusal = "授权已到期，请续期";
            } else if (refusal == null && add && owned(s, owner).size() >= licence.getIntValue("count")) {
                refusal = "可授权人数已满";
            }
            if (refusal != null) {
                return ok(withMsg(refusal));
            }
            if (add) {
                record = new JSONObject(new LinkedHashMap<>());
                record.put("id", s.store.nextId());
                record.put("owner", owner);
                record.put("userId", owner);
                record.put("intime", LocalDate.now().toString());
                record.put("permissionFlag", 1);
                s.store.table(ARCHIVES).put(record.getString("id"), record);
            }
            for (String field : FIELDS) {
                if (add || req.containsKey(field)) {
                    record.put(field, req.getString(field) == null ? "" : req.getString(field));
                }
            }
            int glrId = StandInServer.parseInt(req.getString("glrId"), -1);
            JSONObject glr = userById(s, glrId);
            record.put("glrId", glrId);
            record.put("glr", glr == null ? "" : name(glr));
            record.put("glrcompany", glr == null ? "" : unit(glr));
            if (add || req.containsKey("array")) {
                Object array = req.get("array");
                record.put("photos", array instanceof JSONArray ? array : JSON.parseArray(String.valueOf(array)));
            }
            s.store.save();
        }
        return ok(withMsg(add ? "添加成功" : "更新成功"));
    }

    /** The mistakes the server refuses whatever the form checked: no name, no 11-digit phone, no type. */
    private static String check(JSONObject req) {
        if (req.getString("sname") == null || req.getString("sname").trim().isEmpty()) {
            return "姓名不可空";
        }
        if (req.getString("phone") == null || !req.getString("phone").matches("1\\d{10}")) {
            return "手机号码格式错误";
        }
        if (req.getString("type") == null || req.getString("type").isEmpty()) {
            return "人员类型不可空";
        }
        return null;
    }

    private static StandInServer.Reply upload(StandInServer s, StandInServer.Call call) {
        String owner = s.store.phoneOf(call.token);
        int at = call.body.indexOf("filename=\"");
        if (owner == null || at < 0) {
            return new StandInServer.Reply(400, StandInServer.result(400, "no file").toJSONString());
        }
        String file = call.body.substring(at + 10, call.body.indexOf('"', at + 10));
        String path;
        synchronized (s.store) {
            path = "/archive/photo/" + s.store.nextId() + "_" + file;
            JSONObject photo = new JSONObject(new LinkedHashMap<>());
            photo.put("owner", owner);
            photo.put("size", call.body.length());
            s.store.table("archivePhotos").put(path, photo);
            s.store.save();
        }
        JSONObject item = new JSONObject();
        item.put("filePath", path);
        JSONObject reply = StandInServer.result(200, "上传成功");
        reply.put("data", new JSONArray(Arrays.asList(item)));
        return ok(reply);
    }

    private static StandInServer.Reply images(StandInServer s, StandInServer.Call call) {
        JSONObject record = record(s, call, call.param("archiveId"));
        JSONArray data = new JSONArray();
        JSONArray photos = record == null ? null : record.getJSONArray("photos");
        for (int i = 0; photos != null && i < photos.size(); i++) {
            JSONObject item = new JSONObject();
            item.put("relativePhotoUrl", photos.getString(i));
            data.add(item);
        }
        JSONObject reply = StandInServer.result(record == null ? 201 : 200, record == null ? "档案不存在" : "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    /** The interval already bound to the phone in one of the caller's archives ("" when none). */
    private static StandInServer.Reply interval(StandInServer s, StandInServer.Call call) {
        String owner = s.store.phoneOf(call.token);
        String data = "";
        synchronized (s.store) {
            for (JSONObject record : owner == null ? new ArrayList<JSONObject>() : owned(s, owner)) {
                if (record.getString("phone").equals(call.param("phone"))) {
                    data = record.getString("frequency");
                }
            }
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    private static StandInServer.Reply types(StandInServer s) {
        JSONObject reply = options(s, "personTypes", TYPES);
        JSONArray data = new JSONArray();
        for (Object type : reply.getJSONArray("data")) {
            JSONObject item = new JSONObject();
            item.put("personType", type);
            data.add(item);
        }
        reply.put("data", data);
        return ok(reply);
    }

    /** The controllers the caller may assign: the caller and the accounts of the same guard post, matching username. */
    private static StandInServer.Reply admins(StandInServer s, StandInServer.Call call) {
        String owner = s.store.phoneOf(call.token);
        if (owner == null) {
            return ok(StandInServer.result(401, "登录失效"));
        }
        JSONArray data = new JSONArray();
        synchronized (s.store) {
            JSONObject me = s.store.user(owner);
            JSONObject users = s.store.table("users");
            for (String phone : users.keySet()) {
                JSONObject user = users.getJSONObject(phone);
                boolean sameUnit = phone.equals(owner) || (!unit(me).isEmpty() && unit(me).equals(unit(user)));
                if (sameUnit && name(user).contains(call.param("username"))) {
                    JSONObject item = new JSONObject(new LinkedHashMap<>());
                    item.put("id", userId(user));
                    item.put("username", name(user));
                    data.add(item);
                }
            }
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    /** cityList (form id): the regions under the id ("100000" = the provinces), from the store's "regions" [{id, name, parentId}]. */
    private static StandInServer.Reply cities(StandInServer s, StandInServer.Call call) {
        JSONArray data = new JSONArray();
        for (Object o : s.store.setting("regions")) {
            JSONObject region = (JSONObject) o;
            if (call.param("id").equals(region.getString("parentId"))) {
                JSONObject item = new JSONObject(new LinkedHashMap<>());
                item.put("id", region.getString("id"));
                item.put("name", region.getString("name"));
                data.add(item);
            }
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    /** The organisation picker page: each guard-post unit, handed to the app's "AndroidData" bridge. */
    private static StandInServer.Reply organisationPage(StandInServer s) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        html.append("<a href=\"#\" onclick=\"AndroidData.clearAndroidData()\">不限</a><br>");
        List<String> seen = new ArrayList<>();
        synchronized (s.store) {
            JSONObject users = s.store.table("users");
            for (String phone : users.keySet()) {
                String unit = unit(users.getJSONObject(phone));
                if (!unit.isEmpty() && !seen.contains(unit)) {
                    seen.add(unit);
                    html.append("<a href=\"#\" onclick=\"AndroidData.androidData('").append(unit).append("','")
                            .append(unit).append("')\">").append(unit).append("</a><br>");
                }
            }
        }
        html.append("</body></html>");
        return new StandInServer.Reply(200, html.toString());
    }

    // ------------------------------------------------------------------ offline check of one person

    /**
     * getDisconnectReason (sensitiveId, sensitivePhone, uuid): the permissions and the detection the
     * server works out from what it holds of the person's phone (ControlRoutes.phoneStatus: its
     * reports and session); with no permissions, the uuid is subscribed so that subscribe?uuid=
     * answers what arrives.
     */
    private static StandInServer.Reply disconnectReason(StandInServer s, StandInServer.Call call) {
        JSONObject record = record(s, call, call.param("sensitiveId"));
        if (record == null) {
            return ok(StandInServer.result(201, "档案不存在"));
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        synchronized (s.store) {
            JSONObject status = ControlRoutes.phoneStatus(s, record.getString("phone"));
            JSONObject permissions = status.getJSONObject("permissions");
            data.put("permisson", permissions == null ? new JSONObject() : permissions);
            data.put("subscribeFlag", permissions == null);
            data.put("tanceStatus", status.getString("state"));
            data.put("tanceTime", status.getString("time"));
            s.store.table("subscriptions").put(call.param("uuid"), record.getString("phone"));
            s.store.save();
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    /** subscribe / msgSubscribe ?uuid=: the subscribed phone's permissions as they are now (flat name → on). */
    private static StandInServer.Reply subscribed(StandInServer s, StandInServer.Call call) {
        synchronized (s.store) {
            String phone = s.store.table("subscriptions").getString(call.param("uuid"));
            if (phone == null) {
                return new StandInServer.Reply(404, StandInServer.result(404, "no subscription").toJSONString());
            }
            JSONObject permissions = ControlRoutes.phoneStatus(s, phone).getJSONObject("permissions");
            return ok(permissions == null ? new JSONObject() : permissions);
        }
    }

    /** msgDetectPermission: the SMS check needs the person's archive; the uuid is then subscribed. */
    private static StandInServer.Reply msgDetect(StandInServer s, StandInServer.Call call) {
        JSONObject record = record(s, call, call.param("sensitiveId"));
        if (record == null) {
            return ok(StandInServer.result(500, "无权查询该人员"));
        }
        synchronized (s.store) {
            s.store.table("subscriptions").put(call.param("uuid"), record.getString("phone"));
            s.store.save();
        }
        JSONObject data = new JSONObject();
        data.put("msgSubscribeFlag", true);
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", data);
        return ok(reply);
    }

    /** queryTanCeResult (JSON {phone, id}): the phone's detection as the server works it out now. */
    private static StandInServer.Reply tanceResult(StandInServer s, StandInServer.Call call) {
        JSONObject req = JSON.parseObject(call.body);
        JSONObject record = req == null ? null : record(s, call, req.getString("id"));
        if (record == null) {
            return ok(StandInServer.result(201, "档案不存在"));
        }
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        JSONObject status = ControlRoutes.phoneStatus(s, record.getString("phone"));
        data.put("tanCeResult", status.getString("state"));
        data.put("tanCeTime", status.getString("time"));
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return ok(reply);
    }

    // ------------------------------------------------------------------ helpers

    /** The caller's archive of that id, or null (unknown id, or another owner's). */
    private static JSONObject record(StandInServer s, StandInServer.Call call, String id) {
        String owner = s.store.phoneOf(call.token);
        synchronized (s.store) {
            JSONObject record = id == null ? null : s.store.table(ARCHIVES).getJSONObject(id);
            return record != null && record.getString("owner").equals(owner) ? record : null;
        }
    }

    private static List<JSONObject> owned(StandInServer s, String owner) {
        List<JSONObject> mine = new ArrayList<>();
        JSONObject archives = s.store.table(ARCHIVES);
        for (String id : archives.keySet()) {
            if (owner.equals(archives.getJSONObject(id).getString("owner"))) {
                mine.add(archives.getJSONObject(id));
            }
        }
        return mine;
    }

    private static JSONObject licence(StandInServer s, String owner) {
        synchronized (s.store) {
            JSONObject licence = s.store.table("archiveLicences").getJSONObject(owner);
            return licence == null ? new JSONObject() : licence;
        }
    }

    private static JSONObject options(StandInServer s, String key, List<String> fallback) {
        JSONArray set = s.store.setting(key);
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", set.isEmpty() ? new JSONArray(new ArrayList<>(fallback)) : set);
        return reply;
    }

    private static JSONObject userById(StandInServer s, int id) {
        synchronized (s.store) {
            JSONObject users = s.store.table("users");
            for (String phone : users.keySet()) {
                if (userId(users.getJSONObject(phone)) == id) {
                    return users.getJSONObject(phone);
                }
            }
        }
        return null;
    }

    /** The numeric id of an account (its wxid "u<n>"). */
    private static int userId(JSONObject user) {
        return StandInServer.parseInt(user.getString("wxid").substring(1), -1);
    }

    private static String name(JSONObject user) {
        JSONObject hxg = user.getJSONObject("hxg");
        String name = hxg != null ? hxg.getString("userName") : user.getString("name");
        return name == null || name.isEmpty() ? user.getString("phone") : name;
    }

    /** The guard-post unit of an account ("" when it has none). */
    private static String unit(JSONObject user) {
        JSONObject hxg = user == null ? null : user.getJSONObject("hxg");
        return hxg == null ? "" : String.valueOf(hxg.getIntValue("areaId"));
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        for (String item : list.split("[,;]")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static JSONObject withMsg(String msg) {
        JSONObject reply = StandInServer.result(200, msg);
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static StandInServer.Reply ok(JSONObject json) {
        return StandInServer.Reply.ok(json);
    }
}
