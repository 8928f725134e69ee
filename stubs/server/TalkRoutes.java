// The walkie-talkie's talk endpoints of the stand-in server (manage/ API): room members, voice history and its voice files;
// the guard post's (hxg/) daily sign-in and the one-key alarm's video push.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSON;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;

final class TalkRoutes {

    private TalkRoutes() {
    }

    static void add(StandInServer s) {
        s.routes.put("/manage/getRoomUserInfo", call -> roomUserInfo(s, call));
        s.routes.put("/manage/getVoiceHistory", call -> voiceHistory(s, call));
        s.routes.put("/talk/voice", call -> {
            byte[] wav = s.relay.voices.get(call.param("id"));
            return wav == null
                    ? new StandInServer.Reply(404, StandInServer.result(404, "no such voice").toJSONString())
                    : new StandInServer.Reply(200, "audio/wav", wav);
        });
        s.routes.put("/hxg/sign", call -> sign(s, call));
        s.routes.put("/hxg/signState", call -> signState(s, call));
        s.routes.put("/hxg/pushWarn", call -> pushWarn(s, call));
        s.routes.put("/hxg/pushExit", call -> pushExit(s, call));
        s.routes.put("/web/callPhone", call -> webCall(s, call.param("phone"), "a", "callPhone", "r", call.param("webUserId"),
                "petname", call.param("petname"), "csize", java.util.Base64.getEncoder().encodeToString(call.param("tx").getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        s.routes.put("/web/handup", call -> webCall(s, call.param("phone"), "a", "handup"));
    }

    /**
     * The web console's side of a video call with a member, through the relay: web/callPhone (phone,
     * webUserId, petname "name,unit,caller", tx the caller's avatar URL) rings the member, web/handup
     * (phone) ends the call; the member's answer comes back to the relay as 1012. 201 when the member
     * is not on the relay.
     */
    private static StandInServer.Reply webCall(StandInServer s, String phone, String... message) throws Exception {
        return StandInServer.Reply.ok(s.relay.toMember(phone, message)
                ? StandInServer.result(200, "ok") : StandInServer.result(201, "对方不在线"));
    }

    /** The phone whose session the call's token is, when it is the phone named; else null. */
    private static String signedIn(StandInServer s, StandInServer.Call call, String phone) {
        String owner = s.store.phoneOf(call.token);
        return owner != null && owner.equals(phone) ? owner : null;
    }

    /**
     * hxg/sign (JSON {userPhone, lon, lat (WGS-84), userId}, header token): today's guard-post sign-in
     * of the session's phone at its position. {code, msg}: 200 signed; 201 "今日已签到" when it already
     * signed today; 401 when the token is not that phone's session; 400 without a position.
     */
    private static StandInServer.Reply sign(StandInServer s, StandInServer.Call call) {
        JSONObject body = JSON.parseObject(call.body == null || call.body.isEmpty() ? "{}" : call.body);
        String phone = signedIn(s, call, body.getString("userPhone"));
        if (phone == null) {
            return StandInServer.Reply.ok(StandInServer.result(401, "登录已失效，请重新登录"));
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(body.getString("lat"));
            lon = Double.parseDouble(body.getString("lon"));
        } catch (Exception e) {
            return StandInServer.Reply.ok(StandInServer.result(400, "没有位置信息"));
        }
        synchronized (s.store) {
            JSONObject day = s.store.table("hxgSign").getJSONObject(LocalDate.now().toString());
            if (day == null) {
                day = new JSONObject(new LinkedHashMap<>());
                s.store.table("hxgSign").put(LocalDate.now().toString(), day);
            }
            if (day.containsKey(phone)) {
                return StandInServer.Reply.ok(StandInServer.result(201, "今日已签到"));
            }
            JSONObject record = new JSONObject(new LinkedHashMap<>());
            record.put("userId", body.getString("userId"));
            record.put("lat", lat);
            record.put("lon", lon);
            record.put("time", LocalDateTime.now().withNano(0).toString());
            day.put(phone, record);
            s.store.save();
        }
        return StandInServer.Reply.ok(StandInServer.result(200, "签到成功"));
    }

    /** hxg/signState (JSON {userPhone, userId}, header token): data = the sign button's text, "已签到" or "签到". */
    private static StandInServer.Reply signState(StandInServer s, StandInServer.Call call) {
        JSONObject body = JSON.parseObject(call.body == null || call.body.isEmpty() ? "{}" : call.body);
        String phone = signedIn(s, call, body.getString("userPhone"));
        if (phone == null) {
            return StandInServer.Reply.ok(StandInServer.base(401, null, "登录已失效，请重新登录"));
        }
        boolean signed;
        synchronized (s.store) {
            JSONObject day = s.store.table("hxgSign").getJSONObject(LocalDate.now().toString());
            signed = day != null && day.containsKey(phone);
        }
        return StandInServer.Reply.ok(StandInServer.base(200, signed ? "已签到" : "签到", "ok"));
    }

    /**
     * hxg/pushWarn (form phone, username, roomid, msg, lon, lat, streamUrl): a one-key alarm whose
     * video push is live; kept in the table "alarms" by id, live until the phone's push ends.
     */
    private static StandInServer.Reply pushWarn(StandInServer s, StandInServer.Call call) {
        String phone = call.param("phone");
        if (phone.isEmpty() || call.param("streamUrl").isEmpty()) {
            return StandInServer.Reply.ok(StandInServer.result(400, "缺少报警人或视频地址"));
        }
        JSONObject alarm = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"phone", "username", "roomid", "msg", "lon", "lat", "streamUrl"}) {
            alarm.put(key, call.param(key));
        }
        alarm.put("time", LocalDateTime.now().withNano(0).toString());
        alarm.put("live", true);
        synchronized (s.store) {
            s.store.table("alarms").put(String.valueOf(s.store.nextId()), alarm);
            s.store.save();
        }
        return StandInServer.Reply.ok(StandInServer.result(200, "报警已发送"));
    }

    /** hxg/pushExit (form phone, roomid): the phone's video push ended; its live alarms end with it. */
    private static StandInServer.Reply pushExit(StandInServer s, StandInServer.Call call) {
        String phone = call.param("phone");
        int ended = 0;
        synchronized (s.store) {
            for (Object value : s.store.table("alarms").values()) {
                JSONObject alarm = (JSONObject) value;
                if (phone.equals(alarm.getString("phone")) && alarm.getBooleanValue("live")) {
                    alarm.put("live", false);
                    alarm.put("ended", LocalDateTime.now().withNano(0).toString());
                    ended++;
                }
            }
            s.store.save();
        }
        return StandInServer.Reply.ok(StandInServer.result(200, "已结束" + ended));
    }

    /**
     * getRoomUserInfo (roomid, type): the room's members, data = the JSON text of
     * [{id, ptname, phone, imagesrc, sex, role (2 owner, 0 member), status (2 in the room's talk now,
     * 0 not), joindata, jystate (1 muted), label}] (the member list parses data's text).
     */
    private static StandInServer.Reply roomUserInfo(StandInServer s, StandInServer.Call call) {
        String roomId = call.param("roomid");
        JSONObject room = s.store.room(roomId);
        if (room == null) {
            return StandInServer.Reply.ok(StandInServer.base(201, null, "房间不存在"));
        }
        JSONArray list = new JSONArray();
        JSONArray members = room.getJSONArray("members");
        for (int i = 0; members != null && i < members.size(); i++) {
            String phone = members.getString(i);
            JSONObject user = s.store.user(phone);
            JSONObject talk = user == null ? null : user.getJSONObject("talk");
            UdpRelay.Member live = s.relay.members.get(phone);
            boolean here = live != null && live.room.equals(roomId);
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("id", talk == null ? 0 : talk.getLongValue("id"));
            row.put("ptname", talk != null && talk.getString("ptname") != null ? talk.getString("ptname") : here ? live.name : phone);
            row.put("phone", phone);
            row.put("imagesrc", s.relay.avatar(phone));
            row.put("sex", talk == null ? 1 : talk.getIntValue("sex"));
            row.put("role", phone.equals(room.getString("ownerid")) ? 2 : 0);
            row.put("status", here ? 2 : 0);
            row.put("joindata", here ? live.joined : 0L);
            row.put("jystate", s.relay.muted(roomId, phone) ? 1 : 0);
            row.put("label", here && live.label != null ? live.label : "");
            list.add(row);
        }
        return StandInServer.Reply.ok(StandInServer.base(200, list.toJSONString(), "查询成功"));
    }

    /**
     * getVoiceHistory (roomid, page from 0, pageSize): the room's voice-history rows, newest page
     * first, each page oldest first; the list is the JSON text in "message" (where the app reads it).
     */
    private static StandInServer.Reply voiceHistory(StandInServer s, StandInServer.Call call) {
        JSONArray rows;
        synchronized (s.store) {
            JSONArray all = s.store.table("voiceHistory").getJSONArray(call.param("roomid"));
            rows = all == null ? new JSONArray() : new JSONArray(new java.util.ArrayList<>(all));
        }
        int page = Math.max(0, StandInServer.parseInt(call.param("page"), 0));
        int size = Math.max(1, StandInServer.parseInt(call.param("pageSize"), 20));
        int end = Math.max(0, rows.size() - page * size);
        JSONArray list = new JSONArray(new java.util.ArrayList<>(rows.subList(Math.max(0, end - size), end)));
        return StandInServer.Reply.ok(StandInServer.base(200, null, list.toJSONString()));
    }
}
