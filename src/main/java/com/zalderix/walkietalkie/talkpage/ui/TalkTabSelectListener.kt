/*
 * Tab listener that posts an empty string on the "mapInit" LiveEventBus channel only when the tab
 * at index 2 is selected; reselection does nothing.
 */
package com.zalderix.walkietalkie.talkpage.ui

import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus

// 切换到第三个标签页时通知初始化地图
class TalkTabSelectListener internal constructor() : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    if (position == 2) LiveEventBus.get<Any>("mapInit").post("")
                }
                override fun onTabReselect(position: Int)  {
                }
            }
