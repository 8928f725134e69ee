/*
 * Copies one LTE cell's identity out of Android's CellIdentityLte into plain fields when the
 * object is built, so later reads never go back to the platform object. The constructor also
 * derives two values once: a two-digit MNC string and an operator value taken from Utils.getmMnc.
 * Setters only overwrite single fields and never recompute either derived value.
 */
package com.zalderix.police.Moudle.jznr.lte;

import android.telephony.CellIdentityLte;

import com.zalderix.police.Utils.Utils;

public class CellIdentityLtes {

    private int mMcc, mCi, mPci, mTac, mEarfcn;
    private String mMnc;

    private String operator;

    public CellIdentityLtes(CellIdentityLte cellIdentityLte) {
        mMcc = cellIdentityLte.getMcc();
        // The int MNC becomes decimal text. The unavailable value Integer.MAX_VALUE turns into ten
        // digits, so it is never padded.
        mMnc = cellIdentityLte.getMnc() + "";
        mCi = cellIdentityLte.getCi();
        mPci = cellIdentityLte.getPci();
        mTac = cellIdentityLte.getTac();
        mEarfcn = cellIdentityLte.getEarfcn();

        // A one-digit MNC is left-padded so it reads as two digits, e.g. MNC 1 gives "01"; two-
        // and three-digit values are kept unchanged.
        if (mMnc.trim().length() == 1) {
            mMnc = "0" + mMnc;
        }

        // The operator lookup is given the raw, unpadded MNC text, so for MNC 1 Utils.getmMnc
        // receives "1" while getmMnc() returns "01".
        operator = Utils.getmMnc(String.valueOf(cellIdentityLte.getMnc()));
    }


    public String getYys() {
        return operator;
    }

    public void setYys(String operator) {
        this.operator = operator;
    }

    public int getmMcc() {
        return mMcc;
    }

    public void setmMcc(int mMcc) {
        this.mMcc = mMcc;
    }

    public String getmMnc() {
        return mMnc;
    }

    public void setmMnc(String mMnc) {
        this.mMnc = mMnc;
    }

    public int getmCi() {
        return mCi;
    }

    public void setmCi(int mCi) {
        this.mCi = mCi;
    }

    public int getmPci() {
        return mPci;
    }

    public void setmPci(int mPci) {
        this.mPci = mPci;
    }

    public int getmTac() {
        return mTac;
    }

    public void setmTac(int mTac) {
        this.mTac = mTac;
    }

    public int getmEarfcn() {
        return mEarfcn;
    }

    public void setmEarfcn(int mEarfcn) {
        this.mEarfcn = mEarfcn;
    }
}
