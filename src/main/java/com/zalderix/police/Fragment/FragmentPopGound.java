package com.zalderix.police.Fragment;

/** China Broadnet (广电) tab of the cell query: the same LAC + CI/ECGI inputs as the China Mobile tab, type "3". */
public class FragmentPopGound extends FragmentPopMobile {

    public FragmentPopGound() {
    }

    public FragmentPopGound(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        super(onDataPostCallBack);
    }

    @Override
    protected String operatorType() {
        return "3";
    }
}
