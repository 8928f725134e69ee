// The stand-in server's mobile-terminal control endpoints (Constant.SENSITIVEHOST, /sensitive/...):
// monitored persons, their reported positions, geo-fence rules, the warnings those rules give, sign-ins and read marks.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Monitored persons are the table "sensitivePersons" ({id: {id, userId, sname, phone, idcard, intime,
 * glr, brand, images, onlyGps}}), userId being the account that monitors them (the app keeps the
 * account's phone as its userId). A person's positions are those the data queue received from the
 * person's phone (databack messages {phone, lon, lat (WGS84), province, city, county, address,
 * time}); each report is also the person's sign-in. Rules are the table "sensitiveRules"; a rule's
 * warnings are worked out from the positions in its date range that are inside ("i") or outside
 * ("o") its area. Read marks are the table "sensitiveRead".
 */
final class ControlRoutes {
    static final String PERSONS = "sensitivePersons";
    static final String RULES = "sensitiveRules";
    static final String READ = "sensitiveRead";
    /** A person counts as online when the last report is at most this old. */
    static final long ONLINE_MS = 10 * 60 * 1000;

    private ControlRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/sensitive/selectorList", call -> list(persons(s, call.param("id"), call.param("param")), 1, Integer.MAX_VALUE));
        s.routes.put("/sensitive/queryList", call -> queryList(s, call));
        s.routes.put("/sensitive/addRule", call -> StandInServer.Reply.ok(saveRule(s, call, false)));
        s.routes.put("/sensitive/updateRule", call -> StandInServer.Reply.ok(saveRule(s, call, true)));
        s.routes.put("/sensitive/ruleList", call -> list(rules(s, call.param("userId")), 1, Integer.MAX_VALUE));
        s.routes.put("/sensitive/unreadWarn", call -> list(warnings(s, call.param("userPhone"), call.param("warnUserId")),
                StandInServer.parseInt(call.param("page"), 1), StandInServer.parseInt(call.param("rows"), 10)));
        s.routes.put("/sensitive/unreadSign", call -> list(signIns(s, call.param("userId"), call.param("sensitiveId")),
                StandInServer.parseInt(call.param("page"), 1), StandInServer.parseInt(call.param("rows"), 10)));
        s.routes.put("/sensitive/setRead", call -> setRead(s, call.param("id")));
        s.routes.put("/sensitive/setReadAll", call -> setRead(s, call.param("ids")));
        s.routes.put("/sensitive/queryLocation", call -> queryLocation(s, call.param("sensitiveId")));
        s.routes.put("/sensitive/getWarnLocation", call -> warnLocation(s, call.param("warnLon"), call.param("warnLat")));
        s.routes.put("/sensitive/queryGps", call -> queryGps(s, call));
        // no pass-through channel to the devices here: the app asks HOST_MAP_QUERY_GPS instead
        s.routes.put("/sensitive/mapAnalysis/getCurrentLocation", call -> {
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", new JSONObject().fluentPut("flag", false));
            return StandInServer.Reply.ok(reply);
        });
    }

    /** {code, msg, count, data}: one page (1-based) of the rows. */
    private static StandInServer.Reply list(List<JSONObject> rows, int page, int size) {
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("count", rows.size());
        int from = (int) Math.min(rows.size(), Math.max(0, (long) (page - 1) * size));
        reply.put("data", new JSONArray(new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), (long) from + size)))));
        return StandInServer.Reply.ok(reply);
    }

    /** The account's persons whose name or phone holds the text ("" = all). */
    private static List<JSONObject> persons(StandInServer s, String userId, String text) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (s.store) {
            JSONObject table = s.store.table(PERSONS);
            for (String id : table.keySet()) {
                JSONObject person = table.getJSONObject(id);
                if (userId.equals(person.getString("userId"))
                        && (person.getString("sname") + person.getString("phone")).contains(text)) {
                    found.add(person);
                }
            }
        }
        return found;
    }

    private static JSONObject person(StandInServer s, String id) {
        synchronized (s.store) {
            return s.store.table(PERSONS).getJSONObject(id);
        }
    }

    /** The positions the phone reported, oldest first. */
    private static List<JSONObject> positions(StandInServer s, String phone) {
        List<JSONObject> found = new ArrayList<>();
        Object queues = s.store.settingValue("databack");
        if (phone == null || !(queues instanceof JSONObject)) {
            return found;
        }
        for (String topic : ((JSONObject) queues).keySet()) {
            for (Object message : s.store.messages(topic)) {
                if (message instanceof JSONObject && phone.equals(((JSONObject) message).getString("phone"))) {
                    found.add((JSONObject) message);
                }
            }
        }
        found.sort((a, b) -> a.getString("time").compareTo(b.getString("time")));
        return found;
    }

    /** The map's person list: PopItemBean rows, location and track enabled once the person has reported. */
    private static StandInServer.Reply queryList(StandInServer s, StandInServer.Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject person : persons(s, call.param("userId"), call.param("name"))) {
            JSONObject row = new JSONObject(new LinkedHashMap<>(person));
            row.put("sensitiveId", person.getString("id"));
            String reported = positions(s, person.getString("phone")).isEmpty() ? "0" : "1";
            row.put("locationStatus", reported);
            row.put("trackStatus", reported);
            row.put("onlyGps", person.getIntValue("onlyGps"));
            rows.add(row);
        }
        return list(rows, StandInServer.parseInt(call.param("page"), 1), StandInServer.parseInt(call.param("limit"), 15));
    }

    /** Stores a rule for one of the account's persons with a province or a drawn area; 201 names what is missing. */
    private static JSONObject saveRule(StandInServer s, StandInServer.Call call, boolean update) {
        String userId = call.param("userId");
        JSONObject person = person(s, call.param("warnUserId"));
        if (person == null || !userId.equals(person.getString("userId"))) {
            return StandInServer.result(201, "请选择目标人员");
        }
        String geomType = call.param("geomType");
        if ("area".equals(geomType) ? call.param("province").isEmpty() : call.param("geom").isEmpty()) {
            return StandInServer.result(201, "请选择预警区域");
        }
        synchronized (s.store) {
            JSONObject table = s.store.table(RULES);
            JSONObject rule = update ? table.getJSONObject(call.param("id")) : new JSONObject(new LinkedHashMap<>());
            if (rule == null || (update && !userId.equals(rule.getString("userId")))) {
                return StandInServer.result(201, "规则不存在");
            }
            if (!update) {
                rule.put("id", String.valueOf(s.store.nextId()));
            }
            for (String key : new String[]{"userId", "userName", "warnUserId", "startTime", "endTime", "warnType",
                    "geomType", "geom", "radius", "province", "city", "county", "sourceType"}) {
                rule.put(key, call.param(key));
            }
            rule.put("warnName", person.getString("sname"));
            table.put(rule.getString("id"), rule);
            s.store.save();
        }
        return StandInServer.result(200, update ? "修改成功" : "添加成功");
    }

    static List<JSONObject> rules(StandInServer s, String userId) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (s.store) {
            JSONObject table = s.store.table(RULES);
            for (String id : table.keySet()) {
                if (userId.equals(table.getJSONObject(id).getString("userId"))) {
                    found.add(table.getJSONObject(id));
                }
            }
        }
        return found;
    }

    static boolean isRead(StandInServer s, String id) {
        synchronized (s.store) {
            return s.store.table(READ).containsKey(id);
        }
    }

    /** How many of the person's warnings the account has not read (the archive list's count). */
    static int unread(StandInServer s, String userId, String personId) {
        int count = 0;
        for (JSONObject warning : warnings(s, userId, personId)) {
            count += 1 - warning.getIntValue("readFlag");
        }
        return count;
    }

    /** Each position of a rule's person in its date range that breaks the rule, newest first. */
    private static List<JSONObject> warnings(StandInServer s, String userId, String personId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject rule : rules(s, userId)) {
            JSONObject person = person(s, rule.getString("warnUserId"));
            if (person == null || (!personId.isEmpty() && !personId.equals(person.getString("id")))) {
                continue;
            }
            String from = rule.getString("startTime");
            String to = rule.getString("endTime") + " 23:59:59";
            for (JSONObject position : positions(s, person.getString("phone"))) {
                String time = position.getString("time");
                boolean inTime = time.compareTo(from) >= 0 && time.compareTo(to) <= 0;
                if (!inTime || inside(rule, position) != "i".equals(rule.getString("warnType"))) {
                    continue;
                }
                JSONObject warning = new JSONObject(new LinkedHashMap<>());
                warning.put("id", rule.getString("id") + "-" + time);
                warning.put("tableName", "warn_record");
                warning.put("sensitiveId", person.getString("id"));
                warning.put("sensitiveHeadImage", person.getString("images"));
                warning.put("warnName", person.getString("sname"));
                warning.put("warnPhone", person.getString("phone"));
                warning.put("warnType", rule.getString("warnType"));
                warning.put("warnContent", person.getString("sname") + ("i".equals(rule.getString("warnType")) ? "进入" : "离开") + "管控区"
                        + rule.getString("province") + rule.getString("city") + rule.getString("county"));
                warning.put("intime", time);
                warning.put("currentLocationLon", position.getString("lon"));
                warning.put("currentLocationLat", position.getString("lat"));
                warning.put("currentLocationTime", time);
                warning.put("sourceType", "5");
                for (String key : new String[]{"geomType", "geom", "radius"}) {
                    warning.put(key, rule.getString(key));
                }
                warning.put("readFlag", isRead(s, warning.getString("id")) ? 1 : 0);
                found.add(0, warning);
            }
        }
        return found;
    }

    /** Whether the position lies in the rule's area: its province/city/county, circle or polygon (WGS84 "lon,lat;..."). */
    static boolean inside(JSONObject rule, JSONObject position) {
        String type = rule.getString("geomType");
        if ("area".equals(type)) {
            for (String key : new String[]{"province", "city", "county"}) {
                String want = rule.getString(key);
                if (want != null && !want.isEmpty() && !want.equals(position.getString(key))) {
                    return false;
                }
            }
            return true;
        }
        double lon = position.getDoubleValue("lon");
        double lat = position.getDoubleValue("lat");
        String[] points = rule.getString("geom").split(";");
        if ("circle".equals(type)) {
            String[] centre = points[0].split(",");
            return metres(lon, lat, Double.parseDouble(centre[0]), Double.parseDouble(centre[1]))
                    <= StandInServer.parseInt(rule.getString("radius"), 0);
        }
        boolean in = false;
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            String[] a = points[i].split(",");
            String[] b = points[j].split(",");
            double ax = Double.parseDouble(a[0]), ay = Double.parseDouble(a[1]);
            double bx = Double.parseDouble(b[0]), by = Double.parseDouble(b[1]);
            if ((ay > lat) != (by > lat) && lon < (bx - ax) * (lat - ay) / (by - ay) + ax) {
                in = !in;
            }
        }
        return in;
    }

    /** The great-circle distance in metres between two WGS84 points. */
    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Each report of the account's persons (or one of them) is a sign-in, newest first. */
    private static List<JSONObject> signIns(StandInServer s, String userId, String personId) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : persons(s, userId, "")) {
            if (!personId.isEmpty() && !personId.equals(person.getString("id"))) {
                continue;
            }
            for (JSONObject position : positions(s, person.getString("phone"))) {
                JSONObject sign = new JSONObject(new LinkedHashMap<>());
                sign.put("id", person.getString("id") + "-" + position.getString("time"));
                sign.put("sensitiveId", person.getString("id"));
                sign.put("img", person.getString("images"));
                sign.put("sname", person.getString("sname"));
                sign.put("phone", person.getString("phone"));
                sign.put("content", position.getString("address"));
                sign.put("time", position.getString("time"));
                sign.put("readFlag", isRead(s, sign.getString("id")) ? 1 : 0);
                found.add(0, sign);
            }
        }
        return found;
    }

    /** Marks the (comma-separated) warnings or sign-ins read. */
    private static StandInServer.Reply setRead(StandInServer s, String ids) {
        synchronized (s.store) {
            for (String id : ids.split(",")) {
                if (!id.isEmpty()) {
                    s.store.table(READ).put(id, System.currentTimeMillis());
                }
            }
            s.store.save();
        }
        return StandInServer.Reply.ok(StandInServer.result(200, "ok"));
    }

    /** The person's last report as a marker row (SignState), online when recent. */
    private static StandInServer.Reply queryLocation(StandInServer s, String personId) {
        JSONObject person = person(s, personId);
        List<JSONObject> reports = person == null ? new ArrayList<>() : positions(s, person.getString("phone"));
        JSONArray data = new JSONArray();
        if (!reports.isEmpty()) {
            JSONObject last = reports.get(reports.size() - 1);
            JSONObject row = point(last, "5", frequency(person, reports));
            row.put("name", person.getString("sname"));
            boolean online = System.currentTimeMillis() - parseTime(last.getString("time")) <= ONLINE_MS;
            row.put("linestate", online ? "在线" : "离线");
            data.add(row);
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", data);
        return StandInServer.Reply.ok(reply);
    }

    /**
     * What the server holds of a phone, from its reports and its session: permissions = {定位权限: it
     * reported, 后台定位: its last report is at most ONLINE_MS old, 账号登录: it has a session} (null
     * when it has neither); state = 已开机 (last report at most ONLINE_MS old) or 已关机, time = the
     * last report's (both null when it never reported). The offline check and the detection answer
     * from it.
     */
    static JSONObject phoneStatus(StandInServer s, String phone) {
        synchronized (s.store) {
            List<JSONObject> reports = positions(s, phone);
            boolean session = phone != null && s.store.table("tokens").containsValue(phone);
            String time = reports.isEmpty() ? null : reports.get(reports.size() - 1).getString("time");
            boolean recent = time != null && System.currentTimeMillis() - parseTime(time) <= ONLINE_MS;
            JSONObject status = new JSONObject(new LinkedHashMap<>());
            if (time != null || session) {
                JSONObject permissions = new JSONObject(new LinkedHashMap<>());
                permissions.put("定位权限", time != null);
                permissions.put("后台定位", recent);
                permissions.put("账号登录", session);
                status.put("permissions", permissions);
            }
            status.put("state", time == null ? null : recent ? "已开机" : "已关机");
            status.put("time", time);
            return status;
        }
    }

    private static long parseTime(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The address reported at these coordinates, else the coordinates themselves. */
    private static StandInServer.Reply warnLocation(StandInServer s, String lon, String lat) {
        String address = lon + "," + lat;
        Object queues = s.store.settingValue("databack");
        if (queues instanceof JSONObject) {
            for (String topic : ((JSONObject) queues).keySet()) {
                for (Object message : s.store.messages(topic)) {
                    if (message instanceof JSONObject && lon.equals(((JSONObject) message).getString("lon"))
                            && lat.equals(((JSONObject) message).getString("lat"))) {
                        address = ((JSONObject) message).getString("address");
                    }
                }
            }
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", new JSONObject().fluentPut("warnAddress", address));
        return StandInServer.Reply.ok(reply);
    }

    /**
     * The person's reporting interval in minutes: the time between the last two reports, rounded up;
     * before a second report, the interval the person's archive gives (0 when none).
     */
    private static int frequency(JSONObject person, List<JSONObject> reports) {
        if (reports.size() < 2) {
            return StandInServer.parseInt(person.getString("frequency"), 0);
        }
        long gap = parseTime(reports.get(reports.size() - 1).getString("time")) - parseTime(reports.get(reports.size() - 2).getString("time"));
        return (int) Math.ceil(gap / 60000.0);
    }

    /** A report as the map's point row: longitude, latitude, address, gpstime, source type, reporting interval. */
    private static JSONObject point(JSONObject report, String sourcetype, int frequency) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("longitude", report.getString("lon"));
        row.put("latitude", report.getString("lat"));
        row.put("address", report.getString("address"));
        row.put("gpstime", report.getString("time"));
        row.put("sourcetype", sourcetype);
        row.put("frequency", frequency);
        // the app's reports carry no cell-station data
        row.put("isBaseStationData", false);
        return row;
    }

    /**
     * type 1: the person's current position per source (the app's reports; no GPS trackers or IP
     * sources here); type 2: the app trajectory between startTime and endTime (none with onlyGps=1).
     */
    private static StandInServer.Reply queryGps(StandInServer s, StandInServer.Call call) {
        JSONObject person = person(s, call.param("sensitiveId"));
        List<JSONObject> reports = person == null ? new ArrayList<>() : positions(s, person.getString("phone"));
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        JSONArray app = new JSONArray();
        if ("2".equals(call.param("type"))) {
            int frequency = frequency(person, reports);
            for (JSONObject report : reports) {
                String time = report.getString("time");
                if (!"1".equals(call.param("onlyGps")) && time.compareTo(call.param("startTime")) >= 0
                        && time.compareTo(call.param("endTime")) <= 0) {
                    app.add(point(report, "5", frequency));
                }
            }
            data.put("gpsTrajectory", new JSONArray());
            data.put("appTrajectory", app);
            data.put("traceCover", 50);
        } else {
            if (!reports.isEmpty()) {
                app.add(point(reports.get(reports.size() - 1), "5", frequency(person, reports)));
            }
            data.put("gpsLoal", new JSONArray());
            data.put("appLoal", app);
            data.put("ipLoal", new JSONArray());
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", data);
        return StandInServer.Reply.ok(reply);
    }
}
