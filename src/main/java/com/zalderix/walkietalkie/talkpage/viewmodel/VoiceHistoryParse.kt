/*
 * Reads a JSON array from the response's message field and appends one ChatMessage per record to
 * the caller's list, in server order. Voice records, where messagetype is -1, become type 2 when
 * their phone matches this device's and type 3 otherwise, with the duration shown as seconds.
 * Every other record becomes a type 5 text entry whose time is formatted.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage
import com.zalderix.walkietalkie.talkpage.bean.VoiceHistoryDbBean

internal fun voiceHistoryParse(
    response: BaseResponse,
    list: MutableList<ChatMessage>
) {
    // Malformed JSON makes fromJson throw to the caller.
    val voiceHistorylist: List<VoiceHistoryDbBean> = GsonUtils.fromJson(
        response.message,
        object : TypeToken<List<VoiceHistoryDbBean>>() {}.type
    )
    if (voiceHistorylist.isNotEmpty()) {
        voiceHistorylist.forEach {
            if (it.messagetype == "-1") {
                var messageType=  2
                // For example, a record whose phone equals GlobalFun.getPhone() stays type 2.
                if(!GlobalFun.getPhone().equals(it.phone)){
                    messageType=3
                }
                list.add(
                    ChatMessage(
                        it.roomid!!,
                        it.messageid!!,
                        messageType,
                        it.tx!!,
                        "",
                        "${it.duration}s",
                        "",
                        it.voiceurl,
                        it.time,
                        it.label
                    ).apply {
                        title = it.ptname
                    })
            } else {
                val time = GlobalFun.getTime(
                    it.time,
                    "yyyy/MM/dd HH:mm:ss"
                )
                list.add(
                    ChatMessage(
                        it.roomid!!,
                        it.messageid!!,
                        5,
                        "",
                        it.content,
                        time,
                        "",
                        "",
                        it.time,
                        it.label
                    )
                )
            }
        }

    }
}
