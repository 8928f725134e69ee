/*
 * Groups one WCDMA cell's registration flag, timestamp and connection status with identity and
 * signal-strength wrappers. The constructor builds both wrappers straight from the Android objects
 * it is given. After that the values are only read through getters or replaced through setters. No
 * setter validates its input or keeps it consistent with the other fields.
 */
package com.zalderix.police.Moudle.jznr.wcdma;

import android.telephony.CellIdentityWcdma;
import android.telephony.CellSignalStrengthWcdma;

public class CellInfoWcdmas {

    private boolean isRegistered;
    private long timeStamp;
    private int cellConnectionStatus;

    private CellIdentityWcdmas cellIdentityWcdmas;

    private CellSignalStrengthWcdmas strengthWcdmas;

    /**
     * The identity is wrapped first and the signal strength second. Everything reflects the
     * platform objects at this moment, so a later reading needs a new instance.
     */
    public CellInfoWcdmas(boolean isRegistered, long timeStamp, int cellConnectionStatus, CellIdentityWcdma cellIdentityWcdma, CellSignalStrengthWcdma cellSignalStrengthWcdma) {
        this.isRegistered = isRegistered;
        this.timeStamp = timeStamp;
        this.cellConnectionStatus = cellConnectionStatus;

        // CellIdentityWcdmas calls methods on its argument at once, so a null identity throws a
        // NullPointerException here.
        this.cellIdentityWcdmas = new CellIdentityWcdmas(cellIdentityWcdma);
        this.strengthWcdmas = new CellSignalStrengthWcdmas(cellSignalStrengthWcdma);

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

    public CellIdentityWcdmas getCellIdentityWcdmas() {
        return cellIdentityWcdmas;
    }

    /**
     * Swapping a wrapper leaves registration, timestamp and connection status untouched, so they
     * may then refer to a different reading than the new wrapper.
     */
    public void setCellIdentityWcdmas(CellIdentityWcdmas cellIdentityWcdmas) {
        this.cellIdentityWcdmas = cellIdentityWcdmas;
    }

    public CellSignalStrengthWcdmas getStrengthWcdmas() {
        return strengthWcdmas;
    }

    public void setStrengthWcdmas(CellSignalStrengthWcdmas strengthWcdmas) {
        this.strengthWcdmas = strengthWcdmas;
    }
}
