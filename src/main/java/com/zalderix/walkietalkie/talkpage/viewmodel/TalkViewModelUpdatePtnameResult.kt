/*
 * Handles a name update reply like updatePtnameImgResult, but always clears loading and shows
 * toasts, and saves no avatar value.
 */
package com.zalderix.walkietalkie.talkpage.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponse
import com.zalderix.walkietalkie.mainpage.bean.UserInfo

internal suspend fun TalkViewModel.updatePtnameResult(
    response: BaseResponse
) {
    GlobalViewModel.setLoading(false)
    if (response.code == 200 ||response.code ==201) {
        val userInfo = Gson().fromJson(response.data.toString(), UserInfo::class.java)
        // A null parse leaves the global user unchanged and shows no toast.
        userInfo?.run {
            GlobalViewModel.setUserInfo(this)
            ToastUtils.showLong("修改成功！")
            LogUtils.e("aasdadaf", "---*createUser*------$this")
        }
    } else {
        ToastUtils.showLong("系统繁忙,请稍后再试！")
    }
}
