/*
 * Watches sign-state text and mirrors it on the activity's hxgsign button. Empty text resets the
 * button to a blue "签到". Other text is shown as is, with a blue background only for exactly "签到"
 * and grey otherwise. For "签到", if Utils.isCurrentTimeInRange() holds and
 * Utils.istodaytimeshowsigndialog() is false, it writes the current time to mmkv under today's
 * date + "hxgshowsigndialog" + phone + room id and opens the sign dialog. Any exception shows a
 * toast and resets the button to blue "签到".
 */
package com.zalderix.walkietalkie.talkpage.ui

import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.police.Utils.LoginUtils
import com.zalderix.police.Utils.Utils
import java.time.LocalTime

// 根据签到状态文字更新签到按钮
internal class HxgSignStateObserver(private val activity: PushTalkRoomActivity) : Observer<String> {
            override fun onChanged(o: String?) {
                try {
                    // A null value makes o!! throw, which the catch below turns into the same
                    // reset-to-"签到" state.
                    if (o!!.toString().isNullOrEmpty()) {
                        LogUtils.e("getsignstate4")
                        activity.runOnUiThread {
                            //护学岗签到的处理，恢复签到按钮
                            activity.hxgsign.setBackgroundResource(R.drawable.shape_blue_signbtbg)
                            activity.hxgsign.text = "签到"
                        }
                    } else {
                        LogUtils.e("getsignstate5")
                        activity.runOnUiThread {
                            activity.hxgsign.setText(o.toString())
                            // For example, "已签到" gets the grey background and never opens the
                            // dialog.
                            if (o.toString() == "签到") {
                                activity.hxgsign.setBackgroundResource(R.drawable.shape_blue_signbtbg)
                                //如果当前所处时段显示签到弹窗，并且今天还未显示过签到弹窗
                                if (Utils.isCurrentTimeInRange() && !Utils.istodaytimeshowsigndialog()) {
                                    //记录今天已显示弹窗
                                    App.mmkv.putString(Utils.getTodayDate() + "hxgshowsigndialog" + LoginUtils.userPhone + LoginUtils.roomid, JSON.toJSONString(LocalTime.now()))
                                    // The marker is stored before the dialog opens, so it counts
                                    // as shown even if opening fails.
                                    activity.showhxgsignBox()
                                }
                            } else {
                                activity.hxgsign.setBackgroundResource(R.drawable.layout_shape_gray_round0)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    activity.runOnUiThread {
                        ToastUtils.showShort("签到信息获取异常")
                        //护学岗签到的处理，恢复签到按钮
                        activity.hxgsign.setBackgroundResource(R.drawable.shape_blue_signbtbg)
                        activity.hxgsign.text = "签到"
                    }
                    // Only the message is logged, not the stack trace.
                    LogUtils.dTag("updatejson", ex.message)
                }
            }
        }
