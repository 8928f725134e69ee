package com.zalderix.police.View.editmenu;

import java.util.List;

/** One tab of the menu store (Utils.initData): its title and its function items. */
public class TabItem {
    private String tabName;
    private List<FunctionItem> functionItems;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public List<FunctionItem> getFunctionItems() {
        return functionItems;
    }

    public void setFunctionItems(List<FunctionItem> functionItems) {
        this.functionItems = functionItems;
    }
}
