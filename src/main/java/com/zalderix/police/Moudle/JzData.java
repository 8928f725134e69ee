/*
 * Holds one upload record of cell-tower, Wi-Fi and location readings together with phone details,
 * kept as plain serializable fields with getters and setters and no logic of its own. Five
 * constructors fill different subsets: the widest adds the structured lists now and wifis, another
 * adds province, city and county, one sets only the radio strings, and one sets only the location
 * strings. Any field a constructor does not set stays null until a setter fills it. Java
 * serialization only succeeds if every non-transient field value, including the list elements, is
 * itself serializable.
 */
package com.zalderix.police.Moudle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 基站上传数据
 */
public class JzData implements Serializable {

    private int id;
    /**
     * name and phonenum are filled only through their setters; no constructor sets them, and they
     * are separate from the phone field.
     */
    private String name;
    private String phonenum;
    private String cellinfor;//移动通信制式基站信息
    private String cellinforCdma;//CDMA制式的基站信息
    private String cellinforWcdma;//WCDMA制式的基站信息
    private String cellinforGsm;//GSM制式的基站信息
    private String scanwifiinfo;//wifi信息
    private String address;//定位地址
    /**
     * Longitude and latitude are kept as strings, so any numeric use must parse them first.
     */
    private String jd;//经度
    private String wd;//纬度
    private String jqd;//精确度
    private String dwtype;//定位类型
    private String phone;//手机号码
    private String imei;//IMEI
    private String nowdata;//采集时间
    private String date;
    private String zhishi;//手机类型
    private String zjz;
    private String province;//省
    private String city;//市
    private String county;//县级

    /**
     * Structured cell entries, set only by the widest constructor or setNow; every other
     * constructor leaves this null.
     */
    private  List<CellInfor> now;

   /**
    * Declared as ArrayList rather than List, so setWifis and the matching constructor accept only
    * an ArrayList.
    */
   private ArrayList<WifiInfo2> wifis;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNowdata() {
        return nowdata;
    }

    public void setNowdata(String nowdata) {
        this.nowdata = nowdata;
    }

    public String getCellinfor() {
        return cellinfor;
    }


    public void setCellinfor(String cellinfor) {
        this.cellinfor = cellinfor;
    }

    /**
     * The three per-standard cell accessors use a lower-case letter after get/set, so callers must
     * use exactly this spelling.
     */
    public String getcellinforCdma() {
        return cellinforCdma;
    }


    public void setcellinforCdma(String cellinfor) {
        this.cellinforCdma = cellinfor;
    }

    public String getcellinforWcdma() {
        return cellinforWcdma;
    }


    public void setcellinforWcdma(String cellinfor) {
        this.cellinforWcdma = cellinfor;
    }

    public String getcellinforGsm() {
        return cellinforGsm;
    }

    public void setcellinforGsm(String cellinfor) {
        this.cellinforGsm = cellinfor;
    }


    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setWifis(ArrayList<WifiInfo2> wifis) {
        this.wifis = wifis;
    }

    public void setNow(List<CellInfor> now) {
        this.now = now;
    }

    public List<CellInfor> getNow() {
        return now;
    }



    public ArrayList<WifiInfo2> getWifis() {
        return wifis;
    }

    /**
     * All parameters are positional and nearly all are Strings, so swapped arguments still
     * compile; the order is phone, imei, nowdata, the four cell strings, date, address, jd, wd,
     * jqd, dwtype, zhishi, scanwifiinfo, zjz, then the two lists. province, city and county stay
     * null.
     */
    public JzData(String phone, String imei, String nowdata, String cellinfor,String cellinforCdma,String cellinforWcdma,String cellinforGsm,
                  String date, String address, String jd, String wd,String jqd,String dwtype,String zhishi,String scanwifiinfo,String zjz,List<CellInfor> now,ArrayList<WifiInfo2> wifis) {
        this.phone = phone;
        this.imei = imei;
        this.nowdata = nowdata;
        this.cellinfor = cellinfor;
        this.cellinforCdma = cellinforCdma;
        this.cellinforWcdma = cellinforWcdma;
        this.cellinforGsm = cellinforGsm;
        this.date = date;
        this.address = address;
        this.jd = jd;
        this.wd = wd;
        this.jqd=jqd;
        this.dwtype=dwtype;
        this.zhishi=zhishi;
        this.scanwifiinfo=scanwifiinfo;
        this.zjz=zjz;
        this.now = now;
        this.wifis = wifis;
    }


