/*
 * Sends a create-room request with the room name, the type as text, the room key, and the phone
 * and name from GlobalFun, then clears loading and reports through the callback.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.Callback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

internal suspend fun TalkViewModel.createRoomRequest(roomName: String, type: Int, roomkey: String, callback: Callback) {
    try {
        resource.createRoom(roomName, type.toString(), roomkey,
            GlobalFun.getPhone(), GlobalFun.getPtName())
            .onStart {  }
            .collectLatest {
                GlobalViewModel.setLoading(false)
                // Both outcomes go through onSuccess, and only the string differs: success for
                // code 200, error otherwise.
                if(it.code==200){
                    callback.onSuccess("success")
                }else{
                    callback.onSuccess("error")
                }
            }
    }catch (e: Exception) {
        // An exception, from the request or from the callback, also reports error.
        callback.onSuccess("error")
        GlobalViewModel.setLoading(false)
        e.printStackTrace()
    }
}
