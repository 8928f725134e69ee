/*
 * Called by onStart before the avatar update emits; its body does nothing.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

internal suspend fun TalkViewModel.updatePtnameImgStart() {

}
