/*
 * When clicked, marks the sign prompt as ignored and dismisses the dialog.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.app.Dialog
import android.view.View

import com.zalderix.police.App
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils

internal class PushTalkRoomActivityBSignBoxClick(
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The key joins today's date, the user phone and the room id, so the stored flag applies
        // to one day, user and room.
        App.mmkv.putBoolean(Utils.getTodayDate() + "ignorsignday" + LoginUtils.userPhone + LoginUtils.roomid, true)
        dialog.dismiss()
    }
}
