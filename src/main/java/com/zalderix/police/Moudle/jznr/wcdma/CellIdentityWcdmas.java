/*
 * Copies a WCDMA cell's identity from Android's CellIdentityWcdma into plain fields, including
 * PSC, MCC, CID, LAC, UARFCN and a text MNC. It reads the combined operator code only on Android P
 * or later and falls back to an empty string below that. It pads a one-digit MNC to two digits and
 * then derives the operator from that padded value with Utils.getmMnc. Setters overwrite single
 * fields without recomputing.
 */
package com.zalderix.police.Moudle.jznr.wcdma;

import android.os.Build;
import android.telephony.CellIdentityWcdma;

import com.zalderix.police.Utils.Utils;

public class CellIdentityWcdmas {

    private int psc, mcc, cid, lac, fcn;
    /**
     * This field is empty on devices below Android P, so it is never null after construction.
     */
    private String MobileNetworkOperator;
    private String mnc;

    private String operator;

    public CellIdentityWcdmas(CellIdentityWcdma cellIdentityWcdma) {
        psc = cellIdentityWcdma.getPsc();
        mcc = cellIdentityWcdma.getMcc();
        cid = cellIdentityWcdma.getCid();
        lac = cellIdentityWcdma.getLac();
        // The int MNC is turned into decimal text. The unavailable value Integer.MAX_VALUE becomes
        // ten digits and skips padding.
        mnc = cellIdentityWcdma.getMnc() + "";
        fcn = cellIdentityWcdma.getUarfcn();
        // getMobileNetworkOperator exists only from API level 28, so older devices take the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MobileNetworkOperator = MobileNetworkOperator = cellIdentityWcdma.getMobileNetworkOperator();
        }else {
            MobileNetworkOperator = "";
        }
        // Padding must happen before the lookup below, e.g. MNC 1 reaches Utils.getmMnc as "01".
        if (mnc.trim().length() == 1) {
            mnc = "0" + mnc;
        }
        operator = Utils.getmMnc(mnc);
    }


    public int getPsc() {
        return psc;
    }

    public void setPsc(int psc) {
        this.psc = psc;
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

    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getFcn() {
        return fcn;
    }

    public void setFcn(int fcn) {
        this.fcn = fcn;
    }

    public String getMobileNetworkOperator() {
        return MobileNetworkOperator;
    }

    public void setMobileNetworkOperator(String mobileNetworkOperator) {
        this.MobileNetworkOperator = mobileNetworkOperator;
    }

    public String getYys() {
        return operator;
    }

    /**
     * The operator value can be overwritten freely; setMnc does not refresh it, so the two can
     * drift apart.
     */
    public void setYys(String operator) {
        this.operator = operator;
    }
}
