package com.zalderix.police.View.poplayouts;

/**
 * One monitored person in the map's side list, as parsed by fastjson from the person list.
 * locationStatus and trackStatus are "0" or "1".
 */
public class PopItemBean {

    private String sensitiveId;
    private String sname;
    private String idcard;
    private String phone;
    private String intime;
    private String glr;
    private String brand;
    private String locationStatus;
    private String trackStatus;
    private String images;
    private Integer onlyGps;

    public String getSensitiveId() {
        return sensitiveId;
    }

    public void setSensitiveId(String sensitiveId) {
        this.sensitiveId = sensitiveId;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getGlr() {
        return glr;
    }

    public void setGlr(String glr) {
        this.glr = glr;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public String getTrackStatus() {
        return trackStatus;
    }

    public void setTrackStatus(String trackStatus) {
        this.trackStatus = trackStatus;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Integer getOnlyGps() {
        return onlyGps;
    }

    public void setOnlyGps(Integer onlyGps) {
        this.onlyGps = onlyGps;
    }
}
