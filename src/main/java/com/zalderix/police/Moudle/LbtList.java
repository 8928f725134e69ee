/*
 * Holds one banner entry: display text, image URL, jump target, the start and end colours of its
 * gradient background, a title, a platform flag, an activity id and a check value. It has only
 * getters and setters.
 */
package com.zalderix.police.Moudle;

public class LbtList {
    private  String callUrl;//跳转地址
    private String name;//banner显示文字
    private String url;//图片url
    private String colors;//banner背景渐变开始
    private String colore;//banner背景渐变结束
    /**
     * Defaults to false until setIsAndroid is called.
     */
    private boolean isAndroid;
    private String showName;//标题
    /**
     * activityId starts at 0 and check at "0", so an entry whose values were never set reads 0 and
     * "0" rather than null, unlike the other string fields, which start null.
     */
    private int activityId=0;
    private String check="0";

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean getIsAndroid() {
        return isAndroid;
    }

    public void setIsAndroid(boolean android) {
        isAndroid = android;
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public String getColore() {
        return colore;
    }

    public void setColore(String colore) {
        this.colore = colore;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
