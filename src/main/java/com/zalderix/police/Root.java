/*
 * Plain container grouping several lists of Moudle types with a single Wjdc, a single Ganwimg and
 * a numberList string, each read and written through a getter and setter. No constructor or setter
 * fills defaults, so every field is null until set, and readers must handle null lists. Two
 * accessor pairs, getSbtj/setSbtj and getSbtjs/setSbtjs, read and write the same sbtj field.
 */
package com.zalderix.police;

import com.zalderix.police.Moudle.Ganwimg;
import com.zalderix.police.Moudle.Ggimg;
import com.zalderix.police.Moudle.LbtList;
import com.zalderix.police.Moudle.MsgList;
import com.zalderix.police.Moudle.Sbtj;
import com.zalderix.police.Moudle.TCgg;
import com.zalderix.police.Moudle.Wjdc;
import com.zalderix.police.Moudle.YBgg;
import com.zalderix.police.Moudle.firstpage.MenuList;

import java.util.List;

public class Root {
    /**
     * Most fields reuse their element type's name; Java keeps variable and type names apart, so
     * LbtList in a type position still means the class.
     */
    private List<LbtList> LbtList;
    private List<MsgList> MsgList;
    private List<TCgg> TCgg;
    /**
     * The field and getter are spelled GGimg while the element type is Ggimg.
     */
    private List<Ggimg> GGimg;
    private List<Sbtj> sbtj;
    private Wjdc wjdc;
    private List<YBgg> YBgg;
    private Ganwimg ganwimg;
    private List<com.zalderix.police.Moudle.Chajian> chajian;
    /**
     * Unlike its name suggests, this is a single String, not a List.
     */
    private String numberList;
    private List<MenuList> MenuList;

    public Wjdc getWjdc() {
        return wjdc;
    }

    public java.util.List<com.zalderix.police.Moudle.YBgg> getYBgg() {
        return YBgg;
    }

    public void setYBgg(java.util.List<com.zalderix.police.Moudle.YBgg> YBgg) {
        this.YBgg = YBgg;
    }

    public void setWjdc(Wjdc wjdc) {
        this.wjdc = wjdc;
    }

    public java.util.List<com.zalderix.police.Moudle.MsgList> getMsgList() {
        return MsgList;
    }

    public void setMsgList(java.util.List<com.zalderix.police.Moudle.MsgList> msgList) {
        this.MsgList = msgList;
    }

    public java.util.List<com.zalderix.police.Moudle.TCgg> getTCgg() {
        return TCgg;
    }

    public void setTCgg(java.util.List<com.zalderix.police.Moudle.TCgg> TCgg) {
        this.TCgg = TCgg;
    }

    public java.util.List<com.zalderix.police.Moudle.LbtList> getLbtList() {
        return LbtList;
    }

    public void setLbtList(java.util.List<com.zalderix.police.Moudle.LbtList> lbtList) {
        this.LbtList = lbtList;
    }

    public java.util.List<com.zalderix.police.Moudle.Ggimg> getGGimg() {
        return GGimg;
    }

    public void setGGimg(java.util.List<com.zalderix.police.Moudle.Ggimg> GGimg) {
        this.GGimg = GGimg;
    }

    /**
     * Reads the same field as getSbtjs below.
     */
    public java.util.List<Sbtj> getSbtj() {
        return sbtj;
    }

    /**
     * Writes the same field as setSbtjs, so whichever is called last wins.
     */
    public void setSbtj(java.util.List<com.zalderix.police.Moudle.Sbtj> sbtj) {
        this.sbtj = sbtj;
    }

    public com.zalderix.police.Moudle.Ganwimg getGanwimg() {
        return ganwimg;
    }

    /**
     * The parameter is named ganwimg1, so no "this." is needed to reach the field.
     */
    public void setGanwimg(com.zalderix.police.Moudle.Ganwimg ganwimg1) {
        ganwimg = ganwimg1;
    }

    public void setChajian(List<com.zalderix.police.Moudle.Chajian> chajian) {
        this.chajian = chajian;
    }

    public List<com.zalderix.police.Moudle.Chajian> getChajian() {
        return chajian;
    }

    public String getNumberList() {
        return numberList;
    }

    public void setNumberList(String numberList) {
        this.numberList = numberList;
    }

    public java.util.List<com.zalderix.police.Moudle.firstpage.MenuList> getMenuList() {
        return MenuList;
    }

    public void setMenuList(java.util.List<com.zalderix.police.Moudle.firstpage.MenuList> menuList) {
        MenuList = menuList;
    }

    /**
     * Reads the same field as getSbtj, so both getters always return the same list.
     */
    public java.util.List<com.zalderix.police.Moudle.Sbtj> getSbtjs() {
        return sbtj;
    }

    public void setSbtjs(java.util.List<com.zalderix.police.Moudle.Sbtj> sbtj) {
        this.sbtj = sbtj;
    }

}
