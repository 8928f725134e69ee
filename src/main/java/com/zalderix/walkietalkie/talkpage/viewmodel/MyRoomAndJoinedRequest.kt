package com.zalderix.walkietalkie.talkpage.viewmodel

import com.zalderix.walkietalkie.base.global.GlobalViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TalkViewModel.myRoomAndJoinedRequest() {
    try {
        resource.mergeRequests()
            .collectLatest {
                GlobalViewModel.setLoading(false)
                if (it.code == 200) {
                    (it.data as? MutableList<*>)?.let {
                        setTemplist(it)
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
