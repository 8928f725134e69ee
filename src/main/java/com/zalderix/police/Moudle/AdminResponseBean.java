package com.zalderix.police.Moudle;

import java.util.List;

/** Reply of HOST_USER_ADMIN/queryUserList: the controllers (管控人员) the user may assign. */
public class AdminResponseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public List<DataBean> getData() { return data; }

    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String username;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        public String getUsername() { return username; }

        public void setUsername(String username) { this.username = username; }
    }
}
