/*
 * Handles NodePublisher events for PushTalkRoomActivityB. Every event is logged, and ids 2000,
 * 2001, 2002 and 2005 each show a toast from string resources. 2001 resets the retry count in
 * GlobalFun.tryagain and sends the activity's warmmsg through Constant.sendpushwarnmsg. 2002 and
 * 2005 raise that same count and then, on the UI thread, either release GlobalFun.nodePublisher
 * and call activity.visiblepush after 500 ms, or hide pushfloatlayout, clear GlobalFun.ispush and
 * release the publisher. All ids not listed are only logged.
 */
package com.zalderix.walkietalkie.talkpage.ui

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import cn.nodemedia.NodePublisher
import cn.nodemedia.NodePublisherDelegate

import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalFun

internal class PushTalkRoomActivityBSetpushDelegate(
    private val activity: PushTalkRoomActivityB,
) : NodePublisherDelegate {
    override fun onEventCallback(nodePublisher: NodePublisher, eventid: Int, msg: String) {
        LogUtils.e("EventCallback:$eventid msg:$msg")
        LogUtils.e("EventCallback:$eventid msg:$msg")
        when (eventid) {
            2000 -> GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2000))
            2001 -> {
                // TextUtils.isEmpty is also true for null, so a null warmmsg becomes "" before it
                // is passed to sendpushwarnmsg.
                if (TextUtils.isEmpty(activity.warmmsg)) {
                    activity.warmmsg = ""
                }
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2001))
                // 2001 clears the count that 2002 and 2005 share, so later failures start again
                // from zero.
                GlobalFun.tryagain = 0
                Constant.sendpushwarnmsg(activity.warmmsg)
            }
            2002 -> {
                // The count goes up before the UI-thread block runs, so the check sees the new
                // value. The first and second 2002 give 1 and 2 and restart; the third gives 3 and
                // stops publishing.
                GlobalFun.tryagain++
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2002))
                activity.runOnUiThread(Runnable {
                        if (GlobalFun.tryagain < 3) {
                            try {
                                // The publisher is released before visiblepush is posted 500 ms
                                // later. The no-argument Handler binds to the main looper because
                                // this block runs on the UI thread.
                                if (GlobalFun.nodePublisher != null) {
                                    GlobalFun.nodePublisher.stopPreview()
                                    GlobalFun.nodePublisher.stop()
                                    GlobalFun.nodePublisher.release()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Restart publishing after a short delay
                            Handler().postDelayed({
                                activity.visiblepush()
                            }, 500)
                        } else {
                            // When it gives up, it hides the floating push layout and clears
                            // ispush before the calls that may throw, then resets the count so a
                            // later failure retries again.
                            val pushfloatlayout: FrameLayout = activity.findViewById(R.id.pushfloatlayout)
                            pushfloatlayout.visibility = View.GONE
                            try {
                                GlobalFun.ispush = false
                                GlobalFun.nodePublisher.stopPreview()
                                GlobalFun.nodePublisher.stop()
                                GlobalFun.nodePublisher.release()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            GlobalFun.tryagain = 0
                        }
                    })
            }
            2005 -> {
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2005))
                // Here the limit is 2, so only a first 2005 (count 1) retries. Because the count
                // is shared, a 2002 followed by a 2005 reaches 2 and stops.
                GlobalFun.tryagain++
                activity.runOnUiThread(Runnable {
                        if (GlobalFun.tryagain < 2) {
                            try {
                                if (GlobalFun.nodePublisher != null) {
                                    GlobalFun.nodePublisher.stopPreview()
                                    GlobalFun.nodePublisher.stop()
                                    GlobalFun.nodePublisher.release()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Restart publishing after a short delay
                            Handler().postDelayed({
                                activity.visiblepush()
                            }, 500)
                        } else {
                            // This is the same shutdown as the 2002 branch.
                            val pushfloatlayout: FrameLayout = activity.findViewById(R.id.pushfloatlayout)
                            pushfloatlayout.visibility = View.GONE
                            try {
                                GlobalFun.ispush = false
                                GlobalFun.nodePublisher.stopPreview()
                                GlobalFun.nodePublisher.stop()
                                GlobalFun.nodePublisher.release()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            GlobalFun.tryagain = 0
                        }
                    })
            }
        }
    }
}
