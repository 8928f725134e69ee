package com.zalderix.walkietalkie.talkpage.viewmodel

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import java.io.Serializable

/**
 * 将imgPtch的图像降低分辨率并保存到outPtch
 * @param imgPtch
 * @param outPtch
 */
suspend fun TalkViewModel.saveScaledImage(imgPtch: String, outPtch: String): Serializable {
    // On failure this returns false, like a failed save.
    return try {
        val bitmap = ImageUtils.getBitmap(imgPtch)
        // Halves each side, so 1080x1920 becomes 540x960. It then encodes as JPEG at quality 20
        // twice and keeps RGB_565 with no alpha.
        ImageUtils.save(ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(Bitmap.createScaledBitmap(
            bitmap, bitmap.width / 2, bitmap.height / 2,  true),20)).copy(Bitmap.Config.RGB_565,false),outPtch, Bitmap.CompressFormat.JPEG,20)
    } catch (e: Exception){
        //错误
        e.printStackTrace()
        false
    }
}
