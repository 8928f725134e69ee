package com.zalderix.walkietalkie.talkpage.viewmodel

/**
 * Returns at once without suspending and touches no view model state.
 */
suspend fun TalkViewModel.noopOpenVoiceHis() {
    // Intentionally does nothing.
}
