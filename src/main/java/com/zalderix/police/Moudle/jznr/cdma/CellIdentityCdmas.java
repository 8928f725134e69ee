package com.zalderix.police.Moudle.jznr.cdma;

import android.telephony.CellIdentityCdma;

/** Snapshot of one CDMA cell's identity: base station id, network id and system id. */
public class CellIdentityCdmas {
    private int bid;
    private int nid;
    private String sysid;

    public CellIdentityCdmas(CellIdentityCdma cellIdentityCdma) {
        bid = cellIdentityCdma.getBasestationId();
        nid = cellIdentityCdma.getNetworkId();
        // Kept as text: an unavailable system id reads "2147483647" (Integer.MAX_VALUE).
        sysid = String.valueOf(cellIdentityCdma.getSystemId());
    }

    public int getBid() {
        return bid;
    }

    public int getNid() {
        return nid;
    }

    public String getSysid() {
        return sysid;
    }
}
