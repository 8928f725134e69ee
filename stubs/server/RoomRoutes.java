// Stand-in for the walkie-talkie server's room endpoints (manage/...): rooms and their members.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import server.StandInServer.Call;
import server.StandInServer.Reply;

/**
 * The rooms of the walkie-talkie (App.appDetailInfo.baseURL + "manage/"), kept in the store's
 * "rooms": {id, name, createtime (ms), type ("0" open, "1" password), owner (nickname), password,
 * ownerid (phone), state, anothername, voicehis, roomtype, members [phone], joined {phone: ms}}.
 * Replies are the manage/ BaseResponse {code, data, message}; a room as the app reads it is
 * {id, name, createtime, type, owner, password, ownerid, state, anothername, images, roomnum
 * (members), onlinenum (members on the relay now), role (2 owner, 0 member), voicehis, roomtype}.
 */
final class RoomRoutes {
    private final StandInServer s;

    private RoomRoutes(StandInServer s) {
        this.s = s;
    }

    static void add(StandInServer s) {
        RoomRoutes r = new RoomRoutes(s);
        s.routes.put("/manage/getMyRoomAndJoined", r::getMyRoomAndJoined);
        s.routes.put("/manage/getMyRoomAndJoinedUserInfo", r::getMyRoomAndJoinedUserInfo);
        s.routes.put("/manage/getAllRoom", r::getAllRoom);
        s.routes.put("/manage/searchText", r::searchText);
        s.routes.put("/manage/createRoomPay", r::createRoomPay);
        s.routes.put("/manage/autoCreateRoom", r::autoCreateRoom);
        s.routes.put("/manage/checkPassWord", r::checkPassWord);
        s.routes.put("/manage/deleteMyRoomAndJoined", r::deleteMyRoomAndJoined);
        s.routes.put("/manage/createUser2", r::createUser2);
        s.routes.put("/manage/updateUserTxImage", r::updateUserTxImage);
    }

    // ------------------------------------------------------------------ membership (also for the UDP relay)

    /** Adds the phone to the room's members; false when there is no such room. */
    static boolean join(Store store, String roomId, String phone) {
        synchronized (store) {
            JSONObject room = store.room(roomId);
            if (room == null) {
                return false;
            }
            JSONArray members = room.getJSONArray("members");
            if (!members.contains(phone)) {
                members.add(phone);
                joined(room).put(phone, System.currentTimeMillis());
            }
            store.putRoom(room);
            return true;
        }
    }

    /** Removes the room when the phone owns it; false when there is no such room or it is not the owner's. */
    static boolean dissolve(Store store, String roomId, String phone) {
        synchronized (store) {
            JSONObject room = store.room(roomId);
            if (room == null || !phone.equals(room.getString("ownerid"))) {
                return false;
            }
            store.table("rooms").remove(roomId);
            store.save();
            return true;
        }
    }

    private static JSONObject joined(JSONObject room) {
        JSONObject joined = room.getJSONObject("joined");
        if (joined == null) {
            joined = new JSONObject(new LinkedHashMap<>());
            room.put("joined", joined);
        }
        return joined;
    }

    private static boolean isMember(JSONObject room, String phone) {
        JSONArray members = room.getJSONArray("members");
        return phone.equals(room.getString("ownerid")) || (members != null && members.contains(phone));
    }

