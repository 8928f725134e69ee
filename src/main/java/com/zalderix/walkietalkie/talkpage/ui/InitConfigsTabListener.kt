/*
 * Tab listener that posts an empty "mapInit" event each time the tab at index 2 is selected;
 * reselecting any tab does nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus

class InitConfigsTabListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // 选中第三个标签时通知地图初始化
        if (position == 2) {
            LiveEventBus.get<Any>("mapInit").post("")
        }
    }

    override fun onTabReselect(position: Int) {

    }
}
