package com.zalderix.police.Moudle;

/** Reply of the archive add/update: code, msg and data.msg (e.g. "添加成功"). */
public class BaseResponseBean {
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
        private String msg;

        public String getMsg() { return msg; }

        public void setMsg(String msg) { this.msg = msg; }
    }
}
