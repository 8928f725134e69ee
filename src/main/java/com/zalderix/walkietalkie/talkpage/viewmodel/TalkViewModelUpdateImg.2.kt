package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/*
 *修改头像或昵称
 */
internal suspend fun TalkViewModel.updateImg(
    imgPtch: Bitmap?,
    context: Context,
    ptName: String,
    label: String
) {
    // Any exception not caught below lands in the outer catch, which clears loading and shows the
    // message.
    try {
        val openid = App.mmkv.getString("openid", "")
        // Loading is switched on for both branches, and every error path below switches it off.
        GlobalViewModel.setLoading(true)
        imgPtch?.let {
            // The path is fixed inside filesDir, so each avatar change overwrites the same file.
            val imgpath = context.filesDir.absoluteFile.toString() + "/images.jpeg"
            //将烘焙好的bitmap转化为文件的形式
            val isSuccess = withContext(Dispatchers.Default) {
                // The bitmap-to-file work runs on Dispatchers.Default to keep it off the caller's
                // thread.
                updateImgSuccess(imgpath)
            }
            if (isSuccess) {
                val file = File(imgpath)
                val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                // file为上传的图片文件，具体如何获取文件这里不再赘述。
                if (file.exists()) {
                    val mediaType = "image/*".toMediaTypeOrNull()
                    //修改头像
                    multipartBodyBuilder.addFormDataPart(
                        "avatar",
                        file.name,
                        file.asRequestBody(mediaType)
                    )
                }
                val requestBody = multipartBodyBuilder.build()
                try {
                    // Index 0 is the avatar part, the only part ever added.
                    resource.hxguserInfo(requestBody.parts.get(0), LoginUtils.userPhone)
                        .collectLatest {
                            updateImgHxgResult(it)
                        }
                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！${e.message}")
                    e.printStackTrace()
                }
            } else {
                GlobalViewModel.setLoading(false)
                ToastUtils.showLong("系统繁忙,请稍后再试！")
            }
        } ?: kotlin.run {//修改昵称和真实姓名
            // A nickname update needs a non-empty name; otherwise no request is sent.
            if (TextUtils.isEmpty(ptName)) {
                GlobalViewModel.setLoading(false)
                ToastUtils.showLong("参数为空,请修改后重试！")
            } else {
                resource.userInfo1(openid!!, App.appDetailInfo.appNicknameType, ptName)
                    .collectLatest {
                        updateImgUserInfo1Result(it)
                    }
            }
        }
    } catch (e: Exception) {
        GlobalViewModel.setLoading(false)
        ToastUtils.showLong("出错啦！${e.message}")
        LogUtils.e("aasdadaf", "---*createUser*------" + e.stackTrace)
    }
}
