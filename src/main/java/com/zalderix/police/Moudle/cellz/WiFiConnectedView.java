/*
 * Fills a Wi-Fi status panel from a WifiInfo snapshot. The constructor binds the panel's views
 * once. showConnectedInfo then either shows the "not connected" state or fills three sections: the
 * access point, the link details and the client device. Vendor names come from looking up the
 * first six hex digits of a MAC address in the "mac" table through Dbmanager.querymac, and that
 * lookup is skipped when the database is null. DNS, netmask and access point details are read from
 * WifiMgrUtil at the moment of the call.
 */
package com.zalderix.police.Moudle.cellz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.police.R;
import com.zalderix.police.Utils.Dbmanager;

public class WiFiConnectedView {
    TextView isconnected;
    LinearLayout layoutNet;
    TextView tvAp;
    TextView tvDevice;
    TextView tvMore;
    TextView tvNoNet;
    TextView tvSpot;
    SQLiteDatabase sqLiteDatabase;
    Dbmanager dbManager;

    public WiFiConnectedView(View inflate, SQLiteDatabase sqLiteDatabase, Dbmanager dbManager) {
        this.layoutNet = inflate.findViewById(R.id.layout_net);
        this.tvAp = inflate.findViewById(R.id.tv_ap);
        this.tvDevice = inflate.findViewById(R.id.tv_device);
        this.tvMore = inflate.findViewById(R.id.tv_more);
        this.tvNoNet = inflate.findViewById(R.id.tv_no_net);
        this.tvSpot = inflate.findViewById(R.id.tv_spot);
        this.isconnected = (TextView) inflate.findViewById(R.id.isconnected);
        this.sqLiteDatabase = sqLiteDatabase;
        this.dbManager = dbManager;
    }

    public void showConnectedInfo(WifiInfo wifiInfo, Context context) {
        String str = "";
        // A missing connection, or a signal of -127 dBm or lower, counts as disconnected. The
        // early return hides the detail layout but leaves its old text in place.
        if (wifiInfo.connected == null || wifiInfo.connected.rssi <= -127) {
            this.tvNoNet.setVisibility(View.VISIBLE);
            this.layoutNet.setVisibility(View.GONE);
            this.tvMore.setVisibility(View.GONE);
            this.isconnected.setText("未连接");
            return;
        }
        // MAC 前 6 位（厂商前缀）用于在 mac 表中查询厂商
        String bssidPrefix = !TextUtils.isEmpty(wifiInfo.connected.bssid) ? wifiInfo.connected.bssid.replace(":", "").substring(0, 6).toUpperCase() : "";
        String apCompany = sqLiteDatabase != null
                ? dbManager.querymac("mac", sqLiteDatabase, new String[]{"company"}, "mac=?", new String[]{bssidPrefix}) : "";
        isconnected.setText("已连接");
        tvAp.setText(apCompany);
        tvAp.append("\n" + WifiMgrUtil.getApInfo());
        tvAp.append("\n" + wifiInfo.connected.bssid);
        String dns1 = WifiMgrUtil.getDns1();
        String dns2 = WifiMgrUtil.getDns2();
        // Both servers give "DNS:a/b ", only the first gives "DNS:a ", and otherwise the text is
        // cleared.
        if (dns1 != null && dns2 != null) {
            this.tvMore.setText("DNS:" + dns1 + '/' + dns2 + " ");
        } else if (dns1 != null) {
            tvMore.setText("DNS:" + dns1 + " ");
        } else {
            // str is still empty here; it is reused further down for the device vendor.
            tvMore.setText(str);
        }
        // The netmask is appended after whatever DNS text was set, so with no DNS the text starts
        // with " MASK:".
        if (WifiMgrUtil.getNetmask() != null) {
            tvMore.append(" MASK:" + WifiMgrUtil.getNetmask());
        }
        tvSpot.setText(wifiInfo.connected.ssid);
        tvSpot.append("\n" + wifiInfo.connected.rssi + " dbm");
        tvSpot.append("\n" + wifiInfo.connected.speed + " Mbps");
        tvSpot.append("\n" + wifiInfo.connected.frequency + " MHz");
        tvSpot.append("\n" + context.getString(R.string.channel) + WifiTools.frequencyToChannel(wifiInfo.connected.frequency));
        // With a MAC, the device box shows the vendor (empty when there is no database), then the
        // IP and the MAC on separate lines; without one, only the IP is shown.
        if (!TextUtils.isEmpty(wifiInfo.deviceMac)) {
            if (sqLiteDatabase != null) {
                String macPrefix = wifiInfo.deviceMac.replace(":", "").substring(0, 6).toUpperCase();
                str = dbManager.querymac("mac", sqLiteDatabase, new String[]{"company"}, "mac=?", new String[]{macPrefix});
            }
            tvDevice.setText(str);
            tvDevice.append("\n" + wifiInfo.deviceIp);
            tvDevice.append("\n" + wifiInfo.deviceMac);
        } else {
            tvDevice.setText(wifiInfo.deviceIp);
        }
        // These visibility changes undo the disconnected branch, so a panel that was showing the
        // disconnected state becomes usable again.
        tvNoNet.setVisibility(View.GONE);
        layoutNet.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
    }
}
