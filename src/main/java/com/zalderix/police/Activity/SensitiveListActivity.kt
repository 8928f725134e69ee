package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The user's geo-fence rules, opened from the rule form. A tap opens the rule in the form's edit mode,
 * which reads it from Sputils "editData".
 */
class SensitiveListActivity : BaseActivity() {
    private val rules = JSONArray()

    override fun initLayout() = R.layout.activity_sensitive_list

    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(false)
        findViewById<MyTitleBar>(R.id.titlebar).setTitle("预警规则")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = RuleAdapter()
    }

    override fun initDatas() {}

    override fun initListener() {
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        postRules()
    }

    private fun postRules() {
        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", ""))
            .url(Constant.ruleList)
            .post(FormBody.Builder().add("userId", Sputils.get("userId", "")).build()).build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Xtoastutils.error("请求失败，请稍后再试")
            }

            override fun onResponse(call: Call, response: Response) {
                val json = JSON.parseObject(response.body!!.string())
                runOnUiThread {
                    rules.clear()
                    if (json.getIntValue("code") == 200) {
                        rules.addAll(json.getJSONArray("data") ?: JSONArray())
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private inner class RuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(this@SensitiveListActivity).inflate(R.layout.layout_city_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val rule = rules[position] as JSONObject
            val area = if (rule.getString("geomType") == "area")
                rule.getString("province") + rule.getString("city") + rule.getString("county") else "地图选区"
            val name = holder.itemView.findViewById<TextView>(R.id.itemName)
            name.text = rule.getString("warnName") + " " + (if (rule.getString("warnType") == "o") "出区预警" else "入区预警") +
                    " " + rule.getString("startTime") + "~" + rule.getString("endTime") + " " + area
            name.setOnClickListener {
                Sputils.put("editData", rule.toJSONString())
                startActivity(Intent(this@SensitiveListActivity, SensitiveSettingActivity::class.java).putExtra("intentFlag", "edit"))
            }
        }

        override fun getItemCount() = rules.size
    }
}
