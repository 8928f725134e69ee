package com.zalderix.police.Moudle.cellz;

/**
 * wifi节点信息
 */
public class WifiSpot {
    //wifi的bssid
    public String bssid;
    //wifi的ssid
    public String ssid;
    //wifi频率信道
    public int frequency;
    //wifi速率
    public int speed;
    //wifi信号强度
    public int rssi;

}
