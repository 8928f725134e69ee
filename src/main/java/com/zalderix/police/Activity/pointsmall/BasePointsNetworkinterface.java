/*
 * Callback base whose success and failure hooks do nothing unless overridden.
 */
package com.zalderix.police.Activity.pointsmall;

import java.util.Map;

public abstract class BasePointsNetworkinterface {

    public   void onSuccess(Map<String, Object> map){};
    public   void onFailure(String  errorcontec){};
}
