/*
 * Plain holder for one home-menu entry, with every attribute kept as a String and exposed through
 * unchecked getters and setters. Values such as availability, number and times are stored as text
 * and never parsed or validated here. Both constructors start startTime and endTime as empty
 * strings rather than null, while the other fields stay null until set.
 */
package com.zalderix.police.Moudle.firstpage;

public class MenuList {
    private String activityName;
    private String apkurl;
    private String available;
    private String callUrl;
    private String endTime;
    private String kind;
    private String name;
    private String notAvailableImg;
    private String number;
    private String startTime;
    private String pluginName;
    private String pluginVer;
    private String showName;
    private String url;

    /**
     * Leaves every field except startTime and endTime null, so callers reading the other getters
     * must handle null.
     */
    public MenuList() {
        this.startTime = "";
        this.endTime = "";
    }

    /**
     * Takes no start time, so startTime stays "". endTime is first set to "" and then replaced by
     * the argument, which may itself be null.
     */
    public MenuList(String available, String name, String showName, String callUrl, String kind, String activityName, String url, String pluginName, String pluginVer, String apkurl, String notAvailableImg, String number, String endTime) {
        this.startTime = "";
        this.endTime = "";
        this.available = available;
        this.name = name;
        this.showName = showName;
        this.callUrl = callUrl;
        this.kind = kind;
        this.activityName = activityName;
        this.url = url;
        this.pluginName = pluginName;
        this.pluginVer = pluginVer;
        this.apkurl = apkurl;
        this.notAvailableImg = notAvailableImg;
        this.number = number;
        this.endTime = endTime;
    }

    /**
     * Returns "" unless setStartTime was called, because neither constructor assigns a start time.
     */
    public String getStartTime() {
        return this.startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActivityName() {
        return this.activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getPluginName() {
        return this.pluginName;
    }

    public void setPluginName(String pluginName) {
        this.pluginName = pluginName;
    }

    public String getPluginVer() {
        return this.pluginVer;
    }

    public void setPluginVer(String pluginVer) {
        this.pluginVer = pluginVer;
    }

    public String getApkurl() {
        return this.apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShowName() {
        return this.showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    /**
     * Availability is free text, and nothing here restricts it to particular values.
     */
    public void setAvailable(String available) {
        this.available = available;
    }

    public String getAvailable() {
        return this.available;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return this.kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getCallUrl() {
        return this.callUrl;
    }

    public void setNotAvailableImg(String notAvailableImg) {
        this.notAvailableImg = notAvailableImg;
    }

    public String getNotAvailableImg() {
        return this.notAvailableImg;
    }
}
