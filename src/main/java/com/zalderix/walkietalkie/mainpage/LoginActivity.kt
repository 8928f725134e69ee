/*
 * Runs a phone-number and SMS-code login screen: onCreate binds the views and registers for
 * keyboard events, then intiview wires every click handler and LiveEventBus observer. Both buttons
 * read the consent flag stored in App.mmkv under "yszc" and refuse to act until it is true. Login
 * sends an encoded payload through MainViewModel.verifyCode. The screen reacts to bus events keyed
 * "jsonObject", "jsonObjectjump", "jsonObjects" and "go_login", and the first of these leads to
 * registerInfo, which either continues with loginDj or opens the registration screen.
 * GlobalViewModel.loading drives the wait dialog, and the keyboard callbacks shrink and lift the
 * logo block while the keyboard is open.
 */
package com.zalderix.walkietalkie.mainpage

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.Activity.HxgUserRegisterActivity
import com.zalderix.police.App
import com.zalderix.police.Moudle.HxgUserRegisterInfoResponse
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.NetWorkUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.BaseActivity
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.widget.ClearEditText
import com.zalderix.walkietalkie.base.widget.KeyboardWatcher
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() , KeyboardWatcher.SoftKeyboardStateListener,
    TextView.OnEditorActionListener {
    private lateinit var getCodeButton: VerifyCodeButton
    private val viewModel: MainViewModel by viewModel()
    private lateinit var loginbtn: AppCompatButton
    private lateinit var body: LinearLayout
    private lateinit var logobody: LinearLayout
    private lateinit var logo: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var phoneNum: ClearEditText
    private lateinit var code: ClearEditText
    private lateinit var chexkbox: AppCompatCheckBox
    private lateinit var yhxy: TextView
    private lateinit var yszc: TextView

    /**
     * Target scale of the logo block while the keyboard is open; it is the end value when opening
     * and the start value when closing.
     */
    private val logoScale = 0.8f
    /**
     * Animation length in milliseconds for both the open and close animations.
     */
    private val animTime = 300
    private var registerInfoUrl = Constant.HOST + "/rel/registerInfo"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login3)
        GlobalFun.init(this)
        logobody = findViewById(R.id.logo_body)
        logo = findViewById(R.id.logo)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        body = findViewById(R.id.body)
        loginbtn = findViewById(R.id.loginbtn)
        getCodeButton = findViewById(R.id.getCodeButton)
        chexkbox = findViewById(R.id.chexkbox)
        phoneNum = findViewById(R.id.phoneNum)
        code = findViewById(R.id.code)
        yhxy = findViewById(R.id.subscriber_agreement_url)
        yszc = findViewById(R.id.privacy_policy_url)
        KeyboardWatcher.with(this).setListener(this);
        intiview()
    }

    /**
     * Called once from onCreate after every lateinit view is bound, because the listeners here
     * touch those views.
     */
    @SuppressLint("CheckResult")
    private fun intiview() {
        App.mmkv.putBoolean("pluginFlag", true)
        App.mmkv.putBoolean("service", false)
        val phoneNums = GlobalFun.phone
        phoneNum.setText(phoneNums)
        // The observer is tied to this activity's lifecycle, and waitDialog is reached with a safe
        // call, so a missing dialog is skipped.
        GlobalViewModel.loading.observe(this) {
            if (it == true) {
                waitDialog?.show()
            } else {
                waitDialog?.dismiss()
            }
        }
        // The checkbox is seeded from the stored flag and writes back on each change, so the click
        // handlers can read App.mmkv instead of the view.
        chexkbox.isChecked = App.mmkv.getBoolean("yszc", false)
        chexkbox.setOnCheckedChangeListener { _, isChecked ->
            App.mmkv.putBoolean("yszc", isChecked)
        }
        getCodeButton.click {
            if (!App.mmkv.getBoolean("yszc", false)) {
                GlobalFun.Toast("请查看用户协议和隐私政策后再进行操作")
                return@click
            }
            val accout = phoneNum.text?.toString()
            // Only exactly 11 characters pass; an empty or null field fails before the length
            // test.
            if (accout.isNullOrEmpty() || accout.length != 11) {
                GlobalFun.Toast("手机号错误,无法获取验证码")
                return@click
            }
            // The code is requested only when GlobalViewModel.globalVariable equals 1, and start()
            // runs only after the request has been issued.
            if (GlobalViewModel.globalVariable == 1) {
                viewModel.getCode(accout)
                getCodeButton.start()
            } else {
                GlobalFun.Toast("请检查网络是否正常！")
            }
        }
        // A local var captured by the click lambda keeps its value between clicks. For example,
        // taps at 10000, 11000 and 11600 ms pass, are rejected (1000 ≤ 1500) and pass (1600 >
        // 1500). The time is recorded before validation, so a tap that fails validation still
        // opens a new 1500 ms window.
        var lastClickTime = 0L
        loginbtn.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 1500) {
                lastClickTime = currentTimeMillis
                // 执行登录操作
                val account = phoneNum.text?.toString()
                val password = code.text?.toString()
                if (!App.mmkv.getBoolean("yszc", false)) {
                    GlobalFun.Toast("请查看用户协议和隐私政策后再进行操作")
                    return@setOnClickListener
                }
                // Only an explicit false blocks the login; a null value from the LiveData falls
                // through to the NetWorkUtils check.
                if (GlobalViewModel.netWortListen.value == false) {
                    GlobalFun.Toast("请检查网络是否正常!")
                    return@setOnClickListener
                }
                // A second network gate: the login stops if isky returns false or if getapntype
                // reports NetWorkUtils.NONE.
                if (!NetWorkUtils.isky(this) || NetWorkUtils.getapntype(this) == NetWorkUtils.NONE) {
                    ToastUtils.showShort("网络异常。请退出后重试。")
                    return@setOnClickListener
                }
                // Checks run in order (empty phone, empty code, phone length 11, code length 6),
                // and only the first failure is shown.
                if (account.isNullOrEmpty()) {
                    GlobalFun.Toast("请输入手机号")
                } else if (password.isNullOrEmpty()) {
                    GlobalFun.Toast("请输入验证码")
                } else if (account.length != 11) {
                    GlobalFun.Toast("手机号输入错误")
                } else if (password.length != 6) {
                    GlobalFun.Toast("验证码输入错误")
                } else {
                    // The account, code and the "login" tag are packed by Utils.dataencode and
                    // handed to the view model together with this activity and 0.
                    viewModel.verifyCode(Utils.dataencode(this,account, password,"login"), this,0)
                }
            } else {
                GlobalFun.Toast("点击过快")
            }
        }
        // The payload is turned back into a string and sent as allData, together with whatever the
        // phone field holds at that moment.
        LiveEventBus.get("jsonObject", JSONObject::class.java).observe(this) {
            registerInfo(phoneNum.text.toString(), it.toString())
        }

        LiveEventBus.get("jsonObjectjump", String::class.java).observe(this) {
            LogUtils.e("jsonObjectjump",it)
            LoginUtils.hxglogin(this)
        }

        // Opens the registration screen with the event payload, clears "isLogin" and closes this
        // screen.
        LiveEventBus.get("jsonObjects", String::class.java).observe(this) {
            val intent =Intent(this, HxgUserRegisterActivity::class.java)
            intent.putExtra("allData",it)
            App.mmkv.putBoolean("isLogin",false)
            LogUtils.e("kajjkahsasd","444444")
            startActivity(intent)
            finish()
        }
        // This event only hides the loading indicator.
        LiveEventBus.get("go_login", String::class.java).observe(this) {
            GlobalViewModel.setLoading(false)
        }
        yhxy.setOnClickListener {
            Utils.goWeb(this, Constant.USER_PRIVACY_URL,null)
        }
        yszc.setOnClickListener {
            Utils.goWeb(this, Constant.PRIVACY_POLICY_URL,null)
        }
    }

    /**
     * Posts the phone number with the stored "singletoken" header, then routes the user by the
     * areaId in the reply. OkHttp calls back on a background thread, so every UI and loading
     * change is wrapped in runOnUiThread.
     */
    private fun registerInfo(phoneNum: String, allData: String) {
        LogUtils.e("HxgUserRegisterActivity", "--------> " + allData)
        val requestBody = FormBody.Builder().add("phoneNum", phoneNum).build()
        val request = Request.Builder().addHeader("token", App.mmkv.getString("singletoken", "")!!)
            .post(requestBody).url(registerInfoUrl).build()
        // A new OkHttpClient is built for each call.
        val client = OkHttpClient()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtils.e("HxgUserRegisterActivity", "请求失败: " + e.message)
                runOnUiThread {
                    GlobalViewModel.setLoading(false)
                    GlobalFun.Toast("请稍后再试")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    // The body is read on the callback thread, before moving to the UI thread, and
                    // only the text is passed on.
                    val res = response.body?.string()
                    LogUtils.e("HxgUserRegisterActivity", "--------> " + res)
                    runOnUiThread {
                        val registerInfoResponse: HxgUserRegisterInfoResponse =
                            Gson().fromJson(res, HxgUserRegisterInfoResponse::class.java)
                        // Records the current time in "yyyy-MM-dd HH:mm:ss" form under "yzm_time"
                        // before the branch below, so both outcomes store it.
                        App.mmkv.putString("yzm_time", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
                        App.mmkv.putBoolean("offlineLogin", false)
                        // the police screens (the home menu among them) read it from Sputils
                        com.zalderix.police.Utils.Sputils.put("offlineLogin", false)
                        App.mmkv.putString("androidXCode", "2.7.0.1")
                        // A non-null data object with a non-zero areaId continues with loginDj; a
                        // null data object or an areaId of 0 goes to registration with the
                        // original allData.
                        if (registerInfoResponse.data != null && registerInfoResponse.data.areaId != 0) {
                            GlobalFun.mainViewModel.loginDj(LoginUtils.userPhone,LoginUtils.codeBackBean,0,App.mmkv.getString("touPic","")!!,"",this@LoginActivity)
                        } else {

                            val intent = Intent(this@LoginActivity, HxgUserRegisterActivity::class.java)
                            intent.putExtra("allData", allData)
                            App.mmkv.putBoolean("isLogin",false)
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    LogUtils.e("HxgUserRegisterActivity", "请求失败: " + response.code + " " + response.message)
                    // The unsuccessful response is closed here because its body is never read.
                    response.close()
                    runOnUiThread {

                        GlobalViewModel.setLoading(false)
                        GlobalFun.Toast("请稍后再试。")
                    }
                }
            }
        })
    }
    /**
     * The pivot sits at the bottom centre, so the block shrinks toward its bottom edge. It also
     * moves up by the login button's height: with a 120 px button it ends at translationY -120 and
     * scale 0.8. The three animators run together, and body gets its own upward move.
     */
    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
        logobody.pivotX = logobody.width / 2f
        logobody.pivotY = logobody.height.toFloat()

        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(logobody, "scaleX", 1.0f, logoScale)
        val scaleY = ObjectAnimator.ofFloat(logobody, "scaleY", 1.0f, logoScale)
        // 上移一个登录按钮的高度
        val translationY =
            ObjectAnimator.ofFloat(logobody, "translationY", 0f, -loginbtn.height.toFloat())
        animatorSet.play(translationY).with(scaleX).with(scaleY)
        animatorSet.duration = animTime.toLong()
        animatorSet.start()
        GlobalFun.animtorTranslationY_Up(body)
    }

    /**
     * Reverses the open animation from the current translationY back to 0. If the block is already
     * at 0 it returns early, so neither the logo nor body is animated.
     */
    override fun onSoftKeyboardClosed() {

        logobody.pivotX = logobody.width / 2f
        logobody.pivotY = logobody.height.toFloat()
        if (logobody.translationY == 0f) return
        val animatorSet = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(logobody, "scaleX", logoScale, 1f)
        val scaleY = ObjectAnimator.ofFloat(logobody, "scaleY", logoScale, 1f)
        val translationY =
            ObjectAnimator.ofFloat(logobody, "translationY", logobody.translationY, 0f)
        animatorSet.play(translationY).with(scaleX).with(scaleY)
        animatorSet.duration = animTime.toLong()
        animatorSet.start()
        GlobalFun.animtorTranslationY_Dowm(body)

    }

    /**
     * Each time the screen resumes, the LoginUtils reset runs and leave-room is set to false.
     * Exceptions inside the try are swallowed so that resuming continues.
     */
    override fun onResume() {
        super.onResume()
        try {
            LoginUtils.resethxglogininfo()
            GlobalViewModel.setLeaveTheRoom(false)
        } catch (e: Exception) {
            e.message
        }
        LoginUtils.resethxglogininfo()
    }
    /**
     * Returning true reports every editor action as handled.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return true
    }
}
