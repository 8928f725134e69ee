/* Stand-in for zaaach CityPicker's LocatedCity (com.zaaach:citypicker, not served by Maven Central): only what this app calls. */
package com.zaaach.citypicker.model;

/** The city the device was located in, shown at the top of the picker. */
public class LocatedCity extends City {

    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
