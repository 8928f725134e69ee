package com.zalderix.police.Activity

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.CustomPopWindow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.IOException

// The same-package pieces of SensitiveSettingActivity: its request callbacks and the area-kind chooser.

/** selectorList's reply goes to the screen as SELECTORLIST with the search text it was asked for. */
class PostSelectorCallback(private val inputContent: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Xtoastutils.error("请求失败，请稍后再试")
    }

    override fun onResponse(call: Call, response: Response) {
        EventBus.getDefault().post(EventBusModel(EventBusConfig.SELECTORLIST, response.body!!.string(), inputContent))
    }
}

/** cityList's reply goes to the screen as SELECTORCITY, tagged with the level asked for (province, city, area). */
class PostQueryCallback(private val type: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Xtoastutils.error("请求失败，请稍后再试")
    }

    override fun onResponse(call: Call, response: Response) {
        EventBus.getDefault().post(EventBusModel(EventBusConfig.SELECTORCITY, type, response.body!!.string()))
    }
}

/** addList / upDataList's reply: a stored rule closes the form, a refusal shows the server's message. */
class PostRequestCallback(private val activity: Activity) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Xtoastutils.error("提交失败，请稍后再试")
    }

    override fun onResponse(call: Call, response: Response) {
        val json = JSON.parseObject(response.body!!.string())
        if (json.getIntValue("code") == 200) {
            Xtoastutils.success("提交成功")
            activity.runOnUiThread { activity.finish() }
        } else {
            Xtoastutils.error(json.getString("msg") ?: "提交失败")
        }
    }
}

/** Chooses how the rule's area is given: by province/city/county ("area") or drawn on the map. */
class ClickSelectListener(private val activity: SensitiveSettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val inflate = activity.layoutInflater.inflate(R.layout.layout_show_time, null)
        val pop = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(inflate)
            .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setOutsideTouchable(true)
            .create()
            .showAsDropDown(v)
        val byArea = inflate.findViewById<TextView>(R.id.go)
        val byMap = inflate.findViewById<TextView>(R.id.ins)
        byArea.text = "地区选择"
        byMap.text = "地图选区"
        byArea.setOnClickListener {
            choose(v as TextView, byArea.text, true)
            pop.dissmiss()
        }
        byMap.setOnClickListener {
            choose(v as TextView, byMap.text, false)
            pop.dissmiss()
        }
    }

    private fun choose(clickSelect: TextView, text: CharSequence, byArea: Boolean) {
        clickSelect.text = text
        // the map kind is set by the drawn shape (MAPINTENT); until then it has none
        activity.geomType = if (byArea) "area" else ""
        activity.findViewById<ConstraintLayout>(R.id.cityPicker).visibility = if (byArea) View.VISIBLE else View.GONE
        activity.findViewById<TextView>(R.id.cityClick).visibility = if (byArea) View.VISIBLE else View.GONE
        activity.findViewById<ConstraintLayout>(R.id.mapPicker).visibility = if (byArea) View.GONE else View.VISIBLE
        activity.findViewById<ConstraintLayout>(R.id.mapResult).visibility = View.GONE
    }
}
