package com.zalderix.police.Moudle;

import java.util.List;

/** Reply of HOST_USER_TYPE: the person types (labels) an archive may have. */
public class PersionTypeResponseBean {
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
        private String personType;

        public String getPersonType() { return personType; }

        public void setPersonType(String personType) { this.personType = personType; }
    }
}
