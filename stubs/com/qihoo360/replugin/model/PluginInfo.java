/* Stand-in for RePlugin's model.PluginInfo (com.qihoo360.replugin:replugin-host-lib, not served by Maven Central): only what this app calls. */
package com.qihoo360.replugin.model;

/** What the host knows about an installed plugin: its name, version and apk path. */
public class PluginInfo {

    private final String name;
    private final int version;
    private final String path;

    public PluginInfo(String name, int version, String path) {
        this.name = name;
        this.version = version;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PluginInfo{name=" + name + ", version=" + version + ", path=" + path + "}";
    }
}
