package com.zalderix.police.Moudle.jznr.gsm;

import android.telephony.CellSignalStrengthGsm;

/** Snapshot of one GSM cell's signal strength. */
public class CellSignalStrengthGsms {
    private int dbm;

    public CellSignalStrengthGsms(CellSignalStrengthGsm cellSignalStrengthGsm) {
        dbm = cellSignalStrengthGsm.getDbm();
    }

    public int getDbm() {
        return dbm;
    }
}
