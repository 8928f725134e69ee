package com.zalderix.police.Moudle;

/**
 * The collection-time record a JzData carries as JSON in its "nowdata" field (8 text values).
 */
public class NowData {
    public String time;
    public String jd;
    public String wd;
    public String address;
    public String province;
    public String city;
    public String county;
    public String dwtype;

    public NowData() {
    }

    public NowData(String time, String jd, String wd, String address, String province, String city, String county, String dwtype) {
        this.time = time;
        this.jd = jd;
        this.wd = wd;
        this.address = address;
        this.province = province;
        this.city = city;
        this.county = county;
        this.dwtype = dwtype;
    }
}
