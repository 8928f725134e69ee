/*
 * Collects the voice-history state flow for the given room ids and passes each successful Boolean
 * to the callback.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import kotlinx.coroutines.flow.collectLatest

suspend fun TalkViewModel.collectVoiceHisState(roomids: String, callback: (Boolean) -> Unit) {
    try {
        val responseFlow = resource.getVoiceHisState(roomids)
        responseFlow.collectLatest { response ->
            if (response.code == 200) {
                // Non-200 emissions never reach the callback.
                callback(response.data as Boolean)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
