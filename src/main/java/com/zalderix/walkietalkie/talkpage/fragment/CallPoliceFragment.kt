/*
 * Builds a report screen with six selectable category rows, a detail text field and an upload
 * button. Each row's selection state lives in a local flag that is captured by that row's click
 * handler. The upload handler reads all six flags and the text to decide whether to accept the
 * report. On acceptance it shows a confirmation toast and closes the host activity one second
 * later, while the title bar's left action closes it at once.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.R
import com.zalderix.police.View.MyTitleBar
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.utils.HandlerAction

class CallPoliceFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_call_police_dj, container, false)
        val titlebar = view.findViewById<MyTitleBar>(com.zalderix.safety.R.id.titlebar)
        val jubao1 = view.findViewById<LinearLayout>(R.id.jubao1)
        val jubao2 = view.findViewById<LinearLayout>(R.id.jubao2)
        val jubao3 = view.findViewById<LinearLayout>(R.id.jubao3)
        val jubao4 = view.findViewById<LinearLayout>(R.id.jubao4)
        val jubao5 = view.findViewById<LinearLayout>(R.id.jubao5)
        val jubao6 = view.findViewById<LinearLayout>(R.id.jubao6)
        val upload = view.findViewById<Button>(R.id.upload)
        val inputdetail = view.findViewById<EditText>(R.id.inputdetail)
        // true means the category is not selected
        var flag1 = true
        // Each tap flips the flag and swaps the background, so yj_blue marks a selected row and yj
        // an unselected one. The other five rows repeat this pattern with their own flag.
        jubao1.click {
            if (flag1) {
                flag1 = false
                jubao1.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag1 = true
                jubao1.setBackgroundResource(R.drawable.yj)
            }
        }
        var flag2 = true
        jubao2.click {
            if (flag2) {
                flag2 = false
                jubao2.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag2 = true
                jubao2.setBackgroundResource(R.drawable.yj)
            }
        }

        var flag3 = true
        jubao3.click {
            if (flag3) {
                flag3 = false
                jubao3.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag3 = true
                jubao3.setBackgroundResource(R.drawable.yj)
            }
        }
        var flag4 = true
        jubao4.click {
            if (flag4) {
                flag4 = false
                jubao4.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag4 = true
                jubao4.setBackgroundResource(R.drawable.yj)
            }
        }
        var flag5 = true
        jubao5.click {
            if (flag5) {
                flag5 = false
                jubao5.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag5 = true
                jubao5.setBackgroundResource(R.drawable.yj)
            }
        }
        var flag6 = true
        jubao6.click {
            if (flag6) {
                flag6 = false
                jubao6.setBackgroundResource(R.drawable.yj_blue)
            } else {
                flag6 = true
                jubao6.setBackgroundResource(R.drawable.yj)
            }
        }

        // The left title action finishes the whole host activity, not only this fragment.
        titlebar.setLeftClickListener(View.OnClickListener {
            LogUtils.e("ssssssddsgsgrsgs","sssssssssssss")
            requireActivity().finish()
        })

        upload.click{
            // All six flags being true means no row is selected. One selected row, such as flag3
            // set to false, is enough to pass this check.
            if (flag1 && flag2 && flag3 && flag4 && flag5 && flag6){
                GlobalFun.Toast("请选择违规类型！")
                return@click
            }
            val content=inputdetail.text
            // Only a field with no characters is rejected, so text made only of spaces passes.
            if (content.isEmpty()){
                GlobalFun.Toast("请填写详细违规内容！")
                return@click
            }

            GlobalFun.Toast("举报已上传！我们将尽快处理您反馈得相关问题,并给您反馈！")
            // The one-second delay keeps the toast visible before the activity closes. The safe
            // call on activity skips finishing if the fragment is no longer attached when the
            // callback runs.
            HandlerAction.HANDLER.postDelayed({
                activity?.finish()
            }, 1000)
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
