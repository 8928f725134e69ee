package server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;

/** The control endpoints' server-side state for tests: the persons an account monitors, its rules and read marks. */
public final class ControlSeed {
    private ControlSeed() {
    }

    /** Adds a person the account monitors, as the server keeps them; returns the person's id. */
    public static String person(StandInServer s, String userId, String sname, String phone, String brand) {
        synchronized (s.store) {
            JSONObject person = new JSONObject(new LinkedHashMap<>());
            person.put("id", String.valueOf(s.store.nextId()));
            person.put("userId", userId);
            person.put("owner", userId);   // an archive of the account's
            person.put("sname", sname);
            person.put("phone", phone);
            person.put("brand", brand);
            person.put("idcard", "");
            person.put("intime", "");
            person.put("glr", "");
            person.put("images", "");
            person.put("onlyGps", 0);
            s.store.table(ControlRoutes.PERSONS).put(person.getString("id"), person);
            s.store.save();
            return person.getString("id");
        }
    }

    /** The account's stored rules. */
    public static List<JSONObject> rules(StandInServer s, String userId) {
        return ControlRoutes.rules(s, userId);
    }

    public static boolean isRead(StandInServer s, String id) {
        return ControlRoutes.isRead(s, id);
    }
}
