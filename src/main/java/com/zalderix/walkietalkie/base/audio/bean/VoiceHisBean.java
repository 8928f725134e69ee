package com.zalderix.walkietalkie.base.audio.bean;

/**
 * Plain holder for one voice history record. Setters store values as given with no checks, so any
 * String field may be null. An unset time reads 0 and an unset usertype reads 0. duration is kept
 * as text, not a number, so callers parse it themselves.
 */
public class VoiceHisBean {
    private String content;
    private String duration;
    private String label;
    private String messageid;
    private String messagetype;
    private String phone;
    private String ptname;
    private String roomid;
    private long time;
    private String title;
    private String tx;
    private int usertype;
    private String voiceurl;


    public void setContent(String content) {
        this.content = content;
    }
    public String getContent() {
        return content;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
    public String getDuration() {
        return duration;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    public String getLabel() {
        return label;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }
    public String getMessageid() {
        return messageid;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }
    public String getMessagetype() {
        return messagetype;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getPhone() {
        return phone;
    }

    public void setPtname(String ptname) {
        this.ptname = ptname;
    }
    public String getPtname() {
        return ptname;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }
    public String getRoomid() {
        return roomid;
    }

    public void setTime(long time) {
        this.time = time;
    }
    public long getTime() {
        return time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }
    public String getTx() {
        return tx;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }
    public int getUsertype() {
        return usertype;
    }

    public void setVoiceurl(String voiceurl) {
        this.voiceurl = voiceurl;
    }
    public String getVoiceurl() {
        return voiceurl;
    }

}
