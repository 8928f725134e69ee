package com.zalderix.police.Moudle;

/**
 * One entry of the home banner list (SpConstant.bannerInfo): type "banner" for the carousels,
 * "popup" for the pop-up ad. checkFlag "1" means the link needs a certified account; isAndroid
 * non-zero means linkUrl names an app screen rather than a web page.
 */
public class BannerGbean {
    private String type;
    private String showUrl;
    private Object checkFlag;
    private int isAndroid;
    private String picUrl;
    private String activityName;
    private String linkUrl;
    private int activityId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public Object getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(Object checkFlag) {
        this.checkFlag = checkFlag;
    }

    public int getIsAndroid() {
        return isAndroid;
    }

    public void setIsAndroid(int isAndroid) {
        this.isAndroid = isAndroid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }
}
