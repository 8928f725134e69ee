/*
 * Applies the reply to an avatar and name update: on code 200 or 201 it parses data into UserInfo,
 * publishes it globally and saves tou under touPic in MMKV; isShow gates only the loading reset
 * and toasts.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.UserInfo

internal suspend fun TalkViewModel.updatePtnameImgResult(
    response: BaseResponse,
    isShow: Boolean,
    tou: String
) {
    if (isShow) {
        GlobalViewModel.setLoading(false)
    }
    if (response.code == 200 || response.code == 201) {
        val userInfo = Gson().fromJson(response.data.toString(), UserInfo::class.java)
        // If parsing yields null, the block is skipped, so nothing is stored and no toast appears.
        userInfo?.run {
            GlobalViewModel.setUserInfo(this)
            App.mmkv.putString("touPic",tou)
            if (isShow) {
                ToastUtils.showLong("修改成功！")
            }
            LogUtils.e("aasdadaf", "---*createUser*------$this")
        }
    } else {
        if (isShow) {
            ToastUtils.showLong("系统繁忙,请稍后再试！")
        }
    }
}
