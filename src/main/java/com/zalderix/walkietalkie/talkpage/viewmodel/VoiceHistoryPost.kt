/*
 * Broadcasts the history list on the Voicehistorys LiveEventBus channel to its observers.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.walkietalkie.talkpage.bean.ChatMessage

internal fun voiceHistoryPost(list: List<ChatMessage>) {
    LiveEventBus.get<List<ChatMessage>>("Voicehistorys").post(list)
}
