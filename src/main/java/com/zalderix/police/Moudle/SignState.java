package com.zalderix.police.Moudle;

import java.util.List;

/** queryLocation's reply: the target's latest positions, drawn as markers by SensitiveMapsActivity. */
public class SignState {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    /** One marker row: a position with the person's name and online state. */
    public static class DataBean extends UserLocalGpsBean.DataBean.PointBean {
        private String name;
        private String linestate;

        public String getName() { return name; }

        public void setName(String name) { this.name = name; }

        public String getLinestate() { return linestate; }

        public void setLinestate(String linestate) { this.linestate = linestate; }
    }
}
