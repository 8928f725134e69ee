package com.zalderix.police.demon.model;

/**
 * One record for the PC upload: the message (a position or a "#E..." event), the time it was
 * taken, and its state: "0" waiting, "1" being sent, "2" delivered.
 */
public class PositionData {
    private String msg;
    private String optdate;
    private String status;

    public PositionData(String msg, String optdate) {
        this.msg = msg;
        this.optdate = optdate;
        this.status = "0";
    }

    public String getMsg() {
        return msg;
    }

    public String getOptdate() {
        return optdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
