/*
 * Reacts to NodePublisher event codes by toasting a matching string resource, and for three codes
 * it manages a retry counter shared through GlobalFun. Event 2001 resets GlobalFun.tryagain and
 * sends the activity's warmmsg through Constant.sendpushwarnmsg. Events 2002 and 2005 each add one
 * to that same counter and then act on the UI thread. Below their limit, they tear down
 * GlobalFun.nodePublisher and call the activity's visiblepush after 500 ms. Past their limit, they
 * hide the publish overlay, clear GlobalFun.ispush and reset the counter.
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

class NodePublisherCallback(private val activity: PushTalkRoomActivity) : NodePublisherDelegate{
    override fun onEventCallback(publisher: NodePublisher?, event: Int, msg: String?) {
        LogUtils.e("EventCallback:" + event + " msg:" + msg)
        LogUtils.e("EventCallback:" + event + " msg:" + msg)
        when (event) {
            2000 -> GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2000))
            2001 -> {
                // TextUtils.isEmpty is also true for null, so a null warmmsg becomes an empty
                // string before it is sent.
                if(TextUtils.isEmpty(activity.warmmsg)){
                    activity.warmmsg = ""
                }
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2001))
                // Because of this reset, only failures since the last 2001 count toward the retry
                // limits below.
                GlobalFun.tryagain = 0
                Constant.sendpushwarnmsg(activity.warmmsg);
            }
            2002 -> {
                // The increment runs on the callback's thread before the runnable is posted. The
                // counter is shared with 2005: one 2002 followed by one 2005 leaves it at 2, which
                // already makes 2005 give up.
                GlobalFun.tryagain += 1
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2002))
                activity.runOnUiThread(object:Runnable{
                    override fun run() {
                        // Limit of 3: the first and second consecutive 2002 events retry, and the
                        // third (counter 3) gives up.
                        if (GlobalFun.tryagain < 3) {
                            try {
                                if (GlobalFun.nodePublisher != null) {
                                    GlobalFun.nodePublisher.stopPreview()
                                    GlobalFun.nodePublisher.stop()
                                    GlobalFun.nodePublisher.release();
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            // The Handler is created inside the UI-thread runnable, so it uses the
                            // main looper. The delay puts 500 ms between releasing the publisher
                            // and calling visiblepush.
                            Handler().postDelayed(object:Runnable{
                                override fun run() {
                                    activity.visiblepush()
                                }
                            }, 500)
                        } else {
                            val viewById = activity.findViewById<FrameLayout>(R.id.pushfloatlayout)
                            viewById.visibility = View.GONE
                            try {
                                // ispush is cleared first, so it stays false even if the teardown
                                // calls below throw.
                                GlobalFun.ispush = false
                                GlobalFun.nodePublisher.stopPreview()
                                GlobalFun.nodePublisher.stop()
                                GlobalFun.nodePublisher.release();
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            GlobalFun.tryagain = 0
                        }
                    }

                })

            }
            2005 -> {
                GlobalFun.Toast(GlobalFun.context.getString(R.string.toast_2005))
                GlobalFun.tryagain += 1

                activity.runOnUiThread(object:Runnable{
                    override fun run() {
                        // Limit of 2 here: only the first consecutive 2005 retries, and the second
                        // gives up.
                        if (GlobalFun.tryagain < 2) {
                            try {
                                if (GlobalFun.nodePublisher != null) {
                                    GlobalFun.nodePublisher.stopPreview()
                                    GlobalFun.nodePublisher.stop()
                                    GlobalFun.nodePublisher.release();
                                }

                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            Handler().postDelayed(object:Runnable{
                                override fun run() {
                                    activity.visiblepush()
                                }
                            }, 500)
                        } else {
                            val viewById = activity.findViewById<FrameLayout>(R.id.pushfloatlayout)
                            viewById.visibility = View.GONE
                            try {
                                GlobalFun.ispush = false
                                GlobalFun.nodePublisher.stopPreview()
                                GlobalFun.nodePublisher.stop()
                                GlobalFun.nodePublisher.release();
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            GlobalFun.tryagain = 0
                        }
                    }

                })

            }
        }

    }

}
