/*
 * Plain record for one observed cell station: location codes, radio readings, position, the task
 * it was matched to, creator and device. Two records are the same station when their lac and cid
 * strings match, whatever the other fields hold. equals and hashCode follow that rule, so
 * hash-based collections keep one entry per lac/cid pair. It is Serializable, so whole records can
 * be passed between components or stored as one object.
 */
package com.zalderix.police.DB.model;

import java.io.Serializable;
import java.util.Objects;

public class JzInfo implements Serializable {
    /**
     * Row identifier; the full constructor leaves it at 0, so it stays 0 until setId is called.
     */
    private int id;
    private String lac;
    private String cid;// cid 小区
    private String bid;
    private String standard;
    private String operator;//运营商
    /**
     * Signal readings (strength, rsrq, sinr) are kept as text, so no unit or range is enforced
     * here.
     */
    private String strength;//信号大小
    private String frequency;//频率
    private String pci;

    /**
     * Longitude and latitude are the only numeric fields besides id and default to 0.0 when not
     * set.
     */
    private double lon;
    private double lat;
    private String insertTime;//创建时间
    private String task;//匹配的任务

    private String cjr;//创建人

    private String mcc;//国家编号
    private String mnc;//运行商
    private String height;//高度
    private String address;//地址
    private String rsrq;

    private String sinr;

    private String band;

    private String zhishi;
    private String phoneid;//设备号

    /**
     * Only lac and cid decide equality. For example, two records with lac "4201" and cid "1234"
     * are equal even when their strength, position or task differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JzInfo jzInfo = (JzInfo) o;
        // The double negation reduces to lac.equals(other.lac) && cid.equals(other.cid); lac and
        // cid of this object are dereferenced, so both must be set before comparing.
        return !(!lac.equals(jzInfo.lac) || !cid.equals(jzInfo.cid));
    }

    /**
     * Hashes the same two fields used by equals, so equal records always land in the same hash
     * bucket; adding a field to one method without the other would break HashSet and HashMap
     * lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(lac, cid);
    }

    public JzInfo() {
    }

    /**
     * Fills every field except id; the argument phoneId is stored into the field phoneid, and the
     * order of the 22 parameters must match the call sites exactly because most of them are
     * Strings.
     */
    public JzInfo(String lac, String cid, String bid, String standard, String operator, String strength, String frequency, String pci, double lon, double lat, String insertTime, String task, String cjr, String mcc, String mnc, String height, String address, String rsrq, String sinr, String band, String zhishi, String phoneId) {
        this.lac = lac;
        this.cid = cid;
        this.bid = bid;
        this.standard = standard;
        this.operator = operator;
        this.strength = strength;
        this.frequency = frequency;
        this.pci = pci;
        this.lon = lon;
        this.lat = lat;
        this.insertTime = insertTime;
        this.task = task;
        this.cjr = cjr;
        this.mcc = mcc;
        this.mnc = mnc;
        this.height = height;
        this.address = address;
        this.rsrq = rsrq;
        this.sinr = sinr;
        this.band = band;
        this.zhishi = zhishi;
        this.phoneid = phoneId;
    }

    public int getId() {
        return id;
    }

    public String getTask() {
        return task;
    }

    public String getCjr() {
        return cjr;
    }

    public String getLac() {
        return lac;
    }

    public String getCid() {
        return cid;
    }

    public String getBid() {
        return bid;
    }

    public String getStandard() {
        return standard;
    }

    public String getOperator() {
        return operator;
    }

    public String getStrength() {
        return strength;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getPci() {
        return pci;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSinr(String sinr) {
        this.sinr = sinr;
    }

    public void setBand(String band) {
        this.band = band;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setPhoneid(String phoneId) {
        this.phoneid = phoneId;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public void setZhishi(String zhishi) {
        this.zhishi = zhishi;
    }

    public String getAddress() {
        return address;
    }

    public String getBand() {
        return band;
    }

    public String getHeight() {
        return height;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getPhoneid() {
        return phoneid;
    }

    public String getRsrq() {
        return rsrq;
    }

    public String getSinr() {
        return sinr;
    }

    public String getZhishi() {
        return zhishi;
    }

    /**
     * Lists every field, quoting the String ones and leaving id, lon and lat unquoted; useful for
     * logs only, since nothing here parses it back.
     */
    @Override
    public String toString() {
        return "JzInfo{" +
                "id=" + id +
                ", lac='" + lac + '\'' +
                ", cid='" + cid + '\'' +
                ", bid='" + bid + '\'' +
                ", standard='" + standard + '\'' +
                ", operator='" + operator + '\'' +
                ", strength='" + strength + '\'' +
                ", frequency='" + frequency + '\'' +
                ", pci='" + pci + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", insertTime='" + insertTime + '\'' +
                ", task='" + task + '\'' +
                ", cjr='" + cjr + '\'' +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", height='" + height + '\'' +
                ", address='" + address + '\'' +
                ", rsrq='" + rsrq + '\'' +
                ", sinr='" + sinr + '\'' +
                ", band='" + band + '\'' +
                ", zhishi='" + zhishi + '\'' +
                ", phoneid='" + phoneid + '\'' +
                '}';
    }
}
