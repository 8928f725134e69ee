/*
 * Reads the phone's telephony state from TelephonyManager and pairs each value with a label from
 * the statusName string resource. getStatus and getStatus2 both rebuild the shared statusValue
 * list in the same order: device id, phone type, call state, phone number, network country,
 * network operator, network type, SIM operator name and SIM state. They then match the list to
 * statusName by index. getStatus returns the toString of a list of one-entry maps, while
 * getStatus2 returns a list holding a single map with every entry. Each call overwrites tManager,
 * statusName and statusValue, so one instance must not run two calls at the same time.
 */
package com.zalderix.police.Moudle;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.App;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.AppUtils;
import com.zalderix.police.demon.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通信参数
 */
public class TelephonyStatus {

    /**
     * Reloaded from resources on each status call and indexed by statusValue position, so the
     * array needs at least as many entries as there are values (nine here) or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] statusName = new String[]{};
    /**
     * Shared buffer, cleared at the start of each status call, so after a call it holds only that
     * call's values.
     */
    ArrayList<String> statusValue = new ArrayList<>();
    TelephonyManager tManager;
    ListView listShow;

    /**
     * getPhoneType returns a PHONE_TYPE constant that is used directly as the array index, e.g.
     * PHONE_TYPE_GSM (1) picks the second entry. The phoneType array must therefore follow the
     * constant order NONE 0, GSM 1, CDMA 2, SIP 3.
     */
    public String zhishi(Context context) {
        String[] Value = context.getResources().getStringArray(R.array.phoneType);
        tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return Value[tManager.getPhoneType()];
    }

    public String getStatus(Context context, String phone) {
        tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        statusValue.clear();
        statusName = context.getResources().getStringArray(R.array.statusName);
        String[] simStatus = context.getResources().getStringArray(R.array.simStatus);
        String[] Phonetype = context.getResources().getStringArray(R.array.phoneType);
        // The device id is taken from App.getInstance(), not from the context passed in.
        statusValue.add(AppUtils.getDeviceId(App.getInstance()));
        statusValue.add(Phonetype[tManager.getPhoneType()]);
        // Only the idle, ringing and off-hook call states add an entry.
        switch (tManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                statusValue.add("空暇");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                statusValue.add("等待接听");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                statusValue.add("正在通话");
                break;
        }
        // A missing phone argument falls back to the value stored under "phone" in App.mmkv, and
        // to "" when nothing is stored there.
        if (StringUtils.isEmpty(phone)) {
            phone = App.mmkv.getString("phone", "");
        }
        statusValue.add(phone);
        statusValue.add(tManager.getNetworkCountryIso());
        statusValue.add(tManager.getNetworkOperatorName());
        // The numeric network type is turned into a name, e.g. NETWORK_TYPE_LTE (13) becomes
        // "LTE".
        statusValue.add(getNetworkType(tManager.getNetworkType()));
        // An empty SIM operator name is reported as "未知" instead of an empty string.
        statusValue.add("".equals(tManager.getSimOperatorName()) ? "未知" : tManager.getSimOperatorName());
        // getSimState returns a SIM_STATE code used directly as the index, e.g. SIM_STATE_READY
        // (5) picks the sixth simStatus entry, so the array must cover every code the device can
        // report.
        statusValue.add(simStatus[tManager.getSimState()]);
        // 每项状态单独放入一个map
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        Map<String, String> map;
        // Each value gets its own single-key map, so the output reads like "[{label=value},
        // {label=value}]" and keeps entries apart even if two labels are equal.
        for (int i = 0; i < statusValue.size(); i++) {
            map = new HashMap<String, String>(16);
            map.put(statusName[i], statusValue.get(i));
            list.add(map);
        }
        return list.toString();

    }

    public List<Map<String, Object>> getStatus2(Context context, String phone) {
        tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        statusValue.clear();
        statusName = context.getResources().getStringArray(R.array.statusName);
        String[] simStatus = context.getResources().getStringArray(R.array.simStatus);
        String[] Phonetype = context.getResources().getStringArray(R.array.phoneType);
        statusValue.add(AppUtils.getDeviceId(App.getInstance()));
        statusValue.add(Phonetype[tManager.getPhoneType()]);
        switch (tManager.getCallState()) {
            case TelephonyManager.CALL_STATE_IDLE:
                statusValue.add("空暇");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                statusValue.add("等待接听");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                statusValue.add("正在通话");
                break;
        }
        if (StringUtils.isEmpty(phone)) {
            phone = App.mmkv.getString("phone", "");
        }
        // Logs the resolved phone number under this tag before it is added to the list.
        LogUtils.iTag("seaswqrqrnddw", "定位结果" + phone);
        statusValue.add(phone);
        statusValue.add(tManager.getNetworkCountryIso());
        statusValue.add(tManager.getNetworkOperatorName());
        statusValue.add(getNetworkType(tManager.getNetworkType()));
        statusValue.add("".equals(tManager.getSimOperatorName()) ? "未知" : tManager.getSimOperatorName());
        statusValue.add(simStatus[tManager.getSimState()]);
        // 所有状态放入同一个map
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map;
        map = new HashMap<>(16);
        // All values share one map, so if two statusName labels are equal, the later value
        // overwrites the earlier one.
        for (int i = 0; i < statusValue.size(); i++) {
            map.put(statusName[i], statusValue.get(i));
        }
        list.add(map);
        return list;
    }

    /**
     * Only the network types in the switch below have a name. Any other code, including
     * NETWORK_TYPE_UNKNOWN (0), returns "UNKNOWN".
     */
    private String getNetworkType(int networkType) {
        //网络制式
        String result = "UNKNOWN";
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                result = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                result = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                result = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                result = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                result = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                result = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                result = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                result = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                result = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                result = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = "IDEN";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                result = "EVDO_B";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                result = "EHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = "HSPAP";
                break;
            default:
                break;
        }
        return result;
    }

}
