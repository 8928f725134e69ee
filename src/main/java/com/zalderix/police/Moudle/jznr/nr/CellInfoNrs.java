/*
 * Holds one NR cell reading: registration flag, timestamp and connection status, plus identity and
 * signal-strength wrappers built in the constructor. The caller-supplied MNC goes straight to
 * CellIdentityNrs and is not kept here. After construction the object is a plain holder whose
 * setters replace parts independently. toString joins all five parts into one line for logging or
 * display.
 */
package com.zalderix.police.Moudle.jznr.nr;

import android.telephony.CellIdentityNr;
import android.telephony.CellSignalStrengthNr;

public class CellInfoNrs {

    private boolean isRegistered;
    private long timeStamp;
    private int cellConnectionStatus;

    private CellIdentityNrs cellIdentityNrs;

    private CellSignalStrengthNrs cellSignalStrengthNrs;

    /**
     * The mnc parameter is only forwarded to CellIdentityNrs. It decides both the padded MNC and
     * the operator value stored there.
     */
    public CellInfoNrs(boolean isRegistered, long timeStamp, int cellConnectionStatus, CellIdentityNr cellIdentityNr, CellSignalStrengthNr cellSignalStrengthNr, String mnc) {
        this.isRegistered = isRegistered;
        this.timeStamp = timeStamp;
        this.cellConnectionStatus = cellConnectionStatus;

        // The identity is built first and the signal strength second. A null cellIdentityNr or
        // cellSignalStrengthNr fails in these constructors, since both call methods on their
        // argument immediately.
        this.cellIdentityNrs = new CellIdentityNrs(cellIdentityNr, mnc);
        this.cellSignalStrengthNrs = new CellSignalStrengthNrs(cellSignalStrengthNr);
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

    public CellIdentityNrs getCellIdentityNrs() {
        return cellIdentityNrs;
    }

    /**
     * A replacement identity is stored without a check, so it may carry an MNC that differs from
     * the one given at construction.
     */
    public void setCellIdentityNrs(CellIdentityNrs cellIdentityNrs) {
        this.cellIdentityNrs = cellIdentityNrs;
    }

    public CellSignalStrengthNrs getCellSignalStrengthNrs() {
        return cellSignalStrengthNrs;
    }

    public void setCellSignalStrengthNrs(CellSignalStrengthNrs cellSignalStrengthNrs) {
        this.cellSignalStrengthNrs = cellSignalStrengthNrs;
    }

    /**
     * CellIdentityNrs and CellSignalStrengthNrs do not override toString, so the two nested parts
     * print in Object's default class-name-and-hash form rather than as their field values.
     */
    @Override
    public String toString() {
        return "CellInfoNrs{" +
                "isRegistered=" + isRegistered +
                ", timeStamp=" + timeStamp +
                ", cellConnectionStatus=" + cellConnectionStatus +
                ", cellIdentityNrs=" + cellIdentityNrs +
                ", cellSignalStrengthNrs=" + cellSignalStrengthNrs +
                '}';
    }
}
