/* Stand-in for the Baidu Map SDK's PoiCitySearchOption (com.baidu.mapapi, not served by Maven Central): only what this app calls. */
package com.baidu.mapapi.search.poi;

/** A POI search in a city, stored. */
public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageCapacity = 10;
    boolean cityLimit = true;
    int scope = 1;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** Whether results must lie in the city. */
    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    /** 1: basic results, 2: detailed results. */
    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
