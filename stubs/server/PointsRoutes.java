// Stand-in server endpoints of the points mall (balances, products, exchanges, the points ledger), daily sign-in, top-up orders and records.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Every call is the a/b envelope with "userid" or "userId" (the account's wxid). Kept per account (table
 * "points", by wxid): {balance, ledger: [{id, integralName, integralImg, integral, modifiedState,
 * time}], orders: [...], address: {...}}. Products (table "products", by productId) are what the
 * operator puts on sale ({@link #putProduct}); points come from the operator too ({@link #grant}),
 * from the daily sign-in (rewards: the "signRewards" setting, {@link #putSignRewards}; days signed:
 * table "signIns") and from top-up orders (table "payOrders") once WeChat Pay reports them paid
 * ({@link #paid}; until then they stay unpaid).
 */
public final class PointsRoutes {

    private static final String TOP_UP = "积分充值";
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    private PointsRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/points/number", s.sealed((req, call) -> {
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("integral", account(s, req.getString("userid")).getIntValue("balance"));
            return reply;
        }));
        s.routes.put("/points/mallList", s.sealed((req, call) -> page(req, "productInfo", new JSONArray(new java.util.ArrayList<>(s.store.table("products").values())))));
        s.routes.put("/points/mallHistoryList", s.sealed((req, call) -> page(req, "orderInfo", account(s, req.getString("userid")).getJSONArray("orders"))));
        s.routes.put("/points/history", s.sealed((req, call) -> page(req, "integralInfo", account(s, req.getString("userid")).getJSONArray("ledger"))));
        s.routes.put("/points/receiveAddress", s.sealed((req, call) -> {
            JSONObject address = account(s, req.getString("userid")).getJSONObject("address");
            if (address == null) {
                return StandInServer.result(201, "暂无收货地址");
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.putAll(address);
            return reply;
        }));
        s.routes.put("/points/apply", s.sealed((req, call) -> apply(s, req)));
        // top-up: the price packages (the "payRules" setting, [{money, integral}], the first one a
        // heading the app skips) and WeChat-Pay orders, kept unpaid until the payment side reports
        s.routes.put("/pay/rule", call -> {
            JSONArray rules = s.store.setting("payRules");
            JSONObject reply = rules.size() < 2 ? StandInServer.result(201, "暂无充值套餐") : StandInServer.result(200, "ok");
            reply.put("content", rules.toJSONString());
            return StandInServer.Reply.ok(s.sealReply(reply));
        });
        s.routes.put("/pay/prepare", s.sealed((req, call) -> prepare(s, req)));
        s.routes.put("/invite/list", s.sealed((req, call) -> invitations(s, req)));
        // the invite link's page (?inviteId=, or in the app ?wxid= of the one inviting): a friend signs up there
        s.routes.put("/web/invite", call -> invitePage(s, call));
        s.routes.put("/web/invite/code", call -> {
            String refused = s.smsRefusal(call.param("phone"), "2");
            if (refused == null) {
                s.sendCode(call.param("phone"));
            }
            return StandInServer.Reply.ok(StandInServer.result(refused == null ? 200 : 201, refused == null ? "验证码已发送" : refused));
        });
        s.routes.put("/web/invite/register", call -> StandInServer.Reply.ok(inviteSignUp(s, call)));
        // ?text= as a QR picture (the invite link's; the "reviewer" setting's WeChat), and the rules page the "invite" setting's activityRule names
        s.routes.put("/web/qr", call -> qr(call.param("text")));
        s.routes.put("/web/invite/rule", call -> inviteRule(s));
        // ?wxid=: the delivery address the exchange form keeps, as JSON text ("" when none)
        s.routes.put("/user/address", call -> {
            if (MineRoutes.byWxid(s, call.param("wxid")) == null) {
                return StandInServer.Reply.ok(StandInServer.result(201, "用户不存在"));
            }
            JSONObject address = account(s, call.param("wxid")).getJSONObject("address");
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("data", address == null ? "" : address.toJSONString());
            return StandInServer.Reply.ok(reply);
        });
        s.routes.put("/pay/orderInfo", s.sealed((req, call) -> orderInfo(s, req)));
        // records: the points the account earned (ledger entries, top-ups aside) and its paid
        // top-ups, 1-based pages under "content"; a delete hides the row (the caller's, by token)
        s.routes.put("/record/task", s.sealed((req, call) -> page(req, "content", records(s, req.getString("userId"), false), 1)));
        s.routes.put("/record/charge", s.sealed((req, call) -> page(req, "content", records(s, req.getString("userId"), true), 1)));
        s.routes.put("/record/delete", s.sealed((req, call) -> hide(s, call, req.getString("id"), false)));
        s.routes.put("/record/deleteCharge", s.sealed((req, call) -> hide(s, call, req.getString("id"), true)));
        s.routes.put("/sign/info", s.sealed((req, call) -> sign(s, req, false)));
        s.routes.put("/sign/sign", s.sealed((req, call) -> sign(s, req, true)));
    }

    /** The points record of the account (made empty on first use); null userid → an unsaved empty one. */
    private static JSONObject account(StandInServer s, String wxid) {
        synchronized (s.store) {
            JSONObject table = s.store.table("points");
            JSONObject account = wxid == null ? null : table.getJSONObject(wxid);
            if (account == null) {
                account = new JSONObject(new LinkedHashMap<>());
                account.put("balance", 0);
                account.put("ledger", new JSONArray());
                account.put("orders", new JSONArray());
                if (wxid != null && !wxid.isEmpty()) {
                    table.put(wxid, account);
                }
            }
            return account;
        }
    }

    /** One page (0-based, pageSize rows) of the list, newest first, as a JSON text under key. */
    private static JSONObject page(JSONObject req, String key, JSONArray all) {
        return page(req, key, all, 0);
    }

    /** The same with pages counted from first. */
    private static JSONObject page(JSONObject req, String key, JSONArray all, int first) {
        int size = Math.max(1, StandInServer.parseInt(req.getString("pageSize"), 15));
        int from = Math.max(0, StandInServer.parseInt(req.getString("page"), first) - first) * size;
        JSONArray page = new JSONArray();
        for (int i = all.size() - 1 - from; i >= 0 && page.size() < size; i--) {
            page.add(all.get(i));
        }
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put(key, page.toJSONString());
        return reply;
    }

    /**
     * {productId, count, name, telephone, province, city, county, address}: exchanges count units of
     * the product for their points when the stock and the balance cover them (201 otherwise): the
     * balance drops, the ledger and the orders get the exchange, an address given is kept for next time.
     */
    private static JSONObject apply(StandInServer s, JSONObject req) {
        synchronized (s.store) {
            JSONObject product = s.store.table("products").getJSONObject(String.valueOf(req.getString("productId")));
            int count = Math.max(1, StandInServer.parseInt(req.getString("count"), 1));
            if (product == null) {
                return StandInServer.result(201, "商品不存在");
            }
            if (StandInServer.parseInt(product.getString("inventory"), 0) < count) {
                return StandInServer.result(201, "库存不足");
            }
            JSONObject account = account(s, req.getString("userid"));
            int cost = StandInServer.parseInt(product.getString("integral"), 0) * count;
            if (account.getIntValue("balance") < cost) {
                return StandInServer.result(201, "积分不足");
            }
            account.put("balance", account.getIntValue("balance") - cost);
            product.put("inventory", String.valueOf(StandInServer.parseInt(product.getString("inventory"), 0) - count));
            JSONObject order = new JSONObject(new LinkedHashMap<>());
            order.put("orderId", String.valueOf(s.store.nextId()));
            for (String key : new String[]{"productId", "productName", "productImg", "productType", "integral", "inforUrl"}) {
                order.put(key, product.get(key));
            }
            order.put("amount", String.valueOf(count));
            order.put("orderState", "待发货");
            order.put("time", now());
            account.getJSONArray("orders").add(order);
            entry(s, account, "兑换" + product.getString("productName"), product.getString("productImg"), -cost);
            if (req.getString("province") != null && !req.getString("province").isEmpty()) {
                JSONObject address = new JSONObject(new LinkedHashMap<>());
                for (String key : new String[]{"name", "telephone", "province", "city", "county", "address"}) {
                    address.put(key, req.getString(key));
                }
                account.put("address", address);
            }
            s.store.save();
            return StandInServer.result(200, "兑换成功");
        }
    }

    /**
     * {userId, goods, amount (points, "" for a custom sum), totalFee (cents)}: a new unpaid order of
     * the account and the WeChat-Pay request for it (this stand-in is its own merchant: prepay id and
     * signature are made here).
     */
    private static JSONObject prepare(StandInServer s, JSONObject req) throws Exception {
        int fee = StandInServer.parseInt(req.getString("totalFee"), 0);
        if (fee <= 0 || fee > 100000) {
            return StandInServer.result(201, "金额不正确");
        }
        if (MineRoutes.byWxid(s, req.getString("userId")) == null) {
            return StandInServer.result(203, "用户不存在");
        }
        synchronized (s.store) {
            JSONObject order = new JSONObject(new LinkedHashMap<>());
            String orderId = String.valueOf(s.store.nextId());
            order.put("orderId", orderId);
            for (String key : new String[]{"userId", "goods", "amount"}) {
                order.put(key, req.getString(key));
            }
            order.put("totalFee", fee);
            order.put("state", "unpaid");
            order.put("time", now());
            s.store.table("payOrders").put(orderId, order);
            s.store.save();
            JSONObject pay = new JSONObject(new LinkedHashMap<>());
            pay.put("partnerid", "standin");
            pay.put("prepayid", "wx" + orderId);
            pay.put("package", "Sign=WXPay");
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(pay.toJSONString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            pay.put("sign", hex.toString());
            pay.put("orderId", orderId);
            return content(pay);
        }
    }

    /**
     * {userid}: the account's invitation page: its invite code (its wxid) and its link's QR picture, the points an
     * invitation earns each side (the "invite" setting {newIntegral, oldIntegral, activityRule: its rules page}), the
     * people it invited (table "invitations", by inviter wxid: [{telephone, time, state: 2 when they
     * completed certification}]) and the points those brought in (ledger entries "邀请奖励").
     */
    private static JSONObject invitations(StandInServer s, JSONObject req) {
        String wxid = req.getString("userid");
        if (MineRoutes.byWxid(s, wxid) == null) {
            return StandInServer.result(203, "用户不存在");
        }
        synchronized (s.store) {
            JSONObject invite = inviteSetting(s);
            JSONArray invited = s.store.table("invitations").getJSONArray(wxid);
            invited = invited == null ? new JSONArray() : invited;
            int complete = 0;
            for (Object one : invited) {
                complete += ((JSONObject) one).getIntValue("state") == 2 ? 1 : 0;
            }
            int total = 0;
            int today = 0;
            String day = now().substring(0, 10);
            for (Object one : account(s, wxid).getJSONArray("ledger")) {
                JSONObject entry = (JSONObject) one;
                if ("邀请奖励".equals(entry.getString("integralName"))) {
                    total += StandInServer.parseInt(entry.getString("integral"), 0);
                    today += entry.getString("time").startsWith(day) ? StandInServer.parseInt(entry.getString("integral"), 0) : 0;
                }
            }
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("integral", String.valueOf(total));
            reply.put("integral_now", String.valueOf(today));
            reply.put("inviteCount", String.valueOf(invited.size()));
            reply.put("completeCount", String.valueOf(complete));
            reply.put("newIntegral", invite.getString("newIntegral"));
            reply.put("oldIntegral", invite.getString("oldIntegral"));
            reply.put("inviteId", wxid);
            reply.put("url", HomeRoutes.local(s, "/web/qr?text=" + java.net.URLEncoder.encode(HomeRoutes.local(s, "/web/invite?inviteId=" + wxid), java.nio.charset.StandardCharsets.UTF_8)));
            reply.put("activityRule", HomeRoutes.local(s, invite.getString("activityRule")));
            reply.put("appDetail", invite.getString("appDetail"));
            reply.put("invitationInfo", invited.toJSONString());
            return reply;
        }
    }

    /** The inviter's wxid the page's address names (inviteId, or wxid in the app's own link). */
    private static String inviterOf(StandInServer.Call call) {
        return call.param("inviteId").isEmpty() ? call.param("wxid") : call.param("inviteId");
    }

    /** The sign-up page of an invite link: phone, SMS code, sign-up; 404 when the link names no account. */
    private static StandInServer.Reply invitePage(StandInServer s, StandInServer.Call call) {
        String inviter = inviterOf(call);
        if (MineRoutes.byWxid(s, inviter) == null) {
            return new StandInServer.Reply(404, StandInServer.result(404, "邀请链接无效").toJSONString());
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请注册</title></head><body>"
                + "<h3>邀请注册</h3><input id=\"phone\" placeholder=\"手机号\"><button onclick=\"send('code')\">获取验证码</button><br>"
                + "<input id=\"yzm\" placeholder=\"验证码\"><button onclick=\"send('register')\">注册</button><p id=\"msg\"></p><script>\n"
                + "function send(step) {\n"
                + "  var body = 'inviteId=" + inviter + "&phone=' + encodeURIComponent(document.getElementById('phone').value)"
                + " + '&yzm=' + encodeURIComponent(document.getElementById('yzm').value);\n"
                + "  fetch('/web/invite/' + step, {method: 'POST', headers: {'Content-Type': 'application/x-www-form-urlencoded'}, body: body})\n"
                + "    .then(function (r) { return r.json(); }).then(function (j) { document.getElementById('msg').textContent = j.msg; });\n"
                + "}\n</script></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The text as a QR code (PNG, through ZXing); 400 without one. */
    private static StandInServer.Reply qr(String text) throws Exception {
        if (text.isEmpty()) {
            return new StandInServer.Reply(400, StandInServer.result(400, "no text").toJSONString());
        }
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return StandInServer.Reply.png(image);
    }

    /** The "invite" setting ({newIntegral, oldIntegral, activityRule}); empty when none is given. */
    private static JSONObject inviteSetting(StandInServer s) {
        Object rule = s.store.settingValue("invite");
        return rule instanceof JSONObject ? (JSONObject) rule : new JSONObject();
    }

    /** The invitation's rules: the points the "invite" setting gives each side. */
    private static StandInServer.Reply inviteRule(StandInServer s) {
        JSONObject invite = inviteSetting(s);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动规则</title></head><body><h3>活动规则</h3>"
                + "<p>好友通过您的邀请链接或二维码注册，实名认证通过后，您得" + invite.getString("oldIntegral")
                + "积分，好友得" + invite.getString("newIntegral") + "积分。</p></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * {inviteId, phone, yzm}: signs the phone up as the register call does (the live SMS code); a
     * phone that had no account is recorded in the inviter's invitations (state 1 until it is certified).
     */
    private static JSONObject inviteSignUp(StandInServer s, StandInServer.Call call) {
        String inviter = inviterOf(call);
        String phone = call.param("phone");
        if (MineRoutes.byWxid(s, inviter) == null) {
            return StandInServer.result(201, "邀请链接无效");
        }
        if (s.store.user(phone) != null) {
            return StandInServer.result(201, "该手机号已注册");
        }
        JSONObject req = new JSONObject();
        req.put("phone", phone);
        req.put("yzm", call.param("yzm"));
        req.put("type", "register");
        JSONObject reply = s.register(req, call);
        if (s.store.user(phone) == null) {
            return StandInServer.result(201, reply.getString("msg"));
        }
        synchronized (s.store) {
            JSONObject invitations = s.store.table("invitations");
            JSONObject invited = new JSONObject(new LinkedHashMap<>());
            invited.put("telephone", phone);
            invited.put("time", now());
            invited.put("state", 1);
            invitations.put(inviter, invitations.getJSONArray(inviter) == null ? new JSONArray() : invitations.getJSONArray(inviter));
            invitations.getJSONArray(inviter).add(invited);
            s.store.save();
        }
        return StandInServer.result(200, "注册成功");
    }

    /**
     * The phone passed certification: an invitation of it is completed (state 2), and the "invite"
     * setting's points go to the inviter (oldIntegral) and to the phone (newIntegral) as "邀请奖励".
     */
    static void invitationCompleted(StandInServer s, String phone) {
        synchronized (s.store) {
            JSONObject invite = inviteSetting(s);
            for (String inviter : s.store.table("invitations").keySet()) {
                for (Object one : s.store.table("invitations").getJSONArray(inviter)) {
                    JSONObject invited = (JSONObject) one;
                    if (phone.equals(invited.getString("telephone")) && invited.getIntValue("state") != 2) {
                        invited.put("state", 2);
                        reward(s, inviter, StandInServer.parseInt(invite.getString("oldIntegral"), 0));
                        reward(s, s.store.user(phone).getString("wxid"), StandInServer.parseInt(invite.getString("newIntegral"), 0));
                    }
                }
            }
            s.store.save();
        }
    }

    private static void reward(StandInServer s, String wxid, int points) {
        JSONObject account = account(s, wxid);
        account.put("balance", account.getIntValue("balance") + points);
        entry(s, account, "邀请奖励", "", points);
    }

    /**
     * {orderId}: the top-up order as WeChat Pay describes it (trade_state 1 once paid, else 0;
     * total_fee in yuan).
     */
    private static JSONObject orderInfo(StandInServer s, JSONObject req) {
        synchronized (s.store) {
            JSONObject order = s.store.table("payOrders").getJSONObject(String.valueOf(req.getString("orderId")));
            if (order == null) {
                return StandInServer.result(201, "订单不存在");
            }
            JSONObject info = new JSONObject(new LinkedHashMap<>());
            info.put("order_id", order.getString("orderId"));
            info.put("goods", order.getString("goods"));
            info.put("total_fee", yuan(order));
            info.put("time_start", order.getString("time"));
            info.put("time_end", order.getString("paidTime"));
            info.put("trade_state", "paid".equals(order.getString("state")) ? 1 : 0);
            return content(info);
        }
    }

    /** 200 with the value as JSON text under "content". */
    private static JSONObject content(JSONObject value) {
        JSONObject reply = StandInServer.result(200, "ok");
        reply.put("content", value.toJSONString());
        return reply;
    }

    private static String yuan(JSONObject order) {
        return java.math.BigDecimal.valueOf(order.getIntValue("totalFee"), 2).toPlainString();
    }

    /** Rows {id, name, intime, integral | total_fee, imgPath}: earned ledger entries or paid top-ups, oldest first. */
    private static JSONArray records(StandInServer s, String wxid, boolean charges) {
        synchronized (s.store) {
            JSONArray rows = new JSONArray();
            if (MineRoutes.byWxid(s, wxid) == null) {
                return rows;
            }
            if (charges) {
                for (Object one : s.store.table("payOrders").values()) {
                    JSONObject order = (JSONObject) one;
                    if (wxid.equals(order.getString("userId")) && "paid".equals(order.getString("state")) && !order.getBooleanValue("hidden")) {
                        rows.add(row(order.getString("orderId"), TOP_UP, order.getString("paidTime"), "total_fee", yuan(order), ""));
                    }
                }
                return rows;
            }
            for (Object one : account(s, wxid).getJSONArray("ledger")) {
                JSONObject entry = (JSONObject) one;
                if (entry.getString("modifiedState").startsWith("+") && !TOP_UP.equals(entry.getString("integralName")) && !entry.getBooleanValue("hidden")) {
                    rows.add(row(entry.getString("id"), entry.getString("integralName"), entry.getString("time"), "integral", entry.getString("integral"), entry.getString("integralImg")));
                }
            }
            return rows;
        }
    }

    private static JSONObject row(String id, String name, String time, String amountKey, String amount, String img) {
        JSONObject row = new JSONObject(new LinkedHashMap<>());
        row.put("id", id);
        row.put("name", name);
        row.put("intime", time);
        row.put(amountKey, amount);
        row.put("imgPath", img);
        return row;
    }

    /** {id}: hides a task record (ledger entry) or a charge record (top-up order) of the caller. */
    private static JSONObject hide(StandInServer s, StandInServer.Call call, String id, boolean charge) {
        synchronized (s.store) {
            JSONObject user = s.store.user(s.store.phoneOf(call.token));
            if (user == null) {
                return StandInServer.result(203, "用户不存在");
            }
            String wxid = user.getString("wxid");
            Iterable<Object> rows = charge ? s.store.table("payOrders").values() : account(s, wxid).getJSONArray("ledger");
            for (Object one : rows) {
                JSONObject row = (JSONObject) one;
                boolean mine = !charge || wxid.equals(row.getString("userId"));
                if (mine && String.valueOf(id).equals(row.getString(charge ? "orderId" : "id"))) {
                    row.put("hidden", true);
                    s.store.save();
                    return StandInServer.result(200, "删除成功");
                }
            }
            return StandInServer.result(201, "记录不存在");
        }
    }

    /**
     * {userId, activityName}: with signNow, signs the account in for today, once (an "integral"
     * reward adds its points); else this week's sign-in days, Monday first ({reward, amount, img} of
     * the "signRewards" setting, signIn when the account signed in that day, canSignIn for today
     * unsigned), tomorrow's reward and the days signed in all.
     */
    private static JSONObject sign(StandInServer s, JSONObject req, boolean signNow) {
        JSONArray rewards = s.store.setting("signRewards");
        if (MineRoutes.byWxid(s, req.getString("userId")) == null) {
            return StandInServer.result(203, "用户不存在");
        }
        if (rewards.size() < 7) {
            return StandInServer.result(201, "暂无签到活动");
        }
        synchronized (s.store) {
            JSONArray days = signDays(s, req);
            LocalDate today = LocalDate.now(CHINA);
            if (signNow) {
                if (days.contains(today.toString())) {
                    return StandInServer.result(201, "今日已签到");
                }
                days.add(today.toString());
                JSONObject reward = rewards.getJSONObject(today.getDayOfWeek().ordinal());
                if ("integral".equals(reward.getString("reward"))) {
                    JSONObject account = account(s, req.getString("userId"));
                    int points = StandInServer.parseInt(reward.getString("amount"), 0);
                    account.put("balance", account.getIntValue("balance") + points);
                    entry(s, account, req.getString("activityName"), reward.getString("img"), points);
                }
                s.store.save();
                return StandInServer.result(200, "签到成功");
            }
            LocalDate monday = today.minusDays(today.getDayOfWeek().ordinal());
            JSONArray week = new JSONArray();
            for (int i = 0; i < 7; i++) {
                JSONObject day = new JSONObject(new LinkedHashMap<>(rewards.getJSONObject(i)));
                boolean signed = days.contains(monday.plusDays(i).toString());
                day.put("signIn", signed);
                day.put("canSignIn", !signed && monday.plusDays(i).equals(today));
                week.add(day);
            }
            JSONObject tomorrow = rewards.getJSONObject(today.plusDays(1).getDayOfWeek().ordinal());
            JSONObject content = new JSONObject(new LinkedHashMap<>());
            content.put("tmwReward", tomorrow.getString("amount") + ("integral".equals(tomorrow.getString("reward")) ? "积分" : ""));
            content.put("totalSignIn", days.size());
            content.put("data", week);
            return content(content);
        }
    }

    /** The days (yyyy-MM-dd, China time) the account signed in to the activity (table "signIns", by wxid). */
    private static JSONArray signDays(StandInServer s, JSONObject req) {
        JSONObject table = s.store.table("signIns");
        JSONObject mine = table.getJSONObject(req.getString("userId"));
        if (mine == null) {
            mine = new JSONObject(new LinkedHashMap<>());
            table.put(req.getString("userId"), mine);
        }
        String activity = String.valueOf(req.getString("activityName"));
        if (mine.getJSONArray(activity) == null) {
            mine.put(activity, new JSONArray());
        }
        return mine.getJSONArray(activity);
    }

    /** The operator's daily sign-in rewards, Monday to Sunday: points each day. */
    public static void putSignRewards(StandInServer s, int... points) {
        JSONArray rewards = new JSONArray();
        for (int p : points) {
            JSONObject reward = new JSONObject(new LinkedHashMap<>());
            reward.put("reward", "integral");
            reward.put("amount", String.valueOf(p));
            reward.put("img", "");
            rewards.add(reward);
        }
        s.store.putSetting("signRewards", rewards);
    }

    /**
     * WeChat Pay's notice that the order was paid: the order is marked paid and the account gets its
     * points (those of the package whose money is the order's totalFee, or for a custom sum at the
     * rate of the first package); the points the client sent with the order count for nothing.
     */
    public static boolean paid(StandInServer s, String orderId) {
        synchronized (s.store) {
            JSONObject order = s.store.table("payOrders").getJSONObject(orderId);
            if (order == null || "paid".equals(order.getString("state"))) {
                return false;
            }
            int points = -1;
            JSONArray rules = s.store.setting("payRules");
            for (int i = 1; i < rules.size(); i++) {
                if (StandInServer.parseInt(rules.getJSONObject(i).getString("money"), 0) * 100 == order.getIntValue("totalFee")) {
                    points = StandInServer.parseInt(rules.getJSONObject(i).getString("integral"), 0);
                }
            }
            if (points < 0 && rules.size() > 1) {
                JSONObject rate = rules.getJSONObject(1);
                points = order.getIntValue("totalFee") * StandInServer.parseInt(rate.getString("integral"), 0)
                        / Math.max(1, StandInServer.parseInt(rate.getString("money"), 1) * 100);
            }
            order.put("state", "paid");
            order.put("paidTime", now());
            JSONObject account = account(s, order.getString("userId"));
            account.put("balance", account.getIntValue("balance") + Math.max(0, points));
            entry(s, account, TOP_UP, "", Math.max(0, points));
            s.store.save();
            return true;
        }
    }

    /** The operator's top-up packages: pairs of money (yuan) and points, after a heading entry. */
    public static void putPayRules(StandInServer s, int... moneyAndPoints) {
        JSONArray rules = new JSONArray();
        rules.add(new JSONObject());
        for (int i = 0; i + 1 < moneyAndPoints.length; i += 2) {
            JSONObject rule = new JSONObject(new LinkedHashMap<>());
            rule.put("money", String.valueOf(moneyAndPoints[i]));
            rule.put("integral", String.valueOf(moneyAndPoints[i + 1]));
            rules.add(rule);
        }
        s.store.putSetting("payRules", rules);
    }

    /** The account's top-up orders (userId = its wxid), oldest first. */
    public static JSONArray payOrders(StandInServer s, String phone) {
        synchronized (s.store) {
            String wxid = s.store.user(phone).getString("wxid");
            JSONArray list = new JSONArray();
            for (Object order : s.store.table("payOrders").values()) {
                if (wxid.equals(((JSONObject) order).getString("userId"))) {
                    list.add(order);
                }
            }
            return list;
        }
    }

    private static void entry(StandInServer s, JSONObject account, String name, String img, int points) {
        JSONObject entry = new JSONObject(new LinkedHashMap<>());
        entry.put("id", s.store.nextId());
        entry.put("integralName", name);
        entry.put("integralImg", img == null ? "" : img);
        entry.put("integral", String.valueOf(Math.abs(points)));
        entry.put("modifiedState", (points >= 0 ? "+" : "-") + Math.abs(points));
        entry.put("time", now());
        account.getJSONArray("ledger").add(entry);
    }

    /** The operator credits the account with points (a ledger entry "+points" under the reason). */
    public static void grant(StandInServer s, String phone, int points, String reason) {
        synchronized (s.store) {
            JSONObject account = account(s, s.store.user(phone).getString("wxid"));
            account.put("balance", account.getIntValue("balance") + points);
            entry(s, account, reason, "", points);
            s.store.save();
        }
    }

    /** The operator puts a product on sale: price in points and stock. */
    public static void putProduct(StandInServer s, String productId, String name, int integral, int inventory) {
        putProduct(s, productId, name, integral, inventory, "1");
    }

    /** The same of a product type ("1" goods sent to an address, others exchanged in a number of turns). */
    public static void putProduct(StandInServer s, String productId, String name, int integral, int inventory, String type) {
        synchronized (s.store) {
            JSONObject product = new JSONObject(new LinkedHashMap<>());
            product.put("productId", productId);
            product.put("productName", name);
            product.put("productImg", "");
            product.put("productType", type);
            product.put("integral", String.valueOf(integral));
            product.put("inventory", String.valueOf(inventory));
            // its detail page: the stand-in's plain page (loaded with ?productId= or, for an order, ?orderId=)
            product.put("inforUrl", "http://127.0.0.1:" + s.getPort() + "/web/page");
            product.put("equipFlag", 0);
            s.store.table("products").put(productId, product);
            s.store.save();
        }
    }

    /** The account's points balance. */
    public static int balance(StandInServer s, String phone) {
        return account(s, s.store.user(phone).getString("wxid")).getIntValue("balance");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
