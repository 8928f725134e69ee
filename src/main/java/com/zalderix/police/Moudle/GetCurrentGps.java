package com.zalderix.police.Moudle;

/** getCurrentLocation's reply: whether the position comes through the pass-through subscription (flag). */
public class GetCurrentGps {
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
        private boolean flag;

        public boolean isFlag() { return flag; }

        public void setFlag(boolean flag) { this.flag = flag; }
    }
}
