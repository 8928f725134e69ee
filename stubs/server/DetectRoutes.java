// The stand-in server's detection and bill-analysis endpoints (Constant.detectSend, detectStatus,
// pdfUpload, HDZDANALYSIS*, ZDQX): the query quota, the holiday gift and the detected phones of each user, the bills and their trades.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Detection (the query quota and the detected phones of each user) and bill analysis (the bills a
 * user uploaded and their trades): Constant.detectSend, detectStatus, pdfUpload, HDZDANALYSIS*.
 */
final class DetectRoutes {
    private DetectRoutes() {
    }

    static void add(StandInServer s) {
        StandInServer.Handler send = s.sealed((req, call) -> detectSend(s, req, call));
        // the app sends the envelope as a JSON body {a, b} as well as form fields
        s.routes.put("/detect/send", call -> send.handle(call.params.containsKey("a") ? call : jsonFields(call)));
        s.routes.put("/detect/status", call -> StandInServer.Reply.ok(detectStatus(s, JSON.parseObject(call.body))));
        s.routes.put("/file/pdfUpload", call -> StandInServer.Reply.ok(pdfUpload(s, call)));
        s.routes.put("/bill/analysisUser", call -> StandInServer.Reply.ok(analysisUser(s, call)));
        s.routes.put("/bill/analysis", call -> StandInServer.Reply.ok(analysis(s, call)));
        s.routes.put("/bill/count", call -> StandInServer.Reply.ok(count(s, call)));
        s.routes.put("/bill/query", call -> StandInServer.Reply.ok(query(s, call)));
        s.routes.put("/bill/list", call -> StandInServer.Reply.ok(list(s, call)));
        s.routes.put("/user/zdqx", call -> StandInServer.Reply.ok(zdqx(s, call)));
    }

