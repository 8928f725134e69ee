/*
 * Handles the reply to the Bitmap avatar upload. On code 200 it stores the new avatar under
 * "touPic" and passes it to updatePtnameImg with the stored nickname and the label, then posts an
 * empty string on "VoicehistoryReSet". Code 201 shows the server's msg, and other codes show a
 * generic failure; both clear loading.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponseImg

internal class TalkViewModelUpdateImgResponseImg(private val outer: TalkViewModelUpdateBitmap) {
    suspend fun run(baseResponseImg: BaseResponseImg) {
        LogUtils.e("updatePtnameImg", baseResponseImg.toString())
        if (baseResponseImg.code == 200) {
            LogUtils.e("updatePtnameImg", baseResponseImg.data.toString())
            val parseObject = JSON.parseObject(baseResponseImg.data.toString())

            //保存到本地
            App.mmkv.putString("touPic", parseObject.getString("avatar"))
            outer.model.updatePtnameImg(
                parseObject.getString("avatar"),
                App.mmkv.getString("petname", "")!!,
                true,
                outer.label
            )
            // Posted only after the view model has received the new avatar.
            LiveEventBus.get("VoicehistoryReSet", String::class.java).post("")
        } else if (baseResponseImg.code == 201) {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong(baseResponseImg.msg)
        } else {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        }
    }
}
