package com.zalderix.walkietalkie.base.audio.bean;

/**
 * One message of the walkie-talkie's UDP protocol: text lines `key:value` (AudioRecordClient.encode /
 * decoder) and, for voice, the `f` header followed by one Opus frame in {@link #getByts()}.
 */
public class UdpTurnMsg {

    private String a;
    private String r;
    private String channel;
    private String deviceID;
    private String petname;
    private String account;
    private String pwd;
    private String lastchannel;
    private String label;
    private String owner;
    private String ownerid;
    private String roomid;
    private String roomname;
    private String roomothid;
    private String latlon;
    private String number;
    private String f;
    private String n;
    private String m;
    private String csize;
    private String errormsg;
    /** Member role in the room; null leaves the line out of the message. */
    private Integer role;
    /** Voice payload after the header line. */
    private byte[] byts;
    /** A voice frame: the `f` line goes first and {@link #byts} follows the text. */
    private boolean forward;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getPetname() {
        return petname;
    }

    public void setPetname(String petname) {
        this.petname = petname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getLastchannel() {
        return lastchannel;
    }

    public void setLastchannel(String lastchannel) {
        this.lastchannel = lastchannel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerid() {
        return ownerid;
    }

    public void setOwnerid(String ownerid) {
        this.ownerid = ownerid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getRoomothid() {
        return roomothid;
    }

    public void setRoomothid(String roomothid) {
        this.roomothid = roomothid;
    }

    public String getLatlon() {
        return latlon;
    }

    public void setLatlon(String latlon) {
        this.latlon = latlon;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getCsize() {
        return csize;
    }

    public void setCsize(String csize) {
        this.csize = csize;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public byte[] getByts() {
        return byts;
    }

    public void setByts(byte[] byts) {
        this.byts = byts;
    }

    public boolean isForward() {
        return forward;
    }

    /** The same flag as {@link #isForward()}, for Kotlin's `msg.forward` property syntax. */
    public boolean getForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }
}
