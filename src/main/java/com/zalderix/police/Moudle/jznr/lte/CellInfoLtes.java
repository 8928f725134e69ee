/*
 * Groups one LTE cell's registration flag, timestamp and connection status with an identity
 * wrapper and a signal-strength wrapper. Both wrappers are built eagerly in the constructor from
 * the Android objects passed in. Callers then read everything through getters. Setters swap a
 * value or a whole wrapper without any checks and without touching the other fields.
 */
package com.zalderix.police.Moudle.jznr.lte;

import android.telephony.CellIdentityLte;
import android.telephony.CellSignalStrengthLte;

public class CellInfoLtes {

    private boolean isRegistered;

    private long timeStamp;

    private int cellConnectionStatus;

    private CellIdentityLtes cellIdentityLtes;

    private CellSignalStrengthLtes cellSignalStrengthLtes;

    /**
     * The identity wrapper is built first and the signal-strength wrapper second, and each reads
     * its platform object at this point. Later changes on the device therefore show up only in a
     * newly constructed instance.
     */
    public CellInfoLtes(boolean isRegistered, long timeStamp, int cellConnectionStatus, CellIdentityLte cellIdentityLte, CellSignalStrengthLte cellSignalStrengthLte) {
        this.isRegistered = isRegistered;
        this.timeStamp = timeStamp;
        this.cellConnectionStatus = cellConnectionStatus;

        // CellIdentityLtes calls methods on cellIdentityLte straight away, so a null identity
        // fails here with a NullPointerException.
        this.cellIdentityLtes = new CellIdentityLtes(cellIdentityLte);
        this.cellSignalStrengthLtes = new CellSignalStrengthLtes(cellSignalStrengthLte);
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

    public CellIdentityLtes getCellIdentityLtes() {
        return cellIdentityLtes;
    }

    /**
     * Swapping the identity leaves isRegistered, timeStamp and cellConnectionStatus as they were,
     * so those fields can then describe a different reading than the new wrapper.
     */
    public void setCellIdentityLtes(CellIdentityLtes cellIdentityLtes) {
        this.cellIdentityLtes = cellIdentityLtes;
    }

    public CellSignalStrengthLtes getCellSignalStrengthLtes() {
        return cellSignalStrengthLtes;
    }

    public void setCellSignalStrengthLtes(CellSignalStrengthLtes cellSignalStrengthLtes) {
        this.cellSignalStrengthLtes = cellSignalStrengthLtes;
    }
}
