/*
 * Shrinks the task's Bitmap and writes it to outPtch as a JPEG, as updateBitmapTask's background
 * step.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.Serializable

internal class TalkViewModelUpdateImgSave(private val outer: TalkViewModelUpdateBitmap, private val outPtch: String) {
    /**
     * Halves each side (1080×1920 becomes 540×960), encodes and decodes at JPEG quality 20,
     * converts to RGB_565, then saves at quality 20. A 1-pixel side halves to 0, which
     * createScaledBitmap rejects, so the run ends in the catch.
     */
    suspend fun run(): Serializable {
        return try {
            ImageUtils.save(
                ImageUtils.bytes2Bitmap(
                    ImageUtils.compressByQuality(
                        Bitmap.createScaledBitmap(
// 缩小图片尺寸
                            outer.imgPtch, outer.imgPtch.width / 2,
                            outer.imgPtch.height / 2, true
                        ), 20
                    )
                )
// 将 ARGB_8888->RGB_565
                    .copy(Bitmap.Config.RGB_565, false),
                outPtch,
                Bitmap.CompressFormat.JPEG,
                20
            )
        } catch (e: Exception) {
            e.stackTrace
        }
    }
}
