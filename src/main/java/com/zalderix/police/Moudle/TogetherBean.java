package com.zalderix.police.Moudle;

/** The JSON content of a gathering warning (zd_warn_record): m target, c count, t time, r radius in metres. */
public class TogetherBean {
    private String m;
    private String c;
    private String t;
    private String r;

    public String getM() { return m; }

    public void setM(String m) { this.m = m; }

    public String getC() { return c; }

    public void setC(String c) { this.c = c; }

    public String getT() { return t; }

    public void setT(String t) { this.t = t; }

    public String getR() { return r; }

    public void setR(String r) { this.r = r; }
}
