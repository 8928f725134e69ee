package com.zalderix.police.Moudle.cellz;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.zalderix.police.Moudle.RegionBean;
import com.zalderix.police.Utils.Dbmanager;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Wi-Fi state the survey pages show: the connected access point, the scanned spots, the
 * phone's and router's addresses, DNS and netmask, and the vendor tables keyed by the first six
 * hex digits of a MAC (upper case, no colons).
 */
public class WifiMgrUtil {
    /** Vendor tables (OUI prefix to maker); looked up in this order. */
    public static Map<String, String> macEquip = new HashMap<>();
    public static Map<String, String> macEquip1 = new HashMap<>();
    public static Map<String, String> macEquip2 = new HashMap<>();

    private static WifiManager wifiManager;

    public static void init(Activity activity) {
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Fills macEquip, once, from the vendor database oui.db (table mac: mac, company), as Dbmanager copies it from the assets. */
    public static void loadVendors(Context context) {
        Dbmanager manager = new Dbmanager(context, "oui.db");
        SQLiteDatabase db = macEquip.isEmpty() ? manager.dbmanager() : null;
        if (db != null) {
            for (RegionBean row : manager.query("mac", db, new String[]{"mac", "company"}, null, null)) {
                macEquip.put(row.name, row.code);
            }
            db.close();
        }
    }

    public static void release() {
        wifiManager = null;
    }

    /** Fills info with the connected spot, all scanned spots and the phone's and router's addresses. */
    public static WifiInfo fillWifiInfo(WifiInfo info, Context context) {
        WifiManager manager = wifiManager != null ? wifiManager
                : (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        info.wifiSpots = new ArrayList<>();
        if (manager == null) {
            return info;
        }
        android.net.wifi.WifiInfo connection = manager.getConnectionInfo();
        if (connection != null && connection.getNetworkId() != -1) {
            WifiSpot connected = new WifiSpot();
            connected.bssid = connection.getBSSID();
            connected.ssid = unquote(connection.getSSID());
            connected.frequency = connection.getFrequency();
            connected.speed = connection.getLinkSpeed();
            connected.rssi = connection.getRssi();
            info.connected = connected;
            info.deviceIp = WifiTools.intToIp(connection.getIpAddress());
            info.deviceMac = deviceMac();
            info.routerMac = connection.getBSSID();
        }
        DhcpInfo dhcp = manager.getDhcpInfo();
        if (dhcp != null && dhcp.gateway != 0) {
            info.routerIp = WifiTools.intToIp(dhcp.gateway);
        }
        List<ScanResult> results = manager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                WifiSpot spot = new WifiSpot();
                spot.bssid = result.BSSID;
                spot.ssid = result.SSID;
                spot.frequency = result.frequency;
                spot.rssi = result.level;
                info.wifiSpots.add(spot);
            }
        }
        return info;
    }

    /** SSID, link speed and frequency of the connected access point. */
    public static String getApInfo() {
        if (wifiManager == null || wifiManager.getConnectionInfo() == null) {
            return "";
        }
        android.net.wifi.WifiInfo connection = wifiManager.getConnectionInfo();
        return unquote(connection.getSSID()) + " " + connection.getLinkSpeed() + "Mbps " + connection.getFrequency() + "MHz";
    }

    public static String getDns1() {
        DhcpInfo dhcp = dhcp();
        return dhcp == null || dhcp.dns1 == 0 ? null : WifiTools.intToIp(dhcp.dns1);
    }

    public static String getDns2() {
        DhcpInfo dhcp = dhcp();
        return dhcp == null || dhcp.dns2 == 0 ? null : WifiTools.intToIp(dhcp.dns2);
    }

    public static String getNetmask() {
        DhcpInfo dhcp = dhcp();
        return dhcp == null || dhcp.netmask == 0 ? null : WifiTools.intToIp(dhcp.netmask);
    }

    private static DhcpInfo dhcp() {
        return wifiManager == null ? null : wifiManager.getDhcpInfo();
    }

    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The wlan0 hardware address (WifiInfo.getMacAddress gives a fixed value on newer systems). */
    private static String deviceMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
