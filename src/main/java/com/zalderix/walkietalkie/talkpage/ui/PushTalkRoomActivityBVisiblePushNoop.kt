/*
 * Does nothing when clicked; an empty View.OnClickListener.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.view.View

internal object PushTalkRoomActivityBVisiblePushNoop : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
