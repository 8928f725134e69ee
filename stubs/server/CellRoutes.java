// The cell-station survey endpoints of the stand-in server: station lookups (single, surrounding area,
// region, advanced, LAC outline), query history (refresh, delete), the LAC/TAC file import and its template.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stations come only from imported files: each row of an uploaded LAC/TAC text file or Excel workbook
 * (the layout of /file/template.txt and /file/template.xlsx) is kept in the table "stations" under its
 * operator code and cell codes. A query (/jz/query) by a logged-in, certified user looks the cell up,
 * counts against the user's free queries (settings "jzFreeTotal", default 10; unlimited for a user
 * with isJzPro) and is kept in the user's history (/jz/history). Coordinate lookups (/jz/jwQuery)
 * convert a point to WGS84 and are kept in /jd/history. The advanced query (/jz/advanceQuery) counts
 * and keeps its finds the same way; the surrounding-area (/jz/around), region (/jz/areaQuery) and
 * LAC-outline (/jz/lacRecord) lookups and the refresh of a history row (/jz/updateQuery) count as no
 * query. A note (/jz/addNotice) is kept with the history record a query's logId names. Regions are
 * the setting "regions" ([{id, name, parentId}], as /area/cityList hands them out).
 */
final class CellRoutes {

    static final String TEMPLATE = "运营商(0移动 1联通 11电信 15广电)\tLAC/TAC/SID\tNID(仅电信)\tCI/ECGI/BID\t经度\t纬度\t覆盖半径(米)\t地址\n";

    private static final Map<String, String> OPERATORS = new LinkedHashMap<>();

    static {
        OPERATORS.put("0", "中国移动");
        OPERATORS.put("1", "中国联通");
        OPERATORS.put("11", "中国电信");
        OPERATORS.put("15", "中国广电");
    }

