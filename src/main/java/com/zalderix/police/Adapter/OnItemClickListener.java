/*
 * Receives the JSON item and EventBusConfig value that JzRecyAdapter forwards from a nested
 * adapter's map click.
 */
package com.zalderix.police.Adapter;

import com.alibaba.fastjson.JSONObject;
import com.zalderix.police.Utils.EventBusConfig;

public  interface OnItemClickListener{
     void  onItemClickListener(JSONObject item,EventBusConfig  eventBusConfig);
}
