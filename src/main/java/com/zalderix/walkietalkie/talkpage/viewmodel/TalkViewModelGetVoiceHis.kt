/*
 * Parses a voice-history response into ChatMessage items on the IO dispatcher, then passes them to
 * voiceHistoryPost on the main thread.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TalkViewModel.loadVoiceHis(response: BaseResponse) {
    try {
        val data = ArrayList<ChatMessage>()
        if (response.code == 200) {
            // A non-200 code skips parsing, so voiceHistoryPost still runs but gets an empty list.
            withContext(Dispatchers.IO) {
                voiceHistoryParse(response, data)
            }
        }
        withContext(Dispatchers.Main) {
            voiceHistoryPost(data)
        }
    } catch (e: Exception) {
        LogUtils.e("fgdfasasdasdasdasd", "3" + e.message)
    }
}
