package com.zalderix.police.Moudle;

/** Reply of mapAnalysis/msgDetectPermission: whether the SMS detection was subscribed. */
public class SmsRequest {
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
        private boolean msgSubscribeFlag;

        public boolean isMsgSubscribeFlag() { return msgSubscribeFlag; }

        public void setMsgSubscribeFlag(boolean msgSubscribeFlag) { this.msgSubscribeFlag = msgSubscribeFlag; }
    }
}
