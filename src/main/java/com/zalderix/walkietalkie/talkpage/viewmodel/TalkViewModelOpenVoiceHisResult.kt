/*
 * Posts the voice-history setting on the "VoicehistorySetting" event bus channel, or shows the
 * response message as a toast.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.base.net.BaseResponse

suspend fun TalkViewModel.postVoiceHisResult(response: BaseResponse) {
    try {
        if (response.code == 200) {
            // The number arrives as a Double, so 1.0 posts false and any other value posts true.
            LiveEventBus.get<Boolean>("VoicehistorySetting").post((response.data as Double).toInt() != 1)
        } else {
            ToastUtils.showLong(response.message)
        }
    } catch (e: Exception) {
        LogUtils.e("fgdfasasdasdasdasd", "1" + e.message)
    }
}
