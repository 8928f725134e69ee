package com.zalderix.police.Moudle.jznr.lte;

import android.telephony.CellSignalStrengthLte;

/**
 * Snapshot of one LTE cell's signal strength as display text: RSRP, RSRQ and RSSI, "-" where the
 * modem reported nothing (Integer.MAX_VALUE).
 */
public class CellSignalStrengthLtes {
    private String rsrp;
    private String rsrq;
    private String rssi;

    public CellSignalStrengthLtes(CellSignalStrengthLte cellSignalStrengthLte) {
        rsrp = text(cellSignalStrengthLte.getRsrp());
        rsrq = text(cellSignalStrengthLte.getRsrq());
        rssi = text(cellSignalStrengthLte.getRssi());
    }

    private static String text(int value) {
        return value == Integer.MAX_VALUE ? "-" : String.valueOf(value);
    }

    public String getRsrp() {
        return rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getRssi() {
        return rssi;
    }
}
