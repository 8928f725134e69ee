package com.zalderix.police.Moudle.jznr.wcdma;

import android.telephony.CellSignalStrengthWcdma;

/** Snapshot of one WCDMA cell's signal strength. */
public class CellSignalStrengthWcdmas {
    private int dbm;

    public CellSignalStrengthWcdmas(CellSignalStrengthWcdma cellSignalStrengthWcdma) {
        dbm = cellSignalStrengthWcdma.getDbm();
    }

    public int getDbm() {
        return dbm;
    }
}
