package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;

/** Server-side state for the talk tests, set in the stand-in server's store as its endpoints would. */
public final class TalkFixture {
    private TalkFixture() {
    }

    /** A talk user (account + talk profile named name). */
    public static void user(StandInServer s, String phone, String name) {
        JSONObject user = s.store.user(phone) != null ? s.store.user(phone) : s.store.createUser(phone);
        JSONObject talk = new JSONObject(new LinkedHashMap<>());
        talk.put("id", s.store.nextId());
        talk.put("ptname", name);
        talk.put("sex", "1");
        talk.put("imagesrc", "");
        user.put("talk", talk);
        s.store.save();
    }

    /** The phone's guard-post registration (name, role 1) at a unit whose room is the room given. */
    public static void guardPost(StandInServer s, String phone, String name, String room) {
        JSONObject hxg = new JSONObject(new LinkedHashMap<>());
        hxg.put("id", s.store.nextId());
        hxg.put("userName", name);
        hxg.put("labelId", 1);
        hxg.put("areaId", Integer.parseInt(room));
        s.store.user(phone).put("hxg", hxg);
        JSONObject unitRoom = s.store.room(room);
        unitRoom.put("unit", Integer.parseInt(room));
        s.store.putRoom(unitRoom);
    }

    /** When the last room was made: each room is made after the one before, so a later room is the newer. */
    private static long lastCreated;

    /** An open room owned by owner with these members; its id. */
    public static String room(StandInServer s, String name, String owner, String... members) {
        JSONObject room = new JSONObject(new LinkedHashMap<>());
        room.put("id", String.valueOf(s.store.nextId()));
        room.put("name", name);
        lastCreated = Math.max(System.currentTimeMillis(), lastCreated + 1);
        room.put("createtime", String.valueOf(lastCreated));
        room.put("type", "0");
        room.put("owner", name);
        room.put("password", "");
        room.put("ownerid", owner);
        room.put("state", "0");
        room.put("anothername", "");
        room.put("voicehis", 1);
        room.put("roomtype", 1);
        JSONArray list = new JSONArray();
        for (String member : members) {
            list.add(member);
        }
        room.put("members", list);
        s.store.putRoom(room);
        return room.getString("id");
    }

    /** A new session token of the phone (what its login keeps under "singletoken"). */
    public static String token(StandInServer s, String phone) {
        return s.store.newToken(phone);
    }

    /** The rows of a table of the store, by key (a copy). */
    public static JSONObject table(StandInServer s, String name) {
        synchronized (s.store) {
            return JSONObject.parseObject(s.store.table(name).toJSONString());
        }
    }

    /** The room as the store holds it, or null once it is gone. */
    public static JSONObject storedRoom(StandInServer s, String id) {
        return s.store.room(id);
    }
}
