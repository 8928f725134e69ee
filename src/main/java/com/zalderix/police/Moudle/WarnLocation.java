package com.zalderix.police.Moudle;

/** getWarnLocation's reply: the address of a warning's coordinates. */
public class WarnLocation {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public DataBean getData() { return data; }

    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String warnAddress;

        public String getWarnAddress() { return warnAddress; }

        public void setWarnAddress(String warnAddress) { this.warnAddress = warnAddress; }
    }
}
