package com.zalderix.police.Moudle.cellz;

import java.util.List;

/**
 * wifi信息
 */
public class WifiInfo {
    //手机网络ip
    public String deviceIp;
    //手机网络mac
    public String deviceMac;
    //路由器网络ip
    public String routerIp;
    //路由器网络mac
    public String routerMac;
    //链接的wifi
    public WifiSpot connected;
    //所有的wifi节点
    public List<WifiSpot> wifiSpots;

}
