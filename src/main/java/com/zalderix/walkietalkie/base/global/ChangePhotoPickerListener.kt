/*
 * Action sheet handler that opens the image picker for images only, with no camera tile and no
 * videos, whichever item was tapped.
 */
package com.zalderix.walkietalkie.base.global

import android.app.Activity
import com.lcw.library.imagepicker.ImagePicker
import com.zalderix.police.App
import com.zalderix.police.View.GlideLoader
import torvonor.iosdialog.widget.ActionSheetDialog

class ChangePhotoPickerListener(private val context: Activity) : ActionSheetDialog.OnSheetItemClickListener {
    override fun onClick(which: Int) {
        // Allows up to 5 images when App.isPOSTHOSE is set, otherwise 1, passes
        // GlobalFun.mImagePaths as the picker's paths, and the activity must handle request code
        // 0x7B.
        ImagePicker.getInstance()
                .setTitle("选择图片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setMaxCount(if (App.isPOSTHOSE) 5 else 1)
                .setImagePaths(GlobalFun.mImagePaths)
                .setImageLoader(GlideLoader())
                .start(context, 0x7B)
    }
}
