/* Stand-in for the Baidu Location SDK's Address (com.baidu.location, not served by Maven Central): only what this app calls. */
package com.baidu.location;

/** The street address of a fix; any part may be null. */
public final class Address {
    public final String address;
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;

    Address(String address, String province, String city, String district, String town, String street) {
        this.address = address;
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
    }
}
