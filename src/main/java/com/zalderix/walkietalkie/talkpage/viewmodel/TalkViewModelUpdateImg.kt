package com.zalderix.walkietalkie.talkpage.viewmodel

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Uploads a compressed avatar when imgPtch is non-empty; otherwise updates the nickname from
 * ptName. Every failure path clears the loading indicator.
 */
internal class TalkViewModelUpdateImg(
    private val model: TalkViewModel,
    private val imgPtch: String?,
    private val context: Context,
    private val label: String?,
    private val ptName: String?,
) {
    suspend fun run() {
        try {
            val openId = App.mmkv.getString("openid", "")
            GlobalViewModel.setLoading(true)
            // The image branch wins. ptName is checked only when imgPtch is empty.
            if (!TextUtils.isEmpty(imgPtch)) {
                // 压缩保存图片到本地
                val outPtch = context.filesDir.absoluteFile.toString() + "/images.jpeg"
                // Compression runs on the Default dispatcher, off the calling thread.
                val setImgSuccess = withContext(Dispatchers.Default) {
                    TalkViewModelUpdateImgSuccess(this@TalkViewModelUpdateImg, outPtch).run()
                }
                // If the result is not a Boolean, this cast throws and the outer catch only clears
                // loading and logs.
                if (!(setImgSuccess as Boolean)) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！")
                    return
                }
                val file = File(outPtch)
                val builder =
                    MultipartBody.Builder().setType(MultipartBody.FORM)
                // If the file is missing, no part is added and parts[0] below throws into the
                // inner catch.
                if (file.exists()) {
                    val imgMediaType = "image/*".toMediaTypeOrNull()
                    val imgBody = file.asRequestBody(imgMediaType)
                    builder.addFormDataPart("touxiang", file.name, imgBody)
                }
                val body: MultipartBody = builder.build()
                try {
                    // Only the first part, "touxiang", is sent.
                    model.resource.userInfo(
                        body.parts[0],
                        openId!!,
                        App.appDetailInfo.appNicknameType
                    ).collectLatest(TalkViewModelUpdateImgCollect2(this))

                } catch (e: Exception) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("系统繁忙,请稍后再试！" + e.message)
                    e.message
                }
            } else {
                if (TextUtils.isEmpty(ptName)) {
                    GlobalViewModel.setLoading(false)
                    ToastUtils.showLong("参数为空,请修改后重试！")
                } else {
                    model.resource.userInfo1(
                        openId!!,
                        App.appDetailInfo.appNicknameType,
                        ptName
                    ).collectLatest(TalkViewModelUpdateImgCollect4(this))
                }
            }
        } catch (e: Exception) {
            GlobalViewModel.setLoading(false)
            LogUtils.e("aasda33daf", "---*createUser*------" + e.message)
        }
    }
}
