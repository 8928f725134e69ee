/*
 * Action sheet handler that starts photo capture through a new Utils instance, ignoring which item
 * was tapped.
 */
package com.zalderix.walkietalkie.base.global

import android.app.Activity
import com.zalderix.police.Utils.Utils
import torvonor.iosdialog.widget.ActionSheetDialog

class ChangePhotoTakeListener(private val context: Activity) : ActionSheetDialog.OnSheetItemClickListener {
    override fun onClick(which: Int) {
        Utils().takePhoto(context)
    }
}
