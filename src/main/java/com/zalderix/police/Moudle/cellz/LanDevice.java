package com.zalderix.police.Moudle.cellz;

/** A device on the local network from the ARP table: IP, MAC and its NetBIOS name when known. */
public class LanDevice {
    public String ip;
    public String mac;
    public String nbt;

    public LanDevice(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }
}
