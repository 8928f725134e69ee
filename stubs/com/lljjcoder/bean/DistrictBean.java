/* Stand-in for citypickerview's DistrictBean (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.bean;

/** One district entry of a region pick: just its name. */
public class DistrictBean {

    private final String name;

    public DistrictBean(String name) {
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
