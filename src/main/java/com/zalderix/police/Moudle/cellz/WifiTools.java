/*
 * Scans, classifies and joins Wi-Fi networks through the platform WifiManager, and also maps
 * signal and key names to display values. Most connection methods use the static wifiManager,
 * which init must assign first; only connectWifi checks it for null. Security is carried as string
 * labels: getSecurityType reads one from a scan result, getConfigSecurity from a saved
 * configuration, and setSecurity turns a label and password into WifiConfiguration bits. quoteSsid
 * is applied to names and passphrases. getColor and reset share colorCache and colorIndex.
 */
package com.zalderix.police.Moudle.cellz;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.xuexiang.xui.XUI;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class WifiTools {
    public static final String OPEN_SECURITY = "OPEN";
    public static final String WEP_SECURITY = "WEP";
    public static final String WPA_SECURITY = "WPA";
    public static final String WPA2_SECURITY = "WPA2";
    public static final String WPA_EAP_SECURITY = "WPA-EAP";
    public static final String IEEE8021X_SECURITY = "IEEE8021X";

    public static final int WEP_TYPE_CODE = 0;
    public static final int WPA_TYPE_CODE = 1;
    public static final int OPEN_TYPE_CODE = 2;

    private static final String TAG = "WifiTools";
    /**
     * Next palette slot for getColor; it grows by one per new key and returns to 0 only in reset.
     */
    private static int colorIndex = 0;

    /**
     * Order matters: getSecurityType scans this from the end, so WPA2 is tested first and WPA-EAP
     * before its prefix WPA.
     */
    static final String[] SECURITY_TYPES = {WEP_SECURITY, WPA_SECURITY, WPA_EAP_SECURITY, IEEE8021X_SECURITY, WPA2_SECURITY};

    public static WifiManager wifiManager = null;
    /**
     * Read by getScanResultNames and never filled in this class, so it stays null until other code
     * assigns a scan list.
     */
    public static List<ScanResult> scanResults = null;

    /** Assigns the static wifiManager from the application context, before the connection methods run. */
    public static void init() {
        wifiManager = (WifiManager) XUI.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static final String[] CMCC_SSIDS = {"CMCC", "CMDI", "CMCC-EDU", "CMCC-WEB", "CMCC-AUTO", "CMCC-FREE",};
    private static final String[] UNICOM_SSIDS = {"ChinaUnicom"};
    private static final String[] NET_SSIDS = {"ChinaNet"};

    /**
     * The first octet sits in the low byte, so 0x0100A8C0 becomes 192.168.0.1. The last mask also
     * drops the sign bits that >> copies in from a negative value.
     */
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }




    /**
     * Case-sensitive and limited to three exact names, so "cmcc" or "CMCC-EDU" is false here
     * though getOperatorType classifies both as CMCC.
     */
    public static boolean isCarrierSsid(String ssid) {
        return "CMCC".equals(ssid) || "ChinaNet".equals(ssid) || "ChinaUnicom".equals(ssid);
    }

    public static boolean addAndConnect(String ssid, String security, String password) {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = quoteSsid(ssid);

        if ("".equals(password)) {
            wifiConfiguration.preSharedKey = null;
        }

        // Open or secured key management is chosen from whether the security label is empty, not
        // from the password.
        boolean hasPassword = !"".equals(security);

        wifiConfiguration.preSharedKey = quoteSsid(password);

        LogUtils.dTag("WifTool", security);
        if (!hasPassword) {
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // Any non-empty label, WEP included, gets this same WPA/WPA2 cipher, key-management
            // and protocol set.
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        }

        // addNetwork returns -1 when the platform rejects the configuration. enableNetwork with
        // true also disables other networks, and its result says whether the request was accepted,
        // not whether the link came up.
        int netId = wifiManager.addNetwork(wifiConfiguration);
        return wifiManager.enableNetwork(netId, true);
    }


    /**
     * Maps dBm to 0..10: below -100 gives 0, above -40 gives 10, and otherwise (rssi + 112) / 6 in
     * integer division, so -70 gives 7 and -100 gives 2. The min caps -46 to -40, which would give
     * 11 or 12.
     */
    public static int rssiToLevel(int rssi) {
        int level = 0;
        if (rssi < -100) {
            level = 0;
        } else if (rssi > -40) {
            level = 10;
        } else {
            level = Math.min((rssi + 110 + 2) / 6, 10);
        }
        return level;
    }

    /**
     * 频率（MHz）转换为信道号
     */
    public static int frequencyToChannel(int frequency) {
        // The band is told from frequency alone: 5180 gives 36, 4920 gives 184, 2484 is the
        // special channel 14, and 2.4 GHz counts from 2407, so 2412 gives 1.
        if (frequency > 5000) {
            return (frequency - 5000) / 5;
        }
        if (frequency > 4000) {
            return (frequency - 4000) / 5;
        }
        if (frequency == 2484) {
            return 14;
        }
        return (frequency - 2407) / 5;
    }

    /**
     * 比较两个ap信号的强度，排序
     */
    public static class ScanResultComparator implements Comparator<ScanResult> {
        /**
         * LEVEL is the only field handled; any other sortField makes every pair compare equal.
         */
        public static final int LEVEL = 0;
        public static int SORT_ASC = 1;
        public static int SORT_DESC = SORT_ASC * -1;
        private int sortField;
        private int sortBy;

        public ScanResultComparator(int sortField, int sortBy) {
            this.sortField = sortField;
            this.sortBy = sortBy;
        }

        @Override
        public int compare(ScanResult lhs, ScanResult rhs) {
            int ret = 0;

            switch (sortField) {
                case LEVEL:
                    // For levels -50 and -70 the difference is 20, so ascending (sortBy 1) puts
                    // -70 first and descending (-1) puts -50 first.
                    ret = lhs.level - rhs.level;
                    ret *= sortBy;
                    break;
            }

            return ret;
        }
    }

    public static enum WIFI_OPERATOR_TYPE {
        CMCC,
        CUCC,
        CNCC,
        PRIVATE
    }

    /**
     * The lists are checked in order with equalsIgnoreCase; a null or unlisted ssid gives PRIVATE.
     */
    public static WIFI_OPERATOR_TYPE getOperatorType(String ssid) {
        for (String s : CMCC_SSIDS) {
            if (s.equalsIgnoreCase(ssid)) {
                return WIFI_OPERATOR_TYPE.CMCC;
            }

        }
        for (String s : UNICOM_SSIDS) {
            if (s.equalsIgnoreCase(ssid)) {
                return WIFI_OPERATOR_TYPE.CUCC;
            }

        }
        for (String s : NET_SSIDS) {
            if (s.equalsIgnoreCase(ssid)) {
                return WIFI_OPERATOR_TYPE.CNCC;
            }

        }
        return WIFI_OPERATOR_TYPE.PRIVATE;
    }

    private static HashMap<String, Integer> colorCache = new HashMap<>();

    public static int getColor(String key) {
        if (colorCache.get(key) != null) {
            return colorCache.get(key);
        } else {
            // Hue moves 30 degrees per new key, giving 12 hues. Every 12 keys saturation drops by
            // 0.2 through five steps, and every 36 keys brightness does the same. For index 13:
            // hue 30, saturation 0.8, brightness 1.
            double h = colorIndex * 30 % 360;
            double s = 1 - colorIndex / 12 % 5 * 0.2;
            double b = 1 - colorIndex / 36 % 5 * 0.2;
            // Alpha 200 of 255 makes each colour slightly translucent.
            int color = Color.HSVToColor(200, new float[]{(float) h, (float) s, (float) b});
            colorIndex++;
            colorCache.put(key, color);
            return color;
        }
    }

    /**
     * Restarting the index means the next keys receive the same colours in the same order as
     * before.
     */
    public static void reset() {
        colorCache = new HashMap<>(16);
        colorIndex = 0;

    }

    public static WifiConfiguration findSavedConfig(ScanResult scanResult) {
        // Names are compared in quoted form, as saved configurations store them. An empty SSID or
        // a missing BSSID gives null.
        String ssid = quoteSsid(scanResult.SSID);
        if (ssid.length() == 0 || scanResult.BSSID == null) {
            return null;
        }
        String scanResultSecurity = getSecurityType(scanResult);

        List<WifiConfiguration> savedConfigs = wifiManager.getConfiguredNetworks();
        for (WifiConfiguration configuration : savedConfigs) {
            if (ssid.equals(configuration.SSID)) {
                // A saved config without a BSSID matches any access point of that name, but its
                // label from getConfigSecurity must equal the scan's, with WPA2 counted as WPA.
                boolean matched = (configuration.BSSID == null || scanResult.BSSID.equals(configuration.BSSID)) &&
                        (WPA2_SECURITY.equals(scanResultSecurity) ? WPA_SECURITY : scanResultSecurity).equals(getConfigSecurity(configuration));
                if (matched) {
                    return configuration;
                }
            }
        }
        // Reached only when nothing matched; every saved configuration is then logged.
        for (WifiConfiguration configuration : savedConfigs) {
            LogUtils.dTag("my", configuration.toString());

        }
        return null;
    }


    /**
     * Runs in order: stop if there is no manager or Wi-Fi is disabled, request a scan without
     * waiting, succeed at once if already joined to the target, reuse a saved network of that
     * name, and otherwise add a new one.
     */
    public static boolean connectWifi(String ssid, String security, String password) {


        // wifiManager 未初始化时直接结束方法，返回 false
        if (wifiManager == null) {
            LogUtils.dTag(TAG, "wifi_manager is null");
            return false;
        }
        // wifi 模块已关闭时直接结束方法，返回 false
        if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED) {
            return false;
        }

        //重新扫描一下
        wifiManager.startScan();

        // 获取当前连接的 wifi 信息
        android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // 当前连接的已是目标 SSID，直接返回
        if (wifiInfo.getSSID() != null && wifiInfo.getSSID().equals(quoteSsid(ssid))) {
            LogUtils.dTag(TAG, "AP has connected");
            return true;
        }

        List<WifiConfiguration> existConfigs = wifiManager.getConfiguredNetworks();
        // 已保存过该 SSID 的配置时直接启用
        boolean check = false;
        boolean result = false;
        // The first saved entry with the same quoted SSID is enabled as stored; the given security
        // and password are not applied to it.
        for (WifiConfiguration _wifiConfiguration : existConfigs) {
            if ((_wifiConfiguration.SSID.equals(quoteSsid(ssid)))) {

                result = wifiManager.enableNetwork(_wifiConfiguration.networkId, true);
                check = true;
                break;
            }
        }
        if (check) {
            // The list is saved on both paths, but the value returned is the enableNetwork result.
            wifiManager.saveConfiguration();
            return result;
        }
        LogUtils.dTag(TAG, "connect specificAP....");

        result = WifiTools.addAndConnect(ssid, security, password);
        wifiManager.saveConfiguration();

        return result;
    }

    /**
     * 激活配置并保存
     */
    public static boolean enableAndSave(WifiConfiguration wifiConfig, boolean disableOthers) {
        // Nothing is saved when enabling fails; disableOthers true also turns off the other saved
        // networks.
        boolean success = wifiManager.enableNetwork(wifiConfig.networkId, disableOthers);
        if (!success) {
            return false;
        }
        wifiManager.saveConfiguration();
        return true;
    }

    public static boolean connectToScanResult(ScanResult scanResult, String password) {
        String scanResultSecurity = getSecurityType(scanResult);
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // The BSSID ties the new configuration to this access point, not to every network with the
        // same name.
        wifiConfig.BSSID = scanResult.BSSID;
        wifiConfig.SSID = quoteSsid(scanResult.SSID);


        setSecurity(wifiConfig, scanResultSecurity, password);

        // The assigned id is written back because updateNetwork and enableNetwork find the network
        // by it; a rejected add leaves -1.
        wifiConfig.networkId = wifiManager.addNetwork(wifiConfig);
        wifiManager.updateNetwork(wifiConfig);

        return wifiManager.enableNetwork(wifiConfig.networkId, true);
    }


    /**
     * 获取热点加密方式
     */
    public static String getSecurityType(ScanResult scanResult) {
        // Capabilities are text such as "[WPA2-PSK-CCMP][ESS]". The first label found from the end
        // wins, so "[WPA-PSK][WPA2-PSK]" gives WPA2, "[WPA-EAP-CCMP]" gives WPA-EAP, and text with
        // none of them gives OPEN.
        String capabilities = scanResult.capabilities;
        for (int i = SECURITY_TYPES.length - 1; i >= 0; i--) {
            if (capabilities.contains(SECURITY_TYPES[i])) {
                return SECURITY_TYPES[i];
            }
        }

        return OPEN_SECURITY;
    }

    public static String getConfigSecurity(WifiConfiguration config) {
        // With key management NONE, WEP ciphers without CCMP mean WEP; otherwise the network
        // counts as open.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
            if (!config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.CCMP) && (config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40) || config.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP104))) {
                return WEP_SECURITY;
            } else {
                return OPEN_SECURITY;
            }
        }
        // Either protocol flag gives WPA, so WPA2 never comes back, which is why findSavedConfig
        // folds a scanned WPA2 into WPA. This runs before the EAP tests, so an EAP config that
        // sets a protocol also reports WPA.
        if (config.allowedProtocols.get(WifiConfiguration.Protocol.RSN) || config.allowedProtocols.get(WifiConfiguration.Protocol.WPA)) {
            return WPA_SECURITY;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
            return WPA_EAP_SECURITY;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return IEEE8021X_SECURITY;
        }
        LogUtils.wTag(TAG, "Unknown security type from WifiConfiguration, falling back on open.");
        return OPEN_SECURITY;
    }

    private static void setSecurity(WifiConfiguration wifiConfig, String security, String password) {
        // Null counts as empty, which also keeps null out of the string switch below.
        if (TextUtils.isEmpty(security)) {
            LogUtils.wTag(TAG, "Empty security, assuming open");
            security = OPEN_SECURITY;
        }

        // A label outside the six constants leaves -1, which no case below handles, so no security
        // bits are set.
        int securityType = -1;

        switch (security) {
            case WPA_EAP_SECURITY:
                // 3 and 4 are local codes for the EAP and 802.1X labels; only 0 to 2 have named
                // constants.
                securityType = 3;
                break;
            case WEP_SECURITY:
                securityType = WEP_TYPE_CODE;
                break;
            case WPA_SECURITY:
            case WPA2_SECURITY:
                securityType = WPA_TYPE_CODE;
                break;
            case OPEN_SECURITY:
                securityType = OPEN_TYPE_CODE;
                break;
            case IEEE8021X_SECURITY:
                securityType = 4;
                break;
        }

        switch (securityType) {
            case OPEN_TYPE_CODE:
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;

            case WEP_TYPE_CODE:
                // A hex password of 10, 26 or 58 digits is a raw WEP key; other text is quoted. An
                // empty password leaves key slot 0 unset but WEP is still configured.
                if (!TextUtils.isEmpty(password)) {
                    if (isWepKey(password)) {
                        wifiConfig.wepKeys[0] = password;
                    } else {
                        wifiConfig.wepKeys[0] = quoteSsid(password);
                    }
                }
                wifiConfig.wepTxKeyIndex = 0;

                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);

                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
                break;

            case WPA_TYPE_CODE:
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
                wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);

                if (TextUtils.isEmpty(password)) {
                    break;
                }

                // Exactly 64 hex digits is a raw pre-shared key and stays unquoted; other text is
                // a passphrase and is quoted.
                if (password.length() == 64 && isHexString(password)) {
                    wifiConfig.preSharedKey = password;
                } else {
                    wifiConfig.preSharedKey = quoteSsid(password);
                }
                break;
            case 3:  // WPA-EAP
            case 4:  // IEEE8021X
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                // Only the EAP and IEEE8021X labels reach this case, and each sets its own key
                // management.
                if (WPA_EAP_SECURITY.equals(security)) {
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                } else {
                    wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                }

                if (TextUtils.isEmpty(password)) {
                    break;
                }

                wifiConfig.preSharedKey = quoteSsid(password);
                break;
        }
    }

    /**
     * 为字符串加上双引号；为空时返回空串，已被双引号包围时原样返回
     */
    public static String quoteSsid(String ssid) {
        // A value with a quote at both ends is returned unchanged, so quoting twice changes
        // nothing. A lone quote character counts as already quoted, since its first and last
        // characters are the same.
        if (TextUtils.isEmpty(ssid)) {
            return "";
        }
        int last = ssid.length() - 1;
        boolean needQuotes = last >= 0 && (!(ssid.charAt(0) == '"' && ssid.charAt(last) == '"'));
        if (needQuotes) {
            return '"' + ssid + '"';
        }
        // "already quoted";
        return ssid;
    }

    /**
     * 扫描结果的名称列表，格式为 SSID(BSSID)
     */
    public static List<String> getScanResultNames() {
        // A new list is built on each call. A null SSID or BSSID appears as the text "null".
        List<String> res = new ArrayList<>();
        if (scanResults == null) {
            return res;
        }
        for (ScanResult scanResult : scanResults) {
            String item = "";
            item += scanResult.SSID;
            item += "(";
            item += scanResult.BSSID;
            item += ")";
            res.add(item);
        }
        return res;
    }

    private static boolean isWepKey(String text) {
        // Each hex digit holds 4 bits, so 10, 26 and 58 digits are 40, 104 and 232 bits.
        int len = text.length();
        // WEP-40, WEP-104, and some vendors using 256-bit WEP (WEP-232?)
        if (len != 10 && len != 26 && len != 58) {
            return false;
        }
        return isHexString(text);
    }

    private static boolean isHexString(String text) {
        // An empty string passes this test, but both callers check the length first.
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f'))) {
                return false;
            }
        }
        return true;
    }

}
