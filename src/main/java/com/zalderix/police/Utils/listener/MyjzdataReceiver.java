package com.zalderix.police.Utils.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalderix.police.Moudle.JzData;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the cell-survey data broadcast ("com.zalderix.police.jzdata", and the location one
 * "com.zalderix.police.locationjz") carrying a JzData in the extra "jzdata", and hands it to the
 * cell panels as an EventBus JZCJMSG event.
 */
public class MyjzdataReceiver extends BroadcastReceiver {

    public static final String EXTRA_JZDATA = "jzdata";

    @Override
    public void onReceive(Context context, Intent intent) {
        JzData jzData = (JzData) intent.getSerializableExtra(EXTRA_JZDATA);
        EventBus.getDefault().post(new EventBusModel(EventBusConfig.JZCJMSG, jzData));
    }
}
