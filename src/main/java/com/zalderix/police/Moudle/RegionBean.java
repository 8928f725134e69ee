package com.zalderix.police.Moudle;

/**
 * One row of a region table read by Dbmanager: its level flag and its first two columns.
 */
public class RegionBean {
    public String level;
    public String name;
    public String code;

    public RegionBean(String level, String name, String code) {
        this.level = level;
        this.name = name;
        this.code = code;
    }
}
