/*
 * Lets the user pick text or spreadsheet files from the JZData/Import folder, remembers each
 * chosen name with its path, and uploads every remembered file as a multipart POST; it can also
 * download a template file into JZData/DownLoad. Picking runs from a button click through a
 * fast-click check and a READ_EXTERNAL_STORAGE request to findFile, which lists the import folder
 * and hands the matching files to AlertDialogs. IMPORTFILE events then fill one of two fields and
 * record the path in pathList, which the confirm button walks, calling postFile once per entry.
 * OkHttp callbacks switch to the UI thread to close waitDialog and report errors, while LOADING_S,
 * INSTALL_PROGRESS and LOADING_E events drive a separate progress dialog.
 */
package com.zalderix.police.Activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.permissions.Permission
import com.luck.picture.lib.permissions.RxPermissions
import com.zalderix.police.App
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.Moudle.UpLoadDataBean
import com.zalderix.police.R
import com.zalderix.police.Utils.DownloadUtil
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.FileUtils
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.AlertDialogs
import com.zalderix.police.View.CustomProgressDialog
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImportDataActivity : BaseActivity() {
    /**
     * Maps the text shown in a field to the file's full path. Entries are removed by the field's
     * current text, so a key must equal what the field shows for clearing or replacing to drop it.
     */
    var pathList = HashMap<String, String>()
    /**
     * Chooses which template downLoad fetches: "txt" picks Constant.TXTFILE and anything else
     * picks Constant.EXCELFILE. The radio group below changes it.
     */
    var type = "txt"
    private var dialog: CustomProgressDialog? = null
    /**
     * Both folder paths end in a slash, so a file name can be appended directly.
     */
    val mSinglePath = FileUtils.getsdcardpath(App.getInstance()) + "JZData/DownLoad/"
    var path = FileUtils.getsdcardpath(App.getInstance()) + "JZData/Import/"
    private var startTime: Long = 0
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Creates both folders up front; mkdirs also creates any missing parent folders.
     */
    override fun initDatas() {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val file1 = File(mSinglePath)
        if (!file1.exists()) {
            file1.mkdirs()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        when (eventBusModel.type) {
            // flag true targets the lac_tac field and false targets the excel field. The entry
            // keyed by the field's old text is removed first. For example, if lac_tac shows a.txt
            // and the event brings b.txt, then a.txt leaves pathList, the field shows b.txt, and
            // b.txt maps to its path.
            EventBusConfig.IMPORTFILE -> {
                val content = eventBusModel.content
                val content2 = eventBusModel.content2
                LogUtils.iTag("路径", content2)
                if (eventBusModel.flag) {
                    pathList.remove(findViewById<TextView>(R.id.lac_tac).text.toString())
                    findViewById<TextView>(R.id.lac_tac).setText(content)
                    findViewById<ImageView>(R.id.clear_lac).visibility = View.VISIBLE
                } else {
                    pathList.remove(findViewById<TextView>(R.id.excel).text.toString())
                    findViewById<TextView>(R.id.excel).setText(content)
                    findViewById<ImageView>(R.id.clear_excel).visibility = View.VISIBLE
                }
                // The new name is stored against its path unless the path string is already
                // present as a key.
                if (!pathList.containsKey(content2))
                    pathList[content] = content2
            }
            EventBusConfig.LOADING_S -> {
                // A new dialog is built on every LOADING_S event. It cannot be cancelled by back
                // or outside taps, so it stays open until LOADING_E dismisses it.
                dialog = CustomProgressDialog(this, "正在下载中", R.drawable.frame)
                dialog!!.window
                    ?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog!!.setCancelable(false)
                dialog!!.setCanceledOnTouchOutside(false)
                dialog!!.show()
            }
            EventBusConfig.INSTALL_PROGRESS -> {
                val content = eventBusModel.content
                LogUtils.eTag("MainActivity", "apk download progress :$content")
                // The safe call makes progress events a no-op if no LOADING_S event has arrived
                // yet.
                dialog?.setContent(content)
            }
            EventBusConfig.LOADING_E -> {
                dialog?.dismiss()
            }
            else -> {
            }
        }
    }

    override fun initListener() {
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<TextView>(R.id.textView).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastClick()) {
                    Xtoastutils.info( "请勿快速点击")
                    return
                }
                // true asks findFile for the .txt list, and false (below) asks for the spreadsheet
                // list.
                verifyPermissions(true)
            }
        })
        findViewById<TextView>(R.id.textView_excel).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (Utils.isFastClick()) {
                    Xtoastutils.info( "请勿快速点击")
                    return
                }
               verifyPermissions(false)
            }

        })
        // Hides the previous result views and then starts one upload per entry. The uploads run
        // concurrently, and each callback dismisses waitDialog on its own.
        findViewById<TextView>(R.id.confirm).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                if (!pathList.isEmpty()) {
                    findViewById<TextView>(R.id.resultTv1).visibility = View.GONE
                    findViewById<TextView>(R.id.resultTv2).visibility = View.GONE
                    for ((key, value) in pathList) {
                        val file = File(value)
                        postFile(file)
                    }
                } else {
                    Xtoastutils.info( "请先导入文件")
                }
            }

        })
        findViewById<RadioGroup>(R.id.mobileType).setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // An unknown checked id falls back to "txt".
                type = when (checkedId) {
                    R.id.mobile -> "txt"
                    R.id.unicome -> "excel"
                    else -> "txt"
                }
            }
        })
        findViewById<TextView>(R.id.download).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val rxPermissions = RxPermissions(this@ImportDataActivity)
                // requestEach emits once per requested permission, so with one permission the
                // consumer runs once. On grant it downloads; on denial it shows a toast and opens
                // a settings screen.
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(Consumer<Permission> { permission ->
                    if (permission.granted) {
                        downLoad()
                    } else {
                        val mIntent = Intent()
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The two checks together cover every SDK level. Level 9 and above open
                        // the app details screen for this package through a package: URI.
                        if (Build.VERSION.SDK_INT >= 9) {
                            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            mIntent.data = Uri.fromParts("package", context.packageName, null)
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            mIntent.action = Intent.ACTION_VIEW
                            mIntent.setClassName(
                                "com.android.settings",
                                "com.android.setting.InstalledAppDetails"
                            )
                            mIntent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
                        }
                        Xtoastutils.info( "请开启存储权限后重试")
                        // The settings screen is started 500 ms after the toast is shown.
                        Handler().postDelayed(
                            { startActivity(mIntent) },
                            500
                        )
                    }
                })

            }
        })
        // Each field gets a watcher that keeps its clear icon in step with its content.
        findViewById<TextView>(R.id.lac_tac).run {
            addTextWacther(
                this,
                this@ImportDataActivity.findViewById<ImageView>(R.id.clear_lac)
            )
        }
        findViewById<TextView>(R.id.excel).run {
            addTextWacther(
                this,
                this@ImportDataActivity.findViewById<ImageView>(R.id.clear_excel)
            )
        }
        clearContent(findViewById(R.id.clear_lac),findViewById(R.id.lac_tac))
        clearContent(findViewById(R.id.clear_excel),findViewById(R.id.excel))
    }

    /**
     * Removes the pathList entry keyed by the field's text, then empties the field. The empty text
     * triggers the watcher, which hides the icon. For example, a field showing b.txt loses both
     * its text and its b.txt entry.
     */
    private fun clearContent(imageView: ImageView, editText: TextView) {
        imageView.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                val s = editText.text.toString()
                if(pathList.containsKey(s)){
                    pathList.remove(s)
                }
                editText.text=""
            }

        })
    }


    private fun addTextWacther(tx: TextView, im: ImageView) {
        tx.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // 内容为空时隐藏清除按钮，单独的 "0" 会被清掉
                if(s.toString().length == 0){
                    // INVISIBLE rather than GONE, so the icon keeps its space and the layout does
                    // not shift.
                    im.visibility = View.INVISIBLE
                }else{
                    im.visibility = View.VISIBLE
                }
                val string = s.toString()
                if (s.toString().length == 1&&string.equals("0")) {
                    // Clearing inside afterTextChanged fires the watcher again. On that second
                    // pass the text is empty, so the icon is hidden and no further clear happens.
                    s.clear()
                }
            }
        }
        )

    }

    /**
     * Recreates the download folder in case it is missing at this point, then downloads the
     * template that matches type.
     */
    fun downLoad(){
        val file = File(mSinglePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        DownloadUtil.getInstance().download(if(type=="txt") Constant.TXTFILE else Constant.EXCELFILE, mSinglePath,
            object: DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(path: String?) {
                    Xtoastutils.info( "文件下载成功")
                    // A second toast naming the target folder follows one second after the success
                    // toast. Progress updates are ignored.
                    Handler().postDelayed({
                        Xtoastutils.info( "文件下载到/内部存储根目录/JZData/DownLoad/ 路径下")
                    },1000)
                }
                override fun onDownloading(progress: Int) {}
                override fun onDownloadFailed() {
                    Xtoastutils.info( "文件下载失败，请重试")
                }
            })
    }




    /**
     * Builds a multipart form with the file under gcFile (sent with its own name), plus username
     * and phone from Sputils, which default to "". The token header comes from MMKV. enqueue runs
     * the call asynchronously, and the results arrive in PostFileCallback on an OkHttp thread.
     */
    private fun postFile(file: File) {
        val name = file.name
        waitDialog?.show()
        val name1 = Sputils.get("name", "")
        val phone = Sputils.get("phone", "")
        val url = Constant.UPLOADFILE
        val client = OkHttpClient()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "gcFile", name,
                RequestBody.create(
                    "multipart/form-data".toMediaTypeOrNull(),
                    file
                )
            )
            .addFormDataPart("username", name1)
            .addFormDataPart("phone", phone).build()
        val request: Request = Request.Builder()
            .addHeader(
                "token",
                MMKVUtil.get("singletoken", "") as String
            )
            .url(url)
            .post(body)
            .build()
        // The derived client sets only a 5000 ms read timeout. Its connect and write timeouts keep
        // OkHttp's defaults.
        val newClient =
            client.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build()
        newClient.newCall(request)
            .enqueue(PostFileCallback(this, name))
    }

    /**
     * Keeps the file name so the response can be logged under it.
     */
    private class PostFileCallback(
        private val activity: ImportDataActivity,
        private val name: String
    ) : Callback {
        /**
         * Handles connection failures, timeouts and cancelled calls; non-2xx replies go to
         * onResponse instead.
         */
        override fun onFailure(call: Call, e: IOException) {
            activity.runOnUiThread(PostFileOnFailure(activity))
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is read here on the OkHttp callback thread, before switching to the UI
            // thread. The result is logged, and an error status is reported to the user.
            val success = response.isSuccessful
            // string() reads the whole body and closes it, so it can run only once. A missing body
            // yields null.
            val result = response.body?.string()
            activity.runOnUiThread {
                activity.waitDialog?.dismiss()
                LogUtils.iTag(name, result)
                // A 2xx reply is only logged and the user gets no success message. Any other
                // status shows a failure toast.
                if (!success) {
                    Xtoastutils.info( "请求失败，请稍后重试")
                }
            }
        }
    }

    /**
     * Runs on the UI thread through runOnUiThread. The Handler is created there, so the delayed
     * block also runs on the main thread 500 ms later.
     */
    private class PostFileOnFailure(private val activity: ImportDataActivity?) :
        Runnable {
        override fun run() {
            if (null != activity) {
                Handler().postDelayed({
                    activity.waitDialog?.dismiss()
                    Xtoastutils.info( "请求失败，请稍后重试")
                }, 500)
            } else {
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops all remembered selections when the screen is destroyed.
        pathList.clear()
    }

    /**
     * A denied read permission does nothing, unlike the download button, which opens settings.
     */
    private fun verifyPermissions(isText: Boolean) {
        val rxPermissions = RxPermissions(this@ImportDataActivity)
        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(VerifyPermissionsConsumer(this@ImportDataActivity,isText))
    }

    private class VerifyPermissionsConsumer(
        private val activity: ImportDataActivity,
        private val isText: Boolean
    ) : Consumer<Permission> {
        override fun accept(permission: Permission) {
            if (permission.granted) {
                activity.findFile(isText)
            }
        }
    }

    /**
     * Ensures the import folder exists, then sorts its files by extension, ignoring case. For
     * example, a.TXT goes to the text list, b.xlsx to the spreadsheet list, and c.csv to neither.
     */
    fun findFile(txt: Boolean) {
        val file1 = File(path)
        if (!file1.exists()) {
            file1.mkdirs()
        }
        // createOrExistsDir returns true when the folder exists or was just created, and false
        // when it cannot be created, for example when a plain file has that path.
        if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(path)) {

            val list = com.blankj.utilcode.util.FileUtils.listFilesInDir(path)
            val txtList: MutableList<UpLoadDataBean> = ArrayList()
            val excelList: MutableList<UpLoadDataBean> = ArrayList()
            if (!list.isEmpty()) {
                for (aList in list) {
                    val name = aList.name
                    // This local path shadows the activity's path property inside the loop.
                    val path = aList.absolutePath
                    val upLoadDataBean = UpLoadDataBean(name, path)
                    if (name.endsWith(".txt",true)) {
                        txtList.add(upLoadDataBean)
                    } else if (name.endsWith(".xls",true) || name.endsWith("xlsx",true)) {
                        excelList.add(upLoadDataBean)
                    }
                }
                // The picker opens whenever the folder has any files, even if the chosen list is
                // empty, for example when it holds only .csv files.
                AlertDialogs(this).UpLoadDilaog(this, if (txt) txtList else excelList,txt)
            } else {
                Xtoastutils.info("/内部存储根目录/JZData/Import/目录下无文件")
            }
        } else {
            Xtoastutils.info("未找到该目录")
        }
    }

    /**
     * Returns the app-specific external directory on Android Q and later, and the public storage
     * root on earlier versions when storage is mounted. If storage is not mounted, it returns the
     * system root directory.
     */
    fun getPath(context: Context): String {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(null).toString()
            } else {
                Environment.getExternalStorageDirectory().toString()
            }
        } else {
            Environment.getRootDirectory().toString()
        }
    }

    override fun onPause() {
        super.onPause()
    }
    /**
     * The back key is routed to onBackPressed and consumed. Every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun initLayout(): Int {
        return R.layout.activity_import_data
    }
}
