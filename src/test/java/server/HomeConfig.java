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
}
