/*
 * Does nothing when invoked; an empty () -> Unit callback.
 */
package com.zalderix.walkietalkie.talkpage.ui

internal object PushTalkRoomActivityBLongClickNoop : () -> Unit {
    override fun invoke() {
    }
}
