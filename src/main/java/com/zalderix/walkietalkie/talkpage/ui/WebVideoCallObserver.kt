/*
 * Handles an incoming call message in one of two ways, depending on whether the app is in the
 * foreground. In the foreground it hands the caller's petname and the Base64-decoded csize to
 * activity.showwebvideoBox. Otherwise it posts a notification and builds a system overlay window,
 * stored in activity.floatingView, with a two-tap hang-up button and an answer button that opens
 * PushRootEncodeActivity. The WindowManager and the overlay view are kept on the activity, and a
 * new overlay is built only while floatingView is null.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import com.zalderix.walkietalkie.base.audio.bean.UdpTurnMsg

class WebVideoCallObserver<T>(private val activity: PushTalkRoomActivity) : Observer<UdpTurnMsg> {
    override fun onChanged(msg: UdpTurnMsg?) {
        LogUtils.dTag("webtovideo", "收到web发起的视频通话")
        // A null message fails at msg!! with an exception that this outer catch swallows, so only a
        // stack trace is printed.
        try {
            // Both checks must hold for the in-app dialog; any other combination takes the overlay
            // path.
            if (App.isAppInForeground() && !App.inAppBackGround()) {
                val r: String = msg!!.r
                val petname: String = msg!!.petname
                // csize is Base64-decoded into the avatar URL string that is passed on to the
                // activity.
                val avatarUrl: String = String(org.apache.commons.net.util.Base64.decodeBase64(msg!!.csize))
                LogUtils.e("webtovideo", "收到web发起的视频通话" + r + petname + avatarUrl)
                activity.showwebvideoBox(petname, avatarUrl)
            } else {
                val r: String = msg!!.r
                val petname: String = msg!!.petname
                val avatarUrl: String = String(org.apache.commons.net.util.Base64.decodeBase64(msg!!.csize))
                activity.showNotification(App.getInstance(), "收到来自" + petname + "的通话请求，点击直接接听")
                LogUtils.e("webtovideo应用在后台", "收到web发起的视频通话" + r + petname + avatarUrl)
                // The permission request does not block, so addView below can still fail on this
                // attempt; that failure is caught further down.
                if (!Utils.checkOverlayPermission(activity)) {
                    Utils.requestOverlayPermission(activity)
                }
                // While a previous overlay still exists, a new message only raises the
                // notification.
                if (activity.windowManagers == null) {
                    activity.windowManagers = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                }
                if (activity.floatingView == null) {//视频通知悬浮窗
                    activity.floatingView = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_webvideonew, null)
                    val answer: TextView = activity.floatingView!!.findViewById(R.id.answer);
                    val code: ImageView = activity.floatingView!!.findViewById(R.id.codeimg);
                    val hangup: TextView = activity.floatingView!!.findViewById(R.id.hangup);
                    val name: TextView = activity.floatingView!!.findViewById(R.id.name);
                    val fname: TextView = activity.floatingView!!.findViewById(R.id.fromname);
                    fname.setText(petname.replace(",", "\n"))
                    // petname is split on commas. For "A,B,C", name shows A and fromname shows
                    // "C", a blank line, then "B". With fewer than three parts, name keeps its
                    // layout text and the commas become line breaks.
                    val nameParts = petname.split(",")
                    if (nameParts.size >= 3) {
                        name.setText(nameParts[0])
                        fname.setText(nameParts[2] + "\n\n" + nameParts[1])
                    } else {
                        fname.setText(petname.replace(",", "\n"))
                    }
                    try {
                        Glide.with(App.getInstance())
                            .load(avatarUrl)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) //缓存修改过的图片
                            .thumbnail(0.1f)
                            .placeholder(R.mipmap.my_defalut_tx)
                            .into(code)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    hangup.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The branch depends on the button's current text, so the first tap
                            // only relabels it to the confirm text and the second tap removes the
                            // overlay.
                            if (hangup.text.toString() == "挂断") {
                                ToastUtils.showShort("再次确认后将拒接本次视频通话")
                                hangup.text = "确认挂断"
                            } else {
                                activity.removeFloatingView()
                            }
                        }
                    })
                    answer.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context rather than from an activity.
                            App.getInstance().startActivity(Intent(activity, PushRootEncodeActivity::class.java).putExtra("roomids", LoginUtils.roomid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            activity.removeFloatingView()
                        }

                    })
                    val mLayoutParams = WindowManager.LayoutParams()
                    //设置layoutparams的type
                    mLayoutParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    } else {
                        WindowManager.LayoutParams.TYPE_PHONE
                    }
                    mLayoutParams.format = PixelFormat.RGBA_8888 //设置图片格式
                    mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //FLAG_NOT_FOCUSABLE焦点没有作用在这窗口上
                    mLayoutParams.gravity = Gravity.CENTER
                    mLayoutParams.x = 0
                    mLayoutParams.y = 0
                    //此处获取当前屏幕的宽高，首选利用WindowManager类型的变量wm调用getDefaultDisplay()方法，
                    //在调用getMetrics（）方法得到一个dm变量，这个dm变量它的全类名为 android.util.DisplayMetrics。
                    //利用这个dm调用成员变量width和height就得到你所需要服务器设备的屏幕宽高了
                    //然后将得到的值进行一个换算 就得到你所需要的WindowManager.LayoutParams参数
                    val dm = DisplayMetrics()
                    activity.windowManagers!!.getDefaultDisplay().getMetrics(dm)
                    val width = (dm.widthPixels )
                    val height = dm.heightPixels
                    // The overlay is centered at full screen width and half the screen height; on
                    // a 1080x2340 display it is 1080x1170.
                    mLayoutParams.width = width
                    mLayoutParams.height = height/2
                    try {
                        activity.windowManagers?.addView(activity.floatingView, mLayoutParams)
                    } catch (e: Exception) {
                        // Clearing floatingView lets the next message build the overlay again. The
                        // rethrow ends in the outer catch, which only prints the stack trace.
                        activity.floatingView = null
                        throw e
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
