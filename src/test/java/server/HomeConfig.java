package server;

/** Sets the home configuration (the menu handed out at login) the way the server's operator does. */
public final class HomeConfig {
    private HomeConfig() {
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

    /** Sets a home setting: "banners", "notices" or "releases" (JSON lists); null: back to what settings.json ships. */
    public static void set(StandInServer server, String key, String json) throws java.io.IOException {
        String shipped = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                System.getProperty("police.server.settings", "stubs/server/settings.json"))), java.nio.charset.StandardCharsets.UTF_8);
        server.store.putSetting(key, com.alibaba.fastjson.JSON.parseArray(json == null ? com.alibaba.fastjson.JSON.parseObject(shipped).getString(key) : json));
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
