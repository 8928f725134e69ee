/*
 * Base for screens. onCreate sets a transparent status bar with dark text, runs initView,
 * initConfig and initData in that order, then registers a network callback that writes 1 or 0 to
 * GlobalViewModel.globalVariable, and builds the loading dialog last. initView hands a weak
 * reference to ActivityCollector, and onDestroy removes it and unregisters the callback. The class
 * also offers a click throttle, LiveData observe helpers, a circular image loader and a two-press
 * back that can end the process.
 */
package com.zalderix.walkietalkie.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.utils.ActivityCollector
import com.zalderix.walkietalkie.base.widget.BaseDialog
import com.zalderix.walkietalkie.base.widget.WaitDialog
import java.lang.ref.WeakReference
import kotlin.system.exitProcess

abstract class BaseActivity : AppCompatActivity() {


    private var layout: Int = 0
    /**
     * Built last in onCreate, so it is still null while initView, initConfig and initData run.
     */
    var waitDialog: BaseDialog? = null

    //避免内存泄漏
    private var activity: Activity? = null
    private var activityWR: WeakReference<Activity>? = null

    private lateinit var connectivityManager: ConnectivityManager
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
            .init()
        initView()
        initConfig()
        initData()
        initWebListen()
        initWaitDialog()


    }

    private fun initWaitDialog() {
        waitDialog = WaitDialog.Builder(this)
            .setMessage(getString(R.string.common_loading))
            .create()

    }

    /**
     * 网络监听
     * */
    private fun initWebListen() {

        connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                GlobalViewModel.globalVariable = 1
            }

            override fun onLost(network: Network) {
                GlobalViewModel.globalVariable = 0
            }


        }
        // registerDefaultNetworkCallback exists from API 24. Older devices watch every network
        // with internet capability instead, so onAvailable and onLost can fire per network rather
        // than for the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
        }
    }

    /**
     * Overrides must call super; otherwise activityWR stays null and ActivityCollector receives
     * null on both push and remove.
     */
    open fun initView() {
        activity = this
        activityWR = WeakReference(activity!!)
        ActivityCollector.pushTask(activityWR)


    }


    override fun onDestroy() {
        super.onDestroy()
        // Both lateinit fields are assigned in initWebListen during onCreate, so this line assumes
        // onCreate got that far.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        ActivityCollector.removeTask(activityWR)
    }


    /**
     * 点击事件做限制多点的限制
     * */
    fun View.click(listener: (View) -> Unit) {
        val minTime = 1000L
        // lastTime lives per click() call, so each view keeps its own window, and the first tap
        // always fires. For example, after a tap fires at t, a tap at t+600 ms only shows the
        // toast and leaves lastTime at t, so a tap at t+1100 ms fires. A gap of exactly 1000 ms is
        // rejected.
        var lastTime = 0L
        this.setOnClickListener {
            val curTime = System.currentTimeMillis()
            if (curTime - lastTime > minTime) {
                lastTime = curTime
                listener.invoke(this)
            } else {

                GlobalFun.Toast("点击过快")

            }
        }

    }


    /** The same 1-second throttle for [view], called as click(view) { ... }. */
    @JvmName("clickView")
    fun click(view: View, listener: (View) -> Unit) {
        view.click(listener)
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    open fun initConfig() {
    }

    open fun initData() {


    }


    /**
     * 观察者模式
     * */
    protected fun <T> LiveData<T>.observerKt(block: (T) -> Unit) {
        // Uses this activity as the lifecycle owner and passes every value, null included, to
        // block.
        this.observe(this@BaseActivity, Observer {
            block.invoke(it)
        })
    }

    /**
     * 观察者模式
     * @param liveData
     * @param action
     */
    fun <T> AppCompatActivity.observerKt(
        liveData: LiveData<T>,
        action: (T) -> Unit
    ) {
        // Here the receiver activity is the owner, and null values are dropped before action runs.
        liveData.observe(this, Observer {
            if (it != null) {
                action.invoke(it)
            }
        })
    }


    fun setCircle(activity: Activity, imageRes: Int, view: View) {
        // view must be an ImageView or the cast throws. The resource is centre-cropped and then
        // circle-cropped, with the app icon as placeholder and a 10% thumbnail loaded first.
        Glide.with(activity)
            .load(imageRes)
            .placeholder(GlobalViewModel.getAppIcon())
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .thumbnail(0.1f)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into((view as ImageView))
    }

    private var doubleBackToExitPressedOnce = false
    /**
     * super.onBackPressed is never called. The first press only arms a 2000 ms window, and a
     * second press inside it shows the exit dialog.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {

            GlobalFun.dialog(
                "温馨提示",
                "您确定要离开" + getString(R.string.app_name) + "吗?",
                "",
                null,
                {
                    // The room flag is cleared and "clearThread" is posted before finishAffinity
                    // and exitProcess(0), because nothing runs after the process ends.
                    GlobalViewModel.setLeaveTheRoom(false)
                    LiveEventBus.get<Any>("clearThread").post("clearThread")
                    finishAffinity()

                    exitProcess(0)
                },
                {}
            ).show(supportFragmentManager)


        } else {
            doubleBackToExitPressedOnce = true
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
            //doubleBackToExitPressedOnce 会在两秒钟内被设为false
        }
    }

    fun Context.isMobileConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val net = cm?.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        // Checks isAvailable rather than a connected state; a missing ConnectivityManager or
        // mobile NetworkInfo gives false.
        return net != null && net.isAvailable
    }

}
