/*
 * Handles the reply to the nickname-only update. On code 200 it stores the new nickname under
 * "petname" and passes it to updatePtnameImg with the stored avatar; 201 only clears loading, and
 * other codes also show a failure toast.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse

internal class TalkViewModelUpdateImgResponse(private val outer: TalkViewModelUpdateBitmap) {
    suspend fun run(baseResponse: BaseResponse) {
        if (baseResponse.code == 200) {
            LogUtils.e("updatePtnameImg", baseResponse.data.toString())
            val parseObject = JSON.parseObject(baseResponse.data.toString())
            App.mmkv.putString("petname", parseObject.getString("nickname"))

            // The reply carries no avatar, so the last avatar saved under "touPic" is reused.
            outer.model.updatePtnameImg(
                App.mmkv.getString("touPic", "")!!,
                parseObject.getString("nickname"),
                true,
                outer.label
            )

        } else if (baseResponse.code == 201) {
            GlobalViewModel.setLoading(false)
        } else {
            GlobalViewModel.setLoading(false)
            ToastUtils.showLong("修改失败,请稍后再试！")
        }
    }
}
