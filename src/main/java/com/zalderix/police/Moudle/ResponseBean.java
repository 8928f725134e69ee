package com.zalderix.police.Moudle;

/** A reply whose data is one string (HOST_ARCHIVE_INTERVAL: the interval bound to a phone). */
public class ResponseBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }
}
