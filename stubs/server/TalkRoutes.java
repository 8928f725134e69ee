// The walkie-talkie's talk endpoints of the stand-in server (manage/ API): room members, voice history and its voice files.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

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
