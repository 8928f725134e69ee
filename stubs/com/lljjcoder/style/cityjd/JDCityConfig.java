/* Stand-in for citypickerview's JDCityConfig (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.style.cityjd;

/** Settings of a JDCityPicker; the app only chooses how many levels it shows. */
public class JDCityConfig {

    /** Which levels the picker asks for. */
    public enum ShowType {
        /** Province, city and district. */
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
