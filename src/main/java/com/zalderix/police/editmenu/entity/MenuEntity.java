package com.zalderix.police.editmenu.entity;

/** One cell of the menu badge grid: its title, badge count ("0": none) and mipmap icon name. */
public class MenuEntity {
    private String title;
    private String num;
    private String ico;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
