/*
 * Posts a join request for one room on the join_room event and schedules a single retry. After one
 * second on the main thread, it reads the receive1001ok flag from App.mmkv. If the flag is false
 * or absent, it posts the same item again.
 */
package com.zalderix.walkietalkie.mainpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Posts a join request for [item] and posts it again after one second if no confirmation was stored.
 */
internal class JoinRoomRequest(
    private val item:RoomItem
) {
    operator fun invoke() {
        LiveEventBus.get<RoomItem>("join_room").post(item)
        // Because this uses GlobalScope, the retry is not cancelled when the caller goes away.
        GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
           // This code only reads the flag and never resets it, so a true value left from an
           // earlier join also skips the retry.
           val joinAcked =  App.mmkv.getBoolean("receive1001ok",false)
            if (!joinAcked){
                LogUtils.e("ddsddsgotoLogIn", "1001发送失败  再次 重发1001"+ joinAcked)
                LiveEventBus.get<RoomItem>("join_room").post(item)
            }


            LogUtils.e("ddsddsgotoLogIn", "join_room2222--"+ joinAcked)
        }


    }
}
