/*
 * Shows transaction records from a JSON array in a RecyclerView, one swipeable row per record, and
 * lets the user delete a record on the server. onBindViewHolder fills each row's labelled lines
 * through setContent, formats the amount and time, colours the in/out badge, and connects the
 * delete button to a confirmation dialog that calls deleteItem. deleteItem posts the encoded id
 * with the stored token and decodes the reply on the OkHttp callback thread. It then switches to
 * the UI thread to remove the entry from the shared mList and notify the adapter. Tapping the
 * counterparty name posts an EventBus event carrying that name and leaves the list unchanged.
 */
package com.zalderix.police.Adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.zalderix.police.R
import com.zalderix.police.demon.utils.Aes
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Rsautils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.MMKVUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import torvonor.iosdialog.widget.AlertDialog
import java.io.IOException
import java.text.SimpleDateFormat

/**
 * mList is shared with deleteItem, which removes entries from it. context supplies resources and
 * also runs UI work from the network callbacks.
 */
class TimeQueryRecyAdapter(val mList: JSONArray?, val context: Activity) : RecyclerView.Adapter<TimeQueryRecyAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycler_timeorder_item, parent, false))
    }
    override fun getItemCount(): Int {
        // An empty array gives zero rows; otherwise the row count is the array size.
        return if (mList?.isEmpty() == true) 0 else mList!!.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each element is cast to JSONObject, so an element of any other type throws here.
        val jBean = mList?.get(position) as JSONObject
        setContent(holder.itemOrderNumber, "交易单号:", jBean.getString("tradeRunningNumber"))
        setContent(holder.itemName, "交易对方:", jBean.getString("dfAccount"))
        setContent(holder.itemNotice, "交易备注:", jBean.getString("tradeType"))
        setContent(holder.payWayTv, "交易方式:", jBean.getString("payType"))
        // Null, "0" and "0.0" all show as "0". Other values are parsed as a double and shown with
        // two decimals, so "12.5" becomes "12.50".
        val money = jBean.getString("tradeAmount").let {
            if (it != null && it != "0" && it != "0.0") {
                try {
                    String.format("%.2f", it.toDouble())
                } catch (e: Exception) { }
            }else{
                "0"
            }
        }
        holder.itemMoney.text="$money"
        // tradeTime is parsed with TimeUtils' default pattern and then shown to the minute, so any
        // seconds are dropped.
        val date = TimeUtils.string2Date(jBean.getString("tradeTime"))
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
        holder.itemTime.text = format

        val outType = jBean.getString("outInType")
        holder.payWayIV.text = outType
        // Only the exact text "支出" gets the red background; every other value, including null,
        // gets the green one.
        if(outType=="支出"){
            holder.payWayIV.background=context.resources.getDrawable(R.drawable.new_add_red)
        }else{
            holder.payWayIV.background=context.resources.getDrawable(R.drawable.new_add_grenn)
        }
        // The id is captured at bind time. Rebinding a recycled holder replaces this listener, so
        // a click always targets the record last bound to that row.
        val id = jBean.getString("id")
        holder.delete.setOnClickListener {
            AlertDialog(context)
                .builder()
                .setTitle("温馨提示")
                .setMsg("确定要删除该条数据吗")
                .setCancelable(false)
                .setNegativeButton("取消") { }
                .setPositiveButton("确定") { deleteItem(holder, mList, id) }
                .show()
        }
        holder.itemClick.setOnClickListener{

        }
    }

    /**
     * Views are looked up once per inflated row. deleteItem closes swip after a successful delete.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemOrderNumber: TextView = itemView.findViewById(R.id.itemTitle)
        val itemName: TextView = itemView.findViewById(R.id.itemDate)
        val itemTime: TextView = itemView.findViewById(R.id.itemTime)
        val itemNotice: TextView = itemView.findViewById(R.id.itembei)
        val payWayTv: TextView = itemView.findViewById(R.id.itemWay)
        val payWayIV: TextView = itemView.findViewById(R.id.itemIv)
        val itemMoney: TextView = itemView.findViewById(R.id.itemMoney)
        val swip: SwipeMenuLayout = itemView.findViewById(R.id.swip)
        val delete: TextView = itemView.findViewById(com.zalderix.safety.R.id.delete)
        val itemClick: ConstraintLayout = itemView.findViewById(R.id.itemclick)

    }


    /**
     * Null or empty data shows "--". The counterparty line gets a bold blue clickable value that
     * posts SEARCHNAMR with the shown text, followed by a search icon. Every other line gets a
     * bold black value with no click action.
     */
    private fun setContent(textView: TextView, info: String, dataString: String?) {
        val content = if (TextUtils.isEmpty(dataString)) "--" else dataString
        if (info == "交易对方:") {
            SpanUtils.with(textView)
                .append(info+"")
                .setForegroundColor(context.getColor(R.color.text_color_666))
                .setTypeface(Typeface.DEFAULT)
                .append("$content ")
                .setForegroundColor(context.getColor(R.color.text_color_blue1))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setClickSpan(context.getColor(R.color.text_color_blue1), true) { EventBus.getDefault().post(EventBusModel(EventBusConfig.SEARCHNAMR, content)) }
                .appendImage(R.mipmap.search5, SpanUtils.ALIGN_CENTER)
                .create()
        }else{
            SpanUtils.with(textView)
                .append(info+"")
                .setForegroundColor(context.getColor(R.color.text_color_666))
                .setTypeface(Typeface.DEFAULT)
                .append("$content")
                .setForegroundColor(context.getColor(R.color.black))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .create()

        }
    }


    /**
     * 删除交易记录
     */
    fun deleteItem(holder: ViewHolder, dataList: JSONArray?, id: String?) {
        // A new client is built for each delete call.
        val okHttpClient = OkHttpClient()
        val jo = JSONObject()
        jo["id"] = id
        // Element 1 of the encoded result goes in form field "a" and element 0 in "b". Line
        // separators are stripped from both before sending.
        val encode = Utils.commitDataEncode(context, jo.toJSONString())
        val builder = FormBody.Builder()
        builder.add("a", encode[1].replace(System.getProperty("line.separator").toRegex(), ""))
        builder.add("b", encode[0].replace(System.getProperty("line.separator").toRegex(), ""))
        val body = builder.build()
        // The token is read from MMKV key "singletoken" and is an empty string when absent.
        val token = MMKVUtil.get("singletoken", "") as String
        val request = Request.Builder().addHeader("token", token).url(Constant.deleteChargeRecoder).post(body).build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            // A network failure only shows a retry toast; the list and the row stay unchanged.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    context.runOnUiThread { Xtoastutils.info("操作失败，稍后重试") }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // A failure to read, decrypt or parse the reply is caught here, and a retry message
                // is shown.
                try {
                    val resultJSON = response.body!!.string()
                    val json = JSON.parseObject(resultJSON)
                    // The reply carries "a" and "b" fields, like the request. The output of
                    // Rsautils.decryptByPublicKey on "a" is passed as the key argument when
                    // Aes.desEncrypt is applied to "b".
                    val a = json.getString("a").replace(System.getProperty("line.separator").toRegex(), "")
                    val b = json.getString("b").trim().replace(System.getProperty("line.separator").toRegex(), "")
                    val res = Aes.desEncrypt(b, Rsautils.decryptByPublicKey(a)).trim()
                    // The list is changed on the UI thread, the same thread where the adapter
                    // reads mList while binding.
                    context.runOnUiThread {
                        val result = JSON.parseObject(res)
                        if (result != null) {
                            val code = result.getString("code")
                            val msg = result.getString("msg")
                            // The code is compared as the string "200". Any other code shows the
                            // server's msg and keeps the row.
                            if ("200" == code) {
                                // The position is looked up by id when the reply arrives, not
                                // taken from bind time, because rows may have moved while the
                                // request was pending.
                                val index = dataList!!.indexOfFirst { (it as? JSONObject)?.getString("id") == id }
                                // If the id is no longer in the list, nothing is removed, but the
                                // success toast and the swipe close still run.
                                if (index >= 0) {
                                    dataList.removeAt(index)
                                    notifyItemRemoved(index)
                                }
                                Xtoastutils.info("删除成功")
                                holder.swip.quickClose()
                            } else {
                                Xtoastutils.info(msg)
                            }
                        }
                    }
                } catch (e: Exception) {
                    context.runOnUiThread { Xtoastutils.info("操作失败，稍后重试") }
                }
            }
        })
    }


}
