package com.zalderix.police.Moudle.jznr;

/** One row of the neighbour-cell table: band, channel, PCI, RSRQ, RSRP and RSSI as display text. */
public class BaseStationNext {
    private String band;
    private String arfcn;
    private String pci;
    private String rsrq;
    private String rsrp;
    private String rssi;

    public BaseStationNext(String band, String arfcn, String pci, String rsrq, String rsrp, String rssi) {
        this.band = band;
        this.arfcn = arfcn;
        this.pci = pci;
        this.rsrq = rsrq;
        this.rsrp = rsrp;
        this.rssi = rssi;
    }

    public String getBand() {
        return band;
    }

    public String getArfcn() {
        return arfcn;
    }

    public String getPci() {
        return pci;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRsrp() {
        return rsrp;
    }

    public String getRssi() {
        return rssi;
    }
}
