/*
 * Copies the readings of an Android CellSignalStrengthCdma into ten plain int fields. The result
 * is a snapshot that does not follow later changes to the platform object. The constructor does
 * all the work; getters and setters then read or overwrite single fields, and nothing keeps the
 * fields consistent with one another after construction.
 */
package com.zalderix.police.Moudle.jznr.cdma;

import android.telephony.CellSignalStrengthCdma;

public class CellSignalStrengthCdmas {
    private int cdmaEcio;
    private int cdmadbm;
    private int asulevel;
    private int cdmalevel;
    private int dbm;
    private int evdoDbm;
    private int evdoEcio;
    private int evdoLevel;
    private int evdosnr;
    /**
     * Filled from getLevel, the platform's overall signal bucket; cdmalevel and evdoLevel hold the
     * per-network buckets from getCdmaLevel and getEvdoLevel.
     */
    private int level;

    /**
     * Each value is taken exactly as the platform reports it, with no mapping of unknown readings
     * to a marker, unlike CellIdentityGsms, which turns 0 into "-". A null argument throws
     * NullPointerException on the first getter call.
     */
    public CellSignalStrengthCdmas(CellSignalStrengthCdma cellSignalStrengthCdma) {
        this.cdmaEcio = cellSignalStrengthCdma.getCdmaEcio();
        this.cdmadbm = cellSignalStrengthCdma.getCdmaDbm();
        this.asulevel = cellSignalStrengthCdma.getAsuLevel();
        this.cdmalevel = cellSignalStrengthCdma.getCdmaLevel();
        this.dbm = cellSignalStrengthCdma.getDbm();
        this.evdoDbm = cellSignalStrengthCdma.getEvdoDbm();
        this.evdoEcio = cellSignalStrengthCdma.getEvdoEcio();
        this.evdoLevel = cellSignalStrengthCdma.getEvdoLevel();
        this.evdosnr = cellSignalStrengthCdma.getEvdoSnr();
        this.level = cellSignalStrengthCdma.getLevel();
    }

    public int getCdmaEcio() {
        return cdmaEcio;
    }

    public void setCdmaEcio(int cdmaEcio) {
        this.cdmaEcio = cdmaEcio;
    }

    public int getCdmadbm() {
        return cdmadbm;
    }

    public void setCdmadbm(int cdmadbm) {
        this.cdmadbm = cdmadbm;
    }

    public int getAsulevel() {
        return asulevel;
    }

    public void setAsulevel(int asulevel) {
        this.asulevel = asulevel;
    }

    public int getCdmalevel() {
        return cdmalevel;
    }

    public void setCdmalevel(int cdmalevel) {
        this.cdmalevel = cdmalevel;
    }

    public int getDbm() {
        return dbm;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public int getEvdoDbm() {
        return evdoDbm;
    }

    public void setEvdoDbm(int evdoDbm) {
        this.evdoDbm = evdoDbm;
    }

    public int getEvdoEcio() {
        return evdoEcio;
    }

    public void setEvdoEcio(int evdoEcio) {
        this.evdoEcio = evdoEcio;
    }

    public int getEvdoLevel() {
        return evdoLevel;
    }

    public void setEvdoLevel(int evdoLevel) {
        this.evdoLevel = evdoLevel;
    }

    public int getEvdosnr() {
        return evdosnr;
    }

    public void setEvdosnr(int evdosnr) {
        this.evdosnr = evdosnr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
