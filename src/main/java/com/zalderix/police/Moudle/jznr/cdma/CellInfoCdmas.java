/*
 * Captures one CDMA cell as a plain object. The registration flag, timestamp and connection status
 * are stored as passed, while the platform identity and signal-strength objects are turned into
 * this package's own wrappers at construction. This class keeps no reference to the Android
 * objects; afterwards the wrappers are read or replaced through the accessors.
 */
package com.zalderix.police.Moudle.jznr.cdma;

import android.telephony.CellIdentityCdma;
import android.telephony.CellSignalStrengthCdma;

public class CellInfoCdmas {
    private boolean isRegistered;
    private long timeStamp;
    private int cellConnectionStatus;
    private CellIdentityCdmas cellIdentityCdmas;
    private CellSignalStrengthCdmas strengthCdmas;

    /**
     * CellSignalStrengthCdmas calls getters on its argument right away, so a null strength
     * argument throws NullPointerException here.
     */
    public CellInfoCdmas(boolean isRegistered, long timeStamp, int cellConnectionStatus, CellIdentityCdma cellIdentityCdma, CellSignalStrengthCdma cellSignalStrengthCdma) {
        this.isRegistered = isRegistered;
        this.timeStamp = timeStamp;
        this.cellConnectionStatus = cellConnectionStatus;
        this.cellIdentityCdmas = new CellIdentityCdmas(cellIdentityCdma);
        this.strengthCdmas = new CellSignalStrengthCdmas(cellSignalStrengthCdma);
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getCellConnectionStatus() {
        return cellConnectionStatus;
    }

    public void setCellConnectionStatus(int cellConnectionStatus) {
        this.cellConnectionStatus = cellConnectionStatus;
    }

    public CellIdentityCdmas getCellIdentityCdmas() {
        return cellIdentityCdmas;
    }

    public void setCellIdentityCdmas(CellIdentityCdmas cellIdentityCdmas) {
        this.cellIdentityCdmas = cellIdentityCdmas;
    }

    public CellSignalStrengthCdmas getStrengthCdmas() {
        return strengthCdmas;
    }

    /**
     * Setting a wrapper replaces it outright; nothing re-reads the platform objects.
     */
    public void setStrengthCdmas(CellSignalStrengthCdmas strengthCdmas) {
        this.strengthCdmas = strengthCdmas;
    }
}
