/*
 * Turns an Android CellIdentityGsm into display-ready fields, all in the constructor. Channel
 * number, cell id and area code become strings with "-" for a zero reading. The network code is
 * kept as text and padded to two digits, and yys is looked up from it through Utils.getmMnc.
 */
package com.zalderix.police.Moudle.jznr.gsm;

import android.telephony.CellIdentityGsm;

import com.zalderix.police.Utils.Utils;

public class CellIdentityGsms {
    private int bsic;
    private String fcn;
    private String cid;
    private String lac;
    private int mcc;
    private String mnc;
    private String yys;

    public CellIdentityGsms(CellIdentityGsm cellIdentityGsm) {
        this.bsic = cellIdentityGsm.getBsic();
        // A reported 0 becomes "-"; any other value is its decimal text, so an area code of 4521
        // is stored as "4521". The same rule applies to cid and lac.
        this.fcn = cellIdentityGsm.getArfcn() == 0 ? "-" : cellIdentityGsm.getArfcn() + "";
        this.cid = cellIdentityGsm.getCid() == 0 ? "-" : cellIdentityGsm.getCid() + "";
        this.lac = cellIdentityGsm.getLac() == 0 ? "-" : cellIdentityGsm.getLac() + "";
        this.mcc = cellIdentityGsm.getMcc();
        this.mnc = cellIdentityGsm.getMnc() + "";
        // Runs before the padding below, so Utils.getmMnc sees the unpadded code. An MNC of 1 is
        // looked up as "1" while the stored mnc ends up "01"; longer codes such as "10" are left
        // unchanged.
        this.yys = Utils.getmMnc(mnc);
        if (mnc.trim().length() == 1) {
            mnc = "0" + mnc;
        }

    }

    public String getYys() {
        return yys;
    }

    public void setYys(String yys) {
        this.yys = yys;
    }

    public int getBsic() {
        return bsic;
    }

    public void setBsic(int bsic) {
        this.bsic = bsic;
    }

    public String getFcn() {
        return fcn;
    }

    public void setFcn(String fcn) {
        this.fcn = fcn;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLac() {
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }
}
