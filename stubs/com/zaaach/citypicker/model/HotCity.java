/* Stand-in for zaaach CityPicker's HotCity (com.zaaach:citypicker, not served by Maven Central): only what this app calls. */
package com.zaaach.citypicker.model;

/** A city listed in the picker's "hot cities" block. */
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
