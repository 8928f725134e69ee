package com.zalderix.police.Fragment;

/** China Unicom tab of the cell query: the same LAC + CI/ECGI inputs as the China Mobile tab, type "1". */
public class FragmentPopUnicom extends FragmentPopMobile {

    public FragmentPopUnicom() {
    }

    public FragmentPopUnicom(FragmentJzQuery.OnDataPostCallBack onDataPostCallBack) {
        super(onDataPostCallBack);
    }

    @Override
    protected String operatorType() {
        return "1";
    }
}
