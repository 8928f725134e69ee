/*
 * Takes a one-time copy of an NR cell's signal readings from Android's CellSignalStrengthNr. The
 * copied readings are SS-SINR, SS-RSRP, SS-RSRQ, ASU level, dBm and the summary level. The values
 * never refresh after construction, and the setters just overwrite them.
 */
package com.zalderix.police.Moudle.jznr.nr;

import android.telephony.CellSignalStrengthNr;

public class CellSignalStrengthNrs {

    private int asuLevel, rsrp, rsrq, dbm, sinr, level;

    /**
     * Readings the platform cannot report arrive as Integer.MAX_VALUE and are stored unchanged.
     * Code that displays or compares these fields must check for that value itself.
     */
    public CellSignalStrengthNrs(CellSignalStrengthNr cellSignalStrengthNr) {

        sinr = cellSignalStrengthNr.getSsSinr();
        rsrp = cellSignalStrengthNr.getSsRsrp();
        rsrq = cellSignalStrengthNr.getSsRsrq();
        asuLevel = cellSignalStrengthNr.getAsuLevel();
        dbm = cellSignalStrengthNr.getDbm();
        // getLevel is Android's coarse 0 to 4 signal bucket, unlike the raw measurements above.
        level = cellSignalStrengthNr.getLevel();
    }

    public int getAsuLevel() {
        return asuLevel;
    }

    public void setAsuLevel(int asuLevel) {
        this.asuLevel = asuLevel;
    }

    public int getRsrp() {
        return rsrp;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public int getRsrq() {
        return rsrq;
    }

    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    public int getDbm() {
        return dbm;
    }

    public void setDbm(int dbm) {
        this.dbm = dbm;
    }

    public int getSinr() {
        return sinr;
    }

    public void setSinr(int sinr) {
        this.sinr = sinr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
