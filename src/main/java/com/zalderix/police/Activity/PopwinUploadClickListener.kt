/*
 * Handles the upload button of a popup: it checks the network and the typed name, switches the
 * popup into an uploading state, then posts the file at path to Constant.pdfUpload as a multipart
 * form through OkHttp. The form body is wrapped in ExMultipartBody so that its progress callback
 * can fill the size and percent views. OkHttp runs its callbacks off the main thread, so every
 * view change is posted back with activity.runOnUiThread. Each failure path re-enables the buttons
 * that were disabled before sending; a code 200 reply dismisses the popup and calls
 * activity.postQuery.
 */
package com.zalderix.police.Activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.poplayouts.PopupLayout
import com.zalderix.police.okhttp.Constant
import com.zalderix.police.okhttp.ExMultipartBody
import com.zalderix.walkietalkie.base.global.MMKVUtil
import com.xuexiang.xui.widget.progress.HorizontalProgressView
import com.xuexiang.xui.widget.progress.loading.ARCLoadingView
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * The listener keeps no state of its own between clicks; each click builds a new client, body and
 * request from the current popup views and stored values.
 */
internal class PopwinUploadClickListener(
    private val activity: OrderAnalyseActivity,
    private val fileName: EditText,
    private val uploadFail: ImageView,
    private val upLoad: ARCLoadingView,
    private val fileLayout: LinearLayout,
    private val uploadFileLayout: LinearLayout,
    private val upload: TextView,
    private val close: LinearLayout,
    private val path: String,
    private val currentTv: TextView,
    private val progress: HorizontalProgressView,
    private val percentTv: TextView,
    private val popupLayout: PopupLayout
) : View.OnClickListener {

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {

        // 网络是否连接
        if (!NetWorkUtils.isNetworkConnected(activity)) {
            Xtoastutils.info("网络未连接，请检查")
            return
        }
        val filename = fileName.text
        // 判断文件名是否为空
        if (filename.isBlank() || filename.isEmpty()) {
            Xtoastutils.info("请输入文件名字后继续")
            return
        }
        uploadFail.visibility = View.GONE
        upLoad.visibility = View.VISIBLE
        val qxm = Sputils.get("qxm", "")

        fileLayout.visibility = View.GONE
        uploadFileLayout.visibility = View.VISIBLE
        // 禁用掉所有按钮
        upload.isEnabled = false
        close.isEnabled = false
        upload.text = "正在上传，请稍候"

        val file = File(path)
        val username = Sputils.get("name", "")
        val phone = Sputils.get("phone", "")
        val pdfUploadUrl = Constant.pdfUpload
        try {
            val okHttpClient = OkHttpClient()
            // The file goes in the zdfile part under its own name, next to the stored username,
            // phone and qxm and the typed name; a null stored value makes !! throw, which the
            // outer catch handles.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("zdfile", file.name, RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file))
                .addFormDataPart("username", username!!)
                .addFormDataPart("fileName", filename.toString())
                .addFormDataPart("phone", phone!!)
                .addFormDataPart("userqxm", qxm!!)
                .build()
            val body = ExMultipartBody(requestBody, object : ExMultipartBody.UploadProgressListener {
                override fun onProgress(total: Long, current: Long) {
                    activity.runOnUiThread {
                        try {
                            // A zero total or current skips the update, so the percent never
                            // divides by zero.
                            if (total > 0 && current > 0) {
                                // Bytes are divided by 1024 twice, with rounding to two places at
                                // each step; 2621440 bytes gives 2560.00 and then 2.50 M.
                                var totalSize = "%.2f".format(total.toDouble() / 1024)
                                totalSize = "%.2f".format(totalSize.toDouble() / 1024)
                                var currentSize = "%.2f".format(current.toDouble() / 1024)
                                currentSize = "%.2f".format(currentSize.toDouble() / 1024)
                                currentTv.text = "当前已上传:" + currentSize + " M / " + totalSize + " M"
                                // 当前百分比
                                val percent = "%.2f".format(current.toDouble() / total * 100)
                                progress.progress = percent.toFloat()
                                percentTv.text = "${percent.toFloat()}%"
                            }
                        } catch (e: Exception) {
                            // progress display errors are ignored
                        }
                    }
                }
            })
            val request: Request = Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken", "") as String)
                .url(pdfUploadUrl)
                .post(body)
                .build()
            // newBuilder derives a client with a 30 second read timeout; enqueue returns at once,
            // so onClick ends before the upload does.
            okHttpClient.newBuilder().readTimeout(30000, TimeUnit.MILLISECONDS)
                .build().newCall(request).enqueue(object : Callback {
                    // Network errors and timeouts leave the popup open in its retry state so the
                    // user can send again.
                    override fun onFailure(call: Call, e: IOException) {
                        activity.runOnUiThread {
                            Xtoastutils.info("请求失败，请稍后重试")
                            upload.isEnabled = true
                            close.isEnabled = true
                            upload.text = "上传失败，请重试"
                            uploadFail.visibility = View.VISIBLE
                            upLoad.visibility = View.GONE
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            // The body can be read only once, so the same string is logged and
                            // then parsed.
                            val string = response.body?.string()
                            LogUtils.iTag("当前已上传", string)
                            if (!string.isNullOrEmpty()) {
                                val jsonObject = JSON.parseObject(string)
                                val code = jsonObject.getInteger("code")
                                val msg = jsonObject.getString("msg")
                                // Only code 200 counts as success; a missing or other code is
                                // treated as a server refusal.
                                if (code != null && code == 200) {
                                    activity.runOnUiThread {
                                        Xtoastutils.info("上传成功")
                                        popupLayout.dismiss()
                                        // postQuery runs after dismiss, so the activity refreshes
                                        // its data once the popup is gone.
                                        activity.postQuery(true, false)
                                    }
                                } else {
                                    activity.runOnUiThread {
                                        upload.isEnabled = true
                                        close.isEnabled = true
                                        // The server's msg is shown on the button and in a toast;
                                        // a missing msg prints as "null" through string
                                        // concatenation.
                                        upload.text = "" + msg
                                        Xtoastutils.info("" + msg)
                                        uploadFail.visibility = View.VISIBLE
                                        upLoad.visibility = View.GONE
                                    }
                                }
                            } else {
                                // An empty or absent body gives the generic retry message, as
                                // there is no msg to show.
                                activity.runOnUiThread {
                                    upload.isEnabled = true
                                    close.isEnabled = true
                                    upload.text = "上传失败，请重试"
                                    uploadFail.visibility = View.VISIBLE
                                    upLoad.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            // Parse errors or exceptions while reading the reply also dismiss the
                            // popup, unlike the server-refusal branch, which keeps it open.
                            activity.runOnUiThread {
                                upload.isEnabled = true
                                close.isEnabled = true
                                upload.text = "上传失败，请重试"
                                popupLayout.dismiss()
                                uploadFail.visibility = View.VISIBLE
                                upLoad.visibility = View.GONE
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            // Exceptions while building the form or request, such as a null stored value, end
            // here; the popup is dismissed and no request is sent.
            activity.runOnUiThread {
                upload.isEnabled = true
                close.isEnabled = true
                upload.text = "上传失败，请重试"
                popupLayout.dismiss()
                uploadFail.visibility = View.VISIBLE
                upLoad.visibility = View.GONE
            }
        }
    }

}