    private CellRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/jz/query", s.sealed(certified(s, (req, call) -> query(s, req, call))));
        s.routes.put("/jz/history", s.sealed((req, call) -> history(s, "jzHistory", req, call)));
        s.routes.put("/jz/jwQuery", s.sealed((req, call) -> coordinates(s, req, call)));
        s.routes.put("/jd/history", s.sealed((req, call) -> history(s, "jdHistory", req, call)));
        s.routes.put("/wifi/warnMgc", call -> StandInServer.Reply.ok(words(s)));
        s.routes.put("/file/upload", call -> upload(s, call));
        s.routes.put("/file/template.txt", call -> new StandInServer.Reply(200, TEMPLATE));
        s.routes.put("/file/template.xlsx", call -> StandInServer.Reply.file(workbook()));
        s.routes.put("/jz/around", s.sealed(certified(s, (req, call) -> around(s, req, call))));
        s.routes.put("/jz/areaQuery", s.sealed(certified(s, (req, call) -> area(s, req, call))));
        s.routes.put("/jz/advanceQuery", s.sealed(certified(s, (req, call) -> advance(s, req, call))));
        s.routes.put("/jz/updateQuery", s.sealed(certified(s, (req, call) -> update(s, req, call))));
        s.routes.put("/history/delete", s.sealed((req, call) -> delete(s, req, call)));
        s.routes.put("/jz/addNotice", s.sealed((req, call) -> notice(s, req, call)));
        s.routes.put("/jz/lacRecord", call -> StandInServer.Reply.ok(certified(s, (req, c) -> lacRecord(s, req, c))
                .handle(com.alibaba.fastjson.JSON.parseObject(call.body), call)));
    }

    /** The station key: operator code, then the cell codes as the app sends them ("lac,ci" or "sid,nid,bid"). */
    private static String key(String mnc, String codes) {
        return mnc + ":" + codes.replace(" ", "");
    }

    /**
     * {wxid, mnc, form, radix, baseStation, ...} → 200 with data = {success, jz: {no_limit,
     * free_total, used_count}} plus the station's fields and its history record's logId when found; 201
     * not logged in, 202 not certified, 203 no free queries left.
     */
    private static JSONObject query(StandInServer s, JSONObject req, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject user = s.store.user(s.store.phoneOf(call.token));
            int[] quota = quota(s, user);
            if (quota == null) {
                return limit(user);
            }
            JSONObject station = s.store.table("stations").getJSONObject(key(req.getString("mnc"), req.getString("baseStation")));
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("success", station != null);
            if (station != null) {
                quota[2]++;
                user.put("jzUsed", quota[2]);
                data.putAll(station);
                data.put("form", req.getString("form"));
                data.put("radix", req.getString("radix"));
                data.put("logId", keep(s, "jzHistory", user.getString("phone"), data));
            }
            data.put("jz", jz(quota));
            s.store.save();
            JSONObject reply = StandInServer.result(200, "查询成功");
            reply.put("data", data.toJSONString());
            return reply;
        }
    }

    /** A station lookup, answered only for a logged-in (else 201), certified (else 202) user. */
    private static StandInServer.SealedHandler certified(StandInServer s, StandInServer.SealedHandler lookup) {
        return (req, call) -> {
            JSONObject user = s.store.user(s.store.phoneOf(call.token));
            if (user == null) {
                return StandInServer.result(201, "请先登录");
            }
            if (user.getIntValue("status") != 200) {
                return StandInServer.result(202, "请先完成实名认证后再查询基站");
            }
            return lookup.handle(req, call);
        };
    }

    /** {no_limit, free_total, used_count} of a user, or null when no free query is left. */
    private static int[] quota(StandInServer s, JSONObject user) {
        Object total = s.store.settingValue("jzFreeTotal");
        int[] quota = {user.getBooleanValue("isJzPro") ? 1 : 0,
                total == null ? 10 : StandInServer.parseInt(String.valueOf(total), 10), user.getIntValue("jzUsed")};
        return quota[0] != 1 && quota[2] >= quota[1] ? null : quota;
    }

    private static JSONObject limit(JSONObject user) {
        JSONObject reply = StandInServer.result(203, "免费查询次数已用完");
        JSONObject limit = new JSONObject();
        limit.put("phoneNum", user.getString("phone"));
        reply.put("data", limit.toJSONString());
        return reply;
    }

    private static JSONObject jz(int[] quota) {
        JSONObject jz = new JSONObject();
        jz.put("no_limit", quota[0]);
        jz.put("free_total", quota[1]);
        jz.put("used_count", quota[2]);
        return jz;
    }

    /** Keeps a found station or point in the phone's history table, stamped with the time of the query; → the record's id. */
    private static String keep(StandInServer s, String table, String phone, JSONObject found) {
        JSONObject record = new JSONObject(new LinkedHashMap<>());
        record.putAll(found);
        record.remove("jz");
        record.remove("success");
        long id = s.store.nextId();
        record.put("id", String.valueOf(id));
        record.put("phone", phone);
        record.put("queryTime", System.currentTimeMillis());
        s.store.table(table).put(String.valueOf(id), record);
        return String.valueOf(id);
    }

    /**
     * {wxid, gpsList: "[{lon, lat, coord}]"} with coord wgs84, gcj02 or bd09ll → 200 with data = one
     * row per point {status ("0" valid, "1" out of range), lon, lat, coord, lon_changed, lat_changed
     * (WGS84)}; valid points are kept in the user's coordinate history (/jd/history).
     */
    private static JSONObject coordinates(StandInServer s, JSONObject req, StandInServer.Call call) {
        String phone = s.store.phoneOf(call.token);
        if (s.store.user(phone) == null) {
            return StandInServer.result(201, "请先登录");
        }
        JSONArray rows = new JSONArray();
        synchronized (s.store) {
            for (Object item : JSONArray.parseArray(req.getString("gpsList"))) {
                JSONObject point = item instanceof JSONObject ? (JSONObject) item : JSONObject.parseObject(String.valueOf(item));
                JSONObject row = new JSONObject(new LinkedHashMap<>());
                row.putAll(point);
                double lon = point.getDoubleValue("lon");
                double lat = point.getDoubleValue("lat");
                boolean valid = Math.abs(lon) <= 180 && Math.abs(lat) <= 90;
                row.put("status", valid ? "0" : "1");
                if (valid) {
                    double[] wgs = toWgs84(lon, lat, point.getString("coord"));
                    row.put("lon_changed", String.valueOf(wgs[0]));
                    row.put("lat_changed", String.valueOf(wgs[1]));
                    row.put("address", "");
                    row.put("intime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                    keep(s, "jdHistory", phone, row);
                }
                rows.add(row);
            }
            s.store.save();
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", rows);
        return reply;
    }

    /** A point in the given system (wgs84, gcj02, bd09ll) as WGS84 {lon, lat}. */
    static double[] toWgs84(double lon, double lat, String coord) {
        if ("bd09ll".equals(coord)) {
            double x = lon - 0.0065;
            double y = lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            lon = z * Math.cos(theta);
            lat = z * Math.sin(theta);
            coord = "gcj02";
        }
        if ("gcj02".equals(coord)) {
            double[] shifted = gcjOffset(lon, lat);
            return new double[]{lon * 2 - shifted[0], lat * 2 - shifted[1]};
        }
        return new double[]{lon, lat};
    }

    /** The GCJ-02 position of a WGS84 point (Krasovsky ellipsoid offset). */
    private static double[] gcjOffset(double lon, double lat) {
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = lon - 105.0;
        double y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lon + dLon, lat + dLat};
    }

    /** The Wi-Fi names to warn of: the setting "wifiWarnMgc" (a list of words), empty until set. */
    private static JSONObject words(StandInServer s) {
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("data", s.store.setting("wifiWarnMgc"));
        return reply;
    }

    /**
     * {wxid, page, pageSize} → the user's queries of that table, newest first, a page of them grouped by day:
     * [{checkTime, weekDay, data: [records]}]; 201 once a page is past the end.
     */
    private static JSONObject history(StandInServer s, String table, JSONObject req, StandInServer.Call call) {
        String phone = s.store.phoneOf(call.token);
        List<JSONObject> mine = new ArrayList<>();
        synchronized (s.store) {
            for (Object value : s.store.table(table).values()) {
                JSONObject record = (JSONObject) value;
                if (phone != null && phone.equals(record.getString("phone"))) {
                    mine.add(record);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.getLongValue("queryTime"), a.getLongValue("queryTime")));
        int page = Math.max(1, StandInServer.parseInt(req.getString("page"), 1));
        int size = Math.max(1, StandInServer.parseInt(req.getString("pageSize"), 10));
        if ((page - 1) * size >= mine.size()) {
            return StandInServer.result(201, "没有更多数据了");
        }
        JSONArray days = new JSONArray();
        JSONObject day = null;
        for (JSONObject record : mine.subList((page - 1) * size, Math.min(mine.size(), page * size))) {
            Date time = new Date(record.getLongValue("queryTime"));
            String checkTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time);
            if (day == null || !checkTime.equals(day.getString("checkTime"))) {
                day = new JSONObject(new LinkedHashMap<>());
                day.put("checkTime", checkTime);
                day.put("weekDay", new SimpleDateFormat("EEEE", Locale.CHINA).format(time));
                day.put("data", new JSONArray());
                days.add(day);
            }
            day.getJSONArray("data").add(record);
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("content", "查询成功");
        reply.put("data", days);
        return reply;
    }

    /**
     * Multipart {gcFile, username, phone}: keeps the file's record in "imports" and, for a text file or
     * a workbook (.xls, .xlsx: its first sheet), each row of the template's layout as a station. → {code, msg, count}.
     */
    private static StandInServer.Reply upload(StandInServer s, StandInServer.Call call) throws IOException {
        Map<String, String[]> parts = multipart(call.raw);
        String[] file = parts.get("gcFile");
        String phone = s.store.phoneOf(call.token);
        if (file == null || phone == null) {
            return StandInServer.Reply.ok(StandInServer.result(201, file == null ? "没有文件" : "请先登录"));
        }
        int count = 0;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        String type = file[0].toLowerCase(Locale.ROOT);
        String text = type.endsWith(".txt") ? file[1] : type.endsWith(".xls") || type.endsWith(".xlsx")
                ? rows(file[2].getBytes(StandardCharsets.ISO_8859_1)) : null;
        synchronized (s.store) {
            if (text != null) {
                for (String line : text.split("\r?\n")) {
                    String[] f = line.split("[\t,]", -1);
                    if (f.length < 7 || !OPERATORS.containsKey(f[0].trim()) || f[1].trim().isEmpty()) {
                        continue;   // the header, blank lines and rows of no known operator
                    }
                    String mnc = f[0].trim();
                    boolean cdma = "11".equals(mnc);
                    JSONObject station = new JSONObject(new LinkedHashMap<>());
                    station.put("mnc", mnc);
                    station.put("operator", OPERATORS.get(mnc));
                    station.put("lacorsid", f[1].trim());
                    station.put("nid", cdma ? f[2].trim() : "");
                    station.put("cellorbid", f[3].trim());
                    station.put("lon", f[4].trim());
                    station.put("lat", f[5].trim());
                    station.put("radius", f.length > 6 ? f[6].trim() : "0");
                    station.put("address", f.length > 7 ? f[7].trim() : "");
                    station.put("collect_time", now);
                    String codes = f[1].trim() + (cdma ? "," + f[2].trim() : "") + "," + f[3].trim();
                    s.store.table("stations").put(key(mnc, codes), station);
                    count++;
                }
            }
            JSONObject record = new JSONObject(new LinkedHashMap<>());
            record.put("name", file[0]);
            record.put("size", file[2].length());
            record.put("username", parts.containsKey("username") ? parts.get("username")[1] : "");
            record.put("phone", phone);
            record.put("stations", count);
            record.put("time", now);
            s.store.table("imports").put(String.valueOf(s.store.nextId()), record);
            s.store.save();
        }
        JSONObject reply = StandInServer.result(200, "导入成功");
        reply.put("count", count);
        return StandInServer.Reply.ok(reply);
    }

    /** The import template as a workbook: one sheet whose first row holds the text template's columns. */
    private static byte[] workbook() throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Row header = book.createSheet().createRow(0);
            String[] columns = TEMPLATE.trim().split("\t");
            for (int i = 0; i < columns.length; i++) {
                header.createCell(i).setCellValue(columns[i]);
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    /** A workbook's first sheet as text of the template's layout: a line per row, its cells as shown, tab-separated. */
    private static String rows(byte[] workbook) throws IOException {
        StringBuilder text = new StringBuilder();
        DataFormatter shown = new DataFormatter();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(workbook))) {
            for (Row row : book.getSheetAt(0)) {
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    text.append(i == 0 ? "" : "\t").append(shown.formatCellValue(row.getCell(i)));
                }
                text.append('\n');
            }
        }
        return text.toString();
    }

    /**
     * {mnc, lon, lat (WGS84), diameter (the search radius in metres), networks} → 200 with data = the
     * operator's stations within that distance of the point, nearest first. Imported stations carry no
     * network standard, so networks narrows only stations that record one ("network").
     */
    private static JSONObject around(StandInServer s, JSONObject req, StandInServer.Call call) {
        double lon = req.getDoubleValue("lon");
        double lat = req.getDoubleValue("lat");
        double radius = req.getDoubleValue("diameter");
        JSONArray networks = req.getJSONArray("networks");
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject station : stations(s, req.getString("mnc"))) {
            String network = station.getString("network");
            if ((network == null || networks == null || networks.contains(network))
                    && ControlRoutes.metres(lon, lat, station.getDoubleValue("lon"), station.getDoubleValue("lat")) <= radius) {
                near.add(station);
            }
        }
        near.sort(java.util.Comparator.comparingDouble(st -> ControlRoutes.metres(lon, lat, st.getDoubleValue("lon"), st.getDoubleValue("lat"))));
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", new JSONArray(new ArrayList<>(near)));
        return reply;
    }

    /** The stored stations of an operator code. */
    private static List<JSONObject> stations(StandInServer s, String mnc) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (s.store) {
            for (Object value : s.store.table("stations").values()) {
                if (((JSONObject) value).getString("mnc").equals(mnc)) {
                    found.add((JSONObject) value);
                }
            }
        }
        return found;
    }

    /**
     * A cell code as the app types it, in decimal: radix "16" reads hexadecimal, and "eNBID-cellID"
     * stands for the cell eNBID * 256 + cellID. "" stays "" (any code); null when it is no number.
     */
    private static String code(String text, String radix) {
        text = text == null ? "" : text.trim();
        if (text.isEmpty()) {
            return "";
        }
        int base = "16".equals(radix) ? 16 : 10;
        try {
            int dash = text.indexOf('-');
            return String.valueOf(dash < 0 ? Long.parseLong(text, base)
                    : Long.parseLong(text.substring(0, dash), base) * 256 + Long.parseLong(text.substring(dash + 1), base));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The operator's stations with these decimal codes (LAC/SID, NID, CI/BID); an empty code matches any. */
    private static List<JSONObject> find(StandInServer s, String mnc, String lac, String nid, String cell) {
        List<JSONObject> found = new ArrayList<>();
        if (lac == null || nid == null || cell == null) {
            return found;
        }
        for (JSONObject station : stations(s, mnc)) {
            if ((lac.isEmpty() || lac.equals(code(station.getString("lacorsid"), "10")))
                    && (nid.isEmpty() || nid.equals(code(station.getString("nid"), "10")))
                    && (cell.isEmpty() || cell.equals(code(station.getString("cellorbid"), "10")))) {
                found.add(station);
            }
        }
        return found;
    }

    /**
     * {mnc, radix, address (province, city and district names as the picker joins them), cell} → 200
     * with data = the operator's stations of that cell whose address lies in the region.
     */
    private static JSONObject area(StandInServer s, JSONObject req, StandInServer.Call call) {
        String address = req.getString("address");
        JSONObject region = region(s, address);
        String name = region == null ? address : region.getString("name");
        JSONArray data = new JSONArray();
        for (JSONObject station : find(s, req.getString("mnc"), "", "", code(req.getString("cell"), req.getString("radix")))) {
            if (String.valueOf(station.getString("address")).contains(name)) {
                data.add(station);
            }
        }
        JSONObject reply = StandInServer.result(200, "查询成功");
        reply.put("data", data);
        return reply;
    }

    /** The region (setting "regions": [{id, name, parentId}]) named last in text, or null. */
    private static JSONObject region(StandInServer s, String text) {
        JSONObject last = null;
        int end = -1;
        for (Object value : s.store.setting("regions")) {
            JSONObject region = (JSONObject) value;
            int at = text == null ? -1 : text.lastIndexOf(region.getString("name"));
            if (at >= 0 && at + region.getString("name").length() > end) {
                end = at + region.getString("name").length();
                last = region;
            }
        }
        return last;
    }

    /** The province (the region under "100000") a region lies in. */
    private static JSONObject province(StandInServer s, JSONObject region) {
        while (region != null && !"100000".equals(region.getString("parentId"))) {
            String parent = region.getString("parentId");
            region = null;
            for (Object value : s.store.setting("regions")) {
                if (((JSONObject) value).getString("id").equals(parent)) {
                    region = (JSONObject) value;
                }
            }
        }
        return region;
    }

    /**
     * {wxid, mnc, baseStations (one station per line), radix, form (LAC/CID, BSID or eCGI)} → 200 with
     * data = one row per line, in order: {success, lacorsid, nid, cellorbid, jz} plus the station's
     * fields when found. Each found station counts as a query and is kept in the history; 203 when no
     * free query is left.
     */
    private static JSONObject advance(StandInServer s, JSONObject req, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject user = s.store.user(s.store.phoneOf(call.token));
            int[] quota = quota(s, user);
            if (quota == null) {
                return limit(user);
            }
            String mnc = req.getString("mnc");
            String radix = req.getString("radix");
            String form = req.getString("form");
            JSONArray rows = new JSONArray();
            for (Object item : req.getJSONArray("baseStations")) {
                String line = String.valueOf(item).trim();
                String[] codes = {"", "", ""};
                if ("eCGI".equals(form)) {
                    codes[2] = line.length() > 5 && line.length() <= 16 ? line.substring(5) : null;
                } else if ("BSID".equals(form)) {
                    codes = line.length() == 12 ? new String[]{line.substring(0, 4), line.substring(4, 8), line.substring(8)} : new String[]{null, null, null};
                } else {
                    String[] f = line.split("[,，]", -1);
                    codes = f.length == 3 ? f : f.length == 2 ? new String[]{f[0], "", f[1]} : new String[]{null, null, null};
                }
                JSONObject row = new JSONObject(new LinkedHashMap<>());
                List<JSONObject> found = find(s, mnc, code(codes[0], radix), code(codes[1], radix), code(codes[2], radix));
                boolean success = !found.isEmpty() && (quota[0] == 1 || quota[2] < quota[1]);
                row.put("success", success);
                if (success) {
                    quota[2]++;
                    row.putAll(found.get(0));
                    row.put("form", form);
                    row.put("radix", radix);
                    keep(s, "jzHistory", user.getString("phone"), row);
                } else {
                    row.put("lacorsid", codes[0]);
                    row.put("nid", codes[1]);
                    row.put("cellorbid", codes[2]);
                }
                row.put("jz", jz(quota));
                rows.add(row);
            }
            user.put("jzUsed", quota[2]);
            s.store.save();
            JSONObject reply = StandInServer.result(200, "查询成功");
            reply.put("data", rows.toJSONString());
            return reply;
        }
    }

    /**
     * {logId, mnc, baseStation, radix, form} → 200 with data = {success} plus the station as it is
     * stored now and logId; a found station refreshes the history record logId. It counts as no new query.
     */
    private static JSONObject update(StandInServer s, JSONObject req, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject station = s.store.table("stations").getJSONObject(key(req.getString("mnc"), String.valueOf(req.getString("baseStation"))));
            JSONObject record = s.store.table("jzHistory").getJSONObject(req.getString("logId"));
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("success", station != null);
            if (station != null) {
                data.putAll(station);
                data.put("form", req.getString("form"));
                data.put("radix", req.getString("radix"));
                data.put("id", req.getString("logId"));
                data.put("logId", req.getString("logId"));
                if (record != null && record.getString("phone").equals(s.store.phoneOf(call.token))) {
                    record.putAll(station);
                    s.store.save();
                }
            }
            JSONObject reply = StandInServer.result(200, "查询成功");
            reply.put("data", data.toJSONString());
            return reply;
        }
    }

    /** {logId, casrRemark} → the note is kept with that record of the user's station history (201: not theirs). */
    private static JSONObject notice(StandInServer s, JSONObject req, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject record = req.getString("logId") == null ? null : s.store.table("jzHistory").getJSONObject(req.getString("logId"));
            if (record == null || !record.getString("phone").equals(s.store.phoneOf(call.token))) {
                return StandInServer.result(201, "记录不存在");
            }
            record.put("casrRemark", req.getString("casrRemark"));
            s.store.save();
        }
        return StandInServer.result(200, "备注已保存");
    }

    /**
     * {name ("base_station" or "gps"), id} → removes that record of the user's station or coordinate history;
     * {name "gps", phoneNum} (a detection row, which has no id) → takes that phone off the user's detection list.
     */
    private static JSONObject delete(StandInServer s, JSONObject req, StandInServer.Call call) {
        if (req.getString("id") == null && req.getString("phoneNum") != null) {
            return DetectRoutes.forget(s, s.store.phoneOf(call.token), req.getString("phoneNum"));
        }
        String table = "base_station".equals(req.getString("name")) ? "jzHistory" : "gps".equals(req.getString("name")) ? "jdHistory" : null;
        synchronized (s.store) {
            JSONObject record = table == null || req.getString("id") == null ? null : s.store.table(table).getJSONObject(req.getString("id"));
            if (record == null || !record.getString("phone").equals(s.store.phoneOf(call.token))) {
                return StandInServer.result(201, "记录不存在");
            }
            s.store.table(table).remove(req.getString("id"));
            s.store.save();
        }
        return StandInServer.result(200, "删除成功");
    }

    /**
     * Plain JSON {lac, zhiShi, operator (移动, 联通, 电信 or 广电)} from a certified user (202 before, 203
     * with no free query left, as /jz/query answers; it counts as none) → {code, msg, lac, zhiShi,
     * operator, data}: data = per province of the regions setting, the outline (convex hull, WGS84 {x: lon, y: lat})
     * of the operator's stations with that LAC/TAC, as {province, key (the points' JSON text)}; "" when
     * none. Imported stations carry no network standard, so zhiShi narrows nothing.
     */
    private static JSONObject lacRecord(StandInServer s, JSONObject req, StandInServer.Call call) {
        JSONObject user = s.store.user(s.store.phoneOf(call.token));
        synchronized (s.store) {
            if (quota(s, user) == null) {
                return limit(user);
            }
        }
        if (req == null) {
            return StandInServer.result(201, "请输入LAC/TAC");
        }
        String mnc = null;
        for (Map.Entry<String, String> operator : OPERATORS.entrySet()) {
            if (operator.getValue().endsWith(String.valueOf(req.getString("operator")))) {
                mnc = operator.getKey();
            }
        }
        Map<String, List<double[]>> byProvince = new LinkedHashMap<>();
        for (JSONObject station : find(s, String.valueOf(mnc), code(req.getString("lac"), "10"), "", "")) {
            JSONObject province = province(s, region(s, station.getString("address")));
            byProvince.computeIfAbsent(province == null ? "" : province.getString("name"), p -> new ArrayList<>())
                    .add(new double[]{station.getDoubleValue("lon"), station.getDoubleValue("lat")});
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, List<double[]>> province : byProvince.entrySet()) {
            JSONArray points = new JSONArray();
            for (double[] p : hull(province.getValue())) {
                JSONObject point = new JSONObject(new LinkedHashMap<>());
                point.put("x", String.valueOf(p[0]));
                point.put("y", String.valueOf(p[1]));
                points.add(point);
            }
            JSONObject item = new JSONObject(new LinkedHashMap<>());
            item.put("province", province.getKey());
            item.put("key", points.toJSONString());
            data.add(item);
        }
        JSONObject reply = StandInServer.result(200, data.isEmpty() ? "未查询到该LAC/TAC的基站" : "查询成功");
        reply.put("lac", req.getString("lac"));
        reply.put("zhiShi", req.getString("zhiShi"));
        reply.put("operator", req.getString("operator"));
        reply.put("data", data.isEmpty() ? "" : data.toJSONString());
        return reply;
    }

    /** The convex hull of the points, counter-clockwise (Andrew's monotone chain); fewer than three stay as they are. */
    private static List<double[]> hull(List<double[]> points) {
        List<double[]> sorted = new ArrayList<>(points);
        sorted.sort((a, b) -> a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
        if (sorted.size() < 3) {
            return sorted;
        }
        double[][] hull = new double[2 * sorted.size()][];
        int k = 0;
        for (int pass = 0; pass < 2; pass++) {
            int lower = k + 2;
            for (int i = 0; i < sorted.size(); i++) {
                double[] p = sorted.get(pass == 0 ? i : sorted.size() - 1 - i);
                while (k >= lower && cross(hull[k - 2], hull[k - 1], p) <= 0) {
                    k--;
                }
                hull[k++] = p;
            }
            k--;
        }
        return new ArrayList<>(java.util.Arrays.asList(hull).subList(0, k));
    }

    private static double cross(double[] o, double[] a, double[] b) {
        return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
    }

    /** The parts of a multipart/form-data body: name → {file name or "", content as UTF-8 text, content's bytes one char each}. */
    private static Map<String, String[]> multipart(byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);   // one char per byte, so a workbook's bytes come through
        Map<String, String[]> parts = new LinkedHashMap<>();
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) {
            return parts;
        }
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = utf8(part.substring(0, split));
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            if (name != null) {
                String fileName = attribute(head, "filename");
                parts.put(name, new String[]{fileName == null ? "" : fileName, utf8(content), content});
            }
        }
        return parts;
    }

    private static String utf8(String bytes) {
        return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
