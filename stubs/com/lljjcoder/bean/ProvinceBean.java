/* Stand-in for citypickerview's ProvinceBean (liji.library.dev:citypickerview, not served by Maven Central): only what this app calls. */
package com.lljjcoder.bean;

/** One province entry of a region pick: just its name. */
public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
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
