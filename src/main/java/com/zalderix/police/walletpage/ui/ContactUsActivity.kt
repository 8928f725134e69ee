/*
 * Shows an about/contact screen with a QR image, a support phone number, the app version, policy
 * links, logout and a manual update check. Long-pressing the QR image saves the bundled QR
 * drawable to the album once storage permission is held. Tapping the phone row opens the dialer.
 * Update data arrives as an EventBusModel of type UPDATE2 on the main thread. onMessageEvent
 * parses it and probes for a patch APK, then dealUpdateMSg and startUpdate hand the chosen URL to
 * DownloadManager with this activity as listener. start, downloading, done, cancel and error then
 * drive one progress dialog, and done merges and checks a downloaded patch before installing it.
 */
package com.zalderix.police.walletpage.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alibaba.fastjson.JSON
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.azhon.appupdate.utils.Constant as UpdateConstant
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.permissionx.guolindev.PermissionX
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Moudle.UpdateInfo
import com.zalderix.police.Utils.ActivityCollector
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.InstallUtils
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.View.CustomProgressDialog
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.toast.XToast

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import torvonor.iosdialog.widget.AlertDialog

/**
 * Implements the update library's download and button listeners, so DownloadManager calls back
 * into this activity once startUpdate has registered it in the configuration.
 */
class ContactUsActivity : BaseActivity(), OnDownloadListener, OnButtonClickListener {

    private lateinit var titleBack: TitleBar
    internal lateinit var qrImg: ImageView //二维码
    /**
     * Request code passed with the CALL_PHONE request from the call dialog and matched in
     * onRequestPermissionsResult.
     */
    private val REQUEST_CALL_PHONE = 1010
    /**
     * Matched in onRequestPermissionsResult; the storage request made on long-press goes through
     * RxPermissions and does not pass this code.
     */
    private val REQUEST_WRITE_EXTERNAL_STORAGE = 101
    private lateinit var tvCall: LinearLayout
    private lateinit var versioncode: TextView
    private lateinit var next: LinearLayout
    /**
     * Progress dialog created in start(), updated in downloading() and dismissed in done(),
     * cancel() or error(); it stays null until a download starts, so the safe calls do nothing
     * before that.
     */
    private var dialog: CustomProgressDialog? = null
    /**
     * Set from the UPDATE2 payload in onMessageEvent and read by the coroutine there and by
     * dealUpdateMSg.
     */
    private var updateInfo: UpdateInfo? = null
    private var manager: DownloadManager? = null
    private lateinit var gongsi: TextView
    private lateinit var contactUsText: TextView
    private lateinit var yszc: TextView
    private lateinit var yhxy: TextView
    private lateinit var btn_loginout: Button
    private lateinit var tvYue: TextView

