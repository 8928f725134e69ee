package server;

import com.alibaba.fastjson.JSONObject;

/** The server-side state the detection and bill tests start from, set through the stand-in's own store. */
public final class DetectFixtures {
    private DetectFixtures() {
    }

    /** A registered user (not yet certified) with a login token, as registering and logging in leave it. */
    public static String userWithToken(StandInServer s, String phone) {
        synchronized (s.store) {
            if (s.store.user(phone) == null) {
                s.store.createUser(phone);
            }
            return s.store.newToken(phone);
        }
    }

    /** The user's detection record {remain, phones, ...}, or null. */
    public static JSONObject detectRecord(StandInServer s, String phone) {
        synchronized (s.store) {
            return s.store.table("detect").getJSONObject(phone);
        }
    }

    /** The bills uploaded, by id. */
    public static JSONObject bills(StandInServer s) {
        synchronized (s.store) {
            return s.store.table("bills");
        }
    }
}
