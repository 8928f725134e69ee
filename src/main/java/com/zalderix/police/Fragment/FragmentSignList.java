package com.zalderix.police.Fragment;

import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.okhttp.Constant;

/**
 * The sign-in tab of "移动终端管控": the sign-ins of the user's monitored persons, paged, with pull to refresh and load more.
 * The server's total is posted as REFRESHCOUNR1 for the tab counter.
 */
public class FragmentSignList extends FragmentWarnList {

    @Override
    protected boolean signIns() {
        return true;
    }

    @Override
    protected String ownerField() {
        return "userId";
    }

    @Override
    protected String ownerKey() {
        return "userId";
    }

    @Override
    protected String url() {
        return Constant.HOST_USER_UNREAD_SIGN;
    }

    @Override
    protected EventBusConfig counter() {
        return EventBusConfig.REFRESHCOUNR1;
    }
}
