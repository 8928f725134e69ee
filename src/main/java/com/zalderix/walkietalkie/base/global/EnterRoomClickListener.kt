/*
 * Opens the push-talk room for the room currently held in GlobalViewModel.roomItem. A stored "old"
 * flag picks which of two room activities to launch. Both get the room id under the "roomids"
 * extra. If an instance is already in the task, it is brought to the front.
 */
package com.zalderix.walkietalkie.base.global

import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.App
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivity
import com.zalderix.walkietalkie.talkpage.ui.PushTalkRoomActivityB

object EnterRoomClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val id = GlobalViewModel.roomItem.value?.id
        val type = GlobalViewModel.roomItem.value?.type.toString()
        LogUtils.e("sdasfaefawqw", "进入房间pushtalk111111111111111111")
        val intent: Intent

        // The "old" key defaults to false, so without a stored value the PushTalkRoomActivity
        // variant is started.
        if (App.mmkv.getBoolean("old", false)) {
            intent = Intent(MainActivity.getInstance(), PushTalkRoomActivityB::class.java)
            // If no room item is set, id is null and that null is what the room activity receives.
            intent.putExtra("roomids", id)
            // REORDER_TO_FRONT moves an existing instance of the activity to the top instead of
            // creating another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            ActivityUtils.startActivity(intent)
        } else {
            intent = Intent(MainActivity.getInstance(), PushTalkRoomActivity::class.java)
            intent.putExtra("roomids", id)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            ActivityUtils.startActivity(intent)
        }
    }
}
