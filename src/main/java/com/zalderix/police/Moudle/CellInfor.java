/*
 * Display-ready model of one serving or neighbour cell. Raw codes are stored as text and cleaned
 * up in the getters, which show "-" for missing, oversized or MAX_VALUE readings. The constructors
 * and setmMnc derive the plmn code from the network code, and the LTE constructor also derives the
 * band from the EARFCN. getmMnc turns the network code plus plmn into a carrier name. The
 * numeric-range constants used by the band lookup are ordinary instance fields, so each object
 * carries its own copy.
 */
package com.zalderix.police.Moudle;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class CellInfor implements Serializable {
    private boolean registered = false;
    private String yys = "";//运营商
    private String sid = "";   //SID    cdma
    private String enb = "";   //EnodeB    lte
    private String cellid = "";//CellID
    private String pci = "";
    private String arfcn = "";
    private String cid = "";
    private String tac = "";
    private String lac = "";
    private String rsrp = "";

    private String lat = "";
    private String lng = "";
    private String mMnc = "";
    private String plmn = "";//移动国家代码（中国的为460）和移动网号

    private String time = "";
    private String band = "";

    private String operator = "";//运营商名字
    private String mcc = "";//移动国家代码（中国的为460）
    private String mnc = "";//移动网号
    private String type = "";//哪一代网络 GSM CDMA WCDMA LTE
    private String signalStrength = "";

    private String psc = "";
    private String rsrq = "";
    private String rssnr = "";
    private String ci = "";
    private String bid = "";
    /**
     * Inclusive EARFCN bounds for the band lookup in the LTE constructor; gaps between consecutive
     * pairs, such as 600 to 1199, map to band "0".
     */
    private double d0 = 0;
    private double d599 = 599;
    private double d1200 = 1200;
    private double d1949 = 1949;
    private double d1950 = 1950;
    private double d2399 = 2399;
    private double d2400 = 2400;
    private double d2649 = 2649;
    private double d2650 = 2650;
    private double d2749 = 2749;
    private double d2750 = 2750;
    private double d3449 = 3449;
    private double d3450 = 3450;
    private double d3799 = 3799;
    private double d36000 = 36000;
    private double d36199 = 36199;
    private double d36200 = 36200;
    private double d36349 = 36349;
    private double d37750 = 37750;
    private double d38249 = 38249;
    private double d38250 = 38250;
    private double d38649 = 38649;
    private double d38650 = 38650;
    private double d39649 = 39649;
    private double d39650 = 39650;
    private double d41589 = 41589;
    private double d41590 = 41590;
    private double d43589 = 43589;
    private double d43590 = 43590;
    private double d45589 = 45589;
    private String num0 = "0";
    private String num1 = "1";
    private String num2 = "2";
    private String num3 = "3";
    private String num11 = "11";
    /**
     * Length limit used by several getters: a value longer than six characters is shown as "-".
     */
    private int int6 = 6;
    private String picAdd = "";

    public CellInfor() {
        band = "";
    }

    /**
     * The Objects.isNull check guards only the plmn mapping. "0" gives "46000", "1" gives "46001",
     * and "2", "11" and "3" give "46011"; anything else, or null, leaves plmn empty.
     */
    public CellInfor(String mMnc, String lac, String cid, String strength, String lat, String lng) {
        this.cid = cid;
        this.lac = lac;
        this.lat = lat;
        this.rsrp = strength;
        this.lng = lng;
        this.mMnc = mMnc;
        if (Objects.isNull(mMnc)) {
            plmn = "";
        } else if (num0.equals(mMnc)) {
            plmn = "46000";
        } else if (num1.equals(mMnc)) {
            plmn = "46001";
        } else if (num2.equals(mMnc) || num11.equals(mMnc) || num3.equals(mMnc)) {
            plmn = "46011";
        } else {
            plmn = "";
        }
    }

    /**
     * cellInfoLte is the network code: it goes into mMnc, and tac is copied into lac so getLac
     * works for LTE cells too.
     */
    public CellInfor(String pci, String earfcn, String tac, String rsrp, String cellInfoLte, String cellId, String cqi, String rsrq, String rssnr, String ci) {
        this.pci = pci;
        this.cid = cellId;
        this.arfcn = earfcn;
        this.tac = tac;
        this.lac = tac;
        this.rsrp = rsrp;
        this.mMnc = cellInfoLte;
        // mMnc was just set from cellInfoLte, so mnc receives the same value; swapping these two
        // lines would copy the old empty value instead.
        this.mnc = mMnc;
        this.rsrq = rsrq;
        this.rssnr = rssnr;
        this.ci = ci;
        // Must run after pci is assigned, because getPciAdd reads the pci field.
        this.picAdd = getPciAdd();

        // Unlike the other constructor and setmMnc, this mapping also accepts two-digit forms and
        // treats "2" and "02" as "46000" rather than "46011".
        if (StringUtils.isEmpty(cellInfoLte)) {
            plmn = "";
        } else if (
                "2".equals(cellInfoLte)
                        ||
                        "0".equals(cellInfoLte)
                        ||
                        "00".equals(cellInfoLte)
                        ||
                        "02".equals(cellInfoLte)
        ) {
            plmn = "46000";
        } else if (
                "1".equals(cellInfoLte)
                        ||
                        "01".equals(cellInfoLte)
        ) {
            plmn = "46001";
        } else if (
                "03".equals(cellInfoLte)
                        ||
                        "11".equals(cellInfoLte)
                        ||
                        "3".equals(cellInfoLte)
        ) {
            plmn = "46011";
        } else {
            plmn = "";
        }
        // LTE band from the EARFCN range
        double bian = 0;
        try {
            // Example: an earfcn of "1300" parses to 1300.0, falls in 1200–1949 and gives band
            // "3"; "38400" gives band "39".
            bian = Double.parseDouble(earfcn);
        } catch (NumberFormatException e) {
            // An unparseable earfcn leaves bian at 0, which lies in the first range, so such a
            // cell is labelled band "1", not "0".
            bian = 0;
        }
        if ((bian >= d0) && (bian <= d599)) {
            band = num1;
        } else if ((bian >= d1200) && (bian <= d1949)) {
            band = num3;
        } else if ((bian >= d1950) && (bian <= d2399)) {
            band = "4";
        } else if ((bian >= d2400) && (bian <= d2649)) {
            band = "5";
        } else if ((bian >= d2650) && (bian <= d2749)) {
            band = "6";
        } else if ((bian >= d2750) && (bian <= d3449)) {
            band = "7";
        } else if ((bian >= d3450) && (bian <= d3799)) {
            band = "8";
        } else if ((bian >= d36000) && (bian <= d36199)) {
            band = "33";
        } else if ((bian >= d36200) && (bian <= d36349)) {
            band = "34";
        } else if ((bian >= d37750) && (bian <= d38249)) {
            band = "38";
        } else if ((bian >= d38250) && (bian <= d38649)) {
            band = "39";
        } else if ((bian >= d38650) && (bian <= d39649)) {
            band = "40";
        } else if ((bian >= d39650) && (bian <= d41589)) {
            band = "41";
        } else if ((bian >= d41590) && (bian <= d43589)) {
            band = "42";
        } else if ((!(bian < d43590)) && (!(bian > d45589))) {
            band = "43";
        } else {
            // Reached for values in the gaps between ranges, below 0, above 45589, or fractional
            // values between a range end and the next start, such as 599.5.
            band = "0";
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public String getYys() {
        return yys;
    }

    public void setYys(String yys) {
        this.yys = yys;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getEnb() {
        return enb;
    }

    public void setEnb(String enb) {
        this.enb = enb;
    }

    public String getCellid() {
        return cellid;
    }

    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * A pci longer than six characters is shown as "-"; a null pci is returned as null.
     */
    public String getPci() {
        if (!Objects.isNull(pci) && (pci.length() > int6)) {
            return "-";
        }
        return pci;
    }

    /**
     * Returns pci plus one as text, for example "123" becomes "124". A pci longer than six
     * characters gives "-". A value that is not a number, or is null, makes parseInt throw
     * NumberFormatException, so the result is "100".
     */
    public String getPciAdd() {
        if (!Objects.isNull(pci) && pci.length() > int6) {
            return "-";
        }
        int pciadd = 100;
        try {
            pciadd = Integer.parseInt(pci) + 1;
        } catch (NumberFormatException e) {
            pciadd = 100;
        }
        return "" + pciadd;
    }


    /**
     * Null, empty, and "2147483647" (Integer.MAX_VALUE) all become "-".
     */
    public String getTac() {
        if (Objects.isNull(tac)) {
            return "-";
        }
        if (tac.equals("2147483647")) {
            return "-";
        }
        if ("".equals(tac)) {
            return "-";
        }
        return tac;
    }

    /**
     * Unlike getTac, an empty lac is returned as "" rather than "-".
     */
    public String getLac() {
        if (Objects.isNull(lac)) {
            return "-";
        }
        if (lac.equals("2147483647")) {
            return "-";
        }
        return lac;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public String getCid() {

        if (Objects.isNull(cid)) {
            return "-";
        }
        // Null values and values longer than six characters are both shown as "-".
        if (cid.length() > int6) {
            return "-";
        }
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPlmn() {
        return plmn;
    }

    public void setPlmn(String plmn) {
        this.plmn = plmn;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    /**
     * Keeps picAdd in step with the new pci.
     */
    public void setPci(String pci) {
        this.pci = pci;
        this.picAdd = getPciAdd();
    }

    public String getRsrp() {
        if (Objects.isNull(rsrp)) {
            return "-";
        }
        if (rsrp.length() > int6) {
            return "-";
        }
        return rsrp;
    }

    /**
     * The checks run in order, and the first match returns. Empty gives "-". "0" and "00" give one
     * carrier name, and "1" gives another. A value that already contains the carrier prefix is
     * returned unchanged. "2" gives the first name only when plmn is "46000". Otherwise "2", "11"
     * or "3" give a third name, and anything else gives "-".
     */
    public String getmMnc() {
        String ss = "-";
        if (StringUtils.isEmpty(mMnc)) {
            return ss;
        }
        if (num0.equals(mMnc)) {
            ss = "中国移动";
            return ss;
        }
        if ("00".equals(mMnc)) {
            ss = "中国移动";
            return ss;

        }
        if (num1.equals(mMnc)) {
            ss = "中国联通";
            return ss;

        }
        if (mMnc.contains("中国")) {
            return mMnc;
        }
        // plmn is "46000" for "2" only when it was set by the LTE constructor; after setmMnc("2")
        // plmn is "46011", so the third name is returned.
        if (num2.equals(mMnc) && "46000".equals(plmn)) {
            ss = "中国移动";
        } else if (num2.equals(mMnc) || num11.equals(mMnc) || num3.equals(mMnc)) {
            ss = "中国电信";
        }
        return ss;

    }

    /**
     * Recomputes plmn with the same single-digit mapping as the location constructor, so it
     * overrides the two-digit mapping set by the LTE constructor.
     */
    public void setmMnc(String mMnc) {
        this.mMnc = mMnc;
        if (StringUtils.isEmpty(mMnc)) {
            plmn = "";
        } else if (num0.equals(mMnc)) {
            plmn = "46000";
        } else if (num1.equals(mMnc)) {
            plmn = "46001";
        } else if (num2.equals(mMnc) || num11.equals(mMnc) || num3.equals(mMnc)) {
            plmn = "46011";
        } else {
            plmn = "";
        }
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public String getArfcn() {
        // A null arfcn is returned as null; only values longer than six characters become "-".
        if (!Objects.isNull(arfcn) && arfcn.length() > int6) {
            return "-";
        }
        return arfcn;
    }

    public String getBand() {
        return band;
    }

    /**
     * Overwrites the band derived from the EARFCN; setArfcn does not recompute band.
     */
    public void setBand(String band) {
        this.band = band;
    }

    public void setArfcn(String arfcn) {
        this.arfcn = arfcn;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getRssnr() {
        return rssnr;
    }

    public void setRssnr(String rssnr) {
        this.rssnr = rssnr;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMnc() {
        return mnc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }
}
