package server;

import com.alibaba.fastjson.JSONObject;

/** What CellTest reads from and sets in the stand-in server's store, as the server's own endpoints would. */
public final class CellStore {
    private CellStore() {
    }

    /** A step of a test; it may throw. */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs step while holding the store, so that every endpoint that needs it waits until step is done. */
    public static void holding(StandInServer s, Step step) throws Exception {
        synchronized (s.store) {
            step.run();
        }
    }

    /** The account passes real-name certification (status 200), as the certification review sets it. */
    public static void certify(StandInServer s, String phone) {
        synchronized (s.store) {
            s.store.user(phone).put("status", 200);
            s.store.save();
        }
    }

    /** The file records the import endpoint kept, by id. */
    public static JSONObject imports(StandInServer s) {
        synchronized (s.store) {
            return s.store.table("imports").clone();
        }
    }

    /** The station-query history records of a phone. */
    public static java.util.List<JSONObject> history(StandInServer s, String phone) {
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        synchronized (s.store) {
            for (Object record : s.store.table("jzHistory").values()) {
                if (phone.equals(((JSONObject) record).getString("phone"))) {
                    mine.add(((JSONObject) record).clone());
                }
            }
        }
        return mine;
    }
}
