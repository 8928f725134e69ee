/*
 * Lets a nested adapter pass on a clicked JSON item with an EventBusConfig value; JzRecyAdapter
 * forwards both to its own listener.
 */
package com.zalderix.police.Adapter;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Utils.EventBusConfig;

public  interface  OnGoMapClicklistener{
    public   void onGoMapClick(JSONObject item, EventBusConfig eventBusConfig);
}
