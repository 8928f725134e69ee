/*
 * Wraps one GSM cell the same way CellInfoCdmas does. Flags and timestamp are stored as passed,
 * and the platform identity and signal-strength objects are converted into CellIdentityGsms and
 * CellSignalStrengthGsms when the object is built.
 */
package com.zalderix.police.Moudle.jznr.gsm;

import android.telephony.CellIdentityGsm;
import android.telephony.CellSignalStrengthGsm;

public class CellInfoGsms {
    private boolean isRegistered;
    private long timeStamp;
    private int cellConnectionStatus;
    private CellIdentityGsms cellIdentityGsms;
    /**
     * Holds the GSM signal-strength wrapper; its accessors are getStrengthCdmas and
     * setStrengthCdmas.
     */
    private CellSignalStrengthGsms strengthCdmas;

    public CellInfoGsms(boolean isRegistered, long timeStamp, int cellConnectionStatus, CellIdentityGsm cellIdentityGsm, CellSignalStrengthGsm cellSignalStrengthGsm) {
        this.isRegistered = isRegistered;
        this.timeStamp = timeStamp;
        this.cellConnectionStatus = cellConnectionStatus;
        // CellIdentityGsms reads the identity at once, so a null cellIdentityGsm throws
        // NullPointerException here. Its "-" and padding rules apply to the identity this object
        // later exposes.
        this.cellIdentityGsms = new CellIdentityGsms(cellIdentityGsm);
        this.strengthCdmas = new CellSignalStrengthGsms(cellSignalStrengthGsm);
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

    public CellIdentityGsms getCellIdentityGsms() {
        return cellIdentityGsms;
    }

    public void setCellIdentityGsms(CellIdentityGsms cellIdentityGsms) {
        this.cellIdentityGsms = cellIdentityGsms;
    }

    public CellSignalStrengthGsms getStrengthCdmas() {
        return strengthCdmas;
    }

    public void setStrengthCdmas(CellSignalStrengthGsms strengthCdmas) {
        this.strengthCdmas = strengthCdmas;
    }
}
