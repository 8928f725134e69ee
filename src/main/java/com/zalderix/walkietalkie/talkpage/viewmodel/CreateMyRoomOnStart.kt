package com.zalderix.walkietalkie.talkpage.viewmodel

// Nothing is done before the request starts.
internal fun TalkViewModel.createMyRoomOnStart() {
}
