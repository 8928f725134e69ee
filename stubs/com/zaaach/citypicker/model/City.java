/* Stand-in for zaaach CityPicker's City (com.zaaach:citypicker, not served by Maven Central): only what this app calls. */
package com.zaaach.citypicker.model;

/** A city the picker can offer: its name, its province and a city code. */
public class City {

    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + province + ", " + code + ")";
    }
}