    /**
     * Same order as the widest constructor without the two lists, so now and wifis stay null.
     */
    public JzData(String phone, String imei, String nowdata, String cellinfor,String cellinforCdma,String cellinforWcdma,String cellinforGsm,
                  String date, String address, String jd, String wd,String jqd,String dwtype,String zhishi,String scanwifiinfo,String zjz) {
        this.phone = phone;
        this.imei = imei;
        this.nowdata = nowdata;
        this.cellinfor = cellinfor;
        this.cellinforCdma = cellinforCdma;
        this.cellinforWcdma = cellinforWcdma;
        this.cellinforGsm = cellinforGsm;
        this.date = date;
        this.address = address;
        this.jd = jd;
        this.wd = wd;
        this.jqd=jqd;
        this.dwtype=dwtype;
        this.zhishi=zhishi;
        this.scanwifiinfo=scanwifiinfo;
        this.zjz=zjz;
    }

    /**
     * Inserts province, city and county between date and address; the two lists stay null.
     */
    public JzData(String phone, String imei, String nowdata, String cellinfor,String cellinforCdma,String cellinforWcdma,String cellinforGsm,
                  String date, String province,String city,String county, String address, String jd, String wd,String jqd,String dwtype,String zhishi,String scanwifiinfo,String zjz) {
        this.phone = phone;
        this.imei = imei;
        this.nowdata = nowdata;
        this.cellinfor = cellinfor;
        this.cellinforCdma = cellinforCdma;
        this.cellinforWcdma = cellinforWcdma;
        this.cellinforGsm = cellinforGsm;
        this.date = date;
        this.province=province;
        this.city=city;
        this.county=county;
        this.address = address;
        this.jd = jd;
        this.wd = wd;
        this.jqd=jqd;
        this.dwtype=dwtype;
        this.zhishi=zhishi;
        this.scanwifiinfo=scanwifiinfo;
        this.zjz=zjz;
    }

    /**
     * Sets only the four cell strings and the Wi-Fi scan text; all location and phone fields stay
     * null.
     */
    public JzData(String cellinfor,String cellinforCdma,String cellinforWcdma,String cellinforGsm,String scanwifiinfo) {
        this.cellinfor = cellinfor;
        this.cellinforCdma = cellinforCdma;
        this.cellinforWcdma = cellinforWcdma;
        this.cellinforGsm = cellinforGsm;
        this.scanwifiinfo=scanwifiinfo;
    }

    /**
     * Sets only the address, coordinates, accuracy and location type strings; all other fields
     * stay null.
     */
    public JzData(String address, String jd, String wd,String jqd,String dwtype,int id) {
        this.address = address;
        this.jd = jd;
        this.wd = wd;
        this.jqd=jqd;
        this.dwtype=dwtype;
    }

    public String getZjz() {
        return zjz;
    }

    public void setZjz(String zjz) {
        this.zjz = zjz;
    }

    public String getJqd() {
        return jqd;
    }

    public void setJqd(String jqd) {
        this.jqd = jqd;
    }

    public String getDwtype() {
        return dwtype;
    }

    public void setDwtype(String dwtype) {
        this.dwtype = dwtype;
    }

    public String getZhishi() {
        return zhishi;
    }

    public void setZhishi(String zhishi) {
        this.zhishi = zhishi;
    }

    /**
     * Leaves every field null so the object can be built step by step through the setters.
     */
    public JzData() {

    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }



    public String getScanwifiinfo() {
        return scanwifiinfo;
    }

    public void setScanwifiinfo(String scanwifiinfo) {
        this.scanwifiinfo = scanwifiinfo;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }
}