    /**
     * Becomes true once the storage explanation dialog has finished through either button; later
     * long-presses skip the dialog and open the app settings instead.
     */
    internal var isshow = false
    /**
     * Expected checksum from UpdateInfo.appMd5, stored by dealUpdateMSg and compared in done()
     * against the merged APK.
     */
    internal var md5 = ""
    private val tag = "AboutActivity"
    /**
     * True when the download URL has no "patch" in it; tells the library whether to open the
     * installer itself, and done() merges only when it is false.
     */
    private var isJump = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        EventBus.getDefault().register(this)
        // Must run before the lines below, because it assigns qrImg, contactUsText and gongsi;
        // touching these lateinit fields first would throw UninitializedPropertyAccessException.
        initListener()
        // When isyjzs is false the customer-service QR is shown; when isPAY is also true, the
        // block below runs later and replaces it with the download QR.
        if (!App.isyjzs) {
            qrImg.setImageResource(App.appDetailInfo.kefuImage)
        }
        if (App.isPAY) {
            (findViewById<View>(R.id.abouttext) as TextView).setText(R.string.large_text2)
            (findViewById<View>(R.id.compayName) as TextView).text = "示例企业"
            (findViewById<View>(R.id.kefuphone) as TextView).text = "13800000000"
            qrImg.setImageResource(App.appDetailInfo.aboutUsDownLoadImage)
            contactUsText.setText("扫描二维码下载 护学岗 app")
            gongsi.setText(resources.getText(R.string.app_copyright_pay))
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Binds every view field and attaches all click handlers, so onCreate relies on it before
     * using any view field.
     */
    private fun initListener() {
        titleBack = findViewById<View>(R.id.title) as TitleBar
        titleBack.setTitle("关于我们")
        qrImg = findViewById<View>(R.id.kf_qr_img) as ImageView
        tvCall = findViewById<View>(R.id.kf_call) as LinearLayout
        versioncode = findViewById<View>(R.id.version_code) as TextView
        versioncode.setText("当前版本:" + Utils.getVersionName(this))
        next = findViewById<View>(R.id.next) as LinearLayout
        gongsi = findViewById<View>(R.id.gongsi) as TextView
        contactUsText = findViewById<View>(R.id.contactus) as TextView
        gongsi.setText(resources.getText(R.string.app_copyright))
        yszc = findViewById<View>(R.id.yszc) as TextView
        yhxy = findViewById<View>(R.id.yhxy) as TextView
        btn_loginout = findViewById<View>(R.id.btn_loginout) as Button
        // Logout is handed to AlertDialogs.changeUser with the current GlobalFun.phone.
        btn_loginout.setOnClickListener {
            val alertDialogs = AlertDialogs(this)
            alertDialogs.changeUser(this, true, GlobalFun.phone)
        }
        yszc.setOnClickListener { Utils.goWeb(this, Constant.PRIVACY_POLICY_URL, null) }
        yhxy.setOnClickListener { Utils.goWeb(this, Constant.USER_PRIVACY_URL, null) }
        titleBack.setLeftClickListener { finish() }
        // Saves at once only if both read and write storage are granted. Otherwise the first
        // attempt shows an explanation and then asks through RxPermissions, and later attempts
        // show a toast and open the settings.
        qrImg.setOnLongClickListener {
            val writeStorage =
                PermissionX.isGranted(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            val readStorage =
                PermissionX.isGranted(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            if (writeStorage && readStorage) {
                saveViewAsImage(qrImg)
            } else {
                if (!isshow) {
                    GlobalFun.description(this@ContactUsActivity, R.raw.storage, null, "此功能需要使用到存储权限才能正常运行，以上权限用来保存数据到本地使用！",
                        {
                            val rxPermissions = RxPermissions(this@ContactUsActivity)
                            //请求获取存储权限
                            rxPermissions.request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                                .subscribe { hasPermission ->
                                    if (hasPermission) { //有权限，处理业务
                                        saveViewAsImage(qrImg)

                                    } else { //无权限
                                        GlobalFun.Toast("请您允许存储权限，以便程序运行")
                                    }
                                    // Set whatever the user answered, so the in-app request is
                                    // offered only once per activity instance.
                                    isshow = true
                                }
                        })
                    {
                        GlobalFun.Toast("请您允许存储权限，以便程序运行")
                        isshow = true
                    }
                } else {
                    GlobalFun.Toast("请您允许存储权限，以便程序运行")
                    // After the one in-app request, permission can only be granted from the system
                    // app details screen.
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
            // Returning true consumes the long press so no further click handling follows.
            true
        }
        tvCall.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CALL_PHONE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is read from the kefuphone text, which onCreate replaces when isPAY
                // is set.
                val data = Uri.parse("tel:" + (findViewById<View>(R.id.kefuphone) as TextView).text)
                intent.data = data
                startActivity(intent)
            } else {
                // Shown only when CALL_PHONE is not yet granted; cancelling shows the number so
                // the user can dial it by hand.
                val dialog = AlertDialog(this)
                dialog.builder().setTitle("温馨提示")
                    .setMsg("拨打客服电话需要您授予拨打电话权限!")
                    .setNegativeButton("取消", View.OnClickListener {
                        GlobalFun.Toast(
                            "您可以手动拨打" + (findViewById<View>(R.id.kefuphone) as TextView).text + "客服电话！"
                        )
                        dialog.dialogcancle()
                    })
                    .setPositiveButton("我已知晓", View.OnClickListener {
                        // Permission is checked again on confirm. If it is still missing, a
                        // request is made with code REQUEST_CALL_PHONE.
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CALL_PHONE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            val intent = Intent(Intent.ACTION_DIAL)
                            val data =
                                Uri.parse("tel:" + (findViewById<View>(R.id.kefuphone) as TextView).text)
                            intent.data = data
                            startActivity(intent)
                        } else {
                            ActivityCompat.requestPermissions(
                                this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL_PHONE
                            )
                        }
                        dialog.dialogcancle()
                    }).show()
            }
        }
        next.setOnClickListener {
            // Both a failed isky check and an APN type of 0 lead to the same toast.
            if (NetWorkUtils.isky(this)) {
                if (NetWorkUtils.getapntype(this) == 0) {
                    Xtoastutils.toast("请先检查网络是否通畅！")
                } else {
                    // postupdate1 runs on a new plain Thread, off the main thread; any exception
                    // is only logged and the user sees nothing.
                    Thread {
                        try {
                            val loginUtils = LoginUtils()
                            loginUtils.postupdate1(this@ContactUsActivity, "update")
                        } catch (e: Exception) {
                            LogUtils.eTag("exampleuser", e.message)
                        }
                    }.start()
                }
            } else {
                Xtoastutils.toast("请先检查网络是否通畅！")
            }
        }
    }

    /**
     * Only the first entry of grantResults is checked, and an empty array counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) { //权限结果回调
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                saveViewAsImage(qrImg)
            } else {
                XToast.error(this, "软件没有存储图片权限").show()
            }
        } else if (requestCode == REQUEST_CALL_PHONE) { //权限结果回调
            if (grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                // The granted path uses ACTION_CALL with this fixed number, not the text shown in
                // kefuphone, and places the call without opening the dialer.
                val phone = "tel:" + "4000000000"
                // 授权则直接拨打电话
                startActivity(Intent(Intent.ACTION_CALL, Uri.parse(phone)))
            } else {
                XToast.error(this, "软件没有拨打电话权限").show()
            }
        }
    }

    /**
     * 将二维码图片保存到相册
     */
    internal fun saveViewAsImage(view: ImageView) {
        // The bitmap is decoded from a drawable resource rather than read from the view. The
        // resource is chosen the same way onCreate picks the displayed image when isPAY is set.
        val userQRImgId: Int = if (App.isPAY) {
            App.appDetailInfo.aboutUsDownLoadImage
        } else {
            App.appDetailInfo.kefuImage
        } //二维码
        val qrolddriwable = BitmapFactory.decodeResource(resources, userQRImgId) //具体的图片
        // save2Album returns null when saving fails, which selects the failure toast.
        if (ImageUtils.save2Album(qrolddriwable, Bitmap.CompressFormat.JPEG) != null) {
            GlobalFun.Toast("图片保存成功，请相册内查看分享")
        } else {
            GlobalFun.Toast("图片保存失败")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Pairs with the register call in onCreate; any exception from either step is
            // swallowed so onDestroy always completes.
            EventBus.getDefault().unregister(this)
            ActivityCollector.removeActivity(this)
        } catch (ignored: Exception) {

        }
    }

    /**
     * Delivered on the main thread. UPDATE2 starts the download pipeline, TOAST reports that no
     * update is needed, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventBusModel: EventBusModel) {
        when (eventBusModel.type) {
            EventBusConfig.UPDATE2 -> try {
                val content = eventBusModel.content
                // 去除方括号
                val substring = content.replace("[\\[\\]]".toRegex(), "")
                updateInfo = JSON.parseObject(substring, UpdateInfo::class.java)

                // lifecycleScope cancels this coroutine when the activity is destroyed, so a slow
                // probe cannot reach dealUpdateMSg afterwards.
                lifecycleScope.launch {
                    // Stops quietly when the payload has no URL or an empty one.
                    val appUrl = updateInfo?.appUrl ?: return@launch
                    if (appUrl.isEmpty()) return@launch

                    // 1. 计算基础路径与增量包路径
                    val slashIndex = appUrl.lastIndexOf("/")
                    // For "a/b/app.apk" the last slash is at index 3, so baseUrl is "a/b/" and
                    // with versionCode 12 the patch URL is "a/b/yjjl-patch12.apk"; with no slash,
                    // lastIndexOf gives -1 and baseUrl is empty.
                    val baseUrl = appUrl.substring(0, slashIndex + 1)
                    val incrementalUrl = "${baseUrl}yjjl-patch${LoginUtils().versionCode}.apk"

                    // 2. 切换到 IO 线程检查是否存在增量包
                    val isIncrementalAvailable = withContext(Dispatchers.IO) {
                        // The availability check runs on the IO dispatcher, and the result comes
                        // back to the main thread for the steps below.
                        GlobalFun.isDownloadable(incrementalUrl, null)
                    }

                    LogUtils.e("asdssadwae", "是否可以下载  $isIncrementalAvailable")

                    // 3. 选择最终 URL
                    val finalUrl = if (isIncrementalAvailable) incrementalUrl else appUrl
                    LogUtils.e("asdssadwae", "最终下载地址：$finalUrl")

                    dealUpdateMSg(finalUrl)
                }

            } catch (e: Exception) {
                LogUtils.dTag("asdssadwae", e.message)
            }

            EventBusConfig.TOAST -> GlobalFun.Toast("已经是最新版")
            else -> {}
        }
    }

    /**
     * Configures the update library and starts the download. For patch URLs isJump is false, so
     * the library does not open the installer for the patch and done() merges it first. mustUpdate
     * turns on forced upgrade.
     */
    private fun startUpdate(
        url: String, code: Int, codeName: String, size: String, description: String, md5: String,
        mustUpdate: Boolean
    ) {
        isJump = !url.contains("patch")
        val configuration = UpdateConfiguration().setEnableLog(true).setJumpInstallPage(isJump)
            .setDialogImage(R.mipmap.ic_dialog)
            .setDialogButtonColor(Color.parseColor("#5298FC"))
            .setDialogButtonTextColor(Color.WHITE).setShowNotification(true)
            .setShowBgdToast(true)
            .setForcedUpgrade(mustUpdate).setButtonClickListener(this)
            .setOnDownloadListener(this)
        manager = DownloadManager.getInstance(this)
        val downloaderUrl = url
        // The same local APK name is used for both full and patch downloads.
        manager!!.setApkName("ESFileExplorer.apk").setApkUrl(downloaderUrl)
            .setSmallIcon(GlobalViewModel.getAppIcon()).setShowNewerToast(true)
            .setConfiguration(configuration).setApkVersionCode(code)
            .setApkVersionName(codeName).setApkSize(size).setApkDescription(description)
            .setApkMD5(md5).download()
    }

    /**
     * Button clicks in the library's dialog are only logged.
     */
    override fun onButtonClick(id: Int) {
        LogUtils.e("asdssadwae", "onButtonClick")
    }

    /**
     * Builds a fresh non-cancellable dialog for each download; any failure here only shows a
     * toast, and the download goes on without a dialog.
     */
    override fun start() {
        LogUtils.e("asdssadwae", "start")
        Xtoastutils.toast("下载中...")
        try {
            dialog = CustomProgressDialog(this, "下载中...", R.drawable.frame)
            dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.show()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    override fun downloading(max: Int, progress: Int) {
        // Float division keeps fractions, so max 2000 and progress 500 give 0.25, shown as 25%.
        // With max 0, NaN becomes 0% and a positive progress over zero gives Int.MAX_VALUE.
        val fraction = progress.toFloat() / max.toFloat()
        try {
            dialog?.setContent("下载中..." + (fraction * 100).toInt() + "%")
            LogUtils.e("asdssadwae", "下载中..." + (fraction * 100).toInt() + "%")
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    /**
     * For a full package only the dialog is dismissed. For a patch, copyApk gets the cache
     * directory, and on success old.apk there and the downloaded patch are merged into hebing.apk.
     * The merged file is installed only if its MD5 matches.
     */
    override fun done(apk: File?) {
        try {
            if (apk != null) {
                // 获取应用程序的内部缓存路径
                val cacheDir = applicationContext.cacheDir
                val path = cacheDir.absolutePath
                if (!isJump) {
                    val oldApkFile = File(path + "/old.apk")
                    val oldApkPath = oldApkFile.absolutePath

                    val resultFile = File(path + "/hebing.apk")
                    val resultApkPath = resultFile.absolutePath
                    if (InstallUtils.copyApk(this, path)) {
                        val deltaApkPath = apk.absolutePath

                        GlobalFun.mergePackage(
                            oldApkPath, deltaApkPath, resultApkPath
                        ) { success ->
                            if (success) {
                                //  合并完成回调

                                //校验合并后的新包md5
                                val resultMd5 = GlobalFun.getMd5Checksum(path + "/hebing.apk")
                                // Plain string equality against the md5 field, so case and
                                // whitespace must match exactly.
                                if (resultMd5 == md5) {
                                    //处理合并成功后的逻辑
                                    LogUtils.e("asdssadwae合并成功", "合并成功")
                                    ApkUtil.installApk(
                                        this@ContactUsActivity,
                                        UpdateConstant.AUTHORITIES,
                                        File(resultApkPath)
                                    )
                                } else {
                                    // A failed merge callback shows nothing; only a checksum
                                    // mismatch reaches this toast.
                                    LogUtils.e("asdssadwae合并失败", "MD5不一致")
                                    Xtoastutils.toast("安装失败")
                                }
                            }
                        }
                    }
                }
            }
            // Runs on every path, right after the merge call, whether or not a merge was started.
            dialog?.dismiss()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }
    }

    /**
     * A cancelled download only logs and closes the progress dialog.
     */
    override fun cancel() {
        try {
            LogUtils.eTag(tag, "cancel")
            dialog?.dismiss()
        } catch (e: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    /**
     * The download error is logged and the dialog closed; the user gets no message unless dismiss
     * itself throws.
     */
    override fun error(e: Exception?) {
        try {
            LogUtils.e("asdssadwae", "error" + e?.message)
            dialog?.dismiss()
        } catch (e1: Exception) {
            Xtoastutils.toast("数据异常请稍后再试...")
        }

    }

    /**
     * Does nothing when no UpdateInfo has been parsed. Otherwise it copies the version data and
     * stores the checksum for done().
     */
    private fun dealUpdateMSg(appUrl: String) {
        val updateInfo = this.updateInfo
        if (updateInfo != null) {
            val code = updateInfo.versionCode
            val codeName = updateInfo.versionName
            val size = updateInfo.appSize
            val description = updateInfo.appDescription
            md5 = updateInfo.appMd5
            // Any updateFlag other than "0", including null or empty, forces the upgrade; "0"
            // leaves it optional and "1" forces it.
            val mustUpdate = "0" != updateInfo.updateFlag
            LogUtils.e("asdssadwae", if (!appUrl.contains("patch")) "下载全量包" else "下载增量包")
            LogUtils.e(
                "asdssadwae",
                "下载地址$appUrl"
            )
            startUpdate(appUrl, code, codeName, size, description, md5, mustUpdate)
        }
    }
}
