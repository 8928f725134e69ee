package server;

/** Sets the home configuration (the menu handed out at login) the way the server's operator does. */
public final class HomeConfig {
    private HomeConfig() {
    }

    /** The menu (Root JSON) every login gets; null removes it. */
    public static void menu(StandInServer server, String menu) {
        server.store.putSetting("menu", menu);
    }

    /** How often the module's visit was reported. */
    public static int clicks(StandInServer server, String module) {
        synchronized (server.store) {
            return server.store.table("menuClicks").getIntValue(module);
        }
    }

    /** The menu order the phone saved, or null. */
    public static String savedMenu(StandInServer server, String phone) {
        synchronized (server.store) {
            return server.store.table("menuNumbers").getString(phone);
        }
    }

    /** How often the plugin's file was fetched. */
    public static int downloads(StandInServer server, String plugin) {
        synchronized (server.store) {
            return server.store.table("pluginDownloads").getIntValue(plugin);
        }
    }

    /** Sets (null: removes) a home setting: "banners", "notices" or "releases" (JSON lists). */
    public static void set(StandInServer server, String key, String json) {
        server.store.putSetting(key, json == null ? null : com.alibaba.fastjson.JSON.parseArray(json));
    }

    /** Whether the phone received the detection promo (its detection record's "festival"). */
    public static boolean receivedPromo(StandInServer server, String phone) {
        synchronized (server.store) {
            com.alibaba.fastjson.JSONObject record = server.store.table("detect").getJSONObject(phone);
            return record != null && record.getBooleanValue("festival");
        }
    }

    /** How often the activity's advert was tapped (type "1": the gift button, "2": the pop-up ad). */
    public static int adClicks(StandInServer server, int activityId, String type) {
        synchronized (server.store) {
            return server.store.table("adClicks").getIntValue(activityId + "/" + type);
        }
    }
}
