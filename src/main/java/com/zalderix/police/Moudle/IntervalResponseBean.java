package com.zalderix.police.Moudle;

import java.util.List;

/** Reply of HOST_INTERVAL: the location-report intervals (minutes) to choose from. */
public class IntervalResponseBean {
    private int code;
    private String msg;
    private List<String> data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<String> getData() { return data; }

    public void setData(List<String> data) { this.data = data; }
}