    private static StandInServer.Call jsonFields(StandInServer.Call call) {
        Map<String, String> params = new HashMap<>(call.params);
        JSONObject body = JSON.parseObject(call.body);
        if (body != null) {
            for (String key : body.keySet()) {
                params.put(key, body.getString(key));
            }
        }
        return new StandInServer.Call(call.path, params, call.raw, call.token);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ------------------------------------------------------------------ detection

    /** The user's detection record: quota and phones, made when absent. Callers hold the store's lock. */
    private static JSONObject detectOf(Store store, String phone) {
        JSONObject table = store.table("detect");
        JSONObject record = table.getJSONObject(phone);
        if (record == null) {
            record = new JSONObject(new LinkedHashMap<>());
            record.put("remain", 0);
            record.put("totalNumber", 0);
            record.put("isUsed", 0);
            record.put("festival", false);
            record.put("phones", new JSONArray());
            table.put(phone, record);
        }
        return record;
    }

    /** The DetectQueryBean reply: {code, msg, result (the quota as JSON text), unDetectPhone}. */
    private static JSONObject quotaReply(StandInServer s, JSONObject record, JSONObject user, int code, String msg) {
        Store store = s.store;
        JSONObject quota = new JSONObject(new LinkedHashMap<>());
        quota.put("remain", record.getIntValue("remain"));
        quota.put("totalNumber", record.getIntValue("totalNumber"));
        quota.put("isUsed", record.getIntValue("isUsed"));
        quota.put("vipFree", user.getBooleanValue("isPro") ? 1 : 0);
        quota.put("marketPhone", String.valueOf(store.settingValue("detectMarketPhone") == null ? "" : store.settingValue("detectMarketPhone")));
        quota.put("marketPrice", StandInServer.parseInt(String.valueOf(store.settingValue("detectMarketPrice")), 0));
        int pending = 0;
        for (Object row : record.getJSONArray("phones")) {
            if ("待探测".equals(detected(s, (JSONObject) row).getString("phoneState"))) {
                pending++;
            }
        }
        JSONObject reply = StandInServer.result(code, msg);
        reply.put("result", quota.toJSONString());
        reply.put("unDetectPhone", String.valueOf(pending));
        return reply;
    }

    /** Takes target off the user's detection list (201 when it is not on it). */
    static JSONObject forget(StandInServer s, String phone, String target) {
        synchronized (s.store) {
            JSONArray phones = phone == null ? new JSONArray() : detectOf(s.store, phone).getJSONArray("phones");
            if (!phones.removeIf(row -> target.equals(((JSONObject) row).getString("phoneNum")))) {
                return StandInServer.result(201, "记录不存在");
            }
            s.store.save();
        }
        return StandInServer.result(200, "删除成功");
    }

    /** A detected phone's row, its state (and time) worked out from what the server holds of the phone: 待探测 until it reported. */
    private static JSONObject detected(StandInServer s, JSONObject row) {
        JSONObject status = ControlRoutes.phoneStatus(s, row.getString("phoneNum"));
        JSONObject shown = new JSONObject(new LinkedHashMap<>(row));
        if (status.getString("state") != null) {
            shown.put("phoneState", status.getString("state"));
            shown.put("lastUpdateTime", status.getString("time"));
        }
        return shown;
    }

    /**
     * {userId, status}: "festivalCode" 200 while the holiday gift of queries is to be had (the
     * setting "detectGift" gives its size; only a certified account calling with its own token,
     * once); "festival" then adds that many queries; "query" the quota; "detect" with phone uses
     * one query and puts the phone on the user's detection list.
     */
    private static JSONObject detectSend(StandInServer s, JSONObject req, StandInServer.Call call) {
        String phone = req.getString("userId");
        synchronized (s.store) {
            JSONObject user = phone == null ? null : s.store.user(phone);
            if (user == null) {
                return StandInServer.result(201, "用户不存在");
            }
            JSONObject record = detectOf(s.store, phone);
            String status = String.valueOf(req.getString("status"));
            switch (status) {
                case "festivalCode":
                case "festival": {
                    int add = StandInServer.parseInt(String.valueOf(s.store.settingValue("detectGift")), 0);
                    if (add <= 0) {
                        return StandInServer.result(201, "暂无活动");
                    } else if (!s.store.tokenOf(call.token, phone)) {
                        return StandInServer.result(203, "登录已失效，请重新登录");
                    } else if (user.getIntValue("status") != 200) {
                        return StandInServer.result(user.getIntValue("status"), "请先完成实名认证");
                    } else if (record.getBooleanValue("festival")) {
                        return StandInServer.result(201, "您已领取过了");
                    } else if ("festivalCode".equals(status)) {
                        return StandInServer.result(200, "可领取");
                    }
                    record.put("festival", true);
                    record.put("remain", record.getIntValue("remain") + add);
                    record.put("totalNumber", record.getIntValue("totalNumber") + add);
                    s.store.save();
                    return StandInServer.result(200, "领取成功，获得" + add + "次查询");
                }
                case "query":
                    return quotaReply(s, record, user, 200, "ok");
                case "detect": {
                    String target = req.getString("phone");
                    if (target == null || !target.matches("1\\d{10}")) {
                        return quotaReply(s, record, user, 202, "手机号格式不正确");
                    }
                    if (record.getIntValue("remain") <= 0) {
                        return quotaReply(s, record, user, 201, "查询次数不足");
                    }
                    record.put("remain", record.getIntValue("remain") - 1);
                    record.put("isUsed", record.getIntValue("isUsed") + 1);
                    JSONArray phones = record.getJSONArray("phones");
                    JSONObject row = null;
                    for (Object o : phones) {
                        if (target.equals(((JSONObject) o).getString("phoneNum"))) {
                            row = (JSONObject) o;
                        }
                    }
                    if (row == null) {
                        row = new JSONObject(new LinkedHashMap<>());
                        row.put("phoneNum", target);
                        phones.add(row);
                    }
                    row.put("phoneState", "待探测");
                    row.put("lastUpdateTime", now());
                    s.store.save();
                    return quotaReply(s, record, user, 200, "已提交探测");
                }
                default:
                    return StandInServer.result(201, "未知的请求");
            }
        }
    }

    /** {userId} → {code, result: the detected phones, newest first}. */
    private static JSONObject detectStatus(StandInServer s, JSONObject req) {
        String phone = req == null ? null : req.getString("userId");
        synchronized (s.store) {
            if (phone == null || s.store.user(phone) == null) {
                return StandInServer.result(201, "用户不存在");
            }
            JSONArray rows = new JSONArray();
            for (Object row : detectOf(s.store, phone).getJSONArray("phones")) {
                rows.add(0, detected(s, (JSONObject) row));
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("result", rows);
            return reply;
        }
    }

    // ------------------------------------------------------------------ bills

    /**
     * Multipart {zdfile, username, fileName, phone, userqxm}. The bill file is read as text: lines
     * "key: value" for the holder (name, idNum, billType wx|zfb, bfAccount) and one trade a line,
     * "tradeTime,dfAccount,outInType,tradeAmount,payType,tradeType,tradeRunningNumber". A bill without a trade
     * is refused (its analysis reads the dates of its first and last trade).
     */
    private static JSONObject pdfUpload(StandInServer s, StandInServer.Call call) {
        Map<String, String> parts = multipart(call.body);
        String phone = parts.get("phone");
        synchronized (s.store) {
            if (phone == null || s.store.user(phone) == null) {
                return StandInServer.result(201, "用户不存在");
            }
            String granted = billCode(s, s.store.user(phone));
            if (granted.isEmpty() || !granted.equals(parts.get("userqxm"))) {
                return StandInServer.result(201, "您没有使用权限");
            }
            String file = parts.get("zdfile");
            if (file == null || file.trim().isEmpty()) {
                return StandInServer.result(201, "文件为空");
            }
            long id = s.store.nextId();
            JSONObject bill = new JSONObject(new LinkedHashMap<>());
            bill.put("id", id);
            bill.put("phone", phone);
            bill.put("username", parts.get("username"));
            bill.put("fileName", parts.get("fileName"));
            bill.put("uploadTime", now());
            JSONArray trades = new JSONArray();
            for (String line : file.split("\r?\n")) {
                int colon = line.indexOf(':');
                String[] f = line.split(",");
                if (f.length >= 7) {
                    JSONObject t = new JSONObject(new LinkedHashMap<>());
                    t.put("id", id + "-" + trades.size());
                    t.put("tradeTime", f[0].trim());
                    t.put("dfAccount", f[1].trim());
                    t.put("outInType", f[2].trim());
                    t.put("tradeAmount", Double.parseDouble(f[3].trim()));
                    t.put("payType", f[4].trim());
                    t.put("tradeType", f[5].trim());
                    t.put("tradeRunningNumber", f[6].trim());
                    trades.add(t);
                } else if (colon > 0) {
                    bill.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
            if (trades.isEmpty()) {
                return StandInServer.result(201, "账单中没有交易记录");
            }
            String min = null;
            String max = null;
            for (Object o : trades) {
                String day = ((JSONObject) o).getString("tradeTime").substring(0, 10).replace("-", "");
                min = min == null || day.compareTo(min) < 0 ? day : min;
                max = max == null || day.compareTo(max) > 0 ? day : max;
            }
            bill.put("minDate", min);
            bill.put("maxDate", max);
            bill.put("trades", trades);
            s.store.table("bills").put(String.valueOf(id), bill);
            s.store.save();
            JSONObject reply = StandInServer.result(200, "上传成功");
            reply.put("data", id);
            return reply;
        }
    }

    /** The bill-analysis permission code: the setting "billCode", granted to certified accounts ("" for others). */
    private static String billCode(StandInServer s, JSONObject user) {
        Object code = s.store.settingValue("billCode");
        return code == null || user.getIntValue("status") != 200 ? "" : String.valueOf(code);
    }

    /** ?username=&phone= → {code, data: {userqxm}}: the bill-analysis permission code the user was granted ("" when none). */
    private static JSONObject zdqx(StandInServer s, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject user = s.store.user(call.param("phone"));
            if (user == null || !call.param("phone").equals(s.store.phoneOf(call.token))) {
                return StandInServer.result(201, "用户不存在");
            }
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("userqxm", billCode(s, user));
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", data.toJSONString());
            return reply;
        }
    }

    /** The form fields and files of a multipart/form-data body, by name. */
    private static Map<String, String> multipart(String body) {
        Map<String, String> parts = new HashMap<>();
        int end = body.indexOf("\r\n");
        if (end <= 0) {
            return parts;
        }
        String boundary = body.substring(0, end);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head > 0 && name.find() && name.start() < head) {
                String value = part.substring(head + 4);
                parts.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return parts;
    }

    /** The bill, when it belongs to the token's user; callers hold the store's lock. */
    private static JSONObject billOf(StandInServer s, StandInServer.Call call, String id) {
        JSONObject bill = s.store.table("bills").getJSONObject(id);
        String phone = s.store.phoneOf(call.token);
        return bill != null && phone != null && phone.equals(bill.getString("phone")) ? bill : null;
    }

    /** The bills the token's user uploaded, newest first, without their trades. */
    private static JSONObject list(StandInServer s, StandInServer.Call call) {
        synchronized (s.store) {
            String phone = s.store.phoneOf(call.token);
            if (phone == null) {
                return StandInServer.result(401, "请重新登录");
            }
            JSONArray rows = new JSONArray();
            for (Object o : s.store.table("bills").values()) {
                JSONObject bill = (JSONObject) o;
                if (phone.equals(bill.getString("phone"))) {
                    JSONObject row = new JSONObject(new LinkedHashMap<>(bill));
                    row.remove("trades");
                    rows.add(0, row);
                }
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", rows);
            return reply;
        }
    }

    /** ?billId= → the bill's holder: {name, idNum, minDate, maxDate (yyyyMMdd), billType, bfAccount}. */
    private static JSONObject analysisUser(StandInServer s, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject bill = billOf(s, call, call.param("billId"));
            if (bill == null) {
                return StandInServer.result(201, "账单不存在");
            }
            JSONObject user = new JSONObject(new LinkedHashMap<>());
            for (String key : new String[]{"name", "idNum", "minDate", "maxDate", "billType", "bfAccount"}) {
                user.put(key, bill.getString(key) == null ? "" : bill.getString(key));
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", user.toJSONString());
            return reply;
        }
    }

    /** The bill's trades on the days minDate..maxDate (yyyy-MM-dd, either may be empty). */
    private static List<JSONObject> trades(JSONObject bill, String minDate, String maxDate) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : bill.getJSONArray("trades")) {
            String day = ((JSONObject) o).getString("tradeTime").substring(0, 10);
            if ((minDate == null || minDate.isEmpty() || day.compareTo(minDate) >= 0)
                    && (maxDate == null || maxDate.isEmpty() || day.compareTo(maxDate) <= 0)) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    /** Totals per counterparty: {df_account, bf_account, total, inFreq, outFreq, inAmount, outAmount, tradeAmount}. */
    private static List<JSONObject> byCounterparty(JSONObject bill, List<JSONObject> trades) {
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject t : trades) {
            JSONObject row = rows.computeIfAbsent(t.getString("dfAccount"), df -> {
                JSONObject r = new JSONObject(new LinkedHashMap<>());
                r.put("id", bill.getString("id") + ":" + df);
                r.put("df_account", df);
                r.put("bf_account", bill.getString("bfAccount"));
                for (String k : new String[]{"total", "inFreq", "outFreq", "tradeFreq"}) {
                    r.put(k, 0);
                }
                for (String k : new String[]{"inAmount", "outAmount", "tradeAmount"}) {
                    r.put(k, 0.0);
                }
                return r;
            });
            String side = "收入".equals(t.getString("outInType")) ? "in" : "支出".equals(t.getString("outInType")) ? "out" : null;
            double amount = t.getDoubleValue("tradeAmount");
            row.put("total", row.getIntValue("total") + 1);
            row.put("tradeFreq", row.getIntValue("tradeFreq") + 1);
            row.put("tradeAmount", row.getDoubleValue("tradeAmount") + amount);
            if (side != null) {
                row.put(side + "Freq", row.getIntValue(side + "Freq") + 1);
                row.put(side + "Amount", row.getDoubleValue(side + "Amount") + amount);
            }
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * ?billId=&minDate=&maxDate= → {allAnalyse: totals (in, out, other), inTop10, outTop10: the ten
     * counterparties with the largest income / expense, {dfAccount, tradeFreq, tradeAmount}}.
     */
    private static JSONObject analysis(StandInServer s, StandInServer.Call call) {
        synchronized (s.store) {
            JSONObject bill = billOf(s, call, call.param("billId"));
            if (bill == null) {
                return StandInServer.result(201, "账单不存在");
            }
            List<JSONObject> trades = trades(bill, call.param("minDate"), call.param("maxDate"));
            JSONObject all = new JSONObject(new LinkedHashMap<>());
            Map<String, double[]> sums = new LinkedHashMap<>();
            for (String side : new String[]{"total", "in", "out", "other"}) {
                sums.put(side, new double[2]);
            }
            for (JSONObject t : trades) {
                String type = t.getString("outInType");
                String side = "收入".equals(type) ? "in" : "支出".equals(type) ? "out" : "other";
                for (String key : new String[]{"total", side}) {
                    sums.get(key)[0]++;
                    sums.get(key)[1] += t.getDoubleValue("tradeAmount");
                }
            }
            for (Map.Entry<String, double[]> e : sums.entrySet()) {
                all.put(e.getKey() + "Freq", (int) e.getValue()[0]);
                all.put(e.getKey() + "Amount", String.format("%.2f", e.getValue()[1]));
            }
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("allAnalyse", all);
            List<JSONObject> rows = byCounterparty(bill, trades);
            for (String side : new String[]{"in", "out"}) {
                List<JSONObject> top = new ArrayList<>();
                for (JSONObject r : rows) {
                    if (r.getIntValue(side + "Freq") > 0) {
                        JSONObject t = new JSONObject(new LinkedHashMap<>());
                        t.put("dfAccount", r.getString("df_account"));
                        t.put("tradeFreq", r.getIntValue(side + "Freq"));
                        t.put("tradeAmount", String.format("%.2f", r.getDoubleValue(side + "Amount")));
                        top.add(t);
                    }
                }
                top.sort((a, b) -> Double.compare(b.getDoubleValue("tradeAmount"), a.getDoubleValue("tradeAmount")));
                data.put(side + "Top10", top.subList(0, Math.min(10, top.size())));
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", data.toJSONString());
            return reply;
        }
    }

    /**
     * {billId, minDate, maxDate, dfAccount (a part of the name, may be empty), sort ("次数" or
     * "金额")} → the totals per counterparty, most first.
     */
    private static JSONObject query(StandInServer s, StandInServer.Call call) {
        JSONObject req = JSON.parseObject(call.body);
        synchronized (s.store) {
            JSONObject bill = req == null ? null : billOf(s, call, req.getString("billId"));
            if (bill == null) {
                return StandInServer.result(201, "账单不存在");
            }
            String name = req.getString("dfAccount");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject r : byCounterparty(bill, trades(bill, req.getString("minDate"), req.getString("maxDate")))) {
                if (name == null || r.getString("df_account").contains(name)) {
                    rows.add(r);
                }
            }
            String key = "金额".equals(req.getString("sort")) ? "tradeAmount" : "total";
            rows.sort((a, b) -> Double.compare(b.getDoubleValue(key), a.getDoubleValue(key)));
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", rows);
            return reply;
        }
    }

    /**
     * {qxm, page, pageSize, bfAccount, dfAccount, minDate, maxDate, minAmount, maxAmount (null: no
     * limit), trend (trade types, empty: all)} → one page of the trades between the two accounts,
     * newest first.
     */
    private static JSONObject count(StandInServer s, StandInServer.Call call) {
        JSONObject req = JSON.parseObject(call.body);
        synchronized (s.store) {
            String phone = s.store.phoneOf(call.token);
            String granted = phone == null ? "" : billCode(s, s.store.user(phone));
            if (granted.isEmpty() || req == null || !granted.equals(req.getString("qxm"))) {
                return StandInServer.result(201, "您没有使用权限");
            }
            List<JSONObject> rows = new ArrayList<>();
            JSONArray trend = req.getJSONArray("trend");
            Double max = req.getDouble("maxAmount");
            for (Object o : s.store.table("bills").values()) {
                JSONObject bill = (JSONObject) o;
                if (!phone.equals(bill.getString("phone")) || !String.valueOf(bill.getString("bfAccount")).equals(req.getString("bfAccount"))) {
                    continue;
                }
                for (JSONObject t : trades(bill, req.getString("minDate"), req.getString("maxDate"))) {
                    double amount = t.getDoubleValue("tradeAmount");
                    if (t.getString("dfAccount").equals(req.getString("dfAccount"))
                            && amount >= req.getDoubleValue("minAmount") && (max == null || amount <= max)
                            && (trend == null || trend.isEmpty() || trend.contains(t.getString("tradeType")))) {
                        rows.add(t);
                    }
                }
            }
            rows.sort((a, b) -> b.getString("tradeTime").compareTo(a.getString("tradeTime")));
            int size = Math.max(1, StandInServer.parseInt(req.getString("pageSize"), 10));
            int from = Math.max(0, (StandInServer.parseInt(req.getString("page"), 1) - 1) * size);
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
            return reply;
        }
    }
}
