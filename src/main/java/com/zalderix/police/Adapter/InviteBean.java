package com.zalderix.police.Adapter;

import java.io.Serializable;

/** One person the user invited: phone, time and state (2 = completed, else only invited). */
public class InviteBean implements Serializable {
    private String telephone;
    private String time;
    private int state;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
