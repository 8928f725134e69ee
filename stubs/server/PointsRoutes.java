// Stand-in server endpoints of the points mall (balances, products, exchanges, the points ledger) and of top-up orders.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Every call is the a/b envelope with "userid" (the account's wxid). Kept per account (table
 * "points", by wxid): {balance, ledger: [{id, integralName, integralImg, integral, modifiedState,
 * time}], orders: [...], address: {...}}. Products (table "products", by productId) are what the
 * operator puts on sale ({@link #putProduct}); points come from the operator too ({@link #grant}).
 */
public final class PointsRoutes {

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
        int size = Math.max(1, StandInServer.parseInt(req.getString("pageSize"), 15));
        int from = Math.max(0, StandInServer.parseInt(req.getString("page"), 0)) * size;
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
     * balance drops, the ledger and the orders get the exchange, the address is kept for next time.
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
            for (String key : new String[]{"productId", "productName", "productImg", "productType", "integral"}) {
                order.put(key, product.get(key));
            }
            order.put("amount", String.valueOf(count));
            order.put("orderState", "待发货");
            order.put("time", now());
            account.getJSONArray("orders").add(order);
            entry(s, account, "兑换" + product.getString("productName"), product.getString("productImg"), -cost);
            JSONObject address = new JSONObject(new LinkedHashMap<>());
            for (String key : new String[]{"name", "telephone", "province", "city", "county", "address"}) {
                address.put(key, req.getString(key));
            }
            account.put("address", address);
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
            JSONObject reply = StandInServer.result(200, "ok");
            reply.put("content", pay.toJSONString());
            return reply;
        }
    }

    /**
     * {userid}: the account's invitation page: its invite code (its wxid) and link, the points an
     * invitation earns each side (the "invite" setting {newIntegral, oldIntegral, activityRule}), the
     * people it invited (table "invitations", by inviter wxid: [{telephone, time, state: 2 when they
     * completed certification}]) and the points those brought in (ledger entries "邀请奖励").
     */
    private static JSONObject invitations(StandInServer s, JSONObject req) {
        String wxid = req.getString("userid");
        if (MineRoutes.byWxid(s, wxid) == null) {
            return StandInServer.result(203, "用户不存在");
        }
        synchronized (s.store) {
            Object rule = s.store.settingValue("invite");
            JSONObject invite = rule instanceof JSONObject ? (JSONObject) rule : new JSONObject();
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
            reply.put("url", "http://127.0.0.1:" + s.getPort() + "/web/invite?inviteId=" + wxid);
            reply.put("activityRule", invite.getString("activityRule"));
            reply.put("appDetail", invite.getString("appDetail"));
            reply.put("invitationInfo", invited.toJSONString());
            return reply;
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
        synchronized (s.store) {
            JSONObject product = new JSONObject(new LinkedHashMap<>());
            product.put("productId", productId);
            product.put("productName", name);
            product.put("productImg", "");
            product.put("productType", "1");
            product.put("integral", String.valueOf(integral));
            product.put("inventory", String.valueOf(inventory));
            product.put("inforUrl", "");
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
