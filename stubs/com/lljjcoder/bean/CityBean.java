/* Stand-in for citypickerview's CityBean (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.bean;

/** One city entry of a region pick: just its name. */
public class CityBean {

    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
