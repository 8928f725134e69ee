// Stand-in for the real server's database: users, sessions, SMS codes, guard-post registrations and rooms.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the server keeps, in memory, optionally backed by a JSON file (-Dpolice.server.store):
 * <pre>
 * {"users":  {phone: user}, "tokens": {token: phone}, "rooms": {id: room}, "nextId": n,
 *  "orgTree": [...], "userLabel": [...], "menu": {...}, "queue": "...", "releases": [...],
 *  "databack": {topic: [message...]}}
 * </pre>
 * "orgTree" to "releases" are settings the file may give (the unit tree and role labels of the
 * guard-post registration, the menu and data queue handed out at login, the app releases); they are
 * kept as they are. "databack" holds what the app sent to its data queue (positions opened from their
 * seal). SMS codes live only in memory, 5 minutes each. All methods are synchronized on the store.
 */
final class Store {

    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** Certification status of a user who has not been certified. */
    static final int NOT_CERTIFIED = 204;

    private final Path file;
    private final JSONObject data;
    private final Map<String, String[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(Path file, JSONObject data) {
        this.file = file;
        this.data = data;
        for (String key : new String[]{"users", "tokens", "rooms"}) {
            if (data.getJSONObject(key) == null) {
                data.put(key, new JSONObject(new LinkedHashMap<>()));
            }
        }
        if (!data.containsKey("nextId")) {
            data.put("nextId", 1L);
        }
    }

    /** The store of the given file (read when it exists), or a memory-only one when path is null. */
    static Store open(String path) throws Exception {
        if (path == null || path.isEmpty()) {
            return new Store(null, new JSONObject(new LinkedHashMap<>()));
        }
        Path file = Paths.get(path);
        JSONObject data = Files.exists(file)
                ? JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                : null;
        return new Store(file, data == null ? new JSONObject(new LinkedHashMap<>()) : data);
    }

    // ------------------------------------------------------------------ users

    synchronized JSONObject user(String phone) {
        return phone == null ? null : data.getJSONObject("users").getJSONObject(phone);
    }

    /** Creates the account of a phone: not certified, no device, a fresh user id (wxid). */
    synchronized JSONObject createUser(String phone) {
        JSONObject user = new JSONObject(new LinkedHashMap<>());
        user.put("phone", phone);
        user.put("wxid", "u" + nextId());
        user.put("name", "");
        user.put("sf", 0);
        user.put("level", "0");
        user.put("area", "");
        user.put("status", NOT_CERTIFIED);
        user.put("deviceId", "");
        user.put("isPro", false);
        user.put("isJzPro", false);
        user.put("proEndTime", "");
        user.put("jzEndTime", "");
        user.put("createTime", System.currentTimeMillis());
        data.getJSONObject("users").put(phone, user);
        save();
        return user;
    }

    synchronized long nextId() {
        long id = data.getLongValue("nextId");
        data.put("nextId", id + 1);
        return id;
    }

    // ------------------------------------------------------------------ SMS codes

    /** A new 6-digit code for the phone, valid for 5 minutes (replacing any earlier one). */
    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        return code;
    }

    /** The last code sent to the phone, live or not; null when none was sent. */
    synchronized String lastCode(String phone) {
        String[] entry = codes.get(phone);
        return entry == null ? null : entry[0];
    }

    /** "ok" when code is the phone's live code (then used up), else "expired" or "wrong". */
    synchronized String useCode(String phone, String code) {
        String[] entry = codes.get(phone);
        if (entry == null || System.currentTimeMillis() > Long.parseLong(entry[1])) {
            return "expired";
        }
        if (!entry[0].equals(code)) {
            return "wrong";
        }
        codes.remove(phone);
        return "ok";
    }

    // ------------------------------------------------------------------ sessions

    /** A new session token for the phone; the phone's earlier tokens end (one session at a time). */
    synchronized String newToken(String phone) {
        JSONObject tokens = data.getJSONObject("tokens");
        tokens.entrySet().removeIf(e -> phone.equals(e.getValue()));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        save();
        return token;
    }

    synchronized boolean tokenOf(String token, String phone) {
        return token != null && phone != null && phone.equals(data.getJSONObject("tokens").getString(token));
    }

    /** The phone whose session the token is, or null. */
    synchronized String phoneOf(String token) {
        return token == null ? null : data.getJSONObject("tokens").getString(token);
    }

    /**
     * A named table of the other endpoints ({key: record}), made empty when absent; callers hold the
     * store's lock (synchronized (store)) while they read or change it, and call save() after a change.
     */
    synchronized JSONObject table(String name) {
        JSONObject table = data.getJSONObject(name);
        if (table == null) {
            table = new JSONObject(new LinkedHashMap<>());
            data.put(name, table);
        }
        return table;
    }

    // ------------------------------------------------------------------ rooms

    synchronized JSONObject room(String id) {
        return data.getJSONObject("rooms").getJSONObject(id);
    }

    synchronized void putRoom(JSONObject room) {
        data.getJSONObject("rooms").put(room.getString("id"), room);
        save();
    }

    synchronized List<JSONObject> rooms() {
        List<JSONObject> list = new ArrayList<>();
        for (String id : data.getJSONObject("rooms").keySet()) {
            list.add(data.getJSONObject("rooms").getJSONObject(id));
        }
        return list;
    }

    // ------------------------------------------------------------------ data queue

    /** Appends a message received for the queue topic ("databack": {topic: [...]}). */
    synchronized void addMessage(String topic, Object message) {
        JSONObject queues = data.getJSONObject("databack");
        if (queues == null) {
            queues = new JSONObject(new LinkedHashMap<>());
            data.put("databack", queues);
        }
        JSONArray list = queues.getJSONArray(topic);
        if (list == null) {
            list = new JSONArray();
            queues.put(topic, list);
        }
        list.add(message);
        save();
    }

    /** A copy of the messages received for the topic, oldest first. */
    synchronized JSONArray messages(String topic) {
        JSONObject queues = data.getJSONObject("databack");
        JSONArray list = queues == null ? null : queues.getJSONArray(topic);
        return list == null ? new JSONArray() : new JSONArray(new ArrayList<>(list));
    }

    // ------------------------------------------------------------------ settings

    synchronized JSONArray setting(String key) {
        JSONArray value = data.getJSONArray(key);
        return value == null ? new JSONArray() : value;
    }

    synchronized Object settingValue(String key) {
        return data.get(key);
    }

    /** Sets a setting (as the store file would give it) and saves. */
    synchronized void putSetting(String key, Object value) {
        data.put(key, value);
        save();
    }

    /** Writes the store to its file, when it has one. */
    synchronized void save() {
        if (file == null) {
            return;
        }
        try {
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            Files.write(file, JSON.toJSONString(data, SerializerFeature.PrettyFormat)
                    .getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("store: cannot write " + file + ": " + e);
        }
    }
}
