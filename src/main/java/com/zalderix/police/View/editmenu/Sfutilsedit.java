/*
 * Reads and writes edit-menu state: the full function list parsed from the tab JSON given to the
 * constructor, the selected items, and a menu map, all kept as JSON strings in the private "ceshi"
 * SharedPreferences. Several methods first check the offlineLogin preference (default true).
 * Offline, selections go to the selData_offline entry and getSelectFunctionItem uses a built-in
 * three-item menu. Online, selections go under a caller-given key, and the selection is built from
 * the menu list on FragmentHomeLast.getInstance().root.
 */
package com.zalderix.police.View.editmenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.zalderix.police.Fragment.FragmentHomeLast;
import com.zalderix.police.Moudle.firstpage.MenuList;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.demon.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Sfutilsedit {
    private Context context;
    private SharedPreferences sp = null;

    /**
     * Tab JSON: an array of TabItem objects, each carrying a tab name and its function items.
     */
    private String json;

    public Sfutilsedit(Context context, String json) {
        this.context = context;
        sp = context.getSharedPreferences("ceshi", Context.MODE_PRIVATE);
        this.json = json;
    }


    /**
     * Concatenates every tab's items, in tab order, into one list. A null parse gives an empty
     * list, and an exception is logged and returns the items gathered before it.
     */
    public List<FunctionItem> getAllFunctionWithState() {
        List<FunctionItem> showList = new ArrayList<>();

        List<FunctionItem> allList;
        String str = json;
        LogUtils.eTag("asdafeaefeafefa", str);
        try {
            List<TabItem> tabItems = JSONObject.parseArray(str, TabItem.class);
            if (tabItems != null) {
                for (int i = 0; i < tabItems.size(); i++) {
                    allList = tabItems.get(i).getFunctionItems();
                    showList.addAll(allList);
                }
            }
        } catch (Exception e) {
            LogUtils.eTag("asfafeafa", e.getMessage());
        }
        return showList;
    }

    public List<FunctionItem> getSelectFunctionItem(String key) {
        // requestCode (default 0) sets the availability rule below. With 200, only available "1"
        // is accepted; any other code accepts every value except "0".
        Boolean flag = Sputils.get("offlineLogin", true);
        Integer requestCode = Sputils.get("requestCode", 0);
        List<FunctionItem> functionItems = null;
        // Offline, the built-in menu string is also stored as offlineData before being parsed into
        // items.
        if (flag) {
            //我直接写死原来的本地菜单
            String defaultData = "[{\"background\":\"#86c751\",\"chajian\":{\"activityName\":\"com.xinan.wifisniffer.activity.BluetoothDeviceActivity\",\"apkurl\":\"https://dl.vendor.example:28443/download/wifi_tanzhen.apk\",\"available\":\"1\",\"name\":\"WIFI探针\",\"notAvailableImg\":\"\",\"pluginName\":\"plugin1\",\"pluginVer\":\"1\",\"url\":\"https://static.vendor.example/static/app_icons/wftzhen.png\"},\"imageUrl\":\"https://static.vendor.example/static/app_icons/wftzhen.png\",\"isSelect\":false,\"isTitle\":false,\"localImgUrl\":0,\"name\":\"WIFI探针\",\"subItemCount\":0},{\"background\":\"#86c751\",\"chajian\":{\"activityName\":\"com.xinan.luce.activity.main.MainActivity_\",\"apkurl\":\"https://dl.vendor.example:28443/download/lucecjb.apk\",\"available\":\"1\",\"name\":\"5G路测\",\"notAvailableImg\":\"https://static.vendor.example/static/app_icons/5gluceh.png\",\"pluginName\":\"luce\",\"pluginVer\":\"8\",\"url\":\"https://static.vendor.example/static/app_icons/5gluce.png\"},\"imageUrl\":\"https://static.vendor.example/static/app_icons/5gluce.png\",\"isSelect\":false,\"isTitle\":false,\"localImgUrl\":0,\"name\":\"5G路测\",\"subItemCount\":0},{\"background\":\"#86c751\",\"chajian\":{\"activityName\":\"com.xinan.handhelddevice.Activity.DeviceListSczmActivity\",\"apkurl\":\"https://dl.vendor.example:28443/download/SCZMCJB.apk\",\"available\":\"1\",\"name\":\"手持侦码\",\"notAvailableImg\":\"\",\"pluginName\":\"plugin3\",\"pluginVer\":\"1\",\"url\":\"\"},\"imageUrl\":\"\",\"isSelect\":false,\"isTitle\":false,\"localImgUrl\":0,\"name\":\"手持侦码\",\"subItemCount\":0}]";
            Sputils.put("offlineData", defaultData);
            functionItems = JSONObject.parseArray(defaultData, FunctionItem.class);
        } else {

            try {
                List<MenuList> menuLists_b = FragmentHomeLast.getInstance().root.getMenuList();
                List<MenuList> functionItems1 = new ArrayList<>();

                String mNumberList = FragmentHomeLast.getInstance().root.getNumberList();
                List<String> mList;

                // When there is no saved order, one is derived from the menu: accepted,
                // non-"gongjulei" entries that have a non-empty number.
                if (TextUtils.isEmpty(mNumberList) || mNumberList.equals("[null]") || mNumberList.equals("[]") || mNumberList.equals("")) {
                    mList = new ArrayList<>();
                    if (requestCode == 200) {
                        for (MenuList item : menuLists_b) {
                            String available = item.getAvailable();
                            if (available != null && available.equals("1") && !item.getKind().equals("gongjulei")) {
                                String mNu = item.getNumber();
                                if (mNu != null && !TextUtils.isEmpty(mNu)) {
                                    mList.add(mNu);
                                }
                            }
                        }
                    } else {
                        for (MenuList item : menuLists_b) {
                            String available = item.getAvailable();
                            if (available != null && !available.equals("0") && !item.getKind().equals("gongjulei")) {
                                String mNu = item.getNumber();
                                if (mNu != null && !TextUtils.isEmpty(mNu)) {
                                    mList.add(mNu);
                                }
                            }
                        }
                    }
                    // Removes duplicates in first-seen order and turns the list into text with
                    // toString, e.g. numbers 3, 7, 3 become "[3, 7]", which parseArray below reads
                    // back.
                    mNumberList = removeDuplicate(mList) + "";
                }
                if (!mNumberList.isEmpty() && !mNumberList.equals("[null]") && !mNumberList.equals("[]") && !mNumberList.equals("")) {
                    JSONArray jsonArray = JSON.parseArray(mNumberList);
                    // Output order follows the number list, not the menu. For each number, the
                    // menu is scanned for the first accepted entry with that number, and the loop
                    // stops once 9 items are found.
                    for (int a = 0; a < jsonArray.size(); a++) {
                        for (int i = 0; i < menuLists_b.size(); i++) {
                            MenuList mMenuLists = menuLists_b.get(i);
                            if (mMenuLists.getAvailable() != null) {
                                if (requestCode == 200) {
                                    if (!mMenuLists.getAvailable().equals("1")) {
                                        continue;
                                    }
                                } else if (mMenuLists.getAvailable().equals("0")) {
                                    continue;
                                }
                                // detectCallUrl is recorded as a side effect of the scan. It is
                                // only stored when the scan reaches that entry before a match ends
                                // the inner loop.
                                if ("手机状态查询".equals(mMenuLists.getShowName())) {
                                    Sputils.put("detectCallUrl", mMenuLists.getCallUrl());
                                }
                                // toString makes a parsed number comparable to the string number,
                                // e.g. 3 becomes "3".
                                if (jsonArray.get(a).toString().equals(menuLists_b.get(i).getNumber())) {
                                    functionItems1.add(menuLists_b.get(i));
                                    break;
                                }
                            }
                        }
                        if (functionItems1.size() == 9) {
                            break;
                        }
                    }
                }
                if ("".equals(JSON.toJSONString(functionItems1))) {
                    return new ArrayList<>();
                }
                // Each chosen MenuList is wrapped with its name and url, a fixed color, and the
                // MenuList itself.
                functionItems = new ArrayList<>();
                for (MenuList item : functionItems1) {
                    functionItems.add(new FunctionItem(item.getName(), false, item.getUrl(), "#86c751", item));
                }
            } catch (Exception e) {
                // An exception thrown before functionItems is assigned, for example when root is
                // not loaded yet, makes the method return null.
                LogUtils.iTag("jiazaicaidan", e.getMessage());
            }
        }

        return functionItems;
    }


    /**
     * LinkedHashSet keeps the first occurrence of each string in input order. The given list is
     * emptied, refilled and returned.
     */
    private List<String> removeDuplicate(List<String> list) {
        Set<String> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public List<FunctionItem> getTabNames() {
        String sp_allata = sp.getString("allData", "");
        List<FunctionItem> functionItems = new ArrayList<>();
        List<TabItem> tabItems = JSONObject.parseArray(json, TabItem.class);
        if (tabItems != null) {
            // j adds each earlier tab's item count plus one and is passed to the title item. It
            // equals the title's index in a flat list where each title precedes its items: tabs of
            // 3 and 2 items give 0 and 4.
            for (int a = 0, j = 0; a < tabItems.size(); a++) {
                FunctionItem item = new FunctionItem(tabItems.get(a).getTabName(), true, j);
                j = j + tabItems.get(a).getFunctionItems().size() + 1;
                functionItems.add(item);
            }
        }
        return functionItems;
    }


    /**
     * requestCode is only logged. The storage key depends on offlineLogin, and the stored value is
     * the JSON array of items.
     */
    public void saveSelectFunctionItem(List<FunctionItem> items, String key, int requestCode) {
        LogUtils.dTag("步骤顺序", "看谁先走" + requestCode);
        boolean isOfflineLogin = Sputils.get("offlineLogin", true);
        if (isOfflineLogin) {
            sp.edit().putString("selData_offline", JSON.toJSONString(items)).apply();
        } else {
            sp.edit().putString(key, JSON.toJSONString(items)).apply();
        }
    }

    /** The items saveSelectFunctionItem last kept (online: under key); empty when none. */
    public List<FunctionItem> getSavedFunctionItem(String key) {
        // The key is chosen from offlineLogin at read time, so items saved under the other mode
        // are not returned.
        String saved = sp.getString(Sputils.get("offlineLogin", true) ? "selData_offline" : key, "");
        List<FunctionItem> items = TextUtils.isEmpty(saved) ? null : JSON.parseArray(saved, FunctionItem.class);
        return items == null ? new ArrayList<>() : items;
    }

    /**
     * HashSet.add returns false for repeats, so only first occurrences reach the new list, in
     * input order. ["a","b","a"] gives ["a","b"], and the input list is left unchanged.
     */
    public static List removeDuplicateWithOrder(List<String> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (String item : list) {
            if (set.add(item)) {
                newList.add(item);
            }
        }
        return newList;
    }

    public void saveSelectMenu(Map<String, String> menuMap) {
        sp.edit().putString("selDataMenuMap", JSON.toJSONString(menuMap)).apply();
    }

    public Map<String, String> getMenuMap() {
        String menuMapStr = sp.getString("selDataMenuMap", "");
        Map<String, String> menuMap = new HashMap<String, String>(16);
        try {
            if (!StringUtils.isEmpty(menuMapStr)) {
                // The stored text parses to a fastjson JSONObject, which implements Map and is
                // returned as is. Empty text, or text that fails to parse or is not a JSON object,
                // yields the empty HashMap.
                JSONObject jsonObj = (JSONObject) JSONObject.parse(menuMapStr);
                return (Map) jsonObj;
            }
        } catch (Exception e) {

        }
        return menuMap;
    }

    public void clearSelectFounctionItem() {
        sp.edit().putString("selData", "").apply();
    }

    /**
     * Offline, this writes the same selData_offline entry as saveSelectFunctionItem, so whichever
     * runs last is kept. Online, it writes allData.
     */
    public void saveAllFunctionWithState(List<FunctionItem> items) {
        Boolean flag = Sputils.get("offlineLogin", true);
        if (flag) {
            sp.edit().putString("selData_offline", JSON.toJSONString(items)).apply();
        } else {
            sp.edit().putString("allData", JSON.toJSONString(items)).apply();
        }
    }

    /**
     * Stores the given menu JSON under key and blanks allData and selDataMenuMap, each through its
     * own edit and apply.
     */
    public void setDefaultMenu(String key, String json) {
        sp.edit().putString(key, json).apply();
        sp.edit().putString("allData", "").apply();
        sp.edit().putString("selDataMenuMap", "").apply();
    }


}
