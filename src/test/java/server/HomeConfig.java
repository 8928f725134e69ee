package server;

/** Sets the home configuration (the menu handed out at login) the way the server's operator does. */
public final class HomeConfig {
    private HomeConfig() {
    }

    /** The menu (Root JSON) every login gets; null removes it. */
    public static void menu(StandInServer server, String menu) {
        server.store.putSetting("menu", menu);
    }
}
