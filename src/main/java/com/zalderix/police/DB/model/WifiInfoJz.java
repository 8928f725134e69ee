/*
 * Serializable record for one observed Wi-Fi access point: MAC, network name, signal, frequency
 * and channel as text, coordinates, capture time, matched task, creator, address, encryption type
 * and operator. It only holds values; unlike JzInfo it does not override equals or hashCode, so
 * two records are equal only when they are the same object.
 */
package com.zalderix.police.DB.model;

import java.io.Serializable;

public class WifiInfoJz implements Serializable {

    /**
     * The full constructor takes id as its first argument, unlike JzInfo, whose constructor never
     * sets it.
     */
    private int id;
    private String mac;//MAC
    private String name;//名称
    /**
     * Kept as text such as "-53", so callers must parse it before any numeric comparison.
     */
    private String strength;//'signal_strength', -53
    private String frequency;
    private String channel;
    private double lon;
    private double lat;
    private String insertTime;
    private String task;//匹配的任务
    private String cjr;//创建人
    private String address;//地址
    private String encryption;//加密方式
    private String operator;

    public WifiInfoJz() {
    }


    /**
     * Sets all 14 fields; several adjacent parameters are Strings, so call sites must keep this
     * exact order.
     */
    public WifiInfoJz(int id, String mac, String name, String strength, String frequency, String channel, double lon, double lat, String insertTime, String task, String cjr, String address, String encryption, String operator) {
        this.id = id;
        this.mac = mac;
        this.name = name;
        this.strength = strength;
        this.frequency = frequency;
        this.channel = channel;
        this.lon = lon;
        this.lat = lat;
        this.insertTime = insertTime;
        this.task = task;
        this.cjr = cjr;
        this.address = address;
        this.encryption = encryption;
        this.operator = operator;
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

    public String getInsertTime() {
        return insertTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getStrength() {
        return strength;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public String getMac() {
        return mac;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getAddress() {
        return address;
    }

    public String getOperator() {
        return operator;
    }

    public String getEncryption() {
        return encryption;
    }

    /**
     * Quotes the String fields and leaves id, lon and lat bare; intended for logs.
     */
    @Override
    public String toString() {
        return "WifiInfoJz{" +
                "id=" + id +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", strength='" + strength + '\'' +
                ", frequency='" + frequency + '\'' +
                ", channel='" + channel + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", insertTime='" + insertTime + '\'' +
                ", task='" + task + '\'' +
                ", cjr='" + cjr + '\'' +
                ", address='" + address + '\'' +
                ", encryption='" + encryption + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}
