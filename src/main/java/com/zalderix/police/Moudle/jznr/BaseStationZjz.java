/*
 * Holds the same five-way technology split as BaseStationLq, with LTE, CDMA, GSM, WCDMA and NR
 * cell entries in separate typed lists. The constructor fills them and setters replace them one by
 * one. It computes nothing; each getter hands back the list reference it holds.
 */
package com.zalderix.police.Moudle.jznr;

import com.zalderix.police.Moudle.jznr.cdma.CellInfoCdmas;
import com.zalderix.police.Moudle.jznr.gsm.CellInfoGsms;
import com.zalderix.police.Moudle.jznr.lte.CellInfoLtes;
import com.zalderix.police.Moudle.jznr.nr.CellInfoNrs;
import com.zalderix.police.Moudle.jznr.wcdma.CellInfoWcdmas;

import java.util.List;

public class BaseStationZjz {
    private List<CellInfoLtes> ltezjz;
    private List<CellInfoCdmas> cdmazjz;
    private List<CellInfoGsms> gsmzjz;
    private List<CellInfoWcdmas> wcdmazjz;
    private List<CellInfoNrs> nrzjz;


    /**
     * Keeps the caller's list objects themselves. Since nothing here checks for null, any of the
     * five may be null, and code reading a getter should allow for that.
     */
    public BaseStationZjz(List<CellInfoLtes> ltezjz, List<CellInfoCdmas> cdmazjz, List<CellInfoGsms> gsmzjz, List<CellInfoWcdmas> wcdmazjz, List<CellInfoNrs> nrzjz) {
        this.ltezjz = ltezjz;
        this.cdmazjz = cdmazjz;
        this.gsmzjz = gsmzjz;
        this.wcdmazjz = wcdmazjz;
        this.nrzjz = nrzjz;
    }

    public List<CellInfoLtes> getLtezjz() {
        return ltezjz;
    }

    public void setLtezjz(List<CellInfoLtes> ltezjz) {
        this.ltezjz = ltezjz;
    }

    public List<CellInfoCdmas> getCdmazjz() {
        return cdmazjz;
    }

    public void setCdmazjz(List<CellInfoCdmas> cdmazjz) {
        this.cdmazjz = cdmazjz;
    }

    public List<CellInfoGsms> getGsmzjz() {
        return gsmzjz;
    }

    public void setGsmzjz(List<CellInfoGsms> gsmzjz) {
        this.gsmzjz = gsmzjz;
    }

    public List<CellInfoWcdmas> getWcdmazjz() {
        return wcdmazjz;
    }

    public void setWcdmazjz(List<CellInfoWcdmas> wcdmazjz) {
        this.wcdmazjz = wcdmazjz;
    }

    public List<CellInfoNrs> getNrzjz() {
        return nrzjz;
    }

    /**
     * Replacing one list leaves the other four untouched.
     */
    public void setNrzjz(List<CellInfoNrs> nrzjz) {
        this.nrzjz = nrzjz;
    }
}
