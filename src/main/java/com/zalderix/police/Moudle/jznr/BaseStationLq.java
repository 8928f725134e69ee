/*
 * Groups cell lists by radio technology into one object. LTE, CDMA, GSM, WCDMA and NR entries each
 * sit in their own typed list; the constructor sets all five together, and the accessors read or
 * swap them one at a time. Nothing is derived here; the class only keeps the references it is
 * handed.
 */
package com.zalderix.police.Moudle.jznr;

import com.zalderix.police.Moudle.jznr.cdma.CellInfoCdmas;
import com.zalderix.police.Moudle.jznr.gsm.CellInfoGsms;
import com.zalderix.police.Moudle.jznr.lte.CellInfoLtes;
import com.zalderix.police.Moudle.jznr.nr.CellInfoNrs;
import com.zalderix.police.Moudle.jznr.wcdma.CellInfoWcdmas;

import java.util.List;

public class BaseStationLq {
    private List<CellInfoLtes> ltelq;
    private List<CellInfoCdmas> cdmalq;
    private List<CellInfoGsms> gsmlq;
    private List<CellInfoWcdmas> wcdmalq;
    private List<CellInfoNrs> nrlq;

    /**
     * Stores the five lists as given, without copying or null checks, so a caller that later
     * changes a passed list changes what the getters return.
     */
    public BaseStationLq(List<CellInfoLtes> ltelq, List<CellInfoCdmas> cdmalq, List<CellInfoGsms> gsmlq, List<CellInfoWcdmas> wcdmalq, List<CellInfoNrs> nrlq) {
        this.ltelq = ltelq;
        this.cdmalq = cdmalq;
        this.gsmlq = gsmlq;
        this.wcdmalq = wcdmalq;
        this.nrlq = nrlq;
    }

    public List<CellInfoLtes> getLtelq() {
        return ltelq;
    }

    public void setLtelq(List<CellInfoLtes> ltelq) {
        this.ltelq = ltelq;
    }

    public List<CellInfoCdmas> getCdmalq() {
        return cdmalq;
    }

    public void setCdmalq(List<CellInfoCdmas> cdmalq) {
        this.cdmalq = cdmalq;
    }

    public List<CellInfoGsms> getGsmlq() {
        return gsmlq;
    }

    public void setGsmlq(List<CellInfoGsms> gsmlq) {
        this.gsmlq = gsmlq;
    }

    public List<CellInfoWcdmas> getWcdmalq() {
        return wcdmalq;
    }

    public void setWcdmalq(List<CellInfoWcdmas> wcdmalq) {
        this.wcdmalq = wcdmalq;
    }

    public List<CellInfoNrs> getNrlq() {
        return nrlq;
    }

    public void setNrlq(List<CellInfoNrs> nrlq) {
        this.nrlq = nrlq;
    }
}