    /** The rooms of the room type ("" = any), newest first. */
    private List<JSONObject> rooms(String roomtype) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject room : s.store.rooms()) {
            if (roomtype.isEmpty() || roomtype.equals(room.getString("roomtype"))) {
                list.add(room);
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("createtime"), a.getLongValue("createtime")));
        return list;
    }

    /** A room as the app reads it, seen by the phone ("" = nobody in particular). */
    private JSONObject item(JSONObject room, String phone) {
        JSONObject item = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"id", "name", "createtime", "type", "owner", "password",
                "ownerid", "state", "anothername"}) {
            item.put(key, room.get(key));
        }
        JSONArray images = new JSONArray();
        JSONArray members = room.getJSONArray("members");
        for (Object member : members) {
            JSONObject talk = talk(String.valueOf(member));
            if (talk != null && talk.getString("imagesrc") != null && !talk.getString("imagesrc").isEmpty()) {
                images.add(talk.getString("imagesrc"));
            }
        }
        item.put("images", images);
        item.put("roomnum", String.valueOf(members.size()));
        item.put("onlinenum", String.valueOf(s.relay.inRoom(room.getString("id")).size()));
        item.put("role", phone.equals(room.getString("ownerid")) ? 2 : 0);
        item.put("voicehis", room.getIntValue("voicehis"));
        item.put("roomtype", room.getIntValue("roomtype"));
        return item;
    }

    private JSONArray page(List<JSONObject> rooms, int from, int size, String phone) {
        JSONArray list = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(rooms.size(), from + size); i++) {
            list.add(item(rooms.get(i), phone));
        }
        return list;
    }

    private JSONObject talk(String phone) {
        JSONObject user = s.store.user(phone);
        return user == null ? null : user.getJSONObject("talk");
    }

    private static Reply reply(int code, Object data, String message) {
        return Reply.ok(StandInServer.base(code, data, message));
    }

    // ------------------------------------------------------------------ lists

    /** getMyRoomAndJoined (ownerid = phone, page, size, usertype): every room it owns or joined (the app asks page 1, size 1 and reads the list whole). */
    private Reply getMyRoomAndJoined(Call call) {
        String phone = call.param("ownerid");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject room : rooms(call.param("usertype"))) {
            if (isMember(room, phone)) {
                mine.add(room);
            }
        }
        return reply(200, page(mine, 0, mine.size(), phone), "查询成功");
    }

    /** getMyRoomAndJoinedUserInfo (roomids, repeated; usertype): those rooms with their members' avatars. */
    private Reply getMyRoomAndJoinedUserInfo(Call call) {
        JSONArray list = new JSONArray();
        for (String id : call.param("roomids").split(",")) {
            JSONObject room = s.store.room(id);
            if (room != null) {
                list.add(item(room, ""));
            }
        }
        return reply(200, list, "查询成功");
    }

    /** getAllRoom (roomtype; page from 0 and size, or all when no page). */
    private Reply getAllRoom(Call call) {
        List<JSONObject> all = rooms(call.param("roomtype"));
        if (call.param("page").isEmpty()) {
            return reply(200, page(all, 0, all.size(), ""), "查询成功");
        }
        int size = Math.max(1, StandInServer.parseInt(call.param("size"), 10));
        return reply(200, page(all, StandInServer.parseInt(call.param("page"), 0) * size, size, ""), "查询成功");
    }

    /** searchText (text, state, phone, roomtype): rooms whose name, id or alias holds the text; state "my": the phone's own. */
    private Reply searchText(Call call) {
        String text = call.param("text");
        String phone = call.param("phone");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject room : rooms(call.param("roomtype"))) {
            boolean matches = room.getString("name").contains(text) || room.getString("id").equals(text)
                    || (!room.getString("anothername").isEmpty() && room.getString("anothername").contains(text));
            if (matches && (!"my".equals(call.param("state")) || isMember(room, phone))) {
                found.add(room);
            }
        }
        return reply(200, page(found, 0, found.size(), phone), "查询成功");
    }

    // ------------------------------------------------------------------ rooms

    private JSONObject newRoom(String name, String type, String password, String owner, String ownerid, String roomtype) {
        JSONObject room = new JSONObject(new LinkedHashMap<>());
        room.put("id", String.valueOf(s.store.nextId()));
        room.put("name", name);
        room.put("createtime", String.valueOf(System.currentTimeMillis()));
        room.put("type", type);
        room.put("owner", owner);
        room.put("password", password);
        room.put("ownerid", ownerid);
        room.put("state", "0");
        room.put("anothername", "");
        room.put("voicehis", 1);
        room.put("roomtype", StandInServer.parseInt(roomtype, 1));
        room.put("members", new JSONArray());
        s.store.putRoom(room);
        join(s.store, room.getString("id"), ownerid);
        return s.store.room(room.getString("id"));
    }

    /** createRoomPay (name, password, type "0"/"1", owner, ownerid, roomtype, ptname): a new room of ownerid. */
    private Reply createRoomPay(Call call) {
        String ownerid = call.param("ownerid");
        String type = "1".equals(call.param("type")) ? "1" : "0";
        if (s.store.user(ownerid) == null) {
            return reply(201, null, "用户不存在");
        }
        if (call.param("name").isEmpty() || ("1".equals(type) && call.param("password").isEmpty())) {
            return reply(201, null, "请填写房间名称和密码");
        }
        String owner = call.param("owner").isEmpty() ? call.param("ptname") : call.param("owner");
        JSONObject room = newRoom(call.param("name"), type, "1".equals(type) ? call.param("password") : "",
                owner, ownerid, call.param("roomtype"));
        return reply(200, item(room, ownerid), "创建成功");
    }

    /**
     * autoCreateRoom (phone, ptname, roomtype): the phone's own open room, made on first use; data =
     * the room's JSON text (the app keeps it as it is, as "MyRoomInfo").
     */
    private Reply autoCreateRoom(Call call) {
        String phone = call.param("phone");
        if (s.store.user(phone) == null) {
            return reply(201, null, "用户不存在");
        }
        JSONObject own = null;
        synchronized (s.store) {
            for (JSONObject room : rooms(call.param("roomtype"))) {
                if (room.getBooleanValue("auto") && phone.equals(room.getString("ownerid"))) {
                    own = room;
                }
            }
            if (own == null) {
                String name = call.param("ptname").isEmpty() ? phone : call.param("ptname");
                own = newRoom(name, "0", "", name, phone, call.param("roomtype"));
                own.put("auto", true);
                s.store.putRoom(own);
            }
        }
        return reply(200, item(own, phone).toJSONString(), "查询成功");
    }

    /**
     * checkPassWord (password, roomid, tempName, type, roomtype): type 0 checks the room's password,
     * 1 renames the room to tempName, 2 sets its password; 200 done, 201 refused.
     */
    private Reply checkPassWord(Call call) {
        synchronized (s.store) {
            JSONObject room = s.store.room(call.param("roomid"));
            if (room == null) {
                return reply(201, null, "房间不存在");
            }
            switch (call.param("type")) {
                case "0":
                    return room.getString("password").equals(call.param("password"))
                            ? reply(200, null, "密码正确") : reply(201, null, "密码错误");
                case "1":
                    if (call.param("tempName").isEmpty()) {
                        return reply(201, null, "请输入房间名称");
                    }
                    room.put("name", call.param("tempName"));
                    break;
                case "2":
                    if (call.param("password").isEmpty()) {
                        return reply(201, null, "请输入新密码");
                    }
                    room.put("password", call.param("password"));
                    break;
                default:
                    return reply(201, null, "未知操作");
            }
            s.store.putRoom(room);
            return reply(200, null, "修改成功");
        }
    }

    /** deleteMyRoomAndJoined (roomid, userid, type): the owner's room is removed, a member leaves it. */
    private Reply deleteMyRoomAndJoined(Call call) {
        String roomid = call.param("roomid");
        String phone = call.param("userid");
        if (dissolve(s.store, roomid, phone)) {
            return reply(200, null, "删除成功");
        }
        synchronized (s.store) {
            JSONObject room = s.store.room(roomid);
            if (room == null || !room.getJSONArray("members").remove(phone)) {
                return reply(201, null, "删除失败");
            }
            joined(room).remove(phone);
            s.store.putRoom(room);
        }
        return reply(200, null, "删除成功");
    }

    // ------------------------------------------------------------------ talk users

    /** The talk user of the phone (made by loginAndCreate) as the app's UserInfo; null when none. */
    private JSONObject userInfo(String phone) {
        JSONObject talk = talk(phone);
        if (talk == null) {
            return null;
        }
        JSONObject info = new JSONObject(new LinkedHashMap<>());
        for (String key : new String[]{"id", "createtime", "imagesrc", "ptname", "sex", "updatetime", "usertype"}) {
            info.put(key, talk.get(key));
        }
        info.put("phone", phone);
        info.put("label", talk.getString("label") == null ? "" : talk.getString("label"));
        info.put("userName", talk.getString("ptname"));
        return info;
    }

    /** Changes the phone's talk user (only the non-empty fields); 201 when it has none. */
    private Reply changeUser(String phone, String... fields) {
        synchronized (s.store) {
            JSONObject talk = talk(phone);
            if (talk == null) {
                return reply(201, null, "用户不存在");
            }
            for (int i = 0; i < fields.length; i += 2) {
                if (!fields[i + 1].isEmpty()) {
                    talk.put(fields[i], fields[i + 1]);
                }
            }
            talk.put("updatetime", System.currentTimeMillis());
            s.store.save();
            return reply(200, userInfo(phone), "修改成功");
        }
    }

    /** createUser2 (phone, ptname, sex, usertype): sets the nickname and sex. */
    private Reply createUser2(Call call) {
        return changeUser(call.param("phone"), "ptname", call.param("ptname"), "sex", call.param("sex"));
    }

    /** updateUserTxImage (phone, touPic, ptName, usertype, label): sets the avatar, nickname and label. */
    private Reply updateUserTxImage(Call call) {
        return changeUser(call.param("phone"), "imagesrc", call.param("touPic"), "ptname", call.param("ptName"),
                "label", call.param("label"));
    }
}
