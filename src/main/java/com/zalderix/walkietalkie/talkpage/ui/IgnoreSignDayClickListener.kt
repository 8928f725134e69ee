/*
 * A click stores true in MMKV under a key built from today's date, the user phone and the room id,
 * so the flag covers one day per user and room, then dismisses the dialog.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.app.Dialog
import android.view.View

import com.zalderix.police.App
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils

class IgnoreSignDayClickListener(private val dialog: Dialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        App.mmkv.putBoolean(Utils.getTodayDate() + "ignorsignday" + LoginUtils.userPhone + LoginUtils.roomid, true)
        dialog.dismiss()
    }
}
