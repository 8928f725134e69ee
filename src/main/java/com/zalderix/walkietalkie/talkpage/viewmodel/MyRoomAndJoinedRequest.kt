/*
 * Fetches the merged room list, caches it in templist and publishes it with setRoomItems; a
 * non-200 code publishes an empty list, and exceptions are only printed.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.mainpage.bean.RoomItem
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TalkViewModel.myRoomAndJoinedRequest() {
    try {
        resource.mergeRequests()
            .collectLatest {
                GlobalViewModel.setLoading(false)
                if (it.code == 200) {
                    @Suppress("UNCHECKED_CAST")
                    (it.data as? List<RoomItem>)?.let {
                        templist = it
                        setRoomItems(it)
                    }
                } else {
                    setRoomItems(mutableListOf())
                }
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
