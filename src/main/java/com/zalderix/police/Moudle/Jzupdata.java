/*
 * Groups one upload payload: the serving-cell list, the neighbouring-cell list, the Wi-Fi scan
 * list, phone details and an address map. All five are supplied together through the single
 * constructor and can be replaced later through setters. Each field holds the caller's own
 * reference; nothing is copied or checked, so null is accepted anywhere.
 */
package com.zalderix.police.Moudle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Jzupdata {

    private List<CellInfor> nowData;//当前基站基本信息
    private List<CellInfor>nextData;//相邻基站基本信息
   private ArrayList<WifiInfo2>wifiInfo;
   private List<PhoneInfo>phoneInfo;
   /**
    * Both keys and values are plain strings; this class does not define which keys are present.
    */
   private Map<String,String>addressInfo;

    /**
     * This is the only constructor, so every instance needs all five values up front, though any
     * may be null.
     */
    public Jzupdata(List<CellInfor> nowData, List<CellInfor> nextData, ArrayList<WifiInfo2> wifiInfo, List<PhoneInfo> phoneInfo, Map<String, String> addressInfo) {
        this.nowData = nowData;
        this.nextData = nextData;
        this.wifiInfo = wifiInfo;
        this.phoneInfo = phoneInfo;
        this.addressInfo = addressInfo;
    }

    public List<CellInfor> getNowData() {
        return nowData;
    }

    public void setNowData(List<CellInfor> nowData) {
        this.nowData = nowData;
    }

    public List<CellInfor> getNextData() {
        return nextData;
    }

    public void setNextData(List<CellInfor> nextData) {
        this.nextData = nextData;
    }

    public ArrayList<WifiInfo2> getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(ArrayList<WifiInfo2> wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public List<PhoneInfo> getPhoneInfo() {
        return phoneInfo;
    }

    public void setPhoneInfo(List<PhoneInfo> phoneInfo) {
        this.phoneInfo = phoneInfo;
    }

    public Map<String, String> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(Map<String, String> addressInfo) {
        this.addressInfo = addressInfo;
    }
}
