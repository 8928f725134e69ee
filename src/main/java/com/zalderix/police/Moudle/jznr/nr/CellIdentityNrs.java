/*
 * Builds an NR cell identity snapshot from Android's CellIdentityNr together with an MNC string
 * supplied by the caller. The constructor turns the TAC into text, using "-" for the unavailable
 * value. It also pads a one-digit MNC and derives the operator via Utils.getmMnc from that padded
 * MNC. Setters change single fields only.
 */
package com.zalderix.police.Moudle.jznr.nr;

import android.telephony.CellIdentityNr;

import com.zalderix.police.Utils.Utils;

public class CellIdentityNrs {

    private int mPci, mfcn;
    private long mNci;
    private String mMcc, mMnc, mTac;

    private String operator;

    /**
     * The mnc argument replaces anything read from cellIdentityNr. If it is null, padding is
     * skipped and null is passed on to Utils.getmMnc.
     */
    public CellIdentityNrs(CellIdentityNr cellIdentityNr, String mnc) {

        mPci = cellIdentityNr.getPci();
        mfcn = cellIdentityNr.getNrarfcn();
        mNci = cellIdentityNr.getNci();
        // Integer.MAX_VALUE is Android's marker for an unavailable TAC. Storing "-" keeps
        // 2147483647 out of the text form.
        if(cellIdentityNr.getTac() == Integer.MAX_VALUE){
            mTac = "-";
        }else {
            mTac = "" + cellIdentityNr.getTac();
        }
        // On Android, getMccString can return null when the MCC is unknown, and that null is
        // stored as is.
        mMcc = cellIdentityNr.getMccString();
        mMnc = mnc;

        if (mMnc != null && mMnc.trim().length() == 1) {
            mMnc = "0" + mMnc;
        }
        // The lookup uses the padded value, e.g. "1" becomes "01" before Utils.getmMnc sees it.
        operator = Utils.getmMnc(mMnc);

    }

    public String getmMcc() {
        return mMcc;
    }

    public void setmMcc(String mMcc) {
        this.mMcc = mMcc;
    }

    public String getmMnc() {
        return mMnc;
    }

    public void setmMnc(String mMnc) {
        this.mMnc = mMnc;
    }

    public long getmNci() {
        return mNci;
    }

    public void setmNci(long mNci) {
        this.mNci = mNci;
    }

    public int getmPci() {
        return mPci;
    }

    public void setmPci(int mPci) {
        this.mPci = mPci;
    }

    public String getmTac() {
        return mTac;
    }

    public void setmTac(String mTac) {
        this.mTac = mTac;
    }

    public int getMfcn() {
        return mfcn;
    }

    public void setMfcn(int mfcn) {
        this.mfcn = mfcn;
    }

    public String getYys() {
        return operator;
    }

    public void setYys(String operator) {
        this.operator = operator;
    }
}
