/*
 * Has an empty body, so calling it has no effect.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

internal suspend fun TalkViewModel.updatePtnameStart() {

}
